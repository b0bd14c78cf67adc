package app.product.list2

import android.view.LayoutInflater
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductBlockBinding
import app.list.diff.Identifiable
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ui.block.ProductBlockUiModel

fun createProductDelegate(
    onProductClicked: (ProductBlockUiModel) -> Unit,
): AdapterDelegate<List<Identifiable>> {
    return DslViewBindingListAdapterDelegate<ProductBlockUiModel, Identifiable, ProductBlockBinding>(
        { layoutInflater, root ->
            ProductBlockBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ ->
            item is ProductBlockUiModel
        },
        {
            with(binding) {

                // Set once per holder, outside bind. The item is read at click time, so it is the
                // one currently bound.
                root.setOnClickListener {
                    // Ignores clicks on a holder that has already been removed from the adapter.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onProductClicked(item)
                    }
                }

                bind {
                    ivProductPhoto.loadImage(item.photo)
                    // These text fields are parsed as HTML, so any markup in them is rendered.
                    title.text = item.title.parseAsHtml()
                    price.text = item.price.parseAsHtml()
                    actionsDate.text = item.actionsDate.parseAsHtml()
                }
            }
        },
        {
            LayoutInflater.from(it.context)
        }
    )
}
