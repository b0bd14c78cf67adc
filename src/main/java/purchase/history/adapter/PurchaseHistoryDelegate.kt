/*
 * Supplies the adapter delegate that draws PurchaseHistoryUiModel entries of a List<ContentItem>
 * as past-order rows and reports taps as an order id and page number. createDelegate combines a
 * binding inflater, a type predicate, a per-holder initializer and a LayoutInflater source into
 * the library's view-binding delegate. The initializer attaches the click listener once for each
 * created holder and registers a ListBinder, which copies the item's text fields into the views on
 * every bind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package purchase.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.PurchaseHistoryItemBinding
import app.order.ui.ContentItem
import ru.caldefen.presentation.model.orders.PurchaseHistoryUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

object PurchaseHistoryDelegate {

    /**
     * clickListener receives the tapped item's orderId first and its page second; the predicate
     * matches only PurchaseHistoryUiModel items.
     */
    @JvmStatic
    fun createDelegate(
        clickListener: (String, Int) -> Unit,
    ): AdapterDelegate<List<ContentItem>> = DslViewBindingListAdapterDelegate(
        Inflater,
        { item, _, _ -> item is PurchaseHistoryUiModel },
        ViewHolderInit(clickListener),
        ParentInflater,
    )

    private object Inflater : (LayoutInflater, ViewGroup) -> PurchaseHistoryItemBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            paramViewGroup: ViewGroup,
        ): PurchaseHistoryItemBinding {
            return PurchaseHistoryItemBinding.inflate(layoutInflater, paramViewGroup, false)
        }
    }

    private object ParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(paramViewGroup: ViewGroup): LayoutInflater {
            return LayoutInflater.from(paramViewGroup.context)
        }
    }

    private class ViewHolderInit(
        private val clickListener: (String, Int) -> Unit,
    ) : (AdapterDelegateViewBindingViewHolder<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>) -> Unit {

        override fun invoke(
            paramAdapterBindingScope: AdapterDelegateViewBindingViewHolder<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
        ) {
            bind(paramAdapterBindingScope)
        }

        private fun onClick(
            scope: AdapterDelegateViewBindingViewHolder<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
            clickListener: (String, Int) -> Unit,
            view: View,
        ) {
            val position: Int = scope.bindingAdapterPosition
            if (position != NO_POSITION) {
                // Clicks arriving while bindingAdapterPosition is NO_POSITION are dropped, so the
                // listener never receives an order id for a row without a position.
                clickListener.invoke(scope.item.orderId, scope.item.page)
            }
        }

        private fun bind(
            scope: AdapterDelegateViewBindingViewHolder<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
        ) {
            // The listener is attached once and reads scope.item at tap time, so after recycling
            // it reports whichever item is bound then.
            scope.binding.root.setOnClickListener { onClick(scope, clickListener, it) }
            scope.bind(ListBinder(scope))
        }
    }

    /**
     * The library invokes this on each bind of its holder, and it overwrites every view it touches
     * from the current item, so no value from a previous item survives recycling.
     */
    private class ListBinder(
        val binding: AdapterDelegateViewBindingViewHolder<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
    ) : (List<*>) -> Unit {
        override fun invoke(payload: List<*>) {
            bindData(payload)
        }

        private fun bindData(
            payload: List<*>,
        ) = with(binding.binding) {
            date.text = binding.item.date
            address.text = binding.item.address
            summaryValue.text = binding.item.price
            summaryDecimal.text = binding.item.priceDecimal
            bonuses.text = binding.item.bonuses
            // A blank bonuses string, such as an empty or whitespace-only value, hides the label
            // (isVisible false means GONE), and the label is shown again when a later item has
            // bonuses.
            bonuses.isVisible = !binding.item.bonuses.isBlank()
            deliveryType.text = binding.item.deliveryType
        }
    }
}
