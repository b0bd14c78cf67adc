/*
 * Shows a list of time entries that share one interval ID, all drawn by the single delegate added
 * in init. Clicks report that interval ID together with the clicked time's ID.
 */
package garnolio

import androidx.recyclerview.widget.DiffUtil

import ru.caldefen.presentation.model.quanedex.TimeQuaneDexUiModel

import app.adapter.ListAdapterBase

class TimeIntervalAdapter(
    intervalId: String,
    onTimeClicked: (intervalId: String, timeId: String) -> Unit,
) : ListAdapterBase<TimeQuaneDexUiModel>(diffCallback) {

    init {
        delegatesManager.addDelegate(createDelegate(intervalId, onTimeClicked))
    }

    private companion object {
        /**
         * Rows are matched by id. Any difference that equals reports between the old and new
         * models then rebinds the matched row, for example a change in selection.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<TimeQuaneDexUiModel>() {
            override fun areItemsTheSame(
                oldItem: TimeQuaneDexUiModel,
                newItem: TimeQuaneDexUiModel,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TimeQuaneDexUiModel,
                newItem: TimeQuaneDexUiModel,
            ) = oldItem == newItem
        }
    }
}
