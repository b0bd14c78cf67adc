package app.model4

/**
 * Дата получения
 * @param dateReceipt
 *
 * Интервал доставки
 * @param intervalDelivery
 *
 * Комментарий
 * @param comments
 *
 * Комментарий для комплектовщика
 * @param forStockPacker
 *
 * Дополнительно к заказу
 * @param additional
 */
data class CartPropertiesEntity(
    val dateReceipt: String? = null,
    val intervalDelivery: String? = null,
    val comments: String? = null,
    val forStockPacker: String? = null,
    val additional: List<String>? = null
)
