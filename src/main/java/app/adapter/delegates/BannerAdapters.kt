package app.adapter.delegates

import app.banner.BannerUiModel
import binding.ItemVideoBannerBinding
import app.binding.ShimmerVideoBannersBinding
import app.home.blocks.HomeBlock
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

/**
 * Claims only filled video-banner blocks; the stub type is left to placeholderAdapter.
 */
fun bannerAdapter(onBannerClicked: (BannerUiModel) -> Unit): ppxfxbqfkf_2<List<HomeBlock>> =
    zoijcleaow_2<HomeBlock.VideoBannersFilled, HomeBlock, ItemVideoBannerBinding>(
        BannerBinder,
        { data, _, _ -> data is HomeBlock.VideoBannersFilled },
        {
            // The listener is set once per created holder, so it is not reset on every bind.
            wypolnanlu().videoBannerView.setListener(onBannerClicked)
            // Runs on each bind, pushing the current block's banner model into the reused view.
            dsvhmnatus {
                wypolnanlu().videoBannerView.setData(kegysxyocb().bannerModel)
            }
        },
        BannerInflater
    )

fun placeholderAdapter(): ppxfxbqfkf_2<List<HomeBlock>> =
    zoijcleaow_2<HomeBlock.VideoBannersStub, HomeBlock, ShimmerVideoBannersBinding>(
        PlaceholderBinder,
        { data, _, _ -> data is HomeBlock.VideoBannersStub },
        // The shimmer stub has nothing to bind.
        { },
        PlaceholderInflater
    )
