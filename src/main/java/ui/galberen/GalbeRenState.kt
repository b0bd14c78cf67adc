package ui.galberen

import app.order.ui.ProductListItem

/**
 * Every state, including Empty and Loading, is itself a ProductListItem.
 */
sealed class GalbeRenState: ProductListItem {
    data class FilledList(val galbeRenList: List<GalbeRenUiModel>) :
        GalbeRenState()
    data class FilledSingle(val galbeRen: GalbeRenUiModel) :
        GalbeRenState()
    /**
     * Empty and Loading carry no data, so each is one shared instance.
     */
    object Empty : GalbeRenState()
    object Loading : GalbeRenState()

    companion object {
        // The one list item id every combo state shares.
        val ID: Long
            get() = 1877733295L

        // Ids of the list rows that carry a combo state; dividers skip them.
        fun emptyIds(): List<Long> = listOf(ID)
    }
}
