package app.lanvatra

import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Модель для передачи данных структуры каталога
 */
data class LanvaTra(
    val lanvaTra: List<CatalogSection> = emptyList()
)
