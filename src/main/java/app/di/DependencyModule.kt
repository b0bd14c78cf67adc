/*
 * Builds the app's shared service objects, each provide method constructing one concrete class and
 * handing it back as an interface or base type, so callers depend only on the returned type. The
 * module keeps no fields. Every method except provideLocationManager constructs a new object on
 * each call; that one asks the Context for its system service. Some methods need objects that
 * other methods return, so those must be built first. The AuthCallback from provideErrorLogger
 * feeds four other providers, and the LocationManager from provideLocationManager feeds
 * provideLocationSource.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import app.api2.ApiService
import app.api2.NotificationChannelChecker
import app.api2.UserService
import app.bridge.DateFormatter
import app.bridge.WebBridgeCallback
import app.bridge.WebViewRegistry
import app.frame.FrameProcessor
import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter as PriceTextFormatter
import app.deeplink.PushNotificationHandler
import app.deeplink.PushPayloadMapper
import app.distance.DistanceMetre
import app.gender.GenderMapper
import app.location4.DistanceCalculator
import app.identity.AppVersion
import app.identity.AppLogger
import app.identity.DeviceIdRepository
import app.identity.ChatFileManager
import app.identity.MobileSdkManagerImpl
import app.identity.NotificationChannelCheckerImpl
import app.permission.PermissionCheckerImpl
import app.sdk.bridge.FeatureFlags
import app.sdk.bridge.SdkFacade
import app.sdk.bridge.UriResolver
import app.shop.utils.PermissionChecker
import app.shop.utils.UserAgentHolder
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import app.sync.TokenProvider
import app.update.UpdateVersion
import app.validation.BirthdayValidator
import app.validation.CardValidator
import app.validation.EmailValidator
import app.validation.GenderValidator
import app.validation.PasswordValidator
import app.validation.PhoneValidator
import app.validation.SmsCodeValidator
import app.validation2.BirthDateValidator
import app.validation2.CardNumberValidator
import app.validation2.EmailFormatValidator
import app.validation2.PasswordFormatValidator
import app.validation2.PhoneNumberValidator
import app.validation2.SmsCodeExtractor
import feature2.FeatureManagerImpl
import app.platform.PlatformLocationProvider
import kotlinx.coroutines.CoroutineScope

class DependencyModule {

    /**
     * Takes no inputs and returns a new PasswordFormatValidator, seen by callers only as a
     * PasswordValidator.
     */
    fun provideEventSink(): PasswordValidator = PasswordFormatValidator()

    /**
     * Wraps the Context in a GenderMapper and exposes it through the GenderValidator interface.
     */
    fun provideSettingsRepository(
        context: Context
    ): GenderValidator {
        return GenderMapper(context)
    }

    fun provideLocationManager(
        context: Context
    ): LocationManager {
        // getSystemService returns a nullable untyped value, so the cast throws if the Context
        // gives null for this service.
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun provideDeviceInfo(context: Context): UriResolver {
        // Returns a ChatFileManager built on the Context, typed as UriResolver.
        return ChatFileManager(context)
    }

    fun providePreferencesStore(
        preferencesRepository: UserPreferences
    ): TokenProvider {
        // The DeviceIdRepository keeps the given UserPreferences; callers see it only as a
        // TokenProvider.
        return DeviceIdRepository(preferencesRepository)
    }

    fun provideHttpClient(): WebViewRegistry {
        // The qualified app.deeplink class is the implementation, and the imported
        // app.bridge.WebViewRegistry is the type callers get.
        return app.deeplink.WebViewRegistry()
    }

    fun provideRetryPolicy(): DistanceCalculator<DistanceMetre> {
        // The fully qualified name picks the app.location.distance class; the imported
        // app.location4.DistanceCalculator is only the returned type, parameterised on DistanceMetre.
        return app.location.distance.DistanceCalculator()
    }

    fun provideFileCache(
        context: Context
    ): NotificationChannelChecker {
        // Returns a Context-backed NotificationChannelCheckerImpl as the
        // NotificationChannelChecker interface.
        return NotificationChannelCheckerImpl(context)
    }


    fun provideApiClient(
        context: Context,
        logger: AuthCallback,
        userAgentUtils: UserAgentHolder,
        globalCoroutineScope: CoroutineScope
    ): SdkFacade {
        // Named arguments tie each of the four inputs to its parameter, so the order of the list
        // here does not matter.
        return MobileSdkManagerImpl(
            userAgentUtils = userAgentUtils,
            context = context,
            logger = logger,
            globalCoroutineScope = globalCoroutineScope
        )
    }

    fun providePushNotifier(
        context: Context,
        pushDataParser: PushPayloadMapper,
        notificationManager: NotificationManager,
        sharedPreferencesRepository: UserPreferences
    ): WebBridgeCallback {
        // Builds the push handler from the payload mapper, system NotificationManager and
        // UserPreferences, returned as a WebBridgeCallback.
        return PushNotificationHandler(
            context = context,
            pushDataParser = pushDataParser,
            notificationManager = notificationManager,
            sharedPreferencesRepository = sharedPreferencesRepository
        )
    }

    fun provideClock(): EmailValidator = EmailFormatValidator()

    fun provideUserRepository(
        remoteConfigSource: ApiService,
        userLocalSource: UserService
    ): FeatureFlags {
        // Arguments are positional, so the ApiService must stay first and the UserService second.
        return FeatureManagerImpl(remoteConfigSource, userLocalSource)
    }

    fun provideConnectivityMonitor(
        context: Context,
        logger: AuthCallback
    ): PermissionChecker {
        // Positional call: the Context comes first, then the AuthCallback logger.
        return PermissionCheckerImpl(
            context,
            logger
        )
    }

    fun provideStringFormatter(
        stringHelper: PriceTextFormatter
    ): PriceCalculator {
        // PriceCalculator is the import alias of app.deeplink.PriceUtils, so the class constructed
        // here is also the returned type.
        return PriceCalculator(
            stringHelper = stringHelper
        )
    }

    fun provideTaskRunner(): CardValidator = CardNumberValidator()

    fun provideSystemTimer(): PhoneValidator = PhoneNumberValidator()

    fun provideLocationSource(
        locationManager: LocationManager
    ): PlatformLocationProvider {
        // The qualified app.location3 class is the implementation; the imported
        // PlatformLocationProvider is the type callers receive.
        return app.location3.LocationProvider(locationManager)
    }

    fun provideErrorLogger(
        crashLogger: FrameProcessor
    ): AuthCallback {
        // The AppLogger built here is the AuthCallback that the other providers take as their
        // logger parameter.
        return AppLogger(crashLogger = crashLogger)
    }

    fun provideNotificationRouter(
        context: Context,
        logger: AuthCallback
    ): DateFormatter {
        // The qualified app.deeplink.DateFormatter is constructed and returned as the imported
        // app.bridge.DateFormatter type.
        return app.deeplink.DateFormatter(
            context = context,
            logger = logger
        )
    }

    fun provideTracer(): UpdateVersion.UpdateVersionBuilder {
        // Returns a new builder, not a finished version value.
        return AppVersion.AppVersionBuilder()
    }

    /**
     * Returns a new SmsCodeExtractor typed as SmsCodeValidator.
     */
    fun provideIdGenerator(): SmsCodeValidator = SmsCodeExtractor()

    fun provideLocationTracker(
        logger: AuthCallback
    ): BirthdayValidator {
        // Unlike the other validator providers, this one needs the AuthCallback logger.
        return BirthDateValidator(
            logger = logger
        )
    }
}
