/*
 * Shows a list of FilterValueUiModel items through a single checkbox delegate. AsyncListDiffer
 * works out list changes off the main thread using DIFF_CALLBACK.
 */
package app.filters3

import androidx.recyclerview.widget.DiffUtil
import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class FilterValuesAdapter(filterChangeCallback: (FilterValueUiModel) -> Unit) :
    AsyncListDifferDelegationAdapter<FilterValueUiModel>(
        DIFF_CALLBACK
    ) {

    init {
        delegatesManager.addDelegate(FilterDelegates.createFilterDelegate(filterChangeCallback))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterValueUiModel>() {

            // Rows are matched by value. If an item keeps its value but changes its name or
            // checked state, the row is rebound instead of being removed and inserted.
            override fun areItemsTheSame(
                oldItem: FilterValueUiModel,
                newItem: FilterValueUiModel
            ) = oldItem.value == newItem.value

            override fun areContentsTheSame(
                oldItem: FilterValueUiModel,
                newItem: FilterValueUiModel
            ) = oldItem == newItem
        }
    }

}
