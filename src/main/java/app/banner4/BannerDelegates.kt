package app.banner4

import app.banner.BannerUiModel
import app.binding.ItemPromoBannerBinding
import app.binding.RestaurantBannerBinding
import app.binding.VideoBannerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

/**
 * All three delegates share this predicate, so each accepts any BannerUiModel and none filters by
 * banner kind.
 */
fun createBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, ItemPromoBannerBinding>.() -> Unit = {
        val binding = binding
        binding.root.setOnClickListener(
            ThrottledClickListener(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(BannerBindListener(binding, this))
    }
    return DslViewBindingListAdapterDelegate(
        BannerBindingInflater,
        { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        action,
        BannerInflaterProvider
    )
}

fun createPlayBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, VideoBannerBinding>.() -> Unit = {
        val binding = binding
        val loadListener = PlayBannerLoadListener(binding)
        binding.root.setOnClickListener(
            ThrottledClickListenerC(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(PlayBannerBindListener(binding, this, loadListener))
    }
    // All three inflater providers return LayoutInflater.from(parent.context), so which one is
    // paired here changes nothing.
    return DslViewBindingListAdapterDelegate(
        PlayBannerBindingInflater,
        { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        action,
        ImageInflaterProvider
    )
}

fun createImageBannerDelegate(
    listener: (BannerUiModel) -> Unit
): AdapterDelegate<List<BannerUiModel>> {
    val action: AdapterDelegateViewBindingViewHolder<BannerUiModel, RestaurantBannerBinding>.() -> Unit = {
        val binding = binding
        binding.root.setOnClickListener(
            ThrottledClickListenerB(intervalMs = 400L, listener = listener, holder = this)
        )
        bind(ImageBannerBindListener(binding, this))
    }
    return DslViewBindingListAdapterDelegate(
        ImageBannerBindingInflater,
        { it: BannerUiModel, _: List<BannerUiModel>, _: Int -> it is BannerUiModel },
        action,
        PlayInflaterProvider
    )
}
