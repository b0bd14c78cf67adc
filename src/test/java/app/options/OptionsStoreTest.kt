/*
 * Tests the OptionsStore of the settings screen. Load fills the state from preferences, feature
 * flags and the user profile. Toggles write back through the preference and profile services. Each
 * dependency is a store.fake that answers only the listed methods. saved and renewals record what
 * the store writes. createStore builds a fresh store per test with inline and Unconfined
 * dispatchers, so each intent finishes before state or labels are read.
 */
package app.options

import app.api2.UserProfileService
import app.api2.UserService
import app.cart.interactor.OptionsInteractor
import app.nortetra.NorteTraFeatureUseCase
import app.sdk.bridge.FeatureFlags
import app.settings.GetAuthBrightnessUseCase
import app.settings.GetVoiceCommandUseCase
import app.settings.SetAuthBrightnessUseCase
import app.settings.SetVoiceCommandUseCase
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.theme.DarkModeState
import app.usecase2.GetUserUseCase
import app.voiceassistant6.VoiceAssistantFeatureUseCase
import darkmode.IsFeatureEnabledUseCase
import darkmode.ObserveDarkModeUseCase
import gk.ScreenStateNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.domain.model.user.User
import ru.caldefen.domain.model.user.UserSubscription
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import usecase.UpdateAutoRenewalSubscriptionParamsUseCase

@RunWith(RobolectricTestRunner::class)
class OptionsStoreTest {

    private val saved = mutableMapOf<String, Any?>()
    private val renewals = mutableListOf<List<Any?>>()
    /**
     * Its id s1 is what the renewal toggle sends, and its name Club is expected in the result
     * label.
     */
    private val subscription = UserSubscription("s1", "Club", "01.01.2030", true, false)

    private fun createStore(): OptionsStore {
        val unconfined = Dispatchers.Unconfined
        // Brightness starts off, voice commands on and dark mode on. The brightness setter stores
        // its first argument under brightness.
        val prefs = fake<UserPreferences>(
            "isAuthBrightnessEnabled" to { false },
            "setAuthBrightnessEnabled" to { saved["brightness"] = it[0] },
            "isVoiceCommandEnabled" to { true },
            "observeDarkMode" to { flowOf(DarkModeState.DARK_MODE_ON) },
        )
        val flags = fake<FeatureFlags>(
            "isProxyDetected" to { true },
            "isPhoneVerified" to { false },
            "isLocationAllowed" to { true },
        )
        // The profile service and the user service return the same user. SMS notifications are
        // off, and Load is expected to show that.
        val user = User(isSmsNotificationEnabled = false, discountsNew = 0, userSubscriptions = listOf(subscription))
        val profile = fake<UserProfileService>(
            "setSubscriptionAutoRenew" to { renewals += it.take(2) },
            "getUserProfile" to { user },
        )
        val users = fake<UserService>("getUser" to { user }, "saveUser" to { Unit })
        val executors = OptionsExecutorsFactory(
            InlineDispatchers,
            GetUserUseCase(profile, users),
            GetAuthBrightnessUseCase(prefs),
            OptionsInteractor(prefs, profile, users, fake(), fake(), unconfined),
            GetVoiceCommandUseCase(prefs),
            SetAuthBrightnessUseCase(prefs),
            UpdateAutoRenewalSubscriptionParamsUseCase(profile, unconfined),
            VoiceAssistantFeatureUseCase(flags, unconfined),
            NorteTraFeatureUseCase(flags, unconfined),
            SetVoiceCommandUseCase(prefs),
            ScreenStateNotifier(),
            ObserveDarkModeUseCase(prefs, unconfined),
            IsFeatureEnabledUseCase(flags, unconfined),
        )
        return options.OptionsStoreProvider.createStore(OptionsStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors))
    }

    @Test
    fun loadShowsStoredOptionsAndBrightnessToggleIsSaved() {
        val store = createStore()
        // Load comes before any check; the state before it is not asserted.
        store.accept(OptionsStore.Intent.Load)

        val loaded = store.state
        assertEquals(DarkModeState.DARK_MODE_ON, loaded.darkModeState)
        assertEquals(true, loaded.isVoiceCommandEnabled)
        // The assistant is on but its trigger is off, so the voice option stays hidden.
        assertEquals(false, loaded.isVoiceOptionVisible)
        assertEquals(true, loaded.isDarkModeOptionVisible)
        assertEquals(false, loaded.isSmsNotificationEnabled)
        assertEquals(false, loaded.isLoading)

        store.accept(OptionsStore.Intent.OnAutoBrightnessChecked(true))

        // The toggle is expected to reach the preference setter and the state alike.
        assertEquals(true, saved["brightness"])
        assertEquals(true, store.state.isAutoBrightnessEnabled)
    }

    @Test
    fun autoRenewalToggleUpdatesTheSubscriptionAndReportsIt() {
        val store = createStore()
        val labels = mutableListOf<OptionsStore.Result>()
        // Subscribed before Load, so any label from loading would show up in the list too.
        store.subscribeToEvents(subscribe { labels += this })
        store.accept(OptionsStore.Intent.Load)

        store.accept(OptionsStore.Intent.OnAutoRenewalSubscriptionChecked("s1", true))

        // One profile call, with the subscription id and the new value.
        assertEquals(listOf(listOf<Any?>("s1", true)), renewals)
        assertEquals(true, store.state.userSubscriptions.single().autoRenewalEnabled)
        // No subscription is left marked as loading once the update returns.
        assertEquals(emptyList<String>(), store.state.loadingSubscriptions)
        // The label carries the subscription's name, not its id, together with the new value.
        assertEquals(listOf(OptionsStore.Result.ShowAutoRenewalResultMessage("Club", true)), labels)
    }
}
