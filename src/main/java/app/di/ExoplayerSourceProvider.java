package app.di;

import okhttp3.OkHttpClient;

public final class ExoplayerSourceProvider implements td.iobyxmoadg_2 {
    /**
     * Receives the OkHttpClient directly rather than retrofit, so media requests use that client's
     * configuration.
     */
    public static com.google.android.exoplayer2.source.ojitshcjhn_2.iobyxmoadg_2 provide(NetworkModule module, OkHttpClient client) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideMediaSourceFactory(client));
    }
}
