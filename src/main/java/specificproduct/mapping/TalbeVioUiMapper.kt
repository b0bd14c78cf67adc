package specificproduct.mapping

import app.error2.LoadState
import app.shop.utils.MeasureFormatter
import mapper.Mapper
import product.view.ProductModel
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import ru.caldefen.presentation.view.LoadingState
import text.PriceUtils
import text.StringFormatter

class TalbeVioUiMapper(
    private val stringHelper: StringFormatter,
    private val priceUtils: PriceUtils,
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<TalbeVioStore.State, ProductModel> {

    override fun invoke(state: TalbeVioStore.State): ProductModel = state.toUiModel()

    private fun TalbeVioStore.State.toUiModel(): ProductModel {

        // Unit price is split before the total so both are shown as separate whole and decimal
        // parts.
        val pricePerOneItem = priceUtils.splitPrice(productDetails.price)
        // Amount is passed as null, so the total depends only on current quantity, measure type
        // and the weighted flag.
        val totalPriceFull = priceUtils.calcTotal(
            quantity = currentAmount,
            measureType = measureTypeUtils.parseMeasureType(productDetails.measureUnit),
            price = productDetails.price,
            amount = null,
            weightProduct = productDetails.isWeighted,
        )
        val totalPrice = priceUtils.splitPrice(totalPriceFull)

        return ProductModel(
            isLoading = isLoading,
            openData = productDetails.id.isNotEmpty(),
            productName = productDetails.name,
            productCode = productDetails.article,
            productDeliveryDescription = productDetails.description,
            hasDescription = productDetails.description.isNotEmpty(),
            productImageUrl = productDetails.photoUrl,
            productPriceIntPart = pricePerOneItem.wholePart,
            productPriceFloatPart = pricePerOneItem.decimalPart,
            productTotalIntPrice = totalPrice.wholePart,
            productTotalFloatPrice = totalPrice.decimalPart,
            productWeightPerUnit = stringHelper.formatWeightGram(productDetails.weight),
            weightHasPerUnit = productDetails.weight != 0.0,
            productCarbohydrate = productDetails.carbs ?: 0.0,
            hasCarbohydrate = productDetails.carbs != null,
            productEnergyHolder = productDetails.energy ?: 0.0,
            hasEnergy = productDetails.energy != null,
            productProteinsAmount = productDetails.proteins ?: 0.0,
            hasProteins = productDetails.proteins != null,
            hasFats = productDetails.fats != null,
            productFatsAmount = productDetails.fats ?: 0.0,
            enableDecrease = enableDecrease,
            buyState = buyState.toLoadState(),
            currentAmount = currentAmount,
            measureType = measure,
            productRatio = productDetails.measureParams[productDetails.measureUnit]?.ratio ?: 1.0,
            productStep = productDetails.measureParams[productDetails.measureUnit]?.minAvailable ?: 0.1,
        )
    }

    /**
     * The when has no else branch, so a new LoadState value fails to compile here until it is
     * mapped.
     */
    private fun LoadState.toLoadState(): LoadingState = when (this) {
        LoadState.READY -> LoadingState.READY
        LoadState.PROGRESS -> LoadingState.PROGRESS
        LoadState.DONE -> LoadingState.DONE
        LoadState.UNDEFINED -> LoadingState.UNDEFINED
    }

    /**
     * Ratio and step fall back to 1.0 and 0.1 when measureParams has no entry for the product's
     * measure unit.
     */
    private companion object
}
