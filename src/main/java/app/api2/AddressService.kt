/*
 * Declares suspending calls to add, update, list and delete addresses; add and update both answer
 * with an AddressModifyModel.
 */
package app.api2

import address2.AddressesModel
import address2.AddressModifyModel
import ru.caldefen.domain.model.address.AddressModel

/**
 * Address service
 */
interface AddressService {

    suspend fun addAddress(address: AddressModel): AddressModifyModel

    suspend fun updateAddress(address: AddressModel): AddressModifyModel

    suspend fun getAddresses(): AddressesModel

    suspend fun deleteAddress(id: Int)

}
