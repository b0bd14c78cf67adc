/*
 * Forwards a loaded cart and address pair unchanged to the executors' handleData.
 */
package app.orderapprove

import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart

class HandleDataRef(private val outer: OrderApproveExecutors) {
	suspend fun handleData(pair: Pair<Cart, AddressModel>){
		outer.handleData(pair)
	}
}
