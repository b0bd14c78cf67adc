/*
 * Navigation target carrying an item id and the documents to show.
 */
package app.document.ui

import app.navigation.api.NavigationTarget

data class DocumentBrineRaUiModel(
    override val itemId: String,
    val documents: List<DocumentUiModel>,
) : NavigationTarget
