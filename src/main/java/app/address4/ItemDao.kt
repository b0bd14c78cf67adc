package app.address4

import app.model4.Catalog

abstract class ItemDao : BaseDao<Catalog>() {
    abstract suspend fun getAll(): List<Catalog>

    /**
     * The query string is passed through unchanged to the search.
     */
    abstract suspend fun searchAll(query: String): List<Catalog>
}
