/*
 * Names the two directions in which a price can change.
 */
package app.model.common

enum class PriceChangeType {

	INCREASE,
	DECREASE

}
