/*
 * Supplies a BridgeCallback built by ServiceModule.createCameraSource from the given Context, and
 * throws a NullPointerException if the module returns null.
 */
package app.scanner;

import android.content.Context;

import app.bundle.BridgeCallback;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link BridgeCallback} instances built by {@link ServiceModule}.
 */
public final class ConfigProvider implements ProviderFactory {
    public static BridgeCallback provide(final ServiceModule serviceModule, final Context context) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createCameraSource(context));
    }
}
