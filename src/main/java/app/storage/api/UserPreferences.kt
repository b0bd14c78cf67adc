package app.storage.api

import app.auth2.AuthStatus
import app.model3.AuthMethod
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.theme.DarkModeState

/**
 * Settings store for session, cart, timestamps and user flags.
 */
interface UserPreferences {
    val isFirstLaunch: Boolean
    val isSubscribed: Boolean

    val deviceId: String
    val shopId: String
    val region: String
    val cityName: String

    // Dark Mode
    val darkModeState: DarkModeState
    fun setDarkModeState(state: DarkModeState)
    /**
     * Emits dark mode changes to collectors.
     */
    fun observeDarkMode(): Flow<DarkModeState>

    val language: String

    val authMethod: AuthMethod
    val isLoggedIn: Boolean
    fun setAuthMethod(method: AuthMethod?)
    /**
     * Emits login state changes to collectors.
     */
    fun observeLoggedIn(): Flow<Boolean>
    fun observeAuthStatus(): Flow<AuthStatus>

    val phoneNumber: String
    val paymentCode: String
    /**
     * Null when no token is stored.
     */
    val token: String?
    val isAgreementAccepted: Boolean
    val isAgeVerified: Boolean
    fun setAgreementAccepted(accepted: Boolean)
    fun isGeoEnabled(): Boolean
    fun setGeoEnabled(enabled: Boolean)

    fun isPromoEnabled(): Boolean
    fun setPromoEnabled(enabled: Boolean)

    val checkDate: LocalDate

    fun setNotificationsEnabled(enabled: Boolean)
    fun resetInterval()

    /**
     * Null when no push token is stored.
     */
    val pushToken: String?

    val deliveryType: String
    val pullDate: LocalDate
    val orderDate: LocalDate

    val isPendingOrder: Boolean

    fun setAuthorized(auth: Boolean)
    fun isAuthorized(): Boolean
    fun observeAuthorized(): Flow<Boolean>
    fun setLastSyncTime(time: LocalDateTime)
    fun setLastPullTime(time: LocalDateTime)
    fun setLastAddressTime(time: LocalDateTime)
    fun setLastLocationTime(time: LocalDateTime)
    fun setLastOrderTime(time: LocalDateTime)
    fun setLastPushTime(time: LocalDateTime)
    fun setLastTokenTime(time: LocalDateTime)

    fun getLastSyncTime(): LocalDateTime
    fun getLastPullTime(): LocalDateTime
    fun getLastAddressTime(): LocalDateTime
    fun getLastLocationTime(): LocalDateTime
    fun getLastOrderTime(): LocalDateTime
    fun getLastPushTime(): LocalDateTime
    fun getLastTokenTime(): LocalDateTime
    fun getAgeCheckDate(): LocalDate

    fun setCartChanged(cartChanged: Boolean)
    fun setCartProductsChanged(productsChanged: Boolean)
    fun isCartSynced(): Boolean
    fun isCartProductsChanged(): Boolean

    fun setCartVersion(version: Int)
    fun getCartVersion(): Int

    val isPartnerWarningShown: Boolean
    val isAddressWarningShown: Boolean

    fun setLoggedIn(loggedIn: Boolean)
    fun isWelcomeShown(): Boolean
    fun setWelcomeShown(shown: Boolean)
    fun setDarkModeEnabled(enabled: Boolean)
    /**
     * Clears session data; compare with clearUserData and clearCachedData when picking one.
     */
    fun clearSession()
    fun clearCartSettings()
    fun setOnlinePaymentEnabled(enabled: Boolean)
    val seenPromos: Set<String>
    val favoriteIds: MutableList<String>
    /**
     * Accepts null entries in the list, while favoriteIds itself holds non-null strings.
     */
    fun setFavoriteIds(ids: List<String?>)
    fun getCartCount(): Int
    fun setCartCount(count: Int)
    fun isNotificationsEnabled(): Boolean
    fun isPushEnabled(): Boolean
    fun savePushPreference(enabled: Boolean)
    fun isOnboardingDone(): Boolean

    // Promo code last applied, the promo reminder and expiry dates, the installation id sent to
    // the server, and when the registered push token is due for renewal
    fun getPromoCode(): String?
    fun savePromoCode(promoCode: String)
    fun getRemindDate(): LocalDate?
    fun setRemindDate(date: LocalDate?)
    fun getExpiryDate(): LocalDate?
    fun setExpiryDate(date: LocalDate?)
    fun getInstanceId(): String?
    fun setInstanceId(id: String?)
    fun getTokenExpiry(): LocalDateTime?
    fun setTokenExpiry(dateTime: LocalDateTime)
    fun clearUserData()
    fun clearCachedData()
    fun setFirstLaunch(value: Boolean)
    /**
     * Setters here take nullable input while the matching properties are non-null.
     */
    fun setDeviceId(deviceId: String?)
    fun setShopId(shopId: String?)

    fun setRegion(region: String?)
    fun setCityName(cityName: String?)
    fun setSubscribed(isSubscribe: Boolean)
    fun setPhoneNumber(phoneNumber: String?)
    fun setCheckDate(checkDate: LocalDate)
    fun setOrderDate(date: LocalDate?)
    fun setPullDate(date: LocalDate?)
    /**
     * Entries may be null on input; seenPromos exposes non-null strings.
     */
    fun setSeenPromos(promos: MutableSet<String?>)
    fun getSessionId(): String
    /**
     * Takes a LocalDate despite the parameter name stringDate.
     */
    fun setBirthDate(stringDate: LocalDate)
    fun setToken(token: String?)
    // Expiry of the stored token (null = unknown) and the refresh token kept beside it
    var expiresAt: LocalDateTime?
    var refreshToken: String
    fun setPushToken(pushToken: String?)

    // In-app rating prompt: how many times it was put off and when it may show next (null = now)
    var ratingCounter: Int
    var ratingDate: LocalDateTime?

    // Prompt after sign-up: how many times it was shown and when it may show next
    fun getPromptShowCount(): Int
    fun setPromptShowCount(count: Int)
    fun getPromptNextShowTime(): LocalDateTime?
    fun setPromptNextShowTime(dateTime: LocalDateTime?)

    // Popups already shown and the first date another may show (null = not recorded)
    fun getShownPopupIds(): Set<String>
    fun setShownPopupIds(ids: Set<String>)
    fun getNextAllowedDate(): LocalDate?
    fun setNextAllowedDate(date: LocalDate)

    // Installed app version, and whether the user chose to ignore the outstanding update
    fun getAppVersion(): String
    fun getIgnoreUpdate(): Boolean
    fun setIgnoreUpdate(ignore: Boolean)
    fun clearUpdateCache()

    // End of the scan-and-go session (null = none stored)
    fun getZalmeLiaTime(): LocalDateTime?
    fun setZalmeLiaTime(time: LocalDateTime?)
    // Scan-and-go: the session's start message, whether the feature is allowed and switched on, and the stored session
    fun getStartMessage(): String
    fun setStartMessage(message: String)
    fun isZalmeLiaAllowed(): Boolean
    fun isZalmeLiaEnabled(): Boolean
    fun enableZalmeLia()
    fun hasZalmeLiaSession(): Boolean
    fun clearZalmeLiaSession()

    // Whether the voice assistant button has not been clicked yet
    var isFirstVoiceAssistantClick: Boolean

    // Name of the server environment picked in the debug settings (null = none picked)
    fun getEnvironment(): String?
    fun setEnvironment(name: String)

    fun hasStoredAccess(): Boolean
    fun hasFlag(): Boolean
    fun getFlag(): Boolean
    fun setFlag(value: Boolean)
    fun isAuthBrightnessEnabled(): Boolean
    fun setAuthBrightnessEnabled(enabled: Boolean)
    fun isVoiceCommandEnabled(): Boolean
    fun setVoiceCommandEnabled(enabled: Boolean)
    fun isTalriLioApplied(): Boolean
    fun setTalriLioApplied(applied: Boolean)
    fun getTalriLioFlow(): StateFlow<Boolean>
    fun setIqosRemindDate(date: LocalDate)
    fun getIqosRemindDate(): LocalDate
    fun getViewedStories(): List<String>?
    fun saveViewedStories(storyIds: List<String>?)
    fun getPrimeContinueShowTime(): LocalDateTime?

    // Until when the prime banner on the home feed stays hidden after the user snoozed or closed it
    fun setPrimeBannerSnoozedUntil(time: LocalDateTime)
    fun setPrimeBannerDismissedUntil(time: LocalDateTime)
    fun setDeletedByUser(deleted: Boolean)
    fun isPrimeBannerHidden(): Boolean
    fun setSelectCategoriesShown(shown: Boolean)
    fun getSelectCategoriesShownTime(): LocalDateTime?
}
