/*
 * Sends a BannerUiModel as ScreenEvent.OnRestaurantBannerClicked, an event type distinct from the
 * OnBannerClicked that OnBannerSelected uses.
 */
package ru.caldefen.presentation.screen.caldefen

import app.banner.BannerUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnItemSelected(private val fragment: CaldeFenFragment) : (BannerUiModel) -> Unit {
    override fun invoke(banner: BannerUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnRestaurantBannerClicked(banner))
    }
}
