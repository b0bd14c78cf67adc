/*
 * Holds one subscription banner's header and status models; itemId defaults to subscriptionId
 * unless passed.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionBannerUiModel(
    val subscriptionId: String,
    val headerModel: SubscriptionHeaderUiModel,
    val status: SubscriptionStatusUiModel,
    override val itemId: String = subscriptionId,
) : Identifiable
