/*
 * A Throwable whose message is the detail string given at construction.
 */
package errors

class FeatureDisabledException(private val detailMessage: String): Throwable() {
    override val message: String get() = detailMessage
}
