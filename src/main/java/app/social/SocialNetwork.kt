package app.social

/**
 * Перечень доступных соц сетей
 */
enum class SocialNetwork {

    /**
     * Declaration order sets each value's ordinal, so reordering changes ordinal values.
     */
    VK, YOUTUBE, TELEGRAM, YANDEX_DZEN
}
