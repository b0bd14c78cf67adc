/*
 * Passes the full subscription ticket list from the service straight through, with no filtering or
 * sorting.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import kotlinx.coroutines.CoroutineDispatcher

class TakeSubscriptionListUseCase (
    private val subscriptionRepository: SubscriptionTicketService,

    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, List<SubscriptionTicket>>(coroutineDispatcher) {

    /**
     * An empty list is returned as is, and any exception from the service propagates out of
     * execute.
     */
    override suspend fun execute(parameters: Unit): List<SubscriptionTicket> {
        return subscriptionRepository.getSubscriptionTickets()
    }
}
