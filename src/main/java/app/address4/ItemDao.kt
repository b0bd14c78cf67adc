/*
 * Catalog section storage that adds full listing and query-based search to the inherited writes.
 */
package app.address4

import app.model4.CatalogSectionEntity

abstract class ItemDao : BaseDao<CatalogSectionEntity>() {
    abstract suspend fun getAll(): List<CatalogSectionEntity>

    abstract suspend fun searchAll(query: String): List<CatalogSectionEntity>
}
