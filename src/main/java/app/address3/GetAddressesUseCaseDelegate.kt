package app.address3

import address2.AddressesModel
import app.api2.AddressRepository
import app.api2.AddressService
import app.sync.AuthCallback
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.model.address.AddressModel

/**
 * Delegate class for [FetchAddressesUseCase].
 */
class GetAddressesUseCaseDelegate(
    private val logger: AuthCallback,
    private val addressLocalSource: AddressRepository,
    private val addressRemoteSource: AddressService,
) {

    /**
     * User can't have address without street or without flat
     * if it's not a private house
     */
    private fun AddressModel.isInvalidAddress(): Boolean {
        // && binds tighter than ||, so an empty address is invalid even for a private house.
        return address.isEmpty() || !this.isPrivateHouse && flat.isEmpty()
    }

    private suspend fun deleteAddresses(list: List<AddressModel>) {
        // failures are only logged, the remaining addresses are skipped
        try {
            // Each id is removed remotely before locally, so a remote failure leaves the local
            // entry in place.
            list.map { it.id }.forEach { id ->
                addressRemoteSource.deleteAddress(id)
                addressLocalSource.deleteAddress(id)
            }
        } catch (e: Throwable) {
            logger.onFailure(e)
        }
    }

    /**
     * Remove [AddressModel] items that have not enough
     * information and don't fit our requirements.
     */
    private suspend fun deleteInvalids(
        addresses: AddressesModel
    ): AddressesModel {
        val address = addresses.items
        val invalids = address.filter { it.isInvalidAddress() }
        // Nothing to delete, so the original model is returned unchanged.
        if (invalids.isEmpty()) {
            return addresses
        }

        // Equality-based filtering, so duplicates of an invalid address are also dropped from the
        // returned list.
        val copy = addresses.copy(items = address.filterNot { it in invalids })
        // The cleaned copy is returned even if deletion fails, since deleteAddresses only logs
        // errors.
        deleteAddresses(invalids)
        return copy
    }

    suspend operator fun invoke(): AddressesModel {
        try {
            val addresses = addressRemoteSource.getAddresses()
            val validAddresses = deleteInvalids(addresses)
            addressLocalSource.saveAddresses(validAddresses.items)
            return validAddresses
        } catch (ex: Exception) {
            // DomainException reaches the caller; any other failure, including a failed save,
            // yields the cached list instead.
            when (ex) {
                is DomainException -> throw ex
                else -> {
                    // fall back to the locally stored addresses when loading fails
                    return AddressesModel(addressLocalSource.getAddresses().filterNotNull())
                }
            }
        }
    }
}
