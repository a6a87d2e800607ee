/*
 * Device record that both device requests return; every field is nullable, keyed by JSON name.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("caseId") val caseId: String?,
)
