/*
 * Renders purchase history state into a RecyclerView screen and turns user actions into
 * SyvoTraEvent emissions. The adapter and all listeners are wired once in init. renderModel then
 * pushes each Model into the adapter and toggles the views. Item clicks, load-more requests,
 * scroll paging and the toolbar buttons each emit their own event.
 */
package purchases.history

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PurchasesBinding
import app.di2.ResourceIds
import app.ui.list2.PagingScrollListener
import purchase.history.adapter.PurchaseHistoryAdapter
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class SyvoTraViewImpl(
    binding: () -> PurchasesBinding,
) : BaseMviView<PurchasesBinding, Model, SyvoTraEvent>(binding) {

    /**
     * Built on first access, which happens in init when it is bound to the list; its callbacks
     * forward an item click with id and index, and a load-more request.
     */
    private val purchasesAdapter by lazy {
        PurchaseHistoryAdapter(
            { id, index ->
                emitEvent(SyvoTraEvent.OnPurchaseClicked(id, index))
            },
            {
                emitEvent(SyvoTraEvent.PurchasesLoadMoreEvent)
            }
        )
    }

    init {
        with(binding()) {
            toolbar.tvTitle.text = context.getString(ResourceIds.purchases_history_title)
            // The back arrow emits the start event, while the catalog button emits the back event.
            toolbar.ivBack.setOnClickListener { emitEvent(SyvoTraEvent.PurchasesStartEvent) }
            tvReturnToCatalog.setOnClickListener { emitEvent(SyvoTraEvent.PurchasesBackEvent) }

            rvPurchases.let {
                it.layoutManager = LinearLayoutManager(context)

                it.bindAdapter(purchasesAdapter, this)

                val scrollListener = object : PagingScrollListener(it.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(position: Int) {
                        // A position of -1 is treated as invalid and emits nothing.
                        if (position != -1) emitEvent(SyvoTraEvent.OnNextPage(position))
                    }
                }

                it.addOnScrollListener(scrollListener)
            }
        }
    }


    override fun renderModel(binding: PurchasesBinding, model: Model) {
        // Each render replaces the adapter's items with the model's full list.
        purchasesAdapter.items = model.basePurchases

        with(binding) {
            tvReturnToCatalog.isVisible = model.catalogButtonIsVisible
            flWarning.isVisible = model.emptyWarningIsVisible

            // The reload event fires right after the scroll, so a state that keeps this flag true
            // repeats both on every render.
            if (model.isNeedScrollToTop) {
                binding.rvPurchases.scrollToPosition(0)

                emitEvent(SyvoTraEvent.PurchasesReloadEvent)
            }
        }
    }
}
