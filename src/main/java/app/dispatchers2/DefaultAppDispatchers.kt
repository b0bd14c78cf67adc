package app.dispatchers2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DefaultAppDispatchers : AppDispatchers {

    /**
     * Only unconfinedDispatcher and mainDispatcher are returned; the other dispatchers are looked
     * up when the object is first used.
     */
    private val defaultDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main
        .immediate
    private val unconfinedDispatcher = Dispatchers.Unconfined
    private val ioDispatcher = Dispatchers.IO

    override fun background(): CoroutineDispatcher {
        return unconfinedDispatcher
    }

    /**
     * Narrower return type is allowed because an override may return a subtype.
     */
    override fun main(): MainCoroutineDispatcher {
        return mainDispatcher
    }

}
