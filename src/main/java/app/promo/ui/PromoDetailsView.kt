package app.promo.ui

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ui.binding.BaseMviView
import app.binding.PromoDetailBinding
import extensions.getColorFromAttr
import extensions.loadImage
import extensions.setButtonStateTints
import app.navigation2.DismissCheck
import app.di2.AttrIds
import app.di2.Dimen
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.PromoIcon
import shape.RoundedDrawable
import shape.ShapeModelFactory

class PromoDetailsView(binding: () -> PromoDetailBinding) :
    BaseMviView<PromoDetailBinding, PromoScreenModel, PromotionEvent>(binding),
        MviView,
        DismissCheck {

    /**
     * Resolved lazily because the theme attribute is read through context on first scroll, not at
     * construction.
     */
    private val surfaceColor: Int by lazy { context.getColorFromAttr(AttrIds.colorSurface) }

    private val textIconsColor: Int by lazy { context.getColorFromAttr(AttrIds.colorTextIcons1) }

    /**
     * A single listener instance is kept so that removeScrollListener can detach the same object
     * that addScrollListener attached.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updateHeaderOnScroll(binding)
    }

    init {
        val b = binding()

        b.btnBack.setOnClickListener { onRulesClick() }
        b.btnReward.setOnClickListener { onRewardClick() }

        b.swipeRefresh.setOnRefreshListener { onRefresh() }

        b.promosView.setOnProductClicked { emitEvent(PromotionEvent.OnPromoItemClicked(it)) }

        b.promosView.setOnActivateClicked { emitEvent(PromotionEvent.OnActivateClicked(it)) }

        b.promosView.setOnForwardClicked { emitEvent(PromotionEvent.OnDismissClicked) }

        applyCardBackground(b)
    }

    private fun getSurfaceColor() = surfaceColor

    private fun getTextIconsColor() = textIconsColor

    private fun applyCardBackground(binding: PromoDetailBinding) {
        val radius = context.resources.getDimension(Dimen.content_margin_16)
        val strokeWidth = context.resources.getDimension(Dimen.content_margin_2)

        binding.card.background =
            RoundedDrawable(
                ShapeModelFactory.builder()
                    .withCornerRadius(
                        radius
                    )
                    .build()
            )
                .apply {
                    setTint(context.getColorFromAttr(AttrIds.colorSurface))
                    setBorderWidth(strokeWidth)
                    setStyle(2)
                }
    }

    /**
     * Each dismiss check sends a close event and never blocks dismissal.
     */
    override fun isDismissible(): Boolean {
        emitEvent(PromotionEvent.OnCloseClicked)
        return true
    }

    override fun render(
        binding: PromoDetailBinding,
        uiModel: PromoScreenModel,
    ) {
        binding.apply {
            swipeRefresh.isRefreshing = uiModel.isLoading
            scrollView.isVisible = true

            tvTitle.text = uiModel.title
            ivTitle.loadImage(uiModel.imageUrl)
            iconPromo.setData(PromoIcon.Data(uiModel.fillingColor, iconUrl = uiModel.iconUrl))
            iconPromo.isVisible = uiModel.isAuthorized
            tvBalance.text = uiModel.balance
            tvDescription.text = uiModel.description
            tvDate.isVisible = uiModel.hasDate
            // The text is set even when hasDate is false, so the hidden view still holds a
            // formatted string.
            tvDate.text = context.getString(ResourceIds.date_range, uiModel.dateString, uiModel.endDate)
            tvConditionsTitle.isVisible = uiModel.hasConditions
            tvFullDescription.isVisible = uiModel.hasConditions
            // Conditions are parsed as HTML in legacy mode, so markup in the text is rendered
            // rather than shown as tags.
            tvFullDescription.text = HtmlCompat.fromHtml(uiModel.conditions, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvRules.isVisible = uiModel.hasRules
            tvRules.text = uiModel.rules

            promosView.setData(uiModel.promotionsUiModel)

            sponsorLayoutView.isVisible = uiModel.showSponsors
            sponsorLayoutView.setData(uiModel.sponsors)

            btnContainerReward.isVisible = uiModel.isButtonVisible
            setButtonStateTints(
                btnReward,
                uiModel.fillingColor,
                uiModel.fillingProgress,
            )
            btnReward.isEnabled = uiModel.isButtonEnabled

            divider.isVisible = uiModel.isAuthorized
            // Only authorized users see a balance. A null balanceAmount shows the no-balance text
            // instead of the title and value.
            if (uiModel.isAuthorized) {
                val hasBalance = uiModel.balanceAmount != null

                tvBalanceTitle.isVisible = hasBalance
                tvBalance.isVisible = hasBalance
                tvNoBalance.isVisible = !hasBalance

                val paddingTop =
                    context.resources.getDimensionPixelSize(Dimen.content_margin_16)
                tvDescription.setPadding(0, paddingTop, 0, 0)
            } else {
                // Here isAuthorized is false, so all three balance views are hidden.
                tvBalanceTitle.isVisible = uiModel.isAuthorized
                tvNoBalance.isVisible = uiModel.isAuthorized
                tvBalance.isVisible = uiModel.isAuthorized

                tvDescription.setPadding(0, 0, 0, 0)
                // This overrides the isButtonEnabled value set above, so the reward button is
                // always enabled for unauthorized users.
                btnReward.isEnabled = true
            }
        }
    }

    fun removeScrollListener(binding: PromoDetailBinding) {
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * Calls should be paired with removeScrollListener. Each add registers the listener again on
     * the view tree observer.
     */
    fun addScrollListener(binding: PromoDetailBinding) {
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    // Fades the toolbar in and tints the title and back button as the content scrolls
    private fun updateHeaderOnScroll(binding: () -> PromoDetailBinding) {
        with(binding()) {
            // Scroll past OFFSET_SIZE pixels is clamped, so progress stays in 0..1. For example,
            // scrollY 50 gives 0.25 and scrollY 500 gives 1.0.
            val progress = scrollView.scrollY.coerceIn(0, OFFSET_SIZE) / OFFSET_SIZE.toFloat()
            val backgroundColor =
                ArgbEvaluator().evaluate(progress, 0, getSurfaceColor()) as Int
            // Title and back icon fade from white, over the header image, to the regular text
            // color once the toolbar is opaque.
            val textColor =
                ArgbEvaluator().evaluate(
                    progress,
                    Color.WHITE,
                    getTextIconsColor(),
                ) as Int

            toolbar.setBackgroundColor(backgroundColor)
            tvTitle.setTextColor(textColor)
            btnBack.imageTintList = ColorStateList.valueOf(textColor)
        }
    }

    private fun onRulesClick() = emitEvent(PromotionEvent.OnCloseClicked)

    private fun onRewardClick() = emitEvent(PromotionEvent.OnDismissClicked)

    private fun onRefresh() = emitEvent(PromotionEvent.OnRefreshed)

    companion object {
        private const val OFFSET_SIZE = 200
    }
}
