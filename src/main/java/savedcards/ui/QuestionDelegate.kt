/*
 * Builds the delegate for expandable question rows, which show a question and its answer. Tapping
 * either the question text or the expand icon passes the bound item to the caller's listener. The
 * expanded state is kept in the item, not the view. A full bind sets the texts and the expansion.
 * A payload bind only re-applies the expansion, when a list of change markers contains
 * EXPANDED_CHANGED.
 */
package savedcards.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.SavedCardQuestionItemBinding
import app.list.diff.Identifiable
import ui.item.QuestionItemUiModel

fun questionAdapterDelegate(
        questionClickListener: (item: QuestionItemUiModel) -> Unit
) = adapterDelegateViewBinding<QuestionItemUiModel, Identifiable, SavedCardQuestionItemBinding>(
        viewBinding = { layoutInflater, parent ->
            SavedCardQuestionItemBinding.inflate(layoutInflater, parent, false)
        },
        on = { item, _, _ -> item is QuestionItemUiModel },
        block = {

            fun onExpandIconClick(
                    scope: AdapterDelegateViewBindingViewHolder<QuestionItemUiModel, SavedCardQuestionItemBinding>,
                    listener: (item: QuestionItemUiModel) -> Unit,
                    event: View
            ) {
                // adapterPosition is NO_POSITION while the holder is detached or its position is
                // pending after a change. In that case the click is dropped rather than reporting
                // an item the row may no longer show.
                val position = scope.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                listener.invoke(scope.item)
            }

            fun onQuestionTextClick(
                    scope: AdapterDelegateViewBindingViewHolder<QuestionItemUiModel, SavedCardQuestionItemBinding>,
                    listener: (item: QuestionItemUiModel) -> Unit,
                    event: View
            ) {
                // This is the same guard as on the expand icon, and both click paths call the same
                // listener, so the caller cannot tell which view was tapped.
                val position = scope.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                listener.invoke(scope.item)
            }

            fun updateExpanded(
                    scope: AdapterDelegateViewBindingViewHolder<QuestionItemUiModel, SavedCardQuestionItemBinding>,
                    item: QuestionItemUiModel
            ) {
                // GONE rather than INVISIBLE, so a collapsed row reserves no space for the answer.
                scope.binding.answer.visibility = if (item.isExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A 180 degree rotation flips the icon to mark the expanded state, and 0 restores
                // it.
                scope.binding.expandIcon.rotation = if (item.isExpanded) 180F else 0F
            }

            fun applyPayloads(scope: AdapterDelegateViewBindingViewHolder<QuestionItemUiModel, SavedCardQuestionItemBinding>, payloads: List<Any>) {
                // Each payload is expected to be a list of markers, like the ArrayList the
                // adapter's diff callback returns; markers other than EXPANDED_CHANGED are
                // ignored.
                payloads.forEach { payload ->
                    val payloadList = payload as List<*>
                    payloadList.forEach {
                        when (it) {
                            is FavoritesListener.EXPANDED_CHANGED -> updateExpanded(scope, scope.item)
                        }
                    }
                }
            }

            binding.expandIcon.setOnClickListener {
                onExpandIconClick(this, questionClickListener, it)
            }

            binding.question.setOnClickListener {
                onQuestionTextClick(this, questionClickListener, it)
            }

            bind { payloads ->
                if (payloads.isEmpty()) {
                    binding.question.setText(item.question)
                    binding.answer.setText(item.answer)
                    updateExpanded(this, item)
                } else {
                    applyPayloads(this, payloads)
                }
            }
        }
)
