/*
 * Adapts an OrderStatusBannerFetcher into a suspend use case that returns a list of order status
 * banners.
 */
package app.cart2

import app.orderstatus.OrderStatusBanner

/**
 * Сценарий получения списка баннеров.
 */
class OrderStatusBannersFetcher(
    private val fetchOrderStatusBanners: OrderStatusBannerFetcher,
) : SuspendUseCase<Unit, List<OrderStatusBanner>> {

    override suspend fun execute(arg: Unit): List<OrderStatusBanner> {
        // Passes the Unit argument straight to the fetcher's repeat call and returns its list.
        return fetchOrderStatusBanners.repeat(arg)
    }
}
