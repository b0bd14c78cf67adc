/*
 * Sealed set of item states, in which Empty is the only declared singleton.
 */
package app.cart4

sealed class ItemState {

	object Empty : ItemState()
}
