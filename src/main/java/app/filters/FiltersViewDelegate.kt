/*
 * Binds the filters layout to the model and turns clicks into filter intents. Init sets the
 * action-bar texts and wires three buttons once. Each render toggles the loading overlay. When
 * sections exist, it also updates the product count and rebuilds the section views, which forward
 * change and show-all intents.
 */
package app.filters

import androidx.core.view.isVisible
import ru.caldefen.databinding.FragmentFiltersBinding as FiltersBinding
import app.di2.PluralResources
import app.di2.ResourceIds
import ru.caldefen.presentation.view.FilterSectionView
import ui.binding.BaseMviView

class FiltersViewDelegate(
    binding: () -> FiltersBinding,
) : BaseMviView<FiltersBinding, Model, FiltersIntent>(binding) {
    private val clearAllText: String by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(ResourceIds.clear_all_filters)
    }

    private val titleText: String by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(ResourceIds.title_filters)
    }

    init {
        val localBinding = binding()
        localBinding.actionBar.actionButton.apply {
            text = clearAllText
        }
        localBinding.actionBar.titleView.apply {
            text = titleText
        }
        // The close icon leaves without applying, while the action button labelled with the
        // clear-all text clears all filters.
        localBinding.actionBar.clearButton.setOnClickListener {
            // The clear icon sends Refresh, not ClearFilters or CloseFilters.
            emitEvent(FiltersIntent.Refresh)
        }

        localBinding.actionBar.actionButton.setOnClickListener {
            emitEvent(FiltersIntent.ClearFilters)
        }

        // The bottom button showing the product count applies the filters and closes.
        localBinding.btnApplyFilters.setOnClickListener { emitEvent(FiltersIntent.CloseFilters) }
    }

    override fun renderModel(binding: FiltersBinding, model: Model) {
        binding.clLoading.root.isVisible = model.isLoading

        // With no sections, the previous button text and section views stay as they were; only the
        // loading overlay updates.
        if (model.filterSections.isEmpty()) {
            return
        }

        // The count both selects the plural form and fills its placeholder, so 3 yields the form
        // for three showing 3.
        val productsText by lazy(LazyThreadSafetyMode.NONE) {
            context.resources.getQuantityString(
                PluralResources.plural_product,
                model.amountProducts,
                model.amountProducts,
            )
        }


        binding.btnApplyFilters.text = productsText

        // Clearing first means each render rebuilds the list, so repeated renders never stack
        // duplicate sections.
        binding.llFilters.removeAllViews()
        for (section in model.filterSections) {
            val filterSectionView = FilterSectionView(
                context,
                filterSection = section,
                listener = { clickedSection -> emitEvent(FiltersIntent.OnFilterChanged(clickedSection)) },
                showAllListener = { clickedSection -> emitEvent(FiltersIntent.ShowAllFilters(clickedSection)) }
            )
            binding.llFilters.addView(filterSectionView)
        }
    }
}
