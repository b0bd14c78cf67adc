/*
 * Saves an edited address through the remote service, then writes the same address to the local
 * repository and returns the service's response.
 */
package app.address3

import address2.AddressModifyModel
import app.api2.AddressService
import app.api2.AddressRepository
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.address.AddressModel
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAddressUseCase(
        private val addressRemoteSource: AddressService,
        private val addressLocalSource: AddressRepository,
        coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<UpdateAddressUseCase.Params, AddressModifyModel>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params): AddressModifyModel {
        // If the remote call throws, the local write is skipped, so the local copy changes only
        // after the remote update returns.
        return addressRemoteSource.updateAddress(parameters.address)
                .also {
                    // Stores the submitted address, not data from the response.
                    addressLocalSource.updateAddress(parameters.address)
                }
    }

    data class Params(
            val address: AddressModel,
    )

}
