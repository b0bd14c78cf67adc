package qrcodedialog

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ui.binding.BaseMviView
import app.binding.ProductCardBinding
import app.deeplink.QrCodeBitmapGenerator
import logging.ErrorReporter
import ru.caldefen.mvi.MviView
import app.model4.loadImage
import app.model4.setBackgroundTintFromHex
import app.model4.setButtonTextColor
import uikit.R

class QrCodeViewHolder(
    private val imageUtils: QrCodeBitmapGenerator,
    binding: () -> ProductCardBinding
) : BaseMviView<ProductCardBinding, QrCodeDialogModel, ViewAction>(binding), MviView {
    override fun bind(binding: ProductCardBinding, model: QrCodeDialogModel) {
        with(binding) {
            // Any tap, whatever the button text, emits SecondaryAction, which the binder turns
            // into a reload intent.
            btnOpenUserQrCode.setOnClickListener { emitEvent(ViewAction.SecondaryAction) }
            title.text = model.title
            description.text = model.desc

            // An empty code skips generation and leaves the current image untouched.
            if (model.qrCode.isNotEmpty()) {
                // A generation failure is only logged, so the remaining fields still bind.
                kotlin.runCatching {
                    qrCode.setImageBitmap(
                        imageUtils.generate(
                            code = model.qrCode,
                            pixelColor = ContextCompat.getColor(context, R.color.spar_color_qr_pixel),
                            backgroundColor = ContextCompat.getColor(context, R.color.spar_color_qr_space),
                            size = 512, offset = 0
                        )
                    )
                }.onFailure {
                    ErrorReporter.logger.log(it)
                }
            }

            ivProductPhoto.loadImage(model.image)
            productTitle.text = model.productTitle
            tvProductPrice.isVisible = model.productPrice != null
            model.productPrice?.let {
                tvProductPrice.setPrice(it.toDouble())
                tvProductPrice.setMeasure(model.measure)
            }
            tvOldPrice.isVisible = model.oldPrice != null
            model.oldPrice?.let {
                // OR keeps existing paint flags, so repeated binds leave the strike-through
                // unchanged.
                tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvOldPrice.text = it.toString()
            }
            // The currency label follows the old price, hidden together with it.
            tvCurrencyOldPrice.isVisible = model.oldPrice != null
            // With no button, the previous text and colors stay as they were.
            model.button?.let {
                btnOpenUserQrCode.text = it.title
                btnOpenUserQrCode.setButtonTextColor(it.colorText)
                btnOpenUserQrCode.setBackgroundTintFromHex(it.colorButton)
            }
        }
    }

    companion object
}
