/*
 * Turns reason DTOs into OrderReason values, replacing a null code or title with an empty string;
 * a null input list yields null.
 */
package app.mapper

import app.order3.OrderReason
import java.util.Locale
import ru.caldefen.data.remote.response.order.OrderReasonDto

class OrderReasonMapper() {

    companion object

    fun mapReasons(dtoList: List<OrderReasonDto>?) = dtoList?.map { mapReason(it) }

    fun mapReason(dto: OrderReasonDto): OrderReason {
        val code = dto.code ?: ""
        // The match ignores case, so "OWN" or "Own" also sets the flag, and a null code gives
        // false.
        val ownCode = dto.code?.lowercase(Locale.getDefault()) == "own"
        return OrderReason(code, dto.title ?: "", ownCode)
    }
}
