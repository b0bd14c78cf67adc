/*
 * Builds the analytics event logged when a product card is opened. Its parameters carry the
 * article and the item name, plus the previous page and location parameters when those are
 * present.
 */
package app.specificproduct

import app.analytics3.AnalyticsEvent
import app.analytics3.locationParams
import app.analytics3.previousPageParams
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage

class ProductOpenEvent(
    private val article: String,
    private val productName: String,
    val previousPage: AnalyticsPage?,
    val previousLocation: AnalyticsLocation?,
) : AnalyticsEvent("Открытие карточки товара") {

    /**
     * A new map is built on every read. Keys added by putAll overwrite "article" or "item_name" if
     * the two sets of keys collide.
     */
    override val params: Map<String, Any?>
        get() = mutableMapOf<String, Any?>(
            "article" to article,
            "item_name" to productName
        ).apply {
            previousPage?.let {
                putAll(previousPageParams(previousPage))
            }
            previousLocation?.let {
                putAll(locationParams(previousLocation))
            }
        }

}
