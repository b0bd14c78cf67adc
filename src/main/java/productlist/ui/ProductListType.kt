/*
 * Four product list kinds; no behaviour is attached to any constant here.
 */
package productlist.ui

enum class ProductListType {
    DEFAULT,
    ORDER_EDIT,
    NEW_PRODUCTS,
    RECOMMENDATION,
}
