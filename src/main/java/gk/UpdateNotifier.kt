/*
 * Calls onUpdated on each registered listener in the order added; a duplicate entry is called once
 * per registration.
 */
package gk

class UpdateNotifier
{
	interface Listener
	{
		fun onUpdated()
	}

	private val listeners = ArrayList<Listener>()

	fun notifyListeners()
	{
		for (l in listeners) l.onUpdated()
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
