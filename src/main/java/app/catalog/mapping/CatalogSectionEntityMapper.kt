package app.catalog.mapping

import app.model4.Catalog
import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Maps the stored Catalog to the domain CatalogSection field by field; ageCheckedNeeded becomes
 * isAgeCheckNeeded.
 */
class CatalogSectionEntityMapper : (Catalog) -> CatalogSection {
    override fun invoke(entity: Catalog): CatalogSection {
        return CatalogSection(
            id = entity.id,
            parentId = entity.parentId,
            name = entity.name,
            pic = entity.pic,
            icon = entity.icon,
            image = entity.image,
            iconPng = entity.iconPng,
            isAgeCheckNeeded = entity.ageCheckedNeeded,
            showOnMain = entity.showOnMain,
            sortMain = entity.sortMain
        )
    }
}
