/*
 * Pairs a styled title with a subtitle; the default id is the title's plain text.
 */
package app.subscription.ui

import android.text.SpannableString
import app.list.diff.Identifiable

data class SubscriptionRemainingUiModel(
    val title: SpannableString,
    val subTitle: String,
    override val itemId: String = title.toString(),
) : Identifiable
