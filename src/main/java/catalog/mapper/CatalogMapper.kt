/*
 * Converts a catalog into a UI model by passing the root section and each child section through
 * the injected section mapper.
 */
package catalog.mapper

import app.lanvatra.CatalogWithSubCatalogs
import catalog.ui.CatalogWithSubCatalogsUiModel
import app.functions.Mapper

class CatalogMapper(
    private val catalogSectionMapper: CatalogSectionMapper
) : Mapper<CatalogWithSubCatalogs, CatalogWithSubCatalogsUiModel> {

    override fun invoke(catalog: CatalogWithSubCatalogs): CatalogWithSubCatalogsUiModel {
        // A null root gives a null rootCatalog, and the child sections keep their order.
        return CatalogWithSubCatalogsUiModel(
            rootCatalog = catalog.rootCatalogSection?.let { catalogSectionMapper(it) },
            subCatalogs = catalog.childLanvaTra.map {
                catalogSectionMapper(it)
            }
        )
    }
}
