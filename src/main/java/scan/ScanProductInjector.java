package scan;

/**
 * Members injector the graph calls for ScanProductFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ScanProductInjector {
  private ScanProductInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectDependencies(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, javax.inject.Provider<camera.scan.ScanProductBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  /** Sets the fragment's logger. */
  public static void injectAuthCallback(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, app.identity.AppLogger logger) {
    instance.logger = logger;
  }

  /** Sets the fragment's barcodeAnalyzerFactory. */
  public static void injectBarcodeFactory(ru.caldefen.presentation.screen.scanproduct.ScanProductFragment instance, barcode.scan.BarcodeAnalyzerFactory barcodeAnalyzerFactory) {
    instance.barcodeAnalyzerFactory = barcodeAnalyzerFactory;
  }
}
