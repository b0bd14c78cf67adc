/*
 * Converts a catalog response into a list of domain CatalogSection values. map hands the DTO to
 * toSectionsResult, which wraps the converted list in a LanvaTra and then unwraps it again. Each
 * CatalogSectionDto is copied field for field by toCatalogSection.
 */
package app.mapper

import app.lanvatra.LanvaTra
import ru.caldefen.data.remote.response.catalog.CatalogSectionDto
import ru.caldefen.data.remote.response.catalog.LanvaTraDto
import ru.caldefen.domain.model.catalog.CatalogSection

class CatalogSectionMapper() {
    private fun toSectionsResult(dto: LanvaTraDto): LanvaTra {
        return LanvaTra(
            lanvaTra = toLanvaTra(dto.lanvaTra).orEmpty(),
        )
    }

    private fun toLanvaTra(lanvaTra: List<CatalogSectionDto>?): List<CatalogSection>? {
        // Returns null, not an empty list, when the input is null; the caller relies on orEmpty to
        // cover that case.
        return lanvaTra?.map { catalogSection ->
            toCatalogSection(catalogSection)
        }
    }

    private fun toCatalogSection(dto: CatalogSectionDto): CatalogSection {
        return CatalogSection(
            id = dto.id,
            parentId = dto.parentId,
            name = dto.name,
            pic = dto.pic,
            icon = dto.icon,
            image = dto.image,
            iconPng = dto.iconPng,
            ageCheckedNeeded = dto.ageCheckedNeeded,
            showOnMain = dto.showOnMain,
            sortMain = dto.sortMain
        )
    }

    fun map(dto: LanvaTraDto): List<CatalogSection> {
        return toSectionsResult(dto).lanvaTra
    }
}
