/*
 * Declares address storage operations on top of BaseDao: suspending reads, inserts and clearing,
 * plus a Flow that streams the address list.
 */
package app.address4

import kotlinx.coroutines.flow.Flow
import app.model4.AddressEntity

abstract class AddressDao : BaseDao<AddressEntity>() {
    abstract suspend fun getAddresses(): List<AddressEntity>

    abstract suspend fun clearAddresses()

    abstract fun observeAddresses(): Flow<List<AddressEntity>>

    abstract suspend fun insertAddress(addressEntity: AddressEntity)

    /**
     * Removes an address by its numeric id instead of by entity.
     */
    abstract suspend fun deleteAddress(addressId: Int)
}
