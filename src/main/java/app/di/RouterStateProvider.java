package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import com.github.terrakok.cicerone.NavigatorHolder;

public final class RouterStateProvider implements ProviderFactory {
    /**
     * Returns what the holder exposes; no new NavigatorHolder is created here.
     */
    public static NavigatorHolder provide(RouterHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getProvider());
    }
}
