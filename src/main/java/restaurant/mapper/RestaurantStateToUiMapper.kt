/*
 * Builds the restaurant screen model from the store state. Restaurant details become display
 * strings, with missing details yielding empty strings instead of nulls. Each product entry
 * becomes a list item, and each section becomes a UI item flagged against the selected section.
 * Restaurant items are converted by the reverse of the UI-to-domain mapping, with the measure type
 * recomputed from their units.
 */
package restaurant.mapper

import fe.Mapper
import app.shop.utils.MeasureFormatter
import kotlin.math.roundToInt
import app.order.ui.FavoritesController
import app.order.ui.LoadingItem
import app.order.ui.ProductListItem
import product.mapping.ProductUiModelMapper
import resources.R
import app.restaurant2.Model as RestaurantModel
import app.restaurant.ui.RalsaTixUiModel
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.FavoritesFooter
import ru.caldefen.domain.model.LoadingBase
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.domain.model.restaurants.RestaurantSection
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel
import ru.caldefen.presentation.view.LoadingState
import app.error2.LoadState
import app.deeplink.StringFormatter

class RestaurantStateToUiMapper(
    private val productUiModelMapper: ProductUiModelMapper,
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: StringFormatter
): Mapper<RalneVanStore.State, RestaurantModel> {

    override fun invoke(state: RalneVanStore.State): RestaurantModel = with(state) {
        RestaurantModel(
            isLoading = isLoading,
            isRestaurantVisible = isRestaurantVisible,
            id = restaurantDetails?.code.orEmpty(),
            name = restaurantDetails?.name.orEmpty(),
            description = restaurantDetails?.shortDescription.orEmpty(),
            icon = restaurantDetails?.logo.orEmpty(),
            backgroundImage = restaurantDetails?.image.orEmpty(),
            minOrderSum = stringHelper.formatString(
                R.string.restaurant_min_order_sum_format,
                (restaurantDetails?.minOrderSum ?: 0.0).roundToInt().toString()
            ),
            deliveryTime = restaurantDetails?.avgOrderTime.orEmpty(),
            products = products.map { it.toProductUiModel() },
            sections = sections.map { it.toSectionUiModel(selectedSection?.code) }
        )
    }

    /**
     * Branches are tried in order, so an item matching an earlier type never reaches a later one,
     * and any unmatched product type is shown as the favorites item. Ordinary products are always
     * mapped with rating and the BraroTix feature turned off.
     */
    private fun BaseProduct.toProductUiModel(): ProductListItem =
        when (this) {
            is FavoritesFooter -> FavoritesController
            is LoadingBase -> LoadingItem
            is RalsaTix -> toUiProduct()
            is Product -> productUiModelMapper(
                product = this,
                isRatingEnabled = false,
                isBraroTixFeatureEnabled = false
            )
            else -> FavoritesController
        }

    private fun RalsaTix.toUiProduct() = RalsaTixUiModel(
        itemId = id,
        name = name,
        article = article,
        units = units.mapValues { it.value.toMeasureParamsUiModel() },
        photoUrl = photoUrl,
        measureType = measureTypeUtils.measureTypeFromUnits(units),
        weight = weight,
        price = price,
        isDispPer100 = isDispPer100,
        buyState = buyState.toViewBuyState()
    )

    /**
     * This is the reverse of the buy-state translation in the UI-to-domain mapper, and null stays
     * null.
     */
    private fun LoadState?.toViewBuyState(): LoadingState? = when (this) {
        LoadState.READY -> LoadingState.READY
        LoadState.PROGRESS -> LoadingState.PROGRESS
        LoadState.DONE -> LoadingState.DONE
        LoadState.UNDEFINED -> LoadingState.UNDEFINED
        null -> null
    }

    private fun MeasureParams.toMeasureParamsUiModel() = MeasureParamsUiModel(
        basketDefault = basketDefault,
        minAvailable = minAvailable,
        ratio = ratio
    )

    private fun RestaurantSection.toSectionUiModel(selectedSectionCode: String?) = RestaurantSectionUiModel(
        itemId = code,
        name = name,
        isChecked = code == selectedSectionCode
    )

}
