/*
 * Connects the promo-code popup store to its view. Store states become PromoCodePopupModel values
 * for rendering, view events become store actions, and store labels become commands on
 * popupCommands. Dismissal travels from a store label through handleLabel into popupCommands,
 * where subscribers receive it.
 */
package app.promocode.popup2

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PromoCodePopupDialogBinder  (
    store: PromoCodePopupDialogStore,
    dispatchersProvider: DispatchersProvider
) : DefaultBinder<PromoCodePopupDialogStore.Action, PromoCodePopupDialogStore.State, PromoCodePopupDialogStore.Label, PopupEvent, PromoCodePopupModel, PromoCodePopupViewHolder>(
    store,
    dispatchersProvider
) {
    /**
     * Outbound channel for dialog commands; in this class, handleLabel is its only producer.
     */
    val popupCommands = StateSubject<PopupCommand>()

    override fun modelTransformer():
            suspend (PromoCodePopupDialogStore.State) -> PromoCodePopupModel =
        { state ->
            PromoCodePopupModel(
                title = state.title,
                subtitle = state.subtitle,
                subtitleText = state.subtitleText,
                text = state.text,
                promoCode = state.promoCode
            )
        }

    override fun eventMapper(): suspend (PopupEvent) -> PromoCodePopupDialogStore.Action =
        { event ->
            when (event) {
                PopupEvent.Initial -> PromoCodePopupDialogStore.Action.CloseAction
                // A tap on the content layout confirms through the store.
                PopupEvent.ButtonClick -> PromoCodePopupDialogStore.Action.ConfirmAction
            }
        }



    override fun handleLabel(label: PromoCodePopupDialogStore.Label) {
        when (label) {
            PromoCodePopupDialogStore.Label.DismissLabel -> popupCommands.onNext(PopupCommand.Dismiss)
        }
    }

}
