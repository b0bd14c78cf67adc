/*
 * Describes a promo button; every field defaults to an empty string or NavigationTarget.UNKNOWN.
 */
package app.banner7

import app.banner6.NavigationTarget

data class BrineRaPromoButton(
	val title: String = "",
	val colorButton: String = "",
	val colorText: String = "",
	val navLink: NavigationTarget = NavigationTarget.UNKNOWN,
	val reference: String = "",
)
