/*
 * Copies a catalog section's fields one to one into a UI model, with no transformation or
 * defaults.
 */
package catalog.mapper

import catalog.ui.CatalogUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.catalog.CatalogSection

class CatalogSectionMapper : Mapper<CatalogSection, CatalogUiModel> {

    override fun invoke(section: CatalogSection): CatalogUiModel {
        // The only changes are renames: name becomes title and image becomes imageUrl.
        return CatalogUiModel(
            itemId = section.id,
            parentId = section.parentId,
            title = section.name,
            imageUrl = section.image,
            isAgeCheckedNeeded = section.ageCheckedNeeded
        )
    }
}
