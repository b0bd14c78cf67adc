package ui

/**
 * Notified when the screen is shown or hidden.
 */
interface ScreenVisibilityListener {
    /**
     * Called when the screen is shown. No-op by default.
     */
    fun onShown() {
    }

    /**
     * Called when the screen is hidden.
     */
    fun onHidden()
}
