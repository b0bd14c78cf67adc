package gk

import app.model.cart.SydaDorResponse

/**
 * Hands the cart's answer to a scanned code on to the screens that listen, so the product scan
 * screen learns what the marking code scan added or removed.
 */
class BarcodeProcessNotifier {

    fun interface Listener {
        fun onBarcodeProcessed(barcode: String, model: SydaDorResponse, isRemove: Boolean)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun processByBarcodeCart(barcode: String, model: SydaDorResponse, isRemove: Boolean) {
        listeners.toList().forEach { it.onBarcodeProcessed(barcode, model, isRemove) }
    }
}
