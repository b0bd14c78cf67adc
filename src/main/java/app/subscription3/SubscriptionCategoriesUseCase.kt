/*
 * Sends a subscription id and a list of category strings to the ticket service's category update,
 * and returns the SubscriptionCategories it yields.
 */
package app.subscription3

import app.api2.SubscriptionTicketService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import subscription2.SubscriptionCategories

class SubscriptionCategoriesUseCase(
	private val subscriptionRepository: SubscriptionTicketService,
	coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<SubscriptionCategoriesUseCase.Params, SubscriptionCategories>(coroutineDispatcher) {
	
	data class Params(
		val subscriptionId: String,
		val categories: List<String>
	)
	
	/**
	 * The list is passed through as given; duplicates and an empty list are not filtered here.
	 */
	override suspend fun execute(parameters: Params): SubscriptionCategories {
		return subscriptionRepository.updateSubscriptionTicketCategories(parameters.subscriptionId, parameters.categories)
	}
	
}
