/*
 * Calls onTriggered on every registered listener in the order added; with no listeners, notifying
 * does nothing.
 */
package gk

class TriggerNotifier
{
	interface Listener
	{
		fun onTriggered()
	}

	private val listeners = ArrayList<Listener>()

	fun notifyListeners()
	{
		for (l in listeners) l.onTriggered()
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
