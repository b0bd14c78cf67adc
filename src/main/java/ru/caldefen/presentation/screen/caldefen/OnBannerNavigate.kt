/*
 * Turns a banner id and a NavigationTarget into ScreenEvent.OnDiscountsClicked, passing both
 * values unchanged to the fragment's view model.
 */
package ru.caldefen.presentation.screen.caldefen

import app.banner6.NavigationTarget
import app.caldefen.viewmodel.ScreenEvent

class OnBannerNavigate(private val fragment: CaldeFenFragment) : (String, NavigationTarget) -> Unit {
    override fun invoke(bannerId: String, navLink: NavigationTarget) {
        fragment.viewModel.handleEvent(ScreenEvent.OnDiscountsClicked(bannerId, navLink))
    }
}
