/*
 * Groups city, shop and delivery-type identifiers, each of which may be null.
 */
package app.shop2

data class ShopData(val cityId: String?, val shopId: String?, val deliveryType: String?)
