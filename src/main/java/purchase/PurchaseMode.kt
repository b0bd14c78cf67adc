/*
 * Enumerates purchase modes and tells which of them count as default purchases.
 */
package purchase

enum class PurchaseMode {
    DEFAULT,
    SHOW_ONLY,
    COMPILATION;

    /**
     * True for DEFAULT and SHOW_ONLY; only COMPILATION gives false.
     */
    val isDefaultPurchase get() = this != COMPILATION
}
