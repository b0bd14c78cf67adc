/*
 * Wraps a collection view model under a block id; itemId defaults to blockId.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionCollectionCategoryUiModel(
    val blockId: String,
    val model: SubscriptionCollectionCategoryViewUiModel,
    override val itemId: String = blockId
) : Identifiable
