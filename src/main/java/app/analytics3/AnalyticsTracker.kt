/*
 * Contract for a sink that records events through track and has a separate flush call.
 */
package app.analytics3

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
    fun flush()
}
