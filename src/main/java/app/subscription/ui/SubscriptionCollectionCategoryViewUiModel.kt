/*
 * Groups category items under a title, which by default is also its itemId.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionCollectionCategoryViewUiModel(
    val title: String,
    val categories: List<SubscriptionCategoryItemUiModel>,
    override val itemId: String = title
) : Identifiable
