/*
 * Connects the fast-delivery dialog store to its view by supplying the overrides that
 * DefaultBinder requires. Store states become a Model of string resources and optional times, and
 * view events become store actions. Store effects either push DialogEvent.Dismiss onto events or
 * open another screen through the router.
 */
package fastdelivery.dialog2

import app.di2.ResourceIds
import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.pickup.shopSelectScreen
import delivery.createAddressBottomSheet
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class FastDeliveryDialogBinder(
	store: FastDeliveryDialogStore,
	dispatchersProvider: DispatchersProvider,
	private val router: RootRouter
) : DefaultBinder<FastDeliveryDialogStore.Action, FastDeliveryDialogStore.State, FastDeliveryDialogStore.Effect, ViewEvent, Model, FastDeliveryDialogView>(
	store,
	dispatchersProvider
) {

	/**
	 * Carries Dismiss out to subscribers, because handleLabel does not close the dialog itself.
	 */
	val events = StateSubject<DialogEvent>()

	/**
	 * When delivery is available, the model carries no times. Otherwise it takes the store's
	 * fromTime and toTime for the not-available message.
	 */
	private val stateMapper: suspend (FastDeliveryDialogStore.State) -> Model = { state ->
		if (state.isAvailable) {
			Model(
				ResourceIds.fast_delivery_positive_button,
				ResourceIds.fast_delivery_negative_button,
				ResourceIds.fast_delivery_text,
				null,
				null)
		} else {
			Model(
				ResourceIds.fast_delivery_dialog_delivery,
				ResourceIds.fast_delivery_dialog_pickup,
				ResourceIds.fast_delivery_dialog_not_available,
				state.fromTime,
				state.toTime)
		}
	}

	/**
	 * Each view event maps to exactly one store action. The when is exhaustive over the sealed
	 * ViewEvent, so any new subtype must be added here.
	 */
	private val eventMapper: suspend (ViewEvent) -> FastDeliveryDialogStore.Action = { event ->
		when (event) {
			ViewEvent.Dismiss -> FastDeliveryDialogStore.Action.CloseAction
			ViewEvent.Negative -> FastDeliveryDialogStore.Action.ConfirmAction
			ViewEvent.Positive -> FastDeliveryDialogStore.Action.DismissAction
		}
	}

	override fun modelTransformer(): suspend (FastDeliveryDialogStore.State) -> Model =
		stateMapper

	override fun handleLabel(label: FastDeliveryDialogStore.Effect) {
		when (label) {
			FastDeliveryDialogStore.Effect.CloseEffect -> events.onNext(DialogEvent.Dismiss)
			is FastDeliveryDialogStore.Effect.ToAddressScreen -> router.navigateTo(createAddressBottomSheet(label.payload))
			is FastDeliveryDialogStore.Effect.ToShopSelectScreen -> router.navigateTo(
				shopSelectScreen(ShopSelectArgs(label.cityId,
					label.flowType)))
		}
	}

	override fun eventMapper(): suspend (ViewEvent) -> FastDeliveryDialogStore.Action =
		eventMapper

}
