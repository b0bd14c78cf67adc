/*
 * Exposes the delegate's full address list through ResultUseCase, taking no input;
 * GetAddressUseCase picks single addresses from the same delegate.
 */
package app.address3

import address2.AddressesModel
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAddressesUseCase(
    private val getAddressesUseCaseDelegate: GetAddressesUseCaseDelegate,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, AddressesModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): AddressesModel {
        return getAddressesUseCaseDelegate()
    }
}
