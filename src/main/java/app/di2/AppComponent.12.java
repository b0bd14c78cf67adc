/*
 * Builds the application-wide dependency graph. The component keeps the AppContext and twelve
 * module objects it is constructed with, and holds Provider fields for shared dependencies such as
 * interceptors, converter factories, JSON type adapters and formatters. The nested
 * ProductViewInjector receives callbacks from ViewBaseSlate and sends each view type to its own
 * inject method. That method pulls a PriceTextFormatter, MeasureFormatter, PriceCalculator or
 * QrCodeBitmapGenerator from the outer component's providers and hands it to the view's static
 * injector helper. The second nested class, ViewModelComponentImpl, keeps providers for feature
 * stores and a few dependencies used by view models.
 */
package app.di2;

import analytics.AnalyticsFactory;
import android.view.View;
import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.deeplink.QrCodeBitmapGenerator;
import app.shop.utils.MeasureFormatter;
import azure.AzureStore;
import bay.BayStore;
import binding.GroveDependency;
import bluff.BluffStore;
import briar.BriarStore;
import cairn.CairnStore;
import chestnut.ChestnutStore;
import cliff.CliffStore;
import common.FlintDependency;
import context.AppContext;
import core.AcornDependency;
import core.CloverDependency;
import core.CometDependency;
import core.CrestDependency;
import core.FernDependency;
import crane.CraneDependency;
import data.AlderDependency;
import data.CanyonDependency;
import data.ElmDependency;
import data.FjordDependency;
import dawn.DawnStore;
import di.Provider;
import falcon.FalconStore;
import finch.FinchStore;
import garnet.GarnetStore;
import glacier.GlacierStore;
import hazel.HazelStore;
import heather.HeatherStore;
import helpers.DuneDependency;
import http.FrostDependency;
import http.ResponseConverter;
import isle.IsleStore;
import jasper.JasperStore;
import kestrel.KestrelStore;
import lagoon.LagoonStore;
import linden.LindenStore;
import logic.BrambleDependency;
import logic.GladeDependency;
import meadow.MeadowStore;
import mesa.MesaStore;
import modules.HollyModule;
import modules.IndigoModule;
import modules.IvyModule;
import modules.JadeModule;
import modules.JuniperModule;
import modules.KelpModule;
import modules.LaurelModule;
import modules.LotusModule;
import modules.MapleModule;
import modules.MarshModule;
import moss.MossStore;
import oak.OakStore;
import okhttp3.Interceptor;
import onyx.OnyxStore;
import opal.OpalStore;
import orchid.OrchidStore;
import pebble.PebbleDependency;
import pebble.PebbleStore;
import pine.PineStore;
import platform.HeathDependency;
import plume.PlumeStore;
import quill.QuillDependency;
import quill.QuillStore;
import reef.ReefStore;
import remote.AspenDependency;
import remote.BasilDependency;
import ridge.RidgeStore;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.domain.feature.career.store.CareerStore;
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore;
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore;
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore;
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore;
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore;
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore;
import ru.caldefen.domain.feature.favorites.store.FavoritesStore;
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore;
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore;
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore;
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore;
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore;
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;
import ru.caldefen.domain.feature.menu.store.MenuStore;
import ru.caldefen.domain.feature.options.store.OptionsStore;
import ru.caldefen.domain.feature.partners.store.PartnersStore;
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore;
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore;
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore;
import ru.caldefen.domain.feature.promotion.store.PromotionStore;
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore;
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore;
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore;
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore;
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore;
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore;
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore;
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore;
import ru.caldefen.domain.feature.update.store.UpdateDialogStore;
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore;
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore;
import ru.caldefen.presentation.view.ActivePromoView;
import ru.caldefen.presentation.view.AvailableProductViewInjector;
import ru.caldefen.presentation.view.AvailableProductViewNew;
import ru.caldefen.presentation.view.CardWidget;
import ru.caldefen.presentation.view.CardWidgetInjector;
import ru.caldefen.presentation.view.FavoriteProductView;
import ru.caldefen.presentation.view.FavoriteProductViewInjector;
import ru.caldefen.presentation.view.ProductCounterNew;
import ru.caldefen.presentation.view.ProductCounterNewInjector;
import ru.caldefen.presentation.view.ProductPriceView;
import ru.caldefen.presentation.view.ProductPriceViewInjector;
import ru.caldefen.presentation.view.ObveDexCounter;
import ru.caldefen.presentation.view.UnavailableProductViewInjector;
import ru.caldefen.presentation.view.UnavailableProductViewNew;
import ru.caldefen.presentation.view.product.ProductViewGridNew;
import ru.caldefen.presentation.view.product.ProductViewGridNewInjector;
import ru.caldefen.presentation.view.product.ProductViewNew;
import ru.caldefen.presentation.view.product.ProductViewNewInjector;
import ru.caldefen.presentation.view.product.PurchaseProductView;
import ru.caldefen.presentation.view.product.PurchaseProductViewInjector;
import ru.caldefen.presentation.view.product.RalsaTixView;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerView;
import runtime.BrookDependency;
import runtime.CoralDependency;
import sage.SageStore;
import app.sdk.bridge.SdkFacade;
import session.BeaconDependency;
import setup.IrisModule;
import sorrel.SorrelStore;
import spruce.SpruceStore;
import state.HeronDependency;
import summit.SummitDependency;
import tasks.GullDependency;
import thistle.ThistleDependency;
import tide.TideStore;
import tools.CoveDependency;
import topaz.TopazStore;
import tulip.TulipStore;
import vale.ValeStore;
import willow.WillowStore;
import wiring.LarkModule;
import wren.WrenStore;
import yarrow.YarrowStore;
import zephyr.ZephyrStore;

public final class AppComponent extends InjectedBaseUniform {
    /**
     * Providers for the dependencies shared across the application. None of them is assigned by
     * the constructor, so each field stays null until it is set, and a get() call on an unset
     * provider throws NullPointerException. Every provider that ProductViewInjector reads must
     * therefore be set before any view is injected.
     */
    private Provider<AcornDependency> acornDependencyProvider;
    private Provider<AlderDependency> alderDependencyProvider;
    private Provider<AspenDependency> aspenDependencyProvider;
    private Provider<BasilDependency> basilDependencyProvider;
    private Provider<BeaconDependency> beaconDependencyProvider;
    private Provider<com.squareup.moshi.yggfygwlhe_2> moshiProvider;
    /**
     * There are two Interceptor providers (primary and secondary) and two
     * ResponseConverter.Factory providers. Within each pair the type is the same, so only the
     * chosen field decides which instance a consumer receives. Swapping the fields compiles
     * without error but changes which okhttp3 interceptor or converter is used.
     */
    private Provider<Interceptor> primaryInterceptorProvider;
    private Provider<BrambleDependency> brambleDependencyProvider;
    private Provider<BrookDependency> brookDependencyProvider;
    private Provider<CanyonDependency> canyonDependencyProvider;
    private Provider<ResponseConverter.Factory> primaryConverterFactoryProvider;
    private Provider<CloverDependency> cloverDependencyProvider;
    /**
     * This field has the same CloverDependency type as the field above it. Separate fields let two
     * bindings of one type exist side by side, and the compiler cannot tell them apart, so callers
     * must read the field they intend.
     */
    private Provider<CloverDependency> alternateCloverDependencyProvider;
    private Provider<CometDependency> cometDependencyProvider;
    private Provider<CoralDependency> coralDependencyProvider;
    private Provider<CoveDependency> coveDependencyProvider;
    private Provider<CrestDependency> crestDependencyProvider;
    private Provider<AnalyticsFactory> analyticsFactoryProvider;
    private Provider<DuneDependency> duneDependencyProvider;
    private Provider<ElmDependency> elmDependencyProvider;
    private Provider<FernDependency> fernDependencyProvider;
    private Provider<FjordDependency> fjordDependencyProvider;
    /**
     * Providers for the JSON type adapters from the remote typeadapters package. They are held
     * next to the converter factory providers and, like all other fields here, are read through
     * get().
     */
    private Provider<JSONObjectAdapter> jsonObjectAdapterProvider;
    /**
     * ProductViewInjector reads this MeasureFormatter provider for purchase, price, available,
     * favourite, list and grid product views. It does not read it for unavailable products,
     * counters or card widgets.
     */
    private Provider<MeasureFormatter> measureFormatterProvider;
    private Provider<FlintDependency> flintDependencyProvider;
    private Provider<FrostDependency> frostDependencyProvider;
    private Provider<SdkFacade> sdkFacadeProvider;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapterProvider;
    private Provider<GladeDependency> gladeDependencyProvider;
    private Provider<UnitJsonAdapter> unitJsonAdapterProvider;
    private Provider<Interceptor> secondaryInterceptorProvider;
    private Provider<ResponseConverter.Factory> secondaryConverterFactoryProvider;
    private Provider<Object> objectProvider;
    private Provider<GroveDependency> groveDependencyProvider;
    private Provider<GullDependency> gullDependencyProvider;
    private Provider<HeathDependency> heathDependencyProvider;
    private Provider<HeronDependency> heronDependencyProvider;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapterProvider;
    private Provider<ProductsResponseTypeAdapter> productsResponseTypeAdapterProvider;

    /**
     * Refers to this very component. It exists alongside the implicit this and adds no state of
     * its own.
     */
    private final AppComponent self = this;

    /**
     * The application context and the module instances are fixed at construction. They are final,
     * so one component keeps the same modules for its whole lifetime.
     */
    private final AppContext appContext;
    private final HollyModule hollyModule;
    private final IndigoModule indigoModule;
    private final IrisModule irisModule;
    private final IvyModule ivyModule;
    private final JadeModule jadeModule;
    private final JuniperModule juniperModule;
    private final KelpModule kelpModule;
    private final LarkModule larkModule;
    private final LaurelModule laurelModule;
    private final LotusModule lotusModule;
    private final MapleModule mapleModule;
    private final MarshModule marshModule;

    /**
     * The constructor is private, so only code inside AppComponent, including its nested classes,
     * can create a component. It only copies the AppContext and the twelve modules into final
     * fields. It does no null checks, so a null module is stored as is. It leaves every Provider
     * field unset.
     */
    private AppComponent(AppContext appContext, HollyModule hollyModule, IndigoModule indigoModule,
            IrisModule irisModule, IvyModule ivyModule, JadeModule jadeModule, JuniperModule juniperModule,
            KelpModule kelpModule, LarkModule larkModule, LaurelModule laurelModule, LotusModule lotusModule,
            MapleModule mapleModule, MarshModule marshModule) {
        this.appContext = appContext;
        this.hollyModule = hollyModule;
        this.indigoModule = indigoModule;
        this.irisModule = irisModule;
        this.ivyModule = ivyModule;
        this.jadeModule = jadeModule;
        this.juniperModule = juniperModule;
        this.kelpModule = kelpModule;
        this.larkModule = larkModule;
        this.laurelModule = laurelModule;
        this.lotusModule = lotusModule;
        this.mapleModule = mapleModule;
        this.marshModule = marshModule;
    }

    // Injects the singleton-scoped formatters and calculators into product views.
    private static final class ProductViewInjector extends ViewBaseSlate {
        /**
         * This is the outer component whose provider fields supply every value this injector gives
         * to views. The class is static, so it has no implicit outer instance, and the reference
         * must be passed in through the constructor.
         */
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final ProductViewInjector self = this;

        /**
         * Passes the PriceTextFormatter, MeasureFormatter and PriceCalculator to
         * PurchaseProductViewInjector through helpers called injectImageLoader, injectNavigator
         * and injectResourceProvider. What each helper receives is the value of the type in its
         * cast, whatever the helper is named, so edits should follow the casts. The method returns
         * the same view it was given.
         */
        private PurchaseProductView injectPurchaseProductView(PurchaseProductView view) {
            // Each get() runs at injection time rather than when the injector is built. The view
            // therefore holds whatever instance the provider returns at the moment the callback
            // fires.
            PurchaseProductViewInjector.injectImageLoader(view, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            PurchaseProductViewInjector.injectNavigator(view, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            PurchaseProductViewInjector.injectResourceProvider(view, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            return view;
        }

        /**
         * Only the PriceCalculator and the MeasureFormatter reach this view. No PriceTextFormatter
         * is passed to ProductPriceViewInjector. The calculator is set before the formatter.
         */
        private ProductPriceView injectProductPriceView(ProductPriceView view) {
            ProductPriceViewInjector.injectSecondDependency(view, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            ProductPriceViewInjector.injectFirstDependency(view, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            return view;
        }

        /**
         * Unavailable products receive only the PriceTextFormatter. No calculator or measure
         * formatter is supplied on this path.
         */
        private UnavailableProductViewNew injectUnavailableProductView(UnavailableProductViewNew upvn) {
            UnavailableProductViewInjector.injectFirstDependency(upvn, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            return upvn;
        }

        /**
         * Available products get all three shared values. Their helpers are numbered by slot, not
         * by call order: the PriceTextFormatter goes to the second slot, the MeasureFormatter to
         * the first and the PriceCalculator to the third.
         */
        private AvailableProductViewNew injectAvailableProductView(AvailableProductViewNew apvn) {
            AvailableProductViewInjector.injectSecondDependency(apvn, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            AvailableProductViewInjector.injectFirstDependency(apvn, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            AvailableProductViewInjector.injectThirdDependency(apvn, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            return apvn;
        }

        /**
         * Counter views get only the PriceTextFormatter, which is the same wiring as the
         * unavailable-product path.
         */
        private ProductCounterNew injectProductCounter(ProductCounterNew pcn) {
            ProductCounterNewInjector.injectFirstDependency(pcn, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            return pcn;
        }

        /**
         * This is the only inject method here that reads qrCodeBitmapGeneratorProvider. The card
         * widget gets the QR bitmap generator in its first slot and the PriceTextFormatter in its
         * second, and it receives no calculator or measure formatter.
         */
        private CardWidget injectCardWidget(CardWidget cw) {
            CardWidgetInjector.injectFirstDependency(cw, (QrCodeBitmapGenerator) appComponent.qrCodeBitmapGeneratorProvider.get());
            CardWidgetInjector.injectSecondDependency(cw, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            return cw;
        }

        /**
         * Favourite products get the full triple. The PriceTextFormatter fills the first slot, the
         * PriceCalculator the third and the MeasureFormatter the second, in that call order.
         */
        private FavoriteProductView injectFavoriteProductView(FavoriteProductView fpv) {
            FavoriteProductViewInjector.injectFirstDependency(fpv, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            FavoriteProductViewInjector.injectThirdDependency(fpv, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            FavoriteProductViewInjector.injectSecondDependency(fpv, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            return fpv;
        }

        /**
         * Wired exactly like injectPurchaseProductView, but through ProductViewNewInjector. A
         * dependency added to the purchase, list or grid path is not picked up by the other two
         * unless it is added to each.
         */
        private ProductViewNew injectProductView(ProductViewNew pvn) {
            ProductViewNewInjector.injectImageLoader(pvn, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            ProductViewNewInjector.injectNavigator(pvn, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            ProductViewNewInjector.injectResourceProvider(pvn, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            return pvn;
        }

        /**
         * The grid variant repeats the list view's wiring, using the same three providers in the
         * same order through its own ProductViewGridNewInjector.
         */
        private ProductViewGridNew injectProductGridView(ProductViewGridNew pvgn) {
            ProductViewGridNewInjector.injectImageLoader(pvgn, (PriceTextFormatter) appComponent.priceTextFormatterProvider2.get());
            ProductViewGridNewInjector.injectNavigator(pvgn, (MeasureFormatter) appComponent.measureFormatterProvider.get());
            ProductViewGridNewInjector.injectResourceProvider(pvgn, (PriceCalculator) appComponent.priceCalculatorProvider.get());
            return pvgn;
        }

        /**
         * This is the ViewBaseSlate hook for counter views. Like every on… override below, it
         * forwards the view to its inject method and ignores the return value. Nothing is lost by
         * ignoring it, because the inject methods return the same reference they receive.
         */
        @Override
        public void onObveDexCounter(ObveDexCounter spc) {
            injectObveDexCounter(spc);
        }

        /**
         * The dispatch is chosen by parameter type, so an UnavailableProductViewNew receives only
         * the single-formatter wiring, never the full triple.
         */
        @Override
        public void onUnavailableProductView(UnavailableProductViewNew upvn) {
            injectUnavailableProductView(upvn);
        }

        /**
         * Purchase views get the three-value wiring through the overrides' shared pattern of
         * delegate, then discard the return.
         */
        @Override
        public void onPurchaseProductView(PurchaseProductView view) {
            injectPurchaseProductView(view);
        }

        /**
         * Card widgets are the only views routed to a method that needs the QR generator provider.
         */
        @Override
        public void onCardWidget(CardWidget cw) {
            injectCardWidget(cw);
        }

        /**
         * The grid hook and the list hook below lead to separate inject methods, even though those
         * methods set the same values.
         */
        @Override
        public void onProductGridView(ProductViewGridNew pvgn) {
            injectProductGridView(pvgn);
        }

        /**
         * Available product views are forwarded to the method that fills all three numbered slots.
         */
        @Override
        public void onAvailableProductView(AvailableProductViewNew apvn) {
            injectAvailableProductView(apvn);
        }

        @Override
        public void onProductView(ProductViewNew pvn) {
            injectProductView(pvn);
        }

        /**
         * This callback forwards to injectRalsaTixView. The PriceTextFormatter,
         * MeasureFormatter and PriceCalculator wiring in the methods above does not cover
         * restaurant views.
         */
        @Override
        public void onRalsaTixView(RalsaTixView rpv) {
            injectRalsaTixView(rpv);
        }

        @Override
        public void onProductPriceView(ProductPriceView view) {
            // Price views get the calculator and the measure formatter only, as the inject method
            // above shows.
            injectProductPriceView(view);
        }

        @Override
        public void onSubscribeBannerView(SubscribeBannerView sbv) {
            // Subscribe banner views are forwarded on their own path, separate from the product
            // views.
            injectSubscribeBannerView(sbv);
        }

        @Override
        public void onFavoriteProductView(FavoriteProductView fpv) {
            // Favourite product views get the full triple through FavoriteProductViewInjector.
            injectFavoriteProductView(fpv);
        }

        @Override
        public void onActivePromoView(ActivePromoView apv) {
            // Active promo views are forwarded to their own inject method, like every other hook
            // here.
            injectActivePromoView(apv);
        }

        @Override
        public void onProductCounter(ProductCounterNew pcn) {
            // Counter views go to injectProductCounter, which supplies only the
            // PriceTextFormatter.
            injectProductCounter(pcn);
        }

        /**
         * The constructor keeps references to the outer component and to both activity components.
         * It fetches nothing from the providers, so construction succeeds even while providers are
         * unset. Failures from an unset provider surface only when a view callback fires.
         */
        private ProductViewInjector(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                    ActivityComponent activityComponent, View view) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
        }
    }

    // Holds the providers of the feature stores handed out to view models.
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        /**
         * Providers for the stores handed to view models. They are declared without initialisers
         * and not set anywhere in this class body, so each must be assigned before get() is called
         * on it.
         */
        private Provider<MeadowStore> meadowStoreProvider;
        private Provider<MesaStore> mesaStoreProvider;
        private Provider<MossStore> mossStoreProvider;
        private Provider<DorviRiaStore> dorviRiaStoreProvider;
        private Provider<OakStore> oakStoreProvider;
        private Provider<OnyxStore> onyxStoreProvider;
        private Provider<OpalStore> opalStoreProvider;
        private Provider<OrchidStore> orchidStoreProvider;
        private Provider<PineStore> pineStoreProvider;
        private Provider<PebbleStore> pebbleStoreProvider;
        private Provider<UpdateDialogStore> updateDialogStoreProvider;
        private Provider<FenleRioStore> fenleRioStoreProvider;
        private Provider<PlumeStore> plumeStoreProvider;
        private Provider<PrivacyPolicyDialogStore> privacyPolicyDialogStoreProvider;
        private Provider<DeliveryOptionsStore> deliveryOptionsStoreProvider;
        private Provider<VoiceAssistantStore> voiceAssistantStoreProvider;
        private Provider<VoiceAssistantOnboardingDialogStore> voiceAssistantOnboardingDialogStoreProvider;
        private Provider<FavoritesStore> favoritesStoreProvider;
        private Provider<QuillStore> quillStoreProvider;
        private Provider<ReefStore> reefStoreProvider;
        private Provider<LorveDexMethodStore> lorveDexMethodStoreProvider;
        private Provider<CardValueStore> cardValueStoreProvider;
        private Provider<RidgeStore> ridgeStoreProvider;
        private Provider<SageStore> sageStoreProvider;
        private Provider<PromotionCatalogStore> promotionCatalogStoreProvider;
        private Provider<SorrelStore> sorrelStoreProvider;
        private Provider<SpruceStore> spruceStoreProvider;
        private Provider<PrireTiaStore> prireTiaStoreProvider;
        private Provider<DeliveryDetailsStore> deliveryDetailsStoreProvider;
        private Provider<TaldaDexStore> taldaDexStoreProvider;
        private Provider<GaldeLinStore> galdeLinStoreProvider;
        /**
         * Dependency providers are mixed in with the stores. The summit and thistle dependencies
         * sit here, and the crane, pebble and quill dependencies appear further down, all in the
         * same class as the store providers.
         */
        private Provider<SummitDependency> summitDependencyProvider;
        private Provider<ThistleDependency> thistleDependencyProvider;
        private Provider<TideStore> tideStoreProvider;
        private Provider<TopazStore> topazStoreProvider;
        private Provider<PromotionStore> promotionStoreProvider;
        private Provider<DeleteAccountStore> deleteAccountStoreProvider;
        private Provider<TulipStore> tulipStoreProvider;
        private Provider<ValeStore> valeStoreProvider;
        private Provider<ValroRioStore> valroRioStoreProvider;
        private Provider<TalriLioDialogStore> talriLioDialogStoreProvider;
        private Provider<WillowStore> willowStoreProvider;
        private Provider<WrenStore> wrenStoreProvider;
        private Provider<YarrowStore> yarrowStoreProvider;
        private Provider<CyveLorStore> cyveLorStoreProvider;
        private Provider<MenuStore> menuStoreProvider;
        private Provider<OptionsStore> optionsStoreProvider;
        private Provider<ZephyrStore> zephyrStoreProvider;
        private Provider<IxleVelStore> ixleVelStoreProvider;
        private Provider<AzureStore> azureStoreProvider;
        private Provider<CareerStore> careerStoreProvider;
        private Provider<BayStore> bayStoreProvider;
        private Provider<BluffStore> bluffStoreProvider;
        private Provider<BriarStore> briarStoreProvider;
        private Provider<CairnStore> cairnStoreProvider;
        private Provider<TaltevanStore> taltevanStoreProvider;
        private Provider<ChestnutStore> chestnutStoreProvider;
        private Provider<PersonalDataStore> personalDataStoreProvider;
        private Provider<CliffStore> cliffStoreProvider;
        private Provider<ScanProductStore> scanProductStoreProvider;
        private Provider<CraneDependency> craneDependencyProvider;
        private Provider<PrireVelStore> prireVelStoreProvider;
        private Provider<PartnersStore> partnersStoreProvider;
        private Provider<LegalInformationStore> legalInformationStoreProvider;
        private Provider<DawnStore> dawnStoreProvider;
        private Provider<FalconStore> falconStoreProvider;
        private Provider<FinchStore> finchStoreProvider;
        private Provider<GarnetStore> garnetStoreProvider;
        /**
         * PebbleDependency is a different type from PebbleStore above, so the two providers cannot
         * be merged. The same holds for QuillDependency and QuillStore.
         */
        private Provider<PebbleDependency> pebbleDependencyProvider;
        private Provider<BrateVikStore> brateVikStoreProvider;
        private Provider<GlacierStore> glacierStoreProvider;
        private Provider<HazelStore> hazelStoreProvider;
        private Provider<QuillDependency> quillDependencyProvider;
        private Provider<HeatherStore> heatherStoreProvider;
        private Provider<IsleStore> isleStoreProvider;
        private Provider<JasperStore> jasperStoreProvider;
        private Provider<KestrelStore> kestrelStoreProvider;
        private Provider<LagoonStore> lagoonStoreProvider;
        private Provider<LindenStore> lindenStoreProvider;
        /**
         * This is the last of the store providers. The class declares no methods, so stores reach
         * view models only through code that reads these fields directly.
         */
        private Provider<SavedCardsStore> savedCardsStoreProvider;
    }
}
