/*
 * Calls onReset on each registered listener in the order added; the notifier itself holds no reset
 * state.
 */
package gk

class ResetNotifier
{
	interface Listener
	{
		fun onReset()
	}

	private val listeners = ArrayList<Listener>()

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun notifyListeners()
	{
		for (l in listeners) l.onReset()
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
}
