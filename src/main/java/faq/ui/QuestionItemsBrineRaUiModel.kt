/*
 * Wraps the list of question entries so it travels as one value inside QuestionBrineRaUiModel.
 */
package faq.ui

data class QuestionItemsBrineRaUiModel(
    val items: List<QuestionItemBrineRaUiModel>,
)
