package app.garretro.ui

import app.deeplink.StringFormatter
import fe.Mapper

class PriceValuesFormatter(
    private val stringHelper: StringFormatter,
) : Mapper<Double, List<String>> {
    // Splits the formatted price into its integer and decimal parts.
    override fun invoke(totalPrice: Double): List<String> {
        // Only splits on a comma, so a formatter using another decimal separator yields a single
        // element.
        return stringHelper.priceFormatter.format(totalPrice).split(",")
    }

    private companion object
}
