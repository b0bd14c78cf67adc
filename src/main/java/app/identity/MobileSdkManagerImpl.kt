/*
 * Builds and drives two MobileSdk instances: a full one with many collection capabilities, a
 * User-Agent header and optional session listener, and a background one with only customer id and
 * target URL. collectDeviceData builds both, while observeSessionId builds only the full one and
 * streams its session ids as a Flow. Both then start a shared motion timer whose tick count
 * survives restarts until shutdown resets it, and whose finish disables motion capture.
 * setTrackingEnabled, setUserId and getCustomFields act on the full instance and do nothing or
 * return empty while it is unbuilt.
 */
package app.identity

import android.content.Context
import app.sdk.bridge.SdkFacade
import com.lormero.sdk.MobileSdk
import app.config2.AppConfig
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.sync.AuthCallback
import app.shop.utils.UserAgentHolder
import utils.startTimer

class MobileSdkManagerImpl(
    private val userAgentUtils: UserAgentHolder,
    private val context: Context,
    private val logger: AuthCallback,
    private val globalCoroutineScope: CoroutineScope,
) : SdkFacade {

    companion object {
        private const val TIMEOUT_IN_SEC = 60
    }

    /**
     * Non-null while a timer is running; initialize checks it so a second timer is never started
     * alongside the first.
     */
    private var motionTimerJob: Job? = null
    /**
     * Seconds of motion collection already counted; it is not reset when the timer finishes, so
     * initialize only runs the remainder, and only shutdown sets it back to zero.
     */
    private var motionTimerTicks = 0

    private var sdk: MobileSdk? = null
    private var backgroundSdk: MobileSdk? = null

    /**
     * The background instance that collectDeviceData builds; built here on first use when
     * collectDeviceData has not run, because observeSessionId only sets the full instance.
     */
    override fun getSdk(): MobileSdk =
        backgroundSdk ?: buildBackgroundSdk().run().also { backgroundSdk = it }

    override fun observeSessionId(context: Context): Flow<String?> = callbackFlow {
        if (AppConfig.instance.isDebug) {
            MobileSdk.enableDebugLogs()
        }
        try {
            // If building or running fails, the exception is logged and closes the flow, so
            // collectors receive it as an error.
            val sdk = buildFullSdk(context)
                .setSessionListener { id -> trySend(id) }
                .run()
            this@MobileSdkManagerImpl.sdk = sdk
            initialize()
        } catch (e: Exception) {
            logger.onFailure(e)
            close(e)
        }

        // Keeps the flow open until the collector cancels, then detaches the listener from
        // whatever instance the field holds at that moment.
        awaitClose { sdk?.setSessionListener(null) }
    }

    /**
     * Enabling sets a fresh timestamped id; disabling sets an empty id. Nothing happens before the
     * full instance is built.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        sdk?.setSessionId(
            if (enabled) {
                generateSessionId()
            } else {
                ""
            }
        )
    }

    override fun setUserId(userId: String?) {
        userId?.let { sdk?.setAttribute("user_id", it) }
    }

    // Starts motion collection, which runs for at most TIMEOUT_IN_SEC seconds in total; ticks
    // already counted are subtracted.
    override fun initialize() = with(TIMEOUT_IN_SEC - motionTimerTicks) {
        if (motionTimerJob == null && this > 0) {
            motionTimerJob = globalCoroutineScope.startTimer(
                seconds = this,
                onFinish = { stopMotionCollection() },
                onTick = { motionTimerTicks++ },
            )
        }
    }

    override fun shutdown() {
        motionTimerJob?.cancel()
        motionTimerJob = null
        motionTimerTicks = 0
    }

    override fun collectDeviceData() {
        if (AppConfig.instance.isDebug) {
            MobileSdk.enableDebugLogs()
        }
        try {
            // Failures are only logged; if this line succeeds and the next throws, sdk is replaced
            // while backgroundSdk keeps its earlier value.
            sdk = buildFullSdk(context).run()
            backgroundSdk = buildBackgroundSdk().run()
            initialize()
        } catch (e: Exception) {
            logger.onFailure(e)
        }
    }

    override fun getCustomFields(): Map<String, String> {
        // orEmpty returns an empty map when no full instance exists or it reports no cookies.
        return sdk?.cookies.orEmpty()
    }

    private fun generateSessionId(): String {
        val timestamp = Instant.now().toEpochMilli()
        // The epoch-millisecond timestamp makes each enabling call produce a different id.
        return "user_authorized_$timestamp"
    }

    private fun stopMotionCollection() {
        try {
            // If disabling throws, the error is logged and the job is left set, since the
            // following two lines are skipped.
            sdk?.disableCapability(MobileSdk.Capability.MotionCollectionCapability)
            motionTimerJob?.cancel()
            motionTimerJob = null
        } catch (e: Throwable) {
            logger.onFailure(e)
        }
    }

    private fun buildFullSdk(context: Context): MobileSdk {
        return MobileSdk.init(context)
            .setCustomerId("YOUR_CUSTOMER_ID")
            .setHeader("User-Agent", userAgentUtils.userAgent)
            .setKeepAliveTimeout(40)
            .setTargetURL("https://shop.example/api/fl")
            .enableCapability(MobileSdk.Capability.PackageCollectionCapability)
            .enableCapability(MobileSdk.Capability.CellsCollectionCapability)
            .enableCapability(MobileSdk.Capability.AccessPointsCollectionCapability)
            .enableCapability(MobileSdk.Capability.LocationCapability)
            .enableCapability(MobileSdk.Capability.ActivityCollectionCapability)
            .enableCapability(MobileSdk.Capability.GlobalIdentificationCapability)
            .enableCapability(MobileSdk.Capability.CloudIdentificationCapability)
            .enableCapability(MobileSdk.Capability.MotionCollectionCapability)
    }

    /**
     * Unlike the full instance, this one enables no capabilities and sends no User-Agent header.
     */
    private fun buildBackgroundSdk(): MobileSdk {
        return MobileSdk.init(context)
            .setCustomerId("YOUR_CUSTOMER_ID")
            .setTargetURL("https://shop.example/api/fl")
    }
}
