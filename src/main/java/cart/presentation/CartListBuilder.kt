/*
 * Builds the flat, ordered row list for the voice-assistant cart screen. An empty cart yields only
 * a placeholder row. Otherwise unavailable products come first, sorted by interval start and
 * grouped under headers. The available products follow under their own header. The result is a
 * list of Identifiable rows, ready for a diffing list.
 */
package cart.presentation

import app.bridge.DateFormatter
import app.cart.model.AvailableIntervalUiModel
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.list.diff.Identifiable
import app.product.state.AvailabilityStatus
import app.voiceassistant.cart.VoiceAssistantCartItem.AvailableItem
import app.voiceassistant.cart.VoiceAssistantCartItem.EmptyItem
import app.voiceassistant.cart.VoiceAssistantCartItem.HeaderItem
import app.voiceassistant.cart.VoiceAssistantCartItem.UnavailableItem
import java.time.format.DateTimeFormatter

internal class CartListBuilder(
    private val stringHelper: StringFormatter,
    private val dateUtils: DateFormatter,
) : Function3<Boolean, List<AvailableItem>, List<UnavailableItem>, List<Identifiable>> {

    /**
     * 24-hour hours and minutes, for example 09:05 or 18:30, used for both ends of an interval
     * header.
     */
    private val intervalTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun invoke(
        isCartEmpty: Boolean,
        available: List<AvailableItem>,
        unavailable: List<UnavailableItem>,
    ): List<Identifiable> = build(isCartEmpty, available, unavailable)

    /**
     * When isCartEmpty is true, both lists are ignored and the result is just the EmptyItem
     * placeholder.
     */
    fun build(
        isCartEmpty: Boolean,
        available: List<AvailableItem>,
        unavailable: List<UnavailableItem>,
    ): List<Identifiable> {
        val items: MutableList<Identifiable> = mutableListOf()
        if (isCartEmpty) {
            items.add(EmptyItem)
            return items
        }
        // The unavailable block is added before the available header, so unavailable rows always
        // appear at the top.
        items.addAll(addUnavailableHeaders(unavailable))
        // No header is added for an empty available list, so a header never stands with no rows
        // under it.
        if (available.isNotEmpty()) {
            items.add(
                HeaderItem(stringHelper.getResourceString(ResourceIds.cart_order_products)),
            )
        }
        items.addAll(available)
        return items
    }

    /**
     * Sorting places items with a null interval first, because compareValues orders null before
     * any value. This is what lets the generic title at index 0 sit above every interval-less
     * item.
     */
    private fun addUnavailableHeaders(unavailable: List<UnavailableItem>): List<Identifiable> {
        val sortedItems = unavailable.sortedWith(UnavailableTimeComparator())
        // Only reached for an empty input, so the empty list is returned as is.
        if (sortedItems.isEmpty()) return unavailable

        val items = mutableListOf<Identifiable>()
        var previousInterval: AvailableIntervalUiModel? = null
        sortedItems.forEachIndexed { i, item ->
            val product = item.product
            val interval = product.availableInterval

            when {
                // The generic unavailable title is emitted only when the first sorted item has no
                // interval. If every item has an interval, this title never appears.
                interval == null && i == 0 -> {
                    items += HeaderItem(
                        stringHelper.getResourceString(ResourceIds.cart_unavailable_products_title),
                    )
                }

                // Null-interval items past index 0 also reach this branch, but the interval !=
                // null check stops them from getting a header.
                product.availability == AvailabilityStatus.INTERVAL_UNAVAILABLE -> {
                    // A header is added only when the interval changes from the previous row, so
                    // consecutive items sharing an interval get a single header.
                    if (interval != null && interval != previousInterval) {
                        val timeFrom = dateUtils
                            .formatTime(
                                value = interval.fromTime,
                                formatter = intervalTimeFormatter,
                            )

                        val timeUntil = dateUtils
                            .formatTime(
                                value = interval.toTime,
                                formatter = intervalTimeFormatter,
                            )

                        // Looks one item ahead to choose the singular or plural wording. For
                        // example, with intervals 10:00–12:00, 10:00–12:00 and 14:00–16:00, the
                        // first row gets the products (plural) header. The second row gets none,
                        // and the third gets the product (singular) header. The last item has no
                        // next item, so it always gets the singular form.
                        val nextInterval = sortedItems.getOrNull(i + 1)?.product?.availableInterval
                        val header = if (nextInterval != interval) {
                            stringHelper.formatResource(
                                stringRes = ResourceIds.cart_unavailable_product_interval,
                                timeFrom,
                                timeUntil,
                            )
                        } else {
                            stringHelper.formatResource(
                                stringRes = ResourceIds.cart_unavailable_products_interval,
                                timeFrom,
                                timeUntil,
                            )
                        }
                        items += HeaderItem(header)
                    }
                }
            }
            // Every unavailable product gets a fresh row after any header, whatever its status.
            items += UnavailableItem(product)
            // Updated for every item, including null intervals and items without a header, so
            // grouping compares only adjacent rows.
            previousInterval = interval
        }
        return items
    }

    /**
     * Orders by interval start time only, so end times play no part. sortedWith is stable, so
     * items with equal start times keep their input order.
     */
    class UnavailableTimeComparator : Comparator<UnavailableItem> {

        override fun compare(
            o1: UnavailableItem,
            o2: UnavailableItem,
        ): Int {
            val from1 = o1.product.availableInterval?.fromTime
            val from2 = o2.product.availableInterval?.fromTime

            return compareValues(from1, from2)
        }
    }
}
