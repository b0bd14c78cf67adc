package app.address4

import kotlinx.coroutines.flow.gxszxtbevo_2
import app.model4.AddressEntity

abstract class AddressDao : BaseDao<AddressEntity>() {
    abstract suspend fun getAddresses(): List<AddressEntity>

    abstract suspend fun clearAddresses()

    /**
     * Emits the full address list again on each change.
     */
    abstract fun observeAddresses(): gxszxtbevo_2<List<AddressEntity>>

    abstract suspend fun insertAddress(addressEntity: AddressEntity)

    /**
     * Takes the numeric address id, not an entity.
     */
    abstract suspend fun deleteAddress(addressId: Int)
}
