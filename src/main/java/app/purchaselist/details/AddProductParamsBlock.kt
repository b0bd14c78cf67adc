/*
 * Gathers the login state, the cached cart and its order-data check before any branch, so all
 * three lookups run even when an early exit follows. The first failing condition publishes a
 * navigation or dialog label and stops. If every check passes, the product goes straight into the
 * cart. Otherwise the params are kept through a dispatched message, and the user is sent to pick a
 * shipment method.
 */
package app.purchaselist.details

import cart.CartValidationUseCase
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Label
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore.Message
import ru.caldefen.presentation.model.AddProductParams

/**
 * Код корутины tryAddProductToCart: проверяет авторизацию, доступность товара, корзину
 * и способ доставки перед добавлением товара
 */
class AddProductParamsBlock(
    private val factory: PurchasesListDetailsExecutorsFactory,
    private val executor: PurchaseListDetailsExecutor,
    private val params: AddProductParams,
    private val shouldReplaceCart: Boolean
) {

    suspend fun run() {
        val isLoggedIn = factory.isLoggedInUseCase.execute(Unit)
        val cachedCart = factory.getCachedCartUseCase(Unit)
        // True when checkOrderDataUseCase rejects the cached cart.
        val needToChangeDeliveryMethod = !factory.checkOrderDataUseCase(
            CartValidationUseCase.Params(cachedCart)
        )

        if (!isLoggedIn) {
            executor.publish(Label.NavigateToHome)
            return
        }

        if (!params.isProductAvailable) {
            executor.publish(Label.NavigateToCatalog)
            return
        }

        // This is checked before delivery, so a replaceable partner cart shows the dialog even
        // when delivery is valid. A null partnerCode is sent as an empty string.
        if (cachedCart.hasPartnerAndBasket() && shouldReplaceCart) {
            executor.publish(Label.ShowCleanupCartDialog(params, cachedCart.partnerCode.orEmpty()))
            return
        }

        if (!needToChangeDeliveryMethod) {
            executor.addProductToCart(params.productId, params.quantity, params.measure)
            return
        }

        val cachedCity = factory.getChosenCityUseCase(Unit)
        // Dispatching first stores the deferred params before the navigation label is published. A
        // null city sends a null id.
        executor.dispatch(Message.ChangeDeferredAddProductParams(params))
        executor.publish(Label.NavigateToSelectShipmentMethod(cachedCity?.id))
    }
}
