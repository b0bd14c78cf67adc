package rateorder2

/**
 * Price is held as separate integer and fractional strings, defaulting to "0" and "00".
 */
data class Model(
    val currentRating: Int = 0,
    val date: String = "",
    val address: String = "",
    val totalPriceInt: String = "0",
    val totalPriceFractional: String = "00",
    val isLoading: Boolean = false,
)
