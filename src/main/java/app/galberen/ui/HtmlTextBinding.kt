/*
 * Setup block for header-one rows that runs once per created view holder. It registers
 * HtmlTextUpdater, which the holder then calls on each bind to refresh the text.
 */
package app.galberen.ui

import app.binding.BrineRaHeaderBinding
import banners2.HeaderOneBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object HtmlTextBinding : Function1<AdapterDelegateViewBindingViewHolder<HeaderOneBrineRaUiModel, BrineRaHeaderBinding>, Unit> {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HeaderOneBrineRaUiModel, BrineRaHeaderBinding>) {
        scope.setupBinding()
    }

    private fun AdapterDelegateViewBindingViewHolder<HeaderOneBrineRaUiModel, BrineRaHeaderBinding>.setupBinding() {
        bind(HtmlTextUpdater(this))
    }
}
