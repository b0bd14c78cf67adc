/*
 * Immutable value pairing a code and a title with the isOwn flag.
 */
package app.order3

data class OrderReason(val code: String, val title: String, val isOwn: Boolean)
