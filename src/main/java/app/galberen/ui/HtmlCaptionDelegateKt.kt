package app.galberen.ui

import app.binding.BrineRaHeaderTwoBinding
import app.header.banner.HeaderTwoBrineRaUiModel
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Adapter delegate for HeaderTwoBrineRaUiModel items. The `on` check sends only that type to
 * this delegate.
 */
fun createHtmlCaptionDelegate() = adapterDelegateViewBinding<HeaderTwoBrineRaUiModel, Identifiable, BrineRaHeaderTwoBinding>(
    viewBinding = HtmlCaptionInflater,
    on = { item, _ , _ -> item is HeaderTwoBrineRaUiModel },
    block = HtmlCaptionBinding,
    layoutInflater = HtmlCaptionParentInflater
)
