/*
 * Binds the filters screen in an MVI style. Clicks and adapter callbacks become FiltersEvent
 * values through emitEvent, and each FiltersModel is drawn by renderModel. The lazy adapter is
 * first created in init, when it is bound to the list, so renderModel only swaps its items.
 */
package filters

import android.view.View
import androidx.core.view.isVisible
import app.binding.FiltersBinding
import app.di2.ResourceIds
import app.shop.list.ShopItemListAdapter as FilterAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class FiltersViewHolder(binding: () -> FiltersBinding) :
    BaseMviView<FiltersBinding, FiltersModel, FiltersEvent>(binding) {

    /**
     * The adapter reports a tapped filter by its service name, which goes out as OnFilterChange.
     */
    private val filterAdapter by lazy {
        FilterAdapter { serviceName ->
            emitEvent(FiltersEvent.OnFilterChange(serviceName))
        }
    }

    init {
        binding().run {
            filterBar.apply {
                tvTitle.text = context.getString(ResourceIds.title_filters)
                tvClear.visibility = View.GONE
                // The back arrow emits ResetFilters rather than navigating itself.
                ivBack.setOnClickListener(::onResetClick)
            }
            clearFiltersButton.setOnClickListener(::onApplyClick)
            // The flexbox layout wraps filter items across rows instead of a single column.
            filtersList.layoutManager = FlexboxLayoutManager(context)
            filtersList.bindAdapter(filterAdapter, this)
        }
    }

    private fun onResetClick(view: View) {
        emitEvent(FiltersEvent.ResetFilters)
    }

    private fun onApplyClick(view: View) {
        emitEvent(FiltersEvent.ApplyFilters)
    }

    override fun renderModel(binding: FiltersBinding, model: FiltersModel) {
        binding.apply {
            loadingLayout.root.isVisible = model.isLoading
            filterAdapter.items = model.filterValues
        }
    }
}
