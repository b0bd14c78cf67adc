/*
 * Shows a promo card with rounded corners: the layout is inflated into the card and its corner
 * radius is set during construction, then setData fills in the icon, the formatted balance and the
 * subtitle. stringHelper must be assigned before setData is called, or the lateinit access throws.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import app.binding.ActivePromoBinding
import app.deeplink.StringFormatter
import app.deeplink.QrCodeBitmapGenerator
import app.ui.loadImage
import resources.R

class ActivePromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : GeneratedCardView(context, attrs, defStyle) {
    private val binding: ActivePromoBinding
    lateinit var imageUtils: QrCodeBitmapGenerator
    lateinit var stringHelper: StringFormatter
    fun setData(data: Data) {
        binding.promoSticker.loadImage(data.icon)
        // A null balance is formatted as 0.
        binding.balance.text = stringHelper.formatStickersBalance(data.balance ?: 0)
        binding.subtitle.text = data.subtitle
    }

    data class Data(
        val balance: Int?,
        val subtitle: String,
        val qrCode: String?,
        val icon: String,
        val color: String
    )

    init {
        binding = ActivePromoBinding.inflate(layoutInflater(), this)
        radius = resources.getDimension(R.dimen.content_margin_16)
    }
}
