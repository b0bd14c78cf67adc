package app.start

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import ru.caldefen.presentation.screen.main.MainActivity

/** The catalog and purchase list jobs' way of driving the started app: a user's taps, typing and waiting. */
abstract class CatalogListsDriving : BackendUp() {

    /** Starts the app and chooses the first city on the home tab, as a new user does. */
    protected fun startWithCity(): MainActivity {
        val screen = AppStart.launch() as MainActivity
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0 > 0 }
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 2000)
        cities.getChildAt(0).performClick()
        settleUntil { "New" in texts(screen) }
        return screen
    }

    /** Signs the seed user in with the SMS code from the home tab's card; returns the main screen the app opens. */
    protected fun signIn(screen: MainActivity): MainActivity {
        // The home card opens the sign-in prompt, whose Log in opens the phone screen.
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { "Log in to continue" in texts(screen) }
        shown(screen, "Log in to continue")!!.rootView.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { screen.findViewById<EditText>(R.id.etPhone)?.isShown == true }
        screen.findViewById<EditText>(R.id.etPhone)!!.setText(PHONE)
        screen.findViewById<android.widget.CheckBox>(R.id.cbAgreement)?.isChecked = true
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        settleUntil { screen.findViewById<EditText>(R.id.etSmsCode)?.isShown == true }
        screen.findViewById<EditText>(R.id.etSmsCode)!!.setText(backend.smsCode(PHONE))
        settle(500)
        touch(screen.findViewById(R.id.btnContinue)!!)
        var next: android.content.Intent? = null
        settleUntil { shadowOf(screen.application).nextStartedActivity?.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(3000)
        return main
    }

    protected fun tab(screen: MainActivity, id: Int) {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = id
    }

    /** The windows a user sees: the screen's, then those of the dialogs over it. */
    protected fun windows(screen: MainActivity): List<View> = (listOf(screen.window.decorView) +
        fragments(screen.supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).distinct()

    protected fun texts(screen: MainActivity) = texts(windows(screen))

    protected fun texts(roots: List<View>): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots.forEach(::walk)
        return out
    }

    /** The shown view that carries [text], or null. */
    protected fun shown(screen: MainActivity, text: String): View? {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return windows(screen).reversed().firstNotNullOfOrNull(::find)
    }

    /** Taps the shown view that carries [text] (or its nearest clickable parent), as a user taps a row or a chip. */
    protected fun clickText(screen: MainActivity, text: String) {
        generateSequence(checkNotNull(shown(screen, text)) { "No '$text' on ${texts(screen)}" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
    }

    /** Scrolls the shown lists down, as a user does, until [text] is shown. */
    protected fun scrollTo(screen: MainActivity, text: String) {
        fun lists(view: View): List<RecyclerView> = when {
            !view.isShown -> emptyList()
            view is RecyclerView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        settle(2000)
        for (list in windows(screen).flatMap(::lists)) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (shown(screen, text) != null) return
                list.scrollToPosition(i)
                settle(200)
            }
        }
    }

    /** The list row (a child of its RecyclerView) that shows [text]. */
    protected fun rowOf(screen: MainActivity, text: String): View =
        generateSequence(checkNotNull(shown(screen, text)) { "No '$text' on ${texts(screen)}" }) { it.parent as? View }.first { it.parent is RecyclerView }

    /** A finger's swipe across [row] from x [from] to x [to]. */
    protected fun swipe(row: View, from: Float, to: Float) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 50f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, to, 50f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 50f, 0))
    }

    /** Scrolls [list] row by row until a row holds a view with [id] whose text is [text]; returns that row. */
    protected fun scrollToRow(list: RecyclerView, id: Int, text: String): View {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            settle(300)
            (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }?.let { return it }
        }
        error("No row with '$text'")
    }

    /** A finger's tap at the view's centre: for buttons that listen to touches. */
    protected fun touch(view: View) = tap(view, view.width / 2f)

    protected fun tap(view: View, x: Float) {
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    protected fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Lets app time pass until [done] (or 30 s of app time) while network calls answer on real threads. */
    protected fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }

    protected fun settle(millis: Long) {
        AppStart.settleUntil((millis / 100).toInt().coerceAtLeast(1)) { false }
    }

    companion object {
        const val PHONE = "79990000001"
    }
}
