/*
 * Builds the DraviTo store from proxy fakes whose every method answers through one lambda, so each
 * test only decides whether the feature flag is on and what the profile service returns for the
 * code. The store shows the service's QR code, falls back to the card number from the args when
 * the feature is off or the call fails, and shows the warning when the code has expired or could
 * not be loaded. Each test starts a store, and the @After hook disposes of it.
 */
package app.dravito

import app.api2.UserProfileService
import app.bridge.DateFormatter
import app.dispatchers2.AppDispatchers
import app.qrcode2.DraviToUseCase
import app.qrcode2.FeatureCheckUseCase
import app.sdk.bridge.FeatureFlags
import app.settings.GetAuthBrightnessUseCase
import app.state2.MapStateKeeper
import app.sync.AuthCallback
import app.usecase.common.preferences
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.dravito.store.DraviToArgs
import ru.caldefen.domain.feature.dravito.store.DraviToStore
import ru.caldefen.domain.model.dravito.DraviToModel
import store.DefaultStoreFactory

/** Job 16: the loyalty card's QR code, dynamic when the service gives one, else the card number. */
class DraviToStoreTest {

    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    private lateinit var store: DraviToStore

    /**
     * Every method of the faked interface returns the lambda's value whatever its arguments; the
     * method name is passed in, but no fake here uses it.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * Assigns the lateinit store that stop disposes of; starting a second store needs the first
     * one disposed of beforehand, as the last test does.
     */
    private fun start(featureOn: () -> Boolean, code: () -> DraviToModel) {
        // The date formatter fake answers every call with the current time, and the brightness
        // preference is stored as on, which the first test reads back as isAutoBrightnessEnabled.
        store = DraviToStoreFactory(
            DefaultStoreFactory,
            MapStateKeeper(),
            DraviToExecutorsFactory(
                fake<DateFormatter> { LocalDateTime.now() },
                FeatureCheckUseCase(fake<FeatureFlags> { featureOn() }, Dispatchers.Unconfined),
                DraviToUseCase(fake<UserProfileService> { code() }, Dispatchers.Unconfined),
                GetAuthBrightnessUseCase(preferences(mutableMapOf("authBrightnessEnabled" to true))),
                fake<AuthCallback> { Unit },
                Inline,
            ),
            DraviToArgs(cardNumber = "2770001", bonuses = 150.0),
        ).create()
    }

    @After
    fun stop() = store.dispose()

    @Test
    fun theDynamicCodeShowsWithoutTheWarningUntilItExpires() {
        // Expiry two minutes ahead keeps the warning off right after loading.
        start({ true }) { DraviToModel("QR-1", codeExpirationDateTimeMsk = LocalDateTime.now().plusMinutes(2)) }

        assertEquals("QR-1", store.state.qrCodeModel.qrCode)
        assertEquals(false, store.state.isWarningVisible)
        assertEquals(true, store.state.isAutoBrightnessEnabled)
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun anExpiredCodeShowsTheWarningWhenTheDialogComesBack() {
        start({ true }) { DraviToModel("QR-1", codeExpirationDateTimeMsk = LocalDateTime.now().minusSeconds(5)) }
        // Start is sent again after loading, as when the dialog comes back, and the code that
        // expired five seconds ago now shows the warning.
        store.accept(DraviToStore.Intent2.Start)

        assertEquals(true, store.state.isWarningVisible)
    }

    @Test
    fun withoutTheFeatureOrTheCodeTheCardNumberShows() {
        // error would throw if the service were asked, so this start proves the code is not
        // requested while the feature is off.
        start({ false }) { error("not asked") }
        assertEquals("2770001", store.state.qrCodeModel.qrCode)
        assertEquals(false, store.state.isWarningVisible)
        store.dispose()

        // A failed call falls back to the card number but, unlike the disabled feature, shows the
        // warning; loading still ends.
        start({ true }) { throw IOException("offline") }
        assertEquals("2770001", store.state.qrCodeModel.qrCode)
        assertEquals(true, store.state.isWarningVisible)
        assertEquals(false, store.state.isLoading)
    }
}
