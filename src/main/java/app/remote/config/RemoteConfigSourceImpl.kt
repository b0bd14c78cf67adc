/*
 * Supplies feature toggle and force-update settings, which are stored as JSON strings in a
 * KeyedValueReader. Each toggle getter maps a fixed key to one entry of the list parsed from the
 * single feature toggles value, while getOrderPickup parses its own force-update value. Both paths
 * run through fetchItem, which reads the raw string, decodes it with Moshi, converts it with
 * RemoteConfigMapper, and reports any failure to the AuthCallback before rethrowing. Nothing is
 * cached, so each getter call reads and decodes the whole toggles JSON again.
 */
package app.remote.config

import app.api2.ApiService
import app.config.ConfigModel
import app.config.FeatureToggleConfigModel
import app.config.FeatureTogglesConfigModel
import app.config.ForceUpdateConfigModel
import app.storage.api.KeyedValueReader
import app.sync.AuthCallback
import com.squareup.moshi.Moshi
import app.remote.mapper.RemoteConfigMapper
import ru.caldefen.data.remote.remoteconfig.model.FeatureTogglesRemoteConfig
import ru.caldefen.data.remote.remoteconfig.model.ForceUpdateRemoteConfig

class RemoteConfigSourceImpl(
    private val remoteConfig: KeyedValueReader,
    private val mapper: RemoteConfigMapper,
    private val logger: AuthCallback,
    private val moshi : Moshi
) : ApiService {

    // A key missing from the feature toggles list yields a default toggle with that name.
    private suspend fun getConfigByKey(key: String): FeatureToggleConfigModel {
        // The fallback is built up front but is returned only when no item matches, and its other
        // fields keep their constructor defaults.
        val flag = FeatureToggleConfigModel(name = key)
        // A read or parse failure here is not replaced by the fallback; it propagates out of every
        // toggle getter.
        val ft = getFeatureToggles()
        // find returns the first item whose name equals the key, so later duplicates are ignored.
        // For example, a list holding only "chat" gives getWarningInfo that entry, while
        // getCityInfo, which asks for "chat_order", gets the default.
        return ft.items.find { it.name == key } ?: flag
    }

    // Failures are logged and then rethrown to the caller.
    private suspend fun <T : ConfigModel> fetchItem(
        key: String,
        creator: (String) -> T
    ): T {
        // Exceptions from both the read and creator, including Moshi parse errors, reach
        // onFailure, and getOrThrow then rethrows that same exception, so callers see its original
        // type.
        return runCatching { creator(remoteConfig.readValue(key)) }
            .onFailure { logger.onFailure(it) }
            .getOrThrow()
    }


    /**
     * Resolves the "gift_cards" toggle, and each getter below follows the same pattern with the
     * key constant it names.
     */
    override suspend fun getNotificationSettings(): FeatureToggleConfigModel =
        getConfigByKey(KEY_GIFT_CARDS)

    override suspend fun getPromoCodes(): FeatureToggleConfigModel =
        getConfigByKey(KEY_ORDER_STATUS_BANNERS)

    override suspend fun getFavoriteStores(): FeatureToggleConfigModel =
        getConfigByKey(KEY_TRACK_ORDER)

    override suspend fun getLoyaltyCards(): FeatureToggleConfigModel =
        getConfigByKey(KEY_SCAN_GO)

    override suspend fun getFavoriteProducts(): FeatureToggleConfigModel =
        getConfigByKey(KEY_SAVED_CARDS)

    override suspend fun getUserInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_DYNAMIC_QR)

    override suspend fun getEmailInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_MY_TRACKER_ANALYTICS)

    override suspend fun getPaymentHistory(): FeatureToggleConfigModel =
        getConfigByKey(KEY_SBP_ONLINE_PAY)

    override suspend fun getInstallationInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_PRIME)

    override suspend fun getSessionInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_COMBO_SET)

    /**
     * Public and not part of ApiService, and every getConfigByKey call goes through here. Moshi's
     * fromJson returns null when the stored JSON is the literal null, and that nullable result is
     * handed to the mapper as is.
     */
    suspend fun getFeatureToggles(): FeatureTogglesConfigModel = fetchItem(
        key = KEY_FEATURE_TOGGLES
    ) { jsonString ->
        val featureTogglesRemoteConfig =
            moshi.adapter(FeatureTogglesRemoteConfig::class.java).fromJson(jsonString)
        mapper.toFeatureTogglesConfigModel(featureTogglesRemoteConfig)
    }

    override suspend fun getAppConfig(): FeatureToggleConfigModel =
        getConfigByKey(KEY_APP_METRICA_ANALYTICS)

    override suspend fun getCityInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_CHAT_ORDER)

    override suspend fun getPromotions(): FeatureToggleConfigModel =
        getConfigByKey(KEY_VOICE_ASSISTANT_TRIGGER)

    override suspend fun getOrderPayment(): FeatureToggleConfigModel =
        getConfigByKey(KEY_STORIES)

    /**
     * Reads the force-update key rather than the toggles list, so it does not depend on
     * getFeatureToggles succeeding.
     */
    override suspend fun getOrderPickup(): ForceUpdateConfigModel = fetchItem(
        key = KEY_FORCE_UPDATE
    ) { jsonString ->
        val forceUpdateRemoteConfig =
            moshi.adapter(ForceUpdateRemoteConfig::class.java).fromJson(jsonString)

        // A null decode result, such as stored JSON null, yields a default
        // ForceUpdateConfigModel() instead of reaching the mapper, but malformed JSON still throws
        // through fetchItem.
        forceUpdateRemoteConfig?.let { mapper.toForceUpdateConfigModel(it) }
            ?: ForceUpdateConfigModel()
    }

    override suspend fun getAddressInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_WALLET_PAY)

    override suspend fun getRateInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_PURCHASES_LIST_SHARE_BUTTON)

    override suspend fun getCardInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_DARK_MODE)

    override suspend fun getCartInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_RESTAURANTS)

    override suspend fun getRegistrationInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_REGISTRATION_FORM)

    override suspend fun getFeedbackInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_VERIFY_WALLET_PAY)

    override suspend fun getWarningInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_CHAT)

    override suspend fun getProfileInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_PICKUP_STATUS_BUTTON)

    override suspend fun getDeleteAccountInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_MY_DISCOUNTS)

    override suspend fun getDeviceIdInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_SBERPAY)

    override suspend fun getGiftCardInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_FAST_DELIVERY)

    override suspend fun getAuthInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_SUBSCRIPTION_SBP_ONLINE_PAY)

    override suspend fun getListDetailsInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_VOICE_ASSISTANT)

    override suspend fun getDeliveryInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_COMBINED_CHAT)

    override suspend fun getCityDetailsInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_FRANCHISE)

    override suspend fun getRatingInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_CATALOG_RATING)

    /**
     * Resolves "purchases_list", and because names must match exactly, it is not satisfied by the
     * "purchases_list_share_button" entry that getRateInfo reads.
     */
    override suspend fun getReplaceInfo(): FeatureToggleConfigModel =
        getConfigByKey(KEY_PURCHASES_LIST)

    /**
     * Keys are looked up as exact strings, both in the KeyedValueReader and against toggle names,
     * so changing a value here changes which stored entry or toggle a getter sees.
     */
    companion object {
        // Only this key and the force-update key are read directly from the store, and the rest
        // are item names inside the feature toggles JSON.
        private const val KEY_FEATURE_TOGGLES = "feature_toggles_android_app"
        private const val KEY_FORCE_UPDATE = "force_update_android_app"
        private const val KEY_GIFT_CARDS = "gift_cards"
        private const val KEY_ORDER_STATUS_BANNERS = "orderstatus_banners"
        private const val KEY_TRACK_ORDER = "track_order"
        private const val KEY_SCAN_GO = "zalmelia"
        private const val KEY_SAVED_CARDS = "saved_cards"
        private const val KEY_DYNAMIC_QR = "dynamic_qr"
        private const val KEY_MY_TRACKER_ANALYTICS = "my_tracker_analytics"
        private const val KEY_SBP_ONLINE_PAY = "sbp_online_pay"
        private const val KEY_PRIME = "spar_prime"
        private const val KEY_COMBO_SET = "combo_set"
        private const val KEY_APP_METRICA_ANALYTICS = "app_metrica_analytics"
        private const val KEY_CHAT_ORDER = "chat_order"
        private const val KEY_VOICE_ASSISTANT_TRIGGER = "voice_assistant_trigger"
        private const val KEY_STORIES = "stories"
        private const val KEY_WALLET_PAY = "wallet_pay"
        private const val KEY_PURCHASES_LIST_SHARE_BUTTON = "purchases_list_share_button"
        private const val KEY_DARK_MODE = "dark_mode"
        private const val KEY_RESTAURANTS = "restaurants"
        private const val KEY_REGISTRATION_FORM = "registration_form"
        private const val KEY_VERIFY_WALLET_PAY = "verify_wallet_pay"
        private const val KEY_CHAT = "chat"
        private const val KEY_PICKUP_STATUS_BUTTON = "pickup_status_button"
        private const val KEY_MY_DISCOUNTS = "my_discounts"
        private const val KEY_SBERPAY = "sberpay"
        private const val KEY_FAST_DELIVERY = "fast_delivery"
        private const val KEY_SUBSCRIPTION_SBP_ONLINE_PAY = "subscription_sbp_online_pay"
        private const val KEY_VOICE_ASSISTANT = "voice_assistant"
        private const val KEY_COMBINED_CHAT = "combined_chat"
        private const val KEY_FRANCHISE = "franchise"
        private const val KEY_CATALOG_RATING = "catalog_rating"
        private const val KEY_PURCHASES_LIST = "purchases_list"
    }

}
