/*
 * Declares suspending yes/no queries about session, onboarding, verification, device checks, SDK
 * readiness and permissions. Callers must invoke each from a coroutine, and each answer is
 * independent: the contract sets no call order and no link between flags.
 */
package app.sdk.bridge

interface FeatureFlags {
    suspend fun isSessionActive(): Boolean
    suspend fun isOnboardingDone(): Boolean
    suspend fun isTermsAccepted(): Boolean
    suspend fun isConsentGiven(): Boolean
    suspend fun isPhoneVerified(): Boolean
    suspend fun isEmailVerified(): Boolean
    suspend fun isFirstLaunch(): Boolean
    suspend fun isUpdateRequired(): Boolean
    suspend fun isOfflineModeOn(): Boolean
    suspend fun isPinSet(): Boolean
    /**
     * Declared separately from isSessionActive, and nothing here ties the two results together.
     */
    suspend fun isSessionValid(): Boolean
    suspend fun isProxyDetected(): Boolean
    suspend fun isVpnDetected(): Boolean
    suspend fun isGeoFenceActive(): Boolean
    suspend fun isSdkAvailable(): Boolean
    suspend fun isTrackingEnabled(): Boolean
    suspend fun isAccessGranted(): Boolean
    suspend fun isRootCheckPassed(): Boolean
    suspend fun isEmulatorAllowed(): Boolean
    suspend fun isDebugMode(): Boolean
    suspend fun isPushEnabled(): Boolean
    suspend fun isRemoteConfigReady(): Boolean
    suspend fun isSdkInitialized(): Boolean
    suspend fun isContactsAllowed(): Boolean
    suspend fun isStorageAllowed(): Boolean
    suspend fun isNotificationsAllowed(): Boolean
    suspend fun isCameraAllowed(): Boolean
    suspend fun isLocationAllowed(): Boolean
    suspend fun isBiometricAllowed(): Boolean
    suspend fun isAnalyticsAllowed(): Boolean
    suspend fun isCrashReportingAllowed(): Boolean
}
