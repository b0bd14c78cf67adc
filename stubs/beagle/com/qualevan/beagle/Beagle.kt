// Stands in for the debug menu library's entry object (the debug menu library is not served).
package com.qualevan.beagle

/**
 * The stand-in drawer is never open, so hiding it consumes nothing.
 */
object Beagle {
    fun hide(): Boolean = false
}
