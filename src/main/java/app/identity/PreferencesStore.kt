package app.identity

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.caldefen.domain.model.city.CityDetails

class PreferencesStore {
    // Re-emits the currently chosen city, or nothing when no city is set.
    private suspend fun chosenCityFlatMapper(flowCollector: FlowCollector<CityDetails>) {
        val details = getCurrentCity()
        // A null city yields an empty flow, so collectors get no value rather than null.
        flowCollector.emitAll(if (details != null) flowOf(details) else flowOf())
    }

    private fun observeKeyCleanup(
        preferences: SharedPreferences,
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private suspend fun authStateCollector(flowCollector: FlowCollector<Unit>) {
        flowCollector.emit(Unit)
    }

    private suspend fun chosenCityCollector(flowCollector: FlowCollector<Unit>) {
        flowCollector.emit(Unit)
    }

    private suspend fun keyChangeFlow(
        key: String,
        preferences: SharedPreferences,
    ) = callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                if (changedKey == key) {
                    // trySend is used because the listener callback cannot suspend. It fails
                    // instead of blocking when the channel is closed or full.
                    trySend(Unit)
                }
            }

        preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose suspends until the collector cancels, then unregisters the listener. Without
        // it, callbackFlow would fail and the listener would stay registered.
        awaitClose {
            observeKeyCleanup(preferences, listener)
        }
    }

    class LoggedInFlow(
        private val upstream: Flow<Unit>,
        private val repository: PreferencesStore,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each upstream signal re-reads isLoggedIn, so collectors get the state at that
            // moment.
            upstream.collect { collector.emit(repository.isLoggedIn()) }
        }
    }
}
