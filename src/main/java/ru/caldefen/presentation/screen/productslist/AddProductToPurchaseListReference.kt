/*
 * Adapts the fragment's purchase-list handler to a three-argument function type so it can be
 * passed around as a plain callback.
 */
package ru.caldefen.presentation.screen.productslist

internal class AddProductToPurchaseListReference(
        private val fragment: ProductListFragment
) : (
        productId: String,
        unitValue: Double,
        measureValue: String
) -> Unit {

    override fun invoke(
            productId: String,
            unitValue: Double,
            measureValue: String
    ) {
        // The arguments pass through unchanged and in the same order.
        fragment.onAddProductToPurchaseListClicked(productId, unitValue, measureValue)
    }
}
