/*
 * Navigation target that carries an item id, which NavigationTarget requires, plus the question
 * items.
 */
package faq.ui

import app.navigation.api.NavigationTarget

data class QuestionBrineRaUiModel(
     override val itemId: String,
     val itemsUiModel: QuestionItemsBrineRaUiModel
) : NavigationTarget
