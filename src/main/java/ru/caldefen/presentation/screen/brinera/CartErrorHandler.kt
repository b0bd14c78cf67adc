/*
 * Fits the action type of Flow.catch, passing each caught throwable to the view model's
 * reportError without emitting a replacement state.
 */
package ru.caldefen.presentation.screen.brinera

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

internal class CartErrorHandler(private val model: BrineRaViewModel) :
    suspend (FlowCollector<CartState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CartState>, it: Throwable) {
        model.reportError(it)
    }
}
