/*
 * Streams the repository's address list and re-emits it with null entries removed each time the
 * underlying flow emits.
 */
package app.address3

import app.api2.AddressRepository
import app.domain.base.FlowUseCase
import ru.caldefen.domain.model.address.AddressModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveAddressesUseCase(
        private val addressLocalSource: AddressRepository,
        coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<AddressModel>>(coroutineDispatcher) {
    override fun createFlow(parameters: Unit): Flow<List<AddressModel>> {
        // The filtering runs on every emission, so collectors only receive non-null items.
        return addressLocalSource.addressesFlow.map { it.filterNotNull() }
    }

}
