/*
 * Parses a QR string of three '|'-separated fields into a ShopQrPayload, returning a default
 * payload instead of throwing on malformed input.
 */
package app.shop.utils

import ru.caldefen.domain.model.zalmelia.ShopQrPayload

class ShopQrParser {
    fun parse(result: String): ShopQrPayload {
        val parts = result.split('|')
        // Inputs like "1|2" or "1|2|3|4" are rejected.
        if (parts.size != 3) {
            return ShopQrPayload()
        }
        val networkId = try {
            parts[0].trim().toLong()
        } catch (_: NumberFormatException) {
            return ShopQrPayload()
        }
        val shopId = try {
            parts[1].trim().toLong()
        } catch (_: NumberFormatException) {
            return ShopQrPayload()
        }
        // Example: "12 | 34 | abc" gives cityId 12, shopId 34, address "abc".
        val barcode = parts[2].trim()
        return ShopQrPayload(
            isValid = true,
            cityId = networkId,
            shopId = shopId,
            address = barcode
        )
    }
}
