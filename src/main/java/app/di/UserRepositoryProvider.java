/*
 * Supplies the UserProfileService binding by forwarding seven inputs to
 * RepositoryModule.provideUserRepository: three API services, three mappers and UserPreferences.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.OtherApiService;
import app.api.RegistrationApi;
import app.api.UserApi;
import app.api2.UserProfileService;
import app.mapper.DraviToMapper;
import app.mapper.TaldaDexMapper;
import app.mapper.UserMapper;
import app.storage.api.UserPreferences;

public final class UserRepositoryProvider implements ProviderFactory {
    /**
     * The seven arguments pass through unchanged and in declaration order. Dagger's null check
     * throws NullPointerException if the module returns null, so a missing repository fails at
     * injection rather than at first use.
     */
    public static UserProfileService provide(RepositoryModule module, OtherApiService otherApiService, RegistrationApi registrationApi, UserApi userApi, UserMapper userMapper, TaldaDexMapper taldaDexMapper, DraviToMapper draviToMapper, UserPreferences userPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository(otherApiService, registrationApi, userApi, userMapper, taldaDexMapper, draviToMapper, userPreferences));
    }
}
