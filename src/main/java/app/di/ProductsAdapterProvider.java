package app.di;

import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;

/**
 * Supplies the ProductsResponseTypeAdapter from MoshiModule. It needs no dependencies beyond the
 * module.
 */
public final class ProductsAdapterProvider implements td.iobyxmoadg_2 {
    public static ProductsResponseTypeAdapter provide(MoshiModule moshiModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(moshiModule.provideProductsResponseTypeAdapter());
    }
}
