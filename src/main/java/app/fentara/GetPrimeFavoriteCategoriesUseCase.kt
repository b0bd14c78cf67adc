/*
 * Builds PrimeFavoriteCategoriesData for one subscription id. It fetches the ticket and the info
 * from SubscriptionTicketService at the same time, then puts both results into one object.
 */
package app.fentara

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import subscription2.PrimeFavoriteCategoriesData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetPrimeFavoriteCategoriesUseCase(
    private val subscriptionRepository: SubscriptionTicketService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<GetPrimeFavoriteCategoriesUseCase.Params, PrimeFavoriteCategoriesData>(
    coroutineDispatcher,
) {
    data class Params(val subscriptionId: String)

    /**
     * coroutineScope makes both async blocks children of this call. If either one fails, the other
     * is cancelled and the error is rethrown from execute.
     */
    override suspend fun execute(parameters: Params): PrimeFavoriteCategoriesData = coroutineScope {
        val subscriptionTicketDeferred = async {
            subscriptionRepository.getSubscriptionTicket(
                parameters.subscriptionId,
            )
        }

        val subscriptionCategoriesDeferred = async {
            subscriptionRepository.getSubscriptionInfo(
                parameters.subscriptionId,
            )
        }

        /**
         * Awaiting one after the other still lets both requests run in parallel, so the wait is
         * about as long as the slower request.
         */
        val subscriptionTicket = subscriptionTicketDeferred.await()
        val subscriptionCategories = subscriptionCategoriesDeferred.await()

        PrimeFavoriteCategoriesData(subscriptionTicket, subscriptionCategories)
    }
}
