package app.fenlelin

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.State
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Update

class FenleLinReducer :
    Reducer<State, Update> {

    /**
     * Each update changes only its own field; every other field carries over unchanged.
     */
    override fun State.reduce(result: Update): State {
        return when (result) {

            is Update.LoaderVisibility -> copy(
                isLoading = result.isVisible
            )

            is Update.ProductInfoUpdated -> copy(
                product = result.productModel
            )

            is Update.ProductDeletionFailed -> copy(
                warningMessage = result.warningMessage
            )
        }
    }
}
