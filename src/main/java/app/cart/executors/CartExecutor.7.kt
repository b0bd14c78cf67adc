/*
 * Loads the cart depending on login and editability, applies promo codes, and either applies
 * product amount changes at once or stores them as a pending task. fetchData dispatches loader and
 * warning-banner events before pulling the cart. onApplyPromoClicked checks the minimum amount,
 * then collects the save-promo flow, with one collector for responses and one for errors.
 */
package app.cart.executors

import app.mvi.exec.SuspendDelegationExecutor
import app.product.state.MeasureType
import basket.CartBannerState
import basket.PromoCodeState
import fi.FlowCollector
import fi.collect
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.Promocode

// Used here, declared in other parts:
//   fun isCartEditable(): Boolean
//   suspend fun pullCart()
//   fun isAboveMinimumAmount(cart: Cart): Boolean
//   suspend fun updateLoggedIn(isLoggedIn: Boolean)  (has a default value)
//   fun attemptProductChange(productId: String, amount: Double, measure: MeasureType)
//   fun changeProductNow(productId: String, amount: Double, measure: MeasureType)
//   suspend fun dispatch(event: CartStore.Event)
class CartExecutor(
    private val factory: CartExecutorsFactory
) : SuspendDelegationExecutor<Intent, Action, State, Message, Label>() {

    private val actionRunner = CartRunnable()
    private var pendingTask: Runnable? = null
    private var busy = false
    private suspend fun refreshIfNeeded() {
        // updateLoggedIn runs with its default argument only when the use case reports a changed
        // cart compound.
        if (factory.checkCartCompoundChangedUseCase.execute(Unit)) {
            updateLoggedIn()
        }
    }
    private fun isPromocodeValid(promo: Promocode?): Boolean {
        // status is compared with true, so a null status counts as invalid just like false.
        return promo != null && promo.status == true
    }
    private fun calculateFinalPrice(cartData: Cart): Double {
        // Missing sums count as zero. For example, basket 1000, discount 150 and promo discount 50
        // give 800.
        val base = cartData.sum?.basket ?: 0.0
        val discount = cartData.sum?.discount ?: 0.0
        val promoDiscount = cartData.promocode?.discount ?: 0.0
        return base - discount - promoDiscount
    }
    // When delayed, the change is kept as a pending task instead of being applied at once.
    private fun scheduleOrRun(productId: String, amount: Double, measure: MeasureType, delayed: Boolean) {
        if (delayed) {
            // A later delayed call overwrites a pending task that was stored earlier.
            pendingTask = Runnable { attemptProductChange(productId, amount, measure) }
        } else {
            changeProductNow(productId, amount, measure)
        }
    }
    private suspend fun fetchData(isLoggedIn: Boolean) {
        // The login check comes first, so a logged-out user gets UNAUTHORIZED whatever the cart's
        // editability.
        if (!isLoggedIn) {
            dispatch(CartStore.Event.WarningStateChanged(CartBannerState.UNAUTHORIZED))
            dispatch(CartStore.Event.Loader(false))
            return
        }
        if (isCartEditable()) {
            dispatch(CartStore.Event.WarningStateChanged(CartBannerState.NO_SHOPS))
            dispatch(CartStore.Event.Loader(false))
            return
        }
        // The loader is switched on only on this path, right before the cart is pulled.
        dispatch(CartStore.Event.Loader(true))
        pullCart()
    }
    private suspend fun onApplyPromoClicked() {
        val cart = stateProvider().cart
        val promo = stateProvider().promoCode
        // Below the minimum amount, no promo request is sent at all.
        if (!isAboveMinimumAmount(cart)) {
            dispatch(CartStore.Event.PromoStateChanged(PromoCodeState.NOT_APPLIED))
            return
        }
        factory.savePromoUseCase.execute(SavePromoParams(promo))
            .collect(object : FlowCollector<PromoResponse> {
                override suspend fun emit(value: PromoResponse) {
                    // A null or false status leaves state untouched.
                    if (value.status == true) {
                        updateLoggedIn(false)
                    }
                }
            }, object : FlowCollector<ApiError> {
                override suspend fun emit(value: ApiError) {
                    // Every error from saving the promo shows the NO_PRODUCTS banner.
                    dispatch(CartStore.Event.WarningStateChanged(CartBannerState.NO_PRODUCTS))
                }
            })
    }
}
