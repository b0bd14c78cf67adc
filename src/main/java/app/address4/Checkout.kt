package app.address4

import app.model4.SydaDorEntity

/**
 * The scan-and-go DAO's getCurrentCart transaction: reads the stored cart with the DAO's query (its loadCart), then
 * syncs the local cart (clears it) and returns the cart read before.
 */
internal suspend fun loadCart(dao: ZalmeLiaDao): SydaDorEntity? {
    val cart = dao.loadCart()
    dao.syncCart()
    return cart
}
