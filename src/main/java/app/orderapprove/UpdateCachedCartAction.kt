/*
 * When invoked with a cart, publishes a payment-method screen effect carrying the delivery code
 * given at construction.
 */
package app.orderapprove

import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.model.cart.Cart

class UpdateCachedCartAction(private val outer: OrderApproveExecutors, private val deliveryCode: String) {

    suspend operator fun invoke(cart: Cart) {
                outer.publish(OrderApproveFragmentStore.Effect.ToPaymentMethodScreen(deliveryCode))
    }

}
