package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.shop.utils.PermissionChecker
import app.sync.AuthCallback

/**
 * Answers from the permissions the app holds now; a permission that is not granted is written to
 * the log.
 */
class PermissionCheckerImpl(
    private val context: Context,
    private val logger: AuthCallback,
) : PermissionChecker {

    override fun hasPermission(permission: String): Boolean {
        val granted =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) logger.onSuccess("Permission $permission is not granted")
        return granted
    }
}
