/*
 * Turns a location or a previous page into key–value pairs whose keys carry distinct prefixes, so
 * both sets can sit in one event's parameters.
 */
package app.analytics3

import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage

fun AnalyticsLocation.getLocationParams(): Iterable<Pair<String, String?>> = listOf(
    "location_type" to type,
    "location_id" to id,
    "location_name" to name
)

fun AnalyticsPage.getPreviousPageParams(): Iterable<Pair<String, String?>> = listOf(
    "previous_page_type" to type,
    "previous_page_id" to id,
    "previous_page_name" to name
)
