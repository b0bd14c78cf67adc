package app.deliveryoptions

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore

/**
 * Selected additional params are a set, so adding a present value or removing an absent one leaves
 * the state unchanged.
 */
class DeliveryOptionsReducer :
    Reducer<DeliveryOptionsStore.State, DeliveryOptionsStore.Result> {

    /**
     * Every result returns a copy; the receiver state is never changed in place.
     */
    override fun DeliveryOptionsStore.State.reduce(
        result: DeliveryOptionsStore.Result
    ): DeliveryOptionsStore.State = when (result) {

        is DeliveryOptionsStore.Result.SetLoaderVisible ->
            copy(isLoading = result.isVisible)

        is DeliveryOptionsStore.Result.InitInfo ->
            copy(
                isLoading = false,
                isInitialized = true,
                packerParams = result.packerParams,
                selectedPackerParam = result.packerParams.firstOrNull()?.code ?: "",
                additionalParams = result.additionalParams,
                selectedAdditionalParams = emptySet(),
                additionalDeliveryParams = result.additionalDeliveryParams,
            )

        is DeliveryOptionsStore.Result.AddAdditionalParams ->
            copy(
                selectedAdditionalParams = this.selectedAdditionalParams + result.data
            )

        is DeliveryOptionsStore.Result.RemoveAdditionalParams ->
            copy(
                selectedAdditionalParams = this.selectedAdditionalParams - result.data
            )

        is DeliveryOptionsStore.Result.UpdateStockPackerParam ->
            copy(
                selectedPackerParam = result.stockPackerParam,
            )
    }
}
