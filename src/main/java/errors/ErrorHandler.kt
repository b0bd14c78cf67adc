package errors

import app.di2.ResourceIds
import app.error2.ErrorInfo

/**
 * Turns an error raised by a store into the message a screen shows: the error's own text, with the
 * generic network message behind it.
 */
class ErrorHandler {

    fun toErrorInfo(error: Throwable): ErrorInfo =
        ErrorInfo.WithMessage(
            errorMessage = error.localizedMessage,
            errorMessageRes = ResourceIds.error_unknown_network
        )
}
