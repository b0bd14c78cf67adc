package app.di;

import app.sync.AuthCallback;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;

/**
 * Builds the BrineRaTypeAdapter through MoshiModule. Its only dependency is the
 * AuthCallback.
 */
public final class BrineRaAdapterProvider implements td.iobyxmoadg_2 {
    public static BrineRaTypeAdapter provide(MoshiModule moshiModule, AuthCallback authCallback) {
        return fd.zoijcleaow_2.wkgbmnqykc(moshiModule.provideBrineRaTypeAdapter(authCallback));
    }
}
