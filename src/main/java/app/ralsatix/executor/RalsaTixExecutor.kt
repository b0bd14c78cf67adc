/*
 * Drives a product-details screen with add-to-cart by turning store intents and actions into state
 * messages and one-off labels. Retry loads the details and then sets the counter from the
 * product's measure, and ShowCart keeps cart state mirrored into messages. When the cart is empty,
 * adding is deferred: a lazy job is stored in cartJobDef and a label asks for a shipment method.
 * onSecondEvent then starts that job, while onFirstEvent drops it and restores the ready state.
 * These callbacks arrive only after Action.Back registers the executor with productsController,
 * and dispose unregisters it.
 */
package app.ralsatix.executor

import basket.CartState
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import app.dispatchers2.AppDispatchers
import gk.DualEventNotifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.error2.LoadState
import app.mvi.exec.SuspendDelegationExecutor
import app.restaurants.GetRalsaTixDetailsUseCase
import app.result.Result as UseCaseResult
import app.result.fold
import app.result.onResultSuspend
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Command as Action
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Intent2 as Intent
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Label
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Msg as Message
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.State
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.restaurants.RalsaTixDetails

class RalsaTixExecutor(
    private val presenter: RalsaTixPresenter,
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<Intent, Action, State, Message, Label>(dispatchers),
    DualEventNotifier.Listener {

    // Lazily created add-to-cart job, started from onSecondEvent
    private var cartJobDef: Job? = null

    override suspend fun handleIntent(
        intent: Intent,
        getState: () -> State
    ) {
        // Decrease only restores the READY buy state, while Increase resets state, clears the cart
        // and then re-enters the add-to-cart flow.
        when (intent) {
            is Intent.OnAmountChanged -> updateAmount(intent.amount)
            Intent.Close -> publish(Label.Cancelled)
            Intent.AddToCart -> onBuyClicked()
            Intent.Decrease -> dispatch(Message.BuyStateChanged(LoadState.READY))
            Intent.Increase -> onCleaningCartClicked()
        }
    }

    override suspend fun handleAction(action: Action, getState: () -> State) {
        when (action) {
            // Registering here is what lets onFirstEvent and onSecondEvent reach this executor.
            Action.Back -> presenter.productsController.addListener(this)
            Action.Retry -> initData()
            Action.ShowCart -> subscribeToCart()
        }
    }

    private suspend fun setReadyState() {
        dispatch(Message.BuyStateChanged(LoadState.READY))
    }


    /**
     * This suspends for as long as the flow emits, and null cart states are skipped. After an
     * error reaches catch, the upstream ends and no further cart states arrive.
     */
    private suspend fun subscribeToCart() {
        presenter.subscribeToCartStateUseCase(Unit)
            .catch {
                processError(it)
            }
            .collect { state -> state?.let { processCartState(it) } }
    }

    private suspend fun initData() {
        val state = stateProvider()
        dispatch(Message.Loader(true))
        // Loader(true) is switched off in the shown code only through processError, so a
        // successful load does not dispatch Loader(false) here.
        presenter.getRalsaTixDetailsUseCase(
            GetRalsaTixDetailsUseCase.Params(
                partnerCode = state.partnerCode,
                article = state.article
            )
        )
            .onResultSuspend({ handleData(it) }, { processError(it) })
    }

    private suspend fun handleData(details: RalsaTixDetails) {
        dispatch(Message.ProductDetailsFetched(details))
        updateMeasure()
    }

    private suspend fun updateMeasure() {
        val state = stateProvider()
        val measure = state.productDetails.measure
        // If the units map has no entry for the measure, or its basketDefault is null, the counter
        // starts at 1.0; a basketDefault of 0.5 gives 0.5.
        val value = state.productDetails.units[measure]?.basketDefault ?: 1.0
        dispatch(Message.UpdateCounter(value, presenter.measureTypeUtils.parseMeasureType(state.productDetails.measure)))
    }

    private suspend fun processCartState(state: CartState) {
        when (state) {
            is CartState.Empty -> {
                cleanCart()
            }
            is CartState.Filled -> {
                updateCart(state.cart)
            }
        }
    }

    private suspend fun cleanCart() {
        dispatch(Message.Idle)
    }

    private suspend fun updateCart(cartModel: Cart) {
        dispatch(
            Message.CartChanged(
                deliveryType = cartModel.delivery,
                cartProducts = cartModel.basket,
                cartPartnerCode = cartModel.partnerCode,
                isOrderDataCompleted = presenter.checkOrderDataUseCase(CartValidationUseCase.Params(cartModel)),
                dateReceipt = cartModel.properties?.dateReceipt
            )
        )
    }

    private suspend fun processSuccessfulAddToCart() {
        // After a successful add the amount goes back to 1.0, and updateMeasure then overwrites
        // the counter with the measure's basket default.
        publish(Label.Closed)
        dispatch(Message.AmountChanged(1.0))
        updateMeasure()
    }

    private suspend fun checkRestaurantFlow() {
        val cartProducts = stateProvider().currentCartProducts
        val code = stateProvider().partnerCode
        // With a null or empty cart the add is only prepared, not run: the lazy job waits for
        // onSecondEvent, and any earlier pending job reference is replaced.
        if (cartProducts.isNullOrEmpty()) {
            cartJobDef = scope.launch(start = CoroutineStart.LAZY) {
                addToCart()
            }
            val city = presenter.getChosenCityUseCase(Unit)
            publish(Label.NavigateToShipmentMethod(code, city?.id))
        } else {
            addToCart()
        }
    }

    private suspend fun addToCart() {
        val state = stateProvider()
        // Any Throwable from the interactor other than cancellation is turned into a failure
        // result so the ready state below is still restored.
        val result = try {
            UseCaseResult.success(
                presenter.cartInteractor.addToCart(
                    id = state.productDetails.id,
                    quantity = state.currentAmount,
                    measure = state.productDetails.measure,
                    comment = state.partnerCode
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            UseCaseResult.failure(e)
        }
        result.fold({
            processSuccessfulAddToCart()
        }, {
            processError(it)
        })
        // Ready state is restored on both success and failure, and clearing cartJobDef lets the
        // next onBuyClicked dispatch PROGRESS again.
        setReadyState()
        cartJobDef = null
    }

    private suspend fun onBuyClicked() {
        val cartProducts = stateProvider().currentCartProducts
        val partnerCode = stateProvider().partnerCode
        val cartPartnerCode = stateProvider().cartPartnerCode
        if (presenter.isLoggedInUseCase.execute(Unit)) {
            // While a deferred add is pending, PROGRESS is not dispatched a second time.
            if (cartJobDef == null) {
                dispatch(Message.BuyStateChanged(LoadState.PROGRESS))
            }
            // When the cart holds items from a different partner, only ShowMessage is published
            // and nothing is added.
            if (!cartProducts.isNullOrEmpty() && partnerCode != cartPartnerCode) {
                publish(Label.ShowMessage)
            } else {
                checkRestaurantFlow()
            }
        } else {
            publish(Label.CartUpdated)
            setReadyState()
        }
    }

    private suspend fun onCleaningCartClicked() {
        // Emptiness is judged by the cart's partner code, not by its product list. A non-empty
        // cart is cleared for the current partner code, otherwise only the cached cart is cleared;
        // on success the add flow runs again.
        val isCartEmpty = stateProvider().cartPartnerCode.isNullOrEmpty()
        val code = stateProvider().partnerCode
        dispatch(Message.Reset)
        val result = if (!isCartEmpty) {
            presenter.clearCartUseCase(ClearCartUseCase.Params(code))
        } else {
            presenter.clearCachedCartUseCase(Unit)
        }
        result.onResultSuspend({ checkRestaurantFlow() }, { processError(it) })
    }

    private suspend fun updateAmount(amount: Double) {
        dispatch(Message.AmountChanged(amount))
    }

    suspend fun processError(error: Throwable) {
        // Any error turns the loader off before the error label is published.
        dispatch(Message.Loader(false))
        publish(Label.ProcessError(error))
    }

    override fun dispose() {
        presenter.productsController.removeListener(this)
        super.dispose()
    }

    /**
     * The pending job is dropped without ever being started. Because this callback is not
     * suspending, the ready state is dispatched from a coroutine launched in scope.
     */
    override fun onFirstEvent() {
        cartJobDef = null
        scope.launch {
            setReadyState()
        }
    }

    override fun onSecondEvent() {
        // This does nothing when no add was deferred, and a job that is already started is not
        // restarted.
        cartJobDef?.start()
    }
}
