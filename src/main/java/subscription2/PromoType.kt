/*
 * Pairs each promo type with the string used to parse it.
 */
package subscription2

enum class PromoType(val serverValue: String) {
    CATEGORY_CHOICE(serverValue = "category_choice"),
    LOTTERY(serverValue = "lottery"),
    UNDEFINED(serverValue = "undefined");

    companion object {
        /**
         * Any string with no exact match, such as "Lottery", falls back to UNDEFINED.
         */
        fun fromServerValue(value: String): PromoType =
            PromoType.entries.firstOrNull { it.serverValue == value } ?: UNDEFINED
    }
}
