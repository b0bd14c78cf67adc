/*
 * Holds what the view renders: catalog rows, the screen title and a loading flag.
 */
package telteren.ui

import catalog.ui.CatalogUiModel

data class Model(
    val items: List<CatalogUiModel> = emptyList(),
    val title: String = "",
    val isLoading: Boolean = false,
)
