/*
 * Turns each Update into a new State by copying the current one with a single field changed: the
 * loading flag, the product model or the warning message.
 */
package app.fenlelin

import store2.Reducer
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.State
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Update

class FenleLinReducer :
    Reducer<State, Update> {

    /**
     * The when is an expression with no else branch, so it must cover every Update subtype; each
     * branch leaves all other State fields unchanged.
     */
    override fun State.reduce(result: Update): State {
        return when (result) {

            is Update.Loader -> copy(
                isLoading = result.isVisible
            )

            is Update.InfoUpdated -> copy(
                product = result.productModel
            )

            is Update.ProductDeletionError -> copy(
                warningMessage = result.warningMessage
            )
        }
    }
}
