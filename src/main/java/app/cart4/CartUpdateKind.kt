/*
 * These values are set on cart rows through withItemState.
 */
package app.cart4

enum class CartUpdateKind {
	READY,
	CHANGE,
	CHANGE_AMOUNT
}
