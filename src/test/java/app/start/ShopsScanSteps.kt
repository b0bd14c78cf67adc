package app.start

import android.Manifest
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
import device.camera.DeviceCamera
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.main.MainActivity

/** A user's steps on the started app for the shops, city, restaurants and scan-and-go jobs. */
object ShopsScanSteps {

    /** Lets app time pass until [done] (or 30 s of app time) while the network calls answer on real threads. */
    fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }

    /** Lets [steps] tenths of a second of app time pass, as between a user's taps. */
    fun pause(steps: Int = 5) {
        var step = 0
        settleUntil { step++ >= steps }
    }

    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view that carries [text] (or the row around it), as a user taps a button or a row. */
    fun clickText(root: View, text: String) {
        val view = checkNotNull(findText(root, text)) { "No \"$text\" in ${texts(root)}" }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.isClickable }.performClick()
    }

    fun editTexts(root: View): List<EditText> = when {
        root is EditText && root.isShown -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { editTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap (down and up) at the view's centre, for buttons that follow touches. */
    fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Chooses the city in the home header's city list (row [index] of the backend's cities). */
    fun chooseCity(screen: Activity, index: Int = 0) {
        screen.findViewById<View>(R.id.tvLocation)!!.performClick()
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCities)?.adapter?.itemCount ?: 0 > index }
        val cities = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCities)!!
        cities.measure(0, 0)
        cities.layout(0, 0, 1000, 2000)
        cities.getChildAt(index).performClick()
    }

    /** Signs the seed user in by SMS from the profile tab; returns the main screen the app opens afterwards. */
    fun signIn(screen: MainActivity, backend: Backend, phone: String = "79990000001"): MainActivity {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        settleUntil { findText(screen.window.decorView, "Log in") != null }
        clickText(screen.window.decorView, "Log in")
        settleUntil { editTexts(screen.window.decorView).isNotEmpty() }
        editTexts(screen.window.decorView).first().setText(phone)
        screen.findViewById<View>(R.id.cbAgreement)!!.performClick()
        clickText(screen.window.decorView, "Continue")
        settleUntil { backend.smsCode(phone) != null && screen.findViewById<View>(R.id.etSmsCode)?.isShown == true }
        screen.findViewById<EditText>(R.id.etSmsCode)!!.setText(backend.smsCode(phone))
        pause()
        touch(findText(screen.window.decorView, "Continue")!!)
        settleUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(screen.application).nextStartedActivity).setup().get()
    }

    /** The activity the app starts next, opened from its intent as the system does. */
    fun follow(screen: Activity): MainActivity {
        settleUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(screen.application).nextStartedActivity).setup().get()
    }

    /** The screen's texts and those of the dialog in front. */
    fun shown(screen: Activity): List<String> = AppStart.visibleTexts(screen) + (dialogRoot()?.let { texts(it) } ?: emptyList())

    /**
     * Signs in with the camera allowed and opens scan and go in the home tab through its screen factory (the home
     * tile that opens it is the home group's).
     */
    fun openScanAndGo(backend: Backend): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val first = AppStart.launch() as MainActivity
        chooseCity(first)
        pause(30)
        val screen = signIn(first, backend)
        pause(40)
        screen.supportFragmentManager.fragments.filterIsInstance<MainTabContainerFragment>().single { it.isVisible }
            .getRouter().navigateTo(scanner.screen())
        settleUntil { "Scan the QR code at the shop entrance" in AppStart.visibleTexts(screen) }
        return screen
    }

    /** Shows the camera a shop's QR code and confirms the shop; the scan-and-go cart opens. */
    fun startIn(screen: MainActivity, qr: String = "1|101|Tverskaya street, 12") {
        DeviceCamera.show(qr)
        settleUntil { dialogRoot()?.let { "That's right" in texts(it) } == true }
        clickText(dialogRoot()!!, "That's right")
        settleUntil { "Pay" in AppStart.visibleTexts(screen) }
    }

    /** Taps Scan in the cart (unless a scan screen is open) and shows the camera [code]. */
    fun scan(screen: MainActivity, code: String, tapScan: Boolean = true) {
        if (tapScan) settleUntil { "Scan" in AppStart.visibleTexts(screen) }.also { clickText(screen.window.decorView, "Scan") }
        pause(30)
        DeviceCamera.show(code)
        pause(40)
    }
}
