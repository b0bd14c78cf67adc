/*
 * Checks that Moshi reads and writes RestaurantDetailsDto and UserDto under their JSON key names.
 * Every test uses a plain Moshi with no added factories. The failure tests change the one
 * restaurant fixture by string replacement, so each breaks exactly one key.
 */
package ru.caldefen.data.remote

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.data.remote.response.restaurants.RestaurantDetailsDto
import ru.caldefen.data.remote.response.user.UserDto

/**
 * Responses are parsed by the adapters kept in the sources, which Moshi finds through
 * @JsonClass(generateAdapter = true).
 */
class GeneratedAdaptersTest {

    private val moshi = Moshi.Builder().build()

    /**
     * The "unknown" key matches no asserted property, yet the first test still parses this fixture
     * without error.
     */
    private val restaurant = """
        {"code":"r1","name":"Pizza","logo":null,"avg_order_time":"40 min","min_order_sum":500,
         "delivery_price":99.5,"hours":"10-22","short_desc":"Pizza and pasta","delivery_desc":"By courier",
         "address":"Main st 1","lat":55.75,"lon":37.62,"pickup":true,"delivery":false,"unknown":[1,2],
         "sections":[{"code":"s1","name":"Pizza"}],
         "items":[],
         "paging":{"items_all":60,"items_on_page":20,"pages":3}}
    """.trimIndent()

    @Test
    fun parsesAResponseThroughTheGeneratedAdapters() {
        val dto = moshi.adapter(RestaurantDetailsDto::class.java).fromJson(restaurant)!!

        assertEquals("r1", dto.code)
        assertNull(dto.logo)
        assertEquals(99.5, dto.deliveryPrice, 0.0)
        assertTrue(dto.isPickupAvailable)
        assertEquals("Pizza", dto.sections.single().name)
        assertEquals(3, dto.paging.pages)
        // and back under the same JSON names
        val again = moshi.adapter(RestaurantDetailsDto::class.java)
            .fromJson(moshi.adapter(RestaurantDetailsDto::class.java).toJson(dto))
        // Writing the DTO back and parsing it again must give an equal object. A property written
        // under a different key than it is read from would break this.
        assertEquals(dto, again)
    }

    @Test
    fun aMissingRequiredFieldNamesTheJsonKey() {
        // The trailing comma goes with the pair, so the JSON stays valid and only the required key
        // is missing.
        val withoutLat = restaurant.replace("\"lat\":55.75,", "")

        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(RestaurantDetailsDto::class.java).fromJson(withoutLat)
        }
        // The path is the root $ because the missing key is noticed when the object ends.
        assertEquals("Required value 'lat' missing at \$", error.message)
    }

    @Test
    fun anExplicitNullForANonNullFieldIsRejected() {
        val error = assertThrows(JsonDataException::class.java) {
            moshi.adapter(RestaurantDetailsDto::class.java).fromJson(restaurant.replace("\"hours\":\"10-22\"", "\"hours\":null"))
        }
        // Here the path names the field, since the null is read at that key.
        assertEquals("Non-null value 'hours' was null at \$.hours", error.message)
    }

    @Test
    fun userFieldsFollowTheirJsonNames() {
        val user = moshi.adapter(UserDto::class.java)
            .fromJson("""{"birthday":"01.02.1990","zalmelia_access":true,"push_token":["t1"]}""")!!

        assertEquals("01.02.1990", user.dateBirth)
        assertEquals(true, user.zalmeLiaAccessGranted)
        assertEquals(listOf("t1"), user.pushTokens)
    }
}
