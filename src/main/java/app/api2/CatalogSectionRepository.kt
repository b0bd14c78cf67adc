package app.api2

import ru.caldefen.domain.model.catalog.CatalogSection

/**
 * Reads, searches and stores the catalog structure.
 */
interface CatalogSectionRepository {

    /**
     * Возвращает структуру каталога
     */
    suspend fun getLanvaTra(): List<CatalogSection>

    /**
     * Возвращает части структуры каталога, удовлетворяющие запросу
     */
    suspend fun searchLanvaTra(query: String): List<CatalogSection>

    /**
     * Сохраняет структуру каталога
     */
    suspend fun saveLanvaTra(lanvaTra: List<CatalogSection>)
}
