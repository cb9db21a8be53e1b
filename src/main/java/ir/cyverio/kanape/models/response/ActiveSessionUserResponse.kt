/*
 * Models one active session record that Gson reads from JSON, mapping snake_case keys onto
 * properties.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveSessionUserResponse(
		@Expose
		@SerializedName("created_date")
		val createdDate: String? = null,
		@Expose
		@SerializedName("extra")
		val extra: Extra? = null,
		@Expose
		@SerializedName("id")
		val id: Int,
		@Expose
		@SerializedName("is_you")
		val isYou: Boolean? = null,
		@Expose
		@SerializedName("platform")
		val platform: Int? = null,
		@Expose
		@SerializedName("user_ip")
		val userIp: String? = null,
		var icon: Int? = null
)
