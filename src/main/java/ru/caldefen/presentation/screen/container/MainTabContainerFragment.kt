/*
 * Hosts one main tab's navigation stack inside its child fragment manager. newInstance stores the
 * tab and deep link as arguments. Lazy properties read them back, and the tab selects a Cicerone
 * instance from the injected registry. On first creation, the root screen is resolved from the tab
 * and the deep link. The navigator is attached only between onResume and onPause, and the menu
 * notifier is shown and hidden in step with it.
 */
package ru.caldefen.presentation.screen.container

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.CommandRouter
import app.navigation2.ContainerRegistry
import app.navigation2.DismissCheck
import app.navigation2.Resettable
import app.navigation2.RouterProvider
import app.navigation2.SparNavigator
import app.di2.LayoutIds
import app.di2.ViewIds
import com.github.terrakok.cicerone.Cicerone
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.MainTabScreens

@AndroidEntryPoint
class MainTabContainerFragment : Hilt_MainTabContainerFragment<MainTabContainerViewModel>(
    LayoutIds.fragment_main_tab_container
), RouterProvider, DismissCheck {

    companion object {

        fun newInstance(mainTab: MainTab, deepLink: DeepLink) = MainTabContainerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("tab_name", mainTab)
                putParcelable("deep_link", deepLink)
            }
        }
    }

    @Inject
    lateinit var ciceroneHolder: ContainerRegistry

    @Inject
    lateinit var mainTabsController: MainActionNotifier

    override val viewModel: MainTabContainerViewModel by viewModels()

    val tab by lazy {
        // A missing or differently typed argument falls back to MY_SPAR.
        requireArguments().getParcelable<Parcelable>("tab_name") as? MainTab ?: MainTab.MY_SPAR
    }

    private val deepLink: DeepLink by lazy {
        requireArguments().getParcelable<Parcelable>("deep_link") as? DeepLink ?: DeepLink.None
    }

    private val navigator: SparNavigator by lazy {
        SparNavigator(requireActivity(), ViewIds.tabContainer, childFragmentManager)
    }

    private val cicerone: Cicerone<CommandRouter> by lazy { ciceroneHolder.containerFor(tab) }

    override fun getRouter(): CommandRouter = cicerone.router

    fun clearTabStack() {
        (0 until childFragmentManager.backStackEntryCount).forEach { _ ->
            childFragmentManager.popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to all child fragments without filtering by request code.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    // The nested screen handles the check first; otherwise the hosting activity is reset.
    override fun isDismissible(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(ViewIds.tabContainer)

        // This branch runs when the child is not a DismissCheck or reports false.
        if (currentFragment !is DismissCheck || !currentFragment.isDismissible()) {
            val activity = requireActivity()
            if (activity is Resettable) {
                activity.reset()
            }
        }

        // Returns true whichever branch ran.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when the container already holds a fragment, as after state restore, so the
        // restored stack is not replaced.
        if (childFragmentManager.findFragmentById(ViewIds.tabContainer) == null) {
            cicerone.router.newRootScreen(MainTabScreens.resolveTabScreen(tab, deepLink))
        }
    }

    override fun onPause() {
        // With no navigator set, Cicerone buffers router commands until onResume sets one again.
        cicerone.getNavigatorHolder().removeNavigator()
        mainTabsController.hide()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        cicerone.getNavigatorHolder().setNavigator(navigator)
        mainTabsController.show()
    }
}
