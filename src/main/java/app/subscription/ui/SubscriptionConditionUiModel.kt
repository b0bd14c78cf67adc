/*
 * Image-and-text condition item whose itemId defaults to its description.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionConditionUiModel(
    val image: String,
    val description: String,
    override val itemId: String = description,
) : Identifiable
