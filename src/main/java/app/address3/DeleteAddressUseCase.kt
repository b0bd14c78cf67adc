/*
 * Deletes one address by id, first through the remote service and then from the local repository,
 * on the dispatcher passed to the base use case.
 */
package app.address3

import app.api2.AddressRepository
import app.api2.AddressService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAddressUseCase(
    private val addressRemoteSource: AddressService,
    private val addressLocalSource: AddressRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteAddressUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val id: Int
    )

    override suspend fun execute(parameters: Params) {
        val addressId = parameters.id
        /**
         * The remote delete runs first, so if it throws, the local delete is never reached and the
         * local copy stays in place.
         */
        addressRemoteSource.deleteAddress(addressId)
        addressLocalSource.deleteAddress(addressId)
    }
}
