/*
 * Header data for one subscription: titles, two gradient strings, images, kind, remaining model
 * and active flag.
 */
package app.subscription.ui

import app.list.diff.Identifiable
import subscription2.SubscriptionKind

/**
 * textColor is optional and null unless given; itemId defaults to header.
 */
data class SubscriptionHeaderUiModel(
    val header: String,
    val subtitle: String,
    val gradientFirst: String,
    val gradientSecond: String,
    val textColor: Int? = null,
    val subscriptionRemaining: SubscriptionRemainingUiModel,
    val headerImage: String,
    val ticketType: SubscriptionKind,
    val iconUrl: String,
    val isActive: Boolean,
    override val itemId: String = header,
) : Identifiable
