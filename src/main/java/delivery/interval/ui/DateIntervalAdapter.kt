/*
 * Shows date chips in a RecyclerView. Submitted lists are diffed off the main thread by
 * AsyncListDiffer, and every row is rendered by the single delegate from createDelegate, which
 * receives the click callback.
 */
package delivery.interval.ui

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

class DateIntervalAdapter(
    onItemClicked: (DateQuaneDexUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<DateQuaneDexUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createDelegate(onItemClicked))
    }

    private companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DateQuaneDexUiModel>() {
            // Rows are matched by id and their contents by equals, so toggling isSelected on an
            // item with the same id rebinds that chip in place instead of moving it.
            override fun areItemsTheSame(
                oldItem: DateQuaneDexUiModel,
                newItem: DateQuaneDexUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: DateQuaneDexUiModel,
                newItem: DateQuaneDexUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
