/*
 * Battery color from its API string; unitTypeByValue compares case-sensitively, so "Red" gives
 * UNKNOWN.
 */
package li.vin.my.apikit.models

enum class BatteryColor(val value: String) {
    GREEN("green"), YELLOW("yellow"), RED("red"), UNKNOWN("unknown");

    companion object {
        fun unitTypeByValue(value: String): BatteryColor = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
