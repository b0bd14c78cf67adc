/*
 * Fans two separate events out to the same registered listeners, in the order they were added; a
 * listener added twice is called twice.
 */
package gk

class DualEventNotifier
{
	interface Listener
	{
		fun onFirstEvent()
		fun onSecondEvent()
	}

	private val listeners = ArrayList<Listener>()

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

	fun notifyFirstEvent()
	{
		for (l in listeners) l.onFirstEvent()
	}

	fun notifySecondEvent()
	{
		for (l in listeners) l.onSecondEvent()
	}
}
