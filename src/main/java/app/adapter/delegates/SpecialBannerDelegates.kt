/*
 * Supplies adapter delegates for the special banner slot of the home list. The filled variant
 * shows banner data and reports clicks, while the stub variant inflates a shimmer layout and binds
 * nothing.
 */
package app.adapter.delegates

import app.banner.BannerUiModel
import app.binding.ShimmerBannerBinding
import app.binding.ItemCaldefenSpecialBannerBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bannerDelegate(onBannerClicked: (BannerUiModel) -> Unit): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.SpecialBannersFilled, HomeBlock, ItemCaldefenSpecialBannerBinding>(
        { inflate, parent -> ItemCaldefenSpecialBannerBinding.inflate(inflate, parent, false) },
        { item, _, _ -> item is HomeBlock.SpecialBannersFilled },
    ) {
        // The click listener is attached once when the view holder is created.
        binding.banner.setListener(onBannerClicked)
        // Only the banner data is pushed again on each bind, so a recycled view shows the new
        // item.
        bind {
            binding.banner.setData(item.bannerModel)
        }
    }

fun vipDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.SpecialBannersStub, HomeBlock, ShimmerBannerBinding>(
        { inflate, parent -> ShimmerBannerBinding.inflate(inflate, parent, false) },
        { item, _, _ -> item is HomeBlock.SpecialBannersStub },
    ) {}
