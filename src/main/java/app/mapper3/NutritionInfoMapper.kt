package app.mapper3

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.order.ui.ProductParamUiModel
import app.order.ui.ProductUiModel
import app.functions.Mapper

/**
 * Маппер, преобразующий [ProductUiModel] в список характеристик [ProductParamUiModel].
 *
 * @property stringHelper Помощник по работе со строками
 */
class NutritionInfoMapper(
    private val stringHelper: StringFormatter,
) : Mapper<ProductUiModel, List<ProductParamUiModel>> {

    /**
     * Преобразует набор данных в список характеристик продукта
     *
     * @param model Модель продукта
     * @return Список характеристик продукта
     */
    override fun invoke(model: ProductUiModel): List<ProductParamUiModel> {
        // Row order is fixed: energy, proteins, fats, carbs, then free-form params in map
        // iteration order, then ingredients last. Missing nutrients are skipped, so the list can
        // be empty.
        val list = mutableListOf<ProductParamUiModel>()
        list.addIfNotNull(element = model.energyRow())
        list.addIfNotNull(element = model.proteinRow())
        list.addIfNotNull(element = model.fatRow())
        list.addIfNotNull(element = model.carbsRow())
        // Params are never filtered; entries with empty keys or values still become rows.
        list.addAll(model.params.map { it.entryRow() })
        list.addIfNotNull(element = model.ingredientsRow())
        return list
    }

    /**
     * Возвращает запись "Ккал" для данного продукта.
     * Если значение калорийности продукта отсутствует, вернет null.
     *
     * @return Запись с Ккал, либо null
     */
    private fun ProductUiModel.energyRow(): ProductParamUiModel? = energy?.let {
        // Energy uses the kilocalorie format, while proteins, fats and carbs below share the
        // per-grams format; all four format the number through nutrientsFormatter.
        ProductParamUiModel(
            label = stringHelper.getResourceString(ResourceIds.energy),
            value = stringHelper.formatResource(
                ResourceIds.nutrients_in_kilocalories_format,
                stringHelper.oneDecimalFormatter.format(it),
            ),
        )
    }

    /**
     * Возвращает запись "Белки" для данного продукта.
     * Если значение белков продукта отсутствует, вернет null.
     *
     * @return Запись с протеинами, либо null
     */
    private fun ProductUiModel.proteinRow(): ProductParamUiModel? = protein?.let {
        ProductParamUiModel(
            label = stringHelper.getResourceString(ResourceIds.proteins),
            value = stringHelper.formatResource(
                ResourceIds.nutrients_per_grams_format,
                stringHelper.oneDecimalFormatter.format(it),
            ),
        )
    }

    /**
     * Возвращает запись "Жиры" для данного продукта.
     * Если значение жиров продукта отсутствует, вернет null.
     *
     * @return Запись с жирами, либо null
     */
    private fun ProductUiModel.fatRow(): ProductParamUiModel? = fats?.let {
        ProductParamUiModel(
            label = stringHelper.getResourceString(ResourceIds.fats),
            value = stringHelper.formatResource(
                ResourceIds.nutrients_per_grams_format,
                stringHelper.oneDecimalFormatter.format(it),
            ),
        )
    }

    /**
     * Возвращает запись "Углеводы" для данного продукта.
     * Если значение углеводов продукта отсутствует, вернет null.
     *
     * @return Запись с углеводами, либо null
     */
    private fun ProductUiModel.carbsRow(): ProductParamUiModel? = carbs?.let {
        ProductParamUiModel(
            label = stringHelper.getResourceString(ResourceIds.carbs),
            value = stringHelper.formatResource(
                ResourceIds.nutrients_per_grams_format,
                stringHelper.oneDecimalFormatter.format(it),
            ),
        )
    }

    /**
     * Возвращает запись "Состав" - что-то вроде: <p>
     * Состав: Не является пищевым продуктом, а представляет собой печатную продукцию, не относящуюся к пищевым
     * продуктам.
     * Если состав отсутствует или пуст, вернет null.
     *
     * @return Запись с составом, либо null
     */
    private fun ProductUiModel.ingredientsRow(): ProductParamUiModel? = chemical
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            // The ingredients text is shown as is, without formatting; null and empty strings both
            // drop the row.
            ProductParamUiModel(
                label = stringHelper.getResourceString(ResourceIds.chemical),
                value = it,
            )
        }

    /**
     * Преобразует параметр продукта в характеристику [ProductParamUiModel]
     *
     * @return Запись с параметром продукта
     */
    private fun Map.Entry<String, String>.entryRow(): ProductParamUiModel = ProductParamUiModel(
        label = key,
        value = value,
    )

    /**
     * Добавляет [element] в данную коллекцию, если данный элемент не равный null.
     */
    private fun <T : Any> MutableCollection<in T>.addIfNotNull(element: T?) {
        // Lets the optional rows above be added in order without null checks at each call.
        element?.let { add(it) }
    }
}
