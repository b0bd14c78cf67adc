/*
 * Builds the delegate that draws one subscription banner per row. The detail listener is set once
 * per view holder, and each bind only pushes the current item into the banner view.
 */
package seasonlist

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.SubscribeBannerBinding
import app.subscription.ui.SubscriptionBannerUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object SeasonDelegateFactory {
    fun createDelegate(
        onShowSeasonDetail: (String) -> Unit,
    ): AdapterDelegate<List<SubscriptionBannerUiModel>> =
        adapterDelegateViewBinding<SubscriptionBannerUiModel, SubscriptionBannerUiModel, SubscribeBannerBinding>(
        viewBinding = { layoutInflater, root -> SubscribeBannerBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SubscriptionBannerUiModel },
        block = {
            binding.banner.setOnShowSeasonDetail {
                // The holder may be unbound or mid-removal when the tap arrives. The check keeps a
                // stale tap from reporting a subscriptionId for a row that is no longer shown.
                if (bindingAdapterPosition != NO_POSITION) {
                    onShowSeasonDetail(item.subscriptionId)
                }
            }
            bind {
                // This runs on every rebind of a reused holder, so the banner must be fully
                // redrawn from the item.
                binding.banner.bindBanner(item)
            }
        },
        layoutInflater = { LayoutInflater.from(it.context) },
    )
}
