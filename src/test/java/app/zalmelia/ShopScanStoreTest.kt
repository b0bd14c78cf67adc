/*
 * Builds the shop scan store from ZalmeLiaStoreProvider and IxleVelExecutorsFactory using real use
 * cases wired to proxy fakes, then drives it with Actions. Each fake records what reaches it:
 * preference writes go into saved, product-service requests into sessionRequests, and bridge event
 * keys into analytics, while the store's effects are collected in labels. Every dispatcher is
 * Unconfined, so the work started by each accept has run by the time the next line executes, and
 * assertions follow accept directly. The first test follows a confirmed shop code through to a
 * saved session. The second shows that an unparsable code never reaches the server and that a
 * refused session stores nothing.
 */
package app.zalmelia

import analytics.LogEventUseCase
import app.api2.GeoLocationService
import app.api2.ProductService
import app.bundle.BridgeCallback
import app.dispatchers2.AppDispatchers
import app.location.LocationProvider
import app.location2.GetCurrentLocationUseCase
import app.location2.GetLocationArrayUseCase
import app.model.session.ZalmeLiaStartSessionModel
import app.platform.PlatformLocationProvider
import app.result.Result
import app.sharing.ShareType
import app.shop.GetShopsByLocationUseCase
import app.shop.utils.ShopQrParser
import app.state2.MapStateKeeper
import app.storage.api.UserPreferences
import app.subscribe.subscribe
import app.sync.AuthCallback
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import lorlario.SetZalmeLiaTimeUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore.Action
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore.Effect
import store.DefaultStoreFactory
import zalmelia.usecase.ParseShopQrPayloadUseCase
import zalmelia.usecase.ProcessShopQrPayloadUseCase
import zalmelia.usecase.SaveStartMessageUseCase

/** Job 57: starting a scan-and-go session in a shop through the shop scan store. */
class ShopScanStoreTest {

    /**
     * Both dispatchers are Unconfined, so executor coroutines start on the calling test thread.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    /**
     * Maps each UserPreferences method name to the first argument of its latest call, so a
     * repeated write overwrites the earlier one.
     */
    private val saved = mutableMapOf<String, Any?>()
    /**
     * One entry per getProductAvailability call, holding the call's first two arguments.
     */
    private val sessionRequests = mutableListOf<List<Any?>>()
    private val analytics = mutableListOf<String>()
    private val labels = mutableListOf<Effect>()

    /**
     * A Java proxy passes null args for a no-argument method, so they are replaced with an empty
     * array before answer sees them.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun store(session: ZalmeLiaStartSessionModel): IxleVelStore {
        val preferences = fake<UserPreferences> { name, args -> saved[name] = args[0]; null }
        // check throws IllegalStateException for any other ProductService method, which fails the
        // test.
        val remote = fake<ProductService> { name, args ->
            check(name == "getProductAvailability")
            sessionRequests += args.take(2)
            // Every request is answered with the same session model, so each test decides through
            // it whether the session starts or is refused.
            session
        }
        // getLastLocation never calls either callback, and awaitCurrentLocation always fails with
        // "no location".
        val location = object : LocationProvider {
            override fun getLastLocation(onSuccess: fe.Mapper<ru.caldefen.common.domain.model.location.LocationData?, Unit>, onFailure: fe.Mapper<Exception?, Unit>?) = Unit
            override suspend fun awaitCurrentLocation(timeout: Duration) = Result.failure(IllegalStateException("no location"))
        }
        // Only onEvent calls are recorded, as the key of the BridgeEvent passed in; every other
        // bridge call returns null.
        val bridge = fake<BridgeCallback> { name, args -> if (name == "onEvent") analytics += (args[0] as app.bundle.BridgeEvent).key; null }
        // The GeoLocationService fake throws on any call, so any shop lookup by location fails the
        // test.
        val store = ZalmeLiaStoreProvider(
            DefaultStoreFactory,
            MapStateKeeper(),
            IxleVelExecutorsFactory(
                Inline,
                ParseShopQrPayloadUseCase(ShopQrParser()),
                ProcessShopQrPayloadUseCase(remote, Dispatchers.Unconfined),
                GetShopsByLocationUseCase(fake<GeoLocationService> { _, _ -> error("no shop lookup expected") }, Dispatchers.Unconfined),
                SetZalmeLiaTimeUseCase(preferences),
                GetCurrentLocationUseCase(location, fake<PlatformLocationProvider> { _, _ -> null }, Dispatchers.Unconfined),
                GetLocationArrayUseCase(location),
                LogEventUseCase(bridge, Dispatchers.Unconfined),
                SaveStartMessageUseCase(preferences),
                fake<AuthCallback> { _, _ -> null },
            ),
        ).createStore()
        // Subscribing comes before the clear below, so labels emitted from here on are all kept.
        store.subscribeToEvents(subscribe { labels += this })
        labels.clear() // the labels of the store's start (its bootstrapper's) are not this test's
        return store
    }

    @Test
    fun aScannedShopCodeConfirmedStartsTheSessionAndOpensTheCart() {
        val expiresAt = LocalDateTime.of(2030, 1, 1, 12, 0)
        val store = store(ZalmeLiaStartSessionModel(expiresAt = expiresAt, startText = "Welcome to shop 42"))

        // The expectations tie this payload to the ids 7 and 42, sent as Longs, and to the address
        // "Main street 1" shown in the city dialog.
        store.accept(Action.OnBarcodeScanned("7|42|Main street 1"))
        store.accept(Action.OnConfirmShopClicked(ShareType.QR))

        assertEquals(listOf(listOf<Any?>(7L, 42L)), sessionRequests)
        // Order matters: the dialog comes from the scan and ShowEmptyState from the confirmation.
        assertEquals(listOf(Effect.ShowCheckCityDialog("Main street 1", ShareType.QR), Effect.ShowEmptyState), labels)
        // saved is keyed by preference method name, so these two lines check the two writes made
        // after the session starts.
        assertEquals(expiresAt, saved["setZalmeLiaTime"])
        assertEquals("Welcome to shop 42", saved["setStartMessage"])
        assertEquals(listOf("enter_scan_go_by_qr"), analytics)
        assertEquals(false, store.state.isLoading)
        store.dispose()
    }

    @Test
    fun aForeignCodeAsksNothingOfTheServerAndARefusedSessionOnlyShowsItsMessage() {
        val store = store(ZalmeLiaStartSessionModel(errorMessage = "The shop is closed"))

        // An unparsable code yields ShowShopList and no server request.
        store.accept(Action.OnBarcodeScanned("not a shop code"))
        assertEquals(listOf<Effect>(Effect.ShowShopList), labels)
        assertEquals(emptyList<List<Any?>>(), sessionRequests)

        store.accept(Action.OnBarcodeScanned("7|42|Main street 1"))
        store.accept(Action.OnConfirmShopClicked(ShareType.QR))

        // last() is used because labels still holds ShowShopList and the dialog from the second
        // scan.
        assertEquals(Effect.ShowPopupMessage("The shop is closed"), labels.last())
        // A refused session writes neither the expiry time nor the start message.
        assertEquals(emptyMap<String, Any?>(), saved)
        assertEquals(false, store.state.isLoading)
        store.dispose()
    }
}
