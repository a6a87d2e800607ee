/*
 * Maps one alert history entry from JSON through Gson, nesting a full Alert.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * eventType stays a plain String here, unlike the AlertEventType used in Alert.
 */
data class AlertHistoryData(
    @SerializedName("id") val id: String?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("eventType") val eventType: String?,
    @SerializedName("timestamp") val timestamp: Date?,
    @SerializedName("alert") val alert: Alert?,
)
