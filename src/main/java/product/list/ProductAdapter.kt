/*
 * Shows promotions as a seemingly endless carousel by reporting a huge item count and mapping each
 * position back onto the real list with modulo. A single delegate binds every position and reports
 * raw positions on click. The adapter turns those positions into items before calling its own
 * callbacks. New lists are diffed by id and equality.
 */
package product.list

import androidx.recyclerview.widget.DiffUtil
import app.promotion.PromotionUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

public class ProductAdapter(onProductClicked: (PromotionUiModel, Int) -> Unit, onActivateClicked: (PromotionUiModel) -> Unit) : AsyncListDifferDelegationAdapter<PromotionUiModel>(DIFF_CALLBACK) {
    
    init {
        // Adapter positions wrap around the real list size.
        delegatesManager.addDelegate(ProductItemDelegate({
            // With three items, position 7 maps to 7 % 3 = 1, while the raw position 7 is still
            // passed on.
            val item = items[it % items.size]
            onProductClicked(item, it)
        }, {
            val item = items[it % items.size]
            onActivateClicked(item)
        }))
    }
    
    // A non-empty list is reported as endless; items repeat.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }
    
    
    override fun getItemId(position: Int): Long {
        // -1 is RecyclerView's no-position value and is returned unchanged.
        if (position == -1) return -1
        // Ids come from the wrapped item's hash, so every repeat of one item shares an id.
        val item = items[position % items.size]
        return item.hashCode().toLong()
    }
    
    public companion object {
        
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PromotionUiModel>() {
            override fun areItemsTheSame(oldItem: PromotionUiModel, newItem: PromotionUiModel): Boolean {
                // Entries with the same id count as the same item, so a changed promotion is
                // updated in place.
                return oldItem.id == newItem.id
            }
            
            override fun areContentsTheSame(oldItem: PromotionUiModel, newItem: PromotionUiModel): Boolean {
                // Contents compare by equals, which decides whether a matched item is rebound.
                return oldItem == newItem
            }
        }
    }
}
