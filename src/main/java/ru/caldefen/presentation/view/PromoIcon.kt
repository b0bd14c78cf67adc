/*
 * Shows a promo image with a counter badge whose text, tint and visibility all come from one
 * setData call, and lets the badge draw past the frame's edges.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.PromoIconBinding
import app.ui.loadImage
import app.ui.setLighterBackgroundTint

/**
 * Иконка акции со счетчиком
 */
class PromoIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /** Байнинг */
    private var binding = PromoIconBinding.inflate(layoutInflater(), this)

    init {
        clipChildren = false
        clipToPadding = false

    }

    fun setData(data: Data) {
        binding.ivPromo.loadImage(data.icon)
        binding.tvPromoIconCounter.text = data.balance?.toString()
        // With an empty color the badge keeps whatever tint it had before.
        if (data.color.isNotEmpty()) {
            binding.tvPromoIconCounter.setLighterBackgroundTint(data.color)
        }

        // A balance of 0 still sets the text "0", but the badge is hidden, as it is for null.
        binding.tvPromoIconCounter.isVisible = data.balance != null && data.balance != 0
    }


    data class Data(
        val color: String,
        val balance: Int? = null,
        val icon: String,
    )
}
