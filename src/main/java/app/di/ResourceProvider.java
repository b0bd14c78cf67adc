package app.di;

import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;

/**
 * Supplies a PriceCalculator from DependencyModule.provideStringFormatter. The PriceTextFormatter
 * is forwarded as its only argument.
 */
public final class ResourceProvider implements td.iobyxmoadg_2 {
    public static PriceCalculator provide(DependencyModule dependencyModule, PriceTextFormatter priceTextFormatter) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideStringFormatter(priceTextFormatter));
    }
}
