/*
 * Looks up one address by id in the full list the delegate returns, falling back to a
 * default-constructed AddressModel when nothing matches.
 */
package app.address3

import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.address.AddressModel
import kotlinx.coroutines.CoroutineDispatcher

class GetAddressUseCase(
    private val getAddressesUseCaseDelegate: GetAddressesUseCaseDelegate,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetAddressUseCase.Params, AddressModel>(coroutineDispatcher) {

    data class Params(val id: Int?)

    override suspend fun execute(parameters: Params): AddressModel {
        val addresses = getAddressesUseCaseDelegate().items
        /**
         * A null id matches only items whose id is also null. A miss yields the default model
         * rather than an error.
         */
        return addresses.findByIdOrNull(parameters.id) ?: AddressModel()
    }

    private fun List<AddressModel>.findByIdOrNull(id: Int?) = this.firstOrNull { it.id == id }
}
