package app.product.state

/**
 * Возможные состояния доступности товара
 * */
enum class AvailabilityStatus {
    /**
     * Товар доступен
     * */
    AVAILABLE,

    /**
     * Товар недоступен
     * */
    UNAVAILABLE,

    /**
     * Товар недоступен на определенный интервал.
     * */
    INTERVAL_UNAVAILABLE,

    /**
     * Неизвестное состояние товара. Не удалось понять недоступен он или доступен.
     * */
    UNKNOWN,
}
