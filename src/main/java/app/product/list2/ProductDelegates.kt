/*
 * Builds the adapter delegate that shows ProductBlockUiModel items as product cards in a list of
 * Identifiable items. The setup block runs once per created holder and installs the click
 * listener. The bind block runs on every bind and refills the image and HTML-parsed text from the
 * current item.
 */
package app.product.list2

import android.view.LayoutInflater
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductBlockBinding
import app.list.diff.Identifiable
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.block.ProductBlockUiModel

fun createProductDelegate(
    onProductClicked: (ProductBlockUiModel) -> Unit,
): AdapterDelegate<List<Identifiable>> {
    // The type arguments are the handled model, the list element type and the binding class.
    return adapterDelegateViewBinding<ProductBlockUiModel, Identifiable, ProductBlockBinding>(
        viewBinding = { layoutInflater, root ->
            ProductBlockBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ ->
            item is ProductBlockUiModel
        },
        block = {
            with(binding) {

                root.setOnClickListener {
                    // A holder that is being removed has NO_POSITION, so taps on it are ignored
                    // rather than reported.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onProductClicked(item)
                    }
                }

                bind {
                    productImage.loadImage(item.productPhoto)
                    title.text = item.productTitle.parseAsHtml()
                    price.text = item.productPrice.parseAsHtml()
                    actionsDate.text = item.productActionsDate.parseAsHtml()
                }
            }
        },
        layoutInflater = {
            LayoutInflater.from(it.context)
        }
    )
}
