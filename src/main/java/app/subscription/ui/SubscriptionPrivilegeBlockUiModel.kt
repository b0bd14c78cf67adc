/*
 * Wraps one privilege group for a list, using blockId as its default item id.
 */
package app.subscription.ui

import app.list.diff.Identifiable

internal data class SubscriptionPrivilegeBlockUiModel(
    val blockId: String,
    val model: SubscriptionPrivilegeUiModel,
    override val itemId: String = blockId,
) : Identifiable
