/*
 * Checks how the voice assistant onboarding dialog store handles Dismiss: the first Dismiss after
 * Start clears isFirstClick and emits nothing, and the second emits Cancelled. The store keeps its
 * state in a real activity's saved-state registry, and its dispatchers are Unconfined, so each
 * accept has finished before the next line runs.
 */
package voiceassistant.onboarding

import androidx.fragment.app.FragmentActivity
import app.dispatchers2.AppDispatchers
import app.savedstate.RegistryStateKeeper
import app.subscribe.subscribe
import app.voiceassistant2.VoiceAssistantOnboardingStoreProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Intent
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore.Label
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class OnboardingStoreTest {

    private val dispatchers = object : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }
    /**
     * Built when the test instance is created, because the store's RegistryStateKeeper needs this
     * activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val store = VoiceAssistantOnboardingStoreProvider.createStore(
        ComponentBuilder(DefaultStoreFactory, RegistryStateKeeper(activity), ExecutorsFactory(dispatchers))
    )

    @Test
    fun firstClickShortensTheDialogAndSecondClosesItForTheMicrophoneRequest() {
        val labels = mutableListOf<Label>()
        // Subscribed before Start, so any label emitted during start-up would also show up in the
        // list.
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(Intent.Start)
        store.accept(Intent.Dismiss)
        assertFalse(store.state.isFirstClick)
        assertEquals(emptyList<Label>(), labels)

        store.accept(Intent.Dismiss)
        assertEquals(listOf<Label>(Label.Cancelled), labels)
    }
}
