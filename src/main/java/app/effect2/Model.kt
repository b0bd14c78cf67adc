/*
 * Screen state built by the binder from the store state. By default the lists are empty, nothing
 * is selected and every flag is false.
 */
package app.effect2

import ru.caldefen.presentation.model.cart.ReferenceUiModel

data class Model(
    val packerParams: List<ReferenceUiModel> = listOf(),
    val additionalParams: List<ReferenceUiModel> = listOf(),
    val selectedPackerParam: String = "",
    val additionalDeliveryParams: List<ReferenceUiModel> = listOf(),
    val selectedAdditionalParams: Set<String> = setOf(),
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false,
    val isDataInitialized: Boolean = false
)
