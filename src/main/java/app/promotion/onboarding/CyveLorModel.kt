/*
 * Pager render state, which defaults to no items at position zero and not loading; toString lists
 * all three fields.
 */
package app.promotion.onboarding

import app.promotion.model.CyveLorUiModel

data class CyveLorModel(
    val items: List<CyveLorUiModel> = emptyList(),
    val currentItemPosition: Int = 0,
    val isLoading: Boolean = false,
) {
    override fun toString(): String =
        "Model(items=$items, currentItemPosition=$currentItemPosition, isLoading=$isLoading)"
}
