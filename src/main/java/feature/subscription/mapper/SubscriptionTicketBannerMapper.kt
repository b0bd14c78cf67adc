/*
 * Maps a subscription ticket to the banner status model. The remaining time block comes from
 * SubscriptionRemainingMapper, with days counted to the expiry date. The buy button text and color
 * depend on the ticket kind.
 */
package feature.subscription.mapper

import app.deeplink.daysUntil
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.subscription.ui.SubscriptionStatusUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.SubscriptionKind

class SubscriptionTicketBannerMapper(
    private val stringHelper: StringFormatter,
    private val subscriptionRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionStatusUiModel> {

    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionStatusUiModel {
        return SubscriptionStatusUiModel(
            active = subscriptionTicket.isSubscribe,
            subscriptionRemaining = subscriptionRemainingMapper.createBanner(
                subscriptionTicket,
                daysUntil(subscriptionTicket.expiredDate),
                -1,
            ),
            subscriptionId = subscriptionTicket.id,
            ticketType = subscriptionTicket.ticketType,
            buyButtonMessage = when (subscriptionTicket.ticketType) {
                // A coffee ticket shows a formatted price. The price goes through toInt and back
                // to text, so no fractional part appears. Other kinds show the button text
                // supplied with the ticket.
                SubscriptionKind.COFFEE -> stringHelper.formatString(
                    ResourceIds.subscription_banner_buy,
                    subscriptionTicket.ticketPrice.toInt().toString()
                )

                else -> subscriptionTicket.buyButtonText
            },
            buyButtonColorFromServer = when (subscriptionTicket.ticketType) {
                // The color supplied with the ticket is used only for SPAR_PRIME; every other kind
                // gets null.
                SubscriptionKind.SPAR_PRIME -> subscriptionTicket.buyButtonColor
                else -> null
            },
        )
    }
}
