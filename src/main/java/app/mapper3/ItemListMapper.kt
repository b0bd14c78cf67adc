package app.mapper3

import app.brand.Brand
import app.functions.Mapper
import model.brand.BrandUiModel

/**
 * Маппер, преобразующий список доменных моделей [Brand] в список UI моделей [BrandUiModel].
 */
class ItemListMapper : Mapper<List<Brand>, List<BrandUiModel>> {

    /**
     * Преобразует список брендов из доменной модели в UI модель.
     *
     * @param models Список моделей брендов из доменного слоя
     * @return Список моделей брендов для UI слоя
     */
    override fun invoke(models: List<Brand>): List<BrandUiModel> = models.map { brand ->
        BrandUiModel(
            code = brand.code,
            name = brand.name,
            picUrl = brand.pic,
        )
    }
}
