/*
 * Pairs each banner type with the string it is matched against when parsing.
 */
package subscription2

enum class PrimeBannerType(val serverValue: String) {
    PRIME_PRIVILEGES_FIRST(serverValue = "privileges_1"),
    PRIME_PRIVILEGES_SECOND(serverValue = "privileges_2"),
    PRIME_BANNERS(serverValue = "banners_1"),
    UNDEFINED(serverValue = "undefined"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Privileges_1" yields UNDEFINED.
         */
        fun fromServerValue(value: String): PrimeBannerType =
            PrimeBannerType.entries.firstOrNull { it.serverValue == value } ?: UNDEFINED
    }
}
