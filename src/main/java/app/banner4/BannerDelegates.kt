package app.banner4

import app.banner.BannerUiModel
import app.binding.ItemPromoBannerBinding
import app.binding.RestaurantBannerBinding
import app.binding.VideoBannerBinding
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * All three delegates share this predicate, so each accepts any BannerUiModel and none filters by
 * banner kind.
 */
fun createBannerDelegate(
    listener: (BannerUiModel) -> Unit
): ppxfxbqfkf_2<List<BannerUiModel>> {
    val action: iobyxmoadg_2<BannerUiModel, ItemPromoBannerBinding>.() -> Unit = {
        val binding = wypolnanlu()
        binding.root.setOnClickListener(
            ThrottledClickListener(intervalMs = 400L, listener = listener, holder = this)
        )
        dsvhmnatus(BannerBindListener(binding, this))
    }
    return zoijcleaow_2(
        BannerBindingInflater,
        { it, _, _ -> it is BannerUiModel },
        action,
        BannerInflaterProvider
    )
}

fun createPlayBannerDelegate(
    listener: (BannerUiModel) -> Unit
): ppxfxbqfkf_2<List<BannerUiModel>> {
    val action: iobyxmoadg_2<BannerUiModel, VideoBannerBinding>.() -> Unit = {
        val binding = wypolnanlu()
        val loadListener = PlayBannerLoadListener(binding)
        binding.root.setOnClickListener(
            ThrottledClickListenerC(intervalMs = 400L, listener = listener, holder = this)
        )
        dsvhmnatus(PlayBannerBindListener(binding, this, loadListener))
    }
    // All three inflater providers return LayoutInflater.from(parent.context), so which one is
    // paired here changes nothing.
    return zoijcleaow_2(
        PlayBannerBindingInflater,
        { it, _, _ -> it is BannerUiModel },
        action,
        ImageInflaterProvider
    )
}

fun createImageBannerDelegate(
    listener: (BannerUiModel) -> Unit
): ppxfxbqfkf_2<List<BannerUiModel>> {
    val action: iobyxmoadg_2<BannerUiModel, RestaurantBannerBinding>.() -> Unit = {
        val binding = wypolnanlu()
        binding.root.setOnClickListener(
            ThrottledClickListenerB(intervalMs = 400L, listener = listener, holder = this)
        )
        dsvhmnatus(ImageBannerBindListener(binding, this))
    }
    return zoijcleaow_2(
        ImageBannerBindingInflater,
        { it, _, _ -> it is BannerUiModel },
        action,
        PlayInflaterProvider
    )
}
