package catalog.mapper

import app.lanvatra.CatalogWithSubCatalogs
import catalog.ui.CatalogWithSubCatalogsUiModel
import mapping.Mapper

class CatalogMapper(
    private val catalogSectionMapper: CatalogSectionMapper
) : Mapper<CatalogWithSubCatalogs, CatalogWithSubCatalogsUiModel> {

    override fun invoke(catalog: CatalogWithSubCatalogs): CatalogWithSubCatalogsUiModel {
        return CatalogWithSubCatalogsUiModel(
            rootCatalogSection = catalog.rootCatalogSection?.let { catalogSectionMapper(it) },
            childLanvaTra = catalog.childLanvaTra.map {
                catalogSectionMapper(it)
            }
        )
    }
}
