/*
 * Supplies an OkHttp Interceptor from NetworkModule.provideUserAgentInterceptor, given the
 * UserAgentHolder; a null return throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.shop.utils.UserAgentHolder;
import okhttp3.Interceptor;

public final class UserAgentInterceptorProvider implements ProviderFactory {
    public static Interceptor provide(NetworkModule module, UserAgentHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAgentInterceptor(holder));
    }
}
