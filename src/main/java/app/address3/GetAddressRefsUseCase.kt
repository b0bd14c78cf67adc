/*
 * Returns only the references part of the address result obtained through the delegate; it takes
 * no input, so its parameter is Unit.
 */
package app.address3

import address2.AddressReferences
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAddressRefsUseCase(
        private val getAddressesUseCaseDelegate: GetAddressesUseCaseDelegate,
        coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, AddressReferences>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): AddressReferences {
        // The delegate is invoked directly, and the other parts of its result are dropped.
        val addressResult = getAddressesUseCaseDelegate()
        return addressResult.refs
    }
}
