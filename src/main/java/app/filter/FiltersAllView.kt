/*
 * Renders the filters screen and emits user actions as FilterEvents for row clicks, header clear
 * and the apply button. The RecyclerView and click listeners are wired once in init, and
 * renderModel then only updates the title, the apply button's enabled state and the adapter items.
 */
package app.filter

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentFiltersAllBinding
import app.filters3.FilterValuesAdapter
import ui.binding.BaseMviView

class FiltersAllView(
    binding: () -> FragmentFiltersAllBinding
) : BaseMviView<FragmentFiltersAllBinding, Model, FilterEvent>(binding) {

    /**
     * Lazy, so it is created on first access in init, and each row click emits OnFilterClick with
     * the clicked item.
     */
    private val adapter by lazy {
        FilterValuesAdapter {
            emitEvent(FilterEvent.OnFilterClick(it))
        }
    }

    init {
        with(binding()) {
            rvFilters.layoutManager = LinearLayoutManager(context)
            rvFilters.adapter = adapter

            header.tvClear.setOnClickListener {
                emitEvent(FilterEvent.OnResetClick)
            }
            btnApplyFilters.setOnClickListener {
                emitEvent(FilterEvent.OnApplyClick)
            }
        }
    }

    override fun renderModel(binding: FragmentFiltersAllBinding, model: Model) = with(binding) {
        binding.header.tvTitle.text = model.titleFilterSection
        btnApplyFilters.isEnabled = model.isEnableApplyButton
        adapter.items = model.filterValueModels
    }

}
