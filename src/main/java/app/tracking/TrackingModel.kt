/*
 * Tracking screen state: an order identifier and a tracking URL, both empty by default.
 */
package app.tracking

data class TrackingModel(
    val orderId: String = "",
    val trackingUrl: String = ""
)
