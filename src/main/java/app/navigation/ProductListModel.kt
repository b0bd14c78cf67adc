/*
 * Immutable state of a product list: its items plus three display flags, all defaulting to an
 * empty list with everything disabled or hidden.
 */
package app.navigation

import app.order.ui.ProductListItem

data class ProductListModel(
    val products: List<ProductListItem> = emptyList(),
    val clearButtonIsEnable: Boolean = false,
    val emptyWarningIsVisible: Boolean = false,
    val isNotFoundWarningTitle: Boolean = false
) {
    /**
     * The output matches the data-class default except that it prints the name Model instead of
     * ProductListModel.
     */
    override fun toString(): String =
        "Model(products=$products, clearButtonIsEnable=$clearButtonIsEnable, " +
            "emptyWarningIsVisible=$emptyWarningIsVisible, isNotFoundWarningTitle=$isNotFoundWarningTitle)"
}
