/*
 * Builds the digital-receipts store from real use cases whose services and preferences come from
 * fake(), given method names paired with answers that receive the call's arguments as a list. A
 * fresh store reads the user and shows the email with the switch off. Turning the switch on sends
 * the choice through setReceiveMarketing. On success the store publishes TaltevanEnabled and
 * resets the rating counter. createStore's default answer records each sent choice, and a test can
 * pass a throwing answer to follow the failure path.
 */
package app.taltevan

import app.api2.UserProfileService
import app.api2.UserService
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.usecase.common.ResetRatingCounterUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.ReceiveDigitalChecksUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Intent
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.TaltevanResult
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class TaltevanStoreTest {

    /**
     * digitalChecks false is why the switch is expected to start unchecked.
     */
    private val user = User(email = "ann@example.com", digitalChecks = false, discountsNew = 0)
    private val sentChoices = mutableListOf<Boolean>()
    private val ratingCounters = mutableListOf<Any?>()

    /**
     * The default answer records the first argument, the Boolean choice, and returns Unit.
     */
    private fun createStore(setReceiveMarketing: (List<Any?>) -> Any? = { sentChoices += it[0] as Boolean; Unit }) =
        taltevan.TaltevanStoreProvider.provideStore(
            TaltevanStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                TaltevanExecutorsFactory(
                    ResetRatingCounterUseCase(
                        fake<UserPreferences>("setRatingCounter" to { ratingCounters += it[0]; Unit }, "setRatingDate" to { Unit })
                    ),
                    ReceiveDigitalChecksUseCase(fake<UserProfileService>("setReceiveMarketing" to setReceiveMarketing), Dispatchers.Unconfined),
                    GetLocalUserUseCase(fake<UserService>("getUser" to { user })),
                    GetUserUseCase(fake<UserProfileService>("getUserProfile" to { user }), fake<UserService>("saveUser" to { Unit })),
                    InlineDispatchers,
                ),
            )
        )

    @Test
    fun openingShowsTheEmailAndSwitchingOnSendsTheChoiceAndConfirmsTheEmail() {
        val store = createStore()
        val results = mutableListOf<TaltevanResult>()
        store.subscribeToEvents(subscribe { results += this })

        // The email comes from the user the fakes return, and the email field is enabled while the
        // switch is off.
        assertEquals("ann@example.com", store.state.email)
        assertTrue(store.state.isEmailEnabled)
        assertFalse(store.state.isCheckedButton)

        store.accept(Intent.OnReceiveDigitalChecksChecked(true))

        // Exactly one choice, true, reaches the server, and the result carries the user's email.
        assertEquals(listOf(true), sentChoices)
        assertEquals(listOf<TaltevanResult>(TaltevanResult.TaltevanEnabled("ann@example.com")), results)
        assertTrue(store.state.isCheckedButton)
        // Loading must be over once the choice has been confirmed.
        assertFalse(store.state.isLoading)
        // Subscribing to digital receipts resets the rating reminder counter.
        assertEquals(listOf<Any?>(3), ratingCounters)
    }

    @Test
    fun aFailedChoiceReportsTheErrorAndLeavesTheSwitchAsItWas() {
        val store = createStore(setReceiveMarketing = { throw IllegalStateException("offline") })
        val results = mutableListOf<TaltevanResult>()
        store.subscribeToEvents(subscribe { results += this })

        store.accept(Intent.OnReceiveDigitalChecksChecked(true))

        // The thrown exception reaches subscribers as a single ProcessError carrying it.
        assertEquals("offline", (results.single() as TaltevanResult.ProcessError).error.message)
        // The switch stays off, loading ends, and setRatingCounter is never called.
        assertFalse(store.state.isCheckedButton)
        assertFalse(store.state.isLoading)
        assertEquals(emptyList<Any?>(), ratingCounters)
    }
}
