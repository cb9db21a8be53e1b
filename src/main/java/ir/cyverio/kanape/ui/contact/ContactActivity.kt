/*
 * Shows a full-screen contact screen with four tappable rows, all routed through one onClick that
 * switches on the view id. The call-us row opens an email chooser addressed to the support
 * mailbox, and the agreement row starts WebViewActivity. The invite row shares the logged-in
 * user's invitation URL read from Hawk storage, and the back row finishes the activity.
 */
package ir.cyverio.kanape.ui.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.R
import ir.cyverio.kanape.WebViewActivity
import ir.cyverio.kanape.databinding.ActivityContactBinding
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.utils.UtilsMethod

class ContactActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityContactBinding
    /**
     * Filled only by inviteFriend from the USER_INFO entry in Hawk; reading it before an invite
     * tap throws because it is lateinit.
     */
    lateinit var authUserResponse: AuthUserResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call comes before the
        // binding is inflated and set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        hideStatusBar()
        binding = ActivityContactBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setOnClickListener()
    }

    /**
     * Besides removing the title, this sets the fullscreen flag to hide the status bar and keeps
     * the screen on while the activity is in front.
     */
    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun callNumber() {
        val uri: Uri = Uri.parse("tel:02100000000")
        val it = Intent(Intent.ACTION_DIAL, uri)

        try {
            startActivity(it)
        } catch (s: SecurityException) {
            Toast.makeText(this, s.message, Toast.LENGTH_LONG).show()
        }

    }

    private fun showTerms() {
        startActivity(Intent(this@ContactActivity, WebViewActivity::class.java))

    }

    private fun inviteFriend() {
        // A null USER_INFO entry means no stored user, so a toast asks the user to log in first. A
        // stored user without an invitation URL gets no feedback at all.
        if (Hawk.get<AuthUserResponse>("USER_INFO") != null) {
            authUserResponse = Hawk.get("USER_INFO")

            val invitationUrl = authUserResponse.invitationUrl
            if (invitationUrl != null)
                UtilsMethod.shareMessageInSosial(this@ContactActivity, invitationUrl)
        } else {
            UtilsMethod.makeToast(
                this@ContactActivity,
                "لطفا برای استفاده از این مورد، ابتدا وارد شوید"
            )
        }

    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase)
        )
    }

    /**
     * All four rows share this activity as their listener, and onClick tells them apart by view
     * id.
     */
    private fun setOnClickListener() {
        binding.relativeLayoutCallUs.setOnClickListener(this)
        binding.relativeLayoutAgreement.setOnClickListener(this)
        binding.relativeLayoutInviteFriends.setOnClickListener(this)
        binding.rltLytBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The call-us row opens the email flow, not the phone dialer.
            R.id.relative_layout_call_us -> {
                sendEmail()
            }

            R.id.relative_layout_agreement -> {
                showTerms()
            }

            R.id.relative_layout_invite_friends -> {
                inviteFriend()
            }

            R.id.rlt_lyt_back -> {
                finish()
            }
        }
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and EXTRA_EMAIL
        // pre-fills the recipient list.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        val recipients = arrayOf("support@app.example")
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)


        startActivity(Intent.createChooser(intent, "Email via..."))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
