/*
 * Connects RateOrderDialogStore to RateOrderDialog. Store states are converted into RateOrderModel
 * for rendering, view intents are translated into store intents, and store labels are turned into
 * navigation or one-time effects. A Closed label is handled directly through the router. Errors,
 * submission and redirect requests are pushed to oneTimeEffect for the screen to act on.
 */
package rateorder2

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class RateOrderDialogBinder(
    store: RateOrderDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<RateOrderDialogStore.Intent, RateOrderDialogStore.State, RateOrderDialogStore.Label, RateOrderIntent, RateOrderModel, RateOrderDialog>(
    store, dispatchersProvider
) {

    /**
     * Carries actions the screen should perform once, such as showing an error or dismissing. In
     * this class only handleLabel pushes into it.
     */
    val oneTimeEffect = StateSubject<RateOrderEffect>()

    /**
     * Copies state fields one-to-one, with the store's address becoming place. The price arrives
     * already split into integer and fractional parts.
     */
    override fun modelTransformer(): suspend (RateOrderDialogStore.State) -> RateOrderModel = { state ->
        with(state) {
            RateOrderModel(
                currentRating = currentRating,
                date = date,
                place = address,
                priceInt = totalPriceInt,
                priceFract = totalPriceFractional,
                isLoading = isLoading,
            )
        }
    }

    /**
     * The when is exhaustive over the sealed RateOrderIntent, so any new intent subclass must gain
     * a mapping here.
     */
    override fun eventMapper(): suspend (RateOrderIntent) -> RateOrderDialogStore.Intent = {
        when (it) {
            RateOrderIntent.Init -> RateOrderDialogStore.Intent.Dismiss
            is RateOrderIntent.OnArrowClicked -> RateOrderDialogStore.Intent.OnArrowClicked(it.orderId)
            RateOrderIntent.ClickSubmit -> RateOrderDialogStore.Intent.Confirm
            is RateOrderIntent.OnRatingChange -> RateOrderDialogStore.Intent.OnRatingChange(it.rating)
        }
    }

    override fun handleLabel(label: RateOrderDialogStore.Label) {
        when (label) {
            is RateOrderDialogStore.Label.ProcessError -> {
                // The raw error is converted by errorHandler, so the effect carries an ErrorInfo,
                // which may be null.
                oneTimeEffect.onNext(RateOrderEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            }

            RateOrderDialogStore.Label.Closed -> {
                // Navigates away immediately instead of emitting an effect.
                router.exit()
            }
            RateOrderDialogStore.Label.Submitted -> {
                oneTimeEffect.onNext(RateOrderEffect.Dismiss)
            }

            is RateOrderDialogStore.Label.RedirectToOrder -> {
                oneTimeEffect.onNext(RateOrderEffect.RedirectToOrder(label.orderId))
            }
        }
    }
}
