/*
 * Picks a screen from the payload's link target and passes the payload's reference as that
 * screen's id or URL. Section, product, blocks, loyalty promotion and coupons use the current
 * tab's router and fall back to the root router. Partner detail, subscription, gift certificate
 * and URL always use the root router.
 */
package ru.caldefen.presentation.screen.main

import app.actions.createBannerScreen
import app.banner6.NavigationTarget
import app.cards.createCardValueScreen
import app.coupons.createScreen as couponsScreen
import app.navigation2.CommandRouter
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.productlist.createProductListScreen
import app.promo.ui.createPromotionScreen
import app.restaurant2.restaurantScreen
import app.specificproduct.specificProductScreen
import cyrevan.screen.detailScreen
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.screen.container.MainTab

/**
 * Opens what a banner, story frame, feature tile, popup or landing-page button links to, as the
 * screens hand it to [NavigationLinkDispatcher]: catalogue screens in the tab shown now, the rest
 * over the tabs. Links to screens not listed here open nothing.
 */
class NavigationLinkOpener(
    private val tabRouter: () -> CommandRouter?,
    private val globalRouter: RootRouter,
    private val mainActionNotifier: MainActionNotifier,
) : NavigationLinkDispatcher.Listener {

    override fun onPayload(payload: NavigationLinkDispatcher.NavigationLinkPayload) {
        // A null reference is passed on as an empty id or URL instead of null.
        val reference = payload.getReference().orEmpty()
        // tabRouter is asked again for each payload, so the tab shown at that moment decides; with
        // no tab router, the screen opens on the root router.
        val router = tabRouter() ?: globalRouter
        when (payload.getNavigationLink()) {
            // The payload title doubles as the product list's heading.
            NavigationTarget.SECTION -> router.navigateTo(
                createProductListScreen(ProductListPayload(sectionId = reference, productsTitle = payload.getTitle()))
            )
            // The page the link came from is passed along as previousPage.
            NavigationTarget.PRODUCT -> router.navigateTo(
                specificProductScreen(ProductPayload(productId = reference, previousPage = payload.getFromPage()))
            )
            NavigationTarget.BLOCKS -> router.navigateTo(
                createBannerScreen(BrineRaPayload(payload.getTitle(), reference, isAdultConfirmed = payload.isAdultConfirmed()))
            )
            // These two targets open no screen and ignore the reference; they only ask the main
            // screen to select the catalogue tab.
            NavigationTarget.FIRST_SECTION, NavigationTarget.PARTNERS_LIST -> mainActionNotifier.selectTab(MainTab.CATALOG)
            NavigationTarget.PARTNER_DETAIL -> globalRouter.navigateTo(restaurantScreen(RalneVanArgs(reference)))
            NavigationTarget.SUBSCRIPTION -> globalRouter.navigateTo(detailScreen(SubscriptionDetailPayload(reference)))
            NavigationTarget.LOYALTY_PROMOTION -> router.navigateTo(createPromotionScreen())
            NavigationTarget.MY_COUPONS -> router.navigateTo(couponsScreen())
            NavigationTarget.GIFT_CERTIFICATE -> globalRouter.navigateTo(createCardValueScreen())
            // The reference itself is the address the external view command opens.
            NavigationTarget.URL -> globalRouter.navigateTo(ExternalNavigation.viewUrlCommand(reference))
            else -> Unit
        }
    }
}
