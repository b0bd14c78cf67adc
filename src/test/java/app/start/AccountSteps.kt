package app.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.shadows.ShadowDialog

/** Steps of the account jobs on the started app: waiting, tapping and typing as a user does. */
object AccountSteps {

    /** Lets app time pass until [done] (or 30 s of app time) while network calls answer on real threads. */
    fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }

    /** Lets the app answer a tap or a key (a second of app time). */
    fun settle() {
        AppStart.settleUntil(10) { false }
    }

    /** The shown view with [id] (hidden tabs and screens hold views with the same ids). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shown(screen: Activity, id: Int): T {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(screen.window.decorView) as T?) { "No shown view ${screen.resources.getResourceEntryName(id)}" }
    }

    fun shownText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view that carries [text] (or the row that holds it) in [root]. */
    fun clickText(root: View, text: String) {
        val view = checkNotNull(shownText(root, text)) { "No \"$text\" shown" }
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        settle()
    }

    fun clickText(screen: Activity, text: String) = clickText(screen.window.decorView, text)

    fun click(screen: Activity, id: Int) {
        shown<View>(screen, id).performClick()
        settle()
    }

    /** Types [text] into the field in one edit. */
    fun type(screen: Activity, id: Int, text: String) {
        shown<EditText>(screen, id).setText(text)
        settle()
    }

    /** A finger's press and release at the view's centre (some buttons listen to touches only). */
    fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    fun texts(screen: Activity) = AppStart.visibleTexts(screen)

    /** The texts of the dialog in front (none when no dialog shows). */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { G43Steps.textsOf(it.window!!.decorView) }.orEmpty()

    /** The visible screens, in every fragment manager of the activity. */
    fun visibleScreens(screen: FragmentActivity): List<Fragment> {
        fun walk(manager: FragmentManager): List<Fragment> =
            manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk(screen.supportFragmentManager)
    }
}
