package app.di2;

import android.app.NotificationManager;
import android.net.ConnectivityManager;

import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed;
import com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText;
import com.lorvato.aimybox.speechtotext.SpeechToText;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;
import com.squareup.moshi.Moshi;

import javax.net.ssl.HostnameVerifier;

import di.Provider;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier;
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher;
import app.address.ui.AddressListUiMapper;
import app.address.ui.AddressReferencesMapper;
import app.address.ui.AddressSuggestionMapper;
import app.address.ui.AddressUiMapper;
import app.analytics.AnalyticsProvider;
import app.analytics.events.AnalyticsEventMapper;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AnalyticsQueue;
import app.analytics.events.AnalyticsSession;
import app.analytics.events.AnalyticsSink;
import app.analytics3.AnalyticsTracker;
import app.api.AuthApi;
import app.api.CardsApi;
import app.api.CartApi;
import app.api.CatalogApi;
import app.api.CertificateApi;
import app.api.DeliveryApi;
import app.api.FavoritesApi;
import app.api.FutureRetryApi;
import app.api.GeoApi;
import app.api.GeoDecoderApiService;
import app.api.OrderApiService;
import app.api.OtherApiService;
import app.api.PartnerApiService;
import app.api.PromotionApi;
import app.api.BraroTixApi;
import app.api.PurchasesApi;
import app.api.PushApi;
import app.api.RegistrationApi;
import app.api.EvroTorEventsApiService;
import app.api.ReviewsApi;
import app.api.SbpApi;
import app.api.ZalmeLiaApi;
import app.api.ShopsApi;
import app.api.StoriesApi;
import app.api.UserApi;
import app.api2.AddressRepository;
import app.api2.AddressService;
import app.api2.ApiService;
import app.api2.AuthService;
import app.api2.CardService;
import app.api2.CartRepository;
import app.api2.CartService;
import app.api2.CatalogSectionRepository;
import app.api2.CityService;
import app.api2.CityStore;
import app.api2.CouponCategoryRepository;
import app.api2.DeliveryOptionsService;
import app.api2.DeliveryRepository;
import app.api2.DeviceIdProvider;
import app.api2.GeoLocationService;
import app.api2.GeocoderService;
import app.api2.GiftCardService;
import app.api2.NotificationChannelChecker;
import app.api2.OrderHistoryRepository;
import app.api2.OrderPaymentService;
import app.api2.OrderRepository;
import app.api2.ProductReplaceService;
import app.api2.ProductRepository;
import app.api2.ProductService;
import app.api2.PromotionService;
import app.api2.PurchaseListRepository;
import app.api2.PurchasesRepository;
import app.api2.RatingService;
import app.api2.RecommendationRepository;
import app.api2.ReferenceDataService;
import app.api2.RequestListenerRegistrar;
import app.api2.RestaurantService;
import app.api2.ReviewRepository;
import app.api2.ZalmeLiaRepository;
import app.api2.SessionStorage;
import app.api2.ShopAvailabilityService;
import app.api2.StoriesService;
import app.api2.SubscriptionService;
import app.api2.SubscriptionTicketService;
import app.api2.UserProfileService;
import app.api2.UserService;
import app.api2.WarningService;
import auth.SocialAuthProvider;
import app.banner5.BannerListMapper;
import app.banner2.BannerMapper;
import app.banner5.BannerReverseMapper;
import app.banner5.BannerUiModelMapper;
import app.banner5.BannersUiMapper;
import barcode.scan.BarcodeAnalyzerFactory;
import app.bridge.UriPickerLauncher;
import app.bridge.WebBridgeCallback;
import app.bridge.WebViewRegistry;
import cart.presentation.CartListBuilder;
import app.cart.interactor.CartInteractor;
import app.cart.interactor.CheckoutInteractor;
import app.cart.interactor.OptionsInteractor;
import app.cart.interactor.PreferencesFlagStore;
import app.cart.mapper.CartUiMapper;
import app.cart.presentation.CartProductMapper;
import app.cart.presentation.CartReferenceMapper;
import app.catalog.mapping.CatalogSectionEntityMapper;
import app.chat.ChatRepository;
import chat.mellelor.MessageConverter;
import app.config.ConfigRepository;
import app.config.RemoteConfig;
import app.connectivity.NetworkStateMonitor;
import app.deeplink.ActionPayloadMapper;
import app.deeplink.DeepLinkParser;
import app.deeplink.GeoBounds;
import app.deeplink.PriceCalculator;
import app.deeplink.PushPayloadMapper;
import app.deeplink.QrCodeBitmapGenerator;
import app.deeplink.ServiceTypeMapper;
import app.deeplink.SplashAnimator;
import app.distance.DistanceFormatter;
import app.dto.FilterSectionMapper;
import app.dto.RateVariantMapper;
import app.environment2.GetBooleanFlagUseCase;
import app.environment.ServerEnvironmentSelector;
import app.error.ErrorHandler;
import app.favorites.ui.FavoritesChangeDispatcher;
import data.banner.ChatUnreadMapper;
import data.banner.FeaturesUiMapper;
import app.geo.DistanceCalculator;
import app.giftcard.datasource.GiftCardLocalDataSource;
import app.cardvalue3.GiftCardListMapper;
import app.state.LifecycleNotifier;
import app.location.LocationProvider;
import app.mapper.AddressMapper;
import app.mapper.BrandsMapper;
import app.mapper.CardMapper;
import app.mapper.CartMapper;
import app.mapper.CatalogSectionMapper;
import app.mapper.CityMapper;
import app.mapper.GeoCoderMapper;
import app.mapper.OrderReferencesMapper;
import app.mapper.PagingMapper;
import app.mapper.LanneTixMapper;
import app.mapper.ProductMapper;
import app.mapper.PromotionMapper;
import app.mapper.PurchaseListMapper;
import app.mapper.PushMapper;
import app.mapper.ReferenceMapper;
import app.mapper.ReviewMapper;
import app.mapper.SbpPaymentMapper;
import app.mapper.ZalmeLiaMapper;
import app.mapper.TaldaDexMapper;
import app.mapper.ShopMapper;
import app.mapper.StatusIdMapper;
import app.mapper.SubscriptionMapper;
import app.mapper.UserMapper;
import app.mapper.map.CameraPositionToDomainMapper;
import app.mapper.map.DomainCameraPositionToCameraPositionMapper;
import app.mapper.map.DomainPointToPointMapper;
import app.mapper.map.PointToDomainPointMapper;
import app.mapper.map.VisibleRegionToDomainMapper;
import app.navigation2.RootRouter;
import gk.ActivityNotifier;
import gk.BarcodeProcessNotifier;
import gk.DualEventNotifier;
import gk.FilterSectionNotifier;
import gk.FilterSectionSelectionNotifier;
import gk.ProfilePayloadNotifier;
import gk.PurchaseListNotifier;
import gk.RefreshNotifier;
import gk.ResetNotifier;
import gk.ScreenStateNotifier;
import gk.SimpleChangeNotifier;
import gk.SponsorNotifier;
import gk.StringListNotifier;
import gk.TriggerNotifier;
import gk.UpdateNotifier;
import app.mapper4.OrderEditMapper;
import app.order.status.OrderStatusMapper;
import app.orderrating.PositiveRatingItemsMapper;
import app.payment.PaymentSummaryFormatter;
import barcode.CardPaymentArgsMapper;
import app.permission.PermissionBridge;
import app.product.mapper.VaProductMapper;
import product.mapping.ProductListUiMapper;
import product.mapping.ProductUiModelMapper;
import app.garretro.ui.PriceValuesFormatter;
import app.garretro.ui.QuantityFormatter;
import app.garretro.ui.ReplacementUiMapper;
import app.purchase.PurchaseProductMapper;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import sydador.mapping.SydaDorMapper;
import app.scanner.ScannerRouter;
import app.scanner.ScannerViewModel;
import app.screen.ScreenComponent;
import app.sdk.bridge.SdkFacade;
import app.sdk.bridge.UriResolver;
import app.sdkauth.SdkAuthenticator;
import app.sdkauth.SdkSessionHolder;
import app.config2.SessionListener;
import app.shop.ShopListMapper;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.PriceFormatter;
import app.shop.utils.ShopQrParser;
import app.shop.utils.UserAgentHolder;
import app.shop.utils.ValueSanitizer;
import app.state.StateProvider;
import app.storage.AppDatabase;
import app.storage.api.KeyedValueReader;
import app.address4.AddressDao;
import app.address4.CartEntityDao;
import app.address4.IdDao;
import app.address4.ItemDao;
import app.sync.AuthCallback;
import app.sync.SessionManager;
import app.sync.SyncProcessor;
import app.sync.SyncScheduler;
import app.sync.TokenProvider;
import app.dispatchers2.ThemeColors;
import app.thread.HashGenerator;
import app.thread.ThreadHandle;
import app.mapper3.ChatMessageMapper;
import app.ui.mapper.DeliveryUiMapper;
import app.ui.mapper.HintMapper;
import app.mapper3.HistoryItemMapper;
import app.mapper3.OrderApproveStateMapper;
import app.ui.mapper.OrderUiMapper;
import app.ui.mapper.ProductMapperHelper;
import app.mapper3.ProductReplaceMapper;
import app.mapper3.ProductUiMapper;
import app.mapper3.ReviewListMapper;
import app.mapper3.ShopServiceMapper;
import app.mapper3.StickerMapper;
import app.ui.mapper.StoriesMapper;
import app.ui.mapper.TicketMapper;
import app.ui.theme.ThemeProvider;
import app.update.UpdateMessageLoader;
import app.update.UpdateVersion;
import app.update.dialog.UpdateStateMapper;
import app.validation.Validatable;
import app.validators.EmailValidator;
import app.validators.GenderValidator;
import app.validators.PhoneValidator;
import app.voiceassistant.VoiceAssistantController;

/**
 * Holds one Provider per dependency the component hands out. The fields are not final and have no
 * initializer, so each stays null until it is assigned; any use before then throws a
 * NullPointerException.
 */
public final class AppComponent extends InjectedBaseUniform {
    private Provider<PermissionBridge> permissionBridgeProvider;
    private Provider<CartListBuilder> cartListBuilderProvider;
    private Provider<UpdateNotifier> updateNotifierProvider;
    private Provider<PhoneValidator> phoneValidatorProvider;
    private Provider<OrderPaymentService> orderPaymentServiceProvider;
    private Provider<StoriesService> storiesServiceProvider;
    private Provider<SponsorNotifier> sponsorNotifierProvider;
    private Provider<CartReferenceMapper> cartReferenceMapperProvider;
    private Provider<Validatable> validatableProvider;
    private Provider<CartProductMapper> cartProductMapperProvider;
    private Provider<SbpPaymentMapper> sbpPaymentMapperProvider;
    private Provider<DeliveryUiMapper> deliveryUiMapperProvider;
    private Provider<ShopMapper> shopMapperProvider;
    private Provider<PaymentSummaryFormatter> paymentSummaryFormatterProvider;
    private Provider<SubscriptionTicketService> subscriptionTicketServiceProvider;
    private Provider<SessionStorage> sessionStorageProvider;
    private Provider<CartService> cartServiceProvider;
    private Provider<DistanceCalculator> distanceCalculatorProvider;
    private Provider<PreferencesFlagStore> preferencesFlagStoreProvider;
    private Provider<CityService> cityServiceProvider;
    private Provider<LanneTixMapper> lanneTixMapperProvider;
    private Provider<ProductMapper> productMapperProvider;
    private Provider<ScreenStateNotifier> screenStateNotifierProvider;
    private Provider<DualEventNotifier> dualEventNotifierProvider;
    private Provider<SbpApi> sbpApiProvider;
    private Provider<PromotionApi> promotionApiProvider;
    private Provider<HintMapper> hintMapperProvider;
    private Provider<ShopServiceMapper> shopServiceMapperProvider;
    private Provider<PurchaseListRepository> purchaseListRepositoryProvider;
    private Provider<ProductReplaceService> productReplaceServiceProvider;
    private Provider<GeoBounds> geoBoundsProvider;
    private Provider<GiftCardService> giftCardServiceProvider;
    private Provider<CityStore> cityStoreProvider;
    private Provider<ReplacementUiMapper> replacementUiMapperProvider;
    private Provider<CartInteractor> cartInteractorProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<ActionPayloadMapper> actionPayloadMapperProvider;
    private Provider<PushPayloadMapper> pushPayloadMapperProvider;
    private Provider<DistanceFormatter> distanceFormatterProvider;
    private Provider<UserService> userServiceProvider;
    /**
     * The type parameter ties this provider to ScreenComponent state. Changing the parameter
     * changes which state type callers receive, even though the field name stays the same.
     */
    private Provider<StateProvider<ScreenComponent>> screenComponentStateProvider;
    private Provider<OrderApproveStateMapper> orderApproveStateMapperProvider;
    private Provider<PriceFormatter> priceFormatterProvider;
    private Provider<CityMapper> cityMapperProvider;
    private Provider<ScannerViewModel.Factory> scannerViewModelFactoryProvider;
    private Provider<ProductMapperHelper> productMapperHelperProvider;
    private Provider<GiftCardLocalDataSource> giftCardLocalDataSourceProvider;
    private Provider<RecommendationRepository> recommendationRepositoryProvider;
    private Provider<CatalogSectionEntityMapper> catalogSectionEntityMapperProvider;
    private Provider<PurchaseListNotifier> purchaseListNotifierProvider;
    private Provider<ProfilePayloadNotifier> profilePayloadNotifierProvider;
    private Provider<GiftCardListMapper> giftCardListMapperProvider;
    private Provider<OtherApiService> otherApiServiceProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<PurchaseProductMapper> purchaseProductMapperProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private Provider<PushApi> pushApiProvider;
    private Provider<GenderValidator> genderValidatorProvider;
    private Provider<AnalyticsSink> analyticsSinkProvider;
    private Provider<BarcodeProcessNotifier> barcodeProcessNotifierProvider;
    private Provider<DeliveryRepository> deliveryRepositoryProvider;
    private Provider<EmailValidator> emailValidatorProvider;
    private Provider<GeocoderService> geocoderServiceProvider;
    private Provider<ServiceTypeMapper> serviceTypeMapperProvider;
    private Provider<OrderReferencesMapper> orderReferencesMapperProvider;
    private Provider<CatalogSectionMapper> catalogSectionMapperProvider;
    private Provider<StoriesMapper> storiesMapperProvider;
    private Provider<ReviewListMapper> reviewListMapperProvider;
    private Provider<CatalogApi> catalogApiProvider;
    private Provider<UserProfileService> userProfileServiceProvider;
    private Provider<FeaturesUiMapper> featuresUiMapperProvider;
    private Provider<TicketMapper> ticketMapperProvider;
    private Provider<CatalogSectionRepository> catalogSectionRepositoryProvider;
    private Provider<AnalyticsProvider> analyticsProviderProvider;
    private Provider<ChatUnreadMapper> chatUnreadMapperProvider;
    private Provider<PointToDomainPointMapper> pointToDomainPointMapperProvider;
    private Provider<ItemDao> itemDaoProvider;
    private Provider<ReviewMapper> reviewMapperProvider;
    private Provider<ThemeColors> themeColorsProvider;
    private Provider<DomainCameraPositionToCameraPositionMapper> domainCameraPositionToCameraPositionMapperProvider;
    private Provider<CartEntityDao> cartEntityDaoProvider;
    private Provider<CardsApi> cardsApiProvider;
    private Provider<TriggerNotifier> triggerNotifierProvider;
    private Provider<CameraPositionToDomainMapper> cameraPositionToDomainMapperProvider;
    private Provider<WebViewRegistry> webViewRegistryProvider;
    private Provider<CouponCategoryRepository> couponCategoryRepositoryProvider;
    private Provider<StringListNotifier> stringListNotifierProvider;
    private Provider<VisibleRegionToDomainMapper> visibleRegionToDomainMapperProvider;
    private Provider<SimpleChangeNotifier> simpleChangeNotifierProvider;
    private Provider<StatusIdMapper> statusIdMapperProvider;
    private Provider<BannerReverseMapper> bannerReverseMapperProvider;
    private Provider<DomainPointToPointMapper> domainPointToPointMapperProvider;
    private Provider<ActivityNotifier> activityNotifierProvider;
    private Provider<EvroTorEventsApiService> evroTorEventsApiServiceProvider;
    private Provider<ZalmeLiaRepository> zalmeLiaRepositoryProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<FilterSectionSelectionNotifier> filterSectionSelectionNotifierProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<OrderEditMapper> orderEditMapperProvider;
    private Provider<ProductUiModelMapper> productUiModelMapperProvider;
    private Provider<BarcodeAnalyzerFactory> barcodeAnalyzerFactoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<BrandsMapper> brandsMapperProvider;
    private Provider<ProductListUiMapper> productListUiMapperProvider;
    private Provider<HashGenerator> hashGeneratorProvider;
    private Provider<MainScreenPayloadNotifier> mainScreenPayloadNotifierProvider;
    private Provider<CardPaymentArgsMapper> cardPaymentArgsMapperProvider;
    private Provider<CartApi> cartApiProvider;
    private Provider<ProductReplaceMapper> productReplaceMapperProvider;
    private Provider<SyncProcessor> syncProcessorProvider;
    private Provider<NotificationChannelChecker> notificationChannelCheckerProvider;
    private Provider<RootRouter> rootRouterProvider;
    private Provider<SubscriptionMapper> subscriptionMapperProvider;
    private Provider<ShopAvailabilityService> shopAvailabilityServiceProvider;
    private Provider<WarningService> warningServiceProvider;
    private Provider<PushMapper> pushMapperProvider;
    private Provider<AnalyticsQueue> analyticsQueueProvider;
    private Provider<GetBooleanFlagUseCase> getBooleanFlagUseCaseProvider;
    private Provider<BraroTixApi> braroTixApiProvider;
    private Provider<PurchaseHistoryProductMapper> purchaseHistoryProductMapperProvider;
    private Provider<KeyedValueReader> keyedValueReaderProvider;
    private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;
    private Provider<AnalyticsEventMapper> analyticsEventMapperProvider;
    private Provider<SydaDorMapper> sydaDorMapperProvider;
    private Provider<Moshi> moshiProvider;
    /**
     * This is one of five fields typed Provider<Interceptor>, along with the auth, logging, error
     * and cache interceptors. The type alone cannot tell them apart, so anything choosing between
     * them has to use the field itself. Swapping two assignments still compiles but changes the
     * interceptor each consumer gets.
     */
    private Provider<Interceptor> headerInterceptorProvider;
    private Provider<DeliveryApi> deliveryApiProvider;
    private Provider<VaProductMapper> vaProductMapperProvider;
    private Provider<PurchasesRepository> purchasesRepositoryProvider;
    private Provider<CardMapper> cardMapperProvider;
    private Provider<UpdateMessageLoader> updateMessageLoaderProvider;
    private Provider<CartUiMapper> cartUiMapperProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<GeoLocationService> geoLocationServiceProvider;
    private Provider<PagingMapper> pagingMapperProvider;
    private Provider<QrCodeBitmapGenerator> qrCodeBitmapGeneratorProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<MessageConverter> messageConverterProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    /**
     * This field and the secondary one at the same type are both SdkAuthenticator.Factory. Only
     * the field name distinguishes them, so the compiler cannot catch an assignment that mixes
     * them up.
     */
    private Provider<SdkAuthenticator.Factory> primarySdkAuthenticatorFactoryProvider;
    private Provider<UriPickerLauncher> uriPickerLauncherProvider;
    private Provider<FavoritesChangeDispatcher> favoritesChangeDispatcherProvider;
    private Provider<PartnerApiService> partnerApiServiceProvider;
    private Provider<CheckoutInteractor> checkoutInteractorProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<UpdateVersion> updateVersionProvider;
    private Provider<OptionsInteractor> optionsInteractorProvider;
    /**
     * This field and the secondary AuthCallback provider share a type. Keep each one's assignment
     * and its consumers paired by name, because the compiler cannot catch a swap between them.
     */
    private Provider<AuthCallback> primaryAuthCallbackProvider;
    private Provider<PositiveRatingItemsMapper> positiveRatingItemsMapperProvider;
    private Provider<AuthCallback> secondaryAuthCallbackProvider;
    private Provider<CardService> cardServiceProvider;
    private Provider<LifecycleNotifier> lifecycleNotifierProvider;
    private Provider<TaldaDexMapper> taldaDexMapperProvider;
    private Provider<ResetNotifier> resetNotifierProvider;
    private Provider<SyncScheduler> syncSchedulerProvider;
    private Provider<IdDao> idDaoProvider;
    private Provider<PriceCalculator> priceCalculatorProvider;
    private Provider<ReviewsApi> reviewsApiProvider;
    private Provider<ShopQrParser> shopQrParserProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<SocialAuthProvider> socialAuthProviderProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<ValueSanitizer> valueSanitizerProvider;
    private Provider<DeepLinkParser> deepLinkParserProvider;
    private Provider<CertificateApi> certificateApiProvider;
    private Provider<PurchaseListMapper> purchaseListMapperProvider;
    private Provider<VoiceAssistantController> voiceAssistantControllerProvider;
    private Provider<GeoCoderMapper> geoCoderMapperProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<TokenProvider> tokenProviderProvider;
    private Provider<DeliveryOptionsService> deliveryOptionsServiceProvider;
    private Provider<JSONObjectAdapter> jsonObjectAdapterProvider;
    private Provider<MeasureFormatter> measureFormatterProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<UpdateStateMapper> updateStateMapperProvider;
    private Provider<PromotionMapper> promotionMapperProvider;
    private Provider<SplashAnimator> splashAnimatorProvider;
    private Provider<BannerMapper> bannerMapperProvider;
    private Provider<ProductService> productServiceProvider;
    private Provider<SdkSessionHolder> sdkSessionHolderProvider;
    private Provider<HostnameVerifier> hostnameVerifierProvider;
    private Provider<ServerEnvironmentSelector> serverEnvironmentSelectorProvider;
    /**
     * The component keeps a provider for AppModule itself, so the module instance is supplied the
     * same way as every other dependency.
     */
    private Provider<AppModule> appModuleProvider;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapterProvider;
    private Provider<OrderApiService> orderApiServiceProvider;
    private Provider<CartMapper> cartMapperProvider;
    private Provider<ScannerRouter> scannerRouterProvider;
    private Provider<RestaurantService> restaurantServiceProvider;
    private Provider<ShopListMapper> shopListMapperProvider;
    private Provider<UnitJsonAdapter> unitJsonAdapterProvider;
    /**
     * This Interceptor provider is separate from the header, logging, error and cache
     * interceptors, so replacing one does not affect the others.
     */
    private Provider<Interceptor> authInterceptorProvider;
    private Provider<NavigationLinkDispatcher> navigationLinkDispatcherProvider;
    private Provider<UserMapper> userMapperProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<PromotionService> promotionServiceProvider;
    private Provider<ReferenceMapper> referenceMapperProvider;
    private Provider<SdkAuthenticator.Factory> secondarySdkAuthenticatorFactoryProvider;
    private Provider<AnalyticsSession> analyticsSessionProvider;
    /**
     * Because the element type is Object, this provider gives no compile-time check at its use
     * sites. Any value it yields must be cast by the consumer, and a wrong cast fails only at run
     * time.
     */
    private Provider<Object> objectProvider;
    private Provider<DeviceIdProvider> deviceIdProviderProvider;
    private Provider<FutureRetryApi> futureRetryApiProvider;
    private Provider<BannersUiMapper> bannersUiMapperProvider;
    private Provider<AddressUiMapper> addressUiMapperProvider;
    private Provider<FavoritesApi> favoritesApiProvider;
    /**
     * HttpLoggingInterceptor.Logger comes from OkHttp's logging module. It receives each formatted
     * log line, so it is kept separate from the Interceptor that does the logging.
     */
    private Provider<HttpLoggingInterceptor.Logger> httpLoggerProvider;
    private Provider<PurchasesApi> purchasesApiProvider;
    private Provider<WebBridgeCallback> webBridgeCallbackProvider;
    private Provider<StoriesApi> storiesApiProvider;
    private Provider<ZalmeLiaApi> zalmeLiaApiProvider;
    private Provider<FilterSectionMapper> filterSectionMapperProvider;
    private Provider<RatingService> ratingServiceProvider;
    /**
     * This is a third Provider<Interceptor>. Where OkHttp interceptors are added to a client, the
     * order in which they are added is the order in which they see each request.
     */
    private Provider<Interceptor> loggingInterceptorProvider;
    private Provider<AddressService> addressServiceProvider;
    private Provider<ReferenceDataService> referenceDataServiceProvider;
    private Provider<CartRepository> cartRepositoryProvider;
    private Provider<ProductUiMapper> productUiMapperProvider;
    private Provider<ChatMessageMapper> chatMessageMapperProvider;
    private Provider<SubscriptionService> subscriptionServiceProvider;
    private Provider<UriResolver> uriResolverProvider;
    private Provider<ShopsApi> shopsApiProvider;
    private Provider<AnalyticsLogger> analyticsLoggerProvider;
    private Provider<ThreadHandle> threadHandleProvider;
    /**
     * This supplies the IAM token that the Yandex cloud speech classes from the Aimybox speechkit
     * use when they authenticate.
     */
    private Provider<IAmTokenProvider> iAmTokenProviderProvider;
    private Provider<AddressMapper> addressMapperProvider;
    private Provider<StickerMapper> stickerMapperProvider;
    private Provider<com.google.android.exoplayer2.source.ojitshcjhn_2.iobyxmoadg_2> mediaSourceFactoryProvider;
    private Provider<UserAgentHolder> userAgentHolderProvider;
    private Provider<SdkFacade> sdkFacadeProvider;
    /**
     * Language and Speed come from the Aimybox Yandex cloud package. They are provided as values
     * of their own so that the speech-to-text and text-to-speech setup can share them.
     */
    private Provider<Language> languageProvider;
    private Provider<RegistrationApi> registrationApiProvider;
    private Provider<AddressListUiMapper> addressListUiMapperProvider;
    private Provider<AuthService> authServiceProvider;
    private Provider<Speed> speedProvider;
    private Provider<RequestListenerRegistrar> requestListenerRegistrarProvider;
    private Provider<AddressSuggestionMapper> addressSuggestionMapperProvider;
    private Provider<HistoryItemMapper> historyItemMapperProvider;
    private Provider<AddressDao> addressDaoProvider;
    private Provider<ThemeProvider> themeProviderProvider;
    private Provider<CookieJar> cookieJarProvider;
    private Provider<GeoApi> geoApiProvider;
    private Provider<BannerUiModelMapper> bannerUiModelMapperProvider;
    /**
     * This provider is typed to the Aimybox BaseTextToSpeech base class rather than a concrete
     * engine, so the implementation can change without touching its consumers.
     */
    private Provider<BaseTextToSpeech> textToSpeechProvider;
    private Provider<RefreshNotifier> refreshNotifierProvider;
    private Provider<RateVariantMapper> rateVariantMapperProvider;
    private Provider<FilterSectionNotifier> filterSectionNotifierProvider;
    private Provider<BannerListMapper> bannerListMapperProvider;
    private Provider<NetworkStateMonitor> networkStateMonitorProvider;
    /**
     * The error interceptor is kept apart from the other Interceptor providers so that it can sit
     * at its own position in the chain.
     */
    private Provider<Interceptor> errorInterceptorProvider;
    private Provider<SessionListener> sessionListenerProvider;
    /**
     * This config is the YandexSpeechToText.Config consumed when the SpeechToText below is built.
     */
    private Provider<YandexSpeechToText.Config> speechToTextConfigProvider;
    private Provider<PriceValuesFormatter> priceValuesFormatterProvider;
    private Provider<AddressReferencesMapper> addressReferencesMapperProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<ZalmeLiaMapper> zalmeLiaMapperProvider;
    /**
     * This is the fifth Provider<Interceptor>; as with the others, only the field name shows what
     * it is for.
     */
    private Provider<Interceptor> cacheInterceptorProvider;
    /**
     * This provider is typed to the Aimybox SpeechToText interface, so callers do not depend on
     * the Yandex implementation.
     */
    private Provider<SpeechToText> speechToTextProvider;
    private Provider<QuantityFormatter> quantityFormatterProvider;
    private Provider<OrderUiMapper> orderUiMapperProvider;
    private Provider<OrderStatusMapper> orderStatusMapperProvider;
    private Provider<GeoDecoderApiService> geoDecoderApiServiceProvider;
    /**
     * ConnectivityManager and NotificationManager are Android system services, held here as
     * providers like every other dependency.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;
}
