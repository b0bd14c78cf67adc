package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class HttpLoggerProvider implements Provider
{
    /**
     * The callback is handed to the network module's logger factory. This class sets no log level
     * and no formatting.
     */
    public static okhttp3.logging.HttpLoggingInterceptor.Logger provideHttpLogger(app.di.NetworkModule instance, app.sync.AuthCallback callback) {
        return StoreFactory.create(instance.provideHttpLogger(callback));
    }
}
