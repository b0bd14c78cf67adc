package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ConnectivityManagerProvider implements Provider
{
    /**
     * The context goes to the network module, which produces the connectivity manager. This class
     * makes no system service lookup itself.
     */
    public static android.net.ConnectivityManager provideConnectivityManager(app.di.NetworkModule instance, android.content.Context context) {
        return StoreFactory.create(instance.provideConnectivityManager(context));
    }
}
