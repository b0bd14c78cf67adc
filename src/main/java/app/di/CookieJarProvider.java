/*
 * Builds the OkHttp CookieJar from the SDK facade and the server environment selector via the
 * network module's provideCookieJar, and throws NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class CookieJarProvider implements ProviderFactory
{
    public static okhttp3.CookieJar provideCookieJar(app.di.NetworkModule instance, app.sdk.bridge.SdkFacade facade, app.environment.ServerEnvironmentSelector selector) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieJar(facade, selector));
    }
}
