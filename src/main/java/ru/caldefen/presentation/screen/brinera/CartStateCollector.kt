/*
 * Terminal collector that hands each emitted CartState, in order, to the view model's
 * processCartState.
 */
package ru.caldefen.presentation.screen.brinera

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

internal class CartStateCollector(private val model: BrineRaViewModel) : FlowCollector<CartState> {
    override suspend fun emit(value: CartState) {
        model.processCartState(value)
    }
}
