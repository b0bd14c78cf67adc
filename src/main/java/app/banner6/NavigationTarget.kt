/*
 * Pairs each navigation destination with a link string; findByNavigationLink turns a link back
 * into a constant by exact string match, scanning from the last entry, and falls back to UNKNOWN.
 */
package app.banner6

public enum class NavigationTarget(public val navigationLink: String) {
    WITH_CARE_FOR_NATURE("with_care_for_nature"),

    SECTION("section"),
    PRODUCT("product"),

    FIRST_SECTION("first_section"),
    RECEIVE_ELECTRONIC_CHECKS("receive_electronic_checks"),

    LOYALTY_PROMOTION("loyalty_promotion"),

    SUBSCRIPTION("subscription"),

    BLOCKS("blocks"),

    PARTNERS_LIST("partners_list"),

    PARTNER_DETAIL("partner_detail"),
    FAST_DELIVERY("fast_delivery"),

    PICK_UP("pick_up"),

    DELIVERY("delivery"),

    URL("url"),

    FUTURE_BASKET("future_basket"),

    CHAT("chat"),
    MY_ADDRESSES("addresses"),
    SHOPS("shops"),
    /**
     * Link text can differ from the constant name, as with MY_ADDRESSES and MY_COUPONS, and
     * lookups match only this string.
     */
    FEED_BACK("form"),
    CHAT_WITH_QUESTION_ON_THE_ORDER("chat_shop"),

    MY_COUPONS("discounts"),

    PURCHASES_LISTS("purchases_lists"),

    GIFT_CERTIFICATE("gift_certificate"),

    QR("qr"),
    CARD("card"),
    /**
     * Fallback for unmatched links; isNavigable returns false only for this entry.
     */
    UNKNOWN(""),
}
