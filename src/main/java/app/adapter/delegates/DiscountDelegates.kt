/*
 * Builds the two home-screen delegates for discount blocks: one renders a filled discount card and
 * the other a shimmer placeholder for a stub. Each type check sends a HomeBlock to one delegate.
 * The card forwards clicks with the item's id and navigation target and loads its image on each
 * bind.
 */
package app.adapter.delegates

import android.os.SystemClock
import app.banner6.NavigationTarget
import app.binding.DiscountItemBinding
import app.binding.ShimmerCardLayoutBinding
import app.home.blocks.HomeBlock
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createPromoAdapter(onPromoDiscountClicked: (String, NavigationTarget) -> Unit): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.DiscountFilled, HomeBlock, DiscountItemBinding>(
        viewBinding = PromoBindingFactory,
        on = { i, _, _ -> i is HomeBlock.DiscountFilled },
        block = {
            // clicks within 400 ms of the last accepted one are ignored
            var lastClickTime = 0L
            binding.root.setOnClickListener {
                // Example: with the last accepted click at 1000 ms, a tap at 1300 gives 300 < 400
                // and is dropped, while a tap at 1450 is accepted; lastClickTime lives once per
                // view holder because the block runs at holder creation.
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                // Reads item when the click happens, so the callback gets whichever block is bound
                // to the holder at that moment.
                onPromoDiscountClicked(
                    item.id,
                    item.navLink
                )
            }
            bind {
                binding.stickerImage.loadImage(item.image)
            }
        },
        layoutInflater = PromoItemInflater
    )

/**
 * No data is bound here; PromoPlaceholderBinder leaves the shimmer layout as inflated.
 */
fun createPromoPlaceholderAdapter(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.DiscountStub, HomeBlock, ShimmerCardLayoutBinding>(
        viewBinding = PromoPlaceholderBindingFactory,
        on = { i, _, _ -> i is HomeBlock.DiscountStub },
        block = PromoPlaceholderBinder,
        layoutInflater = PromoPlaceholderInflater
    )
