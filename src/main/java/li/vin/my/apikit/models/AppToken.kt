/*
 * JSON answer of the token request; token is nullable, so callers check it.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName

data class AppToken(
    @SerializedName("token") val token: String?,
)
