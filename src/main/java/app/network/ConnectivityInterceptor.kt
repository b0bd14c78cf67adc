package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response
import ru.caldefen.domain.exception.NoConnectivityException

/**
 * Перехватчик, который бросает `NoConnectivityException` при отсутствии сети.
 * Запрос в этом случае не отправляется.
 */
class ConnectivityInterceptor constructor(private val connectivityManager: ConnectivityManager) :
    Interceptor {
    /**
     * The connectivity check runs before proceed, so an offline request is never sent and callers
     * see NoConnectivityException instead of an I/O error.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable(connectivityManager)) throw NoConnectivityException()
        val original = chain.request()
        val request = original.newBuilder().build()
        return chain.proceed(request)
    }

    /**
     * Проверяет доступность интернета:
     * 1. Через сетевые возможности (NetworkCapabilities) активной сети.
     *    Проверяются транспортные типы: `TRANSPORT_CELLULAR` - мобильная сеть,
     *    `TRANSPORT_WIFI` - Wi-Fi сеть.
     * 2. Иначе используется классический метод получения активной сети.
     */
    fun isOnline(): Boolean = isNetworkAvailable(connectivityManager)


    private fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {
        if (isNetworkCheckEnabled()) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A null capabilities object (no active network) yields false; only cellular or Wi-Fi
            // transports count, so Ethernet or VPN-only networks are reported as offline.
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            // This branch is never reached, because isNetworkCheckEnabled always returns true.
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork?.isConnected == true
        }
    }

    // Проверка через NetworkCapabilities всегда включена
    private fun isNetworkCheckEnabled(): Boolean = true
}
