/*
 * Turns each delivery-options intent into a new State through copy, so any field an intent does
 * not name keeps its previous value. It covers the loader flag, the first load of parameter lists,
 * adding and removing additional parameters, and choosing the packer parameter.
 */
package app.deliveryoptions

import store2.Reducer
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore

class DeliveryOptionsReducer :
    Reducer<DeliveryOptionsStore.State, DeliveryOptionsStore.Intent2> {

    /**
     * InitInfo clears the loader, marks the data as initialized and drops any earlier additional
     * selection. The packer selection falls back to the first packer's code when the list has one.
     * Add and Remove use set plus and minus, so adding an item already present or removing one
     * that is absent leaves the selection unchanged.
     */
    override fun DeliveryOptionsStore.State.reduce(
        msg: DeliveryOptionsStore.Intent2
    ): DeliveryOptionsStore.State = when (msg) {

        is DeliveryOptionsStore.Intent2.Loader ->
            copy(isLoading = msg.isVisible)

        is DeliveryOptionsStore.Intent2.InitInfo ->
            copy(
                isLoading = false,
                isDataInitialized = true,
                packerParams = msg.packerParams,
                selectedPackerParam = msg.packerParams.firstOrNull()?.code ?: "",
                additionalParams = msg.additionalParams,
                selectedAdditionalParams = emptySet(),
                additionalDeliveryParams = msg.additionalDeliveryParams,
            )

        is DeliveryOptionsStore.Intent2.AddAdditionalParams ->
            copy(
                selectedAdditionalParams = this.selectedAdditionalParams + msg.data
            )

        is DeliveryOptionsStore.Intent2.RemoveAdditionalParams ->
            copy(
                selectedAdditionalParams = this.selectedAdditionalParams - msg.data
            )

        is DeliveryOptionsStore.Intent2.UpdateStockPackerParam ->
            copy(
                selectedPackerParam = msg.stockPackerParam,
            )
    }
}
