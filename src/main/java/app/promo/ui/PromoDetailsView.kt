/*
 * Shows a promotion detail screen built from a PromoScreenModel and turns taps, pull-to-refresh
 * and list callbacks into PromotionEvent emissions. The init block wires every listener once and
 * gives the card its rounded background. renderModel then writes each model field into the views
 * and sets every visibility again on each call. The scroll listener is not registered in init: the
 * host attaches and detaches it with addScrollListener and removeScrollListener. Only while it is
 * attached does the header fade as the content scrolls.
 */
package app.promo.ui

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import ui.binding.BaseMviView
import app.binding.PromoDetailBinding
import app.ui.getColorFromAttr
import app.ui.loadImage
import app.ui.setButtonStateTints
import app.navigation2.DismissCheck
import app.di2.AttrIds
import app.di2.Dimen
import app.di2.ResourceIds
import ru.caldefen.presentation.view.PromoIcon
import android.graphics.Paint
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class PromoDetailsView(binding: () -> PromoDetailBinding) :
    BaseMviView<PromoDetailBinding, PromoScreenModel, PromotionEvent>(binding),
        DismissCheck {

    /**
     * Resolved once on first use, then reused by every scroll update as the end color of the
     * toolbar fade.
     */
    private val surfaceColor: Int by lazy { context.getColorFromAttr(AttrIds.colorSurface) }

    private val textIconsColor: Int by lazy { context.getColorFromAttr(AttrIds.colorTextIcons1) }

    /**
     * Kept in a field so that removeScrollListener can pass the same instance that was added. Each
     * scroll event calls the binding factory again.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updateHeaderOnScroll(binding)
    }

    init {
        val b = binding()

        // The back button emits the same close event that isDismissible emits.
        b.btnBack.setOnClickListener { onRulesClick() }
        b.btnReward.setOnClickListener { onRewardClick() }

        b.swipeRefresh.setOnRefreshListener { onRefresh() }

        b.promosView.onProductClicked = { emitEvent(PromotionEvent.OnPromoItemClicked(it)) }

        b.promosView.onActivateClicked = { emitEvent(PromotionEvent.OnActivateClicked(it)) }

        // A forward tap in the list emits the same dismiss event as the reward button.
        b.promosView.onForwardClicked = { emitEvent(PromotionEvent.OnDismissClicked) }

        applyCardBackground(b)
    }

    private fun applyCardBackground(binding: PromoDetailBinding) {
        // getDimension returns a float pixel size, which serves here as both the corner radius and
        // the stroke width.
        val radius = context.resources.getDimension(Dimen.content_margin_16)
        val strokeWidth = context.resources.getDimension(Dimen.content_margin_2)

        binding.card.background =
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(
                        radius
                    )
                    .build()
            )
                .apply {
                    setTint(context.getColorFromAttr(AttrIds.colorSurface))
                    setStrokeWidth(strokeWidth)
                    // FILL_AND_STROKE makes the drawable draw the stroke width set above as well
                    // as the tinted fill.
                    setPaintStyle(Paint.Style.FILL_AND_STROKE)
                }
    }

    /**
     * Always allows dismissal, emitting the close event first so the presenter hears of it.
     */
    override fun isDismissible(): Boolean {
        emitEvent(PromotionEvent.OnCloseClicked)
        return true
    }

    override fun renderModel(
        binding: PromoDetailBinding,
        uiModel: PromoScreenModel,
    ) {
        binding.apply {
            swipeRefresh.isRefreshing = uiModel.isLoading
            // The scroll view is shown on every render, including while isLoading is true.
            scrollView.isVisible = true

            tvTitle.text = uiModel.title
            ivTitle.loadImage(uiModel.promoImage)
            iconPromo.setData(PromoIcon.Data(uiModel.color, icon = uiModel.promoSticker))
            iconPromo.isVisible = uiModel.isLoggedIn
            tvBalance.text = uiModel.balanceStr
            tvDescription.text = uiModel.description
            tvDate.isVisible = uiModel.hasValidDate
            // The text is set even when hasValidDate is false, so the hidden view still holds a
            // formatted string.
            tvDate.text = context.getString(ResourceIds.date_range, uiModel.startDate, uiModel.endDate)
            tvConditionsTitle.isVisible = uiModel.hasFullDescription
            tvFullDescription.isVisible = uiModel.hasFullDescription
            // The full description is parsed as HTML and assigned even when its view is hidden.
            tvFullDescription.text = HtmlCompat.fromHtml(uiModel.fullDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvRules.isVisible = uiModel.hasRulesDescription
            tvRules.text = uiModel.rulesDescription

            promosView.setData(uiModel.promotionsUiModel)

            sponsorLayoutView.isVisible = uiModel.showSponsors
            sponsorLayoutView.setData(uiModel.sponsors)

            btnContainerReward.isVisible = uiModel.isButtonVisible
            // The button takes its tints from both the active and the inactive color, and its
            // enabled state picks between them.
            btnReward.setButtonStateTints(
                uiModel.color,
                uiModel.colorNotActive,
            )
            // In the logged-out branch below, this is overridden to true.
            btnReward.isEnabled = uiModel.isButtonEnabled

            divider.isVisible = uiModel.isLoggedIn
            // Only authorized users see a balance. A null balance shows the no-balance text
            // instead of the title and value.
            if (uiModel.isLoggedIn) {
                val hasBalance = uiModel.balance != null

                tvBalanceTitle.isVisible = hasBalance
                tvBalance.isVisible = hasBalance
                tvNoBalance.isVisible = !hasBalance

                // Logged-in users get a 16-margin top gap above the description, and logged-out
                // users get none.
                val paddingTop =
                    context.resources.getDimensionPixelSize(Dimen.content_margin_16)
                tvDescription.setPadding(0, paddingTop, 0, 0)
            } else {
                // Here isLoggedIn is false, so all three balance views are hidden.
                tvBalanceTitle.isVisible = uiModel.isLoggedIn
                tvNoBalance.isVisible = uiModel.isLoggedIn
                tvBalance.isVisible = uiModel.isLoggedIn

                tvDescription.setPadding(0, 0, 0, 0)
                // When logged out, the reward button is enabled whatever isButtonEnabled says.
                btnReward.isEnabled = true
            }
        }
    }

    fun removeScrollListener(binding: PromoDetailBinding) {
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    fun addScrollListener(binding: PromoDetailBinding) {
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    // Fades the toolbar in and tints the title and back button as the content scrolls
    private fun updateHeaderOnScroll(binding: () -> PromoDetailBinding) {
        with(binding()) {
            // The scroll offset is clamped to 0..OFFSET_SIZE and then scaled to 0..1. For example,
            // scrollY 50 gives 50/200 = 0.25, and scrollY 500 is clamped to 200, giving 1.0.
            val progress = scrollView.scrollY.coerceIn(0, OFFSET_SIZE) / OFFSET_SIZE.toFloat()
            val backgroundColor =
                ArgbEvaluator().evaluate(progress, 0, surfaceColor) as Int
            val textColor =
                ArgbEvaluator().evaluate(
                    progress,
                    Color.WHITE,
                    textIconsColor,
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
        // The scroll distance, in pixels, over which the header finishes its color transition.
        private const val OFFSET_SIZE = 200
    }
}
