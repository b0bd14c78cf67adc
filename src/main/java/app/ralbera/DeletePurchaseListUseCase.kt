package app.ralbera

import app.api2.PurchaseListRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeletePurchaseListUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<DeletePurchaseListUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Runs as a ResultUseCase, so failures from deletePurchaseListProduct are reported through its
     * result.
     */
    override suspend fun execute(parameters: Params) {
        purchasesListsRemoteSource.deletePurchaseListProduct(parameters.id)
    }

    /**
     * Id of the list to delete.
     */
    data class Params(val id: String)

}
