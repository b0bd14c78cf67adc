/*
 * Builds the catalog pager screen and turns clicks and tab changes into CatalogPagerEvent values
 * sent through emitEvent. The init block wires the buttons, the ViewPager with its adapter and the
 * TabLayoutMediator, and in ORDER_EDIT flow it also switches to the edit-order layout. renderModel
 * writes each Model back onto the views and moves the pager after a short delay on handler. The
 * ignoreTabSelection flag is shared by renderModel and the tab listener, so that page moves made
 * by rendering are not reported back as user input.
 */
package app.catalog.pager

import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.OrderCatalogBinding
import app.di2.ResourceIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Ref
import productlist.ui.ProductListType
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.presentation.util.adapter.bindTabLayout
import ru.caldefen.presentation.util.adapter.bindViewPager
import ui.binding.BaseMviView

class CatalogScreenDelegate(
    fragmentInstance: Fragment,
    binding: () -> OrderCatalogBinding,
    args: CatalogArgs,
    containerRouter: ContainerRouter?,
    private val handler: Handler,
) : BaseMviView<OrderCatalogBinding, Model, CatalogPagerEvent>(binding) {

    // Set while a model is rendered so that tab changes made by the render do not emit events.
    var ignoreTabSelection = false

    // Drops clicks that arrive within intervalMs of the previously accepted one.
    private class ThrottledClickListener(
        private val lastClickTime: Ref.LongRef,
        private val intervalMs: Long,
        private val delegate: CatalogScreenDelegate
    ) : View.OnClickListener {
        /**
         * The stored time starts at zero, so the first click passes. With intervalMs 400 and a
         * click accepted at 1000 ms, a click at 1300 ms is dropped because 300 < 400, and a click
         * at 1400 ms is accepted and becomes the new reference time.
         */
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime.element < intervalMs) return
            lastClickTime.element = SystemClock.elapsedRealtime()
            delegate.emitEvent(CatalogPagerEvent.OnEditOrderClicked)
        }
    }

    /**
     * The binding lambda is invoked once here, and all listeners are attached to that one
     * instance.
     */
    init {
        binding.invoke().run {
            btnSearch.setOnClickListener(::onSearchButtonClick)
            btnScan.setOnClickListener(::onFilterClick)
            btnBack.setOnClickListener(::onBackClick)

            val adapter = CatalogPagerAdapter(fragmentInstance, containerRouter, args)

            viewPager.bindViewPager(adapter, this)
            // Swiping is turned off, so the page changes only through tab selection or
            // renderModel.
            viewPager.isUserInputEnabled = false

            val mediator = TabLayoutMediator(
                tlTypeToggle,
                viewPager
            ) { tab, position -> adapter.getPageTitle(position).let { tab.text = it } }

            mediator.bindTabLayout(this)

            tlTypeToggle.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (ignoreTabSelection) return
                        // A null tab is treated as the first page.
                        val position = tab?.position ?: 0
                        btnSearch.isVisible = isFirstPage(position)
                        emitEvent(CatalogPagerEvent.OnPagerPositionChanged(position))
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
            )
            // Only the ORDER_EDIT flow gets the alternate toolbar and the return-to-order button.
            // Every other flow keeps the default layout.
            if (args.flow == ProductListType.ORDER_EDIT) {
                setupEditOrderMode(this)
            }
        }
    }

    private fun setupEditOrderMode(binding: OrderCatalogBinding) {
        // The cast throws ClassCastException unless clContainer sits directly in a
        // CoordinatorLayout. Only the top margin is zeroed. The params are assigned back so the
        // new margin takes effect.
        val params = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(params.marginStart, 0, params.marginEnd, params.bottomMargin)
        binding.clContainer.layoutParams = params

        binding.collapsingToolbar.isVisible = false
        binding.includedToolbar.root.isVisible = true

        binding.includedToolbar.run {
            title.text = context.getString(ResourceIds.edit_order_catalog_title)
            backIcon.setOnClickListener(::onActionBarBackClick)
        }
        binding.tvSearch.isVisible = true
        binding.tvSearch.setOnClickListener(::onSearchFieldClick)
        binding.returnToOrderContainer.isVisible = true
        binding.tlTypeToggle.isVisible = false
        // Each call creates its own timestamp holder, so the throttle applies only to the listener
        // built here.
        val lastClickTime = Ref.LongRef()
        binding.mbtReturnToOrder.setOnClickListener(
            ThrottledClickListener(
                lastClickTime = lastClickTime,
                intervalMs = 400L,
                delegate = this@CatalogScreenDelegate
            )
        )
    }

    /**
     * ignoreTabSelection is set at once and cleared only inside the runnable that runs 100 ms
     * later. Any tab selection caused by setCurrentItem through the mediator is therefore not
     * reported as OnPagerPositionChanged. For example, with isRestaurantsEnabled true and
     * isEditOrderMode false the tabs are shown, and if either value changes they are hidden.
     */
    override fun renderModel(binding: OrderCatalogBinding, model: Model) =
        with(binding) {
            ignoreTabSelection = true
            tlTypeToggle.isVisible = model.isRestaurantsEnabled && !model.isEditOrderMode
            btnSearch.isVisible = isFirstPage(model.pagerPosition)
            handler.postDelayed({
                if (viewPager.currentItem != model.pagerPosition) {
                    viewPager.setCurrentItem(model.pagerPosition, true)
                }
                // Each render whose pagerPosition is 1 emits OnRetryClicked after the delay, even
                // when the pager was already on that page.
                if (model.pagerPosition == 1) {
                    emitEvent(CatalogPagerEvent.OnRetryClicked)
                }
                ignoreTabSelection = false
            }, 100)
            tvHeader.isVisible = model.isTitleVisible
            tvHeader.text = context.getString(ResourceIds.catalog)
        }


    /**
     * Position 0 is the only page that shows the search button, both when rendering and when a tab
     * is selected.
     */
    private fun isFirstPage(pagerPosition: Int) = pagerPosition == 0

    private fun onSearchButtonClick(view: View?) {
        emitEvent(CatalogPagerEvent.OnSearchClicked)
    }

    private fun onSearchFieldClick(view: View?) {
        emitEvent(CatalogPagerEvent.OnSearchClicked)
    }

    private fun onBackClick(view: View?) {
        emitEvent(CatalogPagerEvent.OnBackClicked)
    }

    /**
     * btnScan is wired to this handler, which emits OnCartClicked.
     */
    private fun onFilterClick(view: View?) {
        emitEvent(CatalogPagerEvent.OnCartClicked)
    }

    private fun onActionBarBackClick(view: View?) {
        emitEvent(CatalogPagerEvent.OnBackClicked)
    }

    private companion object
}
