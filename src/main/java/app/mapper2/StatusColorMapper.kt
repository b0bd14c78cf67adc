/*
 * Converts an order status banner domain object into its UI model. Id, message and emoji are
 * copied, and the status type yields a background color and an optional image. The class is itself
 * a function type, so it can be passed wherever a banner-to-UI-model mapping is expected.
 */
package app.mapper2

import app.di2.TutorialIconRes
import app.order.banner.OrderStatusBannerColor
import app.order.banner.OrderStatusBannerUiModel
import app.orderstatus.OrderStatusBanner
import app.orderstatus.OrderStatusType

class StatusColorMapper : (OrderStatusBanner) -> OrderStatusBannerUiModel {

    /**
     * The when has no else branch, so adding a status type stops compilation until a color is
     * chosen here.
     */
    private fun toColor(status: OrderStatusType): OrderStatusBannerColor {
        return when (status) {
            OrderStatusType.IN_TIME -> OrderStatusBannerColor.GREEN
            OrderStatusType.LATE -> OrderStatusBannerColor.YELLOW
            OrderStatusType.NEED_PAY -> OrderStatusBannerColor.RED
            OrderStatusType.PICKUP_IN_SHOP -> OrderStatusBannerColor.GREEN
            OrderStatusType.PICKUP_IN_POSTAMAT -> OrderStatusBannerColor.GREEN
        }
    }

    /**
     * Only postamat pickup gets an image; every other type returns null, leaving otherImageRes
     * empty.
     */
    private fun toIconRes(status: OrderStatusType): Int? {
        return when (status) {
            OrderStatusType.PICKUP_IN_POSTAMAT -> TutorialIconRes.order_status_banner_qr
            else -> null
        }
    }

    override fun invoke(domainModel: OrderStatusBanner): OrderStatusBannerUiModel {
        with(domainModel) {
            return OrderStatusBannerUiModel(
                orderId = id,
                message = message,
                emoji = emoji,
                backgroundColor = toColor(type),
                otherImageRes = toIconRes(type)
            )
        }
    }
}
