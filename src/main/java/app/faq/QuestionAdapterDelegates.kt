/*
 * Builds the row delegate for the question list. It inflates the row binding and sends clicks on
 * the expand icon or the question text to a position callback. Rows bind either fully or, when
 * payloads arrive, only their expanded state. A full bind renders question and answer from HTML
 * and then applies expansion, while a partial bind leaves the text untouched.
 */
package app.faq

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrineRaQuestionBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import faq.ui.QuestionItemBrineRaUiModel

fun createAdapterDelegate(
    questionClickListener: (Int) -> Unit,
): AdapterDelegate<List<QuestionItemBrineRaUiModel>> =
    adapterDelegateViewBinding<QuestionItemBrineRaUiModel, QuestionItemBrineRaUiModel,
        BrineRaQuestionBinding>(
        { layoutInflater, root -> BrineRaQuestionBinding.inflate(layoutInflater, root, false) },
    ) { setupClickListeners(questionClickListener) }

private fun AdapterDelegateViewBindingViewHolder<QuestionItemBrineRaUiModel,
    BrineRaQuestionBinding>.setupClickListeners(
    questionClickListener: (Int) -> Unit,
) {
    binding.expandIcon.setOnClickListener {
        // adapterPosition is NO_POSITION (-1) while a row is being removed or not yet laid out,
        // and passing it on would make items[-1] throw.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            questionClickListener.invoke(adapterPosition)
        }
    }
    binding.question.setOnClickListener {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            questionClickListener.invoke(adapterPosition)
        }
    }

    // An empty payload list means a full rebind, as for a new row or a null payload from the diff
    // callback. A non-empty list carries only expansion changes.
    bind { payloads ->
        if (payloads.isEmpty()) {
            bindItem(item)
        } else {
            updatePayloads(payloads)
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<QuestionItemBrineRaUiModel, BrineRaQuestionBinding>.
    bindItem(item: QuestionItemBrineRaUiModel) {
    bindQuestion(item)
}

private fun AdapterDelegateViewBindingViewHolder<QuestionItemBrineRaUiModel,
    BrineRaQuestionBinding>.bindQuestion(item: QuestionItemBrineRaUiModel) {
    with(binding) {
        question.text = HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        answer.text = HtmlCompat.fromHtml(item.answer, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }
    bindExpansion(item)
}

private fun AdapterDelegateViewBindingViewHolder<QuestionItemBrineRaUiModel,
    BrineRaQuestionBinding>.bindExpansion(item: QuestionItemBrineRaUiModel) {
    binding.answer.isVisible = item.isExpanded
    // Setting the rotation in both branches resets a recycled row that was rotated 180 degrees for
    // an earlier expanded item.
    binding.expandIcon.rotation = if (item.isExpanded) 180f else 0f
}

private fun AdapterDelegateViewBindingViewHolder<QuestionItemBrineRaUiModel, BrineRaQuestionBinding>.
    updatePayloads(payloads: List<Any?>) {
    // Each payload is the list built by the diff callback; a default variant means the expansion changed
    payloads.forEach { payload ->
        (payload as List<*>).forEach { variant ->
            if (variant is ItemVariant.DefaultVariant) {
                // Several payloads can be merged into one bind. bindExpansion reads the current
                // item, so running it more than once gives the same result.
                bindExpansion(item)
            }
        }
    }
}
