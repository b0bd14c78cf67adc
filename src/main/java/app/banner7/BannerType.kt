package app.banner7

/**
 * Each banner item declares one of these types alongside its index within the banner.
 */
enum class BannerType {
    HTAG,
    TEXT,
    IMAGE,
    BUTTON_LINK,
    BUTTON_EXT,
    FILES,
    GALLERY,
    PICTURE_TEXT,
    VIDEO,
    ACCORDION,
    PROMO_PRODUCTS,
    PROMO,
    PRODUCTS,
    MAP,
    FORM,
    COMBO_SET,
    TABLE,
    UNKNOWN;

    companion object {
        /** The item's "type" value, matched to a constant's name in any case; anything else is UNKNOWN. */
        fun parse(value: String): BannerType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
