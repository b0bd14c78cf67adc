/*
 * Immutable view state for the QR-code dialog, built by the binder from store state and rendered
 * by QrCodeViewHolder.
 */
package qrcodedialog

import app.product.state.MeasureType
import ru.caldefen.presentation.model.qrcodedialog.QrcodeDialogButtonUiModel

data class QrCodeDialogModel(
    val title: String,
    val desc: String,
    val qrCode: String,
    val productTitle: String,
    val image: String,
    val productPrice: Double?,
    val oldPrice: Double?,
    val button: QrcodeDialogButtonUiModel?,
    val measure: MeasureType,
) {
    /**
     * The hand-written toString uses the prefix Model rather than the class name and lists all
     * nine fields.
     */
    override fun toString(): String =
        "Model(title=$title, desc=$desc, qrCode=$qrCode, productTitle=$productTitle, image=$image, " +
            "productPrice=$productPrice, oldPrice=$oldPrice, button=$button, measure=$measure)"
}
