/*
 * Builds the header-row delegate for SubscriptionImageHeaderUiModel items. On each bind it loads
 * the header image, then decides from the subscription kind and active state whether the
 * remaining-count card is shown.
 */
package app.subscription2

import app.binding.SubscriptionImageHeaderBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionImageHeaderUiModel
import app.ui.loadImage
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import subscription2.SubscriptionKind

fun subscriptionDelegate() : AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<SubscriptionImageHeaderUiModel, Identifiable, SubscriptionImageHeaderBinding>(
        { layoutInflater, root -> SubscriptionImageHeaderBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.apply {
                image.loadImage(item.headerImage)

                // The remaining-count card is hidden for SPAR_PRIME subscriptions
                if (item.ticketType != SubscriptionKind.SPAR_PRIME) {
                    // Title and subtitle are only set here, so a reused view that is not active
                    // keeps its old text, but its card stays hidden.
                    if (item.isActive) {
                        card.visibility = View.VISIBLE
                        // The title shows the days left of subscriptionRemaining, the subtitle its
                        // end-date description.
                        title.text = item.subscriptionRemaining.title
                        subtitle.text = item.subscriptionRemaining.subTitle
                    } else {
                        // INVISIBLE keeps the card's space in the layout, unlike GONE, so the
                        // header height is the same whether the card is shown or hidden.
                        card.visibility = View.INVISIBLE
                    }
                } else {
                    card.visibility = View.INVISIBLE
                }
            }
        }
    }
}
