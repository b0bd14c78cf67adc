package purchase.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.PurchaseHistoryItemBinding
import app.order.ui.ContentItem
import ru.caldefen.presentation.model.orders.PurchaseHistoryUiModel
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Supplies the adapter delegate for PurchaseHistoryUiModel rows; taps report the order id and page
 * of the row's model.
 */
object PurchaseHistoryDelegate {

    @JvmStatic
    fun createDelegate(
        clickListener: (String, Int) -> Unit,
    ): ppxfxbqfkf_2<List<ContentItem>> = zoijcleaow_2(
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
            // attachToParent is false because the RecyclerView attaches item views itself and
            // fails on a view that already has a parent; the parent only supplies layout params.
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
    ) : (iobyxmoadg_2<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>) -> Unit {

        override fun invoke(
            paramAdapterBindingScope: iobyxmoadg_2<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
        ) {
            bind(paramAdapterBindingScope)
        }

        private fun onClick(
            scope: iobyxmoadg_2<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
            clickListener: (String, Int) -> Unit,
            view: View,
        ) {
            val position: Int = scope.draadjrbmk()
            if (position != NO_POSITION) {
                // Clicks arriving while draadjrbmk reports NO_POSITION are dropped, so the
                // listener never receives an order id for a row without a position.
                clickListener.invoke(scope.kegysxyocb().orderId, scope.kegysxyocb().page)
            }
        }

        private fun bind(
            scope: iobyxmoadg_2<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
        ) {
            scope.wypolnanlu().root.setOnClickListener { onClick(scope, clickListener, it) }
            scope.dsvhmnatus(ListBinder(scope))
        }
    }

    private class ListBinder(
        val binding: iobyxmoadg_2<PurchaseHistoryUiModel, PurchaseHistoryItemBinding>,
    ) : (List<*>) -> Unit {
        override fun invoke(payload: List<*>) {
            bindData(payload)
        }

        private fun bindData(
            payload: List<*>,
        ) = with(binding.wypolnanlu()) {
            date.text = binding.kegysxyocb().date
            address.text = binding.kegysxyocb().address
            summaryValue.text = binding.kegysxyocb().price
            summaryDecimal.text = binding.kegysxyocb().priceDecimal
            tvBonuses.text = binding.kegysxyocb().bonuses
            // isBlank hides the label for an empty or whitespace-only bonuses string, while its
            // text is still assigned.
            tvBonuses.isVisible = !binding.kegysxyocb().bonuses.isBlank()
            deliveryType.text = binding.kegysxyocb().deliveryType
        }
    }
}
