package ru.caldefen.presentation.screen.passwordrecovery

import app.feature.passwordrecovery.PasswordRecoveryBinder
import javax.inject.Provider

/**
 * Entry point of the password recovery component: hands out the screen's view model.
 */
interface FavoritesController {
    fun provider(): Provider<PasswordRecoveryBinder>
}
