/*
 * Shows a full-screen screen for when there is no connection, with a link to downloads and a retry
 * control. onCreate sets the window features and flags, then inflates the view binding and makes
 * the activity itself the click listener for both controls. onClick routes by view id. Retry asks
 * UtilsMethod whether the network is up, then either opens MainActivity and closes this screen or
 * shows a toast.
 */
package ir.cyverio.kanape.ui.internetLost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.ActivityInternetLossBinding
import ir.cyverio.kanape.ui.download.DownloadActivity
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

class InternetLossActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before the listeners are attached, so onClick can read it.
     */
    private lateinit var binding: ActivityInternetLossBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, which is why this runs
        // before the binding is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()
        binding = ActivityInternetLossBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClickListener()
    }

    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display awake while this activity's window is visible.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Wrapping the base context with ViewPump sends view inflation through its interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun setOnClickListener() {
        binding.txtViewDownloads.setOnClickListener(this)
        binding.linearLayoutRetry.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // A null view or any other id falls through without doing anything.
        when (p0?.id) {
            R.id.txtView_downloads -> {
                val intent = Intent(this, DownloadActivity::class.java)
                // This screen is not finished here, so Back from the downloads screen comes back
                // to it.
                startActivity(intent)
            }
            R.id.linear_layout_retry -> {
                when (UtilsMethod.isNetworkAvailable(this)) {
                    true -> {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish()
                    }
                    false -> {
                        UtilsMethod.makeToast(
                            this,
                            "لطفا اینترنت خود را چک کنید و دوباره کلیک کنید"
                        )
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
