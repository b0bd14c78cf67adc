/*
 * Builds the storage record from a domain catalog section by copying all ten fields unchanged, so
 * mapping one way and back yields equal field values.
 */
package app.catalog.mapping

import app.model4.CatalogSectionEntity
import ru.caldefen.domain.model.catalog.CatalogSection

class CatalogSectionToEntityMapper : (CatalogSection) -> CatalogSectionEntity {
    override fun invoke(model: CatalogSection): CatalogSectionEntity {
        // No field is validated or defaulted here.
        return CatalogSectionEntity(
            id = model.id,
            parentId = model.parentId,
            name = model.name,
            pic = model.pic,
            icon = model.icon,
            image = model.image,
            iconPng = model.iconPng,
            ageCheckedNeeded = model.ageCheckedNeeded,
            showOnMain = model.showOnMain,
            sortMain = model.sortMain
        )
    }
}
