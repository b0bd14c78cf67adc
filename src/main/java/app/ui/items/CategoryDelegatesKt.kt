/*
 * Builds the list-item delegate for order product rows: it inflates an OrderProductBinding per
 * row, loads the product picture with Glide and copies the item's ready-made strings into the
 * row's views. The click listener is attached once per created holder, but it reads `item` only
 * when tapped, so it reports the article of whichever product is bound at that moment.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderProductBinding
import app.order.ui.OrderProductUiModel
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createDelegate(
    onItemClickListener: (String) -> Unit
): AdapterDelegate<List<OrderProductUiModel>> =
    adapterDelegateViewBinding<OrderProductUiModel, OrderProductUiModel, OrderProductBinding>(
    viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        OrderProductBinding.inflate(layoutInflater, parent, false)
    },
    on = { item: OrderProductUiModel, _: List<OrderProductUiModel>, _: Int -> item is OrderProductUiModel },
    block = {
        itemView.setOnClickListener {
            // Only the article string leaves the row. The callback gets no position and no model.
            onItemClickListener.invoke(item.article)
        }
        bind {
            Glide.with(context)
                .asDrawable()
                .load(item.pictureUrl)
                .into(binding.image)
            binding.name.text = item.name
            binding.amount.text = item.amount
            binding.totalPrice.text = item.totalPrice
            // Whole and fractional parts of the total price arrive as separate strings, and each
            // goes into its own view without any formatting here.
            binding.totalPriceDecimal.text = item.fractionalTotalPrice
        }
    },
    layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }

)
