/*
 * Despite the class name, takes a document model and emits OnDocumentClick with it, not a product
 * selection event.
 */
package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import app.document.ui.DocumentUiModel

internal class ProductSelectedHandler(private val fragment: BrineRaFragment) :
    (DocumentUiModel) -> Unit {
    override fun invoke(document: DocumentUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnDocumentClick(document))
    }
}
