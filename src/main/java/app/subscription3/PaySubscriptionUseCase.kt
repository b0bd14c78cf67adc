/*
 * Pays for a subscription by sending its id and a payment code to the ticket service, and returns
 * the order info that comes back. The dispatcher goes only to the base use case.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import subscription2.SubscriptionOrderInfo
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.PaymentCode

class PaySubscriptionUseCase(
	private val subscriptionRepository: SubscriptionTicketService,
	coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<PaySubscriptionUseCase.Params, SubscriptionOrderInfo>(coroutineDispatcher) {
	
	data class Params(
		val subscriptionId: String,
		val paymentCode: PaymentCode
	)
	
	/**
	 * The service receives the code's serverValue string, not the PaymentCode itself.
	 */
	override suspend fun execute(parameters: Params): SubscriptionOrderInfo {
		return subscriptionRepository.paySubscriptionTicket(parameters.subscriptionId, parameters.paymentCode.serverValue)
	}
	
}
