package app.mapper3

import app.order.ui.VelriTraUiModel
import app.order.ui.ProductUiModel
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.functions.Mapper
import product.mapping.ProductUiModelMapper
import ru.caldefen.domain.model.product.Product
import ru.caldefen.presentation.model.MeasureParamsUiModel

/*
* Мапер преобразует доменную модель продукта в UI модель продукта с указанием количества.
* @param measureTypeUtils утилита для форматирования единиц измерения
* @param productUiModelMapper мапер продукта из доменной модели в UI модель продукта
*/
class ProductUiMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val productUiModelMapper: ProductUiModelMapper,
) : Mapper<Product, VelriTraUiModel> {

    /**
     * Преобразует UI модель продукта в UI модель продукта с указанием количества.
     * @param productUiModel UI модель продукта
     * @return UI модель продукта с указанием количества
     */
    private fun mapProduct(productUiModel: ProductUiModel): VelriTraUiModel {
        // A null discount becomes 0 so the day model always gets a number.
        return with(productUiModel) {
            VelriTraUiModel(
                id = id,
                hint = hint,
                productPhoto = photoUrl,
                discountAmount = discount ?: 0,
                productName = name,
                amount = getUnitValue(measureType, units),
                price = priceAmount,
                measureUiType = getMeasureType(this),
                oldPrice = oldPriceAmount,
            )
        }
    }

    /**
     * Looks up the price in units by the label for the measure kind; BOTH uses the weight label. A
     * missing label or entry yields 0.0, not an error.
     */
    private fun getUnitValue(
        kind: MeasureType,
        units: Map<String, MeasureParamsUiModel>,
    ): Double = units[
        when (kind) {
            MeasureType.AMOUNT -> measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)
            MeasureType.BOTH,
            MeasureType.WEIGHT,
            -> measureTypeUtils.getMeasureLabel(MeasureType.WEIGHT)

            MeasureType.UNDEFINED -> measureTypeUtils.getMeasureLabel(MeasureType.UNDEFINED)
        }
    ]?.basketDefault ?: 0.0

    /**
     * BOTH is shown like WEIGHT; isDispPer100 switches weight display to the per-100 variant, and
     * AMOUNT and UNDEFINED ignore that flag.
     */
    private fun getMeasureType(productUi: ProductUiModel) = with(productUi) {
        when (measureType) {
            MeasureType.AMOUNT -> VelriTraUiModel.MeasureUiType.AMOUNT
            MeasureType.BOTH,
            MeasureType.WEIGHT,
            -> {
                if (isDispPer100) {
                    VelriTraUiModel.MeasureUiType.WEIGHT_PER_100
                } else {
                    VelriTraUiModel.MeasureUiType.WEIGHT
                }
            }

            MeasureType.UNDEFINED -> VelriTraUiModel.MeasureUiType.UNDEFINED
        }
    }

    /**
     * Преобразует доменную модель продукта в UI модель продукта с указанием количества.
     * @param products доменная модель продукта
     */
    override fun invoke(products: Product): VelriTraUiModel {
        // Mapped in compact form: the rating and the purchase-list features are both off here.
        return mapProduct(
            productUiModel = productUiModelMapper(
                products,
                false,
                false,
            ),
        )
    }
}
