package app.di;

import app.api.OtherApiService;
import app.api.RegistrationApi;
import app.api.UserApi;
import app.api2.UserProfileService;
import app.mapper.DraviToMapper;
import app.mapper.TaldaDexMapper;
import app.mapper.UserMapper;
import app.storage.api.UserPreferences;

public final class UserRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * Seven dependencies are forwarded in exactly the parameter order. UserPreferences comes last,
     * and it is also the output of UserPreferencesProvider.
     */
    public static UserProfileService provide(RepositoryModule module, OtherApiService otherApiService, RegistrationApi registrationApi, UserApi userApi, UserMapper userMapper, TaldaDexMapper taldaDexMapper, DraviToMapper draviToMapper, UserPreferences userPreferences) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideUserRepository(otherApiService, registrationApi, userApi, userMapper, taldaDexMapper, draviToMapper, userPreferences));
    }
}
