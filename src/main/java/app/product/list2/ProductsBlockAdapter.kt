/*
 * Adapter whose AsyncListDiffer compares Identifiable lists with IdentityDiffCallback off the main
 * thread and renders product cards through the product delegate.
 */
package app.product.list2

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ui.block.ProductBlockUiModel

class ProductsBlockAdapter(
    onProductClicked: (ProductBlockUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {
    init {
        delegatesManager
            .addDelegate(createProductDelegate(onProductClicked))
    }
}
