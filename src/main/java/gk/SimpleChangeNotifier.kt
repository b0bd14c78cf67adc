/*
 * Calls onChanged on each registered listener in the order added; a listener registered twice is
 * called twice.
 */
package gk

class SimpleChangeNotifier
{
	interface Listener
	{
		fun onChanged()
	}

	private val listeners = ArrayList<Listener>()

	fun notifyListeners()
	{
		for (l in listeners) l.onChanged()
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
