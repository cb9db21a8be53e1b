/*
 * Plain base activity that lets the window lay out past the screen decorations and wraps the
 * context with ViewPump, so view inflation passes through its interceptors.
 */
package ir.cyverio.kanape.common

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivityWithoutViewModel : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag and the mask are the same value, so only FLAG_LAYOUT_NO_LIMITS is turned on and
        // the other window flags stay as they are.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }



    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
