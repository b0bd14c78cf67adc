package app.identity

import app.address4.CartRepository
import app.api2.ZalmeLiaRepository
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import mapper.zalmelia.CartDomainToEntityMapper
import mapper.zalmelia.CartEntityToDomainMapper
import mapper.zalmelia.ProductEntityToDomainMapper
import app.model4.SydaDorEntity
import app.sync.AuthCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Room-free adapter that turns the local cart store into domain models; mapping errors in observed
 * flows are logged and end the flow instead of reaching collectors. The store's queries give null
 * while no cart (or product) is stored; those are skipped, so the flows wait for the first one.
 */
class ZalmeLiaLocalRepositoryImpl(
    private val zalmeLiaDao: CartRepository,
    private val sydaDorEntityToDomainModelMapper: CartEntityToDomainMapper,
    private val productEntityToDomainMapper: ProductEntityToDomainMapper,
    private val sydaDorDomainToEntityMapper: CartDomainToEntityMapper,
    private val logger: AuthCallback
) : ZalmeLiaRepository {

    override fun observeCart(): Flow<SydaDorModel> {
        return zalmeLiaDao.observeCarts().filterNotNull().map {
            sydaDorEntityToDomainModelMapper.invoke(it)
        }.catch {
            logger.onCancel(it)
            // The fallback model is built but not emitted; the flow just completes.
            SydaDorModel()
        }
    }

    override suspend fun updateCart(cart: SydaDorModel) {
        // The whole cart is converted and saved as one entity.
        zalmeLiaDao.saveCart(sydaDorDomainToEntityMapper.invoke(cart))
    }

    override suspend fun getCart(): SydaDorModel {
        // A missing stored cart maps from an empty entity, so callers always get a model and never
        // null.
        return sydaDorEntityToDomainModelMapper.invoke(zalmeLiaDao.loadCart() ?: SydaDorEntity())
    }

    /**
     * The intermediate operator runs before mapping, so each item emission from the store is
     * filtered or reshaped first.
     */
    override fun observeProduct(id: Int): Flow<ObveDexModel> {
        return zalmeLiaDao.observeItem(id).filterNotNull().distinctUntilChanged().map {
            productEntityToDomainMapper.invoke(it)
        }.catch {
            logger.onCancel(it)
            // The fallback model is built but not emitted; the flow just completes.
            SydaDorModel()
        }
    }

    override suspend fun refreshCart(): SydaDorModel {
        // Same empty-entity default as getCart, but reads through getCurrentCart.
        return sydaDorEntityToDomainModelMapper.invoke(zalmeLiaDao.getCurrentCart() ?: SydaDorEntity())
    }

    override suspend fun clearCart() {
        zalmeLiaDao.syncCart()
    }
}
