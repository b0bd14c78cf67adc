/*
 * Plain order data: an identifier and whether verification is needed.
 */
package app.model.order

data class ZalmeLiaOrder(
	val orderId: Long = 0,
	val isNeedVerify: Boolean = false,
)
