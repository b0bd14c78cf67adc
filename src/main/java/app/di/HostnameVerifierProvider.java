/*
 * Supplies the HostnameVerifier from NetworkModule.provideHostnameVerifier, which needs no inputs;
 * a null return throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import javax.net.ssl.HostnameVerifier;

public final class HostnameVerifierProvider implements ProviderFactory {
    public static HostnameVerifier provide(NetworkModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHostnameVerifier());
    }
}
