/*
 * Adds an address remotely, then saves it locally. The remote service is called first; only after
 * it returns is the submitted address copied with the returned id and stored locally.
 */
package app.address3

import address2.AddressModifyModel
import app.api2.AddressRepository
import app.api2.AddressService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.address.AddressModel
import kotlinx.coroutines.CoroutineDispatcher

class AddAddressUseCase(
    private val addressRemoteSource: AddressService,
    private val addressLocalSource: AddressRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddAddressUseCase.Params, AddressModifyModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): AddressModifyModel {
        // If the remote call throws, the local save never runs. `also` makes the remote result,
        // not the local copy, the value returned.
        return addressRemoteSource.addAddress(parameters.address).also { result ->
            // Store the address locally under the id assigned by the server
            parameters.address.copy(id = result.id)
                .let { addressLocalSource.addAddress(it) }
        }
    }

    data class Params(val address: AddressModel)
}
