/*
 * User actions the view emits. The binder maps each one to a single store intent.
 */
package app.promo

sealed class ViewEvent {

    object Dismiss : ViewEvent()

    object Share : ViewEvent()

    object Refresh : ViewEvent()

    object Back : ViewEvent()

    data class OpenLearnMoreLink(val url: String) : ViewEvent()
}
