/*
 * Builds three adapter delegates that show a BannerUiModel list as promo, video or restaurant
 * banner rows. Each one pairs a binding inflater and a LayoutInflater provider with a setup block.
 * That block runs once per created view holder. It installs a throttled click listener and
 * registers a bind callback, which loads the item image on each bind.
 */
package app.banner4

import app.banner.BannerUiModel
import app.binding.ItemPromoBannerBinding
import app.binding.RestaurantBannerBinding
import app.binding.VideoBannerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    // The click listener reads holder.item only when clicked, so the single listener set here
    // reports whichever item the recycled holder is bound to at that moment.
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, ItemPromoBannerBinding>.() -> Unit = {
        val binding = this.binding
        binding.root.setOnClickListener(
            ThrottledClickListener(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(BannerBindListener(binding, this))
    }
    // The on check holds for every BannerUiModel in the list, so the type test alone never turns
    // an item away from this delegate.
    return adapterDelegateViewBinding<BannerUiModel, BannerUiModel, ItemPromoBannerBinding>(
        viewBinding = BannerBindingInflater,
        on = { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        layoutInflater = BannerInflaterProvider,
        block = action
    )
}

fun createPlayBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    // One PlayBannerLoadListener per holder is shared by every later bind of that holder, and it
    // shows the play icon once an image arrives.
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, VideoBannerBinding>.() -> Unit = {
        val binding = this.binding
        val loadListener = PlayBannerLoadListener(binding)
        binding.root.setOnClickListener(
            ThrottledClickListenerC(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(PlayBannerBindListener(binding, this, loadListener))
    }
    return adapterDelegateViewBinding<BannerUiModel, BannerUiModel, VideoBannerBinding>(
        viewBinding = PlayBannerBindingInflater,
        on = { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        layoutInflater = ImageInflaterProvider,
        block = action
    )
}

fun createImageBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, RestaurantBannerBinding>.() -> Unit = {
        val binding = this.binding
        binding.root.setOnClickListener(
            ThrottledClickListenerB(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(ImageBannerBindListener(binding, this))
    }
    return adapterDelegateViewBinding<BannerUiModel, BannerUiModel, RestaurantBannerBinding>(
        viewBinding = ImageBannerBindingInflater,
        on = { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        layoutInflater = PlayInflaterProvider,
        block = action
    )
}
