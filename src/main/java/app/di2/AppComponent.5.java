/*
 * Wires part of the application's object graph. initProviders2 fills the provider fields, giving
 * each a ProviderCache.cached wrapper around a SwitchingProvider that receives this component's
 * self reference and a fixed index. The private create methods then build a new mapper, use case
 * or factory on every call, from those providers, from other create methods or from the context in
 * appContext. Some factories call others: createNotificationScheduler calls
 * createOrderWorkerFactory and createDeviceInfo. The public overrides hand selected provider
 * values or new builders to callers. Fields such as priceValuesFormatterProvider are assigned in
 * initProviders2, and until then they hold null.
 */
package app.di2;

import android.app.NotificationManager;
import android.location.LocationManager;
import androidx.work.ListenableWorker;
import app.address4.ItemDao;
import app.api.CardsApi;
import app.api.FutureRetryApi;
import app.api.PurchasesApi;
import app.api.EvroTorEventsApiService;
import app.api2.CardService;
import app.api2.CatalogSectionRepository;
import app.api2.CouponCategoryRepository;
import app.api2.OrderPaymentService;
import app.api2.ProductReplaceService;
import app.api2.PurchasesRepository;
import app.api2.RateCalculationService;
import app.api2.RatingService;
import app.api2.RecommendationRepository;
import app.api2.ShopAvailabilityService;
import app.api2.WarningService;
import app.auth.LogoutUseCase;
import app.bridge.ActivityStringLauncher;
import app.bridge.WebViewRegistry;
import app.bundle.BridgeCallback;
import app.cart.presentation.CartProductMapper;
import app.catalog.mapping.CatalogSectionEntityMapper;
import app.debugmenu.ServerSelectionModuleFactory;
import app.deeplink.ActionPayloadMapper;
import app.deeplink.ServiceTypeMapper;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.GsonNi2Provider;
import app.di.GsonOptionsProvider;
import app.di.LocationManagerProvider;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.RemoteConfigModule;
import app.di.RepositoryModule;
import app.di.RouterHolder;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.dto.RateVariantMapper;
import app.favorites.ui.FavoritesChangeDispatcher;
import app.mapper.CardMapper;
import app.mapper.LanneTixMapper;
import app.mapper.ProductMapper;
import app.mapper.RestaurantMapper;
import app.mapper.map.CameraPositionToDomainMapper;
import app.mapper.map.DomainCameraPositionToCameraPositionMapper;
import app.mapper.map.DomainPointToPointMapper;
import app.mapper.map.PointToDomainPointMapper;
import app.mapper.map.VisibleRegionToDomainMapper;
import app.mapper.orderedit.OrderEditMapper;
import app.mapper3.ChatMessageMapper;
import app.mapper3.HistoryItemMapper;
import app.mapper3.OrderApproveStateMapper;
import app.mapper3.ProductReplaceMapper;
import app.mapper3.ProductToReplaceMapper;
import app.mapper3.ShopMapper;
import app.mapper3.ShopServiceMapper;
import app.mapper3.StickerMapper;
import app.navigation2.RootRouter;
import app.notifications.LogPushUseCaseImpl;
import app.orderrating.PositiveRatingItemsMapper;
import app.payment.summary.PaymentItemMapper;
import app.payment.summary.PaymentSummaryMapper;
import app.garretro.ui.PriceValuesFormatter;
import app.garretro.ui.GarreTroUiMapper;
import app.garretro.ui.QuantityFormatter;
import app.purchase.PurchaseProductMapper;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import app.recommendation.RecommendationMapper;
import app.scanner.ServiceModule;
import app.shop.utils.PriceFormatter;
import app.sync.AuthCallback;
import appcontext.AppContext;
import appcontext.AppContextUtils;
import auth.SocialAuthProvider;
import barcode.CardPaymentArgsMapper;
import builder.ComponentBuilder;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import converter.ConverterFactory;
import device.DeviceInfo;
import di.Provider;
import gk.FilterSectionNotifier;
import gk.FilterSectionSelectionNotifier;
import gk.ProfilePayloadNotifier;
import gk.ResetNotifier;
import gk.SponsorNotifier;
import gk.StringListNotifier;
import gk.TriggerNotifier;
import gk.UpdateNotifier;
import orderedit.mapper.OrderEditProductsMapper;
import orderedit.mapper.OrderEditPropsMapper;
import product.mapping.ProductListUiMapper;
import product.mapping.ProductUiModelMapper;
import ru.caldefen.SparLoyaltyApp;
import sydador.mapping.SydaDorMapper;
import scoping.ProviderCache;
import validation.GenderValidator;
import voiceassistant.reply.VoiceReplyParser;
import workers.AssistedWorkerFactory;
import java.util.Map;
import java.util.Set;

// The app's main dependency component: cached providers wired by index, factory helpers that
// build objects from them, and the application-level entry points.
public final class AppComponent extends InjectedBaseUniform {

  private Provider<FilterSectionNotifier> filterSectionNotifierProvider;

  private Provider<GenderValidator> genderValidatorProvider;

  /**
   * Typed Provider<UpdateNotifier> and bound to index 212 in initProviders2, so code reading this
   * field gets that type.
   */
  private Provider<UpdateNotifier> orderRepository;

  private Provider<ItemDao> itemDaoProvider;

  private Provider<CardsApi> cardsApiProvider;

  private Provider<ChatMessageMapper> chatMessageMapperProvider;

  private Provider<CardService> cardServiceProvider;

  private Provider<ProductReplaceService> productReplaceServiceProvider;

  private Provider<WebViewRegistry> webViewRegistryProvider;

  private Provider<PurchasesRepository> purchasesRepositoryProvider;

  private Provider<FilterSectionSelectionNotifier> filterSectionSelectionNotifierProvider;

  private Provider<SponsorNotifier> sponsorNotifierProvider;

  private Provider<OrderApproveStateMapper> orderProvider;

  private Provider<HistoryItemMapper> historyItemMapperProvider;

  private Provider<ActionPayloadMapper> analyticsProvider;

  private Provider<RateCalculationService> rateCalculationServiceProvider;

  private Provider<ActivityStringLauncher> activityStringLauncherProvider;

  private Provider<CardMapper> cardMapperProvider;

  private Provider<PaymentItemMapper> paymentProvider;

  private Provider<RatingService> ratingServiceProvider;

  private Provider<SocialAuthProvider> socialAuthProvider;

  private Provider<PurchasesApi> purchasesApiProvider;

  private Provider<PurchaseProductMapper> orderStore;

  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<ProfilePayloadNotifier> profilePayloadNotifierProvider;

  private Provider<SydaDorMapper> sydaDorMapperProvider;

  private Provider<CatalogSectionEntityMapper> catalogSectionEntityMapperProvider;

  private Provider<PurchaseHistoryProductMapper> detailsSource;

  private Provider<RateVariantMapper> rateVariantMapperProvider;

  private Provider<TriggerNotifier> triggerNotifierProvider;

  private Provider<CatalogSectionRepository> catalogSectionRepositoryProvider;

  private Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<ProductReplaceMapper> productReplaceMapperProvider;

  private Provider<ShopMapper> shopMapperProvider;

  private Provider<ProductUiModelMapper> productProvider;

  private Provider<ShopServiceMapper> shopServiceMapperProvider;

  private Provider<ProductListUiMapper> productListProvider2;

  private Provider<CameraPositionToDomainMapper> cameraPositionToDomainMapperProvider;

  private Provider<CartProductMapper> basketProvider;

  private Provider<DomainCameraPositionToCameraPositionMapper> domainCameraPositionToCameraPositionMapperProvider;

  private Provider<ResetNotifier> resetNotifierProvider;

  private Provider<DomainPointToPointMapper> domainPointToPointMapperProvider;

  private Provider<StringListNotifier> preferencesProvider;

  private Provider<PointToDomainPointMapper> pointToDomainPointMapperProvider;

  private Provider<FavoritesChangeDispatcher> favoritesChangeDispatcherProvider;

  private Provider<VisibleRegionToDomainMapper> visibleRegionToDomainMapperProvider;

  private Provider<CouponCategoryRepository> couponCategoryRepositoryProvider;

  private Provider<ShopAvailabilityService> shopAvailabilityServiceProvider;

  private Provider<PositiveRatingItemsMapper> notificationProvider;

  /**
   * Read by both createCartRepository and createOrderRepository, so both mappers take their price
   * values formatter from this one provider. It is bound to index 288 in initProviders2.
   */
  private Provider<PriceValuesFormatter> priceValuesFormatterProvider;

  private Provider<FutureRetryApi> futureRetryApiProvider;

  /**
   * Bound to index 289. It is paired with priceValuesFormatterProvider in the same two factory
   * methods, always as the second constructor argument.
   */
  private Provider<QuantityFormatter> quantityFormatterProvider;

  private Provider<LanneTixMapper> lanneTixMapperProvider;

  private Provider<StickerMapper> stickerMapperProvider;

  private Provider<OrderPaymentService> orderPaymentServiceProvider;

  private Provider<EvroTorEventsApiService> evroTorEventsApiServiceProvider;

  private Provider<PriceFormatter> priceFormatterProvider;

  private Provider<WarningService> warningServiceProvider;

  private Provider<CardPaymentArgsMapper> cardPaymentArgsMapperProvider;

  private Provider<NotificationManager> notificationManager;

  /**
   * Gives each provider field its own wrapper. The indices run from 196 to 294, and each number is
   * used exactly once across the 99 assignments. They are not in ascending order: for example, 201
   * is assigned after 204. The number passed, not the position of the line, is all that ties a
   * field to its SwitchingProvider, so an index must stay with its field when lines are moved.
   */
  private void initProviders2(ProductRepository productRepository, AppContext appContext,
      RemoteConfigModule remoteConfigModule, ChatModule chatModule,
      DispatcherProvider dispatcherProvider, DatabaseModule databaseModule,
      MoshiModule moshiModule, RouterHolder routerHolder, NetworkModule networkModule,
      ServiceModule serviceModule, RepositoryModule repositoryModule,
      DependencyModule dependencyModule, SpeechModule speechModule) {
    this.walletProvider = ProviderCache.cached(new SwitchingProvider<>(self, 196));

    this.editAddressProvider = ProviderCache.cached(new SwitchingProvider<>(self, 197));

    this.couponProvider = ProviderCache.cached(new SwitchingProvider<>(self, 198));

    this.promoCodeProvider = ProviderCache.cached(new SwitchingProvider<>(self, 199));

    this.ordersProvider = ProviderCache.cached(new SwitchingProvider<>(self, 200));

    this.ratingProvider = ProviderCache.cached(new SwitchingProvider<>(self, 202));

    this.chatProvider = ProviderCache.cached(new SwitchingProvider<>(self, 203));

    this.giftCardProvider = ProviderCache.cached(new SwitchingProvider<>(self, 204));

    this.menuProvider = ProviderCache.cached(new SwitchingProvider<>(self, 201));

    this.shopsProvider = ProviderCache.cached(new SwitchingProvider<>(self, 205));

    this.connectivityProvider = ProviderCache.cached(new SwitchingProvider<>(self, 206));

    this.networkMonitorProvider = ProviderCache.cached(new SwitchingProvider<>(self, 208));

    this.paymentProvider2 = ProviderCache.cached(new SwitchingProvider<>(self, 207));

    this.bannerProvider = ProviderCache.cached(new SwitchingProvider<>(self, 209));

    this.notificationProvider3 = ProviderCache.cached(new SwitchingProvider<>(self, 210));

    this.filterSectionNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 211));

    this.orderRepository = ProviderCache.cached(new SwitchingProvider<>(self, 212));

    // cardsApiProvider gets 214 ahead of cardServiceProvider's 213. The same higher-before-lower
    // pattern recurs further down, for example 225 and 226 before 224.
    this.cardsApiProvider = ProviderCache.cached(new SwitchingProvider<>(self, 214));

    this.cardServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 213));

    this.webViewRegistryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 215));

    this.filterSectionSelectionNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 216));

    this.orderProvider = ProviderCache.cached(new SwitchingProvider<>(self, 217));

    this.analyticsProvider = ProviderCache.cached(new SwitchingProvider<>(self, 218));

    this.activityStringLauncherProvider = ProviderCache.cached(new SwitchingProvider<>(self, 219));

    this.paymentProvider = ProviderCache.cached(new SwitchingProvider<>(self, 220));

    this.socialAuthProvider = ProviderCache.cached(new SwitchingProvider<>(self, 221));

    this.orderStore = ProviderCache.cached(new SwitchingProvider<>(self, 222));

    this.profilePayloadNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 223));

    this.catalogSectionEntityMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 225));

    this.rateVariantMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 226));

    // Index 224 comes after the two fields bound to 225 and 226 above it. Likewise, 229 and 228
    // are assigned before 227 just below.
    this.catalogSectionRepositoryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 224));

    this.productReplaceMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 229));

    this.productProvider = ProviderCache.cached(new SwitchingProvider<>(self, 228));

    this.productListProvider2 = ProviderCache.cached(new SwitchingProvider<>(self, 227));

    this.basketProvider = ProviderCache.cached(new SwitchingProvider<>(self, 230));

    this.resetNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 231));

    this.preferencesProvider = ProviderCache.cached(new SwitchingProvider<>(self, 232));

    this.favoritesChangeDispatcherProvider = ProviderCache.cached(new SwitchingProvider<>(self, 234));

    this.couponCategoryRepositoryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 233));

    this.notificationProvider = ProviderCache.cached(new SwitchingProvider<>(self, 235));

    this.futureRetryApiProvider = ProviderCache.cached(new SwitchingProvider<>(self, 237));

    this.lanneTixMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 238));

    // orderPaymentServiceProvider takes 236 after futureRetryApiProvider (237) and
    // lanneTixMapperProvider (238) have already been set.
    this.orderPaymentServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 236));

    this.priceFormatterProvider = ProviderCache.cached(new SwitchingProvider<>(self, 239));

    this.cardPaymentArgsMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 240));

    this.recommendationProvider = ProviderCache.cached(new SwitchingProvider<>(self, 241));

    this.deliveryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 242));

    this.obveDexProvider = ProviderCache.cached(new SwitchingProvider<>(self, 243));

    this.couponsProvider = ProviderCache.cached(new SwitchingProvider<>(self, 244));

    this.bannerDataProvider = ProviderCache.cached(new SwitchingProvider<>(self, 246));

    this.addressProvider = ProviderCache.cached(new SwitchingProvider<>(self, 245));

    this.carouselProvider = ProviderCache.cached(new SwitchingProvider<>(self, 247));

    this.purchaseProvider = ProviderCache.cached(new SwitchingProvider<>(self, 249));

    this.cardProvider = ProviderCache.cached(new SwitchingProvider<>(self, 250));

    this.priceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 248));

    this.cartDataProvider = ProviderCache.cached(new SwitchingProvider<>(self, 251));

    this.mediaSourceFactory = ProviderCache.cached(new SwitchingProvider<>(self, 252));

    this.userInfoProvider = ProviderCache.cached(new SwitchingProvider<>(self, 253));

    this.settingsProvider = ProviderCache.cached(new SwitchingProvider<>(self, 254));

    this.storageProvider = ProviderCache.cached(new SwitchingProvider<>(self, 255));

    this.regionProvider = ProviderCache.cached(new SwitchingProvider<>(self, 256));

    this.productDetailsProvider = ProviderCache.cached(new SwitchingProvider<>(self, 257));

    this.schedulerProvider = ProviderCache.cached(new SwitchingProvider<>(self, 259));

    this.wishlistProvider = ProviderCache.cached(new SwitchingProvider<>(self, 258));

    this.couponProvider2 = ProviderCache.cached(new SwitchingProvider<>(self, 260));

    this.loyaltyProvider = ProviderCache.cached(new SwitchingProvider<>(self, 261));

    this.offerProvider = ProviderCache.cached(new SwitchingProvider<>(self, 262));

    this.genderValidatorProvider = ProviderCache.cached(new SwitchingProvider<>(self, 263));

    this.itemDaoProvider = ProviderCache.cached(new SwitchingProvider<>(self, 264));

    this.chatMessageMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 265));

    this.productReplaceServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 266));

    this.purchasesRepositoryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 267));

    this.sponsorNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 268));

    this.historyItemMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 269));

    this.rateCalculationServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 270));

    this.cardMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 272));

    this.ratingServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 271));

    this.purchasesApiProvider = ProviderCache.cached(new SwitchingProvider<>(self, 274));

    this.recommendationRepositoryProvider = ProviderCache.cached(new SwitchingProvider<>(self, 273));

    this.sydaDorMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 275));

    this.detailsSource = ProviderCache.cached(new SwitchingProvider<>(self, 276));

    this.triggerNotifierProvider = ProviderCache.cached(new SwitchingProvider<>(self, 277));

    this.serviceTypeMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 279));

    this.shopMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 278));

    this.shopServiceMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 280));

    this.cameraPositionToDomainMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 281));

    this.domainCameraPositionToCameraPositionMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 282));

    this.domainPointToPointMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 283));

    this.pointToDomainPointMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 284));

    this.visibleRegionToDomainMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 285));

    this.shopAvailabilityServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 286));

    this.priceValuesFormatterProvider = ProviderCache.cached(new SwitchingProvider<>(self, 288));

    this.quantityFormatterProvider = ProviderCache.cached(new SwitchingProvider<>(self, 289));

    // stickerMapperProvider takes 287 only after the two formatter providers, 288 and 289, are
    // assigned. Those formatters are the ones createCartRepository and createOrderRepository read.
    this.stickerMapperProvider = ProviderCache.cached(new SwitchingProvider<>(self, 287));

    this.evroTorEventsApiServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 291));

    this.warningServiceProvider = ProviderCache.cached(new SwitchingProvider<>(self, 290));

    this.sessionProvider = ProviderCache.cached(new SwitchingProvider<>(self, 292));

    // The last pair is again reversed: notificationManager takes 294 before logProvider takes 293.
    this.notificationManager = ProviderCache.cached(new SwitchingProvider<>(self, 294));

    this.logProvider = ProviderCache.cached(new SwitchingProvider<>(self, 293));
  }

  /**
   * Sets two properties on the given app through AppSetters and returns the same instance it was
   * passed. provideSecondaryInterceptors() runs before favoritesControllerProvider.get(),
   * following the statement order.
   */
  private SparLoyaltyApp injectApp2(SparLoyaltyApp instance) {
    AppSetters.setFavoriteProducts(instance, provideSecondaryInterceptors());
    AppSetters.setComponentManager(instance, favoritesControllerProvider.get());
    return instance;
  }

  /**
   * Builds a LocationManager on each call by passing networkModule and the context taken from
   * appContext to LocationManagerProvider.provide. No field here holds the result.
   */
  private LocationManager locationManager() {
    return LocationManagerProvider.provide(networkModule, AppContextUtils.provideContext(appContext));
  }

  /**
   * Constructs a fresh LogPushUseCaseImpl from six provider lookups on every call. The fifth
   * argument, appConfig.get(), fills the AuthCallback slot, and provideService reads that same
   * provider.
   */
  private LogPushUseCaseImpl createSyncWorkerFactory() {
    return new LogPushUseCaseImpl(pushIdParserProvider.get(), prireTiaStore.get(), pushLoggerProvider.get(), pushRemoteSourceProvider.get(), appConfig.get() /* AuthCallback */, catalogRepositoryProvider.get());
  }

  /**
   * Builds a new LogoutUseCase per call, with createHxMapper() supplying one argument.
   * prireTiaStore and catalogRepositoryProvider are the same providers createSyncWorkerFactory
   * reads, and createNotificationScheduler depends on this method.
   */
  private LogoutUseCase createOrderWorkerFactory() {
    return new LogoutUseCase(contextProvider.get(), localCache.get(), checkoutRepository.get(), prireTiaStore.get(), userSession.get(), createHxMapper(), catalogRepositoryProvider.get());
  }

  /**
   * Returns a one-entry map keyed by a fully qualified worker class name string. A lookup must use
   * exactly that string, because Map.get returns null for any other key. Guava's ImmutableMap.of
   * throws NullPointerException if lazyObjectProvider is null when this runs, and the returned map
   * rejects changes.
   */
  private Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactoryMap(
      ) {
    return ImmutableMap.<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>>of("ru.caldefen.presentation.screen.editorder.OrderEditNotificationWorker", lazyObjectProvider);
  }

  /**
   * GsonOptionsProvider.provide(clockModule) is evaluated first. Its result is then passed,
   * together with the same clockModule, into GsonNi2Provider.provide to yield the
   * ConverterFactoryBuilder.
   */
  private ConverterFactory.ConverterFactoryBuilder createLocaleModule() {
    return GsonNi2Provider.provide(this.clockModule, GsonOptionsProvider.provide(this.clockModule));
  }

  /**
   * Needs no provider fields: each call constructs a new OrderEditPropsMapper and a new
   * OrderEditProductsMapper and combines them into a new OrderEditMapper.
   */
  private OrderEditMapper createCartRepositoryMapper() {
    return new OrderEditMapper(new OrderEditPropsMapper(), new OrderEditProductsMapper());
  }

  /**
   * Makes a new PaymentSummaryMapper on every call, built from the context extracted from
   * appContext.
   */
  private PaymentSummaryMapper createAnalytics() {
    return new PaymentSummaryMapper(AppContextUtils.provideContext(appContext));
  }

  /**
   * ProductToReplaceMapper takes the same two formatter providers as the GarreTroUiMapper in
   * createOrderRepository. Rebinding either provider therefore changes what both mappers receive.
   */
  private ProductToReplaceMapper createCartRepository() {
    return new ProductToReplaceMapper(priceValuesFormatterProvider.get(), quantityFormatterProvider.get());
  }

  /**
   * Same inputs as createCartRepository and in the same order: the price values formatter first,
   * the quantity formatter second.
   */
  private GarreTroUiMapper createOrderRepository() {
    return new GarreTroUiMapper(priceValuesFormatterProvider.get(), quantityFormatterProvider.get());
  }

  /**
   * Builds one new RecommendationMapper per call, from the event logger and cart store provider
   * values.
   */
  private RecommendationMapper createPaymentService() {
    return new RecommendationMapper(eventLoggerProvider.get(), cartStoreProvider.get());
  }

  /**
   * VoiceReplyParser receives appConfig.get(), the provider provideService exposes as an
   * AuthCallback, plus the moshi provider's value.
   */
  private VoiceReplyParser createProfileService() {
    return new VoiceReplyParser(appConfig.get(), moshi.get());
  }

  /**
   * Wraps the context from appContext in a new DeviceInfo. createNotificationScheduler calls this
   * once for each scheduler factory it builds.
   */
  private DeviceInfo createDeviceInfo() {
    return new DeviceInfo(AppContextUtils.provideContext(appContext));
  }

  /**
   * RestaurantMapper and the ProductMapper from createSearchService share favoritesRepository2.
   * They differ only in the first argument: favouritesStore here, authProvider2 there.
   */
  private RestaurantMapper createCatalogService() {
    return new RestaurantMapper(favouritesStore.get(), favoritesRepository2.get());
  }

  private ProductMapper createSearchService() {
    return new ProductMapper(authProvider2.get(), favoritesRepository2.get());
  }

  /**
   * Java evaluates the four arguments left to right, so createSwBuilder(), buildSwAdapter(),
   * createOrderWorkerFactory() and createDeviceInfo() run in that order. They run again on every
   * call, so no instance is shared between two factories built here.
   */
  private ServerSelectionModuleFactory createNotificationScheduler() {
    return new ServerSelectionModuleFactory(createSwBuilder(), buildSwAdapter(), createOrderWorkerFactory(), createDeviceInfo());
  }

  /**
   * Delegates to injectApp2 and drops its return value; the setters there act on the app object
   * that was passed in.
   */
  @Override
  public void injectApp(SparLoyaltyApp app) {
    injectApp2(app);
  }

  /**
   * Returns whatever analyticsTracker2 provides, typed as RootRouter. No new object is built in
   * this method.
   */
  @Override
  public RootRouter getRouter() {
    return analyticsTracker2.get();
  }

  /**
   * Creates a new builder on each call and hands it self, the same reference every
   * SwitchingProvider in initProviders2 receives.
   */
  @Override
  public builder.ServiceComponentBuilder provideSchedulerFactory() {
    return new ServiceComponentBuilder(this.self);
  }

  /**
   * Like provideSchedulerFactory, it wraps self in a new ActivityComponentBuilder on every call
   * and returns it as a ComponentBuilder.
   */
  @Override
  public ComponentBuilder provideWorkerFactory() {
    return new ActivityComponentBuilder(this.self);
  }

  /**
   * Exposes appConfig's value as the AuthCallback. createSyncWorkerFactory and
   * createProfileService read the same provider.
   */
  @Override
  public AuthCallback provideService() {
    return appConfig.get();
  }

  /**
   * Always returns an empty ImmutableSet, so callers iterating it see no elements. Any attempt to
   * add or remove throws UnsupportedOperationException.
   */
  @Override
  public Set<Boolean> createActivityComponentBuilder() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Passes bridgeCallbackProvider's value through unchanged, as the BridgeCallback.
   */
  @Override
  public BridgeCallback provideTracker() {
    return bridgeCallbackProvider.get();
  }
}
