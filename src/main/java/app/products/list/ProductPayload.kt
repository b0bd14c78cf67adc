package app.products.list

/**
 * The parts of a favorites product row that a partial rebind refreshes.
 */
enum class ProductPayload {
    /** What the cart holds of the product. */
    ProductInfo,
}
