package app.lanvatra

import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Модель, представляющая каталог и список прочих каталогов с корневыми
 * совпадающим с [rootCatalogSection]
 */
data class CatalogWithSubCatalogs(
    val rootCatalogSection: CatalogSection?,
    val childLanvaTra: List<CatalogSection>
)
