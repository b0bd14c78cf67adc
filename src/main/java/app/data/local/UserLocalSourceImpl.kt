package app.data.local

import app.api2.UserService
import app.address4.CouponDao
import app.model4.UserEntity
import app.storage.orElse
import app.user.mapper.EntityToUserMapper
import app.user.mapper.UserToEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.caldefen.domain.model.user.User

class UserLocalSourceImpl constructor(
    private val userDao: CouponDao,
    private val userEntityToDomainMapper: EntityToUserMapper,
    private val userDomainModelToEntityMapper: UserToEntityMapper
) : UserService {

    /**
     * Returns null when no user row is stored; the mapper runs only on a present entity.
     */
    suspend fun getCachedUserOrNull(): User? {
        return userDao.getCoupon()?.let(userEntityToDomainMapper::invoke)
    }

    /**
     * The local store has nothing newer to fetch, so refreshing reads the stored user again.
     */
    override suspend fun refreshUser(): User = getUser()

    /**
     * Never fails for an empty table: when no user row is stored, a default UserEntity is mapped
     * instead, so callers get a blank User rather than null.
     */
    override suspend fun getUser(): User =
        userDao.getCoupon().orElse(UserEntity()).let(userEntityToDomainMapper::invoke)

    override fun observeUser(): Flow<User?> =
        userDao.observeCoupons().distinctUntilChanged().map { entity -> entity?.let(userEntityToDomainMapper::invoke) }

    // Replaces the stored user: clears the table, then inserts the new entity, in one transaction.
    override suspend fun saveUser(user: User) = userDao.runInTransaction {
        // Mapping happens before clearing, so a mapper failure leaves the stored user untouched.
        val entity = userDomainModelToEntityMapper.invoke(user)
        userDao.clearCoupons()
        userDao.insert(entity)
    }

    override suspend fun clearUser() = userDao.clearCoupons()
}
