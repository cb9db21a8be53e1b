/*
 * Shows a full-screen update message and leads the user back to MainActivity. onCreate strips the
 * title and status bar, inflates the binding, reads the message from the launching intent into msg
 * and shows it. It then registers this activity as the button's click listener, so onClick decides
 * what the button does.
 */
package ir.cyverio.kanape.ui.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.ActivityUpdateBinding
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

class UpdateActivity : AppCompatActivity() ,View.OnClickListener{

    private lateinit var binding: ActivityUpdateBinding
    private var msg: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        UtilsMethod.hideStatusBar(this)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, calling toString on the null result gives the literal text
        // "null", and that text is shown.
        msg=intent.getStringExtra("MESSAGE_UPDATE").toString()
        puttingMessageText()

        setOnClickListener()

    }

    private fun puttingMessageText(){
        binding.textViewError.text=msg

    }

    private fun goToMainActivity(){
        val i=Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished instead of a second copy being stacked.
        i.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    private fun setOnClickListener(){
        binding.buttonError.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Only the error button is handled, because it is the only view wired to this listener.
        if (v?.id == R.id.button_error ){

            goToMainActivity()

        }

    }


}
