/*
 * Returns the id of the first ticket whose type's server value equals the given string, reloading
 * all tickets on each call. A miss yields an empty string instead of null, so the nullable result
 * is never null in this body.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.CoroutineUseCase
import app.result.Result
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

class GetSubscriptionIdUseCase (

    private val subscriptionRepository: SubscriptionTicketService,
    private val logger: AuthCallback,

    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetSubscriptionIdUseCase.Param, String?>(coroutineDispatcher) {

    data class Param(val subscriptionType: String)

    override suspend fun execute(parameters: Param): String? = coroutineScope {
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
         * Example: Param("x") with no ticket whose serverValue is "x", or with a failed load,
         * falls through to the elvis and returns "".
         */
        tickets
            .firstOrNull { it.ticketType.serverValue == parameters.subscriptionType }
            ?.id
            ?: ""
    }
}
