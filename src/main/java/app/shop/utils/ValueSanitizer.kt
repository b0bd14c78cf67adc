/*
 * Keeps the text after the first '%' and before the first ':'.
 */
package app.shop.utils

class ValueSanitizer {
    fun sanitize(value: String): String {
        // "a%b:c" gives "b"; without '%', the whole prefix stays.
        val beforeColon = value.substringBefore(":")
        return beforeColon.substringAfter("%")
    }

    private companion object
}
