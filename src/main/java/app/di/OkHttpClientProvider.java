/*
 * Supplies the OkHttpClient from NetworkModule.provideOkHttpClient, given five interceptors, a
 * HostnameVerifier and a CookieJar.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import javax.net.ssl.HostnameVerifier;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements ProviderFactory {
    /**
     * All five Interceptor parameters share one type, so only their position tells them apart;
     * swapping two at a call site changes which module slot each one fills. A null client throws
     * NullPointerException.
     */
    public static OkHttpClient provide(NetworkModule networkModule, Interceptor interceptor, Interceptor interceptor2, Interceptor interceptor3, Interceptor interceptor4, Interceptor interceptor5, HostnameVerifier hostnameVerifier, CookieJar cookieJar) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(interceptor, interceptor2, interceptor3, interceptor4, interceptor5, hostnameVerifier, cookieJar));
    }
}
