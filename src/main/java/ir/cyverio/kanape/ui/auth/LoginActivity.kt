/*
 * Sets the activity_login layout and, each time the activity is created, passes the
 * "login_register" tag to UtilsMethod.callEvents.
 */
package ir.cyverio.kanape.ui.auth

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        UtilsMethod.callEvents(this,"login_register")

    }


}
