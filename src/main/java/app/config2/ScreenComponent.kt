/*
 * Holds configuration values as mutable properties of one singleton object, with no logic of its
 * own. Every String property is lateinit, so it must be assigned before its first read, and a read
 * before that throws UninitializedPropertyAccessException. The Boolean and Int properties start at
 * false and 0 instead, so they can be read at any time. Because all of them are plain vars on an
 * object, any caller can reassign them, and every reader sees that one shared value with no
 * synchronization.
 */
package app.config2

/**
 * Build info container. String values are set at runtime and must be set before they are read.
 */
@Suppress("ObjectPropertyName", "PropertyName")
object ScreenComponent {
    /**
     * Being lateinit, this and the other String properties have no default value; reading
     * BUILD_TYPE before something assigns it throws instead of returning an empty string.
     */
    lateinit var BUILD_TYPE: String

    /**
     * The base URL, endpoint, host and chat link properties come in sets split by suffixes such as
     * _DEV, _TEST, _STAGE, _PREPROD and _PROD, and nothing in this object chooses among them.
     */
    lateinit var API_BASE_URL_PREPROD: String

    lateinit var API_ENDPOINT_TEST: String

    /**
     * The spare strings are lateinit like the rest, so they also throw when read before they are
     * assigned.
     */
    lateinit var spareStringOne: String

    lateinit var CHAT_ORDER_LINK_TEST: String

    lateinit var API_ENDPOINT_DEV1: String

    lateinit var API_ENDPOINT_DEV: String

    lateinit var CHAT_ORDER_LINK_PREPROD: String

    lateinit var CITY_GEOCODE_URL_FORMAT: String

    lateinit var PAGE_STORE: String

    lateinit var API_ENDPOINT_DEV2: String

    lateinit var CHAT_ORDER_LINK_DEV: String

    lateinit var APP_METRICA_SDK_KEY: String

    lateinit var API_BASE_URL_DEV: String

    lateinit var ORDER_URL_FORMAT: String

    lateinit var PACKAGE_NAME_STORE: String

    lateinit var CHAT_ORDER_LINK_DEV2: String

    lateinit var API_VERSION: String

    lateinit var API_HOST_TEST: String

    lateinit var API_ENDPOINT_PROD: String

    lateinit var YANDEX_NAVIGATOR_URL_STORE: String

    lateinit var API_BASE_URL_TEST: String

    lateinit var API_ENDPOINT_STAGE: String

    lateinit var POINTS_GEOCODE_URL_FORMAT: String

    lateinit var API_HOST_DEV2: String

    lateinit var API_BASE_URL_STAGE: String

    lateinit var APPLICATION_ID: String

    lateinit var CHAT_ORDER_LINK_STAGE: String

    lateinit var CHAT_ORDER_LINK_PROD: String

    lateinit var spareStringTwo: String

    lateinit var API_BASE_URL_PROD: String

    lateinit var VERSION_NAME: String

    lateinit var URL_STORE: String

    lateinit var spareStringThree: String

    lateinit var API_HOST_PREPROD_TEMP: String

    lateinit var YANDEX_GEOCODE_KEY: String

    lateinit var API_BASE_URL_DEV2: String

    lateinit var API_HOST_STAGE: String

    lateinit var PLATFORM: String

    lateinit var API_CURRENT_HOST: String

    lateinit var PLATFORM_HEADER_VALUE: String

    lateinit var CHAT_ORDER_LINK_PREPROD_TEMP: String

    lateinit var CHAT_ORDER_LINK_DEV1: String

    lateinit var API_HOST_PROD: String

    lateinit var VA_API_KEY: String

    lateinit var API_HOST_PREPROD: String

    lateinit var API_ENDPOINT_PREPROD_TEMP: String

    lateinit var FILE_PROVIDER_AUTHORITIES: String

    lateinit var VA_API_ENDPOINT_DEV: String

    lateinit var YANDEX_DZEN_LINK: String

    lateinit var MY_TRACKER_SDK_KEY: String

    lateinit var YANDEX_SPECH_KIT_TOKEN: String

    lateinit var YANDEX_SPECH_KIT_FOLDER_ID: String

    lateinit var VA_API_ENDPOINT_KEY_PROD: String

    lateinit var PAYMENT_GATEWAY_MERCHANT_ID: String

    lateinit var API_BASE_URL_DEV1: String

    lateinit var VA_API_ENDPOINT_KEY_DEV: String

    lateinit var API_ENDPOINT_PREPROD: String

    lateinit var VA_API_ENDPOINT_PROD: String

    lateinit var MELLELOR_CHAT_PRIVATE_KEY: String

    lateinit var POINT_GEOCODE_URL_FORMAT: String

    lateinit var TELEGRAM_LINK: String

    lateinit var MELLELOR_CHAT_ACCOUNT_NAME: String

    lateinit var YANDEX_MAPKIT_KEY: String

    lateinit var MELLELOR_CHAT_LOCATION_NAME: String

    lateinit var TRACKING_URL: String

    lateinit var VK_LINK: String

    lateinit var YOUTUBE_LINK: String

    lateinit var PAYMENT_GATEWAY_TOKENIZATION_NAME: String

    lateinit var PAYMENT_MERCHANT_INFO: String

    lateinit var ADDRESS_GEOCODE_URL_FORMAT: String

    lateinit var API_HOST_DEV: String

    lateinit var API_HOST_DEV1: String

    lateinit var API_BASE_URL_PREPROD_TEMP: String

    /**
     * The spare flags default to false, so a read before any assignment gives false and does not
     * throw.
     */
    var spareFlagOne: Boolean = false

    var spareFlagTwo: Boolean = false

    var spareFlagThree: Boolean = false

    var spareFlagFour: Boolean = false

    var spareFlagFive: Boolean = false

    var spareFlagSix: Boolean = false

    var spareFlagSeven: Boolean = false

    var spareFlagEight: Boolean = false

    /**
     * The spare numbers start at 0 and, as plain Int vars, accept any Int value with no range
     * check.
     */
    var spareNumberOne: Int = 0

    var spareNumberTwo: Int = 0

}
