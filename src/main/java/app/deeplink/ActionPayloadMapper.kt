/*
 * Turns a notification action string and its reference into a MainScreenPayload for the main
 * screen. One when expression picks both the screen kind and an optional tab, and the analytics
 * page is passed through unchanged.
 */
package app.deeplink

import notifications.NotificationTargetType
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload

class ActionPayloadMapper {

    fun fromAction(action: String, reference: String, fromPage: AnalyticsPage): MainScreenPayload? {
        // Unknown actions return null so the caller can ignore them; only catalog and telteren
        // pick a tab of their own.
        val (kind, tab) = when (action) {
            NotificationTargetType.ORDER.type -> MainScreenKind.SPECIFIC_ORDER to null
            NotificationTargetType.CATALOG.type -> MainScreenKind.CATALOG to MainTab.CATALOG
            NotificationTargetType.TELTEREN.type -> MainScreenKind.TELTEREN to MainTab.CATALOG
            NotificationTargetType.PRODUCT.type -> MainScreenKind.PRODUCT to null
            NotificationTargetType.DEEPLINK.type -> MainScreenKind.DEEPLINK to null
            NotificationTargetType.BANNER.type -> MainScreenKind.BANNER to null
            NotificationTargetType.PARTNERS.type -> MainScreenKind.PARTNERS to null
            NotificationTargetType.PARTNER.type -> MainScreenKind.PARTNER to null
            NotificationTargetType.BASKET.type -> MainScreenKind.BASKET to null
            else -> return null
        }
        // A null tab falls back to MY_SPAR, so every kind except CATALOG and TELTEREN opens there.
        // For example, the CATALOG action with reference "42" gives tab CATALOG, kind CATALOG and
        // extraData "42".
        return MainScreenPayload(
            selectedTab = tab ?: MainTab.MY_SPAR,
            extraAction = kind,
            extraData = reference,
            fromPage = fromPage
        )
    }
}
