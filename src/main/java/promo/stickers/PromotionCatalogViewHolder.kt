/*
 * Draws the promotion catalog from StickerPromoModel and turns user input into
 * PromotionCatalogEvent values via emitEvent. The init block wires the list, its adapter, the back
 * icon and pull-to-refresh once. renderModel then writes each new model into the binding. That
 * covers the header, the list items, the balance area and the refresh spinner.
 */
package promo.stickers

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PromotionCatalogBinding
import app.di2.ResourceIds
import app.promotion4.PromotionAdapter
import app.ui.loadImage
import ui.binding.BaseMviView

class PromotionCatalogViewHolder(
    binding: () -> PromotionCatalogBinding
) : BaseMviView<PromotionCatalogBinding, StickerPromoModel, PromotionCatalogEvent>(binding) {

    /**
     * The adapter is created on first use and kept after that. Its callbacks turn taps on a row or
     * its activate control into events carrying that row's item.
     */
    private val adapter: PromotionAdapter by lazy {
        PromotionAdapter(
            onActivateClicked = { emitEvent(PromotionCatalogEvent.OnActivateClicked(it)) },
            onItemClicked = { emitEvent(PromotionCatalogEvent.OnPromoItemClicked(it)) }
        )
    }

    init {
        with(binding()) {
            actionBar.title.text = context.getString(ResourceIds.promo_action_products)
            // The back icon emits OnRetryClicked, which the binder maps to the OnScreenOpened
            // intent.
            actionBar.backIcon.setOnClickListener { emitEvent(PromotionCatalogEvent.OnRetryClicked) }
            promotionList.layoutManager = LinearLayoutManager(context)
            promotionList.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                emitEvent(PromotionCatalogEvent.OnRefresh)
            }
        }
    }

    override fun renderModel(binding: PromotionCatalogBinding, model: StickerPromoModel) {
        with(binding) {
            header.text = model.promoHeaderText
            adapter.items = model.products
            balanceCount.text = model.promotionCatalogBalanceCount
            balanceStickers.loadImage(model.promoStickers)
            balanceInfoLayout.isVisible = model.showBalance
            // The spinner follows the model's loading flag, so a pull-started refresh ends only
            // when a model with isLoading false arrives.
            swipeRefresh.isRefreshing = model.isLoading
        }
    }
}
