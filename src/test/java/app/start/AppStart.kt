package app.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app the way the system does for a user: the launcher intent of the manifest opens the
 * first activity, and every activity the app then starts is opened from the intent it sent. The
 * app's own flow decides where it goes; this only hands its intents on and lets time pass.
 */
object AppStart {

    /**
     * Opens the launcher activity and follows the activities the app starts until none has been
     * started for [settleMillis] of app time (or [maxMillis] have passed); returns the activity in front.
     * With [link] the app starts from that VIEW intent instead of the launcher's.
     */
    fun launch(settleMillis: Long = 5_000, maxMillis: Long = 60_000, link: Intent? = null): Activity {
        // An earlier test's activities are let go (each controller holds its activity, the map's key).
        controllers.clear()
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        val launchIntent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "The manifest names no launcher activity"
        }
        // A link the system hands over (a tapped https link) opens the same first activity.
        var front = open(link?.setComponent(launchIntent.component) ?: launchIntent)
        var quiet = 0L
        var elapsed = 0L
        while (quiet < settleMillis && elapsed < maxMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            // Network calls and disk work run on real background threads.
            Thread.sleep(REAL_WAIT_MILLIS)
            elapsed += STEP_MILLIS
            val started = shadowOf(app).nextStartedActivity
            // Only the app's own activities are opened; the system's (its permission dialog) is
            // left unanswered, as a user who has not yet answered it.
            if (started != null && started.component?.packageName == app.packageName) {
                front = open(started)
                quiet = 0
            } else {
                quiet += STEP_MILLIS
            }
        }
        return front
    }

    /**
     * Starts the content providers the manifest declares (Firebase's among them), as the system does
     * when the app's process starts; Robolectric creates one only when a resolver asks for it.
     */
    @Suppress("UNCHECKED_CAST")
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach { info ->
            try {
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            } catch (e: IllegalStateException) {
                // ML Kit keeps its context in a static that an earlier test of this JVM already set (a
                // real process starts with none); that context stays in use.
                if (e.message != "MlKitContext is already initialized") throw e
            }
        }
    }

    /** The texts the user sees on the activity, top to bottom as the views are laid out. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return texts
    }

    /**
     * Home shows its own dialogs one at a time, the next as its screen pauses or resumes, so one may come up at any
     * step of a job: the user accepts the privacy policy, applies the agreements (a sheet that Back does not close) and
     * closes the rating of an earlier order or of the app with Back, and with [anyOther] also any other dialog in front
     * that shows text (a marketing popup; not a loading one). True if the dialog in front was answered.
     */
    fun answerHomeDialog(anyOther: Boolean = false): Boolean {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: return false
        val views = mutableListOf<TextView>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) views += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(dialog.window!!.decorView)
        val texts = views.map { it.text.toString() }
        fun tap(text: String) = generateSequence<View>(views.first { it.text.toString() == text }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        when {
            "Privacy policy" in texts -> tap("Accept")
            "IQOS agreements" in texts -> tap("Apply")
            "Rate your order" in texts || "Rate the app" in texts || anyOther && texts.any { it.isNotBlank() } -> dialog.onBackPressed()
            else -> return false
        }
        return true
    }

    /** Lets app time pass, a tenth of a second a step, until [done] (asked once a step) or [steps] steps, while the calls answer on real threads. */
    fun settleUntil(steps: Int = 300, done: () -> Boolean): Boolean {
        var n = 0
        while (!done()) {
            if (n++ == steps) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(REAL_WAIT_MILLIS)
        }
        return true
    }

    /** Answers home's dialogs (any that shows text) as they come, until none has come for three seconds of app time. */
    fun answerHomeDialogsUntilQuiet() {
        var quiet = 0
        repeat(20) {
            if (quiet < 3) quiet = if (answerHomeDialog(anyOther = true)) 0 else quiet + 1
            if (quiet < 3) repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
                Thread.sleep(REAL_WAIT_MILLIS)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val component = checkNotNull(intent.component) { "Only explicit intents are opened: $intent" }
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
    }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    /**
     * Opens the activity [intent] names after [from] leaves the front as on a phone: [from] is paused and
     * stopped first (its navigator detached), and destroyed when it finishes or the intent clears the task.
     */
    fun openAfter(from: Activity, intent: Intent): Activity {
        controllers[from]?.let { old ->
            if (!from.isDestroyed) {
                old.pause().stop()
                if (from.isFinishing || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) old.destroy()
            }
        }
        return open(intent)
    }

    private const val STEP_MILLIS = 100L
    private const val REAL_WAIT_MILLIS = 20L
}
