package app.state

/** Простой нотификатор событий для списка слушателей. */
class LifecycleNotifier {
    fun interface Listener { fun onEvent() }
    private val listeners: MutableList<Listener> = mutableListOf()
    /**
     * Only set to true, never reset.
     */
    private var destroyed = false

    /**
     * Calls every listener in list order, even after markDestroyed; the destroyed flag is not
     * checked here.
     */
    fun notifyListeners() { listeners.forEach { it.onEvent() } }

    /** Вернуть признак уничтожения. */
    fun isDestroyed(): Boolean = destroyed

    /** Пометить как уничтоженный. */
    fun markDestroyed() { destroyed = true }
}
