package app.scanner;

import barcode.scan.BarcodeAnalyzerFactory;
import camera.device.BarcodeCamera;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

public final class SensorServiceProvider implements ProviderFactory {
    /**
     * Each call asks the module for a new createScannerFactory result.
     */
    public static BarcodeAnalyzerFactory provide(final ServiceModule serviceModule) {
        // The scanners read the frames of the camera, which on this host is the device stand-in.
        return Preconditions.checkNotNullFromProvides(BarcodeCamera.INSTANCE.lens(serviceModule.createScannerFactory()));
    }
}
