/*
 * Renders one FilterSection as a title and a row of toggle buttons, sorted by name. At most eight
 * buttons show unless more than eight values are checked. A button click flips its state and sends
 * the listener a copy of the section with that value updated. The show-all button passes the
 * unchanged section to showAllListener.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.ViewFiltersBinding
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.FilterValue

class FilterSectionView(
    context: Context,
    private val filterSection: FilterSection,
    private val listener: ((section: FilterSection) -> Unit),
    private val showAllListener: ((section: FilterSection) -> Unit),
) : RelativeLayout(context) {

  /**
   * Inflated with attachToRoot true, so the layout becomes this view's child.
   */
  private val binding = ViewFiltersBinding.inflate(layoutInflater(), this, true)

  init {
    // Values are displayed in name order; filterValues itself keeps its original order.
    val sortedValues = filterSection.filterValues.sortedWith(FilterValueNameComparator())

    binding.tvTitle.text = filterSection.name

    // Shown only when the section has more than eight values in total.
    binding.btnShowAllFilters.visibility = if (isLongList()) View.VISIBLE else View.GONE

    // With more than eight checked, only checked values appear. Otherwise a long list shows the
    // first eight by name, so with 12 values and 3 checked, a checked value sorting ninth or later
    // is hidden.
    val checkedItems = sortedValues.filter { value -> value.checked }
    if (checkedItems.size > 8) setFilters(checkedItems)
    else if (isLongList()) setFilters(sortedValues.subList(0, 8))
    else setFilters(sortedValues)

    binding.btnShowAllFilters.setOnClickListener { showAllListener(filterSection) }
  }

  /**
   * Starts from the section given at construction, which this view never replaces. Every entry
   * equal to filterValue gets the new checked flag, and the rest keep their order.
   */
  private fun updateFilterValue(filterValue: FilterValue, isChecked: Boolean) {
    val updated =
        filterSection.filterValues.map { fv ->
          if (fv == filterValue) {
            filterValue.copy(checked = isChecked)
          } else {
            fv
          }
        }
    val updSection = filterSection.copy(filterValues = updated)

    listener(updSection)
  }

  private fun setFilters(filters: List<FilterValue>) {
    binding.flFilters.removeAllViews()

    filters.forEach { filter ->
      FilterButton(context).also { filterButton ->
        filterButton.setTitle(filter.name)
        filterButton.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
              // Margins are raw pixels, not dp.
              setMargins(0, 16, 32, 16)
            }
        filterButton.setOnClickListener {
          // Flips the button first so the reported state matches what the user sees.
          filterButton.isChecked = !filterButton.isChecked
          updateFilterValue(filter, filterButton.isChecked)
        }
        filterButton.isChecked = filter.checked
        // A disabled value that is checked stays clickable so it can still be unchecked. Otherwise
        // it is turned off and drawn at half opacity.
        if (filter.disabled && !filter.checked) {
          filterButton.isEnabled = false
          filterButton.alpha = 0.5F
        }
        binding.flFilters.addView(filterButton)
      }
    }
  }

  private fun isLongList(): Boolean = filterSection.filterValues.size > 8

  /**
   * Natural, case-sensitive string order of names.
   */
  class FilterValueNameComparator : Comparator<FilterValue> {
    override fun compare(o1: FilterValue, o2: FilterValue): Int {
      return compareValues(o1.name, o2.name)
    }
  }

  companion object
}
