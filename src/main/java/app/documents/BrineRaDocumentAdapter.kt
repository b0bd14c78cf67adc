package app.documents

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.document.ui.BrineRaDocument

class BrineRaDocumentAdapter(
    onDocumentClicked: (document: BrineRaDocument) -> Unit,
) : ListAdapterBase<Identifiable>(IdentityDiffCallback.instance) {

    init {
        // The only registered delegate, so every item must be a BrineRaDocument to be
        // displayed.
        delegatesManager.addDelegate(createDocumentDelegate(onDocumentClicked))
    }
}
