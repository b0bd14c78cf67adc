/*
 * Builds the data for a banner screen from cached state. It loads the cached cart and resolves
 * shop data from the cart's city, shop and delivery. It then loads the cached user and fetches the
 * banner details for that shop and delivery type. For each map item in the details, it takes the
 * item's shops, finds their center point and the largest distance from it, and turns both into a
 * bounding box. It returns the details, the boxes keyed by item index, and the user as one Triple.
 */
package app.shops2

import app.banner7.MapBrineRa
import app.banner7.BrineRaDetails
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.user.User
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.usecase2.GetLocalUserUseCase
import cart.GetCachedCartUseCase
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetBrineRaScreenUseCase(
    private val getBoundingBoxUseCase: BoundingBoxUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val getCenterPositionUseCase: ShopsCenterUseCase,
    private val getMaxDistanceByPointUseCase: MaxDistanceUseCase,
    private val getBrineRaUseCase: BannerDeliveryUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetBrineRaScreenUseCase.Params, Triple<BrineRaDetails, Map<String, BoundingBox>, User>>(coroutineDispatcher) {
    data class Params(val bannerId: String)

    /**
     * The steps run one after another in a fixed order. The cart must be loaded before shop data,
     * and shop data before the banner fetch, because that fetch needs the shop id and delivery
     * type.
     */
    override suspend fun execute(parameters: Params): Triple<BrineRaDetails, Map<String, BoundingBox>, User> {
        val cart = getCachedCart()
        val shopData = fetchShopData(cart)
        val user = getCachedUser()
        val brineRa = collectBrineRa(parameters.bannerId, shopData)

        // Bounding box around the shops of each map banner, keyed by the banner's index
        val boxes = brineRa.items.filterIsInstance<MapBrineRa>().map {
            val shops = it.data.items
            val centerPoint = getCenterPosition(shops)
            val maxDistance = getMaxDistance(shops, centerPoint)
            // Keys are item indexes as strings, so items with index 0 and 3 give keys "0" and "3".
            // If two map items share an index, toMap keeps the later box.
            it.index.toString() to getBoundingBox(centerPoint, maxDistance)
        }

        return Triple(
            brineRa,
            boxes.toMap(),
            user
        )
    }

    private suspend fun collectBrineRa(bannerId: String, shopData: ShopData): BrineRaDetails {
        // A null shop id is sent as an empty string. A Failure result is rethrown as its error, so
        // the caller gets an exception instead of a partial Triple.
        return when (val brineRa = getBrineRaUseCase.invoke(
            BannerDeliveryUseCase.Params(
                bannerId = bannerId,
                shopId = shopData.shopId ?: "",
                deliveryType = shopData.deliveryType
            )
        )) {
            is Result.Failure -> throw brineRa.error
            is Result.Success -> brineRa.result
        }
    }

    private suspend fun fetchShopData(cachedCart: Cart): ShopData = getShopDataUseCase(
        CartLocationUseCase.Params(
            cachedCart.cityId,
            cachedCart.shopId,
            cachedCart.delivery
        )
    )

    private suspend fun getCenterPosition(shops: List<Shop>): Point = getCenterPositionUseCase(ShopsCenterUseCase.Params(shops))

    private suspend fun getMaxDistance(
        shops: List<Shop>,
        centerPoint: Point
    ): Double {
        return getMaxDistanceByPointUseCase(
            MaxDistanceUseCase.Params(
                shops,
                centerPoint
            )
        )
    }

    private suspend fun getCachedCart(): Cart = getCachedCartUseCase(Unit)

    private suspend fun getCachedUser(): User = getCachedUserUseCase.execute(Unit)

    /**
     * The box comes only from the center point and the largest shop distance for one map item.
     */
    private suspend fun getBoundingBox(
        centerPosition: Point,
        maxDistance: Double
    ): BoundingBox = getBoundingBoxUseCase(
        BoundingBoxUseCase.Params(
            centerPosition,
            maxDistance
        )
    )
}
