/*
 * Wraps one value that Gson writes under the key token_fcm.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * بدنه مرحله اول احراز هویت حاوی توکن FCM
 */
class AuthPartOneBody {
    @Expose
    @SerializedName("token_fcm")
    private var params: Any? = null

    constructor(params: Any?) {
        // A null argument becomes a bare Any(), so params is never null.
        if (params != null) {
            this.params = params
        } else {
            this.params = Any()
        }
    }


}
