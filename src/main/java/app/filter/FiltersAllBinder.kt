/*
 * Connects FiltersAllStore to FiltersAllView. Store state becomes a Model for rendering, view
 * events become store intents, and store effects trigger navigation. Filter values are copied
 * field by field between the domain FilterValue and FilterValueUiModel in both directions.
 */
package app.filter

import dispatchers.DispatchersProvider
import gk.FilterSectionSelectionNotifier
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore
import ru.caldefen.domain.model.product.FilterValue
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel

class FiltersAllBinder(
    store: FiltersAllStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val filtersController: FilterSectionSelectionNotifier,
) : DefaultBinder<
    FiltersAllStore.Intent,
    FiltersAllStore.State,
    FiltersAllStore.Effect,
    FilterEvent,
    Model,
    FiltersAllView,
    >(
    store,
    dispatchersProvider
) {
    /**
     * Each state emission is rebuilt into a complete Model, and filter values are mapped one to
     * one in the same order.
     */
    override fun modelTransformer(): suspend (FiltersAllStore.State) -> Model =
        { state ->
            Model(
                titleFilterSection = state.titleFilterSection,
                isEnableApplyButton = state.isEnableApplyButton,
                filterValueModels = state.filterValues.map { mapFilterValue(it) }
            )
        }

    override fun eventMapper(): suspend (FilterEvent) -> FiltersAllStore.Intent =
        { event ->
            when (event) {
                is FilterEvent.OnFilterClick -> {
                    // The clicked UI model is mapped back to a domain FilterValue so the store
                    // receives its own type.
                    FiltersAllStore.Intent.OnFilterClicked(mapModel(event.filterValueModel))
                }

                // Reset and apply carry no data, so they map to fixed intents, OnBackPressed and
                // OnRefresh, and the store decides which effect follows.
                FilterEvent.OnResetClick -> FiltersAllStore.Intent.OnBackPressed
                FilterEvent.OnApplyClick -> FiltersAllStore.Intent.OnRefresh
            }
        }

    private fun mapFilterValue(domainModel: FilterValue) = FilterValueUiModel(
        value = domainModel.value,
        name = domainModel.name,
        isChecked = domainModel.checked,
        isDisabled = domainModel.disabled
    )

    private fun mapModel(uiModel: FilterValueUiModel) = FilterValue(
        value = uiModel.value,
        name = uiModel.name,
        checked = uiModel.isChecked,
        disabled = uiModel.isDisabled
    )

    override fun handleLabel(label: FiltersAllStore.Effect) {
        when (label) {
            is FiltersAllStore.Effect.ApplyFilters -> {
                // Listeners are notified before router.exit(), so the chosen section is passed on
                // before this screen is left.
                filtersController.notifyListeners(
                    label.filterSection
                )
                router.exit()
            }

            // CloseScreen only exits and does not notify listeners, so no section is passed on.
            FiltersAllStore.Effect.CloseScreen -> router.exit()
        }
    }
}
