/*
 * Drives the started app through its account flows under Robolectric in paused looper mode,
 * against the backend that BackendUp supplies. Tests both set and read that backend's state: auth
 * type, users, sessions and SMS codes. Each test gets a MainActivity from profileTab or signIn and
 * acts through AccountSteps helpers that type, click and collect shown text. Because posted work
 * in paused looper mode does not run by itself, each check is preceded by settleUntil on the
 * condition it expects. After signing in, or after the account is deleted, the app starts a new
 * MainActivity by intent, and nextMain builds that activity so later steps act on the new screen.
 */
package app.start

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ListView
import app.start.AccountSteps.click
import app.start.AccountSteps.clickText
import app.start.AccountSteps.settle
import app.start.AccountSteps.settleUntil
import app.start.AccountSteps.shown
import app.start.AccountSteps.texts
import app.start.AccountSteps.touch
import app.start.AccountSteps.type
import app.start.AccountSteps.visibleScreens
import backend.User
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ru.caldefen.R
import ru.caldefen.presentation.screen.main.MainActivity

/**
 * The account jobs on the started app: sign-in by SMS and by password, registration, password
 * recovery, the guest gate, the profile hub, personal data, log out and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest : BackendUp() {

    @Test
    fun signInWithAnSmsCode() {
        // authType picks the sign-in kind. With sms, a valid phone leads to the SMS code screen.
        backend.state.authType = "sms"
        val screen = profileTab()
        click(screen, R.id.btnLogin)

        // Seven digits are too short and get the phone error. The full 11-digit number then still
        // needs the agreement ticked before a code is sent.
        type(screen, R.id.etPhone, "7999000")
        click(screen, R.id.btnContinue)
        settleUntil { "Enter a correct phone number" in texts(screen) }
        assertTrue(texts(screen).contains("Enter a correct phone number"))
        type(screen, R.id.etPhone, "79990000001")
        click(screen, R.id.btnContinue)
        settleUntil { "Accept the user agreement to continue" in texts(screen) }
        assertTrue(texts(screen).contains("Accept the user agreement to continue"))
        click(screen, R.id.cbAgreement)
        click(screen, R.id.btnContinue)
        // Waits for both the backend to hold a code for the phone and the code screen to show.
        settleUntil { backend.smsCode("79990000001") != null && "Enter the code from the SMS" in texts(screen) }

        // 0000 is not the code the backend holds, so the screen shows Wrong code.
        type(screen, R.id.etSmsCode, "0000")
        touch(shown(screen, R.id.btnContinue))
        settleUntil { "Wrong code" in texts(screen) }
        assertTrue(texts(screen).contains("Wrong code"))
        // Erased and typed a key at a time, each key an edit of its own.
        val code = shown<EditText>(screen, R.id.etSmsCode)
        repeat(4) { code.text.delete(code.length() - 1, code.length()) }
        // The right code is read from the backend, so the test does not depend on how codes are
        // generated.
        backend.smsCode("79990000001")!!.forEach { code.append(it.toString()) }
        settle()
        touch(shown(screen, R.id.btnContinue))

        // A successful sign-in starts a new MainActivity, and that activity is checked for the
        // signed-in profile.
        assertSignedIn(nextMain(screen))
    }

    @Test
    fun signInWithAPassword() {
        // With pass, the phone step leads to a password field instead of an SMS code.
        backend.state.authType = "pass"
        val screen = profileTab()
        click(screen, R.id.btnLogin)

        type(screen, R.id.etPhone, "79990000001")
        click(screen, R.id.btnLogin)
        settleUntil { "Enter your password" in texts(screen) }
        assertTrue(texts(screen).contains("Enter your password"))
        type(screen, R.id.etPassword, "wrong")
        click(screen, R.id.btnLogin)
        settleUntil { "Wrong phone or password" in texts(screen) }
        assertTrue(texts(screen).contains("Wrong phone or password"))
        // account() is not called for 79990000001 here, yet secret1 signs in, so the backend
        // already holds that user with that password.
        type(screen, R.id.etPassword, "secret1")
        click(screen, R.id.btnLogin)

        assertSignedIn(nextMain(screen))
    }

    @Test
    fun registerANewUser() {
        val screen = profileTab()
        // 79990000001 already has an account, so Done raises the Existing user dialog. It is
        // dismissed before retrying with a new phone.
        click(screen, R.id.btnRegister)
        type(screen, R.id.etPhone, "79990000001")
        type(screen, R.id.etEmail, "someone@example.com")
        click(screen, R.id.btnDone)
        settleUntil { ShadowDialog.getLatestDialog()?.let { AccountSteps.shownText(it.window!!.decorView, "Existing user") } != null }
        val existing = ShadowDialog.getLatestDialog()
        assertTrue(AccountSteps.shownText(existing.window!!.decorView, "Existing user") != null)
        existing.dismiss()

        type(screen, R.id.etPhone, "79990000003")
        type(screen, R.id.etEmail, "new.user@example.com")
        click(screen, R.id.btnDone)
        // The Register text marks the form step that follows once the code is sent.
        settleUntil { backend.smsCode("79990000003") != null && "Register" in texts(screen) }
        type(screen, R.id.etSms, backend.smsCode("79990000003")!!)
        type(screen, R.id.etFirstName, "Anna")
        type(screen, R.id.etLastName, "Petrova")
        click(screen, R.id.etGender)
        // The gender field opens a popup list. It is measured and laid out by hand so that
        // getChildAt(1) returns a row view to click.
        val genders = shadowOf(screen.application).latestPopupWindow.contentView as ListView
        genders.measure(0, 0)
        genders.layout(0, 0, 1000, 1000)
        // Row 1 stores female, as the user checked below shows.
        genders.performItemClick(genders.getChildAt(1), 1, 1)
        settle()
        click(screen, R.id.etBirthDate)
        val birthDate = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at 0, so 4 is May and the backend receives 17.05.1995.
        birthDate.updateDate(1995, 4, 17)
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        clickText(screen, "I accept the policy")
        click(screen, R.id.btnRegister)
        // The password fields are still empty, so registering gets the 5 to 25 character error.
        settleUntil { "The password must have from 5 to 25 characters" in texts(screen) }
        assertTrue(texts(screen).contains("The password must have from 5 to 25 characters"))
        type(screen, R.id.etPassword, "secret3")
        type(screen, R.id.etRepeatPassword, "secret3")
        click(screen, R.id.btnRegister)

        // Registration is done once the backend's users map holds the new phone as a key.
        settleUntil { "79990000003" in backend.state.users }
        val user = backend.state.users.getValue("79990000003")
        assertEquals(listOf("Anna", "Petrova", "female", "17.05.1995"), listOf(user.name, user.lastName, user.gender, user.birthday))
        assertSignedIn(nextMain(screen))
    }

    @Test
    fun recoverThePassword() {
        // account() creates the user, so the recovery flow has a known phone to send a code to.
        account("79990000004")
        backend.state.authType = "pass"
        val screen = profileTab()
        click(screen, R.id.btnLogin)
        clickText(screen, "Forgot password")
        type(screen, R.id.etPhone, "79990000004")
        click(screen, R.id.btnDone)
        // Waits until the backend has sent a code and the SMS field can be found on screen.
        settleUntil { backend.smsCode("79990000004") != null && shownOrNull(screen, R.id.etSms) }

        // Done with the SMS field still empty gets the SMS error.
        click(screen, R.id.btnDone)
        settleUntil { "Enter the correct SMS code" in texts(screen) }
        assertTrue(texts(screen).contains("Enter the correct SMS code"))
        type(screen, R.id.etSms, backend.smsCode("79990000004")!!)
        type(screen, R.id.etNewPassword, "secret4")
        type(screen, R.id.etRepeatNewPassword, "secret4")
        click(screen, R.id.btnDone)

        settleUntil { backend.state.users.getValue("79990000004").password == "secret4" }
        assertEquals("secret4", backend.state.users.getValue("79990000004").password)
    }

    @Test
    fun theGuestGateOffersSignInAndRegistration() {
        backend.state.authType = "sms"
        val screen = profileTab()
        // A guest on the profile tab sees the gate text before anything is tapped.
        settleUntil { "Log in to see your profile" in texts(screen) }
        assertTrue(texts(screen).contains("Log in to see your profile"))

        click(screen, R.id.btnLogin)
        settleUntil { "By continuing you accept the user agreement" in texts(screen) }
        assertTrue(texts(screen).contains("By continuing you accept the user agreement"))
        // Back from the login screen returns to the gate. From there, the register button opens
        // RegistrationVerificationFragment.
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        click(screen, R.id.btnRegister)
        settleUntil { visibleScreens(screen).any { it.javaClass.simpleName == "RegistrationVerificationFragment" } }
        assertTrue(visibleScreens(screen).any { it.javaClass.simpleName == "RegistrationVerificationFragment" })
    }

    @Test
    fun eachProfileRowOpensItsScreen() {
        val main = signIn("79990000001", "secret1")
        // Maps each profile row text to the simple class name of the fragment it must show.
        // linkedMapOf keeps the order in which the rows are tapped.
        val rows = linkedMapOf(
            "Personal data" to "PersonalDataFragment", "Actual orders" to "OrdersFragment",
            "Completed orders" to "OrdersFragment",
            "Favorites" to "FavoritesFragment", "Purchase lists" to "BraroTixFragment",
            "Notifications" to "NotificationFragment", "My coupons" to "MyCouponsFragment",
            "Saved cards" to "SavedCardsFragment", "My addresses" to "AddressFragment",
            "Purchase history" to "SyvoTraFragment", // last: its back shows the catalog tab
        )
        var savedCardsHelp = emptyList<String>()
        val help = listOf("How do I remove a saved card?", "How can I pay for an order?")
        // For each row the map keeps the expected fragment name if it was visible, else null. So
        // opened equals rows only if every row opened its own screen.
        val opened = rows.keys.associateWith { row ->
            clickText(main, row)
            // For Saved cards, the wait also needs both help questions on screen before their text
            // is kept.
            settleUntil { visibleScreens(main).any { it.javaClass.simpleName == rows[row] } && (row != "Saved cards" || texts(main).containsAll(help)) }
            if (row == "Saved cards") savedCardsHelp = texts(main)
            val names = visibleScreens(main).map { it.javaClass.simpleName }
            // Back the way the screen offers: its back arrow, else the system's back.
            runCatching { shown<android.view.View>(main, R.id.ivBack) }.getOrNull()?.performClick() ?: main.onBackPressed()
            // Every row is tapped from the profile, so the loop waits for ProfileFragment before
            // the next tap.
            settleUntil { visibleScreens(main).any { it.javaClass.simpleName == "ProfileFragment" } }
            names.firstOrNull { it == rows[row] }
        }
        assertEquals(rows, opened)
        assertTrue(savedCardsHelp.toString(), savedCardsHelp.containsAll(help))
    }

    @Test
    fun personalDataIsSavedAndTheEmailVerified() {
        account("79990000007")
        val main = signIn("79990000007", "secret7")
        clickText(main, "Personal data")
        settleUntil { "Save" in texts(main) }

        // A value that is not an email address keeps the form open with Enter your email.
        type(main, R.id.etEmail, "not-an-email")
        clickText(main, "Save")
        settleUntil { "Enter your email" in texts(main) }
        assertTrue(texts(main).contains("Enter your email"))
        type(main, R.id.etFirstName, "Ivan")
        type(main, R.id.etEmail, "ivan@example.com")
        clickText(main, "Save")

        // Back on the profile, which asks to verify the new address: the sheet says what to do and closes with OK.
        val user = backend.state.users.getValue("79990000007")
        // The sheet must show its title, the new address and OK, in any order.
        val sheet = listOf("Confirm your email", "ivan@example.com", "OK")
        settleUntil { user.email == "ivan@example.com" && AccountSteps.dialogTexts().containsAll(sheet) }
        assertEquals(listOf("Ivan", "ivan@example.com"), listOf(user.name, user.email))
        assertTrue(AccountSteps.dialogTexts().toString(), AccountSteps.dialogTexts().containsAll(sheet))
        // OK is clicked in the last dialog that is still showing, which is the verify sheet.
        clickText(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, "OK")
        settleUntil { visibleScreens(main).none { it.javaClass.simpleName == "EmailVerifyDialogFragment" } }
        assertTrue(visibleScreens(main).none { it.javaClass.simpleName == "EmailVerifyDialogFragment" })
    }

    @Test
    fun logOut() {
        val main = signIn("79990000001", "secret1")
        // The session count before log out, so the check below can expect exactly one fewer.
        val sessions = backend.state.sessions.size
        clickText(main, "Log out")

        settleUntil { "Log in to see your profile" in texts(main) }
        assertTrue(texts(main).contains("Log in to see your profile"))
        assertEquals(sessions - 1, backend.state.sessions.size)
    }

    @Test
    fun deleteTheAccountAndGoBackHome() {
        account("79990000009")
        val main = signIn("79990000009", "secret9")
        // ivOptions opens OptionsFragment, where deleting starts.
        click(main, R.id.ivOptions)
        settleUntil { visibleScreens(main).any { it.javaClass.simpleName == "OptionsFragment" } }
        assertTrue(visibleScreens(main).any { it.javaClass.simpleName == "OptionsFragment" })
        clickText(main, "Delete account")
        // The confirm dialog has its own Delete account button. After it, btnDeleteAccount asks
        // the backend for an SMS code.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Delete account")
        click(main, R.id.btnDeleteAccount)
        settleUntil { backend.smsCode("79990000009") != null }
        // Back in the code screen's bar leaves it for the options, where the deletion starts again.
        visibleScreens(main).single { it.javaClass.simpleName == "DeleteAccountFragment" }.requireView()
            .findViewById<android.view.View>(R.id.ivBack)!!.performClick()
        settleUntil { visibleScreens(main).none { it.javaClass.simpleName == "DeleteAccountFragment" } }
        assertTrue(visibleScreens(main).any { it.javaClass.simpleName == "OptionsFragment" })
        clickText(main, "Delete account")
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Delete account")
        click(main, R.id.btnDeleteAccount)

        // 0000 is wrong. The real code is typed only after the error shows.
        type(main, R.id.etSms, "0000")
        click(main, R.id.btnDeleteAccount)
        settleUntil { "Wrong code" in texts(main) }
        assertTrue(texts(main).contains("Wrong code"))
        type(main, R.id.etSms, backend.smsCode("79990000009")!!)
        click(main, R.id.btnDeleteAccount)
        // The done screen shows; its button opens the main screen anew, where the user is a guest.
        settleUntil { backend.state.users["79990000009"] == null && "Your account has been deleted" in texts(main) }
        assertNull(backend.state.users["79990000009"])
        assertTrue(texts(main).containsAll(listOf("Your account has been deleted", "To the main screen")))
        clickText(main, "To the main screen")
        // The done screen's button starts a new MainActivity, which is then checked on its profile
        // tab.
        val home = nextMain(main)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        settleUntil { "Log in to see your profile" in texts(home) }
        assertTrue(texts(home).contains("Log in to see your profile"))
    }

    @Test
    fun aPhoneWithNoAccountIsOfferedRegistration() {
        // 79990000057 has no account, so continuing raises an offer to register.
        backend.state.authType = "sms"
        val screen = profileTab()
        click(screen, R.id.btnLogin)
        type(screen, R.id.etPhone, "79990000057")
        click(screen, R.id.cbAgreement)
        click(screen, R.id.btnContinue)
        val offer = listOf("No account is registered with this phone number", "Do you want to register with it?", "Cancel", "Register")
        // The dialog texts must be exactly these four, in this order: the message, the question
        // and the two buttons.
        settleUntil { AccountSteps.dialogTexts() == offer }
        assertEquals(offer, AccountSteps.dialogTexts())
        clickText(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, "Register")
        settleUntil { visibleScreens(screen).any { it.javaClass.simpleName == "RegistrationVerificationFragment" } }
        assertTrue(visibleScreens(screen).any { it.javaClass.simpleName == "RegistrationVerificationFragment" })
    }

    /** The started app with its profile tab chosen: a guest sees the gate. */
    private fun profileTab(): MainActivity {
        // AppStart.launch returns the started activity, and the cast requires it to be
        // MainActivity.
        val screen = AppStart.launch() as MainActivity
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        // The gate is ready once btnLogin can be found on screen.
        settleUntil { shownOrNull(screen, R.id.btnLogin) }
        return screen
    }

    /** Signs in with a password from the profile tab; returns the main screen the app opens then, on its profile tab. */
    private fun signIn(phone: String, password: String): MainActivity {
        // Always sets pass, so every caller signs in with a password whatever the test set before.
        backend.state.authType = "pass"
        val screen = profileTab()
        click(screen, R.id.btnLogin)
        type(screen, R.id.etPhone, phone)
        type(screen, R.id.etPassword, password)
        click(screen, R.id.btnLogin)
        // Signing in starts a new MainActivity, so that one, not screen, is put on the profile tab
        // and returned.
        val main = nextMain(screen)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        // ivOptions being found marks the signed-in profile as ready.
        settleUntil { shownOrNull(main, R.id.ivOptions) }
        return main
    }

    /** The main screen the app starts anew (after signing in or out), opened from its intent. */
    private fun nextMain(screen: MainActivity): MainActivity {
        // Holds the intent found by the wait below, so it can be used once the wait ends.
        var intent: android.content.Intent? = null
        settleUntil {
            // Takes started intents in order until one targets MainActivity. The intents read
            // before it are used up, and settleUntil retries while none matches.
            intent = generateSequence { shadowOf(screen.application).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            intent != null
        }
        // The new activity is built and set up from the recorded intent, so it gets the extras the
        // app put there.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return main
    }

    private fun assertSignedIn(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        // Signed in means Log out shows and the guest gate text does not.
        settleUntil { "Log out" in texts(main) }
        assertTrue(texts(main).contains("Log out"))
        assertFalse(texts(main).contains("Log in to see your profile"))
    }

    /** An account the backend holds (password "secret" and the phone's last digit). */
    private fun account(phone: String) {
        // The password is secret plus the phone's last digit, so 79990000007 gets secret7. The
        // eighth value is 20000000000 followed by the phone's last two digits, giving
        // 2000000000007 for that phone.
        backend.state.users[phone] = User(phone, "secret" + phone.last(), "Test", "User", "", "male", "1990-01-01",
            "20000000000" + phone.takeLast(2), 0.0)
    }

    /**
     * True when shown finds the view. Any exception from shown counts as not shown.
     */
    private fun shownOrNull(screen: MainActivity, id: Int) = runCatching { shown<android.view.View>(screen, id) }.isSuccess
}
