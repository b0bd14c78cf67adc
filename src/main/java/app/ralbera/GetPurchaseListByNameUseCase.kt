/*
 * Takes a name wrapped in Params, passes it to the repository's createPurchaseList and returns the
 * String the repository gives back.
 */
package app.ralbera

import app.api2.PurchaseListRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPurchaseListByNameUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetPurchaseListByNameUseCase.Params, String>(coroutineDispatcher) {

    data class Params(
        val name: String
    )

    /**
     * The call here is createPurchaseList, so each call asks the repository to create a list under
     * the given name.
     */
    override suspend fun execute(parameters: Params): String {
        return purchasesListsRemoteSource.createPurchaseList(parameters.name)
    }
}
