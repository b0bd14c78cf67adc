/*
 * Marks something as either available or unavailable, with no third state.
 */
package app.cart4

enum class Availability {
	AVAILABLE,
	UNAVAILABLE
}
