/*
 * Builds the list delegate for document rows: it inflates the row binding, claims only
 * DocumentUiModel items, shows their name, type and size, and forwards row taps to the supplied
 * callback.
 */
package app.documents

import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrineRaDocumentBinding
import app.document.ui.DocumentUiModel
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDocumentDelegate(
    onDocumentClicked: (document: DocumentUiModel) -> Unit,
): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<DocumentUiModel, Identifiable, BrineRaDocumentBinding>(
        viewBinding = { inflater, root -> BrineRaDocumentBinding.inflate(inflater, root, false) },
        on = { item, _, _ -> item is DocumentUiModel },
        block = {
            binding.root.setOnClickListener {
                // Taps are ignored while the row has no adapter position, for example while it is
                // being removed, so the callback never gets a row that has left the list.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onDocumentClicked(item)
                }
            }

            bind {
                // The name is parsed as HTML, so markup in documentName shows as styled text; with
                // null image getter and tag handler, images and unknown tags get no special
                // handling.
                binding.title.text = HtmlCompat.fromHtml(
                    item.documentName,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null,
                )
                // Kotlin's uppercase() uses the invariant locale, so the label is the same
                // whatever the device language.
                binding.documentType.text = item.documentType.uppercase()
                binding.documentSize.text = item.documentSize.uppercase()
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
