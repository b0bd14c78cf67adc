/*
 * Connects the shop details store to its view: store states are mapped into a Model for rendering,
 * view actions are mapped to store intents, and store labels become one-off events. A confirm
 * click travels as ClickAction and becomes the Close intent. The Dismissed label, in turn, is
 * emitted as CloseDialog on events.
 */
package shopdetails.dialog2

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ShopDetailsDialogBinder(
    store: ShopDetailsDialogStore,
    dispatchersProvider: DispatchersProvider,
) : DefaultBinder<
    ShopDetailsDialogStore.Intent2,
    ShopDetailsDialogStore.State,
    ShopDetailsDialogStore.Label,
    ShopDetailsAction,
    Model,
    ShopDetailsViewHolder,
>(
    dispatchersProvider = dispatchersProvider,
    store = store,
) {

    /**
     * Observers subscribe here to learn when the dialog should close.
     */
    val events = StateSubject<ShopDetailsEvent>()

    override fun modelTransformer(): suspend (ShopDetailsDialogStore.State) -> Model = { state ->
        Model(
            dialogTitle = state.dialogTitle,
            shopType = state.shopType,
            shopAddress = state.shopAddress,
            shopOpeningHours = state.shopOpeningHours,
            btnAcceptText = state.btnAcceptText,
        )
    }

    override fun eventMapper(): suspend (ShopDetailsAction) -> ShopDetailsDialogStore.Intent2 = { value ->
        when (value) {
            ShopDetailsAction.ClickAction -> ShopDetailsDialogStore.Intent2.Close
        }
    }

    override fun handleLabel(label: ShopDetailsDialogStore.Label) {
        when (label) {
            ShopDetailsDialogStore.Label.Dismissed -> events.onNext(ShopDetailsEvent.CloseDialog)
        }
    }
}
