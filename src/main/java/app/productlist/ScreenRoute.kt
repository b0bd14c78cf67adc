/*
 * A closed set of three singleton route targets: home, cart and none.
 */
package app.productlist

sealed class ScreenRoute {
    object ScreenRouteHome: ScreenRoute()
    object ScreenRouteCart: ScreenRoute()
    object ScreenRouteNone: ScreenRoute()
}
