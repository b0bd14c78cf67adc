/*
 * Mutable shop type name and icon, each defaulting to an empty string.
 */
package app.shops3

data class ShopType(var name: String = "",
                    var icon: String = "")
