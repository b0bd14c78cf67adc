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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R

/** Drives the started app as a user does for the orders group's jobs: taps, typed text, time passing. */
object OrdersGroupDriving {

    private const val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    private const val PERMISSIONS_EXTRA = "android.content.pm.extra"

    /** Starts the app and signs the seed user in by SMS code on the profile tab; returns the main screen it reopens. */
    fun signIn(backend: Backend): Activity {
        val first = AppStart.launch()
        tab(first, R.id.profile)
        settleUntil { "Log in" in AppStart.visibleTexts(first) }
        clickText(first, "Log in")
        settleUntil { first.findViewById<View>(R.id.etPhone)?.isShown == true }
        first.findViewById<EditText>(R.id.etPhone)!!.setText("9990000001")
        first.findViewById<android.widget.CheckBox>(R.id.cbAgreement)!!.performClick()
        settle(500)
        tap(first.findViewById(R.id.btnContinue)!!)
        settleUntil { first.findViewById<View>(R.id.etSmsCode)?.isShown == true }
        first.findViewById<EditText>(R.id.etSmsCode)!!.setText(backend.smsCode("79990000001"))
        settle(300)
        tap(first.findViewById(R.id.btnContinue)!!)
        var next: android.content.Intent? = null
        val app = RuntimeEnvironment.getApplication()
        settleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        settle(2_000)
        // The city the shop's prices and the purchase history follow.
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0 > 0 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!.run { measure(0, 0); layout(0, 0, 1000, 2000); getChildAt(0).performClick() }
        settle(2_000)
        // The start's location and notification request is declined; then home's dialogs come one at a time: the
        // privacy policy is accepted, the others (rate an order, the agreements) closed with Back.
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.intent.action == PERMISSIONS }?.let { request ->
            val names = request.intent.getStringArrayExtra("$PERMISSIONS_EXTRA.REQUEST_PERMISSIONS_NAMES")!!
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent()
                .putExtra("$PERMISSIONS_EXTRA.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("$PERMISSIONS_EXTRA.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { android.content.pm.PackageManager.PERMISSION_DENIED }))
        }
        AppStart.answerHomeDialogsUntilQuiet()
        return screen
    }

    fun tab(screen: Activity, id: Int) {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = id
    }

    /** Taps the shown view that carries [text] (or its first clickable parent), as a user taps a row or a button. */
    fun clickText(screen: Activity, text: String) {
        val view = find(screen) { it is TextView && it.text.toString() == text } ?: error("No \"$text\" on ${AppStart.visibleTexts(screen)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle(300)
    }

    /** Taps the shown view of this id. */
    fun click(screen: Activity, id: Int) {
        (find(screen) { it.id == id } ?: error("No view ${screen.resources.getResourceEntryName(id)} shown")).performClick()
        settle(300)
    }

    /** A touch at the view's centre, for views that answer touch events only. */
    fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    fun find(screen: Activity, match: (View) -> Boolean): View? {
        fun walk(view: View): View? = when {
            !view.isShown -> null
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        // Lists are laid out at full height, so that every row a user could scroll to is there.
        fun layoutLists(view: View) {
            if (view is RecyclerView && view.isShown) { view.measure(view.width or (1 shl 30), 0); view.layout(view.left, view.top, view.right, view.top + 5_000) }
            if (view is ViewGroup) (0 until view.childCount).forEach { layoutLists(view.getChildAt(it)) }
        }
        layoutLists(screen.window.decorView)
        return walk(screen.window.decorView)
    }

    fun texts(screen: Activity): List<String> = AppStart.visibleTexts(screen)

    /** Taps the view of this id in the row (or block) that shows [text]. */
    fun clickIn(screen: Activity, text: String, id: Int) {
        val label = find(screen) { it is TextView && it.text.toString() == text } ?: error("No \"$text\" on ${texts(screen)}")
        val row = generateSequence(label.parent as? View) { it.parent as? View }.first { it.findViewById<View>(id) != null }
        row.findViewById<View>(id)!!.performClick()
        settle(300)
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts of the dialogs and sheets shown over the screen. */
    fun dialogTexts(): List<String> = dialogs().flatMap { dialog ->
        mutableListOf<String>().also { texts -> collect(dialog.window!!.decorView) { if (it is TextView && !it.text.isNullOrBlank()) texts += it.text.toString() } }
    }

    /** Taps the view that shows [text] in the dialog (or sheet) on top. */
    fun clickInDialog(text: String) {
        settleUntil { text in dialogTexts() || AppStart.answerHomeDialog(anyOther = true) && false }
        var hit: View? = null
        dialogs().reversed().forEach { dialog -> if (hit == null) collect(dialog.window!!.decorView) { if (hit == null && it is TextView && it.text.toString() == text) hit = it } }
        generateSequence(hit ?: error("No \"$text\" in ${dialogTexts()}")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle(300)
    }

    private fun collect(view: View, each: (View) -> Unit) {
        if (!view.isShown) return
        each(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), each) }
    }

    fun settle(millis: Long) {
        AppStart.settleUntil((millis / 100).toInt()) { false }
    }

    /** Lets app time pass until [done] (or 30 s of app time), while the calls, which run on real threads, answer. */
    fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }
}
