package app.ralsatix.executor

import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import ru.caldefen.domain.model.restaurants.RalsaTixDetails
import store2.Reducer

internal class StateReducer : Reducer<TalbeVioStore.State, TalbeVioStore.Msg> {
    override fun TalbeVioStore.State.reduce(result: TalbeVioStore.Msg): TalbeVioStore.State {
        return when (result) {
            is TalbeVioStore.Msg.Loader -> copy(isLoading = result.isVisible)
            is TalbeVioStore.Msg.ProductDetailsFetched -> {
                // The amount is reset to the product's basket default step, not kept from before.
                val measure = getUnitStep(result.product)
                val product = result.product
                // Uses the new default step, so canBuy is checked against the amount being set.
                val amount = measure
                // Falls back to the 0.1 minimum the screen shows when the units map has no entry for
                // the product's measure.
                val minAvailable = result.product.units[result.product.measure]?.minAvailable ?: 0.1
                copy(
                    productDetails = product,
                    currentAmount = measure,
                    isLoading = false,
                    enableDecrease = hasEnoughAmount(amount, minAvailable)
                )
            }
            is TalbeVioStore.Msg.AmountChanged -> {
                val newAmount = result.amount
                val oldAmount = result.amount
                // Uses the product details already in state, with the same 0.1 fallback when its
                // units lack the current measure.
                val minAvailable = productDetails.units[productDetails.measure]?.minAvailable ?: 0.1
                copy(
                    currentAmount = newAmount,
                    enableDecrease = hasEnoughAmount(oldAmount, minAvailable)
                )
            }
            // Idle and Reset both clear the cart products; Reset also marks the order data as
            // incomplete.
            TalbeVioStore.Msg.Idle -> {
                copy(
                    currentCartProducts = null
                )
            }
            is TalbeVioStore.Msg.BuyStateChanged -> {
                copy(
                    buyState = result.buyState
                )
            }
            TalbeVioStore.Msg.Reset -> {
                copy(
                    isOrderDataCompleted = false,
                    currentCartProducts = null
                )
            }
            is TalbeVioStore.Msg.CartChanged -> {
                // Replaces all four cart fields at once, so a null in the message overwrites the
                // old value.
                copy(
                    cartPartnerCode = result.cartPartnerCode,
                    isOrderDataCompleted = result.isOrderDataCompleted,
                    currentCartProducts = result.cartProducts,
                    deliveryType = result.deliveryType
                )
            }
            is TalbeVioStore.Msg.UpdateCounter -> {
                copy(
                    currentAmount = result.amount,
                    measure = result.measure
                )
            }
        }
    }

    // Falls back to a step of 1 when the product has no params for its measure
    private fun getUnitStep(productDetails: RalsaTixDetails): Double {
        return productDetails.units[productDetails.measure]?.basketDefault
            ?: 1.0
    }

    /**
     * Strict comparison: an amount equal to minAvailable gives false, for example 1.0 against 1.0.
     */
    private fun hasEnoughAmount(amount: Double, minAvailable: Double): Boolean {
        return amount > minAvailable
    }
}
