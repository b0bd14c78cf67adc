/*
 * Closed set of search states: idle, a preset request, an address to save with its coordinates and
 * kind, or an error whose info may be null.
 */
package app.address

import app.error2.ErrorInfo

internal sealed class SearchState {
    object Idle : SearchState()
    data class PresetSearchRequest(val request: String) : SearchState()
    data class SaveAddress(
        val shortAddress: String,
        val formattedAddress: String,
        val latitude: Double,
        val longitude: Double,
        val kind: String
    ) : SearchState()
    data class ShowError(val error: ErrorInfo?) : SearchState()
}
