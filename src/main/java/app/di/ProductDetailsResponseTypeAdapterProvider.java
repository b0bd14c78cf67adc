package app.di;

import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;

public final class ProductDetailsResponseTypeAdapterProvider implements td.iobyxmoadg_2 {
    /**
     * Takes no inputs besides MoshiModule, so each call's result is determined entirely by that
     * module.
     */
    public static ProductDetailsResponseTypeAdapter provide(MoshiModule module) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideProductDetailsResponseTypeAdapter());
    }
}
