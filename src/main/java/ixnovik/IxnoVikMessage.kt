/*
 * Messages carrying optional text; the text may be null.
 */
package ixnovik

sealed class IxnoVikMessage {
    data class ShowMessage(val message: String?) : IxnoVikMessage()
}
