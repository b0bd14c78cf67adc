package app.di;

import com.google.gson.Gson;

public final class GsonConverterFactoryProvider implements td.iobyxmoadg_2 {
    /**
     * Receives a Gson instance from the caller, so serialization settings come from wherever that
     * Gson was configured.
     */
    public static ih.nufgyqmvbu_2.iobyxmoadg_2 provide(SpeechModule module, Gson gson) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideGsonConverterFactory(gson));
    }
}
