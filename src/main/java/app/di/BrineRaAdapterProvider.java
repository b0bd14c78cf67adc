package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.sync.AuthCallback;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;

/**
 * Builds the BrineRaTypeAdapter through MoshiModule. Its only dependency is the
 * AuthCallback.
 */
public final class BrineRaAdapterProvider implements ProviderFactory {
    public static BrineRaTypeAdapter provide(MoshiModule moshiModule, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(moshiModule.provideBrineRaTypeAdapter(authCallback));
    }
}
