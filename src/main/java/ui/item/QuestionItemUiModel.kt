/*
 * Question row data: string resource ids for the question and answer, a PaymentAction type, and an
 * expansion flag.
 */
package ui.item

import androidx.annotation.StringRes
import app.list.diff.Identifiable
import payment.PaymentAction

data class QuestionItemUiModel(
    override val itemId: String,
    @StringRes val answer: Int,
    @StringRes val question: Int,
    val type: PaymentAction,
    val isExpanded: Boolean
) : Identifiable
