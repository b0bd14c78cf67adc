/*
 * Builds the onboarding dialog store and keeps its state across re-creation. createStore first
 * reads any kept state under one key, or falls back to a default State. It then builds the inner
 * store with the executors, the reducer and the two events as bootstrapper, and wraps it. Last, it
 * registers the wrapper so its state is saved again under the same key.
 */
package voiceassistant.onboarding

import store2.IntentList
import store2.StoreFactory
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore
import app.state2.StateKeeper

class ComponentBuilder(
    private val storeFactory: StoreFactory,
    val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory
) {

    private val storeKeys = IntentList(
        VoiceAssistantOnboardingDialogStore.Event.Started,
        VoiceAssistantOnboardingDialogStore.Event.Completed
    )

    fun createStore(): VoiceAssistantOnboardingDialogStore =
        DialogStoreWrapper(
            store = storeFactory.create(
                name = ComponentBuilder::class.java.name,
                initialState = readState(),
                executorFactory = executorsFactory.createExecutors(),
                reducer = StoreResultReducer(),
                bootstrapper = storeKeys
            ),
            componentBuilder = this
        ).also {
            // Registering after wrapping means the keeper holds the wrapper, whose dispose also
            // clears the keeper.
            saveState(it)
        }


    private fun readState(): VoiceAssistantOnboardingDialogStore.State =
        stateKeeper.consume(KEY_STORE_STATE)
            ?: VoiceAssistantOnboardingDialogStore.State()


    // The kept state is taken from the store each time it is saved
    private fun saveState(store: VoiceAssistantOnboardingDialogStore) =
        stateKeeper.register(store, key = KEY_STORE_STATE) {
            state
        }

    companion object {

        /**
         * Reading and saving share this key, so a new store starts from what the previous one
         * saved.
         */
        private const val KEY_STORE_STATE =
            "voice_assistant_onboarding_dialog_store_state"
    }
}
