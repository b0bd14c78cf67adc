/*
 * Supplies an OkHttp Interceptor from NetworkModule.provideLoggingInterceptor, given an
 * HttpLoggingInterceptor.Logger. The return type is the plain Interceptor interface, and Dagger's
 * null check rejects a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements ProviderFactory {
    public static Interceptor provide(NetworkModule module, HttpLoggingInterceptor.Logger logger) {
        return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(logger));
    }
}
