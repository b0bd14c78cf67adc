/*
 * Holds no state, so every store state maps to this single instance.
 */
package ui.bratevik

object ViewModel
