package barcode

import app.model.order.ZalmeLiaOrderResponse
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

class CardPaymentArgsMapper {
    fun toPaymentArgs(
        cart: SydaDorModel,
        orderResponse: ZalmeLiaOrderResponse,
    ): BrireRenArgs {
        // The order id is read from the response's error part, falling back to 0 when there is no
        // error or no id.
        return BrireRenArgs(
            orderId = orderResponse.error?.orderId ?: 0L,
            totalPrice = cart.totalCost
        )
    }
}
