/*
 * Builds the feedback store from FeedbackStoreProvider, with a real SendFeedbackUseCase over a
 * fake UserProfileService, and checks what each kind of user sends. The fake tags every sent
 * Feedback as user when it came through sendFeedback and as guest when it came through
 * sendFeedbackReport. Setting offline makes the signed-in path throw. The authorized flag given to
 * createStore feeds the login check and is expected to decide whether the guest form is shown.
 */
package feedback.executors

import app.api2.UserProfileService
import app.auth.IsLoggedInUseCase
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.validation2.PhoneNumberValidator
import feedback.Feedback
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import support.SendFeedbackUseCase

@RunWith(RobolectricTestRunner::class)
class FeedbackStoreTest {

    /**
     * Each entry pairs the path used, user or guest, with the Feedback passed to it.
     */
    private val sent = mutableListOf<Pair<String, Feedback>>()
    private var offline = false
    private val api = fake<UserProfileService>(
        "sendFeedback" to { check(!offline) { "offline" }; sent += "user" to it[0] as Feedback; Unit },
        "sendFeedbackReport" to { sent += "guest" to it[0] as Feedback; Unit },
    )

    private fun createStore(authorized: Boolean): FeedbackStore {
        // isAuthorized answers the fixed value given here for the store's whole life.
        val prefs = fake<UserPreferences>("isAuthorized" to { authorized })
        return FeedbackStoreProvider(
            DefaultStoreFactory,
            MapStateKeeper(),
            FeedbackExecutorsFactory(
                IsLoggedInUseCase(prefs),
                SendFeedbackUseCase(api, prefs, Dispatchers.Unconfined),
                PhoneNumberValidator(),
                InlineDispatchers,
            ),
            FeedbackArgs(),
        ).createStore()
    }

    @Test
    fun aSignedInUserSendsTheReasonWithTheAttachment() {
        val store = createStore(authorized = true)
        val labels = mutableListOf<FeedbackStore.Effect>()
        store.subscribeToEvents(subscribe { labels += this })
        assertEquals(false, store.state.noAuthFormIsVisible)

        store.accept(FeedbackStore.Event.OnReasonChanged("The app is great"))
        // OnRetryClicked acts as the submit in these tests; with a signed-in user it goes through
        // sendFeedback.
        store.accept(FeedbackStore.Event.OnRetryClicked)

        assertEquals("user", sent.single().first)
        assertEquals("The app is great", sent.single().second.message)
        // A successful send is expected to emit a single Navigated effect and end with loading
        // off.
        assertEquals(listOf<FeedbackStore.Effect>(FeedbackStore.Effect.Navigated), labels)
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun aFailedSendShowsTheErrorAndStopsTheLoader() {
        offline = true
        val store = createStore(authorized = true)
        val labels = mutableListOf<FeedbackStore.Effect>()
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(FeedbackStore.Event.OnReasonChanged("The app is great"))
        store.accept(FeedbackStore.Event.OnRetryClicked)

        // The cast fails on any other effect type, so this also checks that no Navigated was
        // emitted after the failed send.
        assertEquals(listOf("offline"), labels.map { (it as FeedbackStore.Effect.ProcessError).error.message })
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun aGuestNeedsAValidPhoneAndAReason() {
        val store = createStore(authorized = false)
        assertEquals(true, store.state.noAuthFormIsVisible)

        // A three-digit phone fails validation and blocks sending.
        store.accept(FeedbackStore.Event.OnPhoneChanged("123"))
        store.accept(FeedbackStore.Event.OnRetryClicked)
        assertEquals(true, store.state.phoneError)

        store.accept(FeedbackStore.Event.OnPhoneChanged("79991234567"))
        store.accept(FeedbackStore.Event.OnRetryClicked)
        // With the phone now valid, the missing reason is the only error left, and still nothing
        // is sent.
        assertEquals(false, store.state.phoneError)
        assertEquals(true, store.state.emptyReasonError)
        assertEquals(emptyList<Pair<String, Feedback>>(), sent)

        store.accept(FeedbackStore.Event.OnReasonChanged("Wrong price"))
        store.accept(FeedbackStore.Event.OnRetryClicked)

        // A guest's feedback goes through sendFeedbackReport and carries the phone that was
        // entered.
        assertEquals("guest" to "79991234567", sent.single().run { first to second.phone })
    }
}
