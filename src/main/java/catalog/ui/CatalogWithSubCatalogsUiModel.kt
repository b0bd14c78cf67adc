/*
 * Pairs an optional root catalog with a list of sub-catalogs, which may be empty.
 */
package catalog.ui

data class CatalogWithSubCatalogsUiModel(
    val rootCatalog: CatalogUiModel?,
    val subCatalogs: List<CatalogUiModel>
)
