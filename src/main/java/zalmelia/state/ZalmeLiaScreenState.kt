package zalmelia.state

import app.model.cart.SydaDorMode

/**
 * The product scan screen's state: what the bottom panel shows for which product, the typed code
 * and the flash button.
 */
data class ZalmeLiaScreenState(
    val sydaDorState: SydaDorMode = SydaDorMode.EMPTY,
    val productId: Int = 0,
    val barcode: String = "",
    val enterBarcodeIsEnabled: Boolean = false,
    val isKeyboardVisible: Boolean = false,
    val flashButtonIsVisible: Boolean = false,
    val flashButtonIsEnabled: Boolean = false,
)
