/*
 * Supplies PriceUtils from DependencyModule.provideStringFormatter, wrapping the given
 * StringFormatter (named priceTextFormatter here); a null result throws NullPointerException
 * instead of being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.deeplink.PriceUtils;
import app.deeplink.StringFormatter;

public final class ResourceProvider implements ProviderFactory {
    public static PriceUtils provide(DependencyModule dependencyModule, StringFormatter priceTextFormatter) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideStringFormatter(priceTextFormatter));
    }
}
