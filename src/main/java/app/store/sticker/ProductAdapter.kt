/*
 * Lists recommendation products with one delegate. When only a product's favorite-related fields
 * change, the differ sends a partial update instead of a full rebind.
 */
package app.store.sticker

import androidx.recyclerview.widget.DiffUtil
import app.product.list.ListItemKind
import recommendations.RecommendationUiModel as RecommendationProduct
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class ProductAdapter(
    onProductClicked: (RecommendationProduct) -> Unit,
    onProductFavoriteClicked: (RecommendationProduct) -> Unit
) : AsyncListDifferDelegationAdapter<RecommendationProduct>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
            productDelegate(onProductClicked, onProductFavoriteClicked)
        )
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendationProduct>() {

            override fun getChangePayload(
                oldItem: RecommendationProduct,
                newItem: RecommendationProduct
            ): Any? {
                // Copies the old item with the new favorite fields. If the result still differs
                // from the new item, something else changed too, and null forces a full rebind.
                // For example, a flipped favorite flag together with any other changed field takes
                // this path.
                if (oldItem.copy(
                        isFavorite = newItem.isFavorite,
                        favoriteEnabledState = newItem.favoriteEnabledState
                    ) != newItem
                ) {
                    return null
                }
                val payload = mutableListOf<Any>()
                if (oldItem.isFavorite != newItem.isFavorite) {
                    // ListItemKind values serve as markers here: Product2 for the favorite flag,
                    // Divider for the enabled state, and both when both change.
                    payload.add(ListItemKind.Product2)
                }

                if (oldItem.favoriteEnabledState != newItem.favoriteEnabledState) {
                    payload.add(ListItemKind.Divider)
                }

                return if (payload.isEmpty()) null else payload
            }

            // Matching by id lets a product whose fields changed be updated in place rather than
            // removed and reinserted.
            override fun areItemsTheSame(
                oldItem: RecommendationProduct,
                newItem: RecommendationProduct
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RecommendationProduct,
                newItem: RecommendationProduct
            ): Boolean = oldItem == newItem
        }
    }
}
