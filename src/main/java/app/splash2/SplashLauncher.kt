/*
 * Use case that, when run, starts SplashActivity in a new task and passes the current process id
 * as an extra.
 */
package app.splash2

import android.content.Context
import android.content.Intent
import android.os.Process
import app.domain.base.SyncUseCase
import ru.caldefen.presentation.screen.splash.SplashActivity

class SplashLauncher(private val context: Context) : SyncUseCase<Unit, Unit>() {

    override fun run(parameters: Unit) {
        startSplash(parameters)
    }

    protected open fun startSplash(parameters: Unit) {
        val intent = Intent(context, SplashActivity::class.java)

        with(intent) {
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context requires this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("caldefen_main_process_pid", Process.myPid())
            context.startActivity(this)
        }
    }

    companion object SplashLauncherCompanion
}
