/*
 * Serves as the delegate's setup block. It runs once per created view holder and registers an
 * HtmlCaptionUpdater, which that holder then calls on each bind.
 */
package app.galberen.ui

import app.binding.BrineRaHeaderTwoBinding
import app.header.banner.HeaderTwoBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object HtmlCaptionBinding : Function1<AdapterDelegateViewBindingViewHolder<HeaderTwoBrineRaUiModel, BrineRaHeaderTwoBinding>, Unit> {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HeaderTwoBrineRaUiModel, BrineRaHeaderTwoBinding>) {
        scope.setupBinding()
    }

    private fun AdapterDelegateViewBindingViewHolder<HeaderTwoBrineRaUiModel, BrineRaHeaderTwoBinding>.setupBinding() {
        bind(HtmlCaptionUpdater(this))
    }
}
