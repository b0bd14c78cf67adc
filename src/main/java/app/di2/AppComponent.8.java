/*
 * Builds the app's objects on demand, one per numeric id. Each SwitchingProvider keeps an
 * AppComponent and an id, and its get() runs a switch that builds the object bound to that id.
 * That object's inputs come from other provider fields of the same AppComponent, from module
 * objects it holds such as networkModule2 or analyticsModule2, from ContextResolver applied to
 * appContext, or from constructors called inline. Because inputs are fetched through other
 * providers' get(), building one id can first build several others, so construction follows the
 * dependency chain rather than id order. Any id outside 200 to 294 ends in an AssertionError.
 */
package app.di2;

import android.app.NotificationManager;
import app.address4.ItemDao;
import app.api.CardsApi;
import app.api.FutureRetryApi;
import app.api.GeoApi;
import app.api.OrderApiService;
import app.api.OtherApiService;
import app.api.PasswordRecoveryApi;
import app.api.PurchasesApi;
import app.api.PushApi;
import app.api.RegistrationApi;
import app.api.EvroTorEventsApiService;
import app.api.ReviewsApi;
import app.api.ShopsApi;
import app.banner5.BannerListMapper;
import app.banner5.BannerUiModelMapper;
import app.banner5.BannersUiMapper;
import barcode.BarcodeParser;
import barcode.CardPaymentArgsMapper;
import app.bridge.DateFormatter;
import cart.presentation.CartListBuilder;
import app.cart.mapper.CartUiMapper;
import app.cart.mapping.CartScreenMapper;
import app.cart.mapping.RecommendationUiMapper;
import app.cart.mapping.DalriTraMapper;
import app.cart.presentation.CartProductMapper;
import cartwarning.CartWarningSelector;
import app.catalog.mapping.CatalogSectionEntityMapper;
import app.catalog.mapping.CatalogSectionToEntityMapper;
import app.galberen.mapping.GalbeRenMapper;
import context.AppContext;
import context.ContextResolver;
import app.deeplink.ActionPayloadMapper;
import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.deeplink.PushPayloadMapper;
import app.deeplink.ServiceTypeMapper;
import di.Provider;
import app.dto.RateVariantMapper;
import app.favorites.ui.FavoritesChangeDispatcher;
import data.banner.FeaturesUiMapper;
import app.mapper.map.CameraPositionToDomainMapper;
import app.mapper.map.DomainCameraPositionToCameraPositionMapper;
import app.mapper.map.DomainPointToPointMapper;
import app.mapper.map.PointToDomainPointMapper;
import app.mapper.map.VisibleRegionToDomainMapper;
import app.mapper.AuthMapper;
import app.mapper.CardMapper;
import app.mapper.IntervalsMapper;
import app.mapper.OrderMapper;
import app.mapper.OrderPaymentsMapper;
import app.mapper.PagingMapper;
import app.mapper.LanneTixMapper;
import app.mapper.ReviewMapper;
import mapper.ShopMapper;
import modules.ApiServiceProvider;
import modules.AuthCallbackProvider;
import modules.AuthRepositoryProvider;
import modules.CardsApiProvider;
import modules.CardsRepositoryProvider;
import modules.CatalogRepositoryProvider;
import modules.CommentDataProvider;
import modules.ContextDependencyProvider;
import modules.DispatcherProvider;
import app.di.ExecutorProvider;
import app.di.ExoplayerSourceProvider;
import app.di.FilterProvider;
import modules.FutureRetryApiProvider;
import modules.GeoRepositoryProvider;
import modules.ItemDaoProvider;
import app.di.ListenerProvider;
import app.di.LocationModuleProvider;
import app.di.MapperProvider;
import app.di.NotificationManagerProvider;
import modules.OrderRepositoryProvider;
import modules.PasswordRecoveryApiProvider;
import modules.PrizeRaffleRepositoryProvider;
import modules.ProductListProvider;
import modules.PurchasesApiProvider;
import modules.PurchasesRepositoryProvider;
import modules.PushRepositoryProvider;
import app.di.ReducerProvider;
import app.di.RepositoryModule;
import app.di.ResponseProvider;
import app.di.SessionProvider;
import modules.ShopsRepositoryProvider;
import modules.StateStoreProvider;
import modules.StorageProvider;
import network.RestClient;
import gk.BarcodeProcessNotifier;
import gk.FilterSectionNotifier;
import gk.FilterSectionSelectionNotifier;
import gk.ProfilePayloadNotifier;
import gk.PurchaseListNotifier;
import gk.ResetNotifier;
import gk.SponsorNotifier;
import gk.StringListNotifier;
import gk.TriggerNotifier;
import gk.UpdateNotifier;
import okhttp3.OkHttpClient;
import app.orderrating.PositiveRatingItemsMapper;
import app.storage.api.UserPreferences;
import product.mapping.ProductListUiMapper;
import product.mapping.ProductUiModelMapper;
import app.product.mapper.VaProductMapper;
import app.garretro.ui.PriceValuesFormatter;
import app.garretro.ui.QuantityFormatter;
import app.purchase.PurchaseProductMapper;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import app.remote.config.ErrorResponseMapper;
import sydador.mapping.SydaDorMapper;
import scanner.ScannerProcessorProvider;
import scanner.ScannerSinkProvider;
import scanner.ScannerSourceProvider;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.PriceFormatter;
import app.shop.utils.ShopQrParser;
import app.mapper2.StatusColorMapper;
import app.storage.AppDatabase;
import summary.SummaryFormatter;
import summary.SummaryItemMapper;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import app.mapper3.ChatMessageMapper;
import app.mapper3.HintMapper;
import app.mapper3.HistoryItemMapper;
import app.mapper3.ItemListMapper;
import app.mapper3.OrderApproveStateMapper;
import uimappers.ProductHelperMapper;
import app.mapper3.ProductReplaceMapper;
import app.mapper3.ProductUiMapper;
import app.mapper3.ReviewListMapper;
import app.mapper3.ShopServiceMapper;
import app.mapper3.SpecialOfferMapper;
import app.mapper3.StickerMapper;
import app.mapper3.StoriesMapper;

/**
 * Holds the state that the SwitchingProvider cases read: the application context, module objects
 * passed as the first argument to static provide calls, and provider fields for the bindings those
 * cases depend on.
 */
public final class AppComponent extends InjectedBaseUniform {
  /**
   * Not final, unlike the other fields shown here, so it can be assigned after the constructor has
   * run.
   */
  private Provider<TokenProvider> tokenProviderProvider;

  /**
   * Cases that need a context pass this field through ContextResolver.resolve at build time, for
   * example 208, 220, 228 and 235. The resolved value is not stored on the component.
   */
  private final AppContext appContext;

  /**
   * First argument of most static provide calls below, including CatalogRepositoryProvider,
   * CardsRepositoryProvider, StorageProvider and ReducerProvider. It is a different field from
   * networkModule, which cases 219, 260 to 263 and 293 use.
   */
  private final RepositoryModule networkModule2;

  /**
   * Read only by the three scanner cases (215, 222 and 241), each of which passes it alone to its
   * provide method.
   */
  private final ServiceModule analyticsModule2;

  /**
   * One class serves as the provider for many bindings: the id decides which object get() builds.
   * A new binding needs a new case with an unused id, plus a SwitchingProvider created with that
   * id.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference used to reach the component's providers, modules and create methods. The
     * cases read its private fields directly, which Java allows because this class is nested
     * inside AppComponent.
     */
    private final AppComponent appComponent;

    /**
     * Fixed at construction. Every call to get() uses it to pick the same switch branch.
     */
    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Keeps no result, so each call runs the switch again. For the branches that use new, that
      // means a fresh instance each time unless something outside this method holds on to the
      // first one.
      return createForIdsFrom200();
    }

    // Creates the bindings with ids 200 to 294
    private T createForIdsFrom200() {
      // Each branch casts its result to T without a check. The cast is only right if the id
      // matches the type the provider is used as. Because of erasure, a mismatch shows up as a
      // ClassCastException where the caller uses the value, not here.
      switch (id) {
        case 200: // app.mapper3.StoriesMapper
        return (T) new StoriesMapper();

        case 201: // app.banner5.BannersUiMapper
        // Calls bannerListProvider, bannerUiProvider and featuresProvider before the constructor
        // runs, so a request for id 201 can first build the objects of ids 202, 203 and 204.
        return (T) new BannersUiMapper((BannerListMapper) appComponent.bannerListProvider.get(), (BannerUiModelMapper) appComponent.bannerUiProvider.get(), (FeaturesUiMapper) appComponent.featuresProvider.get());

        case 202: // app.banner5.BannerListMapper
        return (T) new BannerListMapper();

        case 203: // app.banner5.BannerUiModelMapper
        return (T) new BannerUiModelMapper();

        case 204: // data.banner.FeaturesUiMapper
        // Only FeatureFlags comes from a provider. The other five arguments come from create
        // methods on the component, which are called again each time this branch runs.
        return (T) new FeaturesUiMapper((FeatureFlags) appComponent.featureFlagsProvider.get(), appComponent.createFeaturesRepository(), appComponent.createFeaturesManager(), appComponent.createFeaturesFactory(), appComponent.createFeaturesHelper(), appComponent.createFeaturesBuilder());

        case 205: // uimappers.ProductHelperMapper
        // Takes the shared PriceTextFormatter provider plus a handler from
        // createProductHelperHandler, which is invoked at build time.
        return (T) new ProductHelperMapper((PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), appComponent.createProductHelperHandler());

        case 206: // app.mapper3.ItemListMapper
        return (T) new ItemListMapper();

        case 207: // app.cart.mapping.DalriTraMapper
        // Depends on SpecialOfferMapper, built by case 208, which in turn pulls a context, a
        // MeasureFormatter, a PriceCalculator and a HintMapper. One request here can therefore
        // reach four more providers.
        return (T) new DalriTraMapper((SpecialOfferMapper) appComponent.specialOfferMapperProvider.get());

        case 208: // app.mapper3.SpecialOfferMapper
        // Four inputs: the resolved context plus three shared providers. CartUiMapper (247) and
        // DalriTraMapper (207) both fetch this mapper through specialOfferMapperProvider.
        return (T) new SpecialOfferMapper(ContextResolver.resolve(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (PriceCalculator) appComponent.priceCalculatorProvider.get(), (HintMapper) appComponent.hintMapperProvider.get());

        case 209: // app.cart.mapping.RecommendationUiMapper
        // The payment service comes from createPaymentService rather than a provider field, so it
        // is obtained anew for each RecommendationUiMapper built.
        return (T) new RecommendationUiMapper(appComponent.createPaymentService());

        case 210: // app.cart.mapping.CartScreenMapper
        // GalbeRenMapper and StatusColorMapper are created fresh for each CartScreenMapper. The
        // GalbeRenMapper here is a different instance from the one given to CartUiMapper in case
        // 247.
        return (T) new CartScreenMapper((ItemListMapper) appComponent.itemListMapperProvider.get(), (DalriTraMapper) appComponent.dalriTraMapperProvider.get(), (RecommendationUiMapper) appComponent.recommendationUiMapperProvider.get(), new GalbeRenMapper(), new StatusColorMapper());

        case 211: // gk.SponsorNotifier
        return (T) new SponsorNotifier();

        case 212: // gk.TriggerNotifier
        return (T) new TriggerNotifier();

        case 213: // app.di.MapperProvider
        // The only case shown that passes an EvroTorEventsApiService. It is fetched from its
        // provider before MapperProvider.provide runs.
        return (T) MapperProvider.provide(appComponent.networkModule2, (EvroTorEventsApiService) appComponent.evroTorEventsApiProvider.get());

        case 214: // app.di.SessionProvider
        // dataModule2 together with the RestClient provider is the input pattern for the API-style
        // bindings: this case and 237, 246, 249, 259, 274 and 291 all make the same pair of calls.
        return (T) SessionProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 215: // scanner.ScannerSourceProvider
        // Takes networkModule alone, with no other dependencies.
        return (T) ScannerSourceProvider.provide(appComponent.analyticsModule2);

        case 216: // gk.ResetNotifier
        return (T) new ResetNotifier();

        case 217: // app.mapper3.HistoryItemMapper
        return (T) new HistoryItemMapper();

        case 218: // app.deeplink.ActionPayloadMapper
        return (T) new ActionPayloadMapper();

        case 219: // app.di.LocationModuleProvider
        return (T) LocationModuleProvider.provide(appComponent.networkModule);

        case 220: // summary.SummaryItemMapper
        // The analytics object comes from createAnalytics, and SummaryFormatter is constructed
        // inline, so neither is shared with any other binding.
        return (T) new SummaryItemMapper(ContextResolver.resolve(appComponent.appContext), (PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), appComponent.createAnalytics(), new SummaryFormatter());

        case 221: // app.shop.utils.PriceFormatter
        return (T) new PriceFormatter();

        case 222: // scanner.ScannerSinkProvider
        return (T) ScannerSinkProvider.provide(appComponent.analyticsModule2);

        case 223: // gk.ProfilePayloadNotifier
        return (T) new ProfilePayloadNotifier();

        case 224: // modules.CatalogRepositoryProvider
        // CatalogSectionEntityMapper comes from its provider (case 225), while
        // CatalogSectionToEntityMapper is constructed inline here. The ItemDao is resolved through
        // case 226 before the repository is made.
        return (T) CatalogRepositoryProvider.provide(appComponent.networkModule2, (CatalogSectionEntityMapper) appComponent.catalogSectionEntityMapperProvider.get(), new CatalogSectionToEntityMapper(), (ItemDao) appComponent.itemDaoProvider.get());

        case 225: // app.catalog.mapping.CatalogSectionEntityMapper
        return (T) new CatalogSectionEntityMapper();

        case 226: // modules.ItemDaoProvider
        // The database argument is read from cookieStore and cast to AppDatabase. The module
        // argument is analyticsComponent, not one of the module fields used by the other cases.
        return (T) ItemDaoProvider.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());

        case 227: // product.mapping.ProductListUiMapper
        // productProvider is cast to ProductUiModelMapper, the type built by case 228.
        // ProductUiMapper (254) reads the same provider.
        return (T) new ProductListUiMapper((ProductUiModelMapper) appComponent.productProvider.get());

        case 228: // product.mapping.ProductUiModelMapper
        // Same five inputs as VaProductMapper in case 257, in the same order.
        return (T) new ProductUiModelMapper(ContextResolver.resolve(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (HintMapper) appComponent.hintMapperProvider.get(), (StickerMapper) appComponent.stickerMapperProvider.get(), (PriceTextFormatter) appComponent.priceTextFormatterProvider.get());

        case 229: // app.mapper3.StickerMapper
        return (T) new StickerMapper();

        case 230: // app.favorites.ui.FavoritesChangeDispatcher
        return (T) new FavoritesChangeDispatcher();

        case 231: // gk.UpdateNotifier
        return (T) new UpdateNotifier();

        case 232: // gk.FilterSectionNotifier
        return (T) new FilterSectionNotifier();

        case 233: // app.di.ListenerProvider
        // Two of its three dependencies are mappers. OrderMapper is also read by cases 273 and
        // 290, so those bindings share whatever orderMapperProvider returns.
        return (T) ListenerProvider.provide(appComponent.networkModule2, (OtherApiService) appComponent.otherApiProvider.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (RateVariantMapper) appComponent.rateVariantMapperProvider.get());

        case 234: // app.dto.RateVariantMapper
        return (T) new RateVariantMapper();

        case 235: // app.orderrating.PositiveRatingItemsMapper
        return (T) new PositiveRatingItemsMapper(ContextResolver.resolve(appComponent.appContext));

        case 236: // modules.CardsRepositoryProvider
        // Builds a chain: cardsApiProvider maps to case 237, which needs RestClient. One request
        // for id 236 can therefore trigger 237, the RestClient provider and 238 before returning.
        return (T) CardsRepositoryProvider.provide(appComponent.networkModule2, (CardsApi) appComponent.cardsApiProvider.get(), (CardMapper) appComponent.cardMapperProvider.get());

        case 237: // modules.CardsApiProvider
        return (T) CardsApiProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 238: // app.mapper.CardMapper
        return (T) new CardMapper();

        case 239: // sydador.mapping.SydaDorMapper
        return (T) new SydaDorMapper();

        case 240: // barcode.CardPaymentArgsMapper
        return (T) new CardPaymentArgsMapper();

        case 241: // scanner.ScannerProcessorProvider
        return (T) ScannerProcessorProvider.provide(appComponent.analyticsModule2);

        case 242: // barcode.BarcodeParser
        return (T) new BarcodeParser();

        case 243: // gk.BarcodeProcessNotifier
        return (T) new BarcodeProcessNotifier();

        case 244: // app.shop.utils.ShopQrParser
        return (T) new ShopQrParser();

        case 245: // modules.ShopsRepositoryProvider
        // shopMapperProvider supplies mapper.ShopMapper, the imported class. This is not the
        // uimappers.ShopMapper that case 280 creates.
        return (T) ShopsRepositoryProvider.provide(appComponent.networkModule2, (ShopsApi) appComponent.shopsApiProvider.get(), (ShopMapper) appComponent.shopMapperProvider.get());

        case 246: // app.di.ResponseProvider
        return (T) ResponseProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 247: // app.cart.mapper.CartUiMapper
        // This GalbeRenMapper is a new instance, separate from the one built for CartScreenMapper.
        return (T) new CartUiMapper((PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), new GalbeRenMapper(), (SpecialOfferMapper) appComponent.specialOfferMapperProvider.get());

        case 248: // app.di.FilterProvider
        // ReviewMapper comes from case 250, which itself needs PagingMapper and DateFormatter, so
        // this branch reaches at least four providers.
        return (T) FilterProvider.provide(appComponent.networkModule2, (ReviewsApi) appComponent.reviewsApiProvider.get(), (ReviewMapper) appComponent.reviewMapperProvider.get());

        case 249: // modules.ApiServiceProvider
        return (T) ApiServiceProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 250: // app.mapper.ReviewMapper
        return (T) new ReviewMapper((PagingMapper) appComponent.pagingMapperProvider.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 251: // app.mapper3.ReviewListMapper
        return (T) new ReviewListMapper((DateFormatter) appComponent.dateFormatterProvider.get());

        case 252: // app.di.ExoplayerSourceProvider
        // Unlike the other dataModule2 cases, this one receives the OkHttpClient provider instead
        // of RestClient.
        return (T) ExoplayerSourceProvider.provide(appComponent.dataModule2, (OkHttpClient) appComponent.okHttpClientProvider.get());

        case 253: // modules.StorageProvider
        // Takes only networkModule2. Case 256 has the same shape.
        return (T) StorageProvider.provide(appComponent.networkModule2);

        case 254: // app.mapper3.ProductUiMapper
        return (T) new ProductUiMapper((MeasureFormatter) appComponent.measureFormatterProvider.get(), (ProductUiModelMapper) appComponent.productProvider.get());

        case 255: // gk.PurchaseListNotifier
        return (T) new PurchaseListNotifier();

        case 256: // modules.StateStoreProvider
        return (T) StateStoreProvider.provide(appComponent.networkModule2);

        case 257: // app.product.mapper.VaProductMapper
        return (T) new VaProductMapper(ContextResolver.resolve(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (HintMapper) appComponent.hintMapperProvider.get(), (StickerMapper) appComponent.stickerMapperProvider.get(), (PriceTextFormatter) appComponent.priceTextFormatterProvider.get());

        case 258: // modules.AuthRepositoryProvider
        // Needs two API objects plus AuthMapper. The password recovery API is built by case 259
        // from dataModule2 and RestClient.
        return (T) AuthRepositoryProvider.provide(appComponent.networkModule2, (PasswordRecoveryApi) appComponent.passwordRecoveryApiProvider.get(), (RegistrationApi) appComponent.registrationApiProvider.get(), (AuthMapper) appComponent.authMapperProvider.get());

        case 259: // modules.PasswordRecoveryApiProvider
        return (T) PasswordRecoveryApiProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 260: // modules.AuthCallbackProvider
        // Wraps the object returned by authCallbackProvider.get(), using networkModule as the
        // module argument.
        return (T) AuthCallbackProvider.provide(appComponent.networkModule, (AuthCallback) appComponent.authCallbackProvider.get());

        case 261: // app.di.ExecutorProvider
        return (T) ExecutorProvider.provide(appComponent.networkModule);

        case 262: // modules.DispatcherProvider
        return (T) DispatcherProvider.provide(appComponent.networkModule);

        case 263: // modules.ContextDependencyProvider
        // Passes networkModule and the resolved context, so each call resolves the context again.
        return (T) ContextDependencyProvider.provide(appComponent.networkModule, ContextResolver.resolve(appComponent.appContext));

        case 264: // app.cart.presentation.CartProductMapper
        // Takes six inputs, the most of any case here. Five of them are shared providers that
        // SpecialOfferMapper and the product mappers also read.
        return (T) new CartProductMapper(ContextResolver.resolve(appComponent.appContext), (PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (PriceCalculator) appComponent.priceCalculatorProvider.get(), (HintMapper) appComponent.hintMapperProvider.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 265: // app.mapper3.ChatMessageMapper
        return (T) new ChatMessageMapper((DateFormatter) appComponent.dateFormatterProvider.get());

        case 266: // modules.PushRepositoryProvider
        // The formatter comes from createPushFormatter, which is called again each time this
        // binding is built.
        return (T) PushRepositoryProvider.provide(appComponent.networkModule2, (PushApi) appComponent.pushApiProvider.get(), appComponent.createPushFormatter());

        case 267: // modules.GeoRepositoryProvider
        // IntervalsMapper is constructed inline, so each GeoRepositoryProvider result gets its own
        // instance.
        return (T) GeoRepositoryProvider.provide(appComponent.networkModule2, (GeoApi) appComponent.geoApiProvider.get(), new IntervalsMapper());

        case 268: // gk.FilterSectionSelectionNotifier
        return (T) new FilterSectionSelectionNotifier();

        case 269: // app.mapper3.OrderApproveStateMapper
        return (T) new OrderApproveStateMapper(ContextResolver.resolve(appComponent.appContext));

        case 270: // modules.ProductListProvider
        // Reads the same orderApiServiceProvider as case 286. OrderPaymentsMapper is constructed
        // inline for this case only.
        return (T) ProductListProvider.provide(appComponent.networkModule2, (OrderApiService) appComponent.orderApiServiceProvider.get(), new OrderPaymentsMapper());

        case 271: // modules.PrizeRaffleRepositoryProvider
        return (T) PrizeRaffleRepositoryProvider.provide(appComponent.networkModule2, (LanneTixMapper) appComponent.lanneTixMapperProvider.get());

        case 272: // app.mapper.LanneTixMapper
        return (T) new LanneTixMapper();

        case 273: // modules.PurchasesRepositoryProvider
        // Mirrors case 290 except for the API argument. Each takes OrderMapper,
        // ErrorResponseMapper and its own inline CartWarningSelector.
        return (T) PurchasesRepositoryProvider.provide(appComponent.networkModule2, (PurchasesApi) appComponent.purchasesApiProvider.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get(), new CartWarningSelector());

        case 274: // modules.PurchasesApiProvider
        return (T) PurchasesApiProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 275: // app.purchases.mapping.PurchaseHistoryProductMapper
        return (T) new PurchaseHistoryProductMapper();

        case 276: // app.purchase.PurchaseProductMapper
        return (T) new PurchaseProductMapper(ContextResolver.resolve(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (HintMapper) appComponent.hintMapperProvider.get(), (PriceTextFormatter) appComponent.priceTextFormatterProvider.get());

        case 277: // gk.StringListNotifier
        return (T) new StringListNotifier();

        case 278: // app.mapper3.ShopServiceMapper
        return (T) new ShopServiceMapper((ServiceTypeMapper) appComponent.serviceTypeMapperProvider.get());

        case 279: // app.deeplink.ServiceTypeMapper
        return (T) new ServiceTypeMapper(ContextResolver.resolve(appComponent.appContext));

        case 280: // uimappers.ShopMapper
        // Fully qualified because the imported name ShopMapper refers to mapper.ShopMapper.
        return (T) new uimappers.ShopMapper();

        case 281: // app.mapper.map.DomainPointToPointMapper
        return (T) new DomainPointToPointMapper();

        case 282: // app.mapper.map.DomainCameraPositionToCameraPositionMapper
        // The only consumer of domainPointToPointMapperProvider in this switch.
        return (T) new DomainCameraPositionToCameraPositionMapper((DomainPointToPointMapper) appComponent.domainPointToPointMapperProvider.get());

        case 283: // app.mapper.map.PointToDomainPointMapper
        return (T) new PointToDomainPointMapper();

        case 284: // app.mapper.map.CameraPositionToDomainMapper
        // Shares pointToDomainPointMapperProvider with case 285.
        return (T) new CameraPositionToDomainMapper((PointToDomainPointMapper) appComponent.pointToDomainPointMapperProvider.get());

        case 285: // app.mapper.map.VisibleRegionToDomainMapper
        return (T) new VisibleRegionToDomainMapper((PointToDomainPointMapper) appComponent.pointToDomainPointMapperProvider.get());

        case 286: // modules.OrderRepositoryProvider
        return (T) OrderRepositoryProvider.provide(appComponent.networkModule2, (OrderApiService) appComponent.orderApiServiceProvider.get());

        case 287: // app.mapper3.ProductReplaceMapper
        // Both repositories come from create methods on the component rather than from providers,
        // and are obtained at build time.
        return (T) new ProductReplaceMapper(appComponent.createCartRepository(), appComponent.createOrderRepository());

        case 288: // app.garretro.ui.QuantityFormatter
        return (T) new QuantityFormatter((PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), (MeasureFormatter) appComponent.measureFormatterProvider.get());

        case 289: // app.garretro.ui.PriceValuesFormatter
        return (T) new PriceValuesFormatter((PriceTextFormatter) appComponent.priceTextFormatterProvider.get());

        case 290: // app.di.ReducerProvider
        // FutureRetryApi is built by case 291 from dataModule2 and RestClient. A new
        // CartWarningSelector is constructed on each call.
        return (T) ReducerProvider.provide(appComponent.networkModule2, (FutureRetryApi) appComponent.futureRetryApiProvider.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get(), new CartWarningSelector());

        case 291: // modules.FutureRetryApiProvider
        return (T) FutureRetryApiProvider.provide(appComponent.dataModule2, (RestClient) appComponent.restClientProvider.get());

        case 292: // cart.presentation.CartListBuilder
        return (T) new CartListBuilder((PriceTextFormatter) appComponent.priceTextFormatterProvider.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 293: // app.di.NotificationManagerProvider
        // Needs the resolved context and three provider values: a PushPayloadMapper, a
        // NotificationManager and UserPreferences.
        return (T) NotificationManagerProvider.provide(appComponent.networkModule, ContextResolver.resolve(appComponent.appContext), (PushPayloadMapper) appComponent.pushPayloadMapperProvider.get(), (NotificationManager) appComponent.notificationManagerProvider.get(), (UserPreferences) appComponent.userPreferencesProvider.get());

        case 294: // modules.CommentDataProvider
        // The only case shown that passes commentModule. Its second argument is the resolved
        // context.
        return (T) CommentDataProvider.provide(appComponent.commentModule, ContextResolver.resolve(appComponent.appContext));

        default:
        // The unknown id is passed into the error, so the failure message shows which id was asked
        // for.
        throw new AssertionError(id);
      }
    }
  }
}
