/*
 * Fetches order-status banners, passing Unit because the use case takes no real input.
 */
package app.cart2

import app.orderstatus.OrderStatusBanner

private suspend fun GetBannersCaldeFenScreenUseCase.loadOrderStatusBanners(): List<OrderStatusBanner> {
    return getOrderStatusBanners.execute(Unit)
}
