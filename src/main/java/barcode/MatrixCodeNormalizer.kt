/*
 * Removes one leading ASCII group separator (code 29) from a matrix code; empty input or another
 * first character is returned unchanged.
 */
package barcode

class MatrixCodeNormalizer {

    fun stripGroupSeparator(rawMatrixCode: String): String {
        val prefix = rawMatrixCode.firstOrNull()

        return if (prefix == GROUP_SEPARATOR) rawMatrixCode.substring(1) else rawMatrixCode
    }

    private companion object {
        private const val GROUP_SEPARATOR = 29.toChar()
    }
}
