/*
 * Holds registered listeners and passes each payload given to notifyListeners to every one, in
 * registration order.
 */
package ru.caldefen.presentation.screen.main

class MainScreenPayloadNotifier {
    interface Listener {
        fun onPayloadChanged(payload: MainScreenPayload)
    }

    private val listeners = mutableListOf<Listener>()

    fun notifyListeners(payload: MainScreenPayload) {
        listeners.forEach { it.onPayloadChanged(payload) }
    }

    /**
     * Drops only the first matching entry; returns false if that listener was not registered.
     */
    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    fun addListener(listener: Listener): Boolean = listeners.add(listener)
}
