/*
 * Turns a server ErrorResponse into an exception by its code string: four known codes get
 * dedicated exception types, and any other code gets a generic DomainException.
 */
package app.remote.config

import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.data.remote.response.base.ErrorResponse
import ru.caldefen.domain.exception.dailylimit.ProductDailyLimitException
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.exception.delivery.NoDeliveryAddressException
import ru.caldefen.domain.exception.orderedit.OrderEditExpiredException

/**
 * As a function type, an instance can be called directly as mapper(error).
 */
class ErrorResponseMapper : (ErrorResponse) -> Exception {
    override operator fun invoke(error: ErrorResponse): Exception=
        when (error.code) {
            // A null message becomes an empty string here, while the else branch passes
            // error.message through as is.
            ORDER_EDIT_EXPIRED -> OrderEditExpiredException(error.message.orEmpty())
            NO_DELIVERY_ADDRESS -> NoDeliveryAddressException(error.message.orEmpty())
            TP_OVERFLOW_LIMIT -> ProductDailyLimitException(error.message.orEmpty())
            INTERVAL_NOT_AVAILABLE -> QuaneDexNotValidException(error.message.orEmpty())
            else -> DomainException(error.message)
        }
    private companion object {
        /**
         * Codes match only by exact, case-sensitive string equality.
         */
        const val ORDER_EDIT_EXPIRED = "order_edit_expired"
        const val NO_DELIVERY_ADDRESS = "no_delivery_address"
        const val TP_OVERFLOW_LIMIT = "tp_overflow_limit"
        const val INTERVAL_NOT_AVAILABLE = "interval_not_available"
    }

}
