/*
 * Forwards a profile payload to each registered listener in the order added; removal drops only
 * the first matching entry and reports whether one was found.
 */
package gk

import ru.caldefen.domain.model.payload.ProfileScreenPayload

class ProfilePayloadNotifier
{
	interface Listener
	{
		fun onProfileUpdated(payload: ProfileScreenPayload)
	}

	private val listeners = ArrayList<Listener>()

	fun notifyListeners(payload: ProfileScreenPayload)
	{
		for (l in listeners) l.onProfileUpdated(payload)
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
