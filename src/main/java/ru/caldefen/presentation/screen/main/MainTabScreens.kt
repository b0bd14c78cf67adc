/*
 * Maps main tabs to Cicerone navigation screens in two ways. One way wraps a tab in a fragment
 * screen that holds a tab container built from the tab and the deep link. The other way picks the
 * tab's own content screen directly, and only the deep-link tab receives the link.
 */
package ru.caldefen.presentation.screen.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import assistant.createScreen
import app.caldefen.viewmodel.createScreen as createCaldeFenScreen
import app.catalog.pager.catalogPagerScreen
import app.state.profileScreen
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.cart.cartScreen
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.container.MainTabContainerFragment

object MainTabScreens {

    /**
     * The fragment is not built here, only when the navigator asks this screen for it and supplies
     * its fragment factory.
     */
    fun createTabCommand(tab: MainTab, deepLink: DeepLink): FragmentScreen = FragmentScreen { fragmentFactory ->
        createTabFragment(tab, deepLink, fragmentFactory)
    }

    /**
     * Resolves the screen for the given [MainTab]
     */
    fun resolveTabScreen(mainTab: MainTab, deepLink: DeepLink): Screen = when (mainTab) {
        MainTab.MY_SPAR -> createCaldeFenScreen()
        // Only this branch uses the deep link, which is wrapped in a payload; the plain MY_SPAR
        // tab opens with no payload.
        MainTab.MY_SPAR_DEEP_LINK -> createCaldeFenScreen(CaldeFenDeepLinkPayload(deepLink))
        // The catalog tab always opens with the default product list type.
        MainTab.CATALOG -> catalogPagerScreen(CatalogArgs(ProductListType.DEFAULT))
        MainTab.VOICE_ASSISTANT -> createScreen()
        MainTab.CART -> cartScreen()
        MainTab.PROFILE -> profileScreen()
    }

    private fun createTabFragment(tab: MainTab, deepLink: DeepLink, fragmentFactory: FragmentFactory): Fragment =
        MainTabContainerFragment.newInstance(tab, deepLink)
}
