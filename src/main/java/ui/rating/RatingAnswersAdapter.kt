package ui.rating

import bindingdelegates.BindingAdapterDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadingItemBinding
import app.review.model.ReviewItem2
import app.review.model.ReviewItemUiModel
import app.ui.list2.InflaterFromParent
import app.ui.list2.BindingInflater as LoadingItemInflater
import app.adapter.ListAdapterBase

class RatingAnswersAdapter(
    onShowAnswerListener: (String?) -> Unit,
    onAnimatedListener: (String?) -> Unit,
) : ListAdapterBase<ReviewItem2>(ITEM_CALLBACK) {

    init {
        delegatesManager.addDelegate(createAnswerDelegate(onShowAnswerListener, onAnimatedListener))
            .addDelegate(BindingAdapterDelegate<ReviewItem2, ReviewItem2, LoadingItemBinding>(
                createBinding = LoadingItemInflater,
                onSpecificBind = { item, _, _ ->
                    item == null || item is ReviewItem2
                },
                initializer = {},
                layoutInflaterFactory = { InflaterFromParent.invoke(it) }
            ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Bypasses the base binding path for every holder, passing false.
        holder.setIsRecyclable(false)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ReviewItem2>() {
            override fun areItemsTheSame(oldItem: ReviewItem2, newItem: ReviewItem2): Boolean {
                // Ui models compare by itemId so an edited review keeps its row; any other item is
                // the same only if it is the same instance.
                return if (oldItem is ReviewItemUiModel && newItem is ReviewItemUiModel) {
                    oldItem.itemId == newItem.itemId
                } else {
                    oldItem === newItem
                }
            }

            override fun areContentsTheSame(oldItem: ReviewItem2, newItem: ReviewItem2): Boolean {
                // Content equality decides whether a matched row is rebound.
                return oldItem == newItem
            }
        }
    }
}
