/*
 * Relays three screen events, cleared, started and visibility changed, to each registered listener
 * in the order added.
 */
package gk

class ScreenStateNotifier
{
	interface Listener
	{
		fun onCleared()
		fun onStarted()
		fun onVisibilityChanged(isVisible: Boolean)
	}

	private val listeners = ArrayList<Listener>()

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun notifyCleared()
	{
		for (l in listeners) l.onCleared()
	}

	fun notifyVisibilityChanged(isVisible: Boolean)
	{
		// The flag is not stored, so late listeners miss earlier changes.
		for (l in listeners) l.onVisibilityChanged(isVisible)
	}

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun notifyStarted()
	{
		for (l in listeners) l.onStarted()
	}

}
