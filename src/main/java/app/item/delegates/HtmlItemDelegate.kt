/*
 * Builds the adapter delegate for IconTwoUiModel rows. It inflates BrineRaIconBinding with the
 * parent's inflater, and the binder then fills in an icon, an HTML title and an HTML description.
 * The holder setup runs once, when a view holder is created. The bind block runs again each time
 * that holder is rebound to an item, so all per-item text, images and visibility are set inside
 * it.
 */
package app.item.delegates

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.binding.BrineRaIconBinding
import app.list.diff.Identifiable
import app.ui.icons.IconTwoUiModel
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object HtmlItemDelegate {


     // Arguments: binding inflater, view type check, binder, parent inflater provider
     fun createHtmlDelegate(): AdapterDelegate<List<Identifiable>> =
        adapterDelegateViewBinding<IconTwoUiModel, Identifiable, BrineRaIconBinding>(
            HtmlItemInflater,
            { item, items, lastIndex -> item is IconTwoUiModel },
            HtmlParentInflaterProvider,
            HtmlItemBinder
        )


    /**
     * Inflates from the parent's context, so rows pick up the parent's theme.
     */
    private val HtmlParentInflaterProvider: (ViewGroup)->LayoutInflater = { parent -> LayoutInflater.from(parent.context)}
    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    private val HtmlItemInflater: (layoutInflater: LayoutInflater, parent: ViewGroup)->BrineRaIconBinding = { layoutInflater, viewGroup -> BrineRaIconBinding.inflate(
        layoutInflater,
        viewGroup,
        false
    )}
    object HtmlItemBinder: ((AdapterDelegateViewBindingViewHolder<IconTwoUiModel, BrineRaIconBinding>)-> Unit){
        override fun invoke(p1: AdapterDelegateViewBindingViewHolder<IconTwoUiModel, BrineRaIconBinding>) {
            configureHolder(p1)
        }

        private fun configureHolder(scope: AdapterDelegateViewBindingViewHolder<IconTwoUiModel, BrineRaIconBinding>) {
            // Set once per holder, outside bind, so that links in the HTML description respond to
            // taps on every item the holder shows.
            scope.binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()

            scope.bind {
                val viewBinding = scope.binding

                viewBinding.ivIcon.loadImage(scope.item.icon)
                // An empty title hides the view entirely, so it takes up no space in the row.
                viewBinding.tvTitle.visibility = if (scope.item.title.isNotEmpty()) View.VISIBLE else View.GONE
                // Legacy mode separates block-level HTML elements with two newlines.
                viewBinding.tvTitle.text = HtmlCompat.fromHtml(scope.item.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                viewBinding.tvDescription.text = HtmlCompat.fromHtml(scope.item.description, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                // Visibility is set after the text, so an empty description leaves a GONE view
                // with empty text.
                viewBinding.tvDescription.visibility = if (scope.item.description.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }


    }

}
