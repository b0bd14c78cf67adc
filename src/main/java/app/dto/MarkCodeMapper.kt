/*
 * Passes mark codes through, turning an empty list into null.
 */
package app.dto

class MarkCodeMapper : BaseMapper() {

    fun mapMarkCodes(markCodes: List<String>): List<String>? {
        return nullIfEmpty(markCodes)
    }

}
