/*
 * Wires a dependency component: each field holds a Provider for one binding, and initProviders
 * fills the fields by creating SwitchingProvider instances bound to this component and a numeric
 * index. Most of these are wrapped with SingletonProvider.provide; index 5 is the only one wrapped
 * with LazyProvider.provide. Indices are assigned out of numeric order, and four fields keep the
 * unwrapped SwitchingProvider while another field holds the wrapped form of the same instance. The
 * fields declared here have no initializer and start as null, so initProviders has to run before
 * any of them is read.
 */
package app.di2;

import app.address4.AddressDao;
import app.address4.CartEntityDao;
import app.address4.IdDao;
import app.analytics.AnalyticsProvider;
import app.analytics3.AnalyticsHelper;
import app.analytics3.AnalyticsTracker;
import app.analytics3.OrderProvider;
import app.analytics3.OrderStatusTracker;
import app.analytics3.OrderSyncer;
import app.api.OrderApiService;
import app.api.OtherApiService;
import app.api.ProfileApi;
import app.api.PushApi;
import app.api.RegistrationApi;
import app.api2.CartRepository;
import app.api2.CartService;
import app.api2.CityStore;
import app.api2.ReferenceDataService;
import app.api2.UserService;
import app.bundle.BridgeCallback;
import app.cart.interactor.PreferencesFlagStore;
import app.chat.ChatRepository;
import chat.mellelor.MessageConverter;
import app.config2.SessionListener;
import app.context.AppContext;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.ProviderHolder;
import app.di.RemoteConfigModule;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.environment2.GetBooleanFlagUseCase;
import app.mapper.HintMapper;
import app.mapper.PushMapper;
import app.mapper.StatusIdMapper;
import app.mapper4.OrderEditMapper;
import app.navigation2.RootRouter;
import app.sdk.bridge.SdkFacade;
import app.sdk.bridge.UriResolver;
import app.scanner.ServiceModule;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.ValueSanitizer;
import app.sync.SyncProcessor;
import app.thread.HashGenerator;
import di.Provider;
import elvetro.ElveTroClient;
import javax.net.ssl.HostnameVerifier;
import okhttp3.Interceptor;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier;
import scope.LazyProvider;
import scope.SingletonProvider;

/**
 * Declared final, so no subclass can change or extend the wiring that initProviders sets up.
 */
public final class AppComponent extends InjectedBaseUniform {
    /**
     * Binding for HashGenerator, created by SwitchingProvider index 82.
     */
    private Provider<HashGenerator> hashGenerator;
    /**
     * Holds the unwrapped SwitchingProvider index 74; orderAnalyticsTracker holds the
     * SingletonProvider-wrapped form of this same instance.
     */
    private Provider<OrderProvider> orderProvider2;
    /**
     * Supplies CartRepository from index 62, whatever the field name suggests.
     */
    private Provider<CartRepository> productProvider3;
    private Provider<MessageConverter> messageConverter;
    /**
     * Supplies IdDao from index 56.
     */
    private Provider<IdDao> catalogProvider;
    /**
     * Supplies UriResolver from index 84.
     */
    private Provider<UriResolver> sessionProvider;
    /**
     * Supplies CartEntityDao from index 23.
     */
    private Provider<CartEntityDao> taltevanPresenterProvider;
    /**
     * Supplies RootRouter from index 32.
     */
    private Provider<RootRouter> analyticsTracker2;
    /**
     * Built by index 10, which is assigned right after the type adapter indices 11 to 15.
     */
    private Provider<com.squareup.moshi.yggfygwlhe_2> moshi;
    /**
     * One of two Interceptor fields; this one comes from index 41 and authInterceptor from index
     * 18, so the same type gives two separate bindings.
     */
    private Provider<Interceptor> additionalInterceptor;
    private Provider<HintMapper> hintMapper;
    private Provider<ChatRepository> chatRepository;
    /**
     * Dispatcher binding from index 33.
     */
    private Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcher;
    private Provider<CityStore> cityStore;
    private Provider<PushApi> pushApi;
    /**
     * One of two retrofit2 Converter.Factory fields: this one is index 9, converterFactory is
     * index 16.
     */
    private Provider<retrofit2.Converter.Factory> jsonConverterFactory;
    private Provider<PreferencesFlagStore> preferencesFlagStore;
    private Provider<AnalyticsProvider> analyticsProvider2;
    private Provider<PushMapper> pushMapper;
    /**
     * Both this field and orderAnalyticsTracker have type AnalyticsTracker; they differ only by
     * index, 69 here and 74 there.
     */
    private Provider<AnalyticsTracker> analyticsTracker;
    private Provider<SessionListener> sessionListener;
    /**
     * Second AnalyticsTracker binding, index 74, wrapping the instance that is also stored in
     * orderProvider2.
     */
    private Provider<AnalyticsTracker> orderAnalyticsTracker;
    private Provider<ReferenceDataService> referenceDataService;
    /**
     * Wrapped form of index 68, whose raw SwitchingProvider is kept in orderStatusMapper.
     */
    private Provider<OrderSyncer> orderSyncer;
    private Provider<SyncProcessor> syncProcessor;
    /**
     * Binding from index 31, assigned just before accountProvider at index 29.
     */
    private Provider<vg.cllcsxoeiz_2> coroutineScope;
    private Provider<ElveTroClient> elveTroClient;
    /**
     * Holds the unwrapped SwitchingProvider index 69 that analyticsTracker wraps.
     */
    private Provider<AnalyticsHelper> analyticsHelper;
    private Provider<ValueSanitizer> valueSanitizer;
    private Provider<BridgeCallback> bridgeCallback;
    private Provider<OrderApiService> deliveryRepository;
    private Provider<CartService> unitRepository;
    /**
     * Holds the raw SwitchingProvider index 68 that orderSyncer wraps.
     */
    private Provider<OrderStatusTracker> orderStatusMapper;
    private Provider<UserService> prireTiaStore;
    private Provider<JSONObjectAdapter> jsonObjectAdapter;
    /**
     * Supplies MeasureFormatter from index 66.
     */
    private Provider<MeasureFormatter> cartStoreProvider;
    private Provider<GetBooleanFlagUseCase> getBooleanFlagUseCase;
    /**
     * Supplies OrderEditMapper from index 58.
     */
    private Provider<OrderEditMapper> splashProvider;
    private Provider<OtherApiService> otherApiService;
    /**
     * Supplies retrofit2.Retrofit from index 8; it is assigned after httpClient (index 17) and
     * before deliveryRepository (index 7).
     */
    private Provider<retrofit2.Retrofit> cityRepository;
    private Provider<HostnameVerifier> hostnameVerifier;
    /**
     * Supplies SdkFacade from index 29.
     */
    private Provider<SdkFacade> accountProvider;
    /**
     * Raw SwitchingProvider index 0, typed as AppInitializer; sessionListener wraps the same
     * instance.
     */
    private Provider<AppInitializer> appInitializer;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapter;
    /**
     * Supplies StatusIdMapper from index 47.
     */
    private Provider<StatusIdMapper> networkProvider;
    private Provider<RegistrationApi> registrationApi;
    private Provider<UnitJsonAdapter> unitJsonAdapter;
    private Provider<Interceptor> authInterceptor;
    private Provider<MainScreenPayloadNotifier> mainNavigatorProvider;
    private Provider<ProfileApi> profileApi;
    private Provider<retrofit2.Converter.Factory> converterFactory;
    /**
     * Supplies AddressDao from index 26.
     */
    private Provider<AddressDao> giftValroRioProvider;
    /**
     * Set when the instance is constructed, before any constructor body or method runs, so every
     * SwitchingProvider created in initProviders gets a non-null reference back to this component.
     */
    private final AppComponent self = this;

    // The number passed to each SwitchingProvider selects the binding it creates.
    private void initProviders(ProductRepository productRepository, AppContext appContext,
            RemoteConfigModule remoteConfigModule, ChatModule chatModule,
            DispatcherProvider dispatcherProvider, DatabaseModule databaseModule,
            MoshiModule moshiModule, ProviderHolder providerHolder,
            NetworkModule networkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, DependencyModule dependencyModule,
            SpeechModule speechModule) {
        // Assignment follows a fixed sequence instead of numeric order: indices 3, 2, 1 and 4 come
        // first and index 0 comes near the end.
        addressProvider3 = SingletonProvider.provide(new SwitchingProvider<>(self, 3));
        appConfig = SingletonProvider.provide(new SwitchingProvider<>(self, 2));
        contextProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 1));
        cartRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 4));
        // The JSON type adapters at indices 11 to 15 are assigned before moshi (10), and moshi
        // before jsonConverterFactory (9).
        unitJsonAdapter = SingletonProvider.provide(new SwitchingProvider<>(self, 11));
        productsResponseTypeAdapter = SingletonProvider.provide(new SwitchingProvider<>(self, 12));
        productDetailsResponseTypeAdapter = SingletonProvider.provide(new SwitchingProvider<>(self, 13));
        brineRaTypeAdapter = SingletonProvider.provide(new SwitchingProvider<>(self, 14));
        jsonObjectAdapter = SingletonProvider.provide(new SwitchingProvider<>(self, 15));
        moshi = SingletonProvider.provide(new SwitchingProvider<>(self, 10));
        jsonConverterFactory = SingletonProvider.provide(new SwitchingProvider<>(self, 9));
        // Second converter factory, index 16; it is assigned after index 9 and before the HTTP
        // client group.
        converterFactory = SingletonProvider.provide(new SwitchingProvider<>(self, 16));
        // Indices 21, 20 and 19 are assigned in falling order, in the same way as 11 to 15 before
        // 10.
        cookieStore = SingletonProvider.provide(new SwitchingProvider<>(self, 21));
        taltevanProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 20));
        prireTiaStore = SingletonProvider.provide(new SwitchingProvider<>(self, 19));
        taltevanPresenterProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 23));
        addressProvider5 = SingletonProvider.provide(new SwitchingProvider<>(self, 24));
        unitRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 22));
        giftValroRioProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 26));
        localCache = SingletonProvider.provide(new SwitchingProvider<>(self, 25));
        lorveDexStoreProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 27));
        chatOrderProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 30));
        coroutineScope = SingletonProvider.provide(new SwitchingProvider<>(self, 31));
        accountProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 29));
        elveTroClient = SingletonProvider.provide(new SwitchingProvider<>(self, 28));
        analyticsTracker2 = SingletonProvider.provide(new SwitchingProvider<>(self, 32));
        dispatcher = SingletonProvider.provide(new SwitchingProvider<>(self, 33));
        giftCardStoreProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 34));
        accountApi = SingletonProvider.provide(new SwitchingProvider<>(self, 35));
        // Index 18 and the interceptor and cookie bindings at indices 36 to 43 are all assigned
        // before httpClient at index 17.
        authInterceptor = SingletonProvider.provide(new SwitchingProvider<>(self, 18));
        headerInterceptor = SingletonProvider.provide(new SwitchingProvider<>(self, 36));
        httpLogger = SingletonProvider.provide(new SwitchingProvider<>(self, 38));
        cacheInterceptor = SingletonProvider.provide(new SwitchingProvider<>(self, 37));
        connectivityManager = SingletonProvider.provide(new SwitchingProvider<>(self, 40));
        authInterceptor2 = SingletonProvider.provide(new SwitchingProvider<>(self, 39));
        additionalInterceptor = SingletonProvider.provide(new SwitchingProvider<>(self, 41));
        hostnameVerifier = SingletonProvider.provide(new SwitchingProvider<>(self, 42));
        cookieJar = SingletonProvider.provide(new SwitchingProvider<>(self, 43));
        // After the HTTP client, the Retrofit binding (8) and the OrderApiService binding (7)
        // follow in falling index order.
        httpClient = SingletonProvider.provide(new SwitchingProvider<>(self, 17));
        cityRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 8));
        deliveryRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 7));
        favouritesStore = SingletonProvider.provide(new SwitchingProvider<>(self, 45));
        networkProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 47));
        searchProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 48));
        productMapper = SingletonProvider.provide(new SwitchingProvider<>(self, 49));
        catalogStore = SingletonProvider.provide(new SwitchingProvider<>(self, 46));
        hintMapper = SingletonProvider.provide(new SwitchingProvider<>(self, 50));
        analyticsProvider3 = SingletonProvider.provide(new SwitchingProvider<>(self, 51));
        authNavigator = SingletonProvider.provide(new SwitchingProvider<>(self, 52));
        // catalogRepository (44) comes after the bindings at indices 45 to 52, which are assigned
        // ahead of it.
        catalogRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 44));
        checkoutProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 53));
        localeProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 54));
        cartStoreProvider2 = SingletonProvider.provide(new SwitchingProvider<>(self, 6));
        catalogProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 56));
        cacheProvider2 = SingletonProvider.provide(new SwitchingProvider<>(self, 57));
        splashProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 58));
        // cacheStore (55) is assigned after indices 56 to 58.
        cacheStore = SingletonProvider.provide(new SwitchingProvider<>(self, 55));
        // Index 5 is the only binding wrapped by LazyProvider.provide instead of
        // SingletonProvider.provide; it is assigned after indices 6 to 58.
        lazyObjectProvider = LazyProvider.provide(new SwitchingProvider<>(self, 5));
        addressService = SingletonProvider.provide(new SwitchingProvider<>(self, 60));
        // checkoutRepository (59) follows addressService (60).
        checkoutRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 59));
        promotionRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 63));
        locationProvider2 = SingletonProvider.provide(new SwitchingProvider<>(self, 64));
        authProvider3 = SingletonProvider.provide(new SwitchingProvider<>(self, 65));
        // productProvider3 (62) follows indices 63 to 65.
        productProvider3 = SingletonProvider.provide(new SwitchingProvider<>(self, 62));
        cartStoreProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 66));
        cityStore = SingletonProvider.provide(new SwitchingProvider<>(self, 67));
        cartRepository2 = SingletonProvider.provide(new SwitchingProvider<>(self, 72));
        bridgeCallback = SingletonProvider.provide(new SwitchingProvider<>(self, 73));
        addressProvider2 = SingletonProvider.provide(new SwitchingProvider<>(self, 71));
        deliveryRepository2 = SingletonProvider.provide(new SwitchingProvider<>(self, 70));
        // The SwitchingProvider is stored in two fields at once. A get on analyticsHelper goes
        // straight to index 69, while a get on analyticsTracker goes through the SingletonProvider
        // wrapper around that same object.
        analyticsTracker = SingletonProvider.provide(analyticsHelper = new SwitchingProvider<>(self, 69));
        // Same pairing as the line above: orderProvider2 keeps raw index 74 and
        // orderAnalyticsTracker holds the wrapped one.
        orderAnalyticsTracker = SingletonProvider.provide(orderProvider2 = new SwitchingProvider<>(self, 74));
        // Index 68 is assigned after indices 69 to 74, and orderStatusMapper keeps the raw
        // instance.
        orderSyncer = SingletonProvider.provide(orderStatusMapper = new SwitchingProvider<>(self, 68));
        // userSession (61) is assigned after the whole 62 to 75 block.
        userSession = SingletonProvider.provide(new SwitchingProvider<>(self, 61));
        getBooleanFlagUseCase = SingletonProvider.provide(new SwitchingProvider<>(self, 75));
        // Index 0 is created this late, after indices 1 to 75; appInitializer keeps the raw
        // provider and sessionListener the wrapped one.
        sessionListener = SingletonProvider.provide(appInitializer = new SwitchingProvider<>(self, 0));
        analyticsProvider2 = SingletonProvider.provide(new SwitchingProvider<>(self, 76));
        stateProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 77));
        mainScreenProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 78));
        preferencesFlagStore = SingletonProvider.provide(new SwitchingProvider<>(self, 79));
        mainNavigatorProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 80));
        hashGenerator = SingletonProvider.provide(new SwitchingProvider<>(self, 82));
        messageConverter = SingletonProvider.provide(new SwitchingProvider<>(self, 83));
        sessionProvider = SingletonProvider.provide(new SwitchingProvider<>(self, 84));
        // chatRepository (81) is assigned after indices 82 to 84.
        chatRepository = SingletonProvider.provide(new SwitchingProvider<>(self, 81));
        pushApi = SingletonProvider.provide(new SwitchingProvider<>(self, 86));
        pushMapper = SingletonProvider.provide(new SwitchingProvider<>(self, 87));
        // referenceDataService (85) follows pushApi (86) and pushMapper (87).
        referenceDataService = SingletonProvider.provide(new SwitchingProvider<>(self, 85));
        syncProcessor = SingletonProvider.provide(new SwitchingProvider<>(self, 88));
        valueSanitizer = SingletonProvider.provide(new SwitchingProvider<>(self, 89));
        otherApiService = SingletonProvider.provide(new SwitchingProvider<>(self, 91));
        registrationApi = SingletonProvider.provide(new SwitchingProvider<>(self, 92));
        profileApi = SingletonProvider.provide(new SwitchingProvider<>(self, 93));
        userMapper = SingletonProvider.provide(new SwitchingProvider<>(self, 94));
        taldaDexMapper = SingletonProvider.provide(new SwitchingProvider<>(self, 95));
        // The last assignment is index 90, after indices 91 to 95, which ends the pattern of
        // assigning higher indices before a lower one.
        userProfileService = SingletonProvider.provide(new SwitchingProvider<>(self, 90));
    }
}
