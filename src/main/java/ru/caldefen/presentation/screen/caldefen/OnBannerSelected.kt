/*
 * Wraps a selected BannerUiModel in ScreenEvent.OnBannerClicked and hands it to the view model
 * held by the fragment.
 */
package ru.caldefen.presentation.screen.caldefen

import app.banner.BannerUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnBannerSelected(private val fragment: CaldeFenFragment) : (BannerUiModel) -> Unit {
    override fun invoke(banner: BannerUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnBannerClicked(banner))
    }
}
