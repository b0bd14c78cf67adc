/*
 * Carries a divider header text, which by default is also its itemId.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionTextDividerUiModel(
    val header: String,
    override val itemId: String = header
) : Identifiable
