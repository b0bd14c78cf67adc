/*
 * Cross-checks constant resource ids from the app/di2 holders against the resource table that
 * Robolectric loads, both by type and entry name and by reading values of the expected shape.
 */
package app.di2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The holders in app/di2 keep the numbers the code was written against; the resource table must
 * give the same numbers to the same names.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedResourceIdsTest {

    /**
     * A getter, so each access asks the Robolectric application of the running test.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun pinnedIdsResolveToTheHoldersNames() {
        assertEquals("id/btnDelete", typeAndName(ViewIds.btnDelete))
        assertEquals("attr/colorPrimary", typeAndName(AttrIds.colorPrimary))
        assertEquals("style/MaterialAlertDialog", typeAndName(StyleResources.MaterialAlertDialog))
        assertEquals("plurals/plural_reviews", typeAndName(PluralResources.plural_reviews))
        assertEquals("font/sf_pro", typeAndName(FontResources.sf_pro))
    }

    @Test
    fun pinnedValuesAreReadable() {
        assertEquals(7, resources.getStringArray(ArrayResources.days_of_week).size)
        // Quantity 3 selects the plural form and also fills its format argument, giving 3 reviews.
        assertEquals("3 reviews", resources.getQuantityString(PluralResources.plural_reviews, 3, 3))
        assertEquals(4, resources.getInteger(DurationResources.specific_product_description_max_lines))
    }

    /**
     * Builds type/name, the same shape as the expected strings, so a wrong id fails with a
     * readable mismatch.
     */
    private fun typeAndName(id: Int) =
        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
}
