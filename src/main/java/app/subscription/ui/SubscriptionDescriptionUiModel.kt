/*
 * Description text with a URL; itemId defaults to the description.
 */
package app.subscription.ui

import app.list.diff.Identifiable

data class SubscriptionDescriptionUiModel(
    val description: String,
    val descriptionUrl: String,
    override val itemId: String = description,
) : Identifiable
