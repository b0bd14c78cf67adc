package app.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import java.time.Duration

/** A user's steps on the started app for the support, notification and system jobs. */
internal object G43Steps {

    /** Lets app time pass (up to 30 s) until [done], while network calls answer on real threads. */
    fun settleUntil(done: () -> Boolean): Boolean {
        var steps = 0
        while (!done() && steps++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts on the screen and on the dialogs shown over it. */
    fun texts(screen: Activity): List<String> =
        AppStart.visibleTexts(screen) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }

    fun shows(screen: Activity, text: String) = texts(screen).any { text in it }

    private fun textsOf(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view carrying [text] (or its nearest clickable parent) on the screen or a dialog over it. */
    fun tapText(screen: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + screen.window.decorView
        val found = checkNotNull(roots.firstNotNullOfOrNull { find(it) }) { "No view shows \"$text\": ${texts(screen)}" }
        generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Chooses the backend's first city in the home tab's city list, as a new user does. */
    fun chooseCity(screen: Activity) {
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0) > 0 }
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 2000)
        cities.getChildAt(0).performClick()
        settleUntil { shows(screen, "Moscow") }
    }
}
