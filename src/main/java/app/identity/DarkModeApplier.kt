/*
 * Maps a DarkModeState to the matching AppCompatDelegate night mode and applies it app-wide on
 * each call; the when is an expression, so any new state must be mapped here before it compiles.
 */
package app.identity

import androidx.appcompat.app.AppCompatDelegate
import app.api2.RequestListenerRegistrar
import app.theme.DarkModeState

class DarkModeApplier : RequestListenerRegistrar {
    override fun addRequestListener(darkModeState: DarkModeState) {
        when (darkModeState) {
            DarkModeState.DARK_MODE_ON -> AppCompatDelegate.MODE_NIGHT_YES
            DarkModeState.DARK_MODE_OFF -> AppCompatDelegate.MODE_NIGHT_NO
            DarkModeState.DARK_MODE_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }.let(AppCompatDelegate::setDefaultNightMode)
    }
}
