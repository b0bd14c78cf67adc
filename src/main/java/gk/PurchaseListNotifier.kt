/*
 * Tells registered listeners, in the order added, that a purchase list was selected, cleared or
 * closed; each notify method calls one callback only.
 */
package gk

class PurchaseListNotifier
{
	interface Listener
	{
		fun onPurchaseListSelected(purchaseListId: String)
		fun onPurchaseListCleared()
		fun onPurchaseListClosed()
	}

	private val listeners = ArrayList<Listener>()

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)

	fun notifyPurchaseListClosed()
	{
		for (l in listeners) l.onPurchaseListClosed()
	}

	fun notifyPurchaseListCleared()
	{
		for (l in listeners) l.onPurchaseListCleared()
	}

	// The id reaches listeners exactly as the caller gives it.
	fun notifyPurchaseListSelected(purchaseListId: String)
	{
		for (l in listeners) l.onPurchaseListSelected(purchaseListId)
	}
}
