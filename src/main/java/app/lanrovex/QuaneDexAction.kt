/*
 * Intents the picker screen emits: taps on a date, time slot, back or continue, and a date
 * selected by scrolling the interval list.
 */
package app.lanrovex

import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

sealed class QuaneDexAction {

    data class OnDateClicked(val deliveryModel: DateQuaneDexUiModel) : QuaneDexAction()
    data class OnTimeClicked(val intervalId: String, val timeId: String) : QuaneDexAction()
    data class OnDateChosenAfterScroll(val deliveryModel: DateQuaneDexUiModel) : QuaneDexAction()

    object OnBackClicked : QuaneDexAction()
    object OnContinueClicked : QuaneDexAction()
}
