/*
 * Holds a subscription price block whose list id defaults to its first condition's description, or
 * blank when there are no conditions.
 */
package app.subscription.ui

import app.list.diff.Identifiable
import subscription2.SubscriptionKind

data class SubscriptionConditionBlockUiModel(
    val price: Double,
    val conditions: List<SubscriptionConditionUiModel>,
    val ticketType: SubscriptionKind,
    override val itemId: String = conditions.firstOrNull()?.description.orEmpty(),
) : Identifiable
