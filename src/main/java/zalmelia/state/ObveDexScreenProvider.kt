/*
 * Maps a scan-product payload to its view model; as a fun interface, a lambda can implement it.
 */
package zalmelia.state

import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanProductPayload

fun interface ObveDexScreenProvider {
    fun createProductScreen(payload: ZalmeLiaScanProductPayload): ZalmeLiaScanProductViewModel
}
