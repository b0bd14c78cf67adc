package app.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.caldefen.presentation.screen.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R

/** A user's steps on the started app for the support, notification and system jobs. */
internal object G43Steps {

    /** Lets app time pass (up to 30 s) until [done], while network calls answer on real threads. */
    fun settleUntil(done: () -> Boolean): Boolean = AppStart.settleUntil(done = done)

    /** Lets app time pass until [done]; fails naming what the screen shows then. */
    fun expect(screen: Activity, done: () -> Boolean) {
        if (!settleUntil { done() || AppStart.answerHomeDialog() && false }) throw AssertionError("Not reached: ${texts(screen)}")
    }

    /** Lets app time pass for [steps] looper steps of 100 ms, for a result that must not come. */
    fun settleFor(steps: Int) {
        AppStart.settleUntil(steps) { false }
    }

    /** The shown view with [id] (hidden tabs and screens hold views with the same ids), or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shown(screen: Activity, id: Int): T? {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + screen.window.decorView
        return roots.firstNotNullOfOrNull { find(it) } as T?
    }

    /** The shown view with [id]; fails naming what the screen shows instead. */
    fun <T : View> need(screen: Activity, id: Int): T =
        checkNotNull(shown<T>(screen, id)) { "No shown ${screen.resources.getResourceEntryName(id)}: ${texts(screen)}" }

    /** The texts on the screen and on the dialogs shown over it. */
    fun texts(screen: Activity): List<String> =
        AppStart.visibleTexts(screen) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }

    fun shows(screen: Activity, text: String) = texts(screen).any { text in it }

    /** The texts shown inside the shown view with [id] (a list's rows). */
    fun textsIn(screen: Activity, id: Int): List<String> = shown<View>(screen, id)?.let(::textsOf).orEmpty()

    fun textsOf(root: View): List<String> = when {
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

    /** Answers the permission request the screen made, as the user does in the system's dialog (allows or declines all). */
    fun answerPermissions(screen: Activity, granted: Boolean) {
        val request = checkNotNull(generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .firstOrNull { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }) { "No permission request" }
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (granted) shadowOf(screen.application).grantPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    /** Taps the shown tab labelled [text] (a tab selects itself on a click, with no click listener). */
    fun tapTab(screen: Activity, text: String) {
        val tabs = need<TabLayout>(screen, R.id.tabs)
        checkNotNull((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == text }) { "No tab \"$text\"" }.view.performClick()
    }

    /** Signs the seed user in with a password from the profile tab; returns the main screen the app opens then, on its profile tab. */
    fun signIn(screen: MainActivity, backend: Backend): MainActivity {
        need<BottomNavigationView>(screen, R.id.bottomNavigationViewMain).selectedItemId = R.id.profile
        settleUntil { shown<View>(screen, R.id.btnLogin) != null }
        need<View>(screen, R.id.btnLogin).performClick()
        settleUntil { shown<View>(screen, R.id.etPassword) != null }
        need<EditText>(screen, R.id.etPhone).setText(PHONE)
        need<EditText>(screen, R.id.etPassword).setText("secret1")
        need<View>(screen, R.id.btnLogin).performClick()
        val app = RuntimeEnvironment.getApplication()
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val signedIn = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        signedIn.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        settleUntil { shows(signedIn, "Log out") }
        // The IQOS agreements sheet shows after sign-in: the user accepts it.
        if (shows(signedIn, "IQOS agreements")) {
            tapText(signedIn, "Apply")
            settleUntil { !shows(signedIn, "IQOS agreements") }
        }
        return signedIn
    }

    /** Runs [block] with the backend's feature switches [switches] set (name to on), as the config server serves them; then restores them. */
    fun <T> withSwitches(backend: Backend, switches: Map<String, Boolean>, block: () -> T): T {
        val config = backend.state.remoteConfig
        val seeded = config["feature_toggles_android_app"]
        @Suppress("UNCHECKED_CAST")
        val items = ((seeded as Map<String, Any?>)["items"] as List<Map<String, Any?>>)
            .map { item -> switches[item["name"]]?.let { item + ("is_enabled" to it) } ?: item }
        config["feature_toggles_android_app"] = seeded + ("items" to items)
        try {
            return block()
        } finally {
            config["feature_toggles_android_app"] = seeded
        }
    }

    const val PHONE = "79990000001"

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
