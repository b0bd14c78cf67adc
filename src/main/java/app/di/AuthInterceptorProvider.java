/*
 * Supplies an OkHttp Interceptor by forwarding thirteen dependencies to
 * NetworkModule.provideAuthInterceptor, unchanged and in declaration order. The result passes
 * through Dagger's null check, so a null from the module fails with NullPointerException at
 * injection time.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api2.AddressRepository;
import app.api2.CartService;
import app.api2.UserService;
import app.auth.GetSessionUseCase;
import app.environment.ServerEnvironmentSelector;
import app.mapper.AuthMapper;
import app.navigation2.RootRouter;
import app.storage.api.UserPreferences;
import app.sync.AuthCallback;
import elvetro.ClearGuardUseCase;
import okhttp3.Interceptor;

public final class AuthInterceptorProvider implements ProviderFactory {
    /**
     * The two CoroutineDispatcher parameters share a type, so only their position tells them
     * apart. Swapping dispatcher and dispatcher2 in the call would still compile, but each would
     * land in the other's slot of the module method.
     */
    public static Interceptor provide(NetworkModule module, UserPreferences userPreferences, UserService userService, CartService cartService, AddressRepository addressRepository, AuthMapper mapper, ClearGuardUseCase clearGuardUseCase, GetSessionUseCase getSessionUseCase, RootRouter rootRouter, AuthCallback callback, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.CoroutineDispatcher dispatcher, kotlinx.coroutines.CoroutineDispatcher dispatcher2, ServerEnvironmentSelector selector) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(userPreferences, userService, cartService, addressRepository, mapper, clearGuardUseCase, getSessionUseCase, rootRouter, callback, scope, dispatcher, dispatcher2, selector));
    }
}
