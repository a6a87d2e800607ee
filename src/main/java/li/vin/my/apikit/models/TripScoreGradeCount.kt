/*
 * Holds one nullable String per grade key A, B, C, D and I, read by Gson from JSON.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName

data class TripScoreGradeCount(
    @SerializedName("B") val B: String?,
    @SerializedName("A") val A: String?,
    @SerializedName("D") val D: String?,
    @SerializedName("I") val I: String?,
    @SerializedName("C") val C: String?,
)
