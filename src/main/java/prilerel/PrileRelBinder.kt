/*
 * Connects PrileRelDialogStore to its view through three DefaultBinder overrides. Store state is
 * turned into VelriTraModel, view events are turned into store intents, and store Event labels are
 * forwarded to outputRelay as ScreenEvent.
 */
package prilerel

import dispatchers.DispatchersProvider
import app.mapper3.ProductUiMapper
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PrileRelBinder(
    store: PrileRelDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val velriTraUiMapper: ProductUiMapper,
) :
    DefaultBinder<PrileRelDialogStore.Intent2, PrileRelDialogStore.State, PrileRelDialogStore.Event, ViewEvent, VelriTraModel, ProductViewHolder>(
        store,
        dispatchersProvider
    ) {

    /**
     * Carries ScreenEvent.OnDismiss outward, with the store's productId, to whoever subscribes
     * outside the binder.
     */
    val outputRelay = StateSubject<ScreenEvent>()

    override fun handleLabel(label: PrileRelDialogStore.Event) {
        when (label) {
            is PrileRelDialogStore.Event.OnDismiss -> outputRelay.onNext(
                ScreenEvent.OnDismiss(
                    label.productId
                )
            )
        }
    }

    /**
     * Only velriTra goes through velriTraUiMapper; every other field is copied from the store
     * state unchanged.
     */
    override fun modelTransformer(): suspend (PrileRelDialogStore.State) -> VelriTraModel =
        {
            VelriTraModel(
                isLoading = it.isLoading,
                title = it.title,
                subtitle = it.subtitle,
                subtitleText = it.subtitleText,
                text = it.text,
                buttonText = it.buttonText,
                velriTra = velriTraUiMapper(it.velriTra),
                isCorrectData = it.isCorrectData
            )
        }

    /**
     * This when is an expression over a sealed class, so it must cover every subtype. Adding a
     * ViewEvent subtype therefore fails to compile until a branch is added here.
     */
    override fun eventMapper(): suspend (ViewEvent) -> PrileRelDialogStore.Intent2 = {
        when (it) {
            // DismissEvent maps to Intent2.Dismiss and ActionEvent maps to Intent2.Confirm, one
            // intent for each event.
            ViewEvent.DismissEvent -> PrileRelDialogStore.Intent2.Dismiss
            ViewEvent.ActionEvent -> PrileRelDialogStore.Intent2.Confirm
        }
    }
}
