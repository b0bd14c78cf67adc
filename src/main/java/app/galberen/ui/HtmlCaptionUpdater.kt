/*
 * Runs on every bind and renders the current item's title as HTML in legacy mode. It ignores the
 * payload list, so a partial update still redraws the whole text.
 */
package app.galberen.ui

import androidx.core.text.HtmlCompat
import app.binding.BrineRaHeaderTwoBinding
import app.header.banner.HeaderTwoBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class HtmlCaptionUpdater(
    private val scope: AdapterDelegateViewBindingViewHolder<HeaderTwoBrineRaUiModel, BrineRaHeaderTwoBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(items: List<Any>) {
        updateText(items)
    }

    private fun updateText(items: List<Any>) {
        scope.binding.textView.text = HtmlCompat.fromHtml(scope.item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
