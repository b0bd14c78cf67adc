/*
 * Pairs a rating variant with an optional delivery type, which may be null.
 */
package app.rate

data class RateVariantModel(
    val type: VariantType,
    val deliveryType: String?
) {
    /**
     * Each variant carries a fixed string code in variant.
     */
    enum class VariantType(val variant: String) {
        POSITIVE("evaluation_positive"),
        NEGATIVE("evaluation_negative"),
        CANCEL("cancel"),
        ADDITIONAL("additional"),
        FOR_STOCK_PACKER("for_stock_packer")
    }
}
