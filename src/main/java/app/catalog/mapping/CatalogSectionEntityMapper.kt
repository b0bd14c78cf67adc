/*
 * Turns a stored catalog section into the domain model by copying every field unchanged;
 * CatalogSectionToEntityMapper does the reverse.
 */
package app.catalog.mapping

import app.model4.CatalogSectionEntity
import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Maps the stored CatalogSectionEntity to the domain CatalogSection field by field; ageCheckedNeeded stays
 * ageCheckedNeeded.
 */
class CatalogSectionEntityMapper : (CatalogSectionEntity) -> CatalogSection {
    /**
     * As an override of invoke, an instance can be called like a function or passed as a mapping
     * lambda.
     */
    override fun invoke(entity: CatalogSectionEntity): CatalogSection {
        return CatalogSection(
            id = entity.id,
            parentId = entity.parentId,
            name = entity.name,
            pic = entity.pic,
            icon = entity.icon,
            image = entity.image,
            iconPng = entity.iconPng,
            ageCheckedNeeded = entity.ageCheckedNeeded,
            showOnMain = entity.showOnMain,
            sortMain = entity.sortMain
        )
    }
}
