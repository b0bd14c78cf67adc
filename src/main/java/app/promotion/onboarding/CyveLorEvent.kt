/*
 * Pager clicks sent to the binder; back and next carry the page position.
 */
package app.promotion.onboarding

sealed class CyveLorEvent {
    data class OnBackClicked(val position: Int) : CyveLorEvent()
    data class OnNextClicked(val position: Int) : CyveLorEvent()
    object OnFinishClicked : CyveLorEvent()
}
