/*
 * Turns splash store state into a greeting model, maps view events onto store events, and reacts
 * to the store's navigation labels. On OpenMainScreen it builds a MainScreenPayload from push
 * extras, the launch deep link or the dynamic link URI, and sets the main screen as the new root.
 * Skip and Back are published on events for subscribers, and Exit closes the router.
 */
package ru.caldefen.presentation.screen.splash

import android.net.Uri

import app.bridge.DateFormatter
import app.deeplink.DeepLinkParser
import app.deeplink.StringFormatter as PriceTextFormatter
import dispatchers.DispatchersProvider
import app.deeplink.PushPayloadMapper
import app.navigation2.RootRouter

import ru.caldefen.domain.feature.splash.store.SplashStore
import store.StateSubject
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.MainScreenIntents
import ru.caldefen.presentation.screen.main.MainScreenPayload

internal class SplashBinder(
    store: SplashStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val dateUtils: DateFormatter,
    private val stringHelper: PriceTextFormatter,
    private val pushDataParser: PushPayloadMapper,
    private val dynamicLinkParser: DeepLinkParser,
) : DefaultBinder<SplashStore.SplashEvent, SplashStore.State, SplashStore.Navigation, SplashEvent, SplashModel, SplashView>(
    store,
    dispatchersProvider
) {
    /** События навигации Splash-экрана. */
    val events = StateSubject<SplashNavigationEvent>()

    /**
     * A state with an empty userName still shows text, because dateUtils.nowString() is used in
     * place of a personal greeting.
     */
    override fun modelTransformer(): suspend (SplashStore.State) -> SplashModel = { state ->
        SplashModel(
            currentGreeting = if (state.userName.isEmpty()) dateUtils.nowString()
            else stringHelper.formatGreeting(state.userName)
        )
    }

    /**
     * The when has no else branch, so it must stay exhaustive when SplashEvent gains a case.
     */
    override fun eventMapper(): suspend (SplashEvent) -> SplashStore.SplashEvent = { event ->
        when (event) {
            is SplashEvent.DynamicLinkReceivedEvent ->
                SplashStore.SplashEvent.OnDynamicLinkReceived(event.uri)

            is SplashEvent.GreetingAnimationEndEvent ->
                SplashStore.SplashEvent.OnGreetingAnimationEnd(event.deepLink, event.extrasData)

            // The end of the greeting animation carries the link and extras, while this event only
            // signals Idle.
            SplashEvent.AnimationCompletedEvent ->
                SplashStore.SplashEvent.Idle
        }
    }

    /**
     * Only OpenMainScreen and Exit use the router directly. Skip and Back become Proceed and Stay
     * on events, and subscribers decide what follows.
     */
    override fun handleLabel(label: SplashStore.Navigation) {
        when (label) {
            is SplashStore.Navigation.OpenMainScreen -> {
                navigateToMain(label.deepLink, label.extrasData, label.dynamicLinkUri)
            }

            SplashStore.Navigation.Skip -> events.onNext(SplashNavigationEvent.Proceed)
            SplashStore.Navigation.Back -> events.onNext(SplashNavigationEvent.Stay)
            SplashStore.Navigation.Exit -> router.exit()
        }
    }

    private fun navigateToMain(
        deepLink: Uri?,
        data: Map<String, String>,
        dynamicLinkUri: Uri?
    ) {
        val payload = parsePayload(deepLink, data, dynamicLinkUri)
        // withReset is always true on this path: the main screen becomes the new root.
        router.newRootScreen(MainScreenIntents.openMainScreen(payload, withReset = true))
    }

    private fun parsePayload(
        deepLink: Uri?,
        data: Map<String, String>,
        dynamicLinkUri: Uri?
    ): MainScreenPayload {
        // Branches are checked in order and the first match wins. If data passes isSupported and
        // deepLink is also a valid link, the push payload is used and both links are ignored.
        val payloadByPush = when {
            pushDataParser.isSupported(data) ->
                pushDataParser.toPayload(data, data["google.message_id"])

            // A non-null link that isDeepLink rejects falls through to the next branch.
            deepLink != null && dynamicLinkParser.isDeepLink(deepLink) ->
                dynamicLinkParser.parse(deepLink)

            dynamicLinkUri != null && dynamicLinkParser.isDeepLink(dynamicLinkUri) ->
                dynamicLinkParser.parse(dynamicLinkUri)

            else -> null
        }
        // When no source matches, the default payload still lets navigation to the main screen go
        // ahead.
        return payloadByPush ?: MainScreenPayload()
    }

    companion object
}
