/*
 * Lists image strings in a RecyclerView, where one delegate binds every row and reports clicks by
 * position.
 */
package app.store.sticker

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ImageAdapter(
        onImageClicked: (String) -> Unit
) : AsyncListDifferDelegationAdapter<String>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
                ImageDelegates.createImageDelegate {
                    // Maps the clicked position back to the string in the list currently shown.
                    onImageClicked(items[it])
                }
        )
    }

    companion object {

        /**
         * Identity and contents both use string equality, so a changed string counts as a removal
         * plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String
            ): Boolean = oldItem == newItem
        }
    }
}
