/*
 * Supplies a BarcodeAnalyzerFactory from ServiceModule.createScannerFactory, and throws a
 * NullPointerException if that method returns null.
 */
package app.scanner;

import barcode.scan.BarcodeAnalyzerFactory;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

public final class SensorServiceProvider implements ProviderFactory {
    public static BarcodeAnalyzerFactory provide(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.createScannerFactory());
    }
}
