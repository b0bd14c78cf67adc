/*
 * Turns GalbeRen combos into UI models, keeping the input order. With the flag off, each combo
 * gives one model showing the first product of each of its two lists. With the flag on, each combo
 * gives one model for every pairing of a product from the first list with one from the second.
 * Every model carries both full product lists, so only the displayed pair differs between models
 * of the same combo.
 */
package app.galberen.mapping

import app.combo.GalbeRen
import ui.galberen.GalbeRenUiModel
import ui.galberen.ProductsOnDisplayGalbeRenUiModel
import ru.caldefen.domain.model.galberen.GalbeRenProduct

/**
 * Maps [GalbeRen] to [GalbeRenUiModel].
 */
class GalbeRenMapper() : (List<GalbeRen>, Boolean) -> List<GalbeRenUiModel> {

    /**
     * Throws NoSuchElementException if either product list is empty, because first() is used on
     * both lists.
     */
    private fun mapFirstProductPair(galbeRen: GalbeRen): GalbeRenUiModel {
        return createCombo(
            galbeRen, galbeRen.productsFirst.first(), galbeRen.productsSecond.first()
        )
    }

    /**
     * The id, name, price and both full lists come from the combo unchanged; only the displayed
     * pair comes from the arguments.
     */
    private fun createCombo(
        galbeRen: GalbeRen,
        productFirst: GalbeRenProduct,
        productSecond: GalbeRenProduct
    ) = GalbeRenUiModel(
        id = galbeRen.id,
        name = galbeRen.name,
        price = galbeRen.price,
        productsOnDisplay = ProductsOnDisplayGalbeRenUiModel(
            first = productFirst, second = productSecond
        ),
        productsFirstList = galbeRen.productsFirst,
        productsSecondList = galbeRen.productsSecond
    )

    /**
     * Generates all product pair combinations for the given [galbeRen].
     */
    private fun allProductPairs(galbeRen: GalbeRen): List<GalbeRenUiModel> {
        val resultList = arrayListOf<GalbeRenUiModel>()
        // The outer loop runs over the first list, so 2 first and 3 second products give 6 models,
        // grouped by first product. An empty list on either side gives no models for that combo.
        for (product1 in galbeRen.productsFirst) {
            for (product2 in galbeRen.productsSecond) {
                resultList.add(createCombo(galbeRen, productFirst = product1, productSecond = product2))
            }
        }
        return resultList
    }

    /**
     * When the flag is false, the output has exactly one model per combo.
     */
    override fun invoke(comboList: List<GalbeRen>, mixAllVariantsCombo: Boolean): List<GalbeRenUiModel> {
        return if (mixAllVariantsCombo) {
            val result = arrayListOf<GalbeRenUiModel>()
            for (galbeRen in comboList) {
                result.addAll(allProductPairs(galbeRen))
            }
            result
        } else {
            comboList.map { mapFirstProductPair(it) }
        }
    }
}
