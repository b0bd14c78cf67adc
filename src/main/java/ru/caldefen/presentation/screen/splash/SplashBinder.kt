package ru.caldefen.presentation.screen.splash

import android.net.Uri

import app.bridge.DateFormatter
import app.deeplink.DeepLinkParser
import app.deeplink.StringFormatter as PriceTextFormatter
import app.deeplink.PushPayloadMapper
import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter

import ru.caldefen.domain.feature.splash.store.SplashStore
import store.StateSubject
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.MainScreenIntents
import ru.caldefen.presentation.screen.main.MainScreenPayload

class SplashBinder(
    store: SplashStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
    private val dateUtils: DateFormatter,
    private val stringHelper: PriceTextFormatter,
    private val pushDataParser: PushPayloadMapper,
    private val dynamicLinkParser: DeepLinkParser,
) : DefaultBinder<SplashStore.SplashEvent, SplashStore.State, SplashStore.Navigation, SplashEvent, SplashModel, Any>(
    store,
    dispatchersProvider
) {
    /** События навигации Splash-экрана. */
    val events = StateSubject<SplashEvent2>()

    override val modelTransformer: suspend (SplashStore.State) -> SplashModel = { state ->
        SplashModel(
            currentGreeting = if (state.name.isNullOrEmpty()) dateUtils.nowString()
            else stringHelper.formatGreeting(state.name)
        )
    }

    override val eventMapper: suspend (SplashEvent) -> SplashStore.SplashEvent = { event ->
        when (event) {
            is SplashEvent.DynamicLinkReceivedEvent ->
                SplashStore.SplashEvent.DynamicLinkReceived(event.uri)

            is SplashEvent.GreetingAnimationEndEvent ->
                SplashStore.SplashEvent.GreetingAnimationEnd(event.deepLink, event.extrasData)

            // The end of the greeting animation carries the link and extras, while this event only
            // signals Started.
            SplashEvent.AnimationCompletedEvent ->
                SplashStore.SplashEvent.Started
        }
    }

    override fun handleLabel(label: SplashStore.Navigation) {
        when (label) {
            is SplashStore.Navigation.OpenMainScreen -> {
                navigateToMain(label.deepLink, label.data, label.dynamicLinkUri)
            }

            // Skip and Back are not routed here; they are published on events for whoever
            // subscribes.
            SplashStore.Navigation.Skip -> events.onNext(SplashEvent2.Proceed)
            SplashStore.Navigation.Back -> events.onNext(SplashEvent2.Stay)
        }
    }

    private fun navigateToMain(
        deepLink: Uri?,
        data: Map<String, String>,
        dynamicLinkUri: Uri?
    ) {
        val payload = parsePayload(deepLink, data, dynamicLinkUri)
        // withReset is always true on this path.
        router.navigate(MainScreenIntents.openMainScreen(payload, withReset = true))
    }

    private fun parsePayload(
        deepLink: Uri?,
        data: Map<String, String>,
        dynamicLinkUri: Uri?
    ): MainScreenPayload {
        // Sources are checked in a fixed order: push data, then deepLink, then dynamicLinkUri. The
        // first match wins even if a later source is also valid.
        val payloadByPush = when {
            pushDataParser.isSupported(data) ->
                pushDataParser.toPayload(data, data["google.message_id"])

            deepLink != null && dynamicLinkParser.isDeepLink(deepLink) ->
                dynamicLinkParser.parse(deepLink)

            dynamicLinkUri != null && dynamicLinkParser.isDeepLink(dynamicLinkUri) ->
                dynamicLinkParser.parse(dynamicLinkUri)

            else -> null
        }
        // When no source is recognised, a default payload is used, so the main screen still opens.
        return payloadByPush ?: MainScreenPayload()
    }

    companion object
}
