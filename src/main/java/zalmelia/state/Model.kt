/*
 * Immutable state for barcode input, flash button, keyboard and product id; since every field has
 * a default, Model() is a complete starting state.
 */
package zalmelia.state

import app.model.cart.SydaDorMode

data class Model(
    val barcode: String = "",
    val flashButtonIsVisible: Boolean = false,
    val flashButtonIsEnabled: Boolean = false,
    val enterBarcodeIsEnabled: Boolean = false,
    val productId: Int = 0,
    val isKeyboardVisible: Boolean = false,
    val sydaDorState: SydaDorMode = SydaDorMode.EMPTY,
)
