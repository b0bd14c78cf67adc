/*
 * Checks how DeepLinkParser maps a link to a payload holding the tab to select, an extra action
 * and the DeepLink to open, and that it returns null for links it cannot serve. Each test builds
 * an Android Uri through Robolectric, so parsing runs as it would on a device.
 */
package app.deeplink

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind

/** Deep links open the main screen on the tab and screen they name. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    private val parser = DeepLinkParser()

    /**
     * Wraps the string in an Android Uri; in the tests, the !! after a call makes a null payload
     * fail with an exception before any field is compared.
     */
    private fun parse(link: String) = parser.parse(Uri.parse(link))

    @Test
    fun aProductLinkOpensTheProductOverTheHomeTab() {
        val payload = parse("https://shop.example/product?id=42")!!

        assertEquals(MainTab.MY_SPAR_DEEP_LINK, payload.selectedTab)
        assertEquals(MainScreenKind.DEEPLINK, payload.extraAction)
        // The id comes from the id query parameter, so 42 reaches the Product link unchanged as
        // text.
        assertEquals(DeepLink.Product("42"), payload.deepLink)
    }

    @Test
    fun catalogLinksOpenTheCatalogTabAndTheQueryFormWins() {
        val byPath = parse("https://shop.example/catalog/milk")!!
        assertEquals(MainTab.CATALOG, byPath.selectedTab)
        assertEquals(DeepLink.Catalog("milk"), byPath.deepLink)

        assertEquals(
            DeepLink.Catalog(sectionId = "s1", parentId = "p1"),
            parse("https://shop.example/catalog/milk?section=s1&parent=p1")!!.deepLink,
        )
        // With section alone and no parent, the query form is not used and the path segment stays
        // the catalog id, so both parameters are needed for it to win.
        assertEquals(DeepLink.Catalog("milk"), parse("https://shop.example/catalog/milk?section=s1")!!.deepLink)
    }

    @Test
    fun unknownLinksAndLinksWithoutTheirIdAreNotOpened() {
        // An unknown path and a product or list path without its id all give null rather than a
        // payload with an empty id.
        assertNull(parse("https://shop.example/weather"))
        assertNull(parse("https://shop.example/product"))
        assertNull(parse("https://shop.example/lists"))
        assertEquals(DeepLink.PurchaseList("L-5"), parse("https://shop.example/lists/L-5")!!.deepLink)
        // isDeepLink only answers whether a link is recognised: this promo path counts although no
        // payload is checked for it, and a null Uri is false.
        assertEquals(true, parser.isDeepLink(Uri.parse("https://shop.example/promo/lists")))
        assertEquals(false, parser.isDeepLink(null))
    }
}
