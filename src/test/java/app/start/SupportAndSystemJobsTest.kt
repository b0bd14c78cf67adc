package app.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.start.G43Steps.chooseCity
import app.start.G43Steps.settleUntil
import app.start.G43Steps.shown
import app.start.G43Steps.shows
import app.start.G43Steps.signIn
import app.start.G43Steps.tapText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lorvato.aimybox.speechtotext.SpeechToText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import ru.caldefen.R
import ru.caldefen.google.presentation.service.PushMessagingService
import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment
import ru.caldefen.presentation.screen.main.MainActivity
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.time.Duration

/** Support, notification, voice, menu, settings and system jobs of the started app (JOBS.md 60-75). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SupportAndSystemJobsTest : BackendUp() {

    /** The seed user signs in with a password. */
    @Before
    fun passwordSignIn() {
        backend.state.authType = "pass"
    }

    @Test
    fun theFeedbackFormSendsTheQuestion() {
        val screen = openMenu(signIn(AppStart.launch() as MainActivity, backend))
        tapText(screen, "Rate the app")
        // Two stars of five: the app asks what went wrong.
        settleUntil { shown<View>(screen, R.id.rbRatingApp) != null }
        G43Steps.need<RatingBar>(screen, R.id.rbRatingApp).rating = 2f
        tapText(screen, "Submit")
        settleUntil { shown<View>(screen, R.id.etReason) != null }
        G43Steps.need<EditText>(screen, R.id.etReason).setText("The milk was sour")
        tapText(screen, "Send")
        assertTrue(settleUntil { synchronized(backend.state) { backend.state.feedback.any { "The milk was sour" in it.toString() } } })
    }

    @Test
    fun theInboxShowsMessagesAndOpensOne() {
        val screen = profile(signIn(AppStart.launch() as MainActivity, backend))
        tapText(screen, "Notifications")
        assertTrue(settleUntil { shows(screen, "Summer stickers") && shows(screen, "Collect stickers for prizes") })
        tapText(screen, "Summer stickers")
        assertTrue(settleUntil { shows(screen, "Buy products with stickers, collect them and exchange them for prizes.") })
    }

    @Test
    fun theInfoPagesLoadFromTheMenu() {
        val screen = openMenu(signIn(AppStart.launch() as MainActivity, backend))
        tapText(screen, "Delivery terms")
        assertTrue(settleUntil { shown<WebView>(screen, R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null })
    }

    @Test
    fun aTappedPushOfEachKindOpensItsTarget() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen)
        listOf(
            mapOf("type" to "online_sku", "reference" to "1003") to "Gouda cheese",
            mapOf("type" to "catalog", "reference" to "22") to "Cucumbers",
            mapOf("type" to "telteren", "reference" to "20") to "Fruit and vegetables",
            mapOf("type" to "banner", "reference" to "b2") to "Bakery every morning",
            mapOf("type" to "partner", "reference" to "pizza") to "Pizza Corner",
            mapOf("type" to "popup", "description" to "Double bonuses today") to "Double bonuses today",
        ).forEachIndexed { index, (data, target) ->
            tapPush(screen, data, "m$index")
            val opened = settleUntil { shows(screen, target) }
            assertTrue("${data["type"]} opens $target: ${G43Steps.texts(screen)}", opened)
        }
    }

    @Test
    fun anOptionalAndAForcedUpdateShowTheirPrompts() {
        val config = backend.state.remoteConfig
        val seeded = config["force_update_android_app"]
        fun release(forced: Boolean) = mapOf("last_version" to "2.0", "message" to "Version 2.0 is out", "title" to "Update the app",
            "forced_update" to forced, "is_enabled" to true)
        try {
            config["force_update_android_app"] = release(forced = false)
            val screen = AppStart.launch()
            assertTrue(settleUntil { shows(screen, "Version 2.0 is out") })
            // Update opens this app's page in the app store.
            tapText(screen, "Update")
            assertEquals("market://details?id=ru.caldefen", G43OptionSteps.nextStarted { it.action == Intent.ACTION_VIEW }.dataString)

            config["force_update_android_app"] = release(forced = true)
            val forced = AppStart.launch()
            assertTrue(settleUntil { shows(forced, "Version 2.0 is out") })
            tapText(forced, "Update")
            assertEquals("market://details?id=ru.caldefen", G43OptionSteps.nextStarted { it.action == Intent.ACTION_VIEW }.dataString)
        } finally {
            config["force_update_android_app"] = seeded
        }
    }

    @Test
    fun theDebugPanelSwitchesTheServerAndRestartsTheApp() {
        val screen = AppStart.launch() as MainActivity
        (screen.findViewById<View>(R.id.tvLocation)!!.parent as View).performLongClick()
        settleUntil { shows(screen, "Dev ✓") }
        tapText(screen, "Test")

        // The choice is saved and the app ends, to start again from its launcher on the chosen server.
        assertTrue(settleUntil { ShadowProcess.wasKilled(Process.myPid()) })
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Test", app.getSharedPreferences("app_preferences", 0).getString("environment", null))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun theWaitingDialogClosesWithItsButton() {
        val screen = AppStart.launch() as MainActivity
        // No line of the app opens this dialog: it is opened with its own factory.
        WaitingGalsaLixDialogFragment.newInstance().show(screen.supportFragmentManager, "waiting")
        assertTrue(settleUntil { shows(screen, screen.getString(R.string.waiting_galsalix_description)) })
        tapText(screen, screen.getString(R.string.waiting_galsalix_clearly))
        assertTrue(settleUntil { !shows(screen, screen.getString(R.string.waiting_galsalix_description)) })
    }

    @Test
    fun viewingAProductSendsItsRecommendationEvent() {
        val screen = AppStart.launch() as MainActivity
        chooseCity(screen)
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.catalog
        for (row in listOf("Dairy and eggs", "Milk", "Milk 3.2%, 1 l")) {
            settleUntil { shows(screen, row) }
            tapText(screen, row)
        }
        assertTrue(settleUntil { synchronized(backend.state) { backend.state.events.any { "1001" in it.toString() } } })
    }

    private fun profile(screen: MainActivity): MainActivity {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.profile
        settleUntil { shows(screen, "Notifications") }
        return screen
    }

    /** The cart tab's menu button opens the menu. */
    private fun openMenu(screen: MainActivity): MainActivity {
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.cart
        settleUntil { shown<View>(screen, R.id.ivMenu) != null }
        G43Steps.need<View>(screen, R.id.ivMenu).performClick()
        settleUntil { shows(screen, "Share the app") }
        return screen
    }

    /** The push arrives through the app's messaging service, and the user taps its notification. */
    private fun tapPush(screen: MainActivity, data: Map<String, String>, id: String) {
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId(id).setData(data).build())
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val tapped = shadowOf(notifications.getNotification(id.hashCode()).contentIntent).savedIntent
        // The notification's intent reaches the main screen in front (single top), as the system hands it on.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, tapped)
    }

    @Test
    fun theSupportChatSendsTwoTextsAndAPhotoButNoEmptyMessage() = G43Steps.withSwitches(backend, mapOf("combined_chat" to false)) {
        val screen = openMenu(signIn(AppStart.launch() as MainActivity, backend))
        settleUntil { shows(screen, "Chats") }
        tapText(screen, "Chats")
        // The chat is ready once its loading layout gives way.
        assertTrue(settleUntil { shown<View>(screen, R.id.rvMessages)?.let { (it.parent.parent as View).findViewById<View>(R.id.clLoading)?.isShown } == false })
        val messages = { G43Steps.textsIn(screen, R.id.rvMessages) }
        // Send with nothing typed: no message goes.
        G43Steps.need<View>(screen, R.id.btnSend).performClick()
        G43Steps.settleFor(20)
        assertEquals(emptyList<String>(), messages())
        for (text in listOf("Hello", "Where is my order?")) {
            G43Steps.need<EditText>(screen, R.id.etMessage).setText(text)
            G43Steps.need<View>(screen, R.id.btnSend).performClick()
            assertTrue(messages().toString(), settleUntil { text in messages() })
        }
        // A photo from the gallery goes as a file message: one more row in the chat.
        val rows = G43Steps.need<RecyclerView>(screen, R.id.rvMessages).adapter!!.itemCount
        G43Steps.need<View>(screen, R.id.btnAttach).performClick()
        assertTrue(settleUntil { shows(screen, "Attach a photo") && shows(screen, "Choose from the gallery") })
        tapText(screen, "Choose from the gallery")
        // The user allows the camera and storage, and picks a photo in the gallery.
        settleUntil { shadowOf(screen).lastRequestedPermission?.requestedPermissions?.size == 2 }
        G43Steps.answerPermissions(screen, granted = true)
        settleUntil { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_GET_CONTENT }
        val photo = Uri.parse("content://media/external/images/media/receipt.jpg")
        shadowOf(screen.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64)))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(settleUntil { G43Steps.need<RecyclerView>(screen, R.id.rvMessages).adapter!!.itemCount == rows + 1 })
        // A photo taken with the camera (allowed): the camera app's photo at the address the app gives is one more row.
        G43Steps.need<View>(screen, R.id.btnAttach).performClick()
        assertTrue(settleUntil { shows(screen, "Take a photo") })
        tapText(screen, "Take a photo")
        settleUntil { shadowOf(screen).lastRequestedPermission?.requestedPermissions?.contentEquals(arrayOf(android.Manifest.permission.CAMERA)) == true }
        G43Steps.answerPermissions(screen, granted = true)
        assertTrue(settleUntil { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE })
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen.contentResolver).registerInputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!, ByteArrayInputStream(ByteArray(64)))
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, Intent())
        assertTrue(settleUntil { G43Steps.need<RecyclerView>(screen, R.id.rvMessages).adapter!!.itemCount == rows + 2 })
    }

    @Test
    fun theOrderChatIsInDevelopmentWhileSwitchedOffAndLoadsWithTheUsersTokenWhenOn() {
        fun openOrderChat(start: MainActivity): MainActivity {
            val screen = openMenu(start)
            settleUntil { shows(screen, "Chats") }
            tapText(screen, "Chats")
            settleUntil { shows(screen, "Order") }
            G43Steps.tapTab(screen, "Order")
            return screen
        }
        G43Steps.withSwitches(backend, mapOf("combined_chat" to false, "chat_order" to false)) {
            val screen = openOrderChat(signIn(AppStart.launch() as MainActivity, backend))
            assertTrue(settleUntil { shows(screen, "Order chat is in development") })
        }
        // The switch goes on; the signed-in user starts the app again.
        G43Steps.withSwitches(backend, mapOf("combined_chat" to false)) {
            val screen = openOrderChat(AppStart.launch() as MainActivity)
            val url = { shown<WebView>(screen, R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
            assertTrue(settleUntil { url() != null })
            // The page at that address is the signed-in user's order chat.
            assertTrue(url()!!, URL(url()).readText().contains("Order chat</h1><p>Hello, Test!"))
            assertTrue(!shows(screen, "Order chat is in development"))
        }
    }

    @Test
    fun theAssistantFindsAProductPutsItInTheCartAndShowsTheCart() {
        // A user who applied the agreements before: their sheet, which may come late, does not close the onboarding.
        synchronized(backend.state) { backend.state.users[G43Steps.PHONE]!!.agreementAccepted = true }
        val screen = signIn(AppStart.launch() as MainActivity, backend)
        // The user answers the start's location and notification request first (declines).
        settleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        G43Steps.answerPermissions(screen, granted = false)
        // Home's dialogs come one at a time and are answered until none comes for a while.
        AppStart.answerHomeDialogsUntilQuiet()
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationViewMain)!!.selectedItemId = R.id.voice_assistant
        // The onboarding asks for the microphone: the user goes on and allows it.
        G43Steps.expect(screen) { shows(screen, "Let's start") }
        tapText(screen, "Let's start")
        G43Steps.expect(screen) { shows(screen, "Got it") }
        tapText(screen, "Got it")
        settleUntil { shadowOf(screen).lastRequestedPermission?.requestedPermissions?.contentEquals(arrayOf(android.Manifest.permission.RECORD_AUDIO)) == true }
        G43Steps.answerPermissions(screen, granted = true)
        G43Steps.expect(screen) { shows(screen, "What would you like to buy?") }
        SpeechToText.say("milk")
        G43Steps.expect(screen) { shows(screen, "Milk 3.2%, 1 l") }
        // The found product goes into the cart through the assistant, which says so.
        tapText(screen, "Add to cart")
        G43Steps.expect(screen) { shows(screen, "Milk 3.2%, 1 l is in your cart.") && synchronized(backend.state) { backend.state.cartOf(G43Steps.PHONE).lines["1001"]?.quantity == 1.0 } }
        assertEquals(1.0, synchronized(backend.state) { backend.state.cartOf(G43Steps.PHONE).lines["1001"]?.quantity })
        assertTrue(synchronized(backend.state) { backend.state.voiceSessions.values.any { "milk" in it } })
        // The user asks for the cart (the assistant listens again on the microphone button) and opens the cart it offers.
        SpeechToText.say("cart")
        G43Steps.need<View>(screen, R.id.assistantButton).performClick()
        G43Steps.expect(screen) { shows(screen, "Your cart holds 1 product.") && shows(screen, "Open cart products") }
        tapText(screen, "Open cart products")
        // The cart dialog lists the cart's product with its price (89.90 for one) and quantity.
        val cart = { ShadowDialog.getShownDialogs().filter { it.isShowing }.map { G43Steps.textsOf(it.window!!.decorView) }.lastOrNull { "Cart" in it } }
        G43Steps.expect(screen) { cart()?.contains("Milk 3.2%, 1 l") == true }
        val row = cart()!!.dropWhile { it != "Milk 3.2%, 1 l" }
        assertTrue(row.toString(), row.take(3) == listOf("Milk 3.2%, 1 l", "89", "90") && row.containsAll(listOf("1", "pcs")))
    }

    @Test
    fun theSmsSwitchGoesOffAndOnAgainAndDeletingAsksFirst() {
        val screen = G43OptionSteps.openOptions(signIn(AppStart.launch() as MainActivity, backend))
        val user = backend.state.users[G43Steps.PHONE]!!
        // Each row's switch sits beside its label, not above it.
        val row = G43Steps.need<View>(screen, R.id.stvSmsNotifications)
        assertTrue(row.findViewById<View>(R.id.checked_sw)!!.left >= row.findViewById<View>(R.id.tvTitle)!!.right)
        G43OptionSteps.toggle(screen, R.id.stvSmsNotifications)
        assertTrue(settleUntil { synchronized(backend.state) { user.blockSms } })
        G43OptionSteps.toggle(screen, R.id.stvSmsNotifications)
        assertTrue(settleUntil { synchronized(backend.state) { !user.blockSms } })

        tapText(screen, "Delete account")
        assertTrue(settleUntil { shows(screen, "Delete your account? Your personal data and bonuses will be removed.") })
        tapText(screen, "Cancel")
        assertTrue(settleUntil { !shows(screen, "Delete your account?") })
        assertTrue(G43Steps.PHONE in backend.state.users)
    }

    @Test
    fun theThemeRowSwitchesTheAppToDark() {
        val screen = G43OptionSteps.openOptions(signIn(AppStart.launch() as MainActivity, backend))
        tapText(screen, "App theme")
        settleUntil { shown<View>(screen, R.id.darkRadio) != null }
        // Activities that earlier tests left in this JVM (the host never destroys them) are still on AppCompat's list
        // of delegates, which a theme change makes anew: only this test's app keeps its delegates there. Those that stay
        // fail to be taken down (their windows were made under an earlier test's main looper): the host's failure,
        // not the app's, and passed over.
        @Suppress("UNCHECKED_CAST")
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        val host = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl").getDeclaredField("mHost").apply { isAccessible = true }
        delegates.removeAll(delegates.filter { ref -> (ref.get()?.let(host::get) as? Activity)?.application !== screen.application }.toSet())
        G43Steps.need<View>(screen, R.id.darkRadio).performClick()
        fun settle(done: () -> Boolean): Boolean {
            repeat(300) {
                if (done()) return true
                try { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } catch (e: IllegalStateException) {
                    if (e.message?.contains("synchronization") != true) throw e
                }
                Thread.sleep(20)
            }
            return done()
        }
        try {
            // The app's screens are made anew in the dark theme; the options row names the chosen theme.
            var options: Activity? = null
            settle {
                options = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull {
                    shows(it, "Options") && it.findViewById<TextView>(R.id.tvDarkModeValue)?.text?.toString() == "Dark" && it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }
                options != null
            }
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals("Dark", G43Steps.need<TextView>(checkNotNull(options), R.id.tvDarkModeValue).text.toString())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            var steps = 0
            settle { steps++ >= 20 }
        }
    }

    @Test
    fun theMenuSharesTheAppAndOpensAPartnersSite() {
        // A guest has no share promo: the row shares the app's text through the system's chooser.
        val screen = openMenu(AppStart.launch() as MainActivity)
        tapText(screen, "Share the app")
        val shared = G43OptionSteps.nextStarted { it.action == Intent.ACTION_CHOOSER }
        val send = shared.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(screen.getString(R.string.other_share_description), send.getStringExtra(Intent.EXTRA_TEXT))

        tapText(screen, "Partners")
        assertTrue(settleUntil { listOf("Partner 1", "Partner 2", "Partner 3").all { shows(screen, it) } })
        tapText(screen, "Partner 2")
        assertEquals("https://chmknn.ru/", G43OptionSteps.nextStarted { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun aSignedInUserSharesTheAppWithTheirPromoCode() {
        val screen = openMenu(signIn(AppStart.launch() as MainActivity, backend))
        // The menu asks the server for the user's share promo as it opens; the user reads the menu a moment.
        var steps = 0
        settleUntil { steps++ >= 30 }
        tapText(screen, "Share the app")
        settleUntil { shows(screen, "FRIEND0001") }
        tapText(screen, "Share")
        val send = G43OptionSteps.nextStarted { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Shop with my code FRIEND0001", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSectionPushAfterACatalogPushOpensTheSection() {
        val screen = signIn((AppStart.launch() as MainActivity).also { chooseCity(it) }, backend)
        tapPush(screen, mapOf("type" to "catalog", "reference" to "30"), "c30")
        assertTrue(settleUntil { shows(screen, "Croissant") })
        tapPush(screen, mapOf("type" to "telteren", "reference" to "10"), "t10")
        assertTrue(G43Steps.texts(screen).toString(), settleUntil { shows(screen, "Dairy and eggs") && shows(screen, "Cheese") && shown<View>(screen, R.id.snackbar_text) != null })
    }
}
