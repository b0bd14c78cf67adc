package app.location

import android.Manifest
import fe.Mapper
import app.result.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import ru.caldefen.common.domain.model.location.LocationData

/**
 * Это интерфейс `LocationProvider`, предназначенный для получения местоположения пользователя.
 */
interface LocationProvider {
    /**
     * Возвращает массив строк, представляющих разрешения, необходимые для работы с геолокацией.
     */
    fun getPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Асинхронно возвращает последнюю известную локацию пользователя.
     *
     * @param onSuccess Коллбэк, вызываемый при успешном получении данных о локации.
     *         Если ошибка — то `onFailure`.
     * @param onFailure Опциональный коллбэк, вызываемый в случае ошибки при получении локации.
     *                  Предоставляет информацию об ошибке через объект исключения.
     */
    fun getLastLocation(
        onSuccess: Mapper<LocationData?, Unit>,
        onFailure: Mapper<Exception?, Unit>? = null,
    )

    /**
     * Асинхронно возвращает текущую локацию как результат, используя suspend-функцию.
     *
     * @param timeout Время ожидания получения данных.
     *               По умолчанию — 10 секунд.
     *
     * @return Результат операции с данными о локации.
     */
    suspend fun awaitCurrentLocation(timeout: Duration = 10.seconds): Result<LocationData?>
}
