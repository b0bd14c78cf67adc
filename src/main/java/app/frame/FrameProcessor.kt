package app.frame

/**
 * Receives the errors the app reports as crashes (non-fatal ones included).
 */
interface FrameProcessor {
    fun report(error: Throwable)
}
