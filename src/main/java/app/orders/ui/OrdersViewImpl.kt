/*
 * Renders the orders list and turns user input into Action events for the MVI layer. The init
 * block wires the action bar, list adapter and paging scroll listener once, and their callbacks
 * emit Actions through emitEvent. renderModel copies each Model's orders into the adapter and
 * toggles an empty-state warning whose text depends on the args' order tab.
 */
package app.orders.ui

import orders.ui.OrdersAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.BaseMviView
import app.binding.OrdersBinding
import okhttp3.internal.toImmutableList
import app.ui.list2.PagingScrollListener
import app.di2.ResourceIds
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.util.adapter.bindAdapter
import app.order3.OrderTab

internal class OrdersViewImpl(
    binding: () -> OrdersBinding,
    args: OrdersArgs,
) : BaseMviView<OrdersBinding, Model, Action>(binding) {

    private val ordersArgs = args

    /**
     * Built on first use without locking (LazyThreadSafetyMode.NONE); bindAdapter in init triggers
     * that first use.
     */
    private val adapter: OrdersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OrdersAdapter(
            clickListener = { order ->
                emitEvent(Action.OnOrderClicked(order))
            },
            callListener = { phone ->
                emitEvent(Action.OnCallClicked(phone))
            },
            orderNumberCopyListener = { orderNumber ->
                emitEvent(Action.OnOrderNumberCopyClicked(orderNumber))
            }
        )
    }

    init {
        with(binding()) {
            actionBarLayout.title.text = context.getString(args.ordersStatus.titleStringRes)
            actionBarLayout.backIcon.setOnClickListener(::onButtonClick)

            ordersList.bindAdapter(adapter, this)

            ordersList.addOnScrollListener(
                object : PagingScrollListener(ordersList.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(page: Int) {
                        // A page of -1 is dropped, so only real page numbers reach the store as
                        // OnNextPage.
                        if (page != -1) emitEvent(Action.OnNextPage(page))
                    }
                }
            )
        }
    }

    private fun onButtonClick(view: View) {
        emitEvent(Action.OnBackClicked)
    }

    private fun getEmptyWarning(): String {
        return when (ordersArgs.ordersStatus) {
            OrderTab.CURRENT -> context.getString(ResourceIds.orders_current_empty_warning)
            OrderTab.COMPLETED -> context.getString(ResourceIds.orders_completed_empty_warning)
            OrderTab.UNDEFINED -> ""
        }
    }

    override fun renderModel(binding: OrdersBinding, model: Model) {
        adapter.items = model.orders.toImmutableList()
        with(binding.warningLayout) {
            val emptyWarning = getEmptyWarning()
            // Shown only when the model asks for it and the tab has warning text, so UNDEFINED,
            // whose text is empty, never shows the banner.
            flRoot.isVisible = model.emptyWarningIsVisible && emptyWarning.isNotEmpty()
            tvWarning.text = getEmptyWarning()
        }
    }
}
