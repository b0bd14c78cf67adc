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
}
