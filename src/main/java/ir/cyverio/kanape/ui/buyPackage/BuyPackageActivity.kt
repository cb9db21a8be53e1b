/*
 * Sets the package purchase layout, then reports the "subscribe" event and an AdTrace event token
 * on each creation. It also wraps its base context with ViewPump so that views are inflated
 * through ViewPump.
 */
package ir.cyverio.kanape.ui.buyPackage

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod

@AndroidEntryPoint
class BuyPackageActivity : Hilt_BuyPackageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_package)
        UtilsMethod.callEvents(this,"subscribe")
        UtilsMethod.callAdTraceEvents("<ADTRACE_EVENT_TOKEN>")

    }
    /**
     * The wrap must happen here, before setContentView inflates any view.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
