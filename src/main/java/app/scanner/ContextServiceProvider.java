/*
 * Supplies a Validatable built by ServiceModule.createSystemServices from the given Context, and
 * throws a NullPointerException when the module method returns null.
 */
package app.scanner;

import android.content.Context;

import app.validation.Validatable;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link Validatable} instances built by {@link ServiceModule}.
 */
public final class ContextServiceProvider implements ProviderFactory {
    public static Validatable provide(final ServiceModule serviceModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createSystemServices(context));
    }
}
