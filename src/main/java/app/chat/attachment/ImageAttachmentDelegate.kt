/*
 * Builds the adapter delegate for image messages by handing the layout inflater, the type check,
 * the parent inflater and the click binder to the adapterDelegateViewBinding DSL.
 */
package app.chat.attachment

import app.binding.ChatImageReceiverBinding
import app.chat2.ChatUiModel
import app.chat2.OperatorMessageImgUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createImageAttachmentDelegate(
    openFullSizeImageCallback: (position: Int) -> Unit,
): AdapterDelegate<List<ChatUiModel>> =
    adapterDelegateViewBinding<OperatorMessageImgUiModel, ChatUiModel, ChatImageReceiverBinding>(
        ImageAttachmentBindingInflater,
        { item, _, _ -> item is OperatorMessageImgUiModel },
        ImageParentInflater,
        ImageAttachmentClickBinder(openFullSizeImageCallback)
    )
