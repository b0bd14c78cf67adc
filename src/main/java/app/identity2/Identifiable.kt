package app.identity2

/**
 * Интерфейс для данных, имеющих идентификатор [id].
 *
 * @property id неизменяемый идентификатор экземпляра данных
 */
interface Identifiable {
    /**
     * Code may rely on this value never changing.
     */
    val id: String
}
