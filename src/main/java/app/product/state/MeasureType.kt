package app.product.state

import app.R

/**
 * Единица измерения товара: штуки, вес или оба варианта
 * */
enum class MeasureType(val valueRes: Int) {
    AMOUNT(R.string.measure_amount_value),
    WEIGHT(R.string.measure_weight_value),
    BOTH(R.string.measure_both_value),
    UNDEFINED(R.string.measure_undefined_value);

    /**
     * Возвращает иконку цены для единицы измерения в виде [id] ресурса
     *
     * @return [id] ресурса
     * */
    fun imageRes(isDispPer100: Boolean): Int =
        when (this) {
            // UNDEFINED falls through to the else branch and gets the per-kilogram icon.
            AMOUNT -> R.drawable.ic_rub_per_piece
            // Weight-based units show the per-100g icon when isDispPer100 is set, otherwise the
            // per-kilogram icon.
            BOTH, WEIGHT -> if (isDispPer100) {
                R.drawable.ic_rub_per_100g
            } else {
                R.drawable.ic_rub_per_kg
            }
            else -> R.drawable.ic_rub_per_kg
        }

}
