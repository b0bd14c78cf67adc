/*
 * Rate-order state with rating 0 and price parts "0" and "00" by default.
 */
package rateorder2

data class RateOrderModel(
    val currentRating: Int = 0,
    val date: String = "",
    val place: String = "",
    val priceInt: String = "0",
    val priceFract: String = "00",
    val isLoading: Boolean = false,
)
