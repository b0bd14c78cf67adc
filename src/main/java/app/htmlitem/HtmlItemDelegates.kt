package app.htmlitem

import androidx.core.text.parseAsHtml
import app.banners.ui.HeaderThreeBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.BannerHeaderBinding
import app.list.diff.Identifiable

/**
 * Renders list items of type HeaderThreeBrineRaUiModel only. Any other Identifiable is left
 * to other delegates in the same adapter.
 */
fun createHtmlItemDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<HeaderThreeBrineRaUiModel, Identifiable, BannerHeaderBinding>(
        viewBinding = { layoutInflater, root -> BannerHeaderBinding.inflate(layoutInflater, root, false) },
        on = { item, items, position -> item is HeaderThreeBrineRaUiModel },
        block = {
            bind {
                // The title is parsed as HTML, so any markup it contains shows as styled text
                // rather than raw tags.
                binding.textView.text = item.title.parseAsHtml()
            }
        }
    )
