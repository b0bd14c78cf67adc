/*
 * Passes an optional list of strings to each registered listener in the order added.
 */
package gk

class StringListNotifier
{
	interface Listener
	{
		fun onItemsChanged(items: List<String>?)
	}

	private val listeners = ArrayList<Listener>()

	// Called with no argument, listeners receive null.
	fun notifyListeners(items: List<String>? = null)
	{
		for (l in listeners) l.onItemsChanged(items)
	}

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
}
