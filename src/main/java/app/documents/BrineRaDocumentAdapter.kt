package app.documents

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.document.ui.DocumentUiModel

class BrineRaDocumentAdapter(
    onDocumentClicked: (document: DocumentUiModel) -> Unit,
) : ListAdapterBase<Identifiable>(IdentityDiffCallback) {

    init {
        // The only registered delegate, so every item must be a DocumentUiModel to be
        // displayed.
        delegatesManager.addDelegate(createDocumentDelegate(onDocumentClicked))
    }
}
