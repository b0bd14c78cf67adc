package app.filters

import androidx.core.view.isVisible
import app.binding.FiltersBinding
import app.di2.PluralResources
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.FilterSectionView
import ui.binding.BaseMviView

internal class FiltersViewDelegate(
    binding: () -> FiltersBinding,
) : BaseMviView<FiltersBinding, CatalogEvent, MenuAction>(binding), MviView {
    private val clearAllText: String by lazy(LazyThreadSafetyMode.NONE) {
        getContext().getString(ResourceIds.clear_all_filters)
    }

    private val titleText: String by lazy(LazyThreadSafetyMode.NONE) {
        getContext().getString(ResourceIds.title_filters)
    }

    init {
        val localBinding = binding()
        localBinding.actionBar.actionButton.apply {
            text = clearAllText
        }
        localBinding.actionBar.titleView.apply {
            text = titleText
        }
        // The clear button clears all filters, while the action button labelled with the clear-all
        // text emits Apply.
        localBinding.actionBar.clearButton.setOnClickListener {
            emitEvent(MenuAction.ClearAll)
        }

        localBinding.actionBar.actionButton.setOnClickListener {
            emitEvent(MenuAction.Apply)
        }

        // The bottom button showing the product count emits Close, not Apply.
        localBinding.btnApplyFilters.setOnClickListener { emitEvent(MenuAction.Close) }
    }

    /**
     * Loading visibility is updated on every model, even one with no sections.
     */
    override fun render(binding: FiltersBinding, model: CatalogEvent) {
        binding.clLoading.root.isVisible = model.isLoading

        // With no sections, the previous list and button text stay as they were.
        if (model.sections.isEmpty()) {
            return
        }

        // The count is passed twice: once to choose the plural form, once as the format argument.
        val productsText by lazy(LazyThreadSafetyMode.NONE) {
            getContext().resources.getQuantityString(
                PluralResources.plural_product,
                model.productsCount,
                model.productsCount,
            )
        }


        binding.btnApplyFilters.text = productsText

        // Rows are rebuilt from scratch on each render, so old section views never linger beside
        // new ones.
        binding.llFilters.removeAllViews()
        for (section in model.sections) {
            val filterSectionView = FilterSectionView(
                getContext(),
                section = section,
                onShowAll = { clickedSection -> emitEvent(MenuAction.ShowAllClicked(clickedSection)) },
                onFilterClicked = { clickedSection -> emitEvent(MenuAction.FilterClicked(clickedSection)) }
            )
            binding.llFilters.addView(filterSectionView)
        }
    }
}
