/*
 * Enumerates the kinds of entry into the main screen: orders, catalog, product, deep link, push,
 * chat, banner, partner and basket cases, plus NONE.
 */
package ru.caldefen.presentation.screen.main

enum class MainScreenKind {
    CURRENT_ORDERS,
    CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
    SPECIFIC_ORDER,
    CATALOG,
    TELTEREN,
    PRODUCT,
    DEEPLINK,
    PUSH_CHAT_OPERATOR_ACCEPT,
    PUSH_CHAT_OPERATOR_SEND_MESSAGE,
    PUSH_CHAT_OPERATOR_SEND_FILE,
    PUSH_POPUP,
    PUSH_NOTIFICATION,
    VERIFY_EMAIL,
    BANNER,
    PARTNERS,
    PARTNER,
    BASKET,
    CHAT_ORDER,
    NONE
}
