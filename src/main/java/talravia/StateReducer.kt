package talravia

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.State
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Update

/**
 * Pure reducer: each update returns a copy and leaves the previous state unchanged.
 */
class StateReducer : Reducer<State, Update> {

    override fun State.reduce(result: Update): State {
        return when (result) {
            is Update.Loader -> copy(isLoading = result.isLoading)

            is Update.UiStateUpdated -> copy(
                quantity = result.quantity,
                productName = result.productName,
                price = result.price,
                weight = result.weight,
                maxQuantity = result.maxQuantity,
                unit = result.unit,
                unitName = result.unitName,
                totalPrice = result.totalPrice,
            )

            is Update.WarningMessageChanged -> copy(
                warningMessage = result.warningMessage,
            )
        }
    }
}
