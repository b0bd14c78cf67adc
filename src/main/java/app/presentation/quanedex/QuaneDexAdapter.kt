/*
 * List adapter for QuaneDex sections in which a single delegate renders every QuaneDexUiModel.
 * DiffUtil matches items by id and rebinds them when full equality fails.
 */
package app.presentation.quanedex

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import ru.caldefen.presentation.model.quanedex.QuaneDexUiModel

class QuaneDexAdapter(
    onTimeClicked: (String, String) -> Unit
) : ListAdapterBase<QuaneDexUiModel>(DIFF_CALLBACK) {

    /**
     * The click callback is not stored here; it goes straight to the delegate, which passes it on
     * to each time-slot adapter.
     */
    init {
        delegatesManager.addDelegate(
            createQuaneDexDelegate(onTimeClicked)
        )
    }

    private companion object {
        @Deprecated("")
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QuaneDexUiModel>() {
            override fun areItemsTheSame(
                oldItem: QuaneDexUiModel,
                newItem: QuaneDexUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: QuaneDexUiModel,
                newItem: QuaneDexUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
