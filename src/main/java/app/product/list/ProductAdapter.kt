/*
 * Adapter that diffs submitted product lists off the main thread and renders each item through the
 * product delegate, forwarding both click callbacks.
 */
package app.product.list

import androidx.recyclerview.widget.DiffUtil
import app.dalritra.SpecialProductUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ProductAdapter(
    onProductClicked: (SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<SpecialProductUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
            productDelegate(onProductClicked, onBuyProductClicked),
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SpecialProductUiModel>() {
            // Favorite and price count toward identity, so a change in either is diffed as a
            // removal plus an insertion, not an update.
            override fun areItemsTheSame(oldItem: SpecialProductUiModel, newItem: SpecialProductUiModel) =
                    oldItem.id == newItem.id && oldItem.isFavorite == newItem.isFavorite && oldItem.price == newItem.price

            // With the identity fields already equal, only an inCart change makes this false and
            // rebinds the row in place.
            override fun areContentsTheSame(oldItem: SpecialProductUiModel, newItem: SpecialProductUiModel) =
                    oldItem.id == newItem.id && oldItem.isFavorite == newItem.isFavorite && oldItem.price == newItem.price &&
                            oldItem.inCart == newItem.inCart
        }
    }
}
