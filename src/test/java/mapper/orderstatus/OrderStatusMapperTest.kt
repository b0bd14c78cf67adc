/*
 * OrderStatusMapper turns an OrderStatusDto into a banner. The server's type string picks
 * OrderStatusType, and the id is copied unchanged.
 */
package mapper.orderstatus

import app.orderstatus.OrderStatusType
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.data.remote.response.order.status.OrderStatusDto

class OrderStatusMapperTest {

    private val mapper = OrderStatusMapper()

    @Test
    fun serverTypeSelectsTheStatus() {
        val banner = mapper(OrderStatusDto(id = "7", type = "need_pay", message = "Pay", emoji = ":)"))

        assertEquals(OrderStatusType.NEED_PAY, banner.type)
        assertEquals("7", banner.id)
    }

    @Test
    fun unknownServerTypeFallsBackToInTime() {
        // Positional arguments are id, type, message and emoji. "Late" matches no known type, so
        // the mapper falls back to IN_TIME.
        assertEquals(OrderStatusType.IN_TIME, mapper(OrderStatusDto("1", "Late", "", "")).type)
    }
}
