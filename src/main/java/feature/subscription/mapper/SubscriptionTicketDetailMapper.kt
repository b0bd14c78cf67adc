package feature.subscription.mapper

import app.deeplink.ExpireDateCalculator
import app.subscription.ui.SubscriptionHeaderUiModel
import mapper.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket

/**
 * Full header for the subscription detail screen. Colours, title and image come straight from the
 * ticket.
 */
internal class SubscriptionTicketDetailMapper(
    private val ticketRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionHeaderUiModel> {

    /**
     * Days left are computed from expiredDate at mapping time, so the same ticket can map
     * differently on another day.
     */
    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionHeaderUiModel {
        return SubscriptionHeaderUiModel(
            title = subscriptionTicket.title,
            subtitle = subscriptionTicket.subtitle,
            firstBackgroundColor = subscriptionTicket.gradientColorFirst,
            secondBackgroundColor = subscriptionTicket.gradientColorSecond,
            remaining = ticketRemainingMapper.createBanner(
                subscriptionTicket,
                ExpireDateCalculator.daysUntil(subscriptionTicket.expiredDate)
            ),
            imageUrl = subscriptionTicket.image,
            subscriptionKind = subscriptionTicket.ticketType,
            dashboardIcon = subscriptionTicket.dashboardIcon,
            isActive = subscriptionTicket.isActive,
        )
    }
}
