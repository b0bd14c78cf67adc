package app.di;

import app.environment.ServerEnvironmentSelector;
import okhttp3.OkHttpClient;

public final class OkHttpRequestProvider implements td.iobyxmoadg_2 {
    /**
     * The two converter-factory builders are passed in the same order to provideRetrofit. Swapping
     * them changes which one the module receives first.
     */
    public static ih.pmvmpeiblj_2 provide(NetworkModule module, ih.nufgyqmvbu_2.iobyxmoadg_2 builder, ih.nufgyqmvbu_2.iobyxmoadg_2 builder2, OkHttpClient client, ServerEnvironmentSelector selector) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideRetrofit(builder, builder2, client, selector));
    }
}
