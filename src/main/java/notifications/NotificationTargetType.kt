/*
 * Enumerates notification target kinds; each constant carries the lowercase string stored in its
 * type property.
 */
package notifications

enum class NotificationTargetType(val type: String) {
    ORDER("order"),
    CATALOG("catalog"),
    TELTEREN("telteren"),
    PRODUCT("product"),
    PROMO("promo"),
    PROMOCOPY("promocopy"),
    DEEPLINK("deeplink"),
    BANNER("banner"),
    PARTNERS("partners"),
    PARTNER("partner"),
    BASKET("basket"),
    NONE("");
}
