package app.filter

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FiltersBinding2
import app.filtervalues.FilterValuesAdapter
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class FiltersAllView(
    binding: () -> FiltersBinding2
) : BaseMviView<FiltersBinding2, FilterSectionModel, FilterEvent>(binding),
    MviView {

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

            header.resetButton.setOnClickListener {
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
    override fun renderModel(binding: FiltersBinding2, model: FilterSectionModel) = with(binding) {
        binding.header.title.text = model.title
        btnApplyFilters.isEnabled = model.applyEnabled
        adapter.submitList(model.filterValues)
    }

}
