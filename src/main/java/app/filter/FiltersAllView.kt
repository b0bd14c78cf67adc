package app.filter

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FiltersBinding2
import app.filters3.FilterValuesAdapter
import ui.binding.BaseMviView

class FiltersAllView(
    binding: () -> FiltersBinding2
) : BaseMviView<FiltersBinding2, Model, FilterEvent>(binding) {

    /**
     * Lazy so the adapter exists before init assigns it; each row click becomes an OnFilterClick
     * event.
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

    /**
     * The list is diffed through submitList, so rendering the same values again leaves rows
     * unchanged.
     */
    override fun renderModel(binding: FiltersBinding2, model: Model) = with(binding) {
        binding.header.tvTitle.text = model.titleFilterSection
        btnApplyFilters.isEnabled = model.isEnableApplyButton
        adapter.items = model.filterValueModels
    }

}
