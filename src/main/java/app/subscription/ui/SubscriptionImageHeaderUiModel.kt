/*
 * Describes a subscription header with image, icon and active flag; its list id defaults to the
 * plain text of the remaining-time title, with styling spans dropped.
 */
package app.subscription.ui

import app.list.diff.Identifiable
import subscription2.SubscriptionKind

internal data class SubscriptionImageHeaderUiModel(
    val subscriptionRemaining: SubscriptionRemainingUiModel,
    val headerImage: String,
    val iconUrl: String,
    val isActive: Boolean,
    val ticketType: SubscriptionKind,
    override val itemId: String = subscriptionRemaining.title.toString(),
) : Identifiable
