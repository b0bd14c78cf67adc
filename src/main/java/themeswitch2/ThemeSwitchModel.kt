package themeswitch2

import app.theme.DarkModeState

/**
 * Формат объекта передаваемого в View
 * Model - данные для View
 */
data class ThemeSwitchModel(
    val darkModeState: DarkModeState = DarkModeState.DARK_MODE_SYSTEM
)
