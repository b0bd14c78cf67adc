/*
 * Fetches the subscription ticket for an order by passing the order id to the ticket service. The
 * dispatcher is only handed on to the base use case.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.subscription.SubscriptionTicket

class GetSubscriptionTicketUseCase(
	private val subscriptionRepository: SubscriptionTicketService,
	coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetSubscriptionTicketUseCase.Params, SubscriptionTicket>(coroutineDispatcher) {
	
	data class Params(val orderId: String)
	
	/**
	 * Returns the service's result as it is; any exception the service throws is not caught here.
	 */
	override suspend fun execute(parameters: Params): SubscriptionTicket {
		return subscriptionRepository.getSubscriptionTicket(parameters.orderId)
	}
}
