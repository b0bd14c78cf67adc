/*
 * Builds two adapter delegates for a RecyclerView of HomeBlock items: one shows a filled promo
 * card and reports its promo code when tapped, the other shows a placeholder layout for the stub
 * variant and binds nothing. Each delegate is put together from small function objects: a parent
 * inflater taken from the parent's context, a binding inflater, and a setup block that runs once
 * per new ViewHolder. For the filled card, that block sets the click listener once and registers a
 * bind callback that copies the current item's fields into the promo view on every rebind.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemActivePromoBinding
import app.binding.ShimmerPromoBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.view.ActivePromoView

object PromoDelegates {

    /**
     * The on predicate sends only ActivePromoFilled items here, and onItemClicked receives the
     * promoCode of whatever item the tapped holder shows at tap time.
     */
    fun createPromoItemDelegate(onItemClicked: (String) -> Unit): AdapterDelegate<List<HomeBlock>> =
        adapterDelegateViewBinding<HomeBlock.ActivePromoFilled, HomeBlock, ItemActivePromoBinding>(
            viewBinding = PromoItemInflater,
            on = { item, _, _ -> item is HomeBlock.ActivePromoFilled },
            block = PromoClickDelegate(onItemClicked),
            layoutInflater = PromoParentInflater
        )

    /**
     * Handles ActivePromoStub items with the placeholder layout; its binder is a no-op, so nothing
     * changes per position.
     */
    fun createPromoListDelegate(): AdapterDelegate<List<HomeBlock>> =
        adapterDelegateViewBinding<HomeBlock.ActivePromoStub, HomeBlock, ShimmerPromoBinding>(
            viewBinding = ListItemInflater,
            on = { item, _, _ -> item is HomeBlock.ActivePromoStub },
            block = ListItemBinder,
            layoutInflater = PromoListParentInflater
        )

    private object ListItemInflater : (LayoutInflater, ViewGroup) -> ShimmerPromoBinding {
        // attachToParent is false because RecyclerView adds the item view itself; attaching it
        // here would give the view a parent too early.
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup
        ): ShimmerPromoBinding = ShimmerPromoBinding.inflate(inflater, root, false)
    }

    // The placeholder item has nothing to bind
    private object ListItemBinder :
        (AdapterDelegateViewBindingViewHolder<HomeBlock.ActivePromoStub, ShimmerPromoBinding>) -> Unit {
        override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ActivePromoStub, ShimmerPromoBinding>) = Unit
    }

    object PromoParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }

    object PromoListParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }


    private object PromoItemInflater : (LayoutInflater, ViewGroup) -> ItemActivePromoBinding {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup
        ): ItemActivePromoBinding = ItemActivePromoBinding.inflate(inflater, root, false)
    }


    private class PromoClickDelegate(private val onItemClicked: (String) -> Unit) :
        (AdapterDelegateViewBindingViewHolder<HomeBlock.ActivePromoFilled, ItemActivePromoBinding>) -> Unit {

        private fun onItemClick(
            scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ActivePromoFilled, ItemActivePromoBinding>,
            onClicked: (String) -> Unit,
            view: View
        ) {

            // Taps are ignored while the holder has no adapter position, such as while it is being
            // removed, so no code is reported for a holder leaving the list.
            if (scope.adapterPosition != RecyclerView.NO_POSITION) {
                onClicked(scope.item.promoCode)
            }
        }

        override fun invoke(
            scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ActivePromoFilled, ItemActivePromoBinding>
        ) {
            // The listener is set once per holder, not on each bind, and reads scope.item only
            // when tapped, so after recycling it reports the new item's code.
            scope.binding.root.setOnClickListener { view -> onItemClick(scope, onItemClicked, view) }

            // The bind callback runs on every bind of this holder, so a recycled holder is
            // refilled with the item now at its position.
            scope.bind {
                scope.binding.promoView.setData(
                    ActivePromoView.Data(
                        balance = scope.item.balance,
                        subtitle = scope.item.subtitle,
                        qrCode = scope.item.qrCode,
                        icon = scope.item.icon,
                        color = scope.item.color
                    )
                )
            }
        }
    }
}
