/*
 * onShown has an empty default body, so implementers need only override onHidden.
 */
package ui

interface ScreenStateListener {
    fun onShown() { }
    fun onHidden()
}
