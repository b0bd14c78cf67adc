/*
 * Shows ObveDexUiModel rows in a list of Any and reports row taps by position. The delegate
 * inflates one ObveDexBinding per holder. Each bind copies the model's four text fields and loads
 * its picture. The tap listener is set once per holder and hands the nullable callback an adapter
 * position rather than the model, so the caller must look the item up itself.
 */
package app.zalmelia.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ObveDexBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import selrero.model.SelreRoObject

class ProductAdapterDelegate(
    private val onClicked: ((Int) -> Unit)?
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ObveDexUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        val binding = ObveDexBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductViewHolder(
            binding = binding,
            onClicked = onClicked
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ProductViewHolder).bind(items[position] as ObveDexUiModel)
    }

    class ProductViewHolder(
        private val binding: ObveDexBinding,
        private val onClicked: ((Int) -> Unit)?
    ) : BaseViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, so it stays correct after moves. Taps are
                // dropped while the holder has no position, for example during removal, and also
                // when onClicked is null.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { onClicked?.invoke(it) }
            }
        }

        fun bind(product: ObveDexUiModel) {
            // The root tag is reset to SelreRoObject on every bind, not only once at creation.
            binding.root.tag = SelreRoObject
            
            loadImage(product.pictureUrl)
            binding.tvName.text = product.name
            binding.tvPrice.text = product.totalPrice
            binding.tvPricePerUnit.text = product.pricePerUnit
            binding.tvQuantity.text = product.amount
        }

        /**
         * Glide ties the request to the item view's context lifecycle. Loading into the same
         * ImageView replaces the previous request, so a recycled row does not show a stale
         * picture. A null url is passed through unchanged.
         */
        private fun loadImage(url: String?) =
            Glide
                .with(itemView.context)
                .asBitmap()
                .load(url)
                .into(binding.ivProductPic)
    }
}
