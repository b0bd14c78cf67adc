/*
 * Builds two adapter delegates for home blocks: a filled features block holding a horizontal
 * nested list, and a placeholder block. Each delegate pairs a type check with a binding factory
 * and an inflater provider from this package. The setup block runs once per created view holder,
 * and bind runs on every binding, so per-holder objects are made in setup and only data is pushed
 * in bind.
 */
package app.adapter.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.FeatureUiModel
import app.binding.CaldeFenButtonsPanelBinding
import app.binding.ShimmerButtonsPanelBinding
import app.di2.Dimen
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.decoration.SpacingItemDecoration

fun createFeatureDelegate(onFeatureClicked: (FeatureUiModel) -> Unit): AdapterDelegate<List<HomeBlock>> {
    // Each view holder gets its own nested FeaturesAdapter, so rebinding a recycled holder only
    // swaps that adapter's items.
    return adapterDelegateViewBinding<HomeBlock.FeaturesFilled, HomeBlock, CaldeFenButtonsPanelBinding>(
        viewBinding = ButtonsBindingFactory,
        on = { item, _, _ -> item is HomeBlock.FeaturesFilled },
        block = {
            val adapter = FeaturesAdapter(onFeatureClicked)
            binding.rvButtons.apply {
                bindAdapter(adapter, binding)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val contentMargin4 = context.resources.getDimensionPixelSize(Dimen.content_margin_4)
                val contentMargin2 = context.resources.getDimensionPixelSize(Dimen.content_margin_2)
                // The decoration is added once in setup, because adding it in bind would stack
                // another decoration on every rebind.
                addItemDecoration(
                    SpacingItemDecoration(
                        contentMargin4,
                        contentMargin2,
                        contentMargin4,
                        contentMargin4
                    )
                )
            }
            bind {
                // Items are assigned even while loading, so the hidden list is already filled when
                // isLoading turns false.
                adapter.items = item.features
                binding.progressBar.isVisible = item.isLoading
                binding.rvButtons.isVisible = item.isLoading.not()
            }
        },
        layoutInflater = ButtonsInflaterProvider
    )
}

/**
 * Matches only ButtonsPromoStub items and binds no data to them.
 */
fun createButtonsDelegate(): AdapterDelegate<List<HomeBlock>> {
    return adapterDelegateViewBinding<HomeBlock.ButtonsPromoStub, HomeBlock, ShimmerButtonsPanelBinding>(
        viewBinding = CardBindingFactory,
        on = { item, _, _ -> item is HomeBlock.ButtonsPromoStub },
        block = EmptyBlockInitializer,
        layoutInflater = RecyclerInflaterProvider
    )
}
