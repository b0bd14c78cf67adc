/*
 * Holds everything the purchase list details screen renders: title, totals, products and
 * visibility flags.
 */
package app.purchases.detail

import app.purchase.ProductListItem

data class PurchaseListDetailsModel(
    val listName: String,
    val sum: Double,
    val count: Int,
    val products: List<ProductListItem>,
    val emptyViewVisible: Boolean,
    val isShareListFeatureEnabled: Boolean,
    val isLoading: Boolean
)
