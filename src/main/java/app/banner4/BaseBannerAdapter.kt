/*
 * Shares one diff rule for banner adapters. Banners with the same image URL count as one item, and
 * that row is rebound only when the models are unequal.
 */
package app.banner4

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.banner.BannerUiModel

abstract class BaseBannerAdapter : ListAdapterBase<BannerUiModel>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerUiModel>() {

            override fun areItemsTheSame(oldItem: BannerUiModel, newItem: BannerUiModel): Boolean =
                oldItem.imageUrl == newItem.imageUrl

            override fun areContentsTheSame(
                oldItem: BannerUiModel,
                newItem: BannerUiModel,
            ): Boolean = oldItem == newItem
        }
    }
}
