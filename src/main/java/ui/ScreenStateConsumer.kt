/*
 * An interface for objects that take a NetworkLogEntry through accept.
 */
package ui

import app.logs.NetworkLogEntry

interface ScreenStateConsumer {
    fun accept(entry: NetworkLogEntry)
}
