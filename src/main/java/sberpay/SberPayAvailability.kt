package sberpay

import android.content.Context

/**
 * Tells whether the bank app that takes SberPay payments is installed on the device.
 */
class SberPayAvailability {

    fun isAvailable(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(SBER_APP_PACKAGE) != null

    private companion object {
        const val SBER_APP_PACKAGE = "ru.sberbankmobile"
    }
}
