/*
 * Runs cart actions for the cart store. Swipe-to-delete runs in a coroutine tracked by job and
 * stamps deadline. Other actions emit a shipment-edit effect, load the cart together with its
 * address, or clear the cart between loader events.
 */
package app.cart.executors

import app.address3.GetAddressUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.product.state.MeasureType
import app.promotion3.OrderType
import basket.ChangeBasketData
import cart.ClearCartParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.cart.store.CartStore

class CartExecutor(
) : SuspendDelegationExecutor() {

    private var pendingTask: Runnable? = null

    /**
     * Set to System.currentTimeMillis() each time a swipe-delete coroutine starts.
     */
    private var deadline = 0L

    private var job: Job? = null

    private fun attemptSwipeToDelete(productId: String, amount: Double, measureType: MeasureType?) {
        // Cancels a still-running delete, so only the most recent swipe finishes.
        if (job?.isActive == true) job?.cancel()
        job = CoroutineScope(coroutineDispatcher).launch {
            deadline = System.currentTimeMillis()
            updater.dropWithProductData(productId, amount, measureType ?: MeasureType.UNDEFINED)
            cartInitialized = true
            handler.post(updater)
        }
    }

    private suspend fun applyDiscount() {
        val cart = stateAccessor().cart
        // The partner flag chooses the order type: true gives PARTNER_ORDER, false gives
        // BASIC_ORDER.
        val orderType = if (stateAccessor().isPartner) OrderType.PARTNER_ORDER else OrderType.BASIC_ORDER

        reportSideEffect(
            CartStore.Effect.ShipmentEdit(
                status = cart.cityId,
                detailState = cart.shopId,
                compactMode = cart.partnerCode,
                direction = orderType,
            )
        )
    }

    private suspend fun getCartAndAddress(): ChangeBasketData {
        // The cart is fetched first because its addressId drives the address lookup.
        val cart = cartInteractor.getCartData()
        return ChangeBasketData(
            cart = cart,
            address = getAddressUseCase.execute(
                GetAddressUseCase.Params(
                    addressId = cart.addressId
                )
            )
        )
    }

    private suspend fun clearCart2() {
        val cart = stateAccessor().cart
        // The loader is turned on before clearing and off only after the result has been
        // collected.
        dispatchEvent(CartStore.Event.Loader(true))
        clearCartUseCase.execute(ClearCartParams(partnerCode = cart.partnerCode))
            .collectResult(ClearCartSuccess(this), ClearCartFailure(this))
        dispatchEvent(CartStore.Event.Loader(false))
    }

    private companion object {
        private fun CartExecutor.attemptProductChange(
            productId: String,
            amount: Double,
            measureType: MeasureType?,
        ) {
            // The launched Job is not stored, so cancelling job in attemptSwipeToDelete does not
            // stop it.
            scope.launch {
                notifyCartUpdate(productId, amount, measureType)
            }
        }
    }
}
