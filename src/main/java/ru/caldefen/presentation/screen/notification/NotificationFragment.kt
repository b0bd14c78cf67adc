/*
 * Shows notifications as tabbed pages, sends user actions to a view model and draws what it sends
 * back. The view model comes from an injected factory that receives the router. The fragment posts
 * events for page changes, item clicks, back presses and dismissal. It collects the view model's
 * state flow while the view is started and observes one-off effects that open dialogs or copy a
 * promo code. One adapter instance feeds both the pager pages and the tab titles, so each state
 * update changes what both show.
 */
package ru.caldefen.presentation.screen.notification

import app.promos.adapters.ActionListAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.ui.copyToClipboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ConfirmDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation2.DismissCheck
import app.notification.Model
import app.notification.NotificationEffect
import app.notification.NotificationEvent
import app.notification.NotificationViewModel
import app.notification.ScreenFactory
import notifications2.NotificationUiModel
import okhttp3.internal.toImmutableList
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.binding.TabPagerBinding
import ru.caldefen.presentation.util.adapter.bindTabLayout
import app.binding2.viewBinding

@AndroidEntryPoint
class NotificationFragment :
    Hilt_NotificationFragment<NotificationViewModel>(LayoutIds.fragment_notification),
    DismissCheck {

    @Inject
    lateinit var assistedFactory: ScreenFactory

    /**
     * The factory ignores modelClass and returns whatever assistedFactory.createScreen builds for
     * the router, cast unchecked to T.
     */
    override val viewModel: NotificationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.createScreen(
                    router,
                ) as T
            }
        }
    }

    private val binding by viewBinding(TabPagerBinding::bind)

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in
     * onViewCreated. Each item click becomes a NotificationClicked event carrying that item.
     */
    private val adapter by lazy {
        ActionListAdapter(requireContext()) { item ->
            viewModel.onEvent(NotificationEvent.NotificationClicked(item))
        }
    }

    /**
     * Kept in a field so the same instance that was registered can be unregistered in
     * onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.onEvent(NotificationEvent.PageSelected(position))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.tvTitle.text = getString(ResourceIds.title_notifications)
        binding.toolbar.ivBack.setOnClickListener(::onBackClicked)
        binding.viewPager.adapter = adapter
        // User swipes are off, so pages change only when a tab is selected through the mediator,
        // which then fires PageSelected.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // настраиваем сам tab layout
        val connection = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ::configureTab
        )

        connection.bindTabLayout(binding)

        // ---- Subscribe on current viewState ----
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is drawn
            // again when the screen comes back.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(::handleState)
            }
        }

        // Effects come through LiveData tied to the view lifecycle, apart from the state flow, so
        // dialogs and clipboard actions are not part of the redrawn state.
        viewModel.effects.observe(viewLifecycleOwner) { handleUiLabel(it) }
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // The adapter lives as long as the fragment, so the pager's link to it is cleared when the
        // view goes away.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    /**
     * Dismissal is never blocked; the view model first gets the same Empty event the back button
     * sends.
     */
    override fun isDismissible(): Boolean {
        viewModel.onEvent(NotificationEvent.Empty)
        return true
    }

    private fun onBackClicked(view: View) {
        viewModel.onEvent(NotificationEvent.Empty)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getAction(position)
    }

    /**
     * Items are replaced on every state. When warningIsVisible is true, the pager is hidden and
     * the banner shows one of two titles: for example, isUnauthorizedWarningTitle true gives the
     * unauthorized text, false gives the empty-list text.
     */
    private fun handleState(viewState: Model) {
        adapter.items = viewState.items.toImmutableList()

        binding.viewPager.isVisible = !viewState.warningIsVisible

        if (viewState.warningIsVisible) {
            val title = if (viewState.isUnauthorizedWarningTitle) {
                getString(ResourceIds.title_notification_unauthorized_warning)
            } else {
                getString(ResourceIds.title_notification_empty_warning)
            }
            showWarning(title)
        } else {
            hideWarning()
        }
    }

    private fun handleUiLabel(effect: NotificationEffect) {
        when (effect) {
            is NotificationEffect.ShowNotificationDialog -> showDialog(effect.title, effect.message)
            is NotificationEffect.ShowQuizDialog -> showActionDialog(effect.notification)
            is NotificationEffect.CopyPromoCode -> showToast(promoCode = effect.promoCode)
        }
    }

    /**
     * Only copies the promo code to the clipboard; this method shows no message itself.
     */
    private fun showToast(promoCode: String) {
        requireContext().copyToClipboard(text = promoCode)
    }

    /**
     * The message is set on the already created dialog, before show. A blank or whitespace-only
     * subtitle leaves the dialog with a title and an OK button that just closes it.
     */
    private fun showDialog(title: String, subTitle: String) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(ResourceIds.ok, null)
            .create()

        if (subTitle.isBlank().not()) {
            builder.setMessage(subTitle)
        }
        builder.show()
    }

    /**
     * Confirming sends OpenWebScreen with the item's reference. Closing the dialog any other way
     * sends no event.
     */
    private fun showActionDialog(item: NotificationUiModel) {
        ConfirmDialog
            .Builder(requireContext(), isCancelableDialog = true)
            .setTitle(item.title)
            .setMessage(item.body)
            .onPositive {
                viewModel.onEvent(NotificationEvent.OpenWebScreen(item.reference))
            }
            .build()
            .show()
    }

    // The warning banner stands in place of the pager while there is nothing to list.
    private fun showWarning(title: String) {
        binding.warningBanner.tvWarning.text = title
        binding.warningBanner.root.isVisible = true
    }

    private fun hideWarning() {
        binding.warningBanner.root.isVisible = false
    }

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
}
