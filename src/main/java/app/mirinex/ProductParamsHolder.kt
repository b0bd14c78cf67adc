/*
 * Either no product parameters, or an article with its quantity and measure.
 */
package app.mirinex

sealed interface ProductParamsHolder {

    object NoProductParams : ProductParamsHolder

    data class ProductParams(
        val article: String,
        val quantity: Double,
        val measure: String
    ) : ProductParamsHolder

}
