/*
 * Calls its listeners on demand and tracks two flags: running needs start and no pause, and resume
 * alone does not undo stop.
 */
package gk

class ActivityNotifier
{
	interface Listener
	{
		fun onNotify()
	}

	private val listeners = ArrayList<Listener>()
	private var active = false
	private var paused = false

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun removeListener(listener: Listener)
	{
		listeners.remove(listener)
		// Any removal, even of an absent listener, stops and pauses.
		stop()
	}

	fun notifyListeners()
	{
		for (l in listeners) l.onNotify()
	}

	fun start() { active = true }
	fun stop() { active = false; pause() }
	fun pause() { paused = true }
	fun resume() { paused = false }

	fun isActive(): Boolean = active
	fun isRunning(): Boolean = active && !paused
}
