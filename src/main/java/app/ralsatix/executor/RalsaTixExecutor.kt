package app.ralsatix.executor

import basket.CartState
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import app.dispatchers2.ThemeColors
import gk.DualEventNotifier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.error2.LoadState
import mvi.DefaultSuperExecutor
import app.restaurants.GetRalsaTixDetailsUseCase
import result.UseCaseResult
import result.fold
import result.handle
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Action
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Intent
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Label
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.Message
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore.State
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.restaurants.RalsaTixDetails

class RalsaTixExecutor(
    private val presenter: RalsaTixPresenter,
    dispatchers: ThemeColors
) : DefaultSuperExecutor<Intent, Action, Message, Label, State>(dispatchers),
    DualEventNotifier.Listener {

    // Lazily created add-to-cart job, started from onSecondEvent
    private var cartJobDef: Job? = null

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        when (intent) {
            is Intent.OnAmountChanged -> updateAmount(intent.amount)
            Intent.Close -> publish(Label.Cancelled)
            Intent.AddToCart -> onBuyClicked()
            Intent.Decrease -> dispatch(Message.LoadStateChanged(LoadState.READY))
            Intent.Increase -> onCleaningCartClicked()
        }
    }

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            // Registers for the two events that start or drop a deferred add; dispose removes the
            // listener.
            Action.Back -> presenter.eventsController.addListener(this)
            Action.Retry -> initData()
            Action.ShowCart -> subscribeToCart()
        }
    }

    private suspend fun setReadyState() {
        dispatch(Message.LoadStateChanged(LoadState.READY))
    }


    /**
     * Collects until the scope is cancelled, so every cart change updates state; an upstream error
     * ends the collection through processError.
     */
    private suspend fun subscribeToCart() {
        presenter.cartStateUseCase
            .execute(Unit)
            .catch {
                processError(it)
            }
            .collect(::processCartState)
    }

    private suspend fun initData() {
        val state = getState()
        dispatch(Message.LoadingChanged(true))
        presenter.useCase.execute(
            GetRalsaTixDetailsUseCase.Params(
                partnerCode = state.partnerCode,
                article = state.article
            )
        )
            .handle({ handleData(it) }, { processError(it) })
    }

    private suspend fun handleData(details: RalsaTixDetails) {
        dispatch(Message.DetailsLoaded(details))
        updateMeasure()
    }

    private suspend fun updateMeasure() {
        val state = getState()
        val measure = state.details.measure
        // Falls back to 1.0 when the current measure has no unit entry or no basket default.
        val value = state.details.units[measure]?.basketDefault ?: 1.0
        dispatch(Message.UpdateCounter(value, presenter.measureTypeMapper.toMeasureType(state.details.measure)))
    }

    private suspend fun processCartState(state: CartState) {
        when (state) {
            is CartState.Empty -> {
                cleanCart()
            }
            is CartState.Filled -> {
                updateCart(state.cartModel)
            }
        }
    }

    private suspend fun cleanCart() {
        dispatch(Message.CartCleaned)
    }

    private suspend fun updateCart(cartModel: Cart) {
        dispatch(
            Message.CartUpdated(
                deliveryType = cartModel.deliveryMethodType,
                cartProducts = cartModel.basket,
                cartProfilePartnerCode = cartModel.partnerCode,
                isOrderDataInCartCompleted = presenter.checkCartDataUseCase.execute(CartValidationUseCase.Params(cartModel)),
                dateReceipt = cartModel.cartProperties?.dateReceipt
            )
        )
    }

    /**
     * After a successful add the amount resets to 1.0, and updateMeasure then restores the counter
     * to the measure's basket default.
     */
    private suspend fun processSuccessfulAddToCart() {
        publish(Label.Closed)
        dispatch(Message.AmountChanged(1.0))
        updateMeasure()
    }

    private suspend fun checkRestaurantFlow() {
        val cartProducts = getState().currentCartProducts
        val code = getState().partnerCode
        if (cartProducts.isNullOrEmpty()) {
            // When the cart is empty the add is deferred: the job is created LAZY and only runs if
            // onSecondEvent starts it after the shipment-method screen; onFirstEvent drops it
            // instead.
            cartJobDef = scope.launch(start = CoroutineStart.LAZY) {
                addToCart()
            }
            val city = presenter.getChosenCityUseCase.execute(Unit)
            publish(Label.NavigateToShipmentMethod(code, city?.id))
        } else {
            addToCart()
        }
    }

    private suspend fun addToCart() {
        val state = getState()
        // Any Throwable from the interactor, including cancellation, is turned into a failure
        // result so the ready state below is still restored.
        val result = try {
            UseCaseResult.success(
                presenter.cartInteractor.addToCart(
                    id = state.details.id,
                    amount = state.currentAmount,
                    measure = state.details.measure,
                    cartPartnerCode = state.partnerCode
                )
            )
        } catch (e: Throwable) {
            UseCaseResult.failure(e)
        }
        result.fold({
            processSuccessfulAddToCart()
        }, {
            processError(it)
        })
        // Runs after both success and failure so the PROGRESS state set in onBuyClicked is always
        // cleared; clearing cartJobDef lets the next buy click show progress again.
        setReadyState()
        cartJobDef = null
    }

    private suspend fun onBuyClicked() {
        val cartProducts = getState().currentCartProducts
        val partnerCode = getState().partnerCode
        val cartPartnerCode = getState().cartPartnerCode
        if (presenter.isAuthenticatedUserUseCase.execute(Unit)) {
            // A pending lazy job means progress is already shown from an earlier click, so it is
            // not dispatched twice.
            if (cartJobDef == null) {
                dispatch(Message.LoadStateChanged(LoadState.PROGRESS))
            }
            // A non-empty cart from another partner cannot take this product; the user is asked
            // first, and Intent.Increase clears the cart and continues the flow.
            if (!cartProducts.isNullOrEmpty() && partnerCode != cartPartnerCode) {
                publish(Label.ShowMessage)
            } else {
                checkRestaurantFlow()
            }
        } else {
            // Unauthenticated users are sent away without adding, and the button returns to ready.
            publish(Label.ShowCart)
            setReadyState()
        }
    }

    private suspend fun onCleaningCartClicked() {
        // An empty cartPartnerCode means no server-side cart exists, so only the cached cart is
        // cleared.
        val isCartEmpty = getState().cartPartnerCode.isNullOrEmpty()
        val code = getState().partnerCode
        dispatch(Message.ClearingCart)
        val result = if (!isCartEmpty) {
            presenter.clearCartUseCase.execute(ClearCartUseCase.ClearCartParams(code))
        } else {
            presenter.clearCachedCartUseCase.execute(Unit)
        }
        // After a successful clear the cart is treated as empty by state, so checkRestaurantFlow
        // may go the deferred route.
        result.fold({ checkRestaurantFlow() }, { processError(it) })
    }

    private suspend fun updateAmount(amount: Double) {
        dispatch(Message.AmountChanged(amount))
    }

    /**
     * Only loading is reset here; the ready load state is restored separately by callers such as
     * addToCart.
     */
    override suspend fun processError(error: Throwable) {
        dispatch(Message.LoadingChanged(false))
        publish(Label.ProcessError(error))
    }

    override fun dispose() {
        presenter.eventsController.removeListener(this)
        super.dispose()
    }

    /**
     * Drops a pending deferred add without starting it, and returns the screen to ready.
     */
    override fun onFirstEvent() {
        cartJobDef = null
        scope.launch {
            setReadyState()
        }
    }

    override fun onSecondEvent() {
        // No-op when no deferred add is pending.
        cartJobDef?.start()
    }
}
