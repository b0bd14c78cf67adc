/*
 * User actions on the payment screen. Only the SberPay click carries data: whether Sber is
 * installed.
 */
package ui.payment

internal sealed class UiEvent {
    object OnRetryClicked : UiEvent()
    object OnScreenOpened : UiEvent()
    object OnPayClicked : UiEvent()
    data class OnSberPayClicked(val isSberInstalled: Boolean) : UiEvent()
    object OnCloseClicked : UiEvent()
}
