/*
 * Maps a raw string key to one of a fixed set of item kinds, falling back to UNDEFINED when no key
 * matches.
 */
package app.order.ui

@Suppress("SpellCheckingInspection")
enum class ItemType(val type: String) {
    UNDEFINED(""),
    PRODUCT_TYPE("product"),
    IMAGE_TYPE("image"),
    TEXT_TYPE("text"),
    PROMO_CODE_TYPE("promocode"),
    APP_UPDATE_TYPE("app_update");

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose type equals value
         * exactly; the match is case-sensitive, so "Product" yields UNDEFINED.
         */
        fun fromType(value: String): ItemType {
            for (item in values()) {
                if (item.type == value) {
                    return item
                }
            }
            return UNDEFINED
        }
    }
}
