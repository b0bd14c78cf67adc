/*
 * Tells registered listeners that a sponsor was chosen, with its id and name, or that the choice
 * was reset.
 */
package gk

class SponsorNotifier
{
	interface Listener
	{
		fun onSponsorReset()
		fun onSponsorSelected(sponsorId: String, sponsorName: String)
	}

	private val listeners = ArrayList<Listener>()

	fun addListener(listener: Listener): Boolean = listeners.add(listener)
	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

	// This sends only the reset event, not a selection.
	fun notifyListeners()
	{
		for (l in listeners) l.onSponsorReset()
	}

	fun notifySponsorSelected(sponsorId: String, sponsorName: String)
	{
		for (l in listeners) l.onSponsorSelected(sponsorId, sponsorName)
	}
}
