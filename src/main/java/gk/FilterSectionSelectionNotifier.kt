/*
 * Passes one selected filter section to each registered listener in the order added; duplicates
 * are kept, so a listener added twice hears it twice.
 */
package gk

import ru.caldefen.domain.model.product.FilterSection

class FilterSectionSelectionNotifier
{
	interface Listener
	{
		fun onFilterSectionSelected(filterSection: FilterSection)
	}

	private val listeners = ArrayList<Listener>()

	fun notifyListeners(filterSection: FilterSection)
	{
		for (l in listeners) l.onFilterSectionSelected(filterSection)
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
