package brarotix

import fe.Mapper

import ralbera.BraroTixModel

import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel

class BraroTixStateMapper :
    Mapper<BraroTixStore.State, BraroTixModel> {

    /**
     * Leaves the contains flag at its default, because this screen shows lists without reference
     * to any product.
     */
    private fun toPurchaseListUiModel(purchaseList: PurchaseList) = PurchaseListUiModel(
        id = purchaseList.id,
        name = purchaseList.name,
        productCount = purchaseList.products.size
    )

    /**
     * Keeps the order of state.braroTix, and the empty-view flag is taken from the state as
     * is rather than derived from an empty items list.
     */
    private fun mapState(state: BraroTixStore.State): BraroTixModel {
        return BraroTixModel(
            braroTix = state.braroTix.map { toPurchaseListUiModel(it) },
            emptyViewVisible = state.isEmptyViewVisible
        )
    }

    override fun invoke(state: BraroTixStore.State): BraroTixModel = mapState(state)
}
