/*
 * Builds an intent that opens this app's notification settings on Android 8.0 (API 26) and up, and
 * the app details screen on older versions.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

fun Context.notificationSettingsIntent(): Intent =
    Intent().apply {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI picks this app's details page.
            data = Uri.parse("package:$packageName")
        }
    }
