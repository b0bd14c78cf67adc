/*
 * Abstract class merging the Hilt view and view-with-fragment component interfaces and the
 * GeneratedComponent marker with the app's entry points and components for promo, product, card,
 * counter, price and subscription banner views. It declares no members, so every method it offers
 * comes from those sixteen interfaces.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ru.caldefen.presentation.view.ActivePromoViewEntryPoint;
import ru.caldefen.presentation.view.AvailableProductViewEntryPoint;
import ru.caldefen.presentation.view.CardWidgetEntryPoint;
import ru.caldefen.presentation.view.FavoriteProductViewEntryPoint;
import ru.caldefen.presentation.view.ProductCounterNewEntryPoint;
import ru.caldefen.presentation.view.ProductPriceViewEntryPoint;
import ru.caldefen.presentation.view.ObveDexCounterEntryPoint;
import ru.caldefen.presentation.view.UnavailableProductViewEntryPoint;
import ru.caldefen.presentation.view.product.ProductViewGridNewComponent;
import ru.caldefen.presentation.view.product.ProductViewNewComponent;
import ru.caldefen.presentation.view.product.PurchaseProductViewComponent;
import ru.caldefen.presentation.view.product.RalsaTixViewComponent;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerViewComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * Being abstract, the class need not implement any interface method; combining the thirteen app
 * interfaces here lets a single instance of a concrete subclass satisfy each of them.
 */
abstract public class ViewBaseSlate implements ViewComponent,
    ViewWithFragmentComponent,
    GeneratedComponent,
    ActivePromoViewEntryPoint,
    AvailableProductViewEntryPoint,
    CardWidgetEntryPoint,
    FavoriteProductViewEntryPoint,
    ProductCounterNewEntryPoint,
    ProductPriceViewEntryPoint,
    ObveDexCounterEntryPoint,
    UnavailableProductViewEntryPoint,
    ProductViewGridNewComponent,
    ProductViewNewComponent,
    PurchaseProductViewComponent,
    RalsaTixViewComponent,
    SubscribeBannerViewComponent{
}
