/*
 * Generic base for storing one entity type; subclasses supply insert, update and delete.
 */
package app.address4

import app.model4.Entity

abstract class BaseDao<E : Entity> {

    abstract suspend fun insert(entity: E)

    abstract suspend fun insertAll(entities: List<E>)

    abstract suspend fun update(entity: E)

    abstract suspend fun delete(entity: E)

    /**
     * By default this only invokes tx and adds no transaction around it.
     */
    open suspend fun runInTransaction(tx: suspend () -> Unit) {
        tx()
    }
}
