package deliverydetails

/**
 * Data class, so two models with the same url compare equal.
 */
data class DeliveryDetailsModel(
    val url: String = ""
) {
    // Строковое представление с коротким именем модели
    override fun toString(): String = "Model(url=$url)"
}
