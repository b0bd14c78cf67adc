/*
 * Supplies an ExoPlayer MediaSource.Factory from NetworkModule.provideMediaSourceFactory, given
 * the OkHttpClient, and rejects a null result with Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import okhttp3.OkHttpClient;

public final class ExoplayerSourceProvider implements ProviderFactory {
    public static com.google.android.exoplayer2.source.MediaSource.Factory provide(NetworkModule module, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideMediaSourceFactory(client));
    }
}
