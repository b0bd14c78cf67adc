package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiAdapterProvider implements td.iobyxmoadg_2 {
    /**
     * Returns an ih.nufgyqmvbu_2.iobyxmoadg_2 built by NetworkModule.provideMoshi from the given
     * Moshi.
     */
    public static ih.nufgyqmvbu_2.iobyxmoadg_2 provide(NetworkModule networkModule, Moshi moshi) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideMoshi(moshi));
    }
}
