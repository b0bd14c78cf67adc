/*
 * Shows subscription banners in a RecyclerView whose list updates are diffed off the main thread.
 * Its only delegate comes from SeasonDelegateFactory, which draws each banner and passes the
 * tapped subscriptionId to onShowSeasonDetail.
 */
package seasonlist

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.subscription.ui.SubscriptionBannerUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SeasonAdapter(
    onShowSeasonDetail: (String) -> Unit,
) : AsyncListDifferDelegationAdapter<SubscriptionBannerUiModel>(diffCallback) {

    init {
        delegatesManager.addDelegate(
            SeasonDelegateFactory.createDelegate(
                onShowSeasonDetail
            )
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SubscriptionBannerUiModel>() {
            // A matching subscriptionId marks the same row, so a banner whose other fields change
            // is updated in place instead of being removed and re-added.
            override fun areItemsTheSame(
                oldItem: SubscriptionBannerUiModel,
                newItem: SubscriptionBannerUiModel
            ): Boolean = oldItem.subscriptionId == newItem.subscriptionId

            // Any difference found by the model's equals triggers a rebind of that row.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: SubscriptionBannerUiModel,
                newItem: SubscriptionBannerUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
