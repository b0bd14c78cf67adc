/*
 * Exposes seven data-access accessors. The return type, not the getter name, decides what is
 * handed out: getUserDao yields AddressDao and getCatalogDao yields CouponDao.
 */
package app.storage

import app.address4.AddressDao
import app.address4.CartEntityDao
import app.address4.CartRepository
import app.address4.CouponDao
import app.address4.IdDao
import app.address4.ItemDao
import app.address4.OrderRepository

interface AppDatabase {
    fun getOrderDao(): OrderRepository
    fun getCatalogDao(): CouponDao
    fun getCartDao(): CartRepository
    fun getUserDao(): AddressDao
    fun getZalmeLiaDao(): CartEntityDao
    fun getEditableOrderDao(): ItemDao
    fun getDeliveryDao(): IdDao
}
