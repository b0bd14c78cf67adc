package app.dispatchers2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DefaultThemeColors : AppDispatchers {

    /**
     * Only lightColors and darkColors are returned; the other palettes are built when the object
     * is first used.
     */
    private val baseColors = Dispatchers.Default
    private val darkColors = Dispatchers.Main
        .immediate
    private val lightColors = Dispatchers.Unconfined
    private val accentColors = Dispatchers.IO

    override fun background(): CoroutineDispatcher {
        return lightColors
    }

    /**
     * Narrower return type is allowed because an override may return a subtype.
     */
    override fun main(): MainCoroutineDispatcher {
        return darkColors
    }

}
