/*
 * Supplies the UserService binding by passing a CouponDao and the entity-to-user and
 * user-to-entity mappers to RepositoryModule.provideUserLocalRepository.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CouponDao;
import app.api2.UserService;
import app.user.mapper.EntityToUserMapper;
import app.user.mapper.UserToEntityMapper;

public final class UserLocalRepositoryProvider implements ProviderFactory {
    /**
     * The DAO goes first, then the two mappers; Dagger's null check throws NullPointerException if
     * the module returns null.
     */
    public static UserService provide(RepositoryModule module, CouponDao couponDao, EntityToUserMapper entityToUserMapper, UserToEntityMapper userToEntityMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideUserLocalRepository(couponDao, entityToUserMapper, userToEntityMapper));
    }
}
