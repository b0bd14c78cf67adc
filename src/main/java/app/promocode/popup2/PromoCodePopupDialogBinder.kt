package app.promocode.popup2

import app.dispatchers2.ThemeColors
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PromoCodePopupDialogBinder  (
    store: PromoCodePopupDialogStore,
    dispatchersProvider: ThemeColors
) : DefaultBinder<PromoCodePopupDialogStore.Action2, PromoCodePopupDialogStore.State, PromoCodePopupDialogStore.Label, PopupEvent, PromoCodePopupModel, Any>(
    store,
    dispatchersProvider
) {
    /**
     * Receives Dismiss whenever the store emits DismissLabel.
     */
    val popupCommands = StateSubject<PopupCommand>()

    /**
     * Copies state fields one-to-one into the model, with no formatting.
     */
    override val stateToModel:
            suspend (PromoCodePopupDialogStore.State) -> PromoCodePopupModel
        get() = { state ->
            PromoCodePopupModel(
                title = state.title,
                subtitle = state.subtitle,
                subtitleText = state.subtitleText,
                text = state.text,
                promoCode = state.promoCode
            )
        }

    /**
     * This when is an expression, so every PopupEvent subtype needs a branch.
     */
    override val eventToIntent: suspend (PopupEvent) -> PromoCodePopupDialogStore.Action2
        get() = { event ->
            when (event) {
                PopupEvent.Initial -> PromoCodePopupDialogStore.Action2.CloseAction
                PopupEvent.ButtonClick -> PromoCodePopupDialogStore.Action2.ConfirmAction
            }
        }



    override fun handleLabel(label: PromoCodePopupDialogStore.Label) {
        // Only DismissLabel is handled here.
        when (label) {
            PromoCodePopupDialogStore.Label.DismissLabel -> popupCommands.onNext(PopupCommand.Dismiss)
        }
    }

}
