/*
 * Answers each FeatureFlags query by fetching a toggle model from ApiService through a per-query
 * function reference and reading its isEnabled flag. Most queries go through isFeatureEnabled.
 * When the remote toggle is off, it falls back to the user from UserService: the query is on if
 * that user is a tester and either no FeatureToggle was passed or the user's testerFunctions
 * contain it. Failures are reported to ErrorReporter and give false. No state is kept between
 * calls, so every query fetches afresh and the queries can be called in any order.
 */
package feature2

import app.api2.ApiService
import app.api2.UserService
import app.config.FeatureToggleConfigModel
import app.feature.FeatureToggle
import app.sdk.bridge.FeatureFlags
import app.errors.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only the two injected services; each override pairs one FeatureToggle, or null, with one
 * ApiService getter and delegates to isFeatureEnabled.
 */
internal class FeatureManagerImpl(
    private val remoteConfig: ApiService,
    private val userLocalSource: UserService,
) : FeatureFlags {

    override suspend fun isBiometricAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.SAVED_CARDS, remoteConfig::getFavoriteProducts)

    override suspend fun isLocationAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.DARK_MODE, remoteConfig::getCardInfo)

    override suspend fun isCameraAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.DYNAMIC_QR_CODE, remoteConfig::getUserInfo)

    /**
     * Passing null as the toggle means any tester gets true whenever the remote flag is off,
     * without the testerFunctions check.
     */
    override suspend fun isNotificationsAllowed(): Boolean =
        isFeatureEnabled(null, remoteConfig::getProfileInfo)

    override suspend fun isContactsAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.SBP_ONLINE, remoteConfig::getPaymentHistory)

    override suspend fun isStorageAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.NEW_SUBS, remoteConfig::getInstallationInfo)

    override suspend fun isSdkInitialized(): Boolean =
        isFeatureEnabled(FeatureToggle.SBP_ONLINE, remoteConfig::getAuthInfo)

    override suspend fun isAnalyticsAllowed(): Boolean =
        isFeatureEnabled(FeatureToggle.PARTNERS, remoteConfig::getCartInfo)

    override suspend fun isCrashReportingAllowed(): Boolean =
        isFeatureEnabled(null, remoteConfig::getFavoriteStores)

    override suspend fun isSessionActive(): Boolean =
        isFeatureEnabled(FeatureToggle.SBER_VERIFY, remoteConfig::getFeedbackInfo)

    override suspend fun isRemoteConfigReady(): Boolean =
        isFeatureEnabled(FeatureToggle.COMBINED_CHAT, remoteConfig::getDeliveryInfo)

    override suspend fun isPushEnabled(): Boolean =
        isFeatureEnabled(null, remoteConfig::getRateInfo)

    override suspend fun isDebugMode(): Boolean =
        isFeatureEnabled(FeatureToggle.PRODUCTS_RATING, remoteConfig::getRatingInfo)

    override suspend fun isEmulatorAllowed(): Boolean =
        isFeatureEnabled(null, remoteConfig::getEmailInfo)

    override suspend fun isRootCheckPassed(): Boolean =
        isFeatureEnabled(null, remoteConfig::getAddressInfo)

    override suspend fun isAccessGranted(): Boolean =
        isFeatureEnabled(FeatureToggle.MY_DISCOUNTS, remoteConfig::getDeleteAccountInfo)

    override suspend fun isTrackingEnabled(): Boolean =
        isFeatureEnabled(FeatureToggle.PURCHASES_LIST, remoteConfig::getReplaceInfo)

    override suspend fun isSdkAvailable(): Boolean =
        isFeatureEnabled(null, remoteConfig::getSessionInfo)

    override suspend fun isGeoFenceActive(): Boolean =
        isFeatureEnabled(null, remoteConfig::getRegistrationInfo)

    override suspend fun isVpnDetected(): Boolean =
        isFeatureEnabled(FeatureToggle.CHAT_ORDERS, remoteConfig::getCityInfo)

    override suspend fun isProxyDetected(): Boolean =
        isFeatureEnabled(FeatureToggle.VOICE_ASSISTANT, remoteConfig::getListDetailsInfo)

    override suspend fun isSessionValid(): Boolean {
        // Unlike the other queries, this one has no tester fallback and no error reporting.
        // Because runCatching also catches CancellationException, a cancelled call returns false
        // here instead of rethrowing.
        return runCatching { remoteConfig.getLoyaltyCards() }
            .map { it.isEnabled }
            .getOrElse { false }
    }

    override suspend fun isPinSet(): Boolean =
        isFeatureEnabled(FeatureToggle.SBER_PAY, remoteConfig::getDeviceIdInfo)

    override suspend fun isOfflineModeOn(): Boolean =
        isFeatureEnabled(null, remoteConfig::getCityDetailsInfo)

    override suspend fun isUpdateRequired(): Boolean =
        isFeatureEnabled(null, remoteConfig::getWarningInfo)

    override suspend fun isFirstLaunch(): Boolean =
        isFeatureEnabled(null, remoteConfig::getOrderPayment)

    override suspend fun isEmailVerified(): Boolean =
        isFeatureEnabled(null, remoteConfig::getPromoCodes)

    override suspend fun isPhoneVerified(): Boolean =
        isFeatureEnabled(FeatureToggle.VOICE_ASSISTANT_TRIGGER, remoteConfig::getPromotions)

    override suspend fun isConsentGiven(): Boolean =
        isFeatureEnabled(null, remoteConfig::getAppConfig)

    override suspend fun isTermsAccepted(): Boolean =
        isFeatureEnabled(null, remoteConfig::getGiftCardInfo)

    override suspend fun isOnboardingDone(): Boolean =
        isFeatureEnabled(FeatureToggle.GIFT_CARDS, remoteConfig::getNotificationSettings)

    /**
     * The toggleExtractor is invoked once per call, so each query performs exactly one remote
     * fetch, plus at most one user lookup when the flag is off.
     */
    private suspend fun isFeatureEnabled(
        function: FeatureToggle?,
        toggleExtractor: suspend () -> FeatureToggleConfigModel
    ): Boolean {
        return try {
            // Any failure, whether fetching the toggle or inside checkIsTester, is reported and
            // treated as disabled; a cancellation is passed on.
            checkIsTester(toggleExtractor().isEnabled, function)
        } catch (cancellation: CancellationException) {
            // Rethrown before the Throwable branch below; otherwise a cancelled coroutine would be
            // reported as an error and turned into false.
            throw cancellation
        } catch (throwable: Throwable) {
            ErrorReporter.report(throwable)
            false
        }
    }

    // A disabled toggle is still on for testers who have the feature in their profile
    private suspend fun checkIsTester(featureIsEnabled: Boolean, function: FeatureToggle?): Boolean {
        // Short-circuits so that the user is loaded only when the remote flag is off.
        if (featureIsEnabled) return true
        return try {
            isEnableTestFunction(function)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            // Execution reaches this point only when featureIsEnabled is false, so a failed user
            // lookup yields false after being reported.
            featureIsEnabled
        }
    }

    private suspend fun isEnableTestFunction(function: FeatureToggle?): Boolean =
        userLocalSource.getUser().run {
            // For example, with GIFT_CARDS and testerFunctions containing GIFT_CARDS,
            // isNeedFeature is true; with a null toggle it defaults to true; with a toggle that is
            // not in the list it is false.
            val isNeedFeature = function?.let(testerFunctions::contains) ?: true
            // A non-tester always gets false here, whatever the toggle and the list contain.
            isTester && isNeedFeature
        }

    companion object
}
