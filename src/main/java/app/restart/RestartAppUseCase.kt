package app.restart

import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Starts the app again from its launcher activity in a fresh task and ends the current process, so
 * every singleton is built anew (e.g. with a newly chosen server).
 */
class RestartAppUseCase(private val context: Context) {

    fun execute(parameters: Unit) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        Process.killProcess(Process.myPid())
    }
}
