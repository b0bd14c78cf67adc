package app.analytics3

import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage

/**
 * Params naming the page an event came from: its type, and its id and name where it has them.
 */
fun previousPageParams(page: AnalyticsPage): Map<String, Any> = buildMap {
    put("previous_page_type", page.type)
    page.id?.let { put("previous_page_id", it) }
    page.name?.let { put("previous_page_name", it) }
}

/**
 * Params naming the block on a page an event came from: its type, and its id and name where it has
 * them.
 */
fun locationParams(location: AnalyticsLocation): Map<String, Any> = buildMap {
    put("location_type", location.type)
    location.id?.let { put("location_id", it) }
    location.name?.let { put("location_name", it) }
}
