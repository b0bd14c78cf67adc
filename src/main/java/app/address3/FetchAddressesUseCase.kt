/*
 * Exposes address loading as a coroutine use case that takes no input, handing the dispatcher to
 * the base class and returning the delegate's result.
 */
package app.address3

import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import address2.AddressesModel

class FetchAddressesUseCase(
    private val getAddressesUseCaseDelegate: GetAddressesUseCaseDelegate,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, AddressesModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): AddressesModel {
        // The delegate loads remote addresses, drops and deletes invalid ones, and saves the rest
        // locally. On non-domain errors it returns the stored addresses instead.
        return getAddressesUseCaseDelegate()
    }
}
