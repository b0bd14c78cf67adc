package app.table.banner

import app.navigation.api.NavigationTarget

data class TableBrineRaUiModel(
    override val itemId: String = "",
    val spanCount: Int,
    val items: List<ItemTableBrineRaUiModel>
) : NavigationTarget {
    /**
     * The empty companion object gives extension functions a place to attach, as in
     * TableBrineRaUiModel.someFactory().
     */
    companion object
}
