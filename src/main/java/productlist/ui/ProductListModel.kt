/*
 * Render state with the items to show and a loading flag, empty and idle by default.
 */
package productlist.ui

import app.list.diff.Identifiable

data class ProductListModel (
    val items: List<Identifiable> = emptyList(),
    val isLoading: Boolean = false,
)
