/*
 * Privilege entry of text and image URL; itemId defaults to text.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionPrivilegeItemUiModel(
    val text: String,
    val imageUrl: String,
    override val itemId: String = text,
) : Identifiable
