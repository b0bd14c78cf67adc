/*
 * Drives the delete-account store with fake services: the first SendCodeClicked requests an SMS, a
 * later one confirms the received or typed code, and a confirmed deletion marks the account
 * deleted, logs out and selects the MY_SPAR tab. Every fake records its calls in shared lists, so
 * the tests assert the exact order of side effects. Use cases run on Dispatchers.Unconfined and
 * the store on inline dispatchers, so each accept has finished its work before the next line runs.
 * Each test builds its own store and disposes of it at the end.
 */
package app.deleteaccount

import app.api2.AuthService
import app.api2.DeleteAccountService
import app.api2.UserService
import app.auth.LogoutUseCase
import app.bridge.DateFormatter
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.validation.SmsCodeValidator
import deleteaccount.DeleteAccountConfirmUseCase
import deleteaccount.SendDeleteAccountSmsUseCase
import deleteaccount.SetAccountDeletedUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class DeleteAccountStoreTest {

    /**
     * Side effects as short tags in call order: the SMS request, the deleted flag, logout, and the
     * session and user clears.
     */
    private val calls = mutableListOf<String>()
    private val confirmedCodes = mutableListOf<String>()
    private val selectedTabs = mutableListOf<MainTab>()
    /**
     * Set mid-test to make confirmDeleteAccount throw, as the service would for a rejected code.
     */
    private var confirmFails = false

    private fun createStore(): DeleteAccountStore {
        // Unconfined runs the use cases on the calling thread, so the assertions right after
        // accept see their results.
        val io = Dispatchers.Unconfined
        val remote = fake<DeleteAccountService>(
            "requestDeleteAccountSms" to {
                calls += "sms"
                // Half a second left: the repeat timer ticks once and ends at once.
                DeleteAccountSmsModel(dateEnd = "2026-01-01T10:00:00.500", dateNow = "2026-01-01T10:00:00")
            },
            "confirmDeleteAccount" to {
                // Throws before recording, so a rejected code never reaches confirmedCodes.
                if (confirmFails) throw IllegalStateException("wrong code")
                confirmedCodes += it[0] as String
            },
        )
        val prefs = fake<UserPreferences>(
            "setDeletedByUser" to { calls += "deleted=${it[0]}" },
            "clearSession" to { calls += "clearSession" },
        )
        // The phone number in the state comes from getUser, and the first test reads it straight
        // after the store is created, before any event.
        val users = fake<UserService>(
            "getUser" to { User(phone = "+79990000000", discountsNew = 0) },
            "clearUser" to { calls += "clearUser" },
        )
        val auth = fake<AuthService>("logout" to { calls += "logout" })
        // Parses the SMS model's ISO strings with java.time, so the half-second window in the SMS
        // reply becomes two real LocalDateTime values.
        val dates = fake<DateFormatter>("parseIsoDateTime" to { LocalDateTime.parse(it[0] as String) })
        // Records each tab selection; refresh and visibility changes are ignored.
        val tabs = MainActionNotifier().apply {
            addListener(object : MainActionNotifier.Listener {
                override fun onTabSelected(tab: MainTab, popBackStackToRoot: Boolean) { selectedTabs += tab }
                override fun onRefresh() = Unit
                override fun onVisibilityChanged(visible: Boolean) = Unit
            })
        }
        // The validator fake keeps only the digits of a message, so an SMS text of Code: 1234
        // yields the code 1234.
        val executors = DeleteAccountExecutorsFactory(
            InlineDispatchers,
            SendDeleteAccountSmsUseCase(remote, io),
            DeleteAccountConfirmUseCase(remote, io),
            SetAccountDeletedUseCase(prefs, io),
            LogoutUseCase(auth, prefs, users, io),
            users,
            dates,
            tabs,
            fake<SmsCodeValidator>("extractCode" to { (it[0] as String).filter(Char::isDigit) }),
        )
        // An empty MapStateKeeper gives the store nothing to restore, so it starts from its
        // initial state.
        return DeleteAccountStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors).create()
    }

    @Test
    fun smsCodeConfirmsDeletionThenLogsOutAndOpensProfileTab() {
        val store = createStore()
        val labels = mutableListOf<DeleteAccountStore.Result>()
        // Collects every Result label so that the last one can be checked once the flow ends.
        store.subscribeToEvents(subscribe { labels += this })
        assertEquals("+79990000000", store.state.phoneNumber)

        store.accept(DeleteAccountStore.Event.SendCodeClicked)
        assertEquals(listOf("sms"), calls)
        assertTrue(store.state.smsFieldIsVisible)
        // After the SMS request, the button carries the delete-account title that the executors
        // factory exposes.
        assertEquals(DeleteAccountExecutorsFactory.deleteAccountRes, store.state.buttonTitleRes)

        // A retrieved SMS fills the code, so the next SendCodeClicked confirms deletion instead of
        // requesting another SMS.
        store.accept(DeleteAccountStore.Event.OnSmsMessageRetrieved("Code: 1234"))
        store.accept(DeleteAccountStore.Event.SendCodeClicked)

        assertEquals(listOf("1234"), confirmedCodes)
        // The deleted flag is set before LogoutUseCase runs logout, clearSession and clearUser, in
        // that order.
        assertEquals(listOf("sms", "deleted=true", "logout", "clearSession", "clearUser"), calls)
        assertEquals(listOf(MainTab.MY_SPAR), selectedTabs)
        assertEquals(DeleteAccountStore.Result.Completed, labels.last())
        store.dispose()
    }

    @Test
    fun emptyCodeAfterRequestShowsErrorAndRejectedCodeIsReported() {
        val store = createStore()
        val labels = mutableListOf<DeleteAccountStore.Result>()
        store.subscribeToEvents(subscribe { labels += this })
        store.accept(DeleteAccountStore.Event.SendCodeClicked)

        // The SMS was already requested, so an empty code is an error, not a second request.
        store.accept(DeleteAccountStore.Event.SendCodeClicked)
        assertEquals(listOf("sms"), calls)
        assertTrue(store.state.smsErrorIsVisible)

        // From here confirmation throws: the store must report ProcessError, keep the error
        // visible and stop loading, while neither marking deletion nor switching tab.
        confirmFails = true
        store.accept(DeleteAccountStore.Event.OnSmsCodeChanged("9999"))
        store.accept(DeleteAccountStore.Event.SendCodeClicked)

        assertTrue(labels.last() is DeleteAccountStore.Result.ProcessError)
        assertTrue(store.state.smsErrorIsVisible)
        assertEquals(false, store.state.isLoading)
        // Unchanged since the first request: no second SMS, no deleted flag and no logout after a
        // rejected code.
        assertEquals(listOf("sms"), calls)
        assertEquals(emptyList<MainTab>(), selectedTabs)
        store.dispose()
    }
}
