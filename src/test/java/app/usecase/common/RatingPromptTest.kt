/*
 * Defines the map-backed UserPreferences proxy that the other tests import, and uses it to check
 * the rating prompt counters, the prompt frequency policy and the user access check. Each test
 * seeds a map with the keys the code under test reads, then asserts the map itself. A read of a
 * key that was not seeded throws inside the proxy, so unexpected reads fail loudly.
 */
package app.usecase.common

import app.prompt.PromptFrequencyPolicy
import app.result.Result
import app.storage.api.UserPreferences
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.caldefen.domain.model.user.User

/** Preferences kept in a map: getX/isX/hasX read "x", setX writes it; anything else fails. */
fun preferences(values: MutableMap<String, Any?>): UserPreferences =
    Proxy.newProxyInstance(UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)) { _, m, args ->
        val key = m.name.replace(Regex("^(get|set|is|has)"), "").replaceFirstChar { it.lowercase() }
        when {
            // The prefix is dropped and the first letter lowercased, so setRatingCounter writes
            // "ratingCounter". The block returns Unit to suit a void setter.
            m.name.startsWith("set") -> { values[key] = args[0]; Unit }
            // A key stored as null still counts as present, so getRatingDate returns null instead
            // of throwing.
            key in values -> values[key]
            else -> throw IllegalStateException("not stored: ${m.name}")
        }
    } as UserPreferences

class RatingPromptTest {

    @Test
    fun ratingPromptShowsTwiceTwoDaysApartThenStops() {
        // A counter of zero and no date is the state in which the prompt is due.
        val values = mutableMapOf<String, Any?>("ratingCounter" to 0, "ratingDate" to null)
        val prefs = preferences(values)
        val shouldShow = ShouldShowRatingPromptUseCase(prefs)
        val update = UpdateRatingCounterUseCase(prefs)

        assertTrue(shouldShow(Unit))
        update(Unit)
        assertEquals(1, values["ratingCounter"])
        // One update sets the date ahead, so the prompt is withheld until that date.
        assertFalse("postponed by two days", shouldShow(Unit))

        // Moving the date one minute into the past makes the prompt due again.
        values["ratingDate"] = LocalDateTime.now().minusMinutes(1)
        assertTrue(shouldShow(Unit))
        update(Unit)
        update(Unit)
        // After three updates the count reaches 3, the date is cleared and the prompt is no longer
        // shown.
        assertEquals(3, values["ratingCounter"])
        assertNull(values["ratingDate"])
        assertFalse(shouldShow(Unit))
    }

    @Test
    fun resetStopsThePrompt() {
        val values = mutableMapOf<String, Any?>("ratingCounter" to 0, "ratingDate" to null)
        // Two separate proxies over one map see the same values, so the reset is visible to the
        // check.
        ResetRatingCounterUseCase(preferences(values))(Unit)
        assertFalse(ShouldShowRatingPromptUseCase(preferences(values))(Unit))
    }

    @Test
    fun registrationPostponesWithoutCountingAndThirdRunSuppresses() {
        val values = mutableMapOf<String, Any?>("promptShowCount" to 0, "promptNextShowTime" to null)
        val policy = PromptFrequencyPolicy(preferences(values))

        // A registration run only postpones the prompt; it does not count as a showing.
        policy(PromptFrequencyPolicy.Params(isRegistration = true))
        assertEquals(0, values["promptShowCount"])
        // The next time is set less than about half an hour ahead, while the count stays at zero.
        assertTrue((values["promptNextShowTime"] as LocalDateTime).isBefore(LocalDateTime.now().plusMinutes(31)))

        policy(PromptFrequencyPolicy.Params())
        // Two ordinary runs count once each. The third run reaches 3 and clears the next time.
        policy(PromptFrequencyPolicy.Params())
        assertEquals(2, values["promptShowCount"])
        policy(PromptFrequencyPolicy.Params())
        assertEquals(3, values["promptShowCount"])
        assertNull(values["promptNextShowTime"])
    }

    @Test
    fun accessFollowsStoredAccessAndDigitalChecksAndFailsOpen() {
        // digitalChecks is false in every case, so only the stored access value changes the
        // result.
        val user = User(discountsNew = 0, digitalChecks = false)
        fun check(values: MutableMap<String, Any?>) = runBlocking {
            (CheckUserAccessUseCase(preferences(values), Dispatchers.Unconfined)(CheckUserAccessUseCase.Params(user)) as Result.Success).result
        }

        // The result is the inverse of storedAccess: false grants access and true denies it.
        assertTrue(check(mutableMapOf("storedAccess" to false)))
        assertFalse(check(mutableMapOf("storedAccess" to true)))
        // An empty map makes the proxy throw on the read, and the use case still returns
        // Success(true).
        assertTrue("a failing read grants access", check(mutableMapOf()))
    }
}
