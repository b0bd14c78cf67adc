/*
 * Wraps a banner group in a `PromoBannerFilled` home block tagged with the fixed key
 * `promo_banner`.
 */
package app.caldefen.viewmodel

import app.banner.BannerGroupUiModel
import app.home.blocks.HomeBlock

object PromoBannerMapper : (BannerGroupUiModel) -> HomeBlock {
    override fun invoke(it: BannerGroupUiModel) = HomeBlock.PromoBannerFilled("promo_banner", it)
}
