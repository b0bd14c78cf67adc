/*
 * Builds the delegates for promo-banner home blocks: a filled banner and a loading placeholder.
 * Each one matches items by HomeBlock subtype and takes its binding and LayoutInflater from
 * objects in this package.
 */
package app.adapter.delegates

import app.banner.BannerUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.PromoBannerItemBinding
import app.home.blocks.HomeBlock

fun createBannerDelegate(
    onBannerClicked: (BannerUiModel) -> Unit
): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.PromoBannerFilled, HomeBlock, PromoBannerItemBinding>(
        viewBinding = BannerHeaderBindingInflater,
        on = { item, _, _ -> item is HomeBlock.PromoBannerFilled },
        block = {
            binding.apply {
                // The listener and the hidden header are set once, when the holder is created.
                // Only setData inside bind runs again for each item shown.
                banner.setListener(onBannerClicked)
                banner.setHeaderVisible(false)

                bind {
                    banner.setData(item.bannerModel)
                }
            }
        },
        layoutInflater = BannerGroupInflater
    )

fun createFooterDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding(
        FooterBindingInflater,
        { item, _, _ -> item is HomeBlock.PromoBannerStub },
        BannerViewInflater,
        FooterItemBinder
    )
