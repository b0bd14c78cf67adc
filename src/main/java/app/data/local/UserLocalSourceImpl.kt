package app.data.local

import app.api2.UserService
import app.dao.UserDao
import app.model4.UserEntity
import app.storage.orElse
import app.user.mapper.EntityToUserMapper
import app.user.mapper.UserToEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.nufgyqmvbu_2
import ru.caldefen.domain.model.user.User

class UserLocalSourceImpl constructor(
    private val userDao: UserDao,
    private val userEntityToDomainMapper: EntityToUserMapper,
    private val userDomainModelToEntityMapper: UserToEntityMapper
) : UserService {

    /**
     * Returns null when no user row is stored; the mapper runs only on a present entity.
     */
    override suspend fun getCachedUserOrNull(): User? {
        return userDao.getUser()?.let(userEntityToDomainMapper::invoke)
    }

    /**
     * Never fails for an empty table: when no user row is stored, a default UserEntity is mapped
     * instead, so callers get a blank User rather than null.
     */
    override suspend fun getUser(): User =
        orElse(userDao.getUser(), UserEntity()).let(userEntityToDomainMapper::invoke)

    override fun subscribeToUser(): Flow<User> =
        nufgyqmvbu_2.rgvfuqvkyq(userDao.observeUser()).map(userEntityToDomainMapper::invoke)

    // Replaces the stored user: clears the table, then inserts the new entity, in one transaction.
    override suspend fun updateUser(user: User) = userDao.withTransaction {
        // Mapping happens before clearing, so a mapper failure leaves the stored user untouched.
        val entity = userDomainModelToEntityMapper.invoke(user)
        userDao.clearUser()
        userDao.insert(entity)
    }

    override suspend fun clearUser() = userDao.clearUser()
}
