/*
 * Builds the two home-list delegates for the video banner slot: one shows a filled banner block
 * and the other a shimmer stub. The adapter picks between them by checking each HomeBlock's
 * runtime type. Each delegate inflates its own binding through the objects passed as viewBinding
 * and layoutInflater.
 */
package app.adapter.delegates

import app.banner.BannerUiModel
import app.binding.ItemVideoBannerBinding
import app.binding.ShimmerVideoBannersBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The click listener is set once, when the view holder is created, so a recycled holder keeps the
 * same listener across binds.
 */
fun bannerAdapter(onBannerClicked: (BannerUiModel) -> Unit): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.VideoBannersFilled, HomeBlock, ItemVideoBannerBinding>(
        viewBinding = BannerBinder,
        on = { data, _, _ -> data is HomeBlock.VideoBannersFilled },
        block = {
            binding.videoBannerView.setListener(onBannerClicked)
            bind {
                // Runs on every bind, so a recycled view always shows the current item's banner
                // model.
                binding.videoBannerView.setData(item.bannerModel)
            }
        },
        layoutInflater = BannerInflater
    )

fun placeholderAdapter(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.VideoBannersStub, HomeBlock, ShimmerVideoBannersBinding>(
        viewBinding = PlaceholderBinder,
        on = { data, _, _ -> data is HomeBlock.VideoBannersStub },
        block = // The shimmer stub has nothing to bind.
        { },
        layoutInflater = PlaceholderInflater
    )
