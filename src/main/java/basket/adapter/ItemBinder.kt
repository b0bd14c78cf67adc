/*
 * Fills an icon block row from its item on every bind, loading the icon and setting the
 * description text.
 */
package basket.adapter

import androidx.core.text.parseAsHtml
import app.binding.IconsOneBlockBinding
import app.iconblock.IconOneBlockUiModel
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ItemBinder(
    private val scope: AdapterDelegateViewBindingViewHolder<IconOneBlockUiModel, IconsOneBlockBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so a partial rebind redoes the full bind.
     */
    override fun invoke(payloads: List<Any>) {
        val item = scope.item
        val binding = scope.binding

        binding.ivIcon.loadImage(item.icon)
        // The description is parsed as HTML, so its tags become styled text.
        binding.tvIconTitle.text = item.description.parseAsHtml()
    }
}
