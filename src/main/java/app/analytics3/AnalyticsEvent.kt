/*
 * Base for analytics events, each holding a fixed name and a map of possibly null parameter
 * values.
 */
package app.analytics3

abstract class AnalyticsEvent(val eventName: String) {
    abstract val params: Map<String, Any?>

    companion object
}
