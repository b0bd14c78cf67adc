/*
 * Declares suspending getters that take no arguments and each return a configuration model, so
 * callers pick which setting to load only by the method they call. All of them return
 * FeatureToggleConfigModel except getOrderPickup, which returns ForceUpdateConfigModel.
 */
package app.api2

import app.config.FeatureToggleConfigModel
import app.config.ForceUpdateConfigModel

/**
 * Every member is a suspend function, so each must be called from a coroutine or from another
 * suspend function.
 */
interface ApiService {

    suspend fun getNotificationSettings(): FeatureToggleConfigModel

    suspend fun getPromoCodes(): FeatureToggleConfigModel


    suspend fun getFavoriteStores(): FeatureToggleConfigModel


    suspend fun getLoyaltyCards(): FeatureToggleConfigModel


    suspend fun getFavoriteProducts(): FeatureToggleConfigModel


    suspend fun getUserInfo(): FeatureToggleConfigModel


    suspend fun getEmailInfo(): FeatureToggleConfigModel


    suspend fun getPaymentHistory(): FeatureToggleConfigModel


    suspend fun getInstallationInfo(): FeatureToggleConfigModel


    suspend fun getSessionInfo(): FeatureToggleConfigModel


    suspend fun getAppConfig(): FeatureToggleConfigModel


    suspend fun getCityInfo(): FeatureToggleConfigModel


    suspend fun getPromotions(): FeatureToggleConfigModel


    suspend fun getOrderPayment(): FeatureToggleConfigModel


    /**
     * This is the only getter here whose result is a ForceUpdateConfigModel, so code that handles
     * it cannot reuse the FeatureToggleConfigModel handling used for the other getters.
     */
    suspend fun getOrderPickup(): ForceUpdateConfigModel


    suspend fun getAddressInfo(): FeatureToggleConfigModel

    suspend fun getRateInfo(): FeatureToggleConfigModel

    suspend fun getCardInfo(): FeatureToggleConfigModel

    suspend fun getCartInfo(): FeatureToggleConfigModel

    suspend fun getFeedbackInfo(): FeatureToggleConfigModel

    suspend fun getWarningInfo(): FeatureToggleConfigModel

    suspend fun getRatingInfo(): FeatureToggleConfigModel

    suspend fun getProfileInfo(): FeatureToggleConfigModel

    suspend fun getDeleteAccountInfo(): FeatureToggleConfigModel

    suspend fun getDeviceIdInfo(): FeatureToggleConfigModel

    suspend fun getGiftCardInfo(): FeatureToggleConfigModel

    suspend fun getAuthInfo(): FeatureToggleConfigModel

    suspend fun getListDetailsInfo(): FeatureToggleConfigModel

    suspend fun getDeliveryInfo(): FeatureToggleConfigModel

    suspend fun getCityDetailsInfo(): FeatureToggleConfigModel

    suspend fun getRegistrationInfo(): FeatureToggleConfigModel

    suspend fun getReplaceInfo(): FeatureToggleConfigModel
}
