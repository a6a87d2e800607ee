/*
 * Maps one alert's JSON record onto Kotlin properties through Gson, each bound to the key in its
 * SerializedName annotation.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * All properties are nullable, so absent keys yield null; only id is a var and can be reassigned
 * after construction.
 */
data class Alert(
    @SerializedName("id") var id: String?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("ruleId") val ruleId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("ruleType") val ruleType: AlertRuleType?,
    @SerializedName("eventType") val eventType: AlertEventType?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("alertType") val alertType: String?,
    @SerializedName("config") val config: AlertConfig?,
    @SerializedName("createdAt") val createdAt: Date?,
    @SerializedName("updatedAt") val updatedAt: Date?,
)
