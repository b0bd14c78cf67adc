/*
 * Holds one category entry's text, image and button, whose action is a PromoType; itemId defaults
 * to text.
 */
package app.subscription.ui

import app.list.diff.Identifiable
import subscription2.PromoType

data class SubscriptionCategoryItemUiModel(
    val text: String,
    val imageUrl: String,
    val buttonText: String,
    val buttonColor: String,
    val buttonAction: PromoType,
    override val itemId: String = text
) : Identifiable
