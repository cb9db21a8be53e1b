/*
 * Body sending newPassword under the key new_password; being a var, it can be set after
 * construction.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordBody(
    @Expose
    @SerializedName("new_password")
    var newPassword: String? = null,
)
