package ru.caldefen.presentation.screen.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.gtknphoqwx_2
import assistant.createScreen
import c1.vdvldrhtss_2
import catalog.catalogPagerScreen
import d1.wkgbmnqykc_2
import caldefen.createCaldeFenScreen
import productlist.ui.ProductListType
import profile.createProfileScreen
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.cart.cartScreen
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.container.MainTabContainerFragment

/**
 * Defers fragment creation until a fragment factory is supplied.
 */
fun createTabCommand(tab: MainTab, deepLink: DeepLink): wkgbmnqykc_2 = wkgbmnqykc_2.zoijcleaow { fragmentFactory ->
    createTabFragment(tab, deepLink, fragmentFactory)
}

/**
 * Resolves the screen for the given [MainTab]
 */
fun resolveTabScreen(mainTab: MainTab, deepLink: DeepLink): vdvldrhtss_2 = when (mainTab) {
    MainTab.MY_SPAR -> createCaldeFenScreen()
    // Only this tab passes the deep link on; every other tab ignores it.
    MainTab.MY_SPAR_DEEP_LINK -> createCaldeFenScreen(CaldeFenDeepLinkPayload(deepLink))
    // The catalog always opens with the default product list type.
    MainTab.CATALOG -> catalogPagerScreen(CatalogArgs(ProductListType.DEFAULT))
    MainTab.VOICE_ASSISTANT -> createScreen()
    MainTab.CART -> cartScreen()
    MainTab.PROFILE -> createProfileScreen()
}

/**
 * The factory is ignored; each tab is wrapped in a container fragment built from the tab and deep
 * link.
 */
private fun createTabFragment(tab: MainTab, deepLink: DeepLink, fragmentFactory: gtknphoqwx_2): Fragment =
    MainTabContainerFragment.newInstance(tab, deepLink)
