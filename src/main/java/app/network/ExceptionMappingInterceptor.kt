package app.network

import app.sync.AuthCallback
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.RequestException

/**
 * Класс, являющийся сопоставителем исключений, полученных во время сетевых запросов.
 * Используется для обработки исключений, связанных с сетевыми операциями.
 * @param logger Логгер, используемый для логирования событий.
 */
class ExceptionMappingInterceptor(
    private val logger: AuthCallback
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request: Request = chain.request()
            return chain.proceed(request = request.newBuilder().build())
        } catch (exception: NoConnectivityException) {
            logger.onCancel(exception)
            throw exception
        } catch (e: SocketTimeoutException) {
            throw NoConnectivityException()
        } catch (rthwound: Throwable) {
            throw RequestException(rthwound.localizedMessage, rthwound)
        }
    }
}
