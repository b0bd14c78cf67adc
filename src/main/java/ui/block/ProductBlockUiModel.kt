/*
 * Carries one product's id and its display strings for photo, title, price and action date as an
 * Identifiable item.
 */
package ui.block

import app.list.diff.Identifiable

data class ProductBlockUiModel(
    override val itemId: String,
    val productPhoto: String,
    val productTitle: String,
    val productPrice: String,
    val productActionsDate: String,
) : Identifiable
