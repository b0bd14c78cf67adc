/*
 * Immutable screen state read by AddressSearchScreen.renderModel; its defaults give an idle screen
 * with no results and the continue button disabled.
 */
package app.address

import app.order.ui.AddressSearchResultUiModel

data class Model(
    val isLoading: Boolean = false,
    val items: List<AddressSearchResultUiModel> = emptyList(),
    val searchRequest: String = "",
    val isEmptyVisible: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
    val isClearSearchRequestVisible: Boolean = false,
)
