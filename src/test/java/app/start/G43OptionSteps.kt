package app.start

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.start.G43Steps.need
import app.start.G43Steps.settleUntil
import app.start.G43Steps.shown
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.caldefen.R
import ru.caldefen.presentation.screen.main.MainActivity

/** A user's steps on the started app for the menu, options and theme jobs. */
internal object G43OptionSteps {

    /** The profile's settings button opens the options (the screen shows the SMS switch once loaded). */
    fun openOptions(screen: MainActivity): MainActivity {
        settleUntil { shown<View>(screen, R.id.ivOptions) != null }
        need<View>(screen, R.id.ivOptions).performClick()
        settleUntil { shown<View>(screen, R.id.stvSmsNotifications) != null && shown<View>(screen, R.id.clLoading) == null }
        return screen
    }

    /** A finger's tap on the switch of the options row [row] (the row reports only switches the user presses). */
    fun toggle(screen: MainActivity, row: Int) {
        val switch = need<View>(screen, row).findViewById<View>(R.id.checked_sw)!!
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(now, now, it, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The next intent the app starts that [matches] (the system's own, a permission request, are passed over). */
    fun nextStarted(matches: (Intent) -> Boolean): Intent {
        val app = RuntimeEnvironment.getApplication()
        var found: Intent? = null
        settleUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches)?.let { found = it }
            found != null
        }
        return checkNotNull(found) { "The app started no such activity" }
    }
}
