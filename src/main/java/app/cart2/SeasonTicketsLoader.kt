/*
 * Fetches the list of subscription tickets through the use case; unlike the shop-based loaders
 * here, it takes no shop or city.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import ru.caldefen.domain.model.subscription.SubscriptionTicket

class SeasonTicketsLoader(
    private val useCase: GetBannersCaldeFenScreenUseCase
) {
    suspend operator fun CoroutineScope.invoke(): List<SubscriptionTicket> {
        return this@SeasonTicketsLoader.useCase.invokeLoadSeasonTickets()
    }
}
