/*
 * Hosts the main screen's bottom-navigation tabs. Each tab is a fragment added once to
 * R.id.container under its MainTab name, and later it is only hidden or shown, never replaced;
 * currentTab records which one is shown. Navigation bar clicks, notifier callbacks and one-off
 * MainAction events from MainViewModel all lead into showTab, showTabWithScreens or selectTab, and
 * after each switch the view model is given the router of the shown tab. While the activity is
 * started, the view model's stateFlow drives the badges and the bar's visibility. The Cicerone
 * navigator is attached in onResumeFragments and removed in onPause, and the two notifier
 * listeners added in onCreate are removed in onDestroy.
 */
package ru.caldefen.presentation.screen.main

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import com.google.android.material.navigation.NavigationBarView
import com.qualevan.beagle.Beagle
import app.binding.MainActivityBinding
import app.dialog.ConfirmDialog
import app.dialogs.ActionDialog
import app.dialogs.CustomMessageDialog
import app.ui.findVisibleFragment
import app.ui.getColorFromAttr
import app.di2.AttrIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation2.CommandRouter
import app.navigation2.DismissCheck
import app.navigation2.Resettable
import app.navigation2.RootRouter
import app.navigation2.RouterProvider
import app.navigation2.ScreenMarker
import app.navigation2.SparNavigator
import resources.R
import gk.ActivityNotifier
import ru.caldefen.domain.feature.dravito.store.DraviToArgs
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment
import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.container.MainTabContainerFragment
import ru.caldefen.presentation.screen.dravito.DraviToDialogFragment
import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment
import app.environment2.GetBooleanFlagUseCase

/**
 * Serves as a RouterProvider by exposing the root router, and implements Resettable by sending the
 * user to MY_SPAR, or navigating back if MY_SPAR is already shown.
 */
class MainActivity : Hilt_MainActivity<MainViewModel>(), RouterProvider, Resettable {
    @Inject
    lateinit var isDebugPanelEnabledUseCase: GetBooleanFlagUseCase

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var globalRouter: RootRouter

    @Inject
    lateinit var activityNotifier: ActivityNotifier

    @Inject
    lateinit var assistedFactory: MainViewModelFactory

    @Inject
    lateinit var mainActionNotifier: MainActionNotifier

    @Inject
    lateinit var navigationLinkDispatcher: NavigationLinkDispatcher

    // The links of banners, stories, tiles and popups open their screens from here.
    private val navigationLinkOpener by lazy {
        // The router is passed as a lambda, so it is looked up each time a link opens and follows
        // the tab shown at that moment rather than the tab at creation.
        NavigationLinkOpener({ getCurrentRouter() }, globalRouter, mainActionNotifier)
    }

    /**
     * Other screens select a tab or show and hide the tab bar through the notifier.
     */
    private val mainActionListener = object : MainActionNotifier.Listener {
        override fun onTabSelected(tab: MainTab, popBackStackToRoot: Boolean) =
            viewModel.onTabSelected(tab, popBackStackToRoot)

        // The tab shown now is made visible again.
        override fun onRefresh() =
            viewModel.handleEvent(MainScreenCommand.ChangeTabFragmentVisibility(currentTab))

        // Copies the current state with only isTabVisible changed; handleState applies it to the
        // bar while the activity is started.
        override fun onVisibilityChanged(visible: Boolean) =
            viewModel.assignState(viewModel.stateFlow.value.copy(isTabVisible = visible))
    }

    override fun getRouter(): CommandRouter = globalRouter

    /**
     * Read lazily from the bundle nested in the launch intent. It is null when the activity was
     * not started with newIntent's extras, and it is never refreshed by onNewIntent.
     */
    private val payload by lazy {
        intent.getParcelableExtra<Bundle>(EXTRA_BUNDLE)?.getParcelable<MainScreenPayload>(EXTRA_PAYLOAD)
    }
    /**
     * A missing payload becomes a default MainScreenPayload, and the factory also receives the
     * localized catalog string.
     */
    override val viewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload ?: MainScreenPayload(), getString(R.string.catalog)) as T
        }
    }

    /**
     * This lazy is unsynchronized; the binding is read only from the lifecycle callbacks and the
     * main-thread coroutine shown here.
     */
    private val binding: MainActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityBinding.inflate(layoutInflater)
    }

    private val navigator: SparNavigator by lazy {
        SparNavigator(this, R.id.container)
    }

    /**
     * Every tag lookup uses this name, so it must match the tag of the fragment shown. It is
     * restored in onCreate and saved in onSaveInstanceState.
     */
    private var currentTab: MainTab = MainTab.MY_SPAR

    private val onNavItemSelected = NavigationBarView.OnItemSelectedListener { item ->
        val tab = MainTab.fromMenuItemId(item.itemId)
        // Returning false leaves the bar's selection unchanged, so the voice item never becomes
        // the selected tab; the permission flow runs instead.
        if (tab == MainTab.VOICE_ASSISTANT) {
            checkVoicePermission()
            false
        } else {
            showTab(tab, DeepLink.None)
            true
        }
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before STARTED. A denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            dispatchPermissionAction()
        }
    }

    private fun dispatchPermissionAction() {
        viewModel.handleEvent(
            MainScreenCommand.OpenVoiceAssistant
        )
    }

    /**
     * Example: if the cart container is shown, MY_SPAR is selected without popping its stack; if
     * MY_SPAR is shown, or the current fragment is not a tab container, a back navigation is sent
     * instead.
     */
    override fun reset() {
        val fragment = getCurrentFragment() as? MainTabContainerFragment
        if (fragment != null && fragment.tab != MainTab.MY_SPAR) {
            viewModel.onTabSelected(MainTab.MY_SPAR, false)
        } else {
            viewModel.handleEvent(MainScreenCommand.NavigateBack)
        }
    }

    /**
     * Does nothing if the tab's fragment is missing or is not a RouterProvider. Otherwise the
     * tab's stack is cleared to its root, and if screens is non-empty the new chain is started
     * from that root. An empty array therefore just leaves the tab at its root.
     */
    private fun setTabScreens(tab: MainTab, screens: Array<Screen>) {
        val tabRouter =
            (supportFragmentManager.findFragmentByTag(tab.name) as? RouterProvider)?.getRouter() ?: return

        tabRouter.backTo(null)

        if (screens.isNotEmpty()) {
            tabRouter.newChain(*screens)
        }
        viewModel.handleEvent(MainScreenCommand.ChangeTabFragmentVisibility(tab))
    }

    /**
     * Used as the rationale dialog for the microphone permission; confirming asks the view model
     * to show the app settings for the current tab.
     */
    private fun createExitDialog(): Dialog {
        return ActionDialog.Builder(this)
            .setConfirmListener {
                viewModel.handleEvent(MainScreenCommand.ShowAppSettings(currentTab))
            }.getDialog()
    }

    /**
     * Runs on every onResumeFragments, but shows the tab bar only when the visible fragment is not
     * a ScreenMarker.
     */
    private fun maybeOpenInitialScreen() {
        val fragment = findVisibleFragment(this)
        if (fragment !is ScreenMarker) {
            viewModel.assignState(viewModel.stateFlow.value.copy(isTabVisible = true))
        }
    }

    /**
     * Without a payload, the default is MY_SPAR with DeepLink.None; a null selectedTab also falls
     * back to MY_SPAR.
     */
    private fun openInitialTab() {
        val deeplink = payload?.deepLink ?: DeepLink.None
        val tab = payload?.selectedTab
        if (tab == MainTab.MY_SPAR_DEEP_LINK) {
            showTab(MainTab.MY_SPAR_DEEP_LINK, deeplink)
        } else {
            showTab(tab ?: MainTab.MY_SPAR, deeplink)
        }
    }

    /**
     * Example: while on MY_SPAR, the first tap on cart creates the cart fragment, adds it and
     * hides MY_SPAR. A second tap on cart finds it is already current and only pops its stack to
     * the root, with no transaction.
     */
    private fun showTab(tab: MainTab, deepLink: DeepLink) {
        val fm = supportFragmentManager
        val existingFragment = fm.findFragmentByTag(tab.name)
        val currentFragment = getCurrentFragment()

        if (existingFragment != null && currentFragment == existingFragment) {
            getCurrentRouter()?.backTo(null)
            return
        }

        val transaction = fm.beginTransaction()

        if (existingFragment == null) {
            val screen = MainTabScreens.createTabCommand(tab, deepLink)
            // The deep link is used only when the tab's fragment is created; a tab that already
            // exists ignores it.
            transaction.add(R.id.container, screen.createFragment(fm.fragmentFactory), tab.name)
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }

        if (existingFragment != null) {
            transaction.show(existingFragment)
        }

        // Only an existing container is prepared; a newly created one is added as is.
        if (existingFragment is MainTabContainerFragment) {
            prepareTabContainer(existingFragment)
        }

        // commitNow makes the added fragment findable by tag right away, so getCurrentRouter
        // below, which uses the updated currentTab, returns the new tab's router.
        transaction.commitNow()
        currentTab = tab

        viewModel.setRouter(getCurrentRouter())
    }

    private fun updateBadge(count: Int, @IdRes menuItem: Int) {
        // Any non-zero count, even a negative one, creates or updates the badge; zero removes it.
        if (count != 0) {
            val badge = binding.bottomNavigation.getOrCreateBadge(menuItem)
            badge.setBackgroundColor(getColorFromAttr(AttrIds.colorSecondary1))
            badge.number = count
        } else {
            binding.bottomNavigation.removeBadge(menuItem)
        }
    }

    private fun updateCartBadge(count: Int) {
        updateBadge(count, R.id.cart)
    }

    private fun updateProfileBadge(count: Int) {
        updateBadge(count, R.id.profile)
    }

    private fun setBottomNavVisible(isVisible: Boolean) {
        binding.bottomNavigation.isVisible = isVisible
    }

    private fun setVoiceAssistantVisible(isVisible: Boolean) {
        // The menu item and the separate ivVoiceAssistant view are always shown or hidden
        // together.
        binding.bottomNavigation.menu.findItem(R.id.voice_assistant).isVisible = isVisible
        binding.ivVoiceAssistant.isVisible = isVisible
    }

    private fun showPurchaseListSharedDialog(dialogArgs: PurchaseListSharedWithYouDialogArgs) {
        // The callback receives the id of the copied list and opens its details screen.
        PurchaseListSharedWithYouDialogFragment.newInstance(dialogArgs)
            .setAction { copiedPurchaseListId -> viewModel.handleEvent(MainScreenCommand.NavigateToPurchaseListDetailsScreen(copiedPurchaseListId)) }
            .showDialog(supportFragmentManager)
    }

    private fun showEmailVerifyDialog(email: String) {
        EmailVerifyDialogFragment.newInstance(EmailVerifyDialogArgs(email))
            .showDialog(supportFragmentManager)
    }

    private fun showFastDeliveryDialog(dialogArgs: FastDeliveryDialogArgs) {
        FastDeliveryDialogFragment.newInstance(dialogArgs)
            .showDialog(supportFragmentManager)
    }

    private fun showInvalidCardError() {
        val errorMessage = getString(R.string.error_invalid_card_number)
        showSnackbar(errorMessage)
    }

    private fun showMessageDialog(message: String) {
        CustomMessageDialog.MessageDialogBuilder(
            context = this,
        ).setMessage(message)
            .addPrimaryButton(R.string.ok)
            .create().show()
    }

    private fun showDraviToDialog(cardNumber: String, bonuses: Double?) {
        DraviToDialogFragment.newInstance(DraviToArgs(cardNumber, bonuses))
            .showDialog(supportFragmentManager)
    }

    private fun showDialogData(data: DialogData) {
        // Null title and message become empty text, and a null reference opens the web screen with
        // an empty string.
        ConfirmDialog.Builder(
            context = this,
        ).setTitle(data.title.orEmpty())
            .setMessage(data.message.orEmpty())
            .onPositive {
                viewModel.handleEvent(MainScreenCommand.OpenExternalWebScreen(data.reference.orEmpty()))
            }.build().show()
    }


    private fun selectTab(tab: MainTab, popBackStackToRoot: Boolean) {
        val bottomNav = binding.bottomNavigation
        val menuItemId = tab.menuItemId
        // While onNavItemSelected is set, changing selectedItemId runs it, so the actual switch
        // happens through showTab. If the tab is already selected, nothing is switched.
        if (bottomNav.selectedItemId != menuItemId) {
            bottomNav.selectedItemId = menuItemId
        }
        if (popBackStackToRoot) {
            // This pops the stack of the tab that is current after any switch above.
            getCurrentRouter()?.backTo(null)
        }
    }

    private fun showVoiceAssistantOnboarding() {
        // The class-name tag stops a second onboarding dialog from being stacked while one is
        // already shown.
        val tag = VoiceAssistantOnboardingDialogFragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            VoiceAssistantOnboardingDialogFragment
                .newInstance(
                    listener = {
                        viewModel.assignState(viewModel.stateFlow.value.copy(isAudioPermissionAsked = true))
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    },
                )
                .show(supportFragmentManager, tag)
        }
    }


    private fun showTabWithScreens(tab: MainTab, screens: List<Screen>) {
        val bottomNav = binding.bottomNavigation
        val menuItemId = tab.menuItemId

        // Sync the selected item without triggering the selection listener
        bottomNav.setOnItemSelectedListener(null)
        if (bottomNav.selectedItemId != menuItemId) {
            bottomNav.selectedItemId = menuItemId
        }
        bottomNav.setOnItemSelectedListener(onNavItemSelected)

        val fm = supportFragmentManager
        var existingFragment = fm.findFragmentByTag(tab.name)
        val isNewFragment = existingFragment == null

        if (isNewFragment) {
            existingFragment =
                MainTabScreens.createTabCommand(tab, DeepLink.None)
                    .createFragment(fm.fragmentFactory)
        }

        val currentFragment = getCurrentFragment()
        val transaction = fm.beginTransaction()

        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }

        if (isNewFragment) {
            transaction.add(R.id.container, existingFragment!!, tab.name)
            // The target fragment stays hidden here, both when new and when existing; outside
            // showTab, the only place this code shows a tab fragment is removeTabFragment.
            transaction.hide(existingFragment)
        } else {
            transaction.hide(existingFragment!!)

            if (existingFragment is MainTabContainerFragment) {
                prepareTabContainer(existingFragment)
            }
        }

        transaction.commitNow()
        currentTab = tab

        viewModel.setRouter(getCurrentRouter())
        // This runs after commitNow, so a newly added tab fragment can be found by tag and its
        // router can take the new chain.
        setTabScreens(tab, screens.toTypedArray())
    }

    private fun checkVoicePermission() {
        // checkPermission decides which callback runs, given whether the onboarding has already
        // asked for the permission.
        checkPermission(
            isPermissionAskedBefore = viewModel.stateFlow.value.isAudioPermissionAsked,
            permission = Manifest.permission.RECORD_AUDIO,
            granted = { dispatchPermissionAction() },
            denied = { showVoiceAssistantOnboarding() },
            rationale = { createExitDialog().show() },
        )
    }

    /**
     * The container's stack is cleared only while the notifier is active (a restaurant is being
     * opened in the catalog).
     */
    private fun prepareTabContainer(container: MainTabContainerFragment) {
        if (activityNotifier.isActive()) {
            container.clearTabStack()
        }
    }

    /**
     * Returns null when the current tab has no fragment yet, for example before openInitialTab.
     */
    private fun getCurrentFragment() =
        supportFragmentManager.findFragmentByTag(currentTab.name)

    /**
     * Null when the fragment is missing or is not a RouterProvider; every caller handles this with
     * a safe call.
     */
    private fun getCurrentRouter() =
        (getCurrentFragment() as? RouterProvider)?.getRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // After recreation the FragmentManager restores the tab fragments itself, which is why
        // openInitialTab below runs only on a fresh start.
        savedInstanceState?.getParcelable<MainTab>(KEY_CURRENT_TAB)?.let {
            currentTab = it
        }

        binding.bottomNavigation.setOnItemSelectedListener(onNavItemSelected)
        mainActionNotifier.addListener(mainActionListener)
        navigationLinkDispatcher.addListener(navigationLinkOpener)
        // Screens opened over the tabs stand in the activity's back stack; Back closes them first.
        supportFragmentManager.addOnBackStackChangedListener {
            // The view model gets the root router only while the activity back stack has entries;
            // otherwise it gets null.
            viewModel.setRouterOverTabs(globalRouter.takeIf { supportFragmentManager.backStackEntryCount > 0 })
        }

        if (savedInstanceState == null) {
            openInitialTab()
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, and the StateFlow then
            // delivers its latest state first.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { state ->
                    handleState(state)
                }
            }
        }
        observeLiveData(viewModel.liveEvents) { action -> handleUiLabel(action) }
    }

    private fun handleState(state: Model) {
        updateCartBadge(state.cartBadge)
        setBottomNavVisible(state.isTabVisible)
        updateProfileBadge(state.notificationBadge)
        setVoiceAssistantVisible(state.isVoiceAssistantTabVisible)
    }

    private fun handleUiLabel(action: MainAction) {
        when (action) {
            is MainAction.PushDescription -> {
                showMessageDialog(action.msg)
            }

            is MainAction.VerifyEmail -> {
                showEmailVerifyDialog(action.email)
            }

            is MainAction.ShowTab -> {
                selectTab(action.tab, action.popBackStackToRoot)
            }

            is MainAction.ShowQuizDialog -> {
                showDialogData(action.dialogData)
            }

            is MainAction.ShowFastDeliveryDialog -> {
                showFastDeliveryDialog(action.dialogArgs)
            }

            is MainAction.ShowQrCode -> {
                showDraviToDialog(action.cardNumber, action.bonuses)
            }

            // Reset opens the voice assistant onboarding, and Close shows the invalid card number
            // snackbar.
            MainAction.Reset -> {
                showVoiceAssistantOnboarding()
            }

            is MainAction.ShowDialogPurchaseListSharedWithYou -> {
                showPurchaseListSharedDialog(action.dialogArgs)
            }

            MainAction.Close -> {
                showInvalidCardError()
            }

            is MainAction.ChangeSelectedTab -> {
                showTabWithScreens(action.tab, action.screens)
            }

            is MainAction.MakeMainTabFragmentVisible -> {
                removeTabFragment(action.tab)
            }
        }
    }

    private fun removeTabFragment(tab: MainTab) {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag(tab.name)

        // A plain commit, so unlike the tab switches the fragment is shown asynchronously. A
        // missing fragment is ignored.
        if (fragment != null) {
            fm.beginTransaction()
                .show(fragment)
                .commit()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        maybeOpenInitialScreen()
        viewModel.initChat()
        // The navigator is attached only after the fragments resume. Cicerone holds commands sent
        // while no navigator is set until one is set again.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onBackPressed() {
        // The debug panel may consume the back press
        if (isDebugPanelEnabledUseCase(Unit) && Beagle.hide()) {
            return
        }
        val fragment = findVisibleFragment(this)
        // A visible DismissCheck fragment that reports isDismissible consumes the press. Since
        // super is not called, the system never finishes the activity here; the view model
        // decides.
        if (fragment !is DismissCheck || !fragment.isDismissible()) {
            viewModel.handleEvent(MainScreenCommand.NavigateBack)
        }
    }

    override fun onDestroy() {
        mainActionNotifier.removeListener(mainActionListener)
        navigationLinkDispatcher.removeListener(navigationLinkOpener)
        // The view model can outlive the activity, so the tab router reference is cleared here.
        viewModel.setRouter(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        val payload = intent?.getParcelableExtra<Bundle>(EXTRA_BUNDLE)
            ?.getParcelable<MainScreenPayload>(EXTRA_PAYLOAD)
        // The new payload, possibly null, goes only to the view model; the lazy payload field
        // keeps the launch intent's value.
        viewModel.handleEvent(MainScreenCommand.ProcessPayload(payload))
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        viewModel.stopChat()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The launch payload is processed only on first creation, not again after recreation.
            viewModel.handleEvent(MainScreenCommand.ProcessPayload())
        }
    }

    override fun onResume() {
        viewModel.resumeChat()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_CURRENT_TAB, currentTab)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val EXTRA_BUNDLE = "bundle"
        private const val EXTRA_PAYLOAD = "payload"
        private const val KEY_CURRENT_TAB = "currentTab"

        /**
         * The payload travels inside a nested bundle under EXTRA_BUNDLE. A null payload makes the
         * activity use the default MainScreenPayload.
         */
        fun newIntent(context: Context, payload: MainScreenPayload?): Intent {
            val bundle = Bundle().apply {
                putParcelable(EXTRA_PAYLOAD, payload)
            }
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_BUNDLE, bundle)
            }
        }
    }
}
