/*
 * Stores catalog sections through ItemDao, mapping entities to CatalogSection on every read and
 * search, and CatalogSection to entities on save.
 */
package app.data.local

import app.api2.CatalogSectionRepository
import app.catalog.mapping.CatalogSectionEntityMapper
import app.catalog.mapping.CatalogSectionToEntityMapper
import app.address4.ItemDao
import ru.caldefen.domain.model.catalog.CatalogSection

class CatalogLocalSourceImpl(
    private val catalogEntityToDomainMapper: CatalogSectionEntityMapper,
    private val catalogSectionToEntityMapper: CatalogSectionToEntityMapper,
    private val catalogDao:ItemDao
):CatalogSectionRepository {
    override suspend fun getLanvaTra(): List<CatalogSection> {
        return catalogDao.getAll().map {
            catalogEntityToDomainMapper(it)
        }
    }

    override suspend fun saveLanvaTra(lanvaTra: List<CatalogSection>) {
        // An empty list is ignored, unlike saveAddresses, and a non-empty one is inserted without
        // clearing existing rows.
        if (lanvaTra.isNotEmpty()) {
            catalogDao.insertAll(
                lanvaTra.map {
                    catalogSectionToEntityMapper(it)
                }
            )
        }
    }

    override suspend fun searchLanvaTra(query: String): List<CatalogSection> {
            // The query goes to searchAll unchanged, so the DAO decides how matching works.
            return catalogDao.searchAll(query).map {
                catalogEntityToDomainMapper(it)
            }
    }

}
