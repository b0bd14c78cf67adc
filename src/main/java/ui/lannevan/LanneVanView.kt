/*
 * Binds the toolbar, tabs and view pager for the screen in an MVI style. A tab tap by the user
 * becomes PagerEvent.OnPagerPositionChanged, and a tap on the back icon becomes ClickEvent. Each
 * rendered Model moves the pager to its position. The pendingScroll flag is shared between
 * renderModel, the posted sync step and the tab listener, so that pager moves driven by the model
 * are not echoed back as events.
 */
package ui.lannevan

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import app.R
import app.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.caldefen.presentation.util.adapter.bindTabLayout
import ru.caldefen.presentation.util.adapter.bindViewPager
import ui.binding.BaseMviView

class LanneVanView(
    fragmentInstance: Fragment,
    binding: () -> TabsBinding,
    private val handler: Handler,
) : BaseMviView<TabsBinding, Model, PagerEvent>(
    binding
) {
    // Set while the pager is moved from a rendered model, so tab selections are not sent back as events
    var pendingScroll = false

    init {
        binding().apply {
            toolbar.backIcon.setOnClickListener(::onActionClick)
            toolbar.title.text = context.getString(R.string.chats_pager_title)
            val adapter = LanneVanAdapter(fragmentInstance)
            viewPager.bindViewPager(adapter, this)
            // With swiping off, pages change only through tab taps or a rendered model.
            viewPager.isUserInputEnabled = false
            // The mediator asks the adapter for each tab's title, keeping tabs and pages linked in
            // both directions.
            TabLayoutMediator(tabs, viewPager) { tab, position ->
                bindTabTitle(adapter, tab, position)
            }.bindTabLayout(this)
            tabs.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Tab selections caused by a model-driven pager move arrive while the flag
                        // is set, so they are dropped.
                        if (!pendingScroll) {
                            emitEvent(
                                PagerEvent.OnPagerPositionChanged(
                                    tab?.position ?: 0
                                )
                            )
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
            )
        }
    }

    private fun bindTabTitle(adapter: LanneVanAdapter, tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getTitle(position)
    }

    private fun syncPagerPosition(binding: TabsBinding, model: Model) {
        with(binding) {
            // Skips the move when the pager already shows the page, e.g. current 1 and model 1.
            if (viewPager.currentItem != model.pagerPosition) {
                viewPager.setCurrentItem(model.pagerPosition, true)
            }
        }
        // The flag is cleared only after the move, so any selection it causes is still suppressed.
        pendingScroll = false
    }

    private fun onActionClick(view: View) {
        emitEvent(PagerEvent.ClickEvent)
    }

    override fun renderModel(
        binding: TabsBinding,
        model: Model,
    ) {
        // The flag is raised before posting, so any tab selection before the deferred sync runs is
        // also not emitted.
        pendingScroll = true
        val delayHandler = handler
        // With a zero delay, the sync runs as a later handler message rather than inside
        // renderModel.
        delayHandler.postDelayed({
            syncPagerPosition(binding, model)
        }, 0);
    }

    private companion object
}
