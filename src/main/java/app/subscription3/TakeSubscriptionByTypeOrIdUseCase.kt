/*
 * Fetches all tickets and returns the first one whose id or type server value equals the reference
 * string, throwing SubscriptionNotFoundedException when none matches; service errors are not
 * caught here.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import ru.caldefen.domain.exception.SubscriptionNotFoundedException
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import kotlinx.coroutines.CoroutineDispatcher

class TakeSubscriptionByTypeOrIdUseCase (
    private val subscriptionRepository: SubscriptionTicketService,

    coroutineDispatcher: CoroutineDispatcher

) : ResultUseCase<TakeSubscriptionByTypeOrIdUseCase.Params, SubscriptionTicket>(coroutineDispatcher) {

    data class Params(val reference: String)

    override suspend fun execute(parameters: Params): SubscriptionTicket {
        /**
         * Both tests apply to each ticket in list order, so an earlier ticket matching by type
         * beats a later one matching by id.
         */
        return subscriptionRepository.getSubscriptionTickets()
            .firstOrNull { it.id == parameters.reference || it.ticketType.serverValue == parameters.reference }
            ?: throw SubscriptionNotFoundedException("Subscription not found by type: ${parameters.reference}")
    }
}
