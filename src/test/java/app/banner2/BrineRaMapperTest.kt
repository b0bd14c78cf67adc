/*
 * Runs the banner page mapper over hand-built DTOs and checks the domain details it produces. The
 * page helper fills a details DTO with the fixed title "Sale" and the given banners, so each test
 * varies only the banners. The checks cover ordering by index, header tag parsing, null text and
 * null fields turning into empty strings, a default popup when none is given, and how form type
 * strings map to availability filters.
 */
package app.banner2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.banner7.AvailabilityFilter
import app.banner7.BrineRaPopup
import app.banner7.FormBrineRa
import app.banner7.HeaderTagBrineRa
import app.banner7.HeaderTagType
import app.banner7.TextBrineRa
import app.mapper.HintMapper
import app.mapper.MeasureParamsMapper
import app.mapper.PagingMapper
import app.mapper.CatalogProductMapper
import app.mapper.ShopMapper
import app.shop.utils.MeasureFormatter
import orderedit.mapper.GalbeRenResponseMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto

@RunWith(RobolectricTestRunner::class)
class BrineRaMapperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val hints = HintMapper()
    /**
     * Real mappers and formatters over the Robolectric application context, so the mapping runs as
     * it does in the app.
     */
    private val mapper = BrineRaMapper(
        ShopMapper(),
        CatalogProductMapper(hints, PagingMapper(), MeasureParamsMapper()),
        hints,
        MeasureFormatter(context),
        GalbeRenResponseMapper(MeasureFormatter(context))
    )

    /**
     * Only the banners vary; the id, the title, the flag and the remaining fields are the same in
     * every test.
     */
    private fun page(vararg banners: BrineRaDto) =
        BrineRaDetailsDto("7", "Sale", false, null, null, emptyList(), null, banners.toList())

    @Test
    fun aBannerPageKeepsItsBannersInOrderWithTheirTexts() {
        val details = mapper.toDetailsDomain(
            page(
                BrineRaDto.HeaderTagBrineRaDto(0, "htag", BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto("h2", "Autumn")),
                BrineRaDto.TextBrineRaDto(1, "text", BrineRaDto.TextBrineRaDto.DataTextBrineRaDto(null)),
            ),
            isGalbeRenFeatureEnabled = true
        )

        assertEquals("Sale", details.title)
        assertEquals(listOf(0, 1), details.items.map { it.index })
        val header = details.items[0] as HeaderTagBrineRa
        assertEquals(HeaderTagType.H2, header.data.type)
        assertEquals("Autumn", header.data.value)
        // A text banner whose data value is null maps to an empty string.
        assertEquals("", (details.items[1] as TextBrineRa).data.value)
        assertEquals(BrineRaPopup(), details.popup)
    }

    @Test
    fun aRegistrationFormOffersEveryOrderTypeWhenItsTypeIsUnknown() {
        val details = mapper.toDetailsDomain(
            page(
                BrineRaDto.FormBrineRaDto(0, "form", BrineRaDto.FormBrineRaDto.DataFormBrineRaDto("online", "City")),
                BrineRaDto.FormBrineRaDto(1, "form", BrineRaDto.FormBrineRaDto.DataFormBrineRaDto("by post", null)),
            ),
            isGalbeRenFeatureEnabled = true
        )

        val forms = details.items.map { (it as FormBrineRa).data }
        // "online" maps to ONLINE, while "by post", which matches no filter here, falls back to
        // ALL.
        assertEquals(listOf(AvailabilityFilter.ONLINE, AvailabilityFilter.ALL), forms.map { it.orderType })
        assertEquals(listOf("City", ""), forms.map { it.additionalField })
    }
}
