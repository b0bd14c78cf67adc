/*
 * Maps content block kinds to the strings the server uses for them.
 */
package content

enum class BlockType(val serverValue: String) {
    HTAG("htag"),
    TEXT("text"),
    IMAGE("image"),
    BUTTON_LINK("button_link"),
    BUTTON_EXT("button_ext"),
    FILES("files"),
    GALLERY("gallery"),
    PICTURE_TEXT("picture_text"),
    VIDEO("video"),
    ACCORDION("accordion"),
    PROMO_PRODUCTS("promo_products"),
    PROMO("promo"),
    PRODUCTS("products"),
    MAP("map"),
    FORM("form"),
    COMBO_SET("combo"),
    TABLE("table"),
    UNKNOWN(""),
    ;

    companion object {
        fun fromServerValue(value: String): BlockType {
            // Searches all entries in order; a value that matches no entry yields UNKNOWN instead
            // of throwing.
            return values().firstOrNull { it.serverValue == value } ?: UNKNOWN
        }
    }
}
