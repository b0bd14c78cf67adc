/*
 * Builds the subscription banner UI model from a SubscriptionTicket. Days left until expiry are
 * computed once and handed to the remaining-time mapper for both the header and the status block.
 * The ticket type chooses styling: SPAR_PRIME gets theme attribute colours for header text and the
 * buy button, and other types get null. COFFEE gets a buy message formatted from its price instead
 * of the ticket's own button text.
 */
package app.mapper3

import app.deeplink.daysUntil
import app.deeplink.StringFormatter as PriceTextFormatter
import app.functions.Mapper
import app.subscription.ui.SubscriptionBannerUiModel
import app.subscription.ui.SubscriptionHeaderUiModel
import app.subscription.ui.SubscriptionStatusUiModel
import feature.subscription.mapper.SubscriptionRemainingMapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.SubscriptionKind

internal class SubscriptionTicketMapper(
    private val stringHelper: PriceTextFormatter,
    private val ticketRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionBannerUiModel> {

    override fun invoke(ticket: SubscriptionTicket): SubscriptionBannerUiModel {
        // Computed once so that header and status use the same day count, although createBanner is
        // still called twice with the same arguments.
        val daysLeft = daysUntil(ticket.expiredDate)

        return SubscriptionBannerUiModel(
            subscriptionId = ticket.id,
            headerModel = SubscriptionHeaderUiModel(
                subtitle = ticket.dashboardSubtitle,
                header = ticket.title,
                gradientFirst = ticket.gradientColorFirst,
                gradientSecond = ticket.gradientColorSecond,
                textColor = when (ticket.ticketType) {
                    // Only SPAR_PRIME sets a header text colour attribute; every other type passes
                    // null.
                    SubscriptionKind.SPAR_PRIME -> app.di2.AttrIds.colorOnPrimary
                    else -> null
                },
                subscriptionRemaining = ticketRemainingMapper.createBanner(ticket, daysLeft),
                headerImage = ticket.dashboardImage,
                ticketType = ticket.ticketType,
                iconUrl = ticket.dashboardIcon,
                isActive = ticket.isSubscribe,
            ),
            status = SubscriptionStatusUiModel(
                active = ticket.isSubscribe,
                subscriptionRemaining = ticketRemainingMapper.createBanner(ticket, daysLeft),
                subscriptionId = ticket.id,
                buyButtonMessage = when {
                    // The price is truncated by toInt before formatting, so 199.9 shows as 199.
                    ticket.ticketType == SubscriptionKind.COFFEE ->
                        stringHelper.formatString(
                            app.di2.ResourceIds.subscription_banner_buy,
                            ticket.ticketPrice.toInt().toString()
                        )
                    else -> ticket.buyButtonText
                },
                buyButtonColor = when {
                    // SPAR_PRIME uses colorOnPrimary for the button and, below, a static black
                    // text attribute; other types pass null for both.
                    ticket.ticketType == SubscriptionKind.SPAR_PRIME -> app.di2.AttrIds.colorOnPrimary
                    else -> null
                },
                buyButtonTextColor = when {
                    ticket.ticketType == SubscriptionKind.SPAR_PRIME -> app.di2.AttrIds.colorTextStaticBlack2
                    else -> null
                },
                ticketType = ticket.ticketType
            )
        )
    }
}
