/*
 * Groups privilege items under a title that is also the default list id, so two groups with equal
 * titles get the same id.
 */
package app.subscription.ui

import app.list.diff.Identifiable

internal data class SubscriptionPrivilegeUiModel(
    val title: String,
    val privilegeList: List<SubscriptionPrivilegeItemUiModel>,
    override val itemId: String = title,
): Identifiable
