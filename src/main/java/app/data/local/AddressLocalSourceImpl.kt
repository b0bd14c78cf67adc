/*
 * Persists addresses through AddressDao, converting entity rows to AddressModel on every read and
 * AddressModel to entities on every write with the two injected mappers. Reads, inserts, updates
 * and deletes each suspend on one DAO call, while addressesFlow converts every list the DAO emits
 * in the same way.
 */
package app.data.local

import app.address.mapping.DomainToEntityMapper
import app.address.mapping.EntityToDomainMapper
import app.api2.AddressRepository
import app.address4.AddressDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.caldefen.domain.model.address.AddressModel

class AddressLocalSourceImpl(
    private val addressDao: AddressDao,
    private val addressEntityToDomainMapper: EntityToDomainMapper,
    private val addressModelDomainToEntityMapper: DomainToEntityMapper
):AddressRepository {
    override suspend fun getAddresses(): List<AddressModel> {
        // Rows are mapped one by one, so an empty table gives an empty list.
        return addressDao.getAddresses().map { addressEntityToDomainMapper(it) }
    }

    override suspend fun addAddress(address: AddressModel) {
        addressDao.insertAddress(addressModelDomainToEntityMapper(address))
    }

    override suspend fun updateAddress(address: AddressModel) {
        addressDao.update(addressModelDomainToEntityMapper(address))
    }

    override suspend fun deleteAddress(addressId: Int) {
        addressDao.deleteAddress(addressId)
    }

    /**
     * A non-empty list is inserted as is (null entries skipped), without clearing existing rows
     * first, so old addresses remain unless the insert replaces them.
     */
    override suspend fun saveAddresses(addresses: List<AddressModel?>) {
        if (addresses.isNotEmpty()) {
            addressDao.insertAll(
                addresses.filterNotNull().map {
                    addressModelDomainToEntityMapper(it)
                }
            )
        } else {
            // Saving an empty list clears all stored addresses
            addressDao.clearAddresses()
        }
    }

    override suspend fun clearAddresses() {
        addressDao.clearAddresses()
    }

    /**
     * The getter wraps the DAO flow anew on each access, and every emission is remapped in full.
     */
    override val addressesFlow: Flow<List<AddressModel>>
        get() = addressDao.observeAddresses().map {
            it.map { entity ->
                addressEntityToDomainMapper(entity)
            }
        }

}
