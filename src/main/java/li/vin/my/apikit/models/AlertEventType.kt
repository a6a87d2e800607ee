/*
 * Maps an alert event string to its constant; unitTypeByValue matches exactly, so "Enter" or
 * "nope" gives UNKNOWN.
 */
package li.vin.my.apikit.models

enum class AlertEventType(val value: String) {
    ENTER("enter"), EXIT("exit"), UNKNOWN("unknown");

    companion object {
        fun unitTypeByValue(value: String): AlertEventType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
