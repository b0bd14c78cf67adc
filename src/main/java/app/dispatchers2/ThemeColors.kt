package app.dispatchers2

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies one palette for light mode and one for dark mode.
 */
interface ThemeColors {
    fun light(): CoroutineDispatcher
    fun dark(): CoroutineDispatcher
}
