/*
 * Reports a cart as empty only when all three reference lists in Params are empty; one entry in
 * any list makes the result false.
 */
package app.cart3

import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.cart.Reference

class CartEmptyUseCase : SyncUseCase<CartEmptyUseCase.Params, Boolean>() {
    data class Params(val forStockPacker: List<Reference>, val additional: List<Reference>, val addParamsDelivery: List<Reference>)

    override fun run(parameters: Params): Boolean {
        return with(parameters) {
            forStockPacker.isEmpty() && additional.isEmpty() && addParamsDelivery.isEmpty()
        }
    }
}
