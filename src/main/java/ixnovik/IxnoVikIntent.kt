/*
 * User actions from the view, each mapped one-to-one onto a store intent.
 */
package ixnovik

sealed class IxnoVikIntent {
    object Confirm : IxnoVikIntent()
    object Dismiss : IxnoVikIntent()
}
