package app.config2

/**
 * Build settings of the app: endpoints, keys and feature flags.
 *
 * Every server endpoint is derived from one setting, the backend address: the system property
 * `backend.url` (default http://localhost:8080). The
 * environments that [app.environment.ServerEnvironmentSelector] picks between all point there.
 */
object AppConfig {

    val instance: AppConfig get() = this

    private val backendUrl: String
        get() = (System.getProperty("backend.url") ?: "http://localhost:8080").trimEnd('/')

    // Build
    const val applicationId = "ru.caldefen"
    const val buildType = "debug"
    const val versionName = "1.0"
    const val counterTwo = 1
    const val isDebug = true
    const val platform = "google"
    const val apiVersion = "1"
    const val platformHeaderValue = "android"
    val fileProviderAuthorities = "$applicationId.fileprovider"

    // Feature flags
    const val featureFlagOne = true
    const val featureFlagThree = true
    val isFeatureFlagThreeEnabled get() = featureFlagThree
    const val featureFlagFour = true
    const val featureFlagFive = true
    const val isAcceptedLabelEnabled = true
    fun isTutorialEnabled() = true

    // Servers: REST base, auth endpoint, host, order chat socket and voice assistant webhook
    val apiBaseUrlDev get() = "$backendUrl/api/"
    val apiBaseUrlDev1 get() = apiBaseUrlDev
    val apiBaseUrlDev2 get() = apiBaseUrlDev
    val apiBaseUrlTest get() = apiBaseUrlDev
    val apiBaseUrlStage get() = apiBaseUrlDev
    val apiBaseUrlPreprod get() = apiBaseUrlDev
    val apiBaseUrlPreprodTemp get() = apiBaseUrlDev
    val apiBaseUrlProd get() = apiBaseUrlDev
    val apiEndpointDev get() = "$backendUrl/auth/"
    val apiEndpointDev1 get() = apiEndpointDev
    val apiEndpointDev2 get() = apiEndpointDev
    val apiEndpointTest get() = apiEndpointDev
    val apiEndpointStage get() = apiEndpointDev
    val apiEndpointPreprod get() = apiEndpointDev
    val apiEndpointPreprodTemp get() = apiEndpointDev
    val apiEndpointProd get() = apiEndpointDev
    val apiHostDev: String get() = java.net.URI(backendUrl).host
    val apiHostDev1 get() = apiHostDev
    val apiHostDev2 get() = apiHostDev
    val apiHostTest get() = apiHostDev
    val apiHostStage get() = apiHostDev
    val apiHostPreprod get() = apiHostDev
    val apiHostPreprodTemp get() = apiHostDev
    val apiHostProd get() = apiHostDev
    val chatOrderLinkDev get() = "$backendUrl/chat-order/"
    val chatOrderLinkDev1 get() = chatOrderLinkDev
    val chatOrderLinkDev2 get() = chatOrderLinkDev
    val chatOrderLinkTest get() = chatOrderLinkDev
    val chatOrderLinkStage get() = chatOrderLinkDev
    val chatOrderLinkPreprod get() = chatOrderLinkDev
    val chatOrderLinkPreprodTemp get() = chatOrderLinkDev
    val chatOrderLinkProd get() = chatOrderLinkDev
    val vaApiEndpointDev get() = "$backendUrl/assistant/"
    val vaApiEndpointProd get() = vaApiEndpointDev
    const val vaApiEndpointKeyDev = ""
    const val vaApiEndpointKeyProd = ""
    val trackingUrl get() = "$backendUrl/tracking/"
    const val orderUrlFormat = "%sorders/%s"

    // Third-party services: keys and their geocoder addresses
    const val vaApiKey = ""
    const val yandexMapkitKey = ""
    const val yandexGeocodeKey = ""
    const val yandexSpechKitToken = ""
    const val yandexSpechKitFolderId = ""
    const val appMetricaSdkKey = ""
    const val myTrackerSdkKey = ""
    val cityGeocodeUrlFormat get() = "$backendUrl/geocode?apikey=%s&kind=locality&geocode=%s,%s"
    val addressGeocodeUrlFormat get() = "$backendUrl/geocode?apikey=%s&kind=house&geocode=%s,%s"
    val pointGeocodeUrlFormat get() = "$backendUrl/geocode?apikey=%s&geocode=%s"
    val pointsGeocodeUrlFormat get() = "$backendUrl/geocode?apikey=%s&results=10&geocode=%s"
    const val isTestPaymentEnvironment = true
    const val paymentGatewayTokenizationName = "gateway"
    const val paymentGatewayMerchantId = ""
    const val paymentMerchantInfo = "Caldefen"
    // The app store's page of this app, which the update prompts, the order's rating and the payment's success open
    fun mapAppPackageName() = applicationId
    fun mapAppDeepLink() = "market://details?id=$applicationId"
    fun mapAppStoreUrl() = "https://play.google.com/store/apps/details?id=$applicationId"
    fun yandexNavigatorStoreUrl() = "market://details?id=ru.yandex.yandexnavi"

    // Support chat: the account's key signs the visitor's fields (HMAC-SHA256 takes no empty key)
    const val mellelorChatAccountName = "caldefen"
    const val mellelorChatLocationName = "support"
    const val mellelorChatPrivateKey = "caldefen-support"

    // Links in the menu
    const val vkLink = "https://vk.com/"
    const val youtubeLink = "https://www.youtube.com/"
    const val telegramLink = "https://t.me/"
    const val yandexDzenLink = "https://dzen.ru/"
}
