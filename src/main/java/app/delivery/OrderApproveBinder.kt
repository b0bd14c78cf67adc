/*
 * Connects the order-approve store to the delivery-details view through the DefaultBinder hooks it
 * overrides. View intents are translated into store intents, and store states are turned into a
 * view Model by the injected mapper. Store effects become either an error pushed into stateRelay,
 * an exit from the current screen, or navigation to the payment-method screen.
 */
package app.delivery

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.mapper3.OrderApproveStateMapper
import app.navigation2.RootRouter
import app.payment4.paymentMethodScreen
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class OrderApproveBinder(
    store: OrderApproveFragmentStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val orderApproveUiMapper: OrderApproveStateMapper
    ) : DefaultBinder<OrderApproveFragmentStore.Intent, OrderApproveFragmentStore.State,OrderApproveFragmentStore.Effect,DeliveryDetailsIntent,Model,DeliveryDetailsView>(store, dispatchersProvider) {

    /**
     * Receives ShowError effects from handleLabel, so error display reaches the view through this
     * relay rather than through Model.
     */
    val stateRelay: StateSubject<DeliveryDetailsEffect> = StateSubject()


    private val stateToModel: suspend (OrderApproveFragmentStore.State) -> Model = {
        orderApproveUiMapper(it)
    }
    /**
     * Maps each view intent to exactly one store intent: Save becomes Confirm, Cancel becomes
     * Close, and comment text passes through unchanged.
     */
    private val eventToIntent: suspend (DeliveryDetailsIntent) -> OrderApproveFragmentStore.Intent = {
        when (it) {
            DeliveryDetailsIntent.SaveClicked -> {
                OrderApproveFragmentStore.Intent.Confirm
            }

            is DeliveryDetailsIntent.OnCommentChanged -> {
                OrderApproveFragmentStore.Intent.OnCommentChanged(it.comment)
            }

            DeliveryDetailsIntent.CancelClicked -> {
                OrderApproveFragmentStore.Intent.Close
            }
        }
    }

    /**
     * Errors are converted by errorHandler before reaching the view, Idle leaves the screen
     * through the router, and the payment effect opens the payment-method screen with the effect's
     * delivery code.
     */
    override fun handleLabel(label: OrderApproveFragmentStore.Effect) {
        when (label) {
            is OrderApproveFragmentStore.Effect.ProcessError -> {
                val errorInfo = errorHandler.toErrorInfo(label.error)
                stateRelay.onNext(DeliveryDetailsEffect.ShowError(errorInfo))
            }

            OrderApproveFragmentStore.Effect.Idle -> {
                router.exit()
            }

            is OrderApproveFragmentStore.Effect.ToPaymentMethodScreen -> {
                router.navigateTo(paymentMethodScreen(PaymentMethodPayload(deliveryCode = label.deliveryCode)))
            }
        }
    }

    override fun modelTransformer() = stateToModel

    override fun eventMapper() = eventToIntent
}
