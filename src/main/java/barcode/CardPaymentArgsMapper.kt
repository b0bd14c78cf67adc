package barcode

import app.model.order.ZalmeLiaOrderResponseModel
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

class CardPaymentArgsMapper {
    fun toPaymentArgs(
        cart: SydaDorModel,
        orderResponse: ZalmeLiaOrderResponseModel,
    ): BrireRenArgs {
        // The order id is read from the response's order, falling back to 0 when there is no
        // order.
        return BrireRenArgs(
            orderId = orderResponse.order?.orderId ?: 0L,
            totalCost = cart.totalCost
        )
    }
}
