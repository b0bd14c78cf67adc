/*
 * Each holder is inflated and given setup once, when it is created. setup stores a block through
 * onBind, and every later bind first sets the holder's item and then runs that block; payloads are
 * ignored.
 */
package delegates.viewbinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A list delegate whose rows are view bindings: [setup] runs once per view holder, and the block
 * it gives to [ViewHolder.onBind] runs on every bind with the row's [ViewHolder.item] in place.
 */
class ViewBindingAdapterDelegate<I : T, T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup) -> VB,
    private val createDisplayableItem: (T, List<T>, Int) -> Boolean,
    private val setup: ViewHolder<I, VB>.() -> Unit,
    private val getLayoutInflater: (ViewGroup) -> LayoutInflater,
) : AbsListItemAdapterDelegate<I, T, ViewBindingAdapterDelegate.ViewHolder<I, VB>>() {

    class ViewHolder<I, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        internal var current: Any? = null
        /**
         * Stays null when setup never calls onBind; binds then only update the item.
         */
        internal var bindBlock: (() -> Unit)? = null

        val context: Context get() = itemView.context

        @Suppress("UNCHECKED_CAST")
        val item: I get() = current as I

        fun onBind(block: () -> Unit) {
            bindBlock = block
        }
    }

    override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int): Boolean =
        createDisplayableItem(item, items, position)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder<I, VB> =
        ViewHolder<I, VB>(inflate(getLayoutInflater(parent), parent)).apply(setup)

    override fun onBindViewHolder(item: I & Any, holder: ViewHolder<I, VB>, payloads: MutableList<Any>) {
        // Set before the block runs, so the block sees this item rather than the previous one.
        holder.current = item
        holder.bindBlock?.invoke()
    }
}
