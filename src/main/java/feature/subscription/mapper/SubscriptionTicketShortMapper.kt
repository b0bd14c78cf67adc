package feature.subscription.mapper

import app.deeplink.ExpireDateCalculator
import app.subscription.ui.SubscriptionImageHeaderUiModel
import mapper.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket

/**
 * Short image header. Shares the remaining-days banner with the detail and banner mappers.
 */
internal class SubscriptionTicketShortMapper(
    private val ticketRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionImageHeaderUiModel> {

    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionImageHeaderUiModel {
        return SubscriptionImageHeaderUiModel(
            remaining = ticketRemainingMapper.createBanner(
                subscriptionTicket,
                ExpireDateCalculator.daysUntil(subscriptionTicket.expiredDate)
            ),
            imageUrl = subscriptionTicket.image,
            backgroundIcon = subscriptionTicket.dashboardIcon,
            isActive = subscriptionTicket.isActive,
            subscriptionKind = subscriptionTicket.ticketType,
        )
    }
}
