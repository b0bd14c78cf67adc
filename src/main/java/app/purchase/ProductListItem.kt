package app.purchase

import app.shoppinglist.ItemStatus

/**
 * Rows of a purchase list's details: a hint, section titles, products and a section's empty message.
 */
sealed class ProductListItem {
    data class HintItem(val hintRes: Int) : ProductListItem()

    data class SectionTitle(
        val titleRes: Int,
        val mode: ItemStatus,
        val isEmptySection: Boolean,
    ) : ProductListItem()

    data class ProductItem(
        val product: PurchaseProductUiModel,
        val mode: ItemStatus,
    ) : ProductListItem()

    data class EmptyListMessageItem(val messageRes: Int) : ProductListItem()
}
