/*
 * Tests ShopQrParser on text split by pipes into a numeric city id, a numeric shop id and a third
 * field.
 */
package app.shop.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.caldefen.domain.model.zalmelia.ShopQrPayload

class ShopQrParserTest {

    private val parser = ShopQrParser()

    @Test
    fun threeFieldsGiveValidPayload() {
        // Spaces around each field are trimmed. The ids become the numbers 12 and 34, and the
        // third field is kept as the string "2000123".
        assertEquals(ShopQrPayload(isValid = true, cityId = 12, shopId = 34, address = "2000123"), parser.parse(" 12 |34| 2000123 "))
    }

    @Test
    fun wrongFieldCountOrNonNumericIdIsRejected() {
        // A payload with two fields, or with a shop id that is not a number, comes back with
        // isValid false.
        assertFalse(parser.parse("12|34").isValid)
        assertFalse(parser.parse("12|x|2000123").isValid)
    }
}
