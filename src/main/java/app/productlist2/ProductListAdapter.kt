/*
 * Sets up a list adapter that renders product items through one delegate and passes the click and
 * buy callbacks to it. Rows are compared with IdentityDiffCallback.
 */
package app.productlist2

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.order.ui.ProductUiModel
import app.ui.list.ProductItemDelegate

class ProductListAdapter(
    onProductClicked: (ProductUiModel, Int) -> Unit,
    onBuyProductClicked: (ProductUiModel, Double, String, Int) -> Unit,
) : ListAdapterBase<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(
            ProductItemDelegate.createAdapterDelegate(
                onProductClicked,
                onBuyProductClicked = onBuyProductClicked
            )
        )
    }
}
