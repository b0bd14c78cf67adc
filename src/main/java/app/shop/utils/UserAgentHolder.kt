/*
 * Builds a user-agent string once per holder, on first access, from the app version name,
 * counterTwo and the device SDK level.
 */
package app.shop.utils

import android.os.Build
import app.config2.AppConfig
import java.util.Locale

class UserAgentHolder {
    val userAgent: String by lazy(UserAgentInitializer)

    private object UserAgentInitializer : () -> String {
        override fun invoke(): String {
            // "1.2 beta" becomes "1.2beta", keeping the version segment free of spaces.
            val trimmedVersion = AppConfig.instance.versionName.filterNot { it.isWhitespace() }
            return String.format(
                Locale.US,
                "Storeapp/Android/version-%s/build-%d/sdk-%d",
                trimmedVersion,
                AppConfig.instance.counterTwo,
                Build.VERSION.SDK_INT,
            )
        }
    }
}
