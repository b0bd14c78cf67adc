package app.frame

/**
 * No crash-reporting service is part of this build: reported errors are already logged by the
 * caller and go no further.
 */
class FrameProcessorImpl : FrameProcessor {
    override fun report(error: Throwable) = Unit
}
