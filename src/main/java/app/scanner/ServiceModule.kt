/*
 * Hands out implementations behind interface types, and each call builds a fresh instance from its
 * arguments, except createDisplayConfig. The module holds no state, so its methods can be called
 * in any order. createLocationTracker takes a Validatable of the type that createSystemServices
 * returns, along with a LocationManager from the caller. Several methods take an AuthCallback
 * logger and pass it on to what they build.
 */
package app.scanner

import android.content.Context
import android.location.LocationManager
import android.util.Size
import app.analytics2.FirebaseAnalyticsTracker
import app.bridge.ActivityStringLauncher
import app.bridge.DeepLinkHandler
import app.bridge.UriPickerLauncher
import app.bundle.BridgeCallback
import app.frame.FrameProcessor
import app.frame.FrameProcessorImpl
import app.installation.InstallationIdProvider
import app.push2.LogSinkImpl
import app.location.LocationProvider
import app.remoteconfig.RemoteConfigImpl
import app.review.InAppReviewHelper
import app.review.PhoneHintProvider
import app.review.SmsRetrieverHelper
import app.scanner2.BarcodeScanAnalyzer
import app.storage.api.KeyedValueReader
import app.sync.AuthCallback
import app.sync.SessionManager
import app.sync.SyncProcessor
import app.playservices.SystemServicesImpl
import app.validation.Validatable
import auth.SocialAuthProvider
import google.location.LocationTrackerImpl
import barcode.scan.BarcodeAnalyzer
import barcode.scan.BarcodeAnalyzerFactory
import barcode.scan.BarcodeFormat
import barcode.scan.ScanArea
import payment.googlepay.DisplayConfigHolder

class ServiceModule {

    fun createHistoryStore(): DeepLinkHandler = SmsRetrieverHelper()

    fun createTimerSource(): SessionManager = InstallationIdProvider()

    /**
     * The same AuthCallback can be passed to createReporter, createLogSink and createEventBus;
     * each call wraps it in a new object.
     */
    fun createReporter(logger: AuthCallback): KeyedValueReader = RemoteConfigImpl(logger)

    fun createSessionStore(): ActivityStringLauncher = InAppReviewHelper()

    fun createSystemServices(context: Context): Validatable = SystemServicesImpl(context)
    fun createLocationTracker(
        context: Context,
        systemServicesChecker: Validatable, locationManager: LocationManager
    ): LocationProvider {
        // The checker and LocationManager are passed through unchanged; this module does not check
        // them itself.
        return LocationTrackerImpl(context, systemServicesChecker, locationManager)
    }

    fun createCameraSource(context: Context): BridgeCallback = FirebaseAnalyticsTracker(context)
    /**
     * DisplayConfigHolder is referenced without a constructor call, so every call returns that
     * same object.
     */
    fun createDisplayConfig(): SocialAuthProvider = DisplayConfigHolder

    fun createLogSink(logger: AuthCallback): SyncProcessor = LogSinkImpl(logger)

    fun createFrameProcessor(): FrameProcessor = FrameProcessorImpl()
    fun createEventBus(logger: AuthCallback): UriPickerLauncher = PhoneHintProvider(logger)

    fun createScannerFactory(): BarcodeAnalyzerFactory = ScanViewFactory()

    /**
     * Adapts BarcodeAnalyzerFactory to BarcodeScanAnalyzer: each createScanner call yields a new
     * analyzer bound to the given format, scan area, display size and callback.
     */
    class ScanViewFactory: BarcodeAnalyzerFactory {
        override fun createScanner(
            format: BarcodeFormat?,
            scanArea: ScanArea,
            displaySize: Size,
            callback: (String) -> Unit
        ): BarcodeAnalyzer {
            return BarcodeScanAnalyzer(format, scanArea, displaySize, callback)
        }
    }
}
