/*
 * Shows order status banners in a RecyclerView. AsyncListDiffer diffs list updates through
 * DIFF_CALLBACK, and the one delegate registered at construction binds the rows and receives the
 * click callback.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.order.banner.OrderStatusBannerUiModel

internal class BannerAdapter(
    onBannerClicked: (orderId: String) -> Unit,
) : AsyncListDifferDelegationAdapter<OrderStatusBannerUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createOrderStatusBannerItemDelegate(onBannerClicked))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderStatusBannerUiModel>() {

            // Rows match by order id alone, so a changed banner for the same order is updated in
            // place instead of being removed and re-added.
            override fun areItemsTheSame(
                oldItem: OrderStatusBannerUiModel,
                newItem: OrderStatusBannerUiModel,
            ) = oldItem.orderId == newItem.orderId

            override fun areContentsTheSame(
                oldItem: OrderStatusBannerUiModel,
                newItem: OrderStatusBannerUiModel,
            ) = oldItem == newItem
        }
    }
}
