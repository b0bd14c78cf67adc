/*
 * As a fun interface, this lets a lambda serve as the registrar that takes DarkModeState
 * listeners.
 */
package app.api2

import app.theme.DarkModeState

fun interface RequestListenerRegistrar {
    fun addRequestListener(listener: DarkModeState)
}
