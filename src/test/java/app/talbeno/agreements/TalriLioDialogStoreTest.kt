/*
 * Builds the agreements dialog store from its real use cases, over an in-memory preferences map
 * and a proxied UserProfileService, feeds it intents and returns the outcomes it publishes.
 * outcomes() creates a fresh store on each call. prefs, serverDown and applied are fields shared
 * by all calls within one test, so a second call sees what the first one and the test wrote.
 */
package app.talbeno.agreements

import app.api2.UserProfileService
import app.dispatchers2.AppDispatchers
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.talbeno.ApplyTalriLioUseCase
import app.talbeno.GetIqosRemindDateUseCase
import app.usecase.common.preferences
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore.Action2
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore.Outcome
import store.DefaultStoreFactory
import talrilio.TalriLioDialogStoreProvider

/**
 * The agreements dialog: the apply button (Decline) applies them, the link (Accept) opens them,
 * the close icon (Dismiss) puts the reminder off.
 */
class TalriLioDialogStoreTest {

    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    private val today = LocalDate.now()
    /**
     * The reminder starts at today, which the first dismissal treats as due.
     */
    private val prefs = mutableMapOf<String, Any?>("talriLioApplied" to false, "iqosRemindDate" to today)
    private var serverDown = false
    private val applied = mutableListOf<String>()

    private fun outcomes(vararg intents: Action2): List<Outcome> {
        // Any method other than applyTalriLio fails the check. With serverDown set the call throws
        // before it is recorded, so applied stays empty.
        val profile = Proxy.newProxyInstance(
            UserProfileService::class.java.classLoader, arrayOf(UserProfileService::class.java)
        ) { _, method, _ ->
            check(method.name == "applyTalriLio")
            if (serverDown) throw IllegalStateException("server down")
            applied += method.name
            Unit
        } as UserProfileService
        val store = TalriLioDialogStoreProvider.provideStore(
            TalriLioDialogStoreFactory(
                DefaultStoreFactory,
                MapStateKeeper(),
                TalriLioDialogExecutorsFactory(
                    GetIqosRemindDateUseCase(preferences(prefs), Dispatchers.Unconfined),
                    ApplyTalriLioUseCase(profile, Dispatchers.Unconfined),
                    preferences(prefs),
                    Inline,
                ),
            )
        )
        val labels = mutableListOf<Outcome>()
        // Subscribing before the intents are accepted lets labels receive every outcome.
        store.subscribeToEvents(subscribe { labels += this })
        // Intents are accepted in the given order on unconfined dispatchers, so all outcomes are
        // collected by the time labels is returned.
        intents.forEach(store::accept)
        return labels
    }

    @Test
    fun applyingTellsTheServerKeepsTheConsentAndCloses() {
        // Accept yields Accepted without a server call. Decline calls applyTalriLio once, stores
        // true under talriLioApplied and yields Rejected.
        assertEquals(listOf<Outcome>(Outcome.Accepted, Outcome.Rejected), outcomes(Action2.Accept, Action2.Decline))
        assertEquals(listOf("applyTalriLio"), applied)
        assertEquals(true, prefs["talriLioApplied"])
    }

    @Test
    fun aFailedApplyKeepsTheDialogAndTheConsentUnchanged() {
        serverDown = true
        // When the server call throws, no outcome is published and the stored consent keeps its
        // false value.
        assertEquals(emptyList<Outcome>(), outcomes(Action2.Decline))
        assertEquals(false, prefs["talriLioApplied"])
    }

    @Test
    fun closingPutsADueReminderOffThreeMonthsAndKeepsALaterOne() {
        assertEquals(listOf<Outcome>(Outcome.Cancelled), outcomes(Action2.Dismiss))
        // A reminder due today moves to exactly three months later.
        assertEquals(today.plusMonths(3), prefs["iqosRemindDate"])

        // A date ten days ahead is not yet due, so a second Dismiss must leave it as it is.
        prefs["iqosRemindDate"] = today.plusDays(10)
        outcomes(Action2.Dismiss)
        assertEquals(today.plusDays(10), prefs["iqosRemindDate"])
    }
}
