package util

import android.content.res.Configuration

/**
 * Parts of the configuration that change what a resource resolves to, as a cache key.
 */
object MenuAction {
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
