/*
 * Sealed marker type whose only subtype is the Sentinel object.
 */
package app.products.list

sealed class DelegateMarker {
    object Sentinel : DelegateMarker()
}
