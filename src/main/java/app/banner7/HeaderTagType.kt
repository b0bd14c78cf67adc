/*
 * Maps server strings to header tags by exact match.
 */
package app.banner7

enum class HeaderTagType(val serverValue: String) {
    H1("h1"),
    H2("h2"),
    H3("h3"),
    UNDEFINED("");

    companion object {
        fun fromServerValue(serverValue: String): HeaderTagType {
            // Any unmatched string, such as upper-case "H1", yields UNDEFINED.
            return HeaderTagType.values().firstOrNull { it.serverValue == serverValue } ?: UNDEFINED
        }
    }
}
