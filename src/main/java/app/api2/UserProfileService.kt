/*
 * Declares suspending account calls: notification, marketing and auto-renew switches, profile and
 * email edits, promo codes, favourite stores, push-token registration, feedback, logout, and reads
 * of the profile and related data.
 */
package app.api2

import feedback.Feedback
import ru.caldefen.domain.model.dravito.DraviToModel
import ru.caldefen.domain.model.taldadex.TaldaDex
import ru.caldefen.domain.model.user.User

/**
 * User profile service
 */
interface UserProfileService {
    suspend fun updateNotificationPreferences(email: Boolean, sms: Boolean, push: Boolean)
    suspend fun activatePromoCode(promo: String)
    /**
     * The id may be null, and isFavorite selects whether the store is set or cleared as a
     * favourite.
     */
    suspend fun setFavoriteStore(id: String?, isFavorite: Boolean)
    suspend fun updateProfile(email: String, name: String, lastName: String, gender: String)
    suspend fun updateEmail(email: String)
    suspend fun unregisterInstallation(installationId: String?)
    suspend fun logout()
    suspend fun getUserProfile(): User
    /**
     * Both the push token and the device id may be null.
     */
    suspend fun registerPushToken(pushToken: String?, deviceId: String?)
    suspend fun setReceiveMarketing(receive: Boolean)
    /**
     * sendFeedback and sendFeedbackReport take the same Feedback type, so callers choose between
     * them only by which call they make.
     */
    suspend fun sendFeedback(feedback: Feedback)
    suspend fun getTaldaDex(): TaldaDex
    suspend fun sendFeedbackReport(feedback: Feedback)
    suspend fun setSubscriptionAutoRenew(subscriptionId: String?, isChecked: Boolean)
    suspend fun getDraviTo(): DraviToModel

    /**
     * Tells the server the user has applied the agreements.
     */
    suspend fun applyTalriLio()
}
