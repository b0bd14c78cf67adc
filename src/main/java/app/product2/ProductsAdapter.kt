/*
 * Adapter for lists of recommendation products. It diffs each submitted list through
 * AsyncListDiffer and sends every row to the product delegate with the caller's click callbacks.
 */
package app.product2

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import recommendations.RecommendationProduct

class ProductsAdapter(
    onProductClicked: (product: RecommendationProduct) -> Unit,
    onBuyProductClicked: (product: RecommendationProduct) -> Unit
) : AsyncListDifferDelegationAdapter<RecommendationProduct>(
    productDiffCallback
) {
    init {
        // The delegate is registered in init, so it is in place before any list is submitted.
        delegatesManager.addDelegate(
            createProductDelegate(onProductClicked, onBuyProductClicked)
        )
    }

    companion object {
        private val productDiffCallback =
            object : DiffUtil.ItemCallback<RecommendationProduct>() {
                // Rows count as the same product when their ids match, even if other fields
                // changed.
                override fun areItemsTheSame(
                    oldItem: RecommendationProduct,
                    newItem: RecommendationProduct
                ): Boolean = oldItem.id == newItem.id

                // Contents are compared with equals, so a changed product with an unchanged id is
                // rebound in place.
                override fun areContentsTheSame(
                    oldItem: RecommendationProduct,
                    newItem: RecommendationProduct
                ): Boolean = oldItem == newItem
            }
    }
}
