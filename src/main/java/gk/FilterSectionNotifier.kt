/*
 * Passes a key and optional filter sections to each registered listener in the order added.
 */
package gk

import ru.caldefen.domain.model.product.FilterSection

class FilterSectionNotifier
{
	interface Listener
	{
		fun onFilterSectionsChanged(key: String?, sections: List<FilterSection>?)
	}

	private val listeners = ArrayList<Listener>()

	// Sections default to null, so callers can signal a key alone.
	fun notifyListeners(key: String?, sections: List<FilterSection>? = null)
	{
		for (l in listeners) l.onFilterSectionsChanged(key, sections)
	}

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
}
