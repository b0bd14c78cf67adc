package themeswitch2

import app.theme.DarkModeState

/**
 * Формат входящих сообщений от View.
 * Intent(event) из View для обработки
 */
sealed class UiAction {
    /**
     * The bridge maps this one-to-one to the store's Action2.SaveDarkModeState.
     */
    data class SaveDarkModeState(val darkModeState: DarkModeState) : UiAction()
}
