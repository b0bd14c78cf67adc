package app.start

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import ru.caldefen.presentation.screen.main.MainActivity

/** The signed-in state of the started app, with the backend stand-in up. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignedInStateTest : BackendUp() {

    @Test
    fun aNewUsersAgreementsSheetComesOnceThroughTabsMadeAgainAndItsApplyReachesTheServer() {
        val main = signIn()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!

        // Home's dialogs come one at a time: the privacy policy is accepted, the others (rate an order) closed with Back.
        fun isSheet(d: android.app.Dialog) = textViews(d.window!!.decorView).any { it.text == "IQOS agreements" }
        fun sheets() = ShadowDialog.getShownDialogs().filter { it.isShowing && isSheet(it) }
        repeat(5) {
            ShadowDialog.getShownDialogs().filter { it.isShowing && !isSheet(it) }.forEach { d ->
                textViews(d.window!!.decorView).firstOrNull { it.text == "Accept" }?.performClick() ?: d.onBackPressed()
            }
            settleUntil { sheets().isNotEmpty() }
        }

        // The seed user has not applied the agreements and no reminder is set: the sheet comes once.
        assertEquals(ShadowDialog.getShownDialogs().filter { it.isShowing }.map { textViews(it.window!!.decorView).map { v -> v.text } }.toString(), 1, sheets().size)
        val sheet = sheets().single()
        textViews(sheet.window!!.decorView).first { it.text == "Apply" }.performClick()
        settleUntil { backend.state.users[PHONE]!!.agreementAccepted && !sheet.isShowing }
        assertTrue(backend.state.users[PHONE]!!.agreementAccepted)
        assertFalse(sheet.isShowing)

        // The profile tab's screen is made again on Back from Personal data; home, shown again, does not bring it back.
        tabs.selectedItemId = R.id.profile
        settleUntil { main.findViewById<View>(R.id.miPersonalData)?.isShown == true }
        main.findViewById<View>(R.id.miPersonalData)!!.performClick()
        settleUntil { main.findViewById<View>(R.id.miPersonalData)?.isShown != true && main.findViewById<View>(R.id.actionBar)?.findViewById<View>(R.id.ivBack)?.isShown == true }
        main.findViewById<View>(R.id.actionBar)!!.findViewById<View>(R.id.ivBack)!!.performClick()
        settleUntil { main.findViewById<View>(R.id.miPersonalData)?.isShown == true }
        tabs.selectedItemId = R.id.my_spar
        settleUntil { "150,00" in AppStart.visibleTexts(main) }
        AppStart.settleUntil(20) { false }
        assertTrue(sheets().isEmpty())
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs the seed user in with the SMS code, from the home tab's sign-in card, and opens the new main screen. */
    private fun signIn(): MainActivity {
        val screen = AppStart.launch() as MainActivity
        // The home tab's sign-in card, then the guest gate's Log in.
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { "Log in to continue" in AppStart.visibleTexts(screen) }
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        settleUntil { screen.findViewById<View>(R.id.etPhone)?.isShown == true }

        screen.findViewById<EditText>(R.id.etPhone)!!.setText(PHONE)
        screen.findViewById<View>(R.id.cbAgreement)!!.performClick()
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        settleUntil { screen.findViewById<View>(R.id.etSmsCode)?.isShown == true && backend.smsCode(PHONE) != null }
        screen.findViewById<EditText>(R.id.etSmsCode)!!.setText(backend.smsCode(PHONE))
        settleUntil { screen.findViewById<View>(R.id.btnContinue)!!.isEnabled }
        // A second passes, as a user takes to type the code, before Continue is pressed.
        AppStart.settleUntil(10) { false }
        tap(screen.findViewById(R.id.btnContinue)!!)

        // Sign-in ends in a new main screen (its intent clears the old one, as the system does for CLEAR_TOP): home
        // shows the bonus balance, the profile the user's account.
        var next: Intent? = null
        val started = mutableListOf<Intent>()
        settleUntil {
            next = generateSequence { shadowOf(screen.application).nextStartedActivity }.onEach { started += it }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        checkNotNull(next) { "$started ${AppStart.visibleTexts(screen)}" }
        // The old screen's home, still up under the sign-in screen, may take the signed-in user first: the first
        // commit's home then puts the sheet off for three months as it decides to show it, and the sheet, posted to
        // that home, goes with the old screen. The new main screen is then a new user's first home: no reminder set.
        screen.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove("iqos_remind_date").commit()
        screen.finish()
        val main = AppStart.openAfter(screen, next!!) as MainActivity
        settleUntil { "150,00" in AppStart.visibleTexts(main) }
        return main
    }

    /** A finger's tap at the view's centre (the SMS screen's Continue reacts to touches only). */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Lets app time pass until [done] (or 30 s of app time), while the network calls answer on real threads. */
    private fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }

    private companion object {
        const val PHONE = "79990000001"
        const val PREFERENCES = "app_preferences"
    }
}
