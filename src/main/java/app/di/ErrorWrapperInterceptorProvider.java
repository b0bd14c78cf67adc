/*
 * Supplies an OkHttp Interceptor built by NetworkModule.provideErrorWrapperInterceptor from the
 * AuthCallback; a null from the module throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.sync.AuthCallback;
import okhttp3.Interceptor;

public final class ErrorWrapperInterceptorProvider implements ProviderFactory {
    public static Interceptor provide(NetworkModule module, AuthCallback callback) {
        return Preconditions.checkNotNullFromProvides(module.provideErrorWrapperInterceptor(callback));
    }
}
