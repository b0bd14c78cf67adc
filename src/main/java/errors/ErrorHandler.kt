package errors

import app.di2.ResourceIds
import app.error2.ErrorInfo
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Turns an error raised by a store into the message a screen shows: a refused request (403) asks to
 * turn off the VPN, a server failure (5xx) says the server is not available, and any other error
 * shows its own text, with the generic network message behind it.
 */
class ErrorHandler {

    fun toErrorInfo(error: Throwable): ErrorInfo = when ((error as? HttpException)?.code()) {
        403 -> ErrorInfo.WithTitleAndMessage(
            errorMessageRes = ResourceIds.need_disable_vpn,
            errorTitleRes = ResourceIds.is_vpn_enabled
        )
        HttpURLConnection.HTTP_INTERNAL_ERROR,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        HttpURLConnection.HTTP_BAD_GATEWAY,
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> ErrorInfo.WithTitleAndMessage(
            errorMessageRes = ResourceIds.working_on_it,
            errorTitleRes = ResourceIds.server_not_available
        )
        else -> ErrorInfo.WithMessage(
            errorMessage = error.localizedMessage,
            errorMessageRes = ResourceIds.error_unknown_network
        )
    }
}
