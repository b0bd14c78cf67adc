/*
 * Supplies the adapter delegate that draws PurchaseFutureUiModel entries of a List<ContentItem> as
 * compilation cards and passes taps to a callback from the caller. createDelegate wires four
 * pieces into the library's view-binding delegate: a binding inflater, a type predicate, a
 * per-holder initializer and a LayoutInflater source. The initializer runs once for each created
 * holder and records the inflated layout's default look. It then registers a bind block that
 * restores those defaults before styling each item, because holders are recycled across items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package purchase.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.CompilationItemBinding
import app.di2.AttrIds
import app.di2.ResourceIds
import app.order.ui.ContentItem
import app.purchases.ui.PurchaseFutureUiModel
import app.ui.getColorFromAttr
import app.ui.loadImage
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

object CompilationDelegate {

    /**
     * The predicate claims an item only when it is a PurchaseFutureUiModel and ignores the
     * position and list arguments, so other ContentItem types fall through to other delegates.
     */
    @JvmStatic
    fun createDelegate(
        onCompilationClicked: (PurchaseFutureUiModel) -> Unit,
    ) : AdapterDelegate<List<ContentItem>> = DslViewBindingListAdapterDelegate(
        Inflater,
        { item, _, _ -> item is PurchaseFutureUiModel },
        ViewHolderInit(onCompilationClicked),
        ParentInflater,
    )

    private object Inflater : (LayoutInflater, ViewGroup) -> CompilationItemBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            paramViewGroup: ViewGroup,
        ): CompilationItemBinding {
            // attachToRoot is false because RecyclerView attaches the item view itself; the parent
            // is passed so the root's layout params are resolved against it.
            return CompilationItemBinding.inflate(layoutInflater, paramViewGroup, false)
        }
    }

    private object ParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(paramViewGroup: ViewGroup): LayoutInflater {
            return LayoutInflater.from(paramViewGroup.context)
        }
    }

    private class ViewHolderInit(
        private val onCompilationClicked: (PurchaseFutureUiModel) -> Unit,
    ) : (AdapterDelegateViewBindingViewHolder<PurchaseFutureUiModel, CompilationItemBinding>) -> Unit{

        override fun invoke(
            paramAdapterBindingScope: AdapterDelegateViewBindingViewHolder<PurchaseFutureUiModel, CompilationItemBinding>,
        ) {
            bind(paramAdapterBindingScope)
        }

        private fun onClick(
            scope: AdapterDelegateViewBindingViewHolder<PurchaseFutureUiModel, CompilationItemBinding>,
            onCompilationClicked: (PurchaseFutureUiModel) -> Unit,
            view: View,
        ) {
            // The position is read when the tap happens, so a row that is being removed or is not
            // yet laid out (NO_POSITION) cannot fire the callback.
            val position: Int = scope.bindingAdapterPosition
            if (position != NO_POSITION) {
                // tvOrder.isEnabled doubles as the orderable flag: it is false whenever products
                // is empty, so taps on an empty compilation are ignored.
                if (scope.binding.tvOrder.isEnabled){
                    onCompilationClicked.invoke(scope.item)
                }
            }
        }

        private fun bind(
            scope: AdapterDelegateViewBindingViewHolder<PurchaseFutureUiModel, CompilationItemBinding>,
        ) {
            // The listener is set once per holder and reads scope.item only when clicked, so it
            // reports the item bound at that moment even after recycling.
            scope.binding.root.setOnClickListener { onClick(scope, onCompilationClicked, it) }
            // These values come from the freshly inflated layout before any item is bound and form
            // the baseline the bind block restores. Without that reset, a recycled holder would
            // keep the grey background, hidden price, old images or count text of its previous
            // item. The background is kept as a ConstantState so each bind gets a new drawable
            // instance, since setBackgroundColor in the empty case replaces the drawable.
            val defaultBackground = scope.binding.clCompilation.background?.constantState
            val defaultOrderColors = scope.binding.tvOrder.textColors
            val defaultPriceVisible = scope.binding.glPrice.isVisible
            val defaultFirst = scope.binding.imgFirst.drawable
            val defaultSecond = scope.binding.imgSecond.drawable
            val defaultThird = scope.binding.imgThird.drawable
            val defaultCount = scope.binding.tvCountItems.text
            scope.bind { with(scope.binding) {
                tvSummaryValue.text = scope.item.price
                tvSummaryDecimal.text = scope.item.priceDecimal
                tvOrder.isEnabled = scope.item.products.isNotEmpty()
                clCompilation.background = defaultBackground?.newDrawable()
                tvOrder.setTextColor(defaultOrderColors)
                glPrice.isVisible = defaultPriceVisible
                // Clearing Glide's request before restoring the default drawable stops an image
                // still loading for the previous item from landing in this row.
                Glide.with(imgFirst).clear(imgFirst)
                imgFirst.setImageDrawable(defaultFirst)
                Glide.with(imgSecond).clear(imgSecond)
                imgSecond.setImageDrawable(defaultSecond)
                Glide.with(imgThird).clear(imgThird)
                imgThird.setImageDrawable(defaultThird)
                tvCountItems.text = defaultCount
                // Each branch fills only as many preview slots as there are products; unused slots
                // keep the default drawable restored above.
                when(scope.item.products.size){
                    // An empty compilation is greyed out and cannot be ordered
                    0 -> {
                        clCompilation.setBackgroundColor(
                            scope.context.getColorFromAttr(AttrIds.colorSurface2)
                        )
                        tvOrder.setTextColor(
                            scope.context.getColorFromAttr(AttrIds.colorTextIcons3)
                        )
                        glPrice.isVisible = false
                        scope.binding.tvOrder.isEnabled = false
                    }
                    1 -> { imgFirst.loadImage(scope.item.products[0].photoUrl) }
                    2 -> {
                        imgFirst.loadImage(scope.item.products[0].photoUrl)
                        imgSecond.loadImage(scope.item.products[1].photoUrl)
                    }
                    3 -> {
                        imgFirst.loadImage(scope.item.products[0].photoUrl)
                        imgSecond.loadImage(scope.item.products[1].photoUrl)
                        imgThird.loadImage(scope.item.products[2].photoUrl)
                    }
                    else -> {
                        // For 5 products the first three photos are shown and the count text is
                        // formatted with 5 - 3 = 2; exactly 3 products use the branch above and
                        // keep the default count text.
                        imgFirst.loadImage(scope.item.products[0].photoUrl)
                        imgSecond.loadImage(scope.item.products[1].photoUrl)
                        imgThird.loadImage(scope.item.products[2].photoUrl)
                        // Number of products beyond the three shown previews
                        tvCountItems.text = scope.context.getString(
                            ResourceIds.purchase_compilation_count_items,
                            scope.item.products.size - 3,
                        )
                    }
                }
            } }
        }
    }
}
