package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class CookieJarProvider implements Provider
{
    /**
     * Both the SDK facade and the server environment selector reach the cookie jar factory. Cookie
     * behavior may therefore depend on the selected environment.
     */
    public static okhttp3.CookieJar provideCookieJar(app.di.NetworkModule instance, app.sdk.bridge.SdkFacade facade, app.environment.ServerEnvironmentSelector selector) {
        return StoreFactory.create(instance.provideCookieJar(facade, selector));
    }
}
