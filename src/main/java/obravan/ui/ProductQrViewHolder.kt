/*
 * Renders the dialog Model into the promotion dialog binding and reports close-button taps as
 * DialogEvent.Click. Each render fills the product card first, then draws a generated QR bitmap
 * and its caption.
 */
package obravan.ui

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ui.binding.BaseMviView
import app.binding.DialogFragmentSpecificPromotionBinding as ProductDetailBinding
import app.ui.loadImage
import ui.promotion.PromotionProductUiModel
import resources.R
import app.deeplink.QrCodeBitmapGenerator

class ProductQrViewHolder(
    binding: () -> ProductDetailBinding,
    private val imageUtils: QrCodeBitmapGenerator
) : BaseMviView<ProductDetailBinding, Model, DialogEvent>(
    binding
) {

    init {
        // The binding factory is called during construction, so the listener is attached
        // immediately.
        binding().closeButton.setOnClickListener { emitEvent(DialogEvent.Click) }
    }

    private fun bindProduct(itemView: ProductDetailBinding, product: PromotionProductUiModel) =
        with(itemView) {
            productPicture.loadImage(product.image)
            titleText.text = product.title
            oldPriceText.text = product.oldPriceTitle
            // OR-ing keeps the existing paint flags and makes repeated renders harmless.
            oldPriceText.paintFlags =
                oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceText.isVisible = product.oldPriceIsVisible
            priceText.text = product.priceTitle
        }

    private fun bindQrCode(
        itemView: ProductDetailBinding, qrCode: String, qrMsgTitle: CharSequence
    ) = with(itemView) {
        // The colours come from resources; the result is nullable and is passed to the view
        // unchanged.
        val bitmap: Bitmap? = imageUtils.generate(
            qrCode,
            ContextCompat.getColor(context, R.color.spar_color_qr_pixel),
            ContextCompat.getColor(context, R.color.spar_color_qr_space),
            512
        )
        qrPicture.setImageBitmap(bitmap)
        qrMessageText.text = qrMsgTitle
    }

    /**
     * Each helper overwrites every view field it touches, so a render fully replaces the previous
     * one.
     */
    override fun renderModel(binding: ProductDetailBinding, model: Model) {
        bindProduct(binding, model.product)
        bindQrCode(binding, model.qrCode, model.qrMsgTitle)
    }

    companion object
}
