package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderProductBinding
import app.order.ui.OrderProductUiModel
import com.bumptech.glide.Glide
import ua.AdapterDelegate

/**
 * Binds one order product row. A row tap reports the product's article, the same key the adapter's
 * diff uses to match rows.
 */
internal fun createDelegate(
    onItemClickListener: (String) -> Unit
): AdapterDelegate<List<OrderProductUiModel>> = va.AdapterDelegate(
    inflate = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        OrderProductBinding.inflate(layoutInflater, parent, false)
    },
    isForViewType = { item: Any?, _: List<OrderProductUiModel>, _: Int -> item is OrderProductUiModel },
    extraOnCreate = {
        itemView.setOnClickListener {
            // item is read when the tap happens, so a recycled view reports the product bound to
            // it now.
            onItemClickListener.invoke(item.article)
        }
        onBind {
            // Glide ties the load to this context's lifecycle.
            Glide.with(context)
                .gxszxtbevo()
                .load(item.pictureUrl)
                .into(binding.image)
            binding.name.text = item.name
            binding.amount.text = item.amount
            binding.totalPrice.text = item.totalPrice
            binding.totalPriceDecimal.text = item.fractionalTotalPrice
        }
    },
    layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }

)
