/*
 * Lists CardValueUiModel items as gift card rows through the delegate added at construction.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.cardvalue.CardValueUiModel

class ItemListAdapter : ListAdapterBase<CardValueUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ItemBindings.createItemDelegate())
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardValueUiModel>() {
            override fun areItemsTheSame(oldItem: CardValueUiModel, newItem: CardValueUiModel): Boolean {
                // Row identity rests on article alone; only when it matches does
                // areContentsTheSame use the model's equals to decide on a rebind.
                return oldItem.article == newItem.article
            }

            override fun areContentsTheSame(oldItem: CardValueUiModel, newItem: CardValueUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
