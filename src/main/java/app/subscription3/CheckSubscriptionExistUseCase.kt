/*
 * Returns the id of the first subscription ticket whose type equals the requested kind, fetching
 * the whole ticket list on every call. A throwable from that fetch is caught and wrapped in a
 * Result, which is unpacked below.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import app.result.Result
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher
import subscription2.SubscriptionKind

class CheckSubscriptionExistUseCase (
    private val subscriptionRepository: SubscriptionTicketService,
    private val logger: AuthCallback,

    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<CheckSubscriptionExistUseCase.Params, String?>(coroutineDispatcher) {

    data class Params(val subscriptionType: SubscriptionKind)

    override suspend fun execute(parameters: Params): String? {
        val result = try {
            Result.success(subscriptionRepository.getSubscriptionTickets())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed load is logged and treated as an empty ticket list
        val tickets = when (result) {
            is Result.Failure -> {
                logger.onCancel(result.error)
                emptyList()
            }
            is Result.Success -> result.result
        }
        /**
         * With several tickets of the same kind, the earliest in list order wins. No match,
         * including the empty list after a failure, returns null.
         */
        return tickets
            .firstOrNull { it.ticketType == parameters.subscriptionType }
            ?.id
    }
}
