/*
 * Builds the delegates for subscription home blocks: a shimmer placeholder for
 * SubscriptionBannerStub and a filled view for SubscriptionBannerFilled. Both select items by
 * HomeBlock subtype and get their binding and inflater from objects in this package.
 */
package app.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.SeasonTicketsBinding
import app.home.blocks.HomeBlock

fun createPlainDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding(
        SeasonTicketShimmerInflater,
        { item, _, _ -> item is HomeBlock.SubscriptionBannerStub },
        PlainViewInflater,
        PlainItemBinder
    )

fun createSubscriptionDelegate(
    onShowSubscriptionDetail: (String) -> Unit
): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding(
        viewBinding = SubscriptionBindingInflater,
        on = { item, _, _ -> item is HomeBlock.SubscriptionBannerFilled },
        block = fun AdapterDelegateViewBindingViewHolder<HomeBlock.SubscriptionBannerFilled, SeasonTicketsBinding>.() {
            // The callback is wired once per holder. It forwards the session string from
            // subscriptionView to the caller's handler.
            binding.subscriptionView.onShowSubscriptionDetail = { session ->
                onShowSubscriptionDetail(session)
            }
            // This runs on every bind, so a recycled holder shows the current item's tickets.
            bind {
                binding.subscriptionView.setData(item.sessionTickets)
            }
        },
        layoutInflater = SubscriptionViewInflater,
    )
