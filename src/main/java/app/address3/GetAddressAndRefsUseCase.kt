/*
 * Loads the address list and its references through the delegate, picks the address whose id
 * matches the request, and pairs it with the references.
 */
package app.address3

import address2.AddressReferences
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.address.AddressModel

class GetAddressAndRefsUseCase(
    private val getAddressesUseCaseDelegate: GetAddressesUseCaseDelegate,
    coroutineDispatcher: CoroutineDispatcher
) :
    ResultUseCase<GetAddressAndRefsUseCase.Params, Pair<AddressModel, AddressReferences>>(coroutineDispatcher) {

    data class Params(
        val id: Int?
    )

    override suspend fun execute(parameters: Params): Pair<AddressModel, AddressReferences> {
        val addresses = getAddressesUseCaseDelegate()
        /**
         * When several items share the id, the first one wins; a null id matches only an item
         * whose id is also null.
         */
        return addresses.items.findAddressById(parameters.id) to addresses.refs
    }

    // Falls back to an empty address when no item has the requested id
    private fun List<AddressModel>.findAddressById(id: Int?) = this.firstOrNull{
        it.id == id
    } ?: AddressModel()
}
