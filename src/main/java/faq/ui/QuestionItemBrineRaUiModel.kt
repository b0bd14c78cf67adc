/*
 * One question-and-answer entry, Identifiable by itemId; isExpanded starts false unless the caller
 * passes a value.
 */
package faq.ui

import app.list.diff.Identifiable

data class QuestionItemBrineRaUiModel(
    override val itemId: String,
    val answer: String,
    val question: String,
    val isExpanded: Boolean = false
) : Identifiable
