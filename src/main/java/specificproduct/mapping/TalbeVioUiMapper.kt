/*
 * Builds the product screen model from the product store state. invoke hands the state to
 * toUiModel, which uses PriceUtils to split the unit and total prices into whole and decimal
 * parts. It also formats the weight, turns each nullable nutrition value into a number plus a
 * visibility flag, and maps the buy state enum. Apart from the three injected helpers, the mapper
 * holds no state.
 */
package specificproduct.mapping

import app.error2.LoadState
import app.shop.utils.MeasureFormatter
import fe.Mapper
import product.view.Model as ProductModel
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import ru.caldefen.presentation.view.LoadingState
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter

class TalbeVioUiMapper(
    private val stringHelper: StringFormatter,
    private val priceUtils: PriceUtils,
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<TalbeVioStore.State, ProductModel> {

    override fun invoke(state: TalbeVioStore.State): ProductModel = state.toUiModel()

    private fun TalbeVioStore.State.toUiModel(): ProductModel {

        val pricePerOneItem = priceUtils.splitPrice(productDetails.price)
        // The total is computed for currentAmount, using the measure type parsed from
        // productDetails.measure and no average weight, then split in the same way as the unit
        // price.
        val totalPriceFull = priceUtils.calcTotal(
            amount = currentAmount,
            measureType = measureTypeUtils.parseMeasureType(productDetails.measure),
            price = productDetails.price,
            avgWeight = null,
            isDispPer100 = productDetails.isDispPer100,
        )
        val totalPrice = priceUtils.splitPrice(totalPriceFull)

        // Missing nutrition values show as 0.0 with their flag false, and an empty product id
        // hides the product. step and minAmount come from the unit keyed by
        // productDetails.measure, falling back to 1.0 and 0.1 when that key is missing.
        return ProductModel(
            isLoading = isLoading,
            productIsVisible = productDetails.id.isNotEmpty(),
            name = productDetails.name,
            article = productDetails.article,
            description = productDetails.description,
            descriptionIsVisible = productDetails.description.isNotEmpty(),
            photoUrl = productDetails.photoUrl,
            pricePerUnitWholePart = pricePerOneItem.integerPart,
            pricePerUnitDecimalPart = pricePerOneItem.decimalPart,
            totalPriceWholePart = totalPrice.integerPart,
            totalPriceDecimalPart = totalPrice.decimalPart,
            weightFormatted = stringHelper.formatWeightGram(productDetails.weight),
            weightPerUnitIsVisible = productDetails.weight != 0.0,
            carbs = productDetails.carbo ?: 0.0,
            carbsIsVisible = productDetails.carbo != null,
            energy = productDetails.energy ?: 0.0,
            energyIsVisible = productDetails.energy != null,
            proteins = productDetails.protein ?: 0.0,
            proteinsIsVisible = productDetails.protein != null,
            fatsIsVisible = productDetails.fats != null,
            fats = productDetails.fats ?: 0.0,
            enableDecrease = enableDecrease,
            buyState = buyState.toLoadState(),
            amount = currentAmount,
            measure = measure,
            step = productDetails.units[productDetails.measure]?.ratio ?: 1.0,
            minAmount = productDetails.units[productDetails.measure]?.minAvailable ?: 0.1,
        )
    }

    /**
     * Maps each LoadState to the LoadingState of the same name; since there is no else branch, a
     * new LoadState value needs its own branch here.
     */
    private fun LoadState.toLoadState(): LoadingState = when (this) {
        LoadState.READY -> LoadingState.READY
        LoadState.PROGRESS -> LoadingState.PROGRESS
        LoadState.DONE -> LoadingState.DONE
        LoadState.UNDEFINED -> LoadingState.UNDEFINED
    }

    private companion object
}
