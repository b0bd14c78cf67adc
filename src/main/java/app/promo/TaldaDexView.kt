/*
 * Renders the TaldaDex promo screen from Model and turns taps and swipe-to-refresh into
 * ViewEvents. Click listeners are set once in init, and renderModel only updates the visible
 * state.
 */
package app.promo

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.binding.TaldaDexBinding
import app.di2.ResourceIds
import app.ui.loadImage
import ui.binding.BaseMviView

class TaldaDexView(
    binding: () -> TaldaDexBinding,
) : BaseMviView<TaldaDexBinding, Model, ViewEvent>(binding) {

    /**
     * Read from resources on the first learn-more tap and reused after that, without
     * synchronization.
     */
    private val learnMoreLink: String by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(ResourceIds.learn_more_link)
    }

    init {
        with(binding()) {
            btnShare.setOnClickListener(::onShareClick)
            swipeRefresh.setOnRefreshListener(::onRefresh)
            toolbar.backIcon.setOnClickListener(::onDismissClick)
            // A tap on the promo code container emits Back, which the binder maps to the copy
            // intent.
            clPromoCodeContainer.setOnClickListener(::onBackClick)
            tvLearnMore.setOnClickListener(::onLearnMoreClick)
        }
    }

    /**
     * While loading, the refresh spinner shows and the content is hidden. The text is parsed as
     * HTML in legacy mode, so markup shows as styled text.
     */
    override fun renderModel(binding: TaldaDexBinding, model: Model) {
        binding.swipeRefresh.isRefreshing = model.isLoading
        binding.contentContainer.isVisible = !model.isLoading

        binding.ivBanner.loadImage(model.image)
        binding.tvTaldaDexTitle.text =
            HtmlCompat.fromHtml(model.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        binding.tvPromoCode.text = model.promoCode
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        emitEvent(ViewEvent.Back)
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") v: View) {
        emitEvent(ViewEvent.Dismiss)
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER") v: View) {
        emitEvent(ViewEvent.Share)
    }

    private fun onRefresh() {
        emitEvent(ViewEvent.Refresh)
    }

    private fun onLearnMoreClick(@Suppress("UNUSED_PARAMETER") v: View) {
        emitEvent(ViewEvent.OpenLearnMoreLink(learnMoreLink))
    }
}
