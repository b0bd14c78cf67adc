/*
 * Holds the immutable state the subscription screen renders: list items, a styled header, an
 * optional status and a scroll flag.
 */
package cyrevan.screen

import android.text.SpannableString

import app.list.diff.Identifiable

import app.subscription.ui.SubscriptionStatusUiModel

data class Model(
    val adapterList: List<Identifiable> = emptyList(),
    val header: SpannableString = SpannableString(""),
    val subscriptionStatus: SubscriptionStatusUiModel? = null,
    val scrollToTop: Boolean = false,
)
