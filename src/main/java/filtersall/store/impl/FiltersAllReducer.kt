/*
 * Applies executor updates to the filter screen state by returning modified copies. A loaded
 * section replaces the title, the button flag and the values all at once. A clicked value flips
 * the checked flag of each entry whose value field matches it, then recomputes the apply button
 * from the result.
 */
package filtersall.store.impl

import store2.Reducer
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.State
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Update
import ru.caldefen.domain.model.product.FilterValue

class FiltersAllReducer : Reducer<State, Update> {
    override fun State.reduce(result: Update): State {
        return when (result) {
            is Update.FiltersInfoUpdated -> reduceSectionsLoaded(result)
            is Update.NewFilterUpdated -> reduceValueToggled(result)
        }
    }

    private fun State.reduceSectionsLoaded(result: Update.FiltersInfoUpdated) = copy(
        titleFilterSection = result.titleFilterSection,
        isEnableApplyButton = result.isEnableApplyButton,
        filterValues = result.filterValues,
    )

    private fun State.reduceValueToggled(result: Update.NewFilterUpdated): State = run {
        // Entries are matched by their value field, so the clicked value's own checked flag is
        // ignored. For example, clicking b over [a unchecked, b unchecked] gives [a unchecked, b
        // checked] and an enabled button.
        val newFilters = filterValues.map { oldFilter ->
            toggleFilter(
                oldFilter = oldFilter,
                newFilter = result.newFilter
            )
        }
        copy(
            isEnableApplyButton = newFilters.any { it.checked },
            filterValues = newFilters,
        )
    }

    private fun toggleFilter(oldFilter: FilterValue, newFilter: FilterValue): FilterValue{
        // If several entries share the same value, each of them flips.
        return if(oldFilter.value == newFilter.value){
            oldFilter.copy(checked = !oldFilter.checked)
        }else{
            oldFilter
        }
    }
}
