/*
 * Builds the app's object graph on demand. AppComponent keeps DependencyProvider fields for shared
 * services, and the nested SwitchingProvider turns an integer id into one constructed dependency.
 * When a provider's get() runs, the switch builds the object for its id and pulls each
 * collaborator from another provider field of the same component or from a component helper such
 * as createRouter(), so one request can fan out through many providers. For example, the HTTP
 * client at id 17 fetches five interceptors, a hostname verifier and a cookie jar. Module objects
 * and the application context are read from the component by name and passed to static factory
 * methods, and the provider fields a branch reads must be assigned before that branch runs.
 */
package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;
import androidx.work.WorkerParameters;

import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed;
import com.lorvato.aimybox.speechtotext.SpeechToText;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;
import com.squareup.moshi.Moshi;

import javax.net.ssl.HostnameVerifier;

import analytics.AnalyticsFeatureTracker;
import analytics.AnalyticsModule;
import analytics.AnalyticsSessionTracker;
import app.analytics3.AnalyticsTracker;
import analyticsdata.AnalyticsRepository;
import app.api.AuthTokenApi;
import app.api.CartApi;
import app.api.OrderApiService;
import app.api.OtherApiService;
import api.ProfileApi;
import app.api.PushApi;
import app.api.RegistrationApi;
import appcontext.ContextModule_ProvideContextFactory;
import async.AppCoroutineScope;
import async.AppDispatcher;
import app.sync.AuthCallback;
import auth.AuthSession;
import app.cart.interactor.CartInteractor;
import app.cart.interactor.PreferencesFlagStore;
import app.cart.mapping2.CartToEntityMapper;
import app.cart.mapping2.EntityToCartMapper;
import app.certificate.mapper.CertificateRecipientMapper;
import app.thread.HashGenerator;
import app.thread.ThreadHandle;
import app.address4.AddressDao;
import app.address4.CartEntityDao;
import app.address4.CouponDao;
import app.address4.IdDao;
import app.address4.OrderRepository;
import app.storage.AppDatabase;
import app.bridge.DateFormatter;
import dispatchers.DefaultDispatcherProvider_ProvideDefaultDispatcherFactory;
import dispatchers.IoDispatcherProvider_ProvideIoDispatcherFactory;
import dispatchers.MainDispatcherProvider_ProvideMainDispatcherFactory;
import domainmapping.DomainToEntityMapper;
import domainmapping.EntityToDomainMapper;
import orderedit.mapper.OrderEditProductsMapper;
import orderedit.mapper.OrderEditPropsMapper;
import app.environment.ServerEnvironmentSelector;
import app.remote.config.ErrorResponseMapper;
import app.environment2.GetBooleanFlagUseCase;
import elvetro.ElveTroClient;
import imaging.FrameProcessor;
import app.mapper.AuthMapper;
import app.mapper.CartMapper;
import mapper.HintMapper;
import mapper.OrderMapper;
import app.mapper.OrderReasonMapper;
import app.mapper.OrderReferencesMapper;
import app.mapper.PagingMapper;
import app.mapper.PushMapper;
import app.mapper.ReferenceMapper;
import app.mapper.TaldaDexMapper;
import app.mapper.StatusIdMapper;
import app.mapper.UserMapper;
import chat.mellelor.MessageConverter;
import modules.AddressDaoProvider_ProvideAddressDaoFactory;
import modules.AddressEntityRepositoryProvider_ProvideAddressEntityRepositoryFactory;
import modules.AddressServiceProvider_ProvideAddressServiceFactory;
import modules.AnalyticsSenderProvider_ProvideAnalyticsSenderFactory;
import modules.ApiServiceProvider_ProvideApiServiceFactory;
import modules.AppSettingsProvider_ProvideAppSettingsFactory;
import modules.AuthStorageProvider_ProvideAuthStorageFactory;
import modules.AuthTokenRepositoryProvider_ProvideAuthTokenRepositoryFactory;
import modules.CacheProvider_ProvideCacheFactory;
import modules.CartApiProvider_ProvideCartApiFactory;
import modules.CartEntityDaoProvider_ProvideCartEntityDaoFactory;
import modules.ChainProvider_ProvideChainFactory;
import modules.ChatSessionProvider_ProvideChatSessionFactory;
import modules.ConfigDependencyProvider_ProvideConfigDependencyFactory;
import modules.ConfigInterceptorProvider_ProvideConfigInterceptorFactory;
import modules.ConnectivityInterceptorProvider_ProvideConnectivityInterceptorFactory;
import modules.ConnectivityManagerProvider_ProvideConnectivityManagerFactory;
import modules.ContextDependencyProvider_ProvideContextDependencyFactory;
import modules.ContextProvider_ProvideContextFactory;
import modules.CookieJarProvider_ProvideCookieJarFactory;
import modules.CouponDaoProvider_ProvideCouponDaoFactory;
import modules.DateFormatterProvider_ProvideDateFormatterFactory;
import modules.DefaultConverterProvider_ProvideDefaultConverterFactory;
import modules.EncoderProvider_ProvideEncoderFactory;
import modules.FeatureFlagsProvider_ProvideFeatureFlagsFactory;
import modules.HostnameVerifierProvider_ProvideHostnameVerifierFactory;
import modules.HttpLoggerProvider_ProvideHttpLoggerFactory;
import modules.HttpLoggingInterceptorProvider_ProvideHttpLoggingInterceptorFactory;
import modules.ImageLoaderProvider_ProvideImageLoaderFactory;
import modules.InteractorProvider_ProvideInteractorFactory;
import modules.LanguageProvider_ProvideLanguageFactory;
import modules.MoshiAdapterProvider_ProvideMoshiAdapterFactory;
import modules.MoshiProvider_ProvideMoshiFactory;
import modules.NavigatorProvider_ProvideNavigatorFactory;
import modules.OkHttpClientProvider_ProvideOkHttpClientFactory;
import modules.OkHttpRequestProvider_ProvideOkHttpRequestFactory;
import modules.OrderDraftRepositoryProvider_ProvideOrderDraftRepositoryFactory;
import modules.OrderEditRepositoryProvider_ProvideOrderEditRepositoryFactory;
import modules.PipelineProvider_ProvidePipelineFactory;
import modules.PlaceholderProvider_ProvidePlaceholderFactory;
import modules.ProcessorProvider_ProvideProcessorFactory;
import modules.ProductDetailsResponseTypeAdapterProvider_ProvideProductDetailsResponseTypeAdapterFactory;
import modules.ProductsAdapterProvider_ProvideProductsAdapterFactory;
import modules.ProfileRepositoryProvider_ProvideProfileRepositoryFactory;
import modules.PushApiProvider_ProvidePushApiFactory;
import modules.PushRepositoryProvider_ProvidePushRepositoryFactory;
import modules.RegistrationApiProvider_ProvideRegistrationApiFactory;
import modules.RepositoryProvider_ProvideRepositoryFactory;
import modules.ResourcesProvider_ProvideResourcesFactory;
import modules.ScopeProvider_ProvideScopeFactory;
import modules.SerializerProvider_ProvideSerializerFactory;
import modules.SessionInterceptorProvider_ProvideSessionInterceptorFactory;
import modules.SessionTokenProvider_ProvideSessionTokenFactory;
import modules.SpecialBannerAdapterProvider_ProvideSpecialBannerAdapterFactory;
import modules.StorageProvider_ProvideStorageFactory;
import modules.TextToSpeechProvider_ProvideTextToSpeechFactory;
import modules.TokenProviderProvider_ProvideTokenProviderFactory;
import modules.UnitJsonAdapterProvider_ProvideUnitJsonAdapterFactory;
import modules.UserAgentInterceptorProvider_ProvideUserAgentInterceptorFactory;
import modules.UserRepositoryProvider_ProvideUserRepositoryFactory;
import modules.VoiceAssistantProvider_ProvideVoiceAssistantFactory;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.mapper4.EditOrderMapper;
import app.mapper4.OrderEditMapper;
import orderedit.OrderEntityMapper;
import mapper.orderstatus.OrderStatusMapper;
import app.storage.api.KeyedValueReader;
import app.storage.api.UserPreferences;
import app.deeplink.PriceTextFormatter;
import cart.PromocodeChecker;
import provider.DependencyProvider;
import app.api2.AddressRepository;
import app.api2.ApiService;
import app.api2.CartRepository;
import app.api2.CartService;
import app.api2.UserService;
import app.dto.ActionPathMapper;
import app.dto.CartRequestMapper;
import app.dto.OrderEditRequestMapper;
import rest.ConverterFactory;
import rest.RestApiClient;
import app.navigation2.RootRouter;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.presentation.screen.editorder.OrderEditNotificationWorker;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier;
import scanner.ScannerGatewayProvider_ProvideScannerGatewayFactory;
import scanner.ScannerModule_ProvideConfigFactory;
import scanner.ScannerRepositoryProvider_ProvideScannerRepositoryFactory;
import scanner.ScannerStoreProvider_ProvideScannerStoreFactory;
import app.sdk.bridge.FeatureFlags;
import app.sdk.bridge.SdkFacade;
import app.sdk.bridge.UriResolver;
import app.user.mapper.EntityToUserMapper;
import app.user.mapper.UserToEntityMapper;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.PermissionChecker;
import app.shop.utils.UserAgentHolder;
import app.shop.utils.ValueSanitizer;
import app.voiceassistant5.VoiceAssistantDialogApi;
import app.voiceassistant4.VoiceAssistantMapper;
import warnings.CartWarningSelector;
import warnings.WarningSelector;
import workers.WorkerCreator;

/**
 * Holds the provider fields that every SwitchingProvider reads through its back reference. Members
 * not declared among these fields, such as dataModule2, appContext and the other module objects,
 * are also read by name from here and passed as the first argument of most factory calls.
 */
public final class AppComponent extends InjectedBaseUniform {
  private DependencyProvider<AuthSession> authSession;
  private DependencyProvider<HashGenerator> hashGenerator;
  /**
   * Supplies the CartRepository that case 61 hands to CartInteractor; the field name does not
   * follow the type, so match fields by their declared type.
   */
  private DependencyProvider<CartRepository> productProvider3;
  private DependencyProvider<MessageConverter> messageConverter;
  private DependencyProvider<IdDao> catalogProvider;
  private DependencyProvider<UriResolver> uriResolver;
  /**
   * Supplies the CartEntityDao consumed by case 22 when it builds the cart repository.
   */
  private DependencyProvider<CartEntityDao> taltevanPresenterProvider;
  private DependencyProvider<RootRouter> analyticsTracker2;
  private DependencyProvider<Moshi> moshi;
  /**
   * One of five Interceptor fields passed to case 17; it fills the fifth interceptor slot of the
   * client factory.
   */
  private DependencyProvider<Interceptor> authInterceptorProvider;
  private DependencyProvider<HintMapper> authProvider2;
  /**
   * Supplies the AppDispatcher passed to cases 18, 61 and 81; in case 18 it is the first of two
   * dispatcher arguments.
   */
  private DependencyProvider<AppDispatcher> catalogRepositoryProvider;
  private DependencyProvider<PushApi> pushApi;
  /**
   * First of two ConverterFactoryBuilder fields given to case 8; the two share a type, so only
   * their position in the call tells them apart.
   */
  private DependencyProvider<ConverterFactory.ConverterFactoryBuilder> converterFactoryBuilder;
  private DependencyProvider<PushMapper> pushMapper;
  private DependencyProvider<AnalyticsTracker> orderDao;
  private DependencyProvider<AppCoroutineScope> lorveDexMethodStore;
  private DependencyProvider<AnalyticsRepository> analyticsProvider2;
  private DependencyProvider<OrderApiService> orderApiService;
  private DependencyProvider<CartService> unitRepository;
  private DependencyProvider<UserService> prireTiaStore;
  private DependencyProvider<JSONObjectAdapter> jsonObjectAdapter2;
  private DependencyProvider<MeasureFormatter> cartStoreProvider;
  private DependencyProvider<GetBooleanFlagUseCase> getBooleanFlagUseCase;
  private DependencyProvider<OrderEditMapper> splashProvider;
  private DependencyProvider<OtherApiService> otherApiService;
  /**
   * Supplies the RestApiClient from which cases 7, 60, 63, 86, 91, 92 and 93 each derive an API
   * object, so all of these API objects depend on this one client source.
   */
  private DependencyProvider<RestApiClient> cityRepository;
  private DependencyProvider<HostnameVerifier> hostnameVerifier;
  /**
   * Supplies the SdkFacade used by cases 0, 28 and 43.
   */
  private DependencyProvider<SdkFacade> accountProvider;
  private DependencyProvider<BrineRaTypeAdapter> brineRaTypeAdapter;
  private DependencyProvider<StatusIdMapper> networkProvider;
  private DependencyProvider<RegistrationApi> registrationApi;
  private DependencyProvider<UnitJsonAdapter> unitJsonAdapter;
  /**
   * Fills the first interceptor slot of the client built in case 17.
   */
  private DependencyProvider<Interceptor> authInterceptor;
  private DependencyProvider<ProfileApi> profileApi;
  /**
   * Second ConverterFactoryBuilder for case 8; swapping it with converterFactoryBuilder would swap
   * the two converter roles.
   */
  private DependencyProvider<ConverterFactory.ConverterFactoryBuilder> converterFactoryBuilder2;
  private DependencyProvider<AddressDao> giftValroRioProvider;
  private DependencyProvider<ApiService> addressProvider2;
  private DependencyProvider<UserMapper> userMapper;
  private DependencyProvider<HttpLoggingInterceptor.Logger> httpLogger;
  private DependencyProvider<ReferenceMapper> productMapper;
  private DependencyProvider<TaldaDexMapper> taldaDexMapper;
  /**
   * Fills the third interceptor slot of the client built in case 17.
   */
  private DependencyProvider<Interceptor> cacheInterceptor;
  private DependencyProvider<FrameProcessor> addressProvider3;
  private DependencyProvider<PagingMapper> favouritesStore;
  private DependencyProvider<OrderRepository> cacheProvider2;
  /**
   * Supplies the ThreadHandle read by case 0 and case 81.
   */
  private DependencyProvider<ThreadHandle> cartRepository;
  private DependencyProvider<IAmTokenProvider> tokenProvider;
  private DependencyProvider<UserAgentHolder> chatOrderProvider;
  /**
   * Supplies the AppDatabase from which cases 20, 23, 26, 56 and 57 obtain their data-access
   * objects.
   */
  private DependencyProvider<AppDatabase> cookieStore;
  private DependencyProvider<Language> languageProvider;
  private DependencyProvider<Speed> speed;
  /**
   * Supplies the AuthCallback, the dependency read by the largest number of branches here, among
   * them the config, adapter, interceptor, formatter, scanner and voice cases.
   */
  private DependencyProvider<AuthCallback> appConfig;
  private DependencyProvider<CookieJar> cookieJar;

  /**
   * Lets one class stand in for many providers. Each instance carries only the component and an
   * id, and the id alone decides which object get() returns.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    /**
     * Back reference through which each branch reaches the component's provider fields, module
     * objects and helper methods.
     */
    private final AppComponent appComponent;
    /**
     * Selects the branch in createInstance; the ids handled are 0 through 99.
     */
    private final int id;

    /**
     * Stores the id without checking it, so an id outside 0 to 99 only fails later, when get() is
     * first called.
     */
    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Delegates to createInstance on every call, and this class stores no result, so each get()
      // runs the branch again and constructs a new object from whatever the component's fields
      // return at that moment.
      return createInstance();
    }

    // Builds the dependency that belongs to this provider's id.
    private T createInstance() {
      // The caller must pair the id with the type it expects for T. The cast in each branch is
      // unchecked, so a wrong pairing surfaces only where the returned object is used, not here.
      switch (id) {
        case 0:
        // Assembles the startup object from the context, three provider fields and four component
        // helpers (createStartupTracker, createWorkerFactory, createAppCache, createEventHandler).
        // Each get() on this id therefore also triggers get() on cartRepository, accountProvider
        // and getBooleanFlagUseCase, plus whatever those providers build in turn.
        return (T) new AppInitializer(ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.createStartupTracker(), (ThreadHandle) appComponent.cartRepository.get(), appComponent.createWorkerFactory(), (SdkFacade) appComponent.accountProvider.get(), appComponent.createAppCache(), appComponent.createEventHandler(), (GetBooleanFlagUseCase) appComponent.getBooleanFlagUseCase.get());
        case 1:
        // Builds a config dependency from the network module, the context and the AuthCallback.
        return (T) ConfigDependencyProvider_ProvideConfigDependencyFactory.provide(appComponent.networkModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 2:
        // The image loader takes the FrameProcessor supplied by addressProvider3.
        return (T) ImageLoaderProvider_ProvideImageLoaderFactory.provide(appComponent.loggingModule2, (FrameProcessor) appComponent.addressProvider3.get());
        case 3:
        return (T) ScannerModule_ProvideConfigFactory.provide(appComponent.scannerModule);
        case 4:
        return (T) AppSettingsProvider_ProvideAppSettingsFactory.provide(appComponent.appModule);
        case 5:
        // Returns a factory rather than a worker. Its dependencies are looked up inside create, so
        // each worker gets a fresh interactor from createOrderEditInteractor and the current
        // AuthCallback at the moment the worker is created, not when this factory is built.
        return (T) new WorkerCreator() {
          @Override
          public OrderEditNotificationWorker create(Context context, WorkerParameters parameters) {
            // Inside the anonymous class, SwitchingProvider.this.appComponent is needed to reach
            // the enclosing provider's component.
            return new OrderEditNotificationWorker(context, parameters, SwitchingProvider.this.appComponent.createOrderEditInteractor(), (AuthCallback) SwitchingProvider.this.appComponent.appConfig.get());
          }
        };
        case 6:
        // The order-edit repository receives new OrderStatusMapper and WarningSelector instances
        // on every call, a router from createRouter, and the shared OrderMapper, request mapper
        // and ErrorResponseMapper from provider fields.
        return (T) OrderEditRepositoryProvider_ProvideOrderEditRepositoryFactory.provide(appComponent.networkModule2, (OrderApiService) appComponent.orderApiService.get(), (OrderMapper) appComponent.catalogRepository.get(), (OrderEditRequestMapper) appComponent.checkoutProvider.get(), new OrderStatusMapper(), new WarningSelector(), appComponent.createRouter(), (ErrorResponseMapper) appComponent.localeProvider.get());
        case 7:
        // Derives an encoder from the shared RestApiClient.
        return (T) EncoderProvider_ProvideEncoderFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 8:
        // Argument order is positional: the two converter builders, then the OkHttpClient from
        // httpClient, then the ServerEnvironmentSelector, which selects among server environments.
        return (T) OkHttpRequestProvider_ProvideOkHttpRequestFactory.provide(appComponent.dataModule2, (ConverterFactory.ConverterFactoryBuilder) appComponent.converterFactoryBuilder.get(), (ConverterFactory.ConverterFactoryBuilder) appComponent.converterFactoryBuilder2.get(), (OkHttpClient) appComponent.httpClient.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 9:
        // Builds a Moshi-based adapter from whichever Moshi instance the moshi field currently
        // supplies.
        return (T) MoshiAdapterProvider_ProvideMoshiAdapterFactory.provide(appComponent.dataModule2, (Moshi) appComponent.moshi.get());
        case 10:
        // The Moshi instance is built from five custom adapters, each fetched from its own
        // provider field, so changing one adapter field changes every consumer of moshi, such as
        // cases 9, 71 and 81.
        return (T) MoshiProvider_ProvideMoshiFactory.provideMoshi(appComponent.apiModule, (UnitJsonAdapter) appComponent.unitJsonAdapter.get(), (ProductsResponseTypeAdapter) appComponent.productsResponseTypeAdapter.get(), (ProductDetailsResponseTypeAdapter) appComponent.productDetailsResponseTypeAdapter.get(), (BrineRaTypeAdapter) appComponent.brineRaTypeAdapter.get(), (JSONObjectAdapter) appComponent.jsonObjectAdapter2.get());
        case 11:
        // The unit adapter is configured with the AuthCallback.
        return (T) UnitJsonAdapterProvider_ProvideUnitJsonAdapterFactory.provideUnitJsonAdapter(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 12:
        return (T) ProductsAdapterProvider_ProvideProductsAdapterFactory.provide(appComponent.apiModule);
        case 13:
        return (T) ProductDetailsResponseTypeAdapterProvider_ProvideProductDetailsResponseTypeAdapterFactory.provide(appComponent.apiModule);
        case 14:
        return (T) SpecialBannerAdapterProvider_ProvideSpecialBannerAdapterFactory.provide(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 15:
        // Creates the ApiService through the api module, configured by the AuthCallback.
        return (T) ApiServiceProvider_ProvideApiServiceFactory.provide(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 16:
        return (T) DefaultConverterProvider_ProvideDefaultConverterFactory.provide(appComponent.dataModule2);
        case 17:
        // Interceptors are passed positionally: authInterceptor, headerInterceptor,
        // cacheInterceptor, authInterceptor2 and authInterceptorProvider, followed by the hostname
        // verifier and cookie jar. Reordering these fields changes which interceptor occupies each
        // parameter slot.
        return (T) OkHttpClientProvider_ProvideOkHttpClientFactory.provide(appComponent.dataModule2, (Interceptor) appComponent.authInterceptor.get(), (Interceptor) appComponent.headerInterceptor.get(), (Interceptor) appComponent.cacheInterceptor.get(), (Interceptor) appComponent.authInterceptor2.get(), (Interceptor) appComponent.authInterceptorProvider.get(), (HostnameVerifier) appComponent.hostnameVerifier.get(), (CookieJar) appComponent.cookieJar.get());
        case 18:
        // The widest branch. It mixes eleven provider reads with the helpers createSessionMapper
        // and createSessionProvider, and it passes two AppDispatcher values,
        // catalogRepositoryProvider first and giftCardStoreProvider second, which share a type and
        // are distinguished only by position.
        return (T) SessionInterceptorProvider_ProvideSessionInterceptorFactory.provide(appComponent.dataModule2, (UserPreferences) appComponent.contextProvider.get(), (UserService) appComponent.prireTiaStore.get(), (CartService) appComponent.unitRepository.get(), (AddressRepository) appComponent.localCache.get(), (AuthMapper) appComponent.lorveDexStoreProvider.get(), appComponent.createSessionMapper(), appComponent.createSessionProvider(), (RootRouter) appComponent.analyticsTracker2.get(), (AuthCallback) appComponent.appConfig.get(), (AppCoroutineScope) appComponent.lorveDexMethodStore.get(), (AppDispatcher) appComponent.catalogRepositoryProvider.get(), (AppDispatcher) appComponent.giftCardStoreProvider.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 19:
        // The user repository gets a CouponDao plus a fresh entity/user mapper pair on each call.
        return (T) UserRepositoryProvider_ProvideUserRepositoryFactory.provide(appComponent.networkModule2, (CouponDao) appComponent.taltevanProvider.get(), new EntityToUserMapper(), new UserToEntityMapper());
        case 20:
        // Obtains a DAO from the database through the analyticsComponent module, the same route
        // taken by cases 23, 26, 56 and 57.
        return (T) CouponDaoProvider_ProvideCouponDaoFactory.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 21:
        return (T) PlaceholderProvider_ProvidePlaceholderFactory.providePlaceholder(appComponent.analyticsComponent, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 22:
        // Reads EntityToCartMapper from a provider field but builds CartToEntityMapper inline, so
        // only the first can be shared with other consumers.
        return (T) RepositoryProvider_ProvideRepositoryFactory.provide(appComponent.networkModule2, (CartEntityDao) appComponent.taltevanPresenterProvider.get(), (EntityToCartMapper) appComponent.addressProvider5.get(), new CartToEntityMapper());
        case 23:
        return (T) CartEntityDaoProvider_ProvideCartEntityDaoFactory.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 24:
        // Plain construction with no dependencies; every get() returns a new mapper.
        return (T) new EntityToCartMapper();
        case 25:
        // Pairs the AddressDao with new EntityToDomainMapper and DomainToEntityMapper instances on
        // each call.
        return (T) AddressEntityRepositoryProvider_ProvideAddressEntityRepositoryFactory.provide(appComponent.networkModule2, (AddressDao) appComponent.giftValroRioProvider.get(), new EntityToDomainMapper(), new DomainToEntityMapper());
        case 26:
        return (T) AddressDaoProvider_ProvideAddressDaoFactory.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 27:
        return (T) new AuthMapper();
        case 28:
        // Wraps the SdkFacade supplied by accountProvider.
        return (T) new ElveTroClient((SdkFacade) appComponent.accountProvider.get());
        case 29:
        // The session token provider needs the context, AuthCallback, UserAgentHolder and app
        // coroutine scope.
        return (T) SessionTokenProvider_ProvideSessionTokenFactory.provide(appComponent.loggingModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get(), (UserAgentHolder) appComponent.chatOrderProvider.get(), (AppCoroutineScope) appComponent.lorveDexMethodStore.get());
        case 30:
        return (T) new UserAgentHolder();
        case 31:
        // Cases 31, 33 and 34 derive the main, default and IO dispatchers from the same
        // analyticsModule, each through its own factory.
        return (T) MainDispatcherProvider_ProvideMainDispatcherFactory.provide(appComponent.analyticsModule);
        case 32:
        return (T) CacheProvider_ProvideCacheFactory.provide(appComponent.authModule);
        case 33:
        return (T) DefaultDispatcherProvider_ProvideDefaultDispatcherFactory.provide(appComponent.analyticsModule);
        case 34:
        return (T) IoDispatcherProvider_ProvideIoDispatcherFactory.provide(appComponent.analyticsModule);
        case 35:
        // Builds a navigator from the user preferences supplied by contextProvider.
        return (T) NavigatorProvider_ProvideNavigatorFactory.provide(appComponent.dataModule2, (UserPreferences) appComponent.contextProvider.get());
        case 36:
        // The user-agent interceptor reads from the UserAgentHolder, the same holder type that
        // case 29 receives.
        return (T) UserAgentInterceptorProvider_ProvideUserAgentInterceptorFactory.provide(appComponent.dataModule2, (UserAgentHolder) appComponent.chatOrderProvider.get());
        case 37:
        // The logging interceptor writes through the logger supplied by httpLogger, which case 38
        // builds from the AuthCallback.
        return (T) HttpLoggingInterceptorProvider_ProvideHttpLoggingInterceptorFactory.provide(appComponent.dataModule2, (HttpLoggingInterceptor.Logger) appComponent.httpLogger.get());
        case 38:
        return (T) HttpLoggerProvider_ProvideHttpLoggerFactory.provideHttpLogger(appComponent.dataModule2, (AuthCallback) appComponent.appConfig.get());
        case 39:
        // The connectivity interceptor depends on the ConnectivityManager from
        // connectivityManager; case 40 obtains one from the application context.
        return (T) ConnectivityInterceptorProvider_ProvideConnectivityInterceptorFactory.provideConnectivityInterceptor(appComponent.dataModule2, (ConnectivityManager) appComponent.connectivityManager.get());
        case 40:
        return (T) ConnectivityManagerProvider_ProvideConnectivityManagerFactory.provideConnectivityManager(appComponent.dataModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 41:
        return (T) ConfigInterceptorProvider_ProvideConfigInterceptorFactory.provide(appComponent.dataModule2, (AuthCallback) appComponent.appConfig.get());
        case 42:
        // Only the data module is needed to create the hostname verifier.
        return (T) HostnameVerifierProvider_ProvideHostnameVerifierFactory.provide(appComponent.dataModule2);
        case 43:
        // The cookie jar is tied to the SdkFacade and the selected server environment.
        return (T) CookieJarProvider_ProvideCookieJarFactory.provideCookieJar(appComponent.dataModule2, (SdkFacade) appComponent.accountProvider.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 44:
        // OrderMapper combines paging, references, hints, price text and dates, plus a new
        // CertificateRecipientMapper for each call.
        return (T) new OrderMapper((PagingMapper) appComponent.favouritesStore.get(), (OrderReferencesMapper) appComponent.catalogStore.get(), (HintMapper) appComponent.authProvider2.get(), (PriceTextFormatter) appComponent.analyticsProvider3.get(), new CertificateRecipientMapper(), (DateFormatter) appComponent.authNavigator.get());
        case 45:
        return (T) new PagingMapper();
        case 46:
        // OrderReferencesMapper delegates to status-id, reason and reference mappers taken from
        // provider fields.
        return (T) new OrderReferencesMapper((StatusIdMapper) appComponent.networkProvider.get(), (OrderReasonMapper) appComponent.searchProvider.get(), (ReferenceMapper) appComponent.productMapper.get());
        case 47:
        return (T) new StatusIdMapper();
        case 48:
        return (T) new OrderReasonMapper();
        case 49:
        return (T) new ReferenceMapper();
        case 50:
        return (T) new HintMapper();
        case 51:
        // Formats price text using the context and the AuthCallback.
        return (T) new PriceTextFormatter(ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 52:
        // The date formatter is built through loggingModule2 from the context and the
        // AuthCallback, and it is read by cases 44, 68 and 87 through authNavigator.
        return (T) DateFormatterProvider_ProvideDateFormatterFactory.provide(appComponent.loggingModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 53:
        // Both sub-mappers are created inline, so each request mapper owns its own pair.
        return (T) new OrderEditRequestMapper(new OrderEditPropsMapper(), new OrderEditProductsMapper());
        case 54:
        return (T) new ErrorResponseMapper();
        case 55:
        // The order draft repository combines the IdDao, the OrderRepository and a shared
        // OrderEditMapper with new OrderEntityMapper and EditOrderMapper instances.
        return (T) OrderDraftRepositoryProvider_ProvideOrderDraftRepositoryFactory.provide(appComponent.networkModule2, (IdDao) appComponent.catalogProvider.get(), (OrderRepository) appComponent.cacheProvider2.get(), (OrderEditMapper) appComponent.splashProvider.get(), new OrderEntityMapper(), new EditOrderMapper());
        case 56:
        return (T) ScopeProvider_ProvideScopeFactory.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 57:
        return (T) ChainProvider_ProvideChainFactory.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 58:
        // This OrderEditMapper gets its own OrderEntityMapper, separate from the one case 55
        // creates inline.
        return (T) new OrderEditMapper(new OrderEntityMapper());
        case 59:
        // Combines the token API from addressService with the AuthMapper from
        // lorveDexStoreProvider.
        return (T) AuthTokenRepositoryProvider_ProvideAuthTokenRepositoryFactory.provide(appComponent.networkModule2, (AuthTokenApi) appComponent.addressService.get(), (AuthMapper) appComponent.lorveDexStoreProvider.get());
        case 60:
        return (T) AddressServiceProvider_ProvideAddressServiceFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 61:
        // CartInteractor receives a new PromocodeChecker on each call, plus createLoyaltyService
        // and createCartValidator results, alongside provider-supplied repository, service,
        // formatter, tracker and dispatcher.
        return (T) new CartInteractor((CartRepository) appComponent.productProvider3.get(), (CartService) appComponent.unitRepository.get(), new PromocodeChecker(), (MeasureFormatter) appComponent.cartStoreProvider.get(), appComponent.createLoyaltyService(), (AnalyticsTracker) appComponent.orderDao.get(), appComponent.createCartValidator(), (AppDispatcher) appComponent.catalogRepositoryProvider.get());
        case 62:
        // The cart pipeline maps requests and responses around the CartApi and reuses the same
        // ErrorResponseMapper field as case 6.
        return (T) PipelineProvider_ProvidePipelineFactory.provide(appComponent.networkModule2, (CartApi) appComponent.promotionRepository.get(), (CartRequestMapper) appComponent.locationProvider2.get(), (CartMapper) appComponent.authProvider3.get(), new CartWarningSelector(), (ErrorResponseMapper) appComponent.localeProvider.get());
        case 63:
        return (T) CartApiProvider_ProvideCartApiFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 64:
        return (T) new CartRequestMapper();
        case 65:
        // Shares the HintMapper and ReferenceMapper fields with OrderMapper and
        // OrderReferencesMapper, so all of them use whatever those two providers supply.
        return (T) new CartMapper((HintMapper) appComponent.authProvider2.get(), (ReferenceMapper) appComponent.productMapper.get());
        case 66:
        return (T) new MeasureFormatter(ContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 67:
        return (T) ContextDependencyProvider_ProvideContextDependencyFactory.provide(appComponent.networkModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 68:
        // AnalyticsModule is built from providePrimaryInterceptors, the app scope, the date
        // formatter and createEventProcessor.
        return (T) new AnalyticsModule(appComponent.providePrimaryInterceptors(), (AppCoroutineScope) appComponent.lorveDexMethodStore.get(), (DateFormatter) appComponent.authNavigator.get(), appComponent.createEventProcessor());
        case 69:
        // Cases 69 and 74 both read FeatureFlags from deliveryRepository, which case 70 builds
        // from ApiService and UserService.
        return (T) new AnalyticsFeatureTracker(ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (FeatureFlags) appComponent.deliveryRepository.get());
        case 70:
        return (T) FeatureFlagsProvider_ProvideFeatureFlagsFactory.provide(appComponent.loggingModule2, (ApiService) appComponent.addressProvider2.get(), (UserService) appComponent.prireTiaStore.get());
        case 71:
        // The analytics sender combines a keyed value reader, the analytics repository, the
        // AuthCallback and the shared Moshi.
        return (T) AnalyticsSenderProvider_ProvideAnalyticsSenderFactory.provide(appComponent.networkModule2, (KeyedValueReader) appComponent.cartRepository2.get(), (AnalyticsRepository) appComponent.analyticsProvider2.get(), (AuthCallback) appComponent.appConfig.get(), (Moshi) appComponent.moshi.get());
        case 72:
        return (T) ScannerRepositoryProvider_ProvideScannerRepositoryFactory.provide(appComponent.scannerModule, (AuthCallback) appComponent.appConfig.get());
        case 73:
        return (T) new AnalyticsRepository();
        case 74:
        return (T) new AnalyticsSessionTracker(ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (FeatureFlags) appComponent.deliveryRepository.get());
        case 75:
        return (T) StorageProvider_ProvideStorageFactory.provide(appComponent.dataModule2);
        case 76:
        return (T) ScannerStoreProvider_ProvideScannerStoreFactory.provide(appComponent.scannerModule, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 77:
        return (T) AuthStorageProvider_ProvideAuthStorageFactory.provide(appComponent.authModule);
        case 78:
        // Cases 78 and 80 create notifiers that take no dependencies, so every get() returns a new
        // one.
        return (T) new MainActionNotifier();
        case 79:
        return (T) new PreferencesFlagStore((UserPreferences) appComponent.contextProvider.get());
        case 80:
        return (T) new MainScreenPayloadNotifier();
        case 81:
        // The chat session needs nine inputs, including the shared Moshi, a hash generator, a
        // message converter, the ThreadHandle, a UriResolver and the AppDispatcher.
        return (T) ChatSessionProvider_ProvideChatSessionFactory.provide(appComponent.appModule, (AuthCallback) appComponent.appConfig.get(), ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (Moshi) appComponent.moshi.get(), (HashGenerator) appComponent.hashGenerator.get(), (MessageConverter) appComponent.messageConverter.get(), (ThreadHandle) appComponent.cartRepository.get(), (UriResolver) appComponent.uriResolver.get(), (AppDispatcher) appComponent.catalogRepositoryProvider.get());
        case 82:
        return (T) ProcessorProvider_ProvideProcessorFactory.provide(appComponent.appModule);
        case 83:
        return (T) ContextProvider_ProvideContextFactory.provide(appComponent.appModule, (AuthCallback) appComponent.appConfig.get());
        case 84:
        return (T) ResourcesProvider_ProvideResourcesFactory.provide(appComponent.loggingModule2, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 85:
        // The push repository pairs the PushApi with a PushMapper, which case 87 builds around the
        // shared date formatter.
        return (T) PushRepositoryProvider_ProvidePushRepositoryFactory.provide(appComponent.networkModule2, (PushApi) appComponent.pushApi.get(), (PushMapper) appComponent.pushMapper.get());
        case 86:
        return (T) PushApiProvider_ProvidePushApiFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 87:
        return (T) new PushMapper((DateFormatter) appComponent.authNavigator.get());
        case 88:
        return (T) ScannerGatewayProvider_ProvideScannerGatewayFactory.provide(appComponent.scannerModule, (AuthCallback) appComponent.appConfig.get());
        case 89:
        return (T) new ValueSanitizer();
        case 90:
        // The profile repository merges three API objects, two mappers, a createProfileBuilder
        // result and the user preferences.
        return (T) ProfileRepositoryProvider_ProvideProfileRepositoryFactory.provide(appComponent.networkModule2, (OtherApiService) appComponent.otherApiService.get(), (RegistrationApi) appComponent.registrationApi.get(), (ProfileApi) appComponent.profileApi.get(), (UserMapper) appComponent.userMapper.get(), (TaldaDexMapper) appComponent.taldaDexMapper.get(), appComponent.createProfileBuilder(), (UserPreferences) appComponent.contextProvider.get());
        case 91:
        return (T) InteractorProvider_ProvideInteractorFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 92:
        return (T) RegistrationApiProvider_ProvideRegistrationApiFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 93:
        return (T) SerializerProvider_ProvideSerializerFactory.provide(appComponent.dataModule2, (RestApiClient) appComponent.cityRepository.get());
        case 94:
        return (T) new UserMapper();
        case 95:
        return (T) new TaldaDexMapper();
        case 96:
        // The voice assistant takes text-to-speech, speech-to-text, a dialog API, a mapper,
        // createVoiceActionFactory output, a new ActionPathMapper, the AuthCallback and a
        // PermissionChecker.
        return (T) VoiceAssistantProvider_ProvideVoiceAssistantFactory.provide(appComponent.clockModule, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (BaseTextToSpeech) appComponent.textToSpeech.get(), (SpeechToText) appComponent.speechToText.get(), (VoiceAssistantDialogApi) appComponent.orderApi.get(), (VoiceAssistantMapper) appComponent.sessionStore.get(), appComponent.createVoiceActionFactory(), new ActionPathMapper(), (AuthCallback) appComponent.appConfig.get(), (PermissionChecker) appComponent.promotionProvider.get());
        case 97:
        // Text-to-speech is configured from a token provider, a language and a speed, each read
        // from its own field.
        return (T) TextToSpeechProvider_ProvideTextToSpeechFactory.provide(appComponent.clockModule, ContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (IAmTokenProvider) appComponent.tokenProvider.get(), (Language) appComponent.languageProvider.get(), (Speed) appComponent.speed.get());
        case 98:
        return (T) TokenProviderProvider_ProvideTokenProviderFactory.provideTokenProvider(appComponent.clockModule);
        case 99:
        return (T) LanguageProvider_ProvideLanguageFactory.provideLanguage(appComponent.clockModule);
        default:
        // Any id outside 0 to 99 reaches this branch, and the AssertionError carries the bad id,
        // so a mis-numbered provider fails on its first get().
        throw new AssertionError(id);
      }
    }
  }
}
