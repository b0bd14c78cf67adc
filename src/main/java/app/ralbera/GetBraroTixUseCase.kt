/*
 * Fetches the braroTix purchase lists from the repository with no input and returns them
 * unchanged; the dispatcher is only handed on to the ResultUseCase base class.
 */
package app.ralbera

import app.api2.PurchaseListRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.braroTix.PurchaseList

class GetBraroTixUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, List<PurchaseList>>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): List<PurchaseList> {
        return purchasesListsRemoteSource.getBraroTix()
    }
}
