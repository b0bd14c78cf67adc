/*
 * Copies configuration values from AppConfig into the mutable build settings held by
 * ScreenComponent in one pass. The single fill call gives each setting the matching AppConfig
 * property or function result, grouped by purpose: app identity, per-environment server addresses,
 * service keys, payment, chat, store links and social links. Values are copied at call time, so a
 * later change in AppConfig reaches ScreenComponent only if fill runs again.
 */
package app.startup

import app.config2.AppConfig
import app.config2.ScreenComponent

/**
 * Fills the build settings that screens and clients read from [ScreenComponent] with the values of
 * [AppConfig]; the application does it before anything else starts.
 */
object BuildSettings {

    /**
     * with makes ScreenComponent the receiver, so every bare name below is a property of that
     * object; the block ends in an assignment, so fill returns Unit. Calling fill twice just
     * assigns the same values again.
     */
    fun fill() = with(ScreenComponent) {
        BUILD_TYPE = AppConfig.buildType
        APPLICATION_ID = AppConfig.applicationId
        VERSION_NAME = AppConfig.versionName
        API_VERSION = AppConfig.apiVersion
        PLATFORM = AppConfig.platform
        PLATFORM_HEADER_VALUE = AppConfig.platformHeaderValue
        FILE_PROVIDER_AUTHORITIES = AppConfig.fileProviderAuthorities

        // Each environment suffix (DEV, DEV1, DEV2, TEST, STAGE, PREPROD, PREPROD_TEMP, PROD) gets
        // its own base URL, endpoint, host and chat order link, and the four groups list the
        // suffixes in the same order.
        API_BASE_URL_DEV = AppConfig.apiBaseUrlDev
        API_BASE_URL_DEV1 = AppConfig.apiBaseUrlDev1
        API_BASE_URL_DEV2 = AppConfig.apiBaseUrlDev2
        API_BASE_URL_TEST = AppConfig.apiBaseUrlTest
        API_BASE_URL_STAGE = AppConfig.apiBaseUrlStage
        API_BASE_URL_PREPROD = AppConfig.apiBaseUrlPreprod
        API_BASE_URL_PREPROD_TEMP = AppConfig.apiBaseUrlPreprodTemp
        API_BASE_URL_PROD = AppConfig.apiBaseUrlProd
        API_ENDPOINT_DEV = AppConfig.apiEndpointDev
        API_ENDPOINT_DEV1 = AppConfig.apiEndpointDev1
        API_ENDPOINT_DEV2 = AppConfig.apiEndpointDev2
        API_ENDPOINT_TEST = AppConfig.apiEndpointTest
        API_ENDPOINT_STAGE = AppConfig.apiEndpointStage
        API_ENDPOINT_PREPROD = AppConfig.apiEndpointPreprod
        API_ENDPOINT_PREPROD_TEMP = AppConfig.apiEndpointPreprodTemp
        API_ENDPOINT_PROD = AppConfig.apiEndpointProd
        API_HOST_DEV = AppConfig.apiHostDev
        API_HOST_DEV1 = AppConfig.apiHostDev1
        API_HOST_DEV2 = AppConfig.apiHostDev2
        API_HOST_TEST = AppConfig.apiHostTest
        API_HOST_STAGE = AppConfig.apiHostStage
        API_HOST_PREPROD = AppConfig.apiHostPreprod
        API_HOST_PREPROD_TEMP = AppConfig.apiHostPreprodTemp
        API_HOST_PROD = AppConfig.apiHostProd
        // The current host is assigned the production host value here rather than being chosen by
        // BUILD_TYPE.
        API_CURRENT_HOST = AppConfig.apiHostProd
        CHAT_ORDER_LINK_DEV = AppConfig.chatOrderLinkDev
        CHAT_ORDER_LINK_DEV1 = AppConfig.chatOrderLinkDev1
        CHAT_ORDER_LINK_DEV2 = AppConfig.chatOrderLinkDev2
        CHAT_ORDER_LINK_TEST = AppConfig.chatOrderLinkTest
        CHAT_ORDER_LINK_STAGE = AppConfig.chatOrderLinkStage
        CHAT_ORDER_LINK_PREPROD = AppConfig.chatOrderLinkPreprod
        CHAT_ORDER_LINK_PREPROD_TEMP = AppConfig.chatOrderLinkPreprodTemp
        CHAT_ORDER_LINK_PROD = AppConfig.chatOrderLinkProd
        ORDER_URL_FORMAT = AppConfig.orderUrlFormat
        TRACKING_URL = AppConfig.trackingUrl

        // The VA group has one shared key, with a separate endpoint and endpoint key for each of
        // dev and prod.
        VA_API_KEY = AppConfig.vaApiKey
        VA_API_ENDPOINT_DEV = AppConfig.vaApiEndpointDev
        VA_API_ENDPOINT_PROD = AppConfig.vaApiEndpointProd
        VA_API_ENDPOINT_KEY_DEV = AppConfig.vaApiEndpointKeyDev
        VA_API_ENDPOINT_KEY_PROD = AppConfig.vaApiEndpointKeyProd

        // Map, geocoding and speech credentials sit next to the geocode URL format strings that
        // the geocoding requests use.
        YANDEX_MAPKIT_KEY = AppConfig.yandexMapkitKey
        YANDEX_GEOCODE_KEY = AppConfig.yandexGeocodeKey
        YANDEX_SPECH_KIT_TOKEN = AppConfig.yandexSpechKitToken
        YANDEX_SPECH_KIT_FOLDER_ID = AppConfig.yandexSpechKitFolderId
        CITY_GEOCODE_URL_FORMAT = AppConfig.cityGeocodeUrlFormat
        ADDRESS_GEOCODE_URL_FORMAT = AppConfig.addressGeocodeUrlFormat
        POINT_GEOCODE_URL_FORMAT = AppConfig.pointGeocodeUrlFormat
        POINTS_GEOCODE_URL_FORMAT = AppConfig.pointsGeocodeUrlFormat
        APP_METRICA_SDK_KEY = AppConfig.appMetricaSdkKey
        MY_TRACKER_SDK_KEY = AppConfig.myTrackerSdkKey

        PAYMENT_GATEWAY_TOKENIZATION_NAME = AppConfig.paymentGatewayTokenizationName
        PAYMENT_GATEWAY_MERCHANT_ID = AppConfig.paymentGatewayMerchantId
        PAYMENT_MERCHANT_INFO = AppConfig.paymentMerchantInfo

        MELLELOR_CHAT_ACCOUNT_NAME = AppConfig.mellelorChatAccountName
        MELLELOR_CHAT_LOCATION_NAME = AppConfig.mellelorChatLocationName
        MELLELOR_CHAT_PRIVATE_KEY = AppConfig.mellelorChatPrivateKey

        // These four values come from AppConfig function calls, not properties, so each fill gets
        // whatever those functions return at that moment.
        PACKAGE_NAME_STORE = AppConfig.mapAppPackageName()
        PAGE_STORE = AppConfig.mapAppDeepLink()
        URL_STORE = AppConfig.mapAppStoreUrl()
        YANDEX_NAVIGATOR_URL_STORE = AppConfig.yandexNavigatorStoreUrl()

        VK_LINK = AppConfig.vkLink
        YOUTUBE_LINK = AppConfig.youtubeLink
        TELEGRAM_LINK = AppConfig.telegramLink
        YANDEX_DZEN_LINK = AppConfig.yandexDzenLink

        // The spare strings are cleared to empty on every fill, overwriting anything stored in
        // them earlier.
        spareStringOne = ""
        spareStringTwo = ""
        spareStringThree = ""
    }
}
