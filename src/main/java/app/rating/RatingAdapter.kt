/*
 * Shows a list of BaseItemUiModel rows by registering four adapter delegates, passing each
 * user-input callback to the delegate that takes it. AsyncListDifferDelegationAdapter diffs each
 * submitted list against the previous one with DIFF_CALLBACK.
 */
package app.rating

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.DiffUtil
import ui.items.BaseItemUiModel

class RatingAdapter(
    ratingChangeCallback: (Int) -> Unit,
    reasonChangeCallback: (Pair<String, Boolean>) -> Unit,
    commentChangeCallback: (String) -> Unit
) : AsyncListDifferDelegationAdapter<BaseItemUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(RatingItemDelegates.createDelegate(ratingChangeCallback))
            .addDelegate(AppRatingDelegates.createDelegate())
            .addDelegate(createReasonDelegate(reasonChangeCallback))
            .addDelegate(createCommentDelegate(commentChangeCallback))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseItemUiModel,
                newItem: BaseItemUiModel
            ): Boolean {
                // Matching ids mark the same row, so a changed item is updated in place rather
                // than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BaseItemUiModel,
                newItem: BaseItemUiModel
            ): Boolean {
                // Relies on equals; the row is rebound only when this returns false.
                return oldItem == newItem
            }
        }
    }
}
