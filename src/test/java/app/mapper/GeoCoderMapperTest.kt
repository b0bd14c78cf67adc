/*
 * Feeds GeoCoderMapper a successful Response with three members and checks which survive and how
 * the point is read. Of the three, only the Russian member of kind "Street" is kept; the German
 * street and the Russian "hydro" object are dropped.
 */
package app.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import ru.caldefen.data.remote.response.geocoder.GeoCodePointDto
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeoObjectCollection.FeatureMember
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeoObjectCollection.GeoObject
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData
import ru.caldefen.domain.model.Point

@RunWith(RobolectricTestRunner::class)
class GeoCoderMapperTest {

    /**
     * Builds one member whose formatted address is "country, name", with a single country
     * component.
     */
    private fun member(name: String, country: String, kind: String, pos: String) = FeatureMember(
        GeoObject(
            metaDataProperty = GeoObject.GeoObjectMetaDataProperty(
                GeocoderMetaData(
                    kind = kind,
                    address = GeocoderMetaData.Address(
                        formatted = "$country, $name",
                        components = listOf(GeocoderMetaData.Component("country", country))
                    )
                )
            ),
            name = name,
            point = GeoCodePointDto(pos)
        )
    )

    @Test
    fun onlyRussianResultsOfAKnownKindAreKeptWithLatitudeReadSecond() {
        val dto = GeoCoderDto(
            GeoCoderDto.DetailsResponse(
                GeoCoderDto.GeoObjectCollection(
                    listOf(
                        member("Невский проспект", "Россия", "Street", "30.3 59.9"),
                        member("Unter den Linden", "Germany", "street", "13.3 52.5"),
                        member("Лахта", "Россия", "hydro", "30.2 60.0"),
                    )
                )
            )
        )

        // toSearchResults returns a nullable list; null here fails with NullPointerException.
        val results = GeoCoderMapper().toSearchResults(Response.success(dto))!!

        // The short address is the member's name.
        assertEquals(listOf("Невский проспект"), results.map { it.shortAddress })
        assertEquals(Point(latitude = 59.9, longitude = 30.3), results.single().point)
    }
}
