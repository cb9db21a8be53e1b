/*
 * Hosts the settings screen in a full-screen window with no title bar that keeps the screen on
 * while it is shown. attachBaseContext wraps the base context with ViewPump so that view inflation
 * passes through its interceptors.
 */
package ir.cyverio.kanape.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.R

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()
        setContentView(R.layout.activity_setting)
    }

    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
