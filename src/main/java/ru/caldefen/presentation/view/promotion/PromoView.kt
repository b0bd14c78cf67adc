/*
 * A rounded card that shows one promotion. setProduct copies a PromotionUiModel into the inflated
 * layout: image, name, price group, old and new price, reward button state and reward text.
 * setOnRewardClickListener sends reward-button taps to the caller's lambda. The two calls do not
 * depend on each other, and setProduct can be called again for a new model.
 */
package ru.caldefen.presentation.view.promotion

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.PromoBinding
import app.promotion.PromotionUiModel
import app.di2.Dimen
import ru.caldefen.presentation.view.layoutInflater
import app.ui.loadImage
import app.ui.setButtonStateTints

class PromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = PromoBinding.inflate(layoutInflater(), this)

    init {
        // The corner radius comes from a dimension resource and is read once, at construction.
        radius = context.resources.getDimension(Dimen.content_margin_16)
    }

    fun setOnRewardClickListener(block: () -> Unit) {
        binding.btnReward.setOnClickListener { block() }
    }

    fun setProduct(model: PromotionUiModel) {
        binding.ivPromo.loadImage(model.image)

        binding.tvName.text = model.name

        binding.groupPrice.isVisible = model.priceIsVisible

        binding.apply {
            tvOldPrice.let { oldPriceTextView ->
                oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // isInvisible keeps the old-price slot's space when the string is empty, so the
                // new price does not move between models.
                oldPriceTextView.isInvisible = model.oldPrice.isEmpty()
                oldPriceTextView.text = model.oldPrice
            }

            tvPrice.text = model.priceString
        }

        binding.apply {
            btnReward.setButtonStateTints(model.buttonColor, model.buttonColor)

            btnReward.isEnabled = model.buttonIsEnabled
            btnReward.text = model.buttonText
        }

        binding.apply {
            tvRewardText.text = model.rewardText

            // Uses isInvisible, not isGone, so the reward text keeps its space even when hidden.
            tvRewardText.isInvisible = !model.rewardTextIsVisibile
        }
    }
}
