package scan;

/**
 * Members injector the graph calls for ScanProductFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ScanProductInjector {
  private ScanProductInjector() {
  }

  public static void injectDependencies(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, javax.inject.Provider<camera.scan.ScanProductBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  public static void injectAuthCallback(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, app.identity.AppLogger logger) {
    instance.logger = logger;
  }

  public static void injectBarcodeFactory(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, barcode.scan.BarcodeAnalyzerFactory barcodeAnalyzerFactory) {
    instance.barcodeAnalyzerFactory = barcodeAnalyzerFactory;
  }
}
