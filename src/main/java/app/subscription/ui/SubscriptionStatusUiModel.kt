/*
 * Describes a subscription's active flag, remaining model, kind and buy button; itemId defaults to
 * subscriptionId.
 */
package app.subscription.ui

import app.list.diff.Identifiable
import subscription2.SubscriptionKind

/**
 * Button colour comes as a nullable server string or nullable Ints, each null by default.
 */
data class SubscriptionStatusUiModel(
    val active: Boolean,
    val subscriptionRemaining: SubscriptionRemainingUiModel,
    val subscriptionId: String,
    val buyButtonMessage: String,
    val buyButtonColorFromServer: String? = null,
    val buyButtonColor: Int? = null,
    val buyButtonTextColor: Int? = null,
    val ticketType: SubscriptionKind,
    override val itemId: String = subscriptionId
) : Identifiable
