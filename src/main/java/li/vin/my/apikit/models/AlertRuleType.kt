/*
 * Maps an alert rule string to its constant; only an exact match counts, anything else gives
 * UNKNOWN.
 */
package li.vin.my.apikit.models

enum class AlertRuleType(val value: String) {
    SPEED("speed"), GEOFENCE("geofence"), UNKNOWN("unknown");

    companion object {
        fun unitTypeByValue(value: String): AlertRuleType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
