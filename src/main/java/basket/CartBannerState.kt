/*
 * The four states a cart banner can be shown in, including hidden.
 */
package basket

enum class CartBannerState {
    EMPTY,
    UNAUTHORIZED,
    NO_SHOPS,
    HIDE
}
