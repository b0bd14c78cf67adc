/*
 * Looks up one address by id among the addresses held in the repository, and falls back to an
 * empty AddressModel when none matches.
 */
package app.address3

import app.api2.AddressRepository
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.address.AddressModel
import kotlinx.coroutines.CoroutineDispatcher

class GetCachedAddressUseCase(
        private val addressLocalSource: AddressRepository,
        coroutineDispatcher: CoroutineDispatcher,

        ) : CoroutineUseCase<GetCachedAddressUseCase.Params, AddressModel>(coroutineDispatcher) {
    /**
     * A linear scan that returns the first match; a null id matches nothing.
     */
    private fun findAddressById(items: List<AddressModel>, id: Int?): AddressModel? {
        items.forEach {
            if (id != null && it.id == id) {
                return it
            }
        }
        return null
    }

    override suspend fun execute(parameters: Params): AddressModel {
        val localStored = addressLocalSource.getAddresses()
        // A null id, or no stored address with that id, gives a default AddressModel() rather than
        // null.
        return parameters.id?.let {
            findAddressById(localStored.filterNotNull(), parameters.id)
        } ?: AddressModel()
    }


    data class Params(
            val id: Int?,
    )

}
