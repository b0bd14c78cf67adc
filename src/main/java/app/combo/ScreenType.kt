/*
 * Maps each screen kind to the string code kept in type.
 */
package app.combo

enum class ScreenType(val type: String) {
    HOME_SCREEN("mp_index"),
    CATALOG_SCREEN("mp_section"),
    PRODUCT_SCREEN("mp_product"),
    SPECIAL_BANNER_SCREEN("mp_banner")
}
