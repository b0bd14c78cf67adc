/*
 * Renders a QrCodeDialogModel onto a ProductCardBinding: the texts, a generated QR bitmap, the
 * product photo, the current price and a struck-through old price, and the button colors. Each
 * render sets the click listener again, and that listener emits SecondaryAction, which the binder
 * turns into a reload intent.
 */
package qrcodedialog

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ui.binding.BaseMviView
import app.binding.ProductCardBinding
import app.deeplink.QrCodeBitmapGenerator
import app.errors.ErrorReporter
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import app.ui.setButtonTextColor
import resources.R

class QrCodeViewHolder(
    private val imageUtils: QrCodeBitmapGenerator,
    binding: () -> ProductCardBinding
) : BaseMviView<ProductCardBinding, QrCodeDialogModel, ViewAction>(binding) {
    override fun renderModel(binding: ProductCardBinding, model: QrCodeDialogModel) {
        with(binding) {
            button.setOnClickListener { emitEvent(ViewAction.SecondaryAction) }
            title.text = model.title
            description.text = model.desc

            // An empty qrCode skips generation and leaves whatever bitmap the view already shows.
            if (model.qrCode.isNotEmpty()) {
                // Generation failures are reported rather than thrown, so the rest of the card
                // still renders.
                kotlin.runCatching {
                    qrCode.setImageBitmap(
                        imageUtils.generate(
                            data = model.qrCode,
                            pixelColor = ContextCompat.getColor(context, R.color.spar_color_qr_pixel),
                            spaceColor = ContextCompat.getColor(context, R.color.spar_color_qr_space),
                            size = 512
                        )
                    )
                }.onFailure {
                    ErrorReporter.report(it)
                }
            }

            productPhoto.loadImage(model.image)
            productTitle.text = model.productTitle
            productPrice.isVisible = model.productPrice != null
            model.productPrice?.let {
                // The measure is applied only together with a price, so a null price leaves the
                // measure unset.
                productPrice.setPrice(it.toDouble())
                productPrice.setMeasure(model.measure)
            }
            oldPrice.isVisible = model.oldPrice != null
            model.oldPrice?.let {
                // The strike-through flag is OR-ed into the existing flags, so other paint flags
                // stay set and repeated renders change nothing.
                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                oldPrice.text = it.toString()
            }
            oldCurrencyPrice.isVisible = model.oldPrice != null
            // A null button keeps its previous text and colors.
            model.button?.let {
                button.text = it.title
                button.setButtonTextColor(it.colorText)
                button.setBackgroundTintFromHex(it.colorButton)
            }
        }
    }

    companion object
}
