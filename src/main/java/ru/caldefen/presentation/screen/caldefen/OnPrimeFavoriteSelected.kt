/*
 * Forwards a string value to the fragment's view model inside ScreenEvent.OnSelectPrimeFavorite,
 * without any checks.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnPrimeFavoriteSelected(private val fragment: CaldeFenFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.handleEvent(ScreenEvent.OnSelectPrimeFavorite(value))
    }
}
