/*
 * Invokes SplashLauncher with Unit on the Robolectric application. It then reads the next started
 * activity from the application's shadow and checks its target class, flags and pid extra.
 */
package app.splash2

import android.content.Intent
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.caldefen.presentation.screen.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashLauncherTest {

    @Test
    fun startsTheSplashScreenInANewTaskWithThisProcessId() {
        val app = RuntimeEnvironment.getApplication()

        // The launch uses the application context, not an activity, and the Android framework
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        SplashLauncher(app)(Unit)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The extra caldefen_main_process_pid must hold this process's pid. The default of -1
        // would show up if the extra were missing.
        assertEquals(Process.myPid(), started.getIntExtra("caldefen_main_process_pid", -1))
    }
}
