package app.ralbera

import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * SharePurchaseListUseCase - Use case for a shared purchase list
 *
 * @param braroTixRemoteSource the purchase lists remote source
 * @param coroutineDispatcher the coroutine dispatcher for this use case
 */
class SharePurchaseListUseCase(
    private val braroTixRemoteSource: PurchaseListRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<SharePurchaseListUseCase.Params, String>(coroutineDispatcher) {

    /**
     * The id is passed through without local checks, and the repository's String result is
     * returned unchanged, so any failure surfaces from the repository call.
     */
    override suspend fun execute(parameters: Params): String {
        return braroTixRemoteSource.deletePurchaseList(parameters.sharedPurchaseListId)
    }

    /**
     * Params - Encapsulates the necessary fields
     *
     * @param sharedPurchaseListId the id of the shared purchase list
     */
    data class Params(val sharedPurchaseListId: String)
}
