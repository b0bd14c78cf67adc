/*
 * Binds every promotion-list position to one view holder type, wrapping each position onto the
 * real items. Click listeners are attached once, when a holder is created. They read the holder's
 * current adapter position at click time and leave item lookup to the callbacks.
 */
package product.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoItemBinding
import app.promotion.PromotionUiModel
import base.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class ProductItemDelegate(
    private val onProductClicked: (Int) -> Unit,
    private val onActivateClicked: (Int) -> Unit
) : AdapterDelegate<List<PromotionUiModel>>() {
    
    override fun isForViewType(items: List<PromotionUiModel>, position: Int): Boolean {
        // Always true, so this delegate handles every position and is the only view type needed.
        return true
    }
    
    protected override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        val binding = PromoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }
    
    override fun onBindViewHolder(items: List<PromotionUiModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ProductViewHolder).bind(items[position % items.size])
    }
    
    /**
     * Inner class so its listeners can reach the delegate's callbacks.
     */
    inner class ProductViewHolder(private val binding: PromoItemBinding) : BaseViewHolder(binding.root) {
        
        init {
            binding.root.setOnClickListener {
                // -1 means the holder currently has no adapter position, so the click is dropped
                // instead of passed on.
                if (adapterPosition != -1) onProductClicked(adapterPosition)
            }
            binding.promoView.setOnRewardClickListener {
                if (adapterPosition != -1) onActivateClicked(adapterPosition)
            }
        }
        
        
        /**
         * Only the view content changes here, because the listeners set in init stay on the holder
         * across rebinds.
         */
        fun bind(item: PromotionUiModel) {
            binding.promoView.setProduct(item)
        }
    }
}
