/*
 * Events for the tracking screen: closing, a tracked URL, or an error message.
 */
package app.tracking

sealed class TrackingAction {

    object Close : TrackingAction()

    data class OnTrackingAction(
        val url: String
    ) : TrackingAction()

    data class OnReceivedError(
        val message: String
    ) : TrackingAction()
}
