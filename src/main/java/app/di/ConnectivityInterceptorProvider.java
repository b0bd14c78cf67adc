package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ConnectivityInterceptorProvider implements Provider
{
    /**
     * The connectivity manager produced by its own provider is passed here. The interceptor
     * depends on that instance and builds no manager of its own.
     */
    public static okhttp3.Interceptor provideConnectivityInterceptor(app.di.NetworkModule instance, android.net.ConnectivityManager connectivityManager) {
        return StoreFactory.create(instance.provideConnectivityInterceptor(connectivityManager));
    }
}
