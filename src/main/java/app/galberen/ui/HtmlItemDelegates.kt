/*
 * Supplies an adapter delegate that draws ButtonBrineRaUiModel items from a mixed list as one
 * button. The button's text is parsed from HTML, and its tint and text color come from the item.
 * The predicate selects rows by type, and HtmlItemInflater creates each row's binding. The click
 * listener is attached once per view holder, while the bind block runs for every item shown.
 */
package app.galberen.ui

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrineRaButtonBinding
import app.di2.AttrIds
import app.list.diff.Identifiable
import app.ui.getColorHexFromAttr
import app.ui.setBackgroundTintFromHex
import app.ui.setButtonTextColor
import banner.model.ButtonBrineRaUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds the delegate for ButtonBrineRaUiModel rows in a mixed Identifiable list. The
 * listener receives the adapter position of the clicked row, not the item.
 */
fun createDelegate(
    listener: (Int) -> Unit
): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<ButtonBrineRaUiModel, Identifiable,
            BrineRaButtonBinding>(
        HtmlItemInflater,
        { item, _, _ -> item is ButtonBrineRaUiModel },
    ) {
        // Set once when the holder is created, so the position is read at click time rather than
        // captured at bind.
        binding.btnAction.setOnClickListener {
            // The position is NO_POSITION while the row is being removed or is not yet bound, and
            // such clicks are dropped.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener(bindingAdapterPosition)
            }
        }
        bind {
            val button = binding.btnAction
            val builder: Spanned =
                HtmlCompat.fromHtml(
                    item.text,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            button.text = builder
            // Falls back to the theme's primary color when no button color is given
            button.setBackgroundTintFromHex(
                if (item.colorButton.isNullOrEmpty()) {
                    button.context.getColorHexFromAttr(AttrIds.colorPrimary)
                } else {
                    item.colorButton
                }
            )
            // Text color is passed as given, with no theme fallback.
            button.setButtonTextColor(item.colorText)
        }
    }
}

/**
 * A Function2 object fits the inflater parameter. attachToRoot stays false because RecyclerView
 * attaches holder views itself.
 */
private object HtmlItemInflater :
    Function2<LayoutInflater, ViewGroup, BrineRaButtonBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): BrineRaButtonBinding {
        return BrineRaButtonBinding.inflate(
            layoutInflater,
            root,
            false,
        )
    }
}
