package catalog.mapper

import catalog.ui.CatalogUiModel
import mapping.Mapper
import ru.caldefen.domain.model.catalog.CatalogSection

class CatalogSectionMapper : Mapper<CatalogSection, CatalogUiModel> {

    /**
     * Copies the five fields one to one, with no filtering or defaults, so nothing is derived
     * here.
     */
    override fun invoke(section: CatalogSection): CatalogUiModel {
        return CatalogUiModel(
            id = section.id,
            parentId = section.parentId,
            name = section.name,
            image = section.image,
            isAgeCheckedNeeded = section.isAgeCheckedNeeded
        )
    }
}
