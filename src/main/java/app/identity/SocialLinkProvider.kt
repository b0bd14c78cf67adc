/*
 * Answers SessionStorage queries from the AppConfig singleton, reading it again on every call;
 * getValue's exhaustive when requires a configured link for every SocialNetwork value.
 */
package app.identity

import app.api2.SessionStorage
import app.config2.AppConfig
import app.social.SocialNetwork

class SocialLinkProvider : SessionStorage {
    override fun getToken(): String = AppConfig.instance.vaApiKey

    override fun getValue(type: SocialNetwork): String = when (type) {
        SocialNetwork.VK -> AppConfig.instance.vkLink
        SocialNetwork.YOUTUBE -> AppConfig.instance.youtubeLink
        SocialNetwork.TELEGRAM -> AppConfig.instance.telegramLink
        SocialNetwork.YANDEX_DZEN -> AppConfig.instance.yandexDzenLink
    }

    override fun getSessionId(): String = AppConfig.instance.versionName
}
