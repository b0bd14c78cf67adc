/*
 * Handles quantity changes for cart products. Each change cancels the previous update job and
 * wraps the new work in ProductUpdateStarted and ProductUpdateFinished messages. The work either
 * clears the cart or publishes a ProductChanged effect and updates the product through the
 * interactor. After an update it loads the cart's address and passes both to handleData, sending
 * any failure to handleError.
 */
package app.cart.executors

import app.cart.interactor.CartInteractor
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.utils.MeasureFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart

internal class CartExecutor(
    private val first: CartInteractor,
    private val secondLast: GetAddressUseCase,
    private val sixth: SubscribeToLoggedInUseCase,
    private val seventh: MeasureTypeUtils,
) : SuspendDelegationExecutor<CartStore.Wish, CartStore.Wish, CartStore.State, CartStore.Message, CartStore.Effect>() {

    private var pendingProductChange: Runnable? = null
    private var lastProductChangeTime: Long = 0
    private var productChangeJob: Job? = null
    private var loadJob: Job? = null

    private fun onProductChanged(productId: String, quantity: Double, measureType: MeasureType) {
        // The cart is read from state before launching, so the job works on the cart as it was
        // when the change arrived.
        val cart = getState().cart
        // Cancelling first keeps only the most recent change running.
        productChangeJob?.cancel()
        productChangeJob = scope.launch {
            dispatch(CartStore.Message.ProductUpdateStarted)
            // Setting the only product left to zero clears the whole cart.
            if (isQuantityAllowed(cart, quantity)) {
                clearCart()
            } else {
                publish(CartStore.Effect.ProductChanged(productId, quantity, measureType))
                updateProductInCart(cart, productId, quantity, measureType)
            }
            dispatch(CartStore.Message.ProductUpdateFinished)
        }
    }

    private fun changeProduct(productId: String, quantity: Double, measureType: MeasureType) {
        attemptSwipeToDelete(productId, quantity, measureType)
    }

    private suspend fun updateProductInCart(cart: Cart, productId: String, quantity: Double, measureType: MeasureType) =
        runCatching {
            val measureTypeStr = MeasureFormatter.getMeasureTitle(
                seventh,
                measureType
            )

            val updatedCart = first
                .updateCartProduct(
                    cart = cart,
                    productId = productId,
                    quantity = quantity,
                    measureType = measureTypeStr
                )
            // The address is looked up by the updated cart's addressId, so it matches the cart
            // returned by the interactor.
            val address = secondLast(AddressRequest.ById(updatedCart.addressId))
            ChangeBasketData(updatedCart, address)
        }.fold(
            onSuccess = { data -> handleData(data) },
            onFailure = { error -> handleError(error) }
        )

    private suspend fun handleAddressState(state: CartState, address: AddressModel) {
        // States other than Success and Error are ignored.
        when (state) {
            is CartState.Success -> applyCartData(ChangeBasketData(state.cart, address))
            is CartState.Error -> onCartStateError()
            else -> {}
        }
    }

    private fun subscribeToLoggedIn(): Flow<Boolean> = sixth(Unit)

    companion object {
        private fun isQuantityAllowed(cart: Cart, quantity: Double): Boolean {
            // A null product list counts as zero products. For example, one product with quantity
            // 0.0 gives true, two products with 0.0 give false, and one product with 1.0 gives
            // false.
            val isLastProduct = (cart.products?.size ?: 0) <= 1
            return quantity == 0.0 && isLastProduct
        }
    }
}
