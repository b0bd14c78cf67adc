/*
 * Builds the adapter delegate that shows a comment row as an editable text field and reports each
 * edit as a string through the supplied callback.
 */
package app.rating

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.RateCommentBinding
import ui.items.BaseItemUiModel
import ui.items.CommentItemUiModel
import ru.caldefen.presentation.view.addOnTextChanged
import app.ui.setNestedScrollTouchListener

fun createCommentDelegate(commentChangeCallback: (String) -> Unit):
        AdapterDelegate<List<BaseItemUiModel>> =
    adapterDelegateViewBinding<CommentItemUiModel, BaseItemUiModel, RateCommentBinding>(
        { layoutInflater, root ->
            RateCommentBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // This block runs once per created view holder, so both listeners are attached once and
        // reused across later binds.
        binding.commentInput.apply {
            setNestedScrollTouchListener()
            addOnTextChanged { commentChangeCallback(it.toString()) }
        }
        bind {
            // Fills the field from the bound item's stored comment.
            binding.commentInput.setText(item.comment)
        }
    }
