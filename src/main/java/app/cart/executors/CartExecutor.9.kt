/*
 * Routes cart store wishes and lifecycle actions to handler methods, and turns failures into
 * labels. Each wish is matched by type, and the wishes that carry data pass their product id,
 * amount and measure straight through. The executor keeps a cart job, a pending runnable and a
 * deadline, and clears the first two on disposal before the base class disposes. CartRunnable
 * reads that shared deadline to decide whether to forward a product change.
 */
package app.cart.executors

import app.mvi.exec.SuspendDelegationExecutor
import app.product.state.MeasureType
import kotlinx.coroutines.Job
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.feature.cart.store.CartStore.Act
import ru.caldefen.domain.feature.cart.store.CartStore.Event
import ru.caldefen.domain.feature.cart.store.CartStore.Label
import ru.caldefen.domain.feature.cart.store.CartStore.State
import ru.caldefen.domain.feature.cart.store.CartStore.Wish

class CartExecutor : SuspendDelegationExecutor<Wish, Act, Event, Label, State>() {

    private var cartJob : Job? = null
    private var pendingTask: Runnable? = null
    /**
     * Milliseconds on the System.currentTimeMillis scale. Left at 0, CartRunnable's check always
     * passes.
     */
    private var deadline: Long = 0L

    /**
     * Cancels the job and drops the pending task before super.dispose(), so neither outlives the
     * executor.
     */
    override fun dispose() {
        cartJob?.cancel()
        pendingTask = null
        super.dispose()
    }

    override suspend fun handleIntent(intent: Wish, getState: () -> State) {
        // Any wish not listed reaches else and is ignored. AttemptProductChange forwards its flag
        // as the delayed argument.
        when (intent) {
            Wish.Close -> clearCart2()
            Wish.Confirm -> refreshIfNeeded()
            Wish.Retry -> sendEffect(Label.Close)
            Wish.Refresh -> clearCart()
            Wish.ApplyDiscount -> applyDiscount()
            is Wish.OnProductChanged -> onProductChanged(intent.productId, intent.amount, intent.measure)
            is Wish.OnProductClicked -> addProductToCart(intent.productId)
            is Wish.OnProductSwipedToDelete -> dispatchProductChange(intent.productId, intent.amount, intent.measure)
            is Wish.OnPromoChanged -> applyPromo(intent.promo)
            Wish.Submit -> onApplyPromoClicked()
            Wish.Hide -> removePromo()
            Wish.Clear -> checkout()
            Wish.Back -> sendEffect(Label.Open)
            Wish.Load -> dispatchCheckout()
            Wish.Select -> refreshCart()
            is Wish.AttemptProductChange -> scheduleOrRun(
                productId = intent.productId,
                amount = intent.amount,
                measure = intent.measure,
                delayed = intent.flag,
            )
            Wish.Apply -> fetchCart()
            Wish.Start -> {sendEffect(Label.Refresh)}
            else -> Unit
        }
    }

    override suspend fun handleAction(action: Act, getState: () -> State) {
        when (action) {
            Act.Shown -> loadCart()
            Act.Hidden -> reload()
        }
    }

    override suspend fun processError(error: Throwable) {
        // Hides the loader first, whatever the error type. Daily-limit errors then get their own
        // message label.
        dispatchEvent(Event.Loader(false))
        when(error) {
            is ProductDailyLimitException -> sendEffect(Label.ShowLimitAddedMessage(error.message))
            else -> sendEffect(Label.ProcessError(error))
        }
    }

    /**
     * Inner, so it reads the executor's deadline. Call setProduct before run, or the lateinit
     * fields throw.
     */
    inner class CartRunnable : Runnable {

        lateinit var productId: String
        private var amount = 0.0
        lateinit var measure: MeasureType

        fun setProduct(productId: String, amount: Double, measureType: MeasureType) {
            this.productId = productId
            this.amount = amount
            this.measure = measureType
        }

        override fun run() {
            val currentTime = System.currentTimeMillis()
            val INTERVAL = 50L
            // With deadline 1000, it fires only once the time passes 950. Earlier runs do nothing.
            if (currentTime > deadline - INTERVAL) {
                notifyProductChanged(productId = productId, amount = amount, measure = measure)
                setCartInitialized(false)
            }
        }
    }

}
