/*
 * Terms kind from its API string; unitTypeByValue needs an exact, case-sensitive match, else
 * UNKNOWN.
 */
package li.vin.my.apikit.models

enum class TermsType(val value: String) {
    SERVICE("service"), PRIVACY("privacy"), UNKNOWN("unknown");

    companion object {
        fun unitTypeByValue(value: String): TermsType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
