/*
 * Tells whether a quantity counts pieces or measures weight.
 */
package app.model.common

enum class QuantityType {

	AMOUNT,
	WEIGHT

}
