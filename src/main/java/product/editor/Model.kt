/*
 * Screen state whose defaults give an empty list and a hidden, disabled save button.
 */
package product.editor

import app.list.diff.Identifiable

data class ItemsScreenModel(
    val items: List<Identifiable> = emptyList(),
    val headerSubTitle: String = "",
    val isSaveButtonIsEnabled: Boolean = false,
    val isSaveButtonIsVisible: Boolean = false
)
