/*
 * Returns a barcode's leading digits, for example "4601AB" gives "4601".
 */
package barcode

import kotlin.text.Regex

class BarcodeParser {
    private val digitRegex = Regex("^\\d+")

    fun parseLeadingDigits(rawBarcode: String): String = digitRegex.find(rawBarcode)?.value.orEmpty()
}
