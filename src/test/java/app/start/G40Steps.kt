package app.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R

/** Steps of the cart and checkout jobs (group g40) on the started app: taps, typed text and waits. */
object G40Steps {

    /** Lets app time pass until [done] (or 30 s of app time) while network calls answer on real threads. */
    fun settleUntil(steps: Int = 300, done: () -> Boolean): Boolean = AppStart.settleUntil(steps, done)

    fun settle(millis: Long) = settleUntil((millis / 100).toInt()) { false }

    fun roots(screen: Activity): List<View> =
        listOfNotNull(screen.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    fun texts(screen: Activity): List<String> = roots(screen).flatMap { root ->
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        texts
    }

    fun find(screen: Activity, match: (View) -> Boolean): View? {
        fun walk(view: View): View? = when {
            !view.isShown -> null
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        return roots(screen).reversed().firstNotNullOfOrNull { walk(it) }
    }

    fun shown(screen: Activity, id: Int): View? = find(screen) { it.id == id }

    /** Taps the shown view that carries [text] (or its nearest clickable parent). */
    fun clickText(screen: Activity, text: String) {
        val view = checkNotNull(find(screen) { it is TextView && it.text.toString() == text }) { "No '$text' in ${texts(screen)}" }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.isClickable }.performClick()
    }

    fun click(screen: Activity, id: Int) = checkNotNull(shown(screen, id)) { "No view $id in ${texts(screen)}" }.performClick()

    fun type(screen: Activity, id: Int, text: String) = (checkNotNull(shown(screen, id)) as EditText).setText(text)

    /** A finger's press and release at the view's centre (for buttons that react to touches). */
    fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    fun tab(screen: Activity, id: Int) {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = id
    }

    /** Picks the first city of the home tab's city list. */
    fun chooseCity(screen: Activity) {
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0 > 0 }
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 2000)
        cities.getChildAt(0).performClick()
        settle(2000)
    }

    /** The activity the app starts next (opened from its intent once [screen] has left the front, as the system does), or [screen] when none is started. */
    fun follow(screen: Activity, steps: Int = 50): Activity {
        val app = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        settleUntil(steps) {
            next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }
            next != null
        }
        val intent = next ?: return screen
        val opened = AppStart.openAfter(screen, intent)
        settle(2000)
        return opened
    }

    /** Signs the seed user in through the profile tab (phone, then the SMS code); returns the new main screen. */
    fun signIn(screen: Activity, backend: Backend, phone: String = "79990000001"): Activity {
        tab(screen, R.id.profile)
        settleUntil { shown(screen, R.id.btnLogin) != null }
        click(screen, R.id.btnLogin)
        settleUntil { shown(screen, R.id.etPhone) != null }
        type(screen, R.id.etPhone, phone)
        (shown(screen, R.id.cbAgreement) as? android.widget.CheckBox)?.isChecked = true
        click(screen, R.id.btnContinue)
        settleUntil { shown(screen, R.id.etSmsCode) != null && backend.smsCode(phone) != null }
        type(screen, R.id.etSmsCode, backend.smsCode(phone)!!)
        settle(300)
        touch(shown(screen, R.id.btnContinue)!!)
        return follow(screen, 300)
    }
}
