package gk

import app.model.cart.SydaDorResponse

class BarcodeProcessNotifier
{
	interface Listener
	{
		// The default only applies to direct calls on a listener; the notifier always passes
		// idSuccess explicitly.
		fun processByBarcodeCart(barcode: String, model: SydaDorResponse, idSuccess: Boolean = false)
	}

	private val listeners = ArrayList<Listener>()

	// Each listener receives the same barcode and model instance, unchanged and in registration
	// order.
	fun processByBarcodeCart(barcode: String, model: SydaDorResponse, idSuccess: Boolean)
	{
		for (l in listeners)
		{
			l.processByBarcodeCart(barcode, model, idSuccess)
		}
	}

	fun removeListener(listener: Listener): Boolean = listeners.remove(listener)
	fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
