/*
 * Maps an incoming link to a main-screen payload, or returns null when it can't be routed. parse
 * switches on the first path segment and builds a DeepLink from query parameters or later
 * segments. It then passes the link through wrapPayload, which picks the tab and marks the payload
 * as a deep-link action.
 */
package app.deeplink

import android.net.Uri
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import subscription2.SubscriptionKind

/**
 * Парсер глубоких ссылок. Параметр подписки должен лежать в path:
 * - /subscription/simple
 * - /subscription/prime
 *
 * */
internal class DeepLinkParser {
    /**
     * Catalog links open the catalog tab; every other kind opens the other main tab.
     */
    private fun wrapPayload(deepLink: DeepLink) =
        MainScreenPayload(
            selectedTab =
            when (deepLink) {
                is DeepLink.Catalog -> MainTab.CATALOG
                else -> MainTab.MY_SPAR_DEEP_LINK
            },
            extraAction = MainScreenKind.DEEPLINK,
            deepLink = deepLink,
        )

    @Suppress("SameParameterValue")
    private fun Uri.queryId(): String? = getQueryParameter("id")

    private fun parseCatalog(uri: Uri) = wrapPayload(
        when {
            // Section and parent are used only when both query keys are present; otherwise
            // /catalog/123 gives Catalog("123") and bare /catalog gives the default Catalog.
            uri.queryParameterNames
                .containsAll(listOf("section", "parent")) -> {
                DeepLink.Catalog(
                    sectionId = uri.getQueryParameter("section"),
                    parentId = uri.getQueryParameter("parent")
                )
            }
            uri.pathSegments.size > 1 -> DeepLink.Catalog(uri.pathSegments[1])
            else -> DeepLink.Catalog()
        }
    )

    private fun parsePartner(uri: Uri) = wrapPayload(
        DeepLink.Partner(
            type = uri.getQueryParameter("type"),
            code = uri.getQueryParameter("code")
        )
    )

    private fun parseSubscription(uri: Uri) = wrapPayload(
        when {
            // The word may sit in any segment, and simple wins if both appear; neither gives
            // DeepLink.None, which is still wrapped, so parse returns a non-null payload.
            uri.pathSegments.contains("simple") -> {
                DeepLink.Subscription(SubscriptionKind.COFFEE)
            }
            uri.pathSegments.contains("prime") -> {
                DeepLink.Subscription(SubscriptionKind.SPAR_PRIME)
            }
            else -> DeepLink.None
        }
    )

    /**
     * Missing id or type become empty strings, not null.
     */
    private fun parseSuccessPayment(uri: Uri) = wrapPayload(
        DeepLink.RedirectPayment(
            orderId = uri.getQueryParameter("id").orEmpty(),
            type = uri.getQueryParameter("type").orEmpty()
        )
    )

    private fun parsePurchaseList(purchaseListId: String) = wrapPayload(
        DeepLink.PurchaseList(purchaseListId)
    )

    fun parse(uri: Uri): MainScreenPayload? {
        val pathSegments = uri.pathSegments
        // Unknown first segments give null, as do product and blockbanners without an id query and
        // lists without a second segment: /lists/42 maps to PurchaseList("42") but /lists to null.
        return when (pathSegments.firstOrNull()) {
            "purchases" -> wrapPayload(DeepLink.Purchases)
            "product" -> uri.queryId()?.let { wrapPayload(DeepLink.Product(it)) }
            "product_of_day" -> wrapPayload(DeepLink.ProductOfDay)
            "partner" -> parsePartner(uri)
            "successPayment" -> parseSuccessPayment(uri)
            "lists" -> pathSegments.getOrNull(1)?.let { parsePurchaseList(it) }
            "subscription" -> parseSubscription(uri)
            "catalog" -> parseCatalog(uri)
            "blockbanners" -> uri.queryId()?.let { wrapPayload(DeepLink.BlockBanners(it)) }
            else -> null
        }
    }

    /**
     * True when a path segment at any position is in DeepLink.linkTypes; a null uri gives false.
     */
    fun isDeepLink(uri: Uri?): Boolean {
        return uri
            ?.pathSegments
            ?.any { it in DeepLink.linkTypes }
            ?: false
    }
}
