/*
 * Turns each Update into the next State by copying the current one and changing only the fields
 * that update carries, leaving all other fields as they were.
 */
package app.orderapprove

import store2.Reducer
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.State
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartRestaurantUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartShopUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CommentUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.ChangeMainContentVisibility

class StateReducer : Reducer<State, Update> {

    /**
     * The when is used as an expression with no else branch, so it must cover every Update
     * subtype; a new subtype won't compile until a branch is added here.
     */
    override fun State.reduce(msg: Update) =
        when (msg) {
            is Update.Loader -> {
                copy(isLoading = msg.isVisible)
            }
            is ChangeMainContentVisibility -> {
                copy(isMainContentVisible = msg.isVisible)
            }
            is CartUpdated -> {
                // Replaces cart and address only, so any previously stored shop or restaurant
                // stays in the state.
                copy(
                    cart = msg.cart,
                    address = msg.address
                )
            }
            is CartShopUpdated -> {
                // Sets shop but leaves restaurant untouched, so both can be non-default at once.
                copy(
                    cart = msg.cart,
                    address = msg.address,
                    shop = msg.shop
                )
            }
            is CartRestaurantUpdated -> {
                // Mirrors the shop case: restaurant changes, shop keeps its earlier value.
                copy(
                    cart = msg.cart,
                    address = msg.address,
                    restaurant = msg.restaurant
                )
            }
            is CommentUpdated -> {
                copy(comment = msg.comment)
            }

        }

}
