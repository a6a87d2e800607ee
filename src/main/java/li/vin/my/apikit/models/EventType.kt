/*
 * Trip event type from its API string; an unmatched value such as "new" gives UNKNOWN, not null.
 */
package li.vin.my.apikit.models

enum class EventType(val value: String) {
    TRIP_START("trip_start"), TRIP_STOP("trip_stop"), UNKNOWN("unknown");

    companion object {
        fun unitTypeByValue(value: String): EventType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
