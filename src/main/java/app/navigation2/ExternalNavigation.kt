/*
 * Builds Intents that leave the app for the dialer, browsers, the share sheet, system settings,
 * the Yandex navigator and a configured map app. Each command method passes a builder to
 * NavigationResult.create, so the Intent is only built when that lambda is invoked with a Context.
 * Builders that depend on what is installed ask the PackageManager at that moment and fall back to
 * a store URL from AppConfig.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.config2.AppConfig
import app.navigation3.NavigationResult

object ExternalNavigation {

    fun notificationSettingsCommand():NavigationResult { return  NavigationResult.create { createNotificationSettingsIntent(it) } }

    fun dialCommand(phone:String):NavigationResult { return  NavigationResult.create { createDialIntent(phone, it ) } }

    fun yandexNavigatorCommand(lat:Double, lng:Double):NavigationResult { return  NavigationResult.create { createYandexNavigatorIntent(lat, lng, it) } }

    fun viewUrlCommand(url:String):NavigationResult { return  NavigationResult.create { createViewUrlIntent(url, it) } }

    fun chooseUrlCommand(url:String):NavigationResult { return  NavigationResult.create { createUrlChooserIntent(url, it) } }

    fun shareTextCommand(message:String):NavigationResult { return NavigationResult.create { createShareTextIntent(message, it) } }

    fun wifiSettingsCommand():NavigationResult {return NavigationResult.create { createWifiSettingsIntent(it) } }

    fun appDetailsCommand():NavigationResult { return NavigationResult.create { createAppDetailsIntent(it) } }

    fun mapAppCommand():NavigationResult { return  NavigationResult.create { createMapAppIntent(it) } }

    private fun createUrlChooserIntent(url:String, context:Context):Intent {
        // The chooser makes the system show the app picker every time instead of using a saved
        // default browser; the title is left null.
        return Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    private fun createDialIntent(phone:String, context:Context):Intent {
        // ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" becomes
        // "tel:123"; the user still places the call.
        return Intent(Intent.ACTION_DIAL).setData(Uri.parse(String.format("tel:%s", phone)))
    }

    private fun isMapAppInstalled(context:Context):Boolean {
        // getPackageInfo throws NameNotFoundException when the package is not found, which is
        // turned into false.
        return try {
            context.packageManager.getPackageInfo(AppConfig.mapAppPackageName(), 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun createShareTextIntent(message:String, context:Context):Intent {
        val sendIntent = Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, message)
            .setType("text/plain")
        return Intent.createChooser(sendIntent, null)
    }

    private fun createViewUrlIntent(url:String, context:Context):Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun createNotificationSettingsIntent(context:Context):Intent {
        // The extra keys differ by platform level: API 26 and up read the package name, and older
        // releases read the package and uid under separate keys.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // Assigning flags replaces any flags set before; NEW_TASK lets the Intent be started from
        // a non-Activity Context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    private fun createAppDetailsIntent(context:Context):Intent {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // The package URI tells the settings screen which app's details to show.
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    private fun createYandexNavigatorIntent(lat:Double, lng:Double, context:Context):Intent {
        // Each Double is formatted with its toString, e.g. 55.75 and 37.62 give
        // lat_to=55.75&lon_to=37.62.
        val uri = Uri.parse(String.format("yandexnavi://build_route_on_map?lat_to=%s&lon_to=%s", lat, lng))
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("ru.yandex.yandexnavi")
        // setPackage limits resolution to the navigator app, so an empty result means that app
        // cannot handle the link.
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        // fall back to the store page when the navigator is not installed
        return if (activities.isEmpty()) {
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConfig.yandexNavigatorStoreUrl()))
        } else {
            intent
        }
    }

    private fun createMapAppIntent(context:Context):Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // Uses the map app's deep link when it is installed, otherwise its store page.
        intent.data = Uri.parse(if (isMapAppInstalled(context)) AppConfig.mapAppDeepLink() else AppConfig.mapAppStoreUrl())
        return intent
    }

    private fun createWifiSettingsIntent(context:Context):Intent {
        return Intent("android.settings.WIFI_SETTINGS")
    }
}
