package app.orderapprove

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.State
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartRestaurantUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartShopUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CartUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.CommentUpdated
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.LoaderVisibilityChanged
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update.MainContentVisibilityChanged

/**
 * Every Update produces a new State via copy; fields an update does not carry keep their previous
 * values.
 */
class StateReducer : Reducer<State, Update> {

    override fun State.reduce(result: Update) =
        when (result) {
            is LoaderVisibilityChanged -> {
                copy(isLoading = result.isVisible)
            }
            is MainContentVisibilityChanged -> {
                copy(isMainContentVisible = result.isVisible)
            }
            is CartUpdated -> {
                // A plain cart update sets only cart and address. Any shop or restaurant stored
                // before stays in the state.
                copy(
                    cart = result.cart,
                    address = result.address
                )
            }
            is CartShopUpdated -> {
                // A shop update replaces cart and address along with the shop, but leaves any
                // earlier restaurant in place. The restaurant branch below does the same the other
                // way round.
                copy(
                    cart = result.cart,
                    address = result.address,
                    shop = result.shop
                )
            }
            is CartRestaurantUpdated -> {
                copy(
                    cart = result.cart,
                    address = result.address,
                    restaurant = result.restaurant
                )
            }
            is CommentUpdated -> {
                copy(comment = result.comment)
            }

        }

}
