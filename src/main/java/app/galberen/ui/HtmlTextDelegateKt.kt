package app.galberen.ui

import app.binding.BrineRaHeaderBinding
import app.list.diff.Identifiable
import banners2.HeaderOneBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Adapter delegate for HeaderOneBrineRaUiModel items. The `on` check sends only that type to
 * this delegate.
 */
fun createHtmlTextDelegate() = adapterDelegateViewBinding<HeaderOneBrineRaUiModel, Identifiable, BrineRaHeaderBinding>(
    viewBinding = HtmlTextInflater,
    on = { item, _ , _ -> item is HeaderOneBrineRaUiModel },
    block = HtmlTextBinding,
    layoutInflater = HtmlTextParentInflater
)
