/*
 * Shows review answers through two delegates. The first comes from createAnswerDelegate, wired to
 * the show and animation listeners. The second is a loading row bound to LoadingItemBinding. Model
 * items are diffed by itemId, and all other items by reference.
 */
package ui.rating

import bindingdelegates.BindingAdapterDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingItemBinding
import app.review.model.ReviewListItem
import app.review.model.ReviewItemUiModel
import app.ui.list2.InflaterFromParent
import app.ui.list2.BindingInflater as LoadingItemInflater
import app.adapter.ListAdapterBase

class RatingAnswersAdapter(
    onShowAnswerListener: (String?) -> Unit,
    onAnimatedListener: (String?) -> Unit,
) : ListAdapterBase<ReviewListItem>(ITEM_CALLBACK) {

    init {
        delegatesManager.addDelegate(createAnswerDelegate(onShowAnswerListener, onAnimatedListener))
            .addDelegate(BindingAdapterDelegate<ReviewListItem, ReviewListItem, LoadingItemBinding>(
                createBinding = LoadingItemInflater,
                onSpecificBind = { item, _, _ ->
                    item == null || item is ReviewListItem
                },
                initializer = {},
                layoutInflaterFactory = { InflaterFromParent.invoke(it) }
            ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is marked non-recyclable, so its view is not put back into the recycled pool
        // for reuse.
        holder.setIsRecyclable(false)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ReviewListItem>() {
            override fun areItemsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem): Boolean {
                return if (oldItem is ReviewItemUiModel && newItem is ReviewItemUiModel) {
                    oldItem.itemId == newItem.itemId
                } else {
                    // Other item types match only when they are the same instance, so a rebuilt
                    // instance counts as removed and re-added.
                    oldItem === newItem
                }
            }

            override fun areContentsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem): Boolean {
                // Content equality relies on the items' own equals.
                return oldItem == newItem
            }
        }
    }
}
