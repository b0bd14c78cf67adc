package app.galberen.ui

import app.binding.BrineRaTextBinding
import app.list.diff.Identifiable
import banner.MainTextBrineRaUiModel
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Handles only MainTextBrineRaUiModel items; other list entries fall through to other
 * delegates.
 */
fun createTextDelegate(): AdapterDelegate<List<Identifiable>> =
  adapterDelegateViewBinding<MainTextBrineRaUiModel, Identifiable,
    BrineRaTextBinding>(
    { layoutInflater, root -> BrineRaTextBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is MainTextBrineRaUiModel }
  ) {
    // Makes links in the HTML text clickable
    binding.text.movementMethod = LinkMovementMethod.getInstance()
    bind {
      // Legacy mode separates block elements with blank lines; the null getter and handler leave
      // images and unknown tags unrendered.
      binding.text.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }
  }
