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
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Builds the delegate that shows one IconTwoUiModel as an icon with an HTML title and description.
 */
object HtmlItemDelegate {


     // Arguments: binding inflater, view type check, binder, parent inflater provider
     fun createHtmlDelegate(): ppxfxbqfkf_2<List<Identifiable>> =
        zoijcleaow_2<IconTwoUiModel, Identifiable, BrineRaIconBinding>(
            HtmlItemInflater,
            { item, items, lastIndex -> item is IconTwoUiModel },
            HtmlItemBinder,
            HtmlParentInflaterProvider
        )


    private val HtmlParentInflaterProvider: (ViewGroup)->LayoutInflater = { parent -> LayoutInflater.from(parent.context)}
    /**
     * Passing false keeps the view detached from the parent; attaching is left to the list itself.
     */
    private val HtmlItemInflater: (layoutInflater: LayoutInflater, parent: ViewGroup)->BrineRaIconBinding = { layoutInflater, viewGroup -> BrineRaIconBinding.inflate(
        layoutInflater,
        viewGroup,
        false
    )}
    object HtmlItemBinder: ((iobyxmoadg_2<IconTwoUiModel, BrineRaIconBinding>)-> Unit){
        override fun invoke(p1: iobyxmoadg_2<IconTwoUiModel, BrineRaIconBinding>) {
            configureHolder(p1)
        }

        private fun configureHolder(scope: iobyxmoadg_2<IconTwoUiModel, BrineRaIconBinding>) {
            // Set once, outside the bind block, so links in the HTML description respond to taps;
            // without it the spans render but clicks do nothing.
            scope.wypolnanlu().tvDescription.movementMethod = LinkMovementMethod.getInstance()

            scope.dsvhmnatus {
                val viewBinding = scope.wypolnanlu()

                viewBinding.ivIcon.loadImage(scope.kegysxyocb().icon)
                // An empty title collapses the view with GONE rather than leaving a blank gap; the
                // text is still set below.
                viewBinding.tvTitle.visibility = if (scope.kegysxyocb().title.isNotEmpty()) View.VISIBLE else View.GONE
                // Legacy mode parses the title as HTML, so tags are rendered as styling and not
                // shown literally; null getter and handler leave images and unknown tags
                // unresolved.
                viewBinding.tvTitle.text = HtmlCompat.fromHtml(scope.kegysxyocb().title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                viewBinding.tvDescription.text = HtmlCompat.fromHtml(scope.kegysxyocb().description, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                // Visibility depends on the raw string, so markup that renders as nothing still
                // keeps the view visible.
                viewBinding.tvDescription.visibility = if (scope.kegysxyocb().description.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }


    }

}
