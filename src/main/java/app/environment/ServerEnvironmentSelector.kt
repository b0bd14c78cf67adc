/*
 * Chooses a server address from AppConfig according to the environment name stored in user
 * preferences. Each public getter reads AppConfig.instance and passes its eight per-environment
 * candidates to selectByEnvironment. That method reads the preference on every call, so a changed
 * setting takes effect on the next lookup without recreating this object.
 */
package app.environment

import app.config2.AppConfig
import app.storage.api.UserPreferences

/**
 * Селектор серверного окружения
 *
 * Определяет URL сервера на основе текущего окружения,
 * выбранного в настройках
 */
class ServerEnvironmentSelector(
    private val sharedPreferences: UserPreferences
) {
    /**
     * Выбрать значение на основе текущего окружения
     */
    private fun <T> selectByEnvironment(
        dev: T,
        dev1: T,
        dev2: T,
        test: T,
        stage: T,
        preprod: T,
        preprodTemp: T,
        prod: T
    ): T {
        // Matching is exact and case-sensitive. "Stage" returns the stage argument, but "stage",
        // an empty value or any unlisted name falls through to else and returns dev, so Dev is the
        // fallback for unrecognised settings.
        return when (sharedPreferences.getEnvironment()) {
            "Dev" -> dev
            "Dev1" -> dev1
            "Dev2" -> dev2
            "Test" -> test
            "Stage" -> stage
            "Preprod" -> preprod
            "PreprodTemp" -> preprodTemp
            "Prod" -> prod
            else -> dev
        }
    }

    /**
     * Получить URL логирования
     */
    fun getLogUrl(): String {
        // Does not consult the selected environment; every environment gets the same tracking URL.
        return AppConfig.instance.trackingUrl
    }

    /**
     * Получить URL приложения
     */
    fun getAppServerUrl(): String {
        val config = AppConfig.instance
        // Only Prod gets its own endpoint; the seven other environments, including the Dev
        // fallback, all resolve to vaApiEndpointDev.
        return selectByEnvironment(
            dev = config.vaApiEndpointDev,
            dev1 = config.vaApiEndpointDev,
            dev2 = config.vaApiEndpointDev,
            test = config.vaApiEndpointDev,
            stage = config.vaApiEndpointDev,
            preprod = config.vaApiEndpointDev,
            preprodTemp = config.vaApiEndpointDev,
            prod = config.vaApiEndpointProd
        )
    }

    /**
     * Получить URL API
     */
    fun getApiUrl(): String {
        val config = AppConfig.instance
        // Each environment has its own base URL; for example, with the preference set to "Dev2"
        // this returns apiBaseUrlDev2.
        return selectByEnvironment(
            dev = config.apiBaseUrlDev,
            dev1 = config.apiBaseUrlDev1,
            dev2 = config.apiBaseUrlDev2,
            test = config.apiBaseUrlTest,
            stage = config.apiBaseUrlStage,
            preprod = config.apiBaseUrlPreprod,
            preprodTemp = config.apiBaseUrlPreprodTemp,
            prod = config.apiBaseUrlProd
        )
    }

    /**
     * Получить URL Client
     */
    fun getWebUrl(): String {
        val config = AppConfig.instance
        // As in getAppServerUrl, Prod alone maps to vaApiEndpointKeyProd and every other
        // environment returns vaApiEndpointKeyDev.
        return selectByEnvironment(
            dev = config.vaApiEndpointKeyDev,
            dev1 = config.vaApiEndpointKeyDev,
            dev2 = config.vaApiEndpointKeyDev,
            test = config.vaApiEndpointKeyDev,
            stage = config.vaApiEndpointKeyDev,
            preprod = config.vaApiEndpointKeyDev,
            preprodTemp = config.vaApiEndpointKeyDev,
            prod = config.vaApiEndpointKeyProd
        )
    }

    /**
     * Получить URL CDN
     */
    fun getCdnUrl(): String {
        val config = AppConfig.instance
        // Returns one apiHost value per environment, with apiHostDev also used for unrecognised
        // names.
        return selectByEnvironment(
            dev = config.apiHostDev,
            dev1 = config.apiHostDev1,
            dev2 = config.apiHostDev2,
            test = config.apiHostTest,
            stage = config.apiHostStage,
            preprod = config.apiHostPreprod,
            preprodTemp = config.apiHostPreprodTemp,
            prod = config.apiHostProd
        )
    }

    /**
     * Получить URL сокетов
     */
    fun getSocketUrl(): String {
        val config = AppConfig.instance
        // Each environment maps to its own chatOrderLink value; an unrecognised preference yields
        // chatOrderLinkDev.
        return selectByEnvironment(
            dev = config.chatOrderLinkDev,
            dev1 = config.chatOrderLinkDev1,
            dev2 = config.chatOrderLinkDev2,
            test = config.chatOrderLinkTest,
            stage = config.chatOrderLinkStage,
            preprod = config.chatOrderLinkPreprod,
            preprodTemp = config.chatOrderLinkPreprodTemp,
            prod = config.chatOrderLinkProd
        )
    }

    /**
     * Получить URL авторизации
     */
    fun getAuthUrl(): String {
        val config = AppConfig.instance
        // Authorization uses the apiEndpoint family, which is separate from the vaApiEndpoint
        // values used by getAppServerUrl.
        return selectByEnvironment(
            dev = config.apiEndpointDev,
            dev1 = config.apiEndpointDev1,
            dev2 = config.apiEndpointDev2,
            test = config.apiEndpointTest,
            stage = config.apiEndpointStage,
            preprod = config.apiEndpointPreprod,
            preprodTemp = config.apiEndpointPreprodTemp,
            prod = config.apiEndpointProd
        )
    }
}
