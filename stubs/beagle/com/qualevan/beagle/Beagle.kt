// Stands in for the debug menu library's entry object (the debug menu library is not served).
package com.qualevan.beagle

/**
 * The stand-in drawer is never open, so hiding it consumes nothing.
 */
object Beagle {
    fun hide(): Boolean = false

    /**
     * The stand-in has no drawer to show, so showing it reports that nothing was shown.
     */
    fun show(): Boolean = false
}
