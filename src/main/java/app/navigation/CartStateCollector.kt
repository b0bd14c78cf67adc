/*
 * Collects cart states and forwards each one to the view model's processCartState, while
 * presenting itself as an adapted function reference. Both equality and hash code come from
 * getFunctionDelegate. Two such collectors therefore match when their bound references to
 * processCartState are equal.
 */
package app.navigation

import basket.CartState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

// 1. FlowCollector для CartState
class CartStateCollector(private val viewModel: SearchViewModel) : FlowCollector<CartState>, FunctionAdapter {
    override suspend fun emit(value: CartState) {
        processCartState2(value)
    }

    // Равенство определяется ссылкой на processCartState, как у адаптированной ссылки на функцию
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so a plain FlowCollector is never equal to this one.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return viewModel::processCartState
    }

    /**
     * This is the only path to processCartState.
     */
    suspend fun processCartState2(value: CartState) {
        viewModel.processCartState(value)
    }
}
