/*
 * Declares an address store whose list, which may hold null entries, can be read once or observed
 * as a Flow; deletion is by Int id.
 */
package app.api2

import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.model.address.AddressModel

interface AddressRepository {
    val addressesFlow: Flow<List<AddressModel?>>

    suspend fun clearAddresses()

    suspend fun addAddress(address: AddressModel)

    suspend fun saveAddresses(addresses: List<AddressModel?>)

    suspend fun updateAddress(address: AddressModel)

    suspend fun getAddresses(): List<AddressModel?>

    suspend fun deleteAddress(addressId: Int)
}
