package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import com.squareup.moshi.Moshi;

public final class MoshiAdapterProvider implements ProviderFactory {
    /**
     * Returns an retrofit2.Converter.Factory built by NetworkModule.provideMoshi from the given
     * Moshi.
     */
    public static retrofit2.Converter.Factory provide(NetworkModule networkModule, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideMoshi(moshi));
    }
}
