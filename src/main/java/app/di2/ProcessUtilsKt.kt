/*
 * Resolves the current process name and uses it to run code only in the app's main process, whose
 * name equals the package name.
 */
package app.di2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import java.lang.reflect.InvocationTargetException
import ru.caldefen.SparLoyaltyApp
import timber.log.Timber

internal fun SparLoyaltyApp.getProcessName(): String? {
    // API 28 and later expose the name directly; older versions try reflection first and then the
    // list of running processes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }

    try {
        @SuppressLint("PrivateApi")
        val clazz = Class.forName("android.app.ActivityThread")
        val declaredMethod = clazz.getDeclaredMethod("currentProcessName")
        declaredMethod.isAccessible = true
        val result = declaredMethod.invoke(null)
        if (result is String) {
            return result
        }
    } catch (t: ClassNotFoundException) {
        Timber.e(t)
    } catch (t: NoSuchMethodException) {
        Timber.e(t)
    } catch (t: IllegalAccessException) {
        Timber.e(t)
    } catch (t: InvocationTargetException) {
        Timber.e(t)
    }

    // As a last resort this pid is looked up among the running processes; a null list or no match
    // returns null, so isMainProcess reports false.
    val pid = android.os.Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    manager.runningAppProcesses?.let { list: List<RunningAppProcessInfo> ->
        if(list.isNotEmpty()) {
            list.forEach { processInfo: RunningAppProcessInfo ->
                if (processInfo.pid == pid) return processInfo.processName
            }
        }
    }

    return null
}

/**
 * Because this is inline, block may use a non-local return from the caller.
 */
internal inline fun SparLoyaltyApp.runIfMainProcess(
    block: () -> Unit
) {
    if (isMainProcess()) {
        block()
    }
}

internal fun SparLoyaltyApp.isMainProcess(): Boolean = packageName == getProcessName()
