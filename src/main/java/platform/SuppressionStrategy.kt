package platform

/**
 * Attaches a suppressed exception to its cause; runtimes without Throwable.addSuppressed leave the cause as it is.
 */
open class SuppressionStrategy {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        runCatching {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
        }
    }
}
