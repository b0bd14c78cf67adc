package app.cart.interactor

import app.api2.UserService as UserLocalSource
import app.api2.UserProfileService
import kotlinx.coroutines.CoroutineDispatcher as InteractorDispatcher
import app.storage.api.UserPreferences
import app.sync.SessionManager
import app.sync.TokenProvider
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Manages user profile options, promotions, notification preferences, and expiries.
 */

class OptionsInteractor(
    private val sharedPreferencesRepository: UserPreferences,
    private val userRemoteSource: UserProfileService,
    private val userLocalSource: UserLocalSource,
    private val deviceUtils: TokenProvider,
    private val installationIdUtils: SessionManager,
    dispatcher: InteractorDispatcher
) : BaseInteractor(dispatcher) {

    // --- In-memory flags (not persisted) ---

    var sessionFlag: Boolean = false

    var sessionMark: Boolean = false

    var sessionEnabled: Boolean = true

    // --- Stored dates ---

    /**
     * Reminder date stored in preferences.
     */
    var remindDate: LocalDate?
        get() = sharedPreferencesRepository.getRemindDate()
        set(value) {
            sharedPreferencesRepository.setRemindDate(value)
        }

    /**
     * Expiry date stored in preferences.
     */
    var expiryDate: LocalDate?
        get() = sharedPreferencesRepository.getExpiryDate()
        set(value) {
            sharedPreferencesRepository.setExpiryDate(value)
        }

    /**
     * Retrieve currently stored push notification token.
     */
    fun getPushToken(): String? = sharedPreferencesRepository.pushToken

    /**
     * Checks whether the stored instance ID is missing or differs from the current one.
     */
    private suspend fun isNeedToUpdateInstanceId(): Boolean {
        val savedId = sharedPreferencesRepository.getInstanceId()
        return if (savedId.isNullOrEmpty()) {
            true
        } else {
            // This reads the same preference as savedId, so the comparison is between the stored
            // ID and the freshly refreshed one.
            val localId = sharedPreferencesRepository.getInstanceId()
            val freshId = installationIdUtils.refreshToken()
            // If the local id holder and fresh ID differs, we trigger an update
            localId != freshId
        }
    }

    /**
     * Synchronize user details from the remote server profile into local persistent storage.
     */
    private suspend fun fetchUser() {
        val user = userRemoteSource.getUserProfile()
        userLocalSource.saveUser(user)
    }

    /**
     * Indicates whether the stored token expiry is missing or at most five days away.
     */
    fun isTokenExpiringSoon(): Boolean {
        val expiryDate = sharedPreferencesRepository.getTokenExpiry() ?: return true
        // Duration.toDays truncates toward zero, so 5 days 23 hours left counts as 5 and returns
        // true; a past expiry gives zero or a negative count and also returns true.
        val daysRemaining = Duration.between(LocalDateTime.now(), expiryDate).toDays()
        return daysRemaining <= 5
    }

    /**
     * Moves the reminder date one week ahead.
     */
    fun remindInOneWeek() {
        // This overwrites any existing reminder date rather than extending it.
        remindDate = LocalDate.now().plusWeeks(1)
    }

    /**
     * Persist user preference on push notifications opt-in.
     */
    fun setPushPreference(enabled: Boolean) {
        sharedPreferencesRepository.savePushPreference(enabled)
    }

    /**
     * Sets the expiry date one month ahead.
     */
    fun remindInOneMonth() {
        // This sets expiryDate, which is what isPromoExpired reads, not the reminder date.
        expiryDate = LocalDate.now().plusMonths(1)
    }

    /**
     * Stores the promo ID if it is non-empty and differs from the saved one; returns whether it was stored.
     */
    fun applyPromoCode(promoId: String): Boolean {
        // An empty ID or a repeat of the saved one returns false and leaves preferences untouched.
        if (promoId.isNotEmpty() && sharedPreferencesRepository.getPromoCode() != promoId) {
            sharedPreferencesRepository.savePromoCode(promoId)
            return true
        }
        return false
    }

    /**
     * Checks whether the reminder date has been reached.
     */
    fun isRemindDue(): Boolean = LocalDate.now() >= (remindDate ?: LocalDate.now())

    /**
     * Checks whether the expiry date has been reached.
     */
    fun isPromoExpired(): Boolean = LocalDate.now() >= (expiryDate ?: LocalDate.now())

    /**
     * Returns the stored onboarding flag.
     */
    fun isOnboardingDone(): Boolean = sharedPreferencesRepository.isOnboardingDone()

    /**
     * Updates backend notification options, then refreshes the locally stored user.
     */
    suspend fun updateNotificationParams(sms: Boolean, email: Boolean, push: Boolean) {
        execute {
            userRemoteSource.updateNotificationPreferences(email, sms, push)
            // The refetch runs after the remote update so the local user reflects the options the
            // server accepted.
            fetchUser()
        }
    }

    /**
     * Sends the device token with the stored push token to the backend and sets the token expiry ten days ahead.
     */
    suspend fun updatePushToken() {
        execute {
            val token = deviceUtils.fetchToken()
            val current = sharedPreferencesRepository.pushToken
            userRemoteSource.registerPushToken(current, token)
            // The expiry is written only after registration returns, so if the remote call throws,
            // the old expiry stays and isTokenExpiringSoon keeps reporting true.
            sharedPreferencesRepository.setTokenExpiry(LocalDateTime.now().plusDays(10))
        }
    }

    /**
     * Sends the current instance ID to the backend and stores it when an update is needed.
     */
    suspend fun updateInstanceIdIfNeeded() {
        execute {
            // The check calls refreshToken once and the body calls it again, so the ID that gets
            // stored is the second result, not the one that was compared.
            if (isNeedToUpdateInstanceId() && installationIdUtils.isValid()) {
                val id = installationIdUtils.refreshToken()
                // A null refreshed ID is sent to the backend as an empty string, while null itself
                // is what gets stored locally.
                userRemoteSource.unregisterInstallation(id ?: "")
                sharedPreferencesRepository.setInstanceId(id)
            }
        }
    }

    companion object {
    }
}
