/*
 * Pairs a product name with a url; itemId defaults to name.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionProductUiModel(
    val url: String,
    val name: String,
    override val itemId: String = name
) : Identifiable
