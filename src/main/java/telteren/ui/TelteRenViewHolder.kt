/*
 * Binds the catalog-return screen to an MVI loop. The init block wires the action bar, list,
 * swipe-refresh and return-to-order clicks to emitted TelteRenEvents, and renderModel pushes each
 * Model's title, loading flag and items into the views. The shared headerHeight field links the
 * parts. updateContentPadding measures tvParentItem, either now or after its next layout, and
 * raises headerHeight only upward. That value sets the list's top padding, the refresh spinner
 * offset and the target of the expand animation.
 */
package telteren.ui

import app.itemlist.TelteRenAdapter as SubCatalogAdapter
import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.binding.CatalogReturnBinding
import app.deeplink.SplashAnimator
import ru.caldefen.R
import okhttp3.internal.toImmutableList
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.presentation.util.adapter.bindAdapter
import scroll.CollapseExpandListener
import ui.binding.BaseMviView

class TelteRenViewHolder(
        private val binding: () -> CatalogReturnBinding,
        private val animationUtils: SplashAnimator,
        private val args: TelteRenArgs
) : BaseMviView<CatalogReturnBinding,Model,TelteRenEvent>(binding) {

    /**
     * Tallest tvParentItem height seen so far, in pixels. It starts at 0, so expanding before the
     * first measurement animates to 0.
     */
    private var headerHeight = 0
    private val adapter by lazy {
        SubCatalogAdapter { item ->
            emitEvent(TelteRenEvent.OnCatalogItemClicked(item.itemId))
        }
    }

    init {
        binding().actionBar.ivProfile.isVisible = false
        // The scan button is hidden only in the ORDER_EDIT flow, and the return-to-order container
        // below is shown only in that flow.
        binding().actionBar.btnScan.isVisible = args.flow != ProductListType.ORDER_EDIT
        binding().actionBar.ivBack.setOnClickListener {
            emitEvent(TelteRenEvent.OnSearchClicked)
        }
        binding().actionBar.tvSearch.setOnClickListener {
            emitEvent(TelteRenEvent.OnOrderEditClicked)
        }
        binding().actionBar.btnScan.setOnClickListener {
            emitEvent(TelteRenEvent.OnScanClicked)
        }
        binding().rvCatalog.bindAdapter(adapter, binding())
        binding().rvCatalog.addOnScrollListener(object : CollapseExpandListener() {
            override fun onCollapse() {
                animationUtils.collapse(binding().tvParentItem, 0)
            }
            override fun onExpand() {
                animationUtils.expand(binding().tvParentItem, headerHeight)
            }
        })
        // Runs once here, and again from renderModel each time the title text may have changed its
        // height.
        updateContentPadding()
        binding().swipeRefresh.setOnRefreshListener {
            emitEvent(TelteRenEvent.TelteRenEventDefault)
        }
        binding().returnToOrderContainer.isVisible =
            args.flow == ProductListType.ORDER_EDIT
        // Ignore repeated clicks within 400 ms
        var lastClickTime = 0L
        binding().mbtReturnToOrder.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Example: a click at 1000 ms is accepted, one at 1300 ms is dropped because 300 <
            // 400, and one at 1450 ms passes.
            if (now - lastClickTime < 400L) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            emitEvent(TelteRenEvent.OnCartClicked)
        }
    }

    /**
     * Places the refresh spinner's travel just below the header. For example, a 120 px header and
     * a 64 px swipe length give an offset range of 120 to 184.
     */
    private fun applyRefreshOffset(headerHeight: Int) {
        val refreshLength = context.resources
                .getDimensionPixelSize(R.dimen.swipe_refresh_swipe_length)
        binding().swipeRefresh.setProgressViewOffset(
                true,
                headerHeight,
                headerHeight + refreshLength
        )
    }

    private fun updateContentPadding() {
        val titleTextView = binding().tvParentItem
        // The height is read directly only when the view is laid out with no layout pending.
        // Otherwise it could be stale, so the work waits for the next layout pass.
        if (ViewCompat.isLaidOut(titleTextView) && !titleTextView.isLayoutRequested) {
            val titleHeight = titleTextView.height
            // Grow-only: heights 0 → 96 apply, and a later 80 is ignored, so the padding never
            // shrinks.
            if (titleHeight > headerHeight) {
                headerHeight = titleHeight
                val padding = context.resources.getDimensionPixelSize(R.dimen.content_margin_16)
                binding().rvCatalog.setPadding(padding, headerHeight, padding, padding)
                // Jumps back to the top so the first item sits under the new padding.
                binding().rvCatalog.scrollToPosition(0)
                applyRefreshOffset(headerHeight)
            }
        } else {
            titleTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself so it fires once. Each call made while layout is pending adds
                    // a separate listener.
                    v.removeOnLayoutChangeListener(this)
                    val titleHeight = binding().tvParentItem.height
                    if (titleHeight > headerHeight) {
                        headerHeight = titleHeight
                        val padding = context.resources
                                .getDimensionPixelSize(R.dimen.content_margin_16)
                        binding().rvCatalog.setPadding(padding, headerHeight, padding, padding)
                        binding().rvCatalog.scrollToPosition(0)
                        applyRefreshOffset(headerHeight)
                    }
                }
            })
        }
    }

    /**
     * updateContentPadding runs after the text is set because new title text can change the header
     * height.
     */
    override fun renderModel(binding: CatalogReturnBinding, model: Model) {
            binding.tvParentItem.text = model.title
            binding.swipeRefresh.isRefreshing = model.isLoading
            updateContentPadding()
            adapter.items = model.items.toImmutableList()
    }
}
