package app.cart.executors

import app.mvi.exec.SuspendDelegationExecutor
import basket.CartBannerState
import result.Result
import result.fold
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.cart.Cart
import kotlin.coroutines.cancellation.CancellationException

// Part of the CartExecutor class: cart refresh, order sending
// and the cart banner state resolution.
class CartExecutor(private val factory: CartExecutorsFactory) : SuspendDelegationExecutor() {

    private suspend fun refreshCart() {
        val clientId = state().basket.id
        send(CartStore.Effect.PickupShopEdit(clientId))
    }

    private fun resolveScreenState(state: CartStore.State, cart: Cart): CartBannerState {
        val isLoggedIn = factory.getIsLoggedInUseCase.invoke(Unit)
        return if (isLoggedIn) {
            // An editable cart yields NO_SHOPS before emptiness is ever checked.
            when (isCartEditable()) {
                true -> CartBannerState.NO_SHOPS
                false -> when {
                    // A null product list counts as empty here.
                    state.isEmptyState && cart.products.isNullOrEmpty() -> CartBannerState.EMPTY
                    state.isEmptyState && !cart.products.isNullOrEmpty() -> CartBannerState.HIDE
                    else -> CartBannerState.HIDE
                }
            }
        } else {
            // Logged-out users get UNAUTHORIZED regardless of cart contents or editability.
            CartBannerState.UNAUTHORIZED
        }
    }

    private suspend fun performCheckout() {
        sendOrder()
    }

    // Marks the order as being sent while the cart is pulled, then hands the result to its handlers.
    private suspend fun onSendOrder() {
        dispatch(CartStore.Message.SendStatus(true))
        dispatch(CartStore.Message.ShowLoader(true))
        // Any Throwable from pullCartDefaults other than cancellation becomes an error result, so a
        // failed pull reaches handleError instead of propagating out of this method.
        val result = try {
            val response = factory.cartInteractor.pullCartDefaults()
            Result.success(response)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            Result.error(error)
        }

        result.fold(
            { response -> handleCartUpdateResponse(response) },
            { error -> handleError(error) }
        )
        // Both flags are reset only after the chosen handler has returned, so the loader stays
        // visible while the response or error is processed.
        dispatch(CartStore.Message.SendStatus(false))
        dispatch(CartStore.Message.ShowLoader(false))
    }
}
