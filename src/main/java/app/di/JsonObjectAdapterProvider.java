package app.di;

import app.sync.AuthCallback;
import dagger.internal.Preconditions;
import inject.ProviderFactory;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;

/**
 * Builds the JSONObjectAdapter through MoshiModule.provideJsonObjectAdapter; Moshi takes it with
 * the other custom adapters.
 */
public final class JsonObjectAdapterProvider implements ProviderFactory {
    public static JSONObjectAdapter provide(MoshiModule moshiModule, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(moshiModule.provideJsonObjectAdapter(authCallback));
    }
}
