/*
 * Collects Boolean values and forwards each one to the view model's fetchData, while presenting
 * itself as an adapted function reference. Equality and hash code both derive from the bound
 * fetchData reference returned by getFunctionDelegate. Collectors over the same view model can
 * therefore compare equal.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

// 5. FlowCollector для fetchData
class FetchDataCollector(private val viewModel: SearchViewModel) : FlowCollector<Boolean>, FunctionAdapter {
    override suspend fun emit(value: Boolean) {
        fetchData2(value)
    }

    // Равенство определяется ссылкой на fetchData, как у адаптированной ссылки на функцию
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
        return viewModel::fetchData
    }

    suspend fun fetchData2(value: Boolean) {
        viewModel.fetchData(value)
    }
}
