/*
 * Wraps SharedPreferences with Gson decoding and exposes two change streams. Login changes go
 * through a shared flow with one extra buffer slot, so the tryEmit in notifyLoggedIn does not
 * suspend. The acceptance flag is mirrored in a state flow that setTalriLioAccepted writes.
 * Subscribers get the flag re-read from preferences through the nested collector classes.
 */
package app.identity

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import ru.caldefen.domain.model.city.CityDetails

class PreferencesStore(
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {
    private val loggedInChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Seeded from preferences at construction. StateFlow drops equal values, so setting the same
     * flag twice notifies only once.
     */
    private val talriLioChanges = MutableStateFlow(isTalriLioAccepted())

    // Emits once right away, then on every login change.
    fun subscribeToLoggedIn(): Flow<Unit> = loggedInChanges.onStart { emit(Unit) }

    fun notifyLoggedIn() {
        // With no active collector the signal is dropped, since the flow keeps no replay.
        loggedInChanges.tryEmit(Unit)
    }

    // Re-reads the stored flag whenever the upstream state changes.
    fun subscribeToTalriLioState(): Flow<Boolean> =
        LoggedInFlowLambda(talriLioChanges, this)

    fun isTalriLioAccepted(): Boolean =
        preferences.getBoolean(KEY_IQOS_AGREEMENTS_ACCEPTED, false)

    fun setTalriLioAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(KEY_IQOS_AGREEMENTS_ACCEPTED, accepted).apply()
        // Preferences are written first so that a collector re-reading the flag sees the new
        // value.
        talriLioChanges.value = accepted
    }

    fun getTalriLio(): List<String> =
        preferences.getString(KEY_IQOS_AGREEMENTS, null)
            ?.let { gson.fromJson<List<String>>(it, StringListType) }
            .orEmpty()

    fun getSelectedCity(): CityDetails? =
        preferences.getString(KEY_SELECTED_CITY, null)
            ?.let { gson.fromJson<CityDetails>(it, CityDetailsType) }

    companion object {
        private const val KEY_IQOS_AGREEMENTS = "iqos_agreements"
        private const val KEY_IQOS_AGREEMENTS_ACCEPTED = "iqos_agreements_accepted"
        private const val KEY_SELECTED_CITY = "selected_city"
        private val StringListType = object : TypeToken<List<String>>() {}.type
        private val CityDetailsType = object : TypeToken<CityDetails>() {}.type
    }

    private class LoggedInFlowLambda(
        private val upstream: Flow<Boolean>,
        private val repository: PreferencesStore,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IqosStateMapper(collector, repository))
        }
    }

    private class IqosStateMapper(
        private val downstream: FlowCollector<Boolean>,
        private val repository: PreferencesStore,
    ) : FlowCollector<Boolean> {
        /**
         * The incoming value is ignored, and the emitted boolean always comes from
         * isTalriLioAccepted.
         */
        override suspend fun emit(value: Boolean) {
            downstream.emit(repository.isTalriLioAccepted())
        }
    }
}
