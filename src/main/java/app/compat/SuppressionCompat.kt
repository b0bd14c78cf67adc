package app.compat

import platform.SuppressionStrategy

/**
 * Routes suppression to the platform method when the runtime supports it, otherwise to the
 * inherited strategy.
 */
open class SuppressionCompat : SuppressionStrategy() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Unknown SDK (non-Android runtime) or API 19+ supports suppressed exceptions natively.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android SDK level read reflectively; null when unavailable or not positive.
    private object SdkVersion {
        /**
         * Read once on first access of the object; any reflection failure yields null.
         */
        val sdkInt: Int? = try {
            when (val version = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)) {
                is Int -> version.takeIf { it > 0 }
                else -> null
            }
        } catch (_: Throwable) {
            null
        }
    }
}
