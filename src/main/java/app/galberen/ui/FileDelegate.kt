/*
 * Builds the adapter delegate that shows a DocumentBrineRaUiModel's documents in a banner view and
 * forwards document clicks to the given listener.
 */
package app.galberen.ui

import app.binding.BrineRaDocumentsBinding
import app.document.ui.DocumentBrineRaUiModel
import app.document.ui.DocumentUiModel
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createFileDelegate(
    listener: (DocumentUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> {
    // Binds only DocumentBrineRaUiModel rows. Any other Identifiable is left to other
    // delegates.
    return adapterDelegateViewBinding<DocumentBrineRaUiModel, Identifiable, BrineRaDocumentsBinding>(
        { layoutInflater, root -> BrineRaDocumentsBinding.inflate(layoutInflater, root, false) }
    ) {
        with(binding) {
            // The listener is attached once, when the view holder is created, and serves every row
            // later bound to that holder.
            bannerView.setListener(listener)
            // Runs on each bind and replaces the banner's documents with those of the current
            // item.
            bind {
                bannerView.setData(
                    item.documents
                )
            }
        }
    }
}
