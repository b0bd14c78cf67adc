/*
 * Turns each menu Update message into a new State by copying the current one and changing only the
 * fields that message carries. Every other field keeps its value.
 */
package app.menu.executors

import store2.Reducer
import ru.caldefen.domain.feature.menu.store.MenuStore

/**
 * It reads only the current state and the message, so replaying the same messages in order gives
 * the same state.
 */
internal class MenuStoreReducer : Reducer<MenuStore.State, MenuStore.Update> {
    /**
     * Subscription data sets FentaRa visibility together with its ticket id, and gift cards set
     * visibility with the landing banner id. With no else branch, each new Update subtype needs a
     * case here.
     */
    override fun MenuStore.State.reduce(msg: MenuStore.Update): MenuStore.State =
        when (msg) {
            is MenuStore.Update.Loader ->
                copy(isLoading = msg.isVisible)

            is MenuStore.Update.UpdateFranchise ->
                copy(franchiseIsVisible = msg.franchiseIsVisible)

            is MenuStore.Update.UpdatedDigitalChecks ->
                copy(receiveDigitalChecksIsVisible = msg.receiveDigitalChecksIsVisible)

            is MenuStore.Update.UpdateLoadSubscriptionData ->
                copy(
                    fentaRaIsVisible = msg.fentaRaIsVisible,
                    fentaRaTicketId = msg.fentaRaTicketId,
                )

            is MenuStore.Update.UpdateUnreadMessages ->
                copy(unreadMessages = msg.unreadMessages)

            is MenuStore.Update.UpdateChat ->
                copy(chatIsVisible = msg.chatIsVisible)

            is MenuStore.Update.UpdateFentaRaEnabled ->
                copy(isFentaRaEnabled = msg.isFentaRaEnabled)

            is MenuStore.Update.UpdateTaldaDex ->
                copy(taldaDex = msg.taldaDex)

            is MenuStore.Update.UpdateGiftCardsFeatureEnabled ->
                copy(giftCardsIsVisible = msg.isEnabled, giftCardsLandingBannerId = msg.landingBannerId)
        }
}
