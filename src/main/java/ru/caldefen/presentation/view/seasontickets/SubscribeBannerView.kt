/*
 * Fills a subscription banner card from a SubscriptionBannerUiModel. bindBanner paints a
 * left-to-right gradient and shows one of two content layouts, chosen by ticket kind. It then
 * switches between a buy button and a remaining-term block according to whether the subscription
 * is active. All state lives in the inflated binding, so a later bindBanner call overwrites the
 * views it touches. Taps anywhere on the card go to the callback given to setOnShowSeasonDetail.
 */
package ru.caldefen.presentation.view.seasontickets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.SeasonTicketsViewBinding
import app.deeplink.StringFormatter
import app.di2.Dimen
import app.subscription.ui.SubscriptionBannerUiModel
import app.ui.getColorFromAttr
import app.ui.loadImage
import app.ui.setBackgroundTintFromAttr
import app.ui.setBackgroundTintFromHex
import ru.caldefen.presentation.view.layoutInflater
import subscription2.SubscriptionKind

class SubscribeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SubscribeBannerViewBase(
    context,
    attrs,
    defStyleAttr,
) {
    private val binding: SeasonTicketsViewBinding = SeasonTicketsViewBinding.inflate(layoutInflater(), this)

    lateinit var stringHelper: StringFormatter

    fun bindBanner(banner: SubscriptionBannerUiModel) {
        // Color.parseColor throws IllegalArgumentException for a string it does not accept, before
        // any view is changed. For example, "#FF8800" parses, while "FF8800" without the hash
        // throws.
        val background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor(banner.headerModel.gradientFirst),
                Color.parseColor(banner.headerModel.gradientSecond)
            )
        ).apply {
            cornerRadius = resources.getDimension(Dimen.subscription_card_radius)
        }

        binding.mcvRoot.background = background

        // Each branch sets the visibility of both groups and of the ticket image, so rebinding
        // with the other kind hides the previous layout.
        when (banner.headerModel.ticketType) {
            SubscriptionKind.SPAR_PRIME -> {
                binding.groupFentaRa.isVisible = true
                binding.groupCoffee.isVisible = false

                binding.ivTicketImage.isInvisible = true

                binding.tvFentaRaBody.text = banner.headerModel.header
                // The text color changes only when the model supplies an attribute. When it is
                // null, the color from an earlier bind stays.
                banner.headerModel.textColor?.let { colorAttr ->
                    binding.tvFentaRaBody.setTextColor(
                        context.getColorFromAttr(colorAttr)
                    )
                }

                binding.ivFentaRaImage.loadImage(banner.headerModel.headerImage)
            }
            SubscriptionKind.COFFEE -> {
                binding.groupFentaRa.isVisible = false
                binding.groupCoffee.isVisible = true

                binding.ivTicketImage.isInvisible = false

                binding.tvBody.text = banner.headerModel.header
                binding.tvHeader.text = banner.headerModel.subtitle
                banner.headerModel.textColor?.let { colorAttr ->
                    binding.tvBody.setTextColor(
                        context.getColorFromAttr(colorAttr)
                    )
                    binding.tvHeader.setTextColor(
                        context.getColorFromAttr(colorAttr)
                    )
                }

                binding.ivTicketImage.loadImage(banner.headerModel.headerImage)
            }
        }

        // Inactive shows the buy button and hides the info block while keeping its space. Active
        // hides the button and shows the info block.
        binding.btnBuy.isVisible = banner.status.active.not()
        binding.llBannerInfo.isInvisible = banner.status.active.not()

        // Цвет кнопки покупки
        val status = banner.status
        // The server hex color is preferred. The attribute color is tried only when the hex value
        // is null, and if both are null the tint is left as it was.
        status.buyButtonColorFromServer?.let { binding.btnBuy.setBackgroundTintFromHex(it) }
            ?: status.buyButtonColor?.let { binding.btnBuy.setBackgroundTintFromAttr(it) }

        // Цвет текста кнопки покупки
        banner.status.buyButtonTextColor?.let { colorAttr ->
            binding.btnBuy.setTextColor(context.getColorFromAttr(colorAttr))
        }

        // Задаем кнопку покупки если не активировано
        if (banner.status.active.not()) {
            // Only the fields for the current state are written, so the hidden view keeps any text
            // from an earlier bind.
            binding.btnBuy.text = banner.status.buyButtonMessage
        } else {
            binding.tvDescriptionTitle.text = banner.headerModel.subscriptionRemaining.title
            binding.tvDescriptionBody.text = banner.headerModel.subscriptionRemaining.subTitle
        }
    }

    fun setOnShowSeasonDetail(function: () -> Unit) {
        // Set on the binding root, so a tap anywhere on the banner calls the function. Each call
        // replaces the previous listener.
        binding.root.setOnClickListener { function.invoke() }
    }
}
