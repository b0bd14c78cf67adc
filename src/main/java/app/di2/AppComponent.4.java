/*
 * Declares a dependency-injection component that holds one Provider field per binding, covering
 * services, APIs, mappers, validators and notifiers. initializeServiceProviders gives every field
 * declared here a value, and also sets tokenProvider, speed and the other names it assigns. Each
 * value comes from ProviderWrapper.wrap around a SwitchingProvider built from self and an integer
 * id. The ids 96 through 195 each appear exactly once, so the id is the only thing that ties a
 * field to the binding it yields. Every field is null until that method has run, so any read of a
 * provider must come after it.
 */
package app.di2;

import app.address.ui.AddressReferencesMapper;
import app.api.GeoDecoderApiService;
import app.api2.GiftCardService;
import app.api.PartnerApiService;
import app.api.ProfileApi;
import app.api.PromotionApi;
import app.api.BraroTixApi;
import app.mapper.SbpPaymentMapper;
import app.mapper.ZalmeLiaMapper;
import app.address4.CartRepository;
import app.api2.DeliveryRepository;
import app.api2.GeocoderService;
import app.cardvalue3.GiftCardListMapper;
import app.api2.NotificationChannelChecker;
import app.api2.PromotionService;
import app.api2.PurchaseListRepository;
import app.api2.RestaurantService;
import app.api.ZalmeLiaApi;
import app.api2.SessionStorage;
import app.api2.StateHolder;
import app.api2.SubscriptionService;
import app.api2.SubscriptionTicketService;
import app.banner2.BannerMapper;
import app.cart.interactor.OptionsInteractor;
import app.cart.presentation.CartReferenceMapper;
import app.core.AppContext;
import app.deeplink.GeoBounds;
import app.mapper3.HintMapper;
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
import app.distance.DistanceMetre;
import app.error.ErrorHandler;
import app.geo.DistanceCalculator;
import app.location.LocationProvider;
import app.mapper.GeoCoderMapper;
import app.api2.OrderRepository;
import app.mapper.CatalogProductMapper;
import app.api2.ProductService;
import app.mapper.PromotionMapper;
import app.mapper.PurchaseListMapper;
import app.mapper.ShopMapper;
import app.mapper.SubscriptionMapper;
import app.mapper3.PriceMapper;
import gk.RefreshNotifier;
import gk.ActivityNotifier;
import app.giftcard.datasource.GiftCardLocalDataSource;
import gk.ScreenStateNotifier;
import gk.SimpleChangeNotifier;
import app.permission.PermissionBridge;
import app.phone.PhoneValidator;
import app.products.ProductApiRepository;
import app.router.ScreenRouter;
import app.api.SbpApi;
import app.api2.ZalmeLiaRepository;
import app.scanner.ServiceModule;
import app.state.LifecycleNotifier;
import app.sync.SessionManager;
import app.sync.TokenProvider;
import app.update.UpdateVersion;
import app.util.ProviderWrapper;
import app.validation.Validatable;
import app.api.CertificateApi;
import app.validators.EmailValidator;
import app.voiceassistant.VoiceAssistantController;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import di.Provider;
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher;

/**
 * The class is final and its provider fields are private, so in this code they get their values
 * only through initializeServiceProviders.
 */
public final class AppComponent extends InjectedBaseUniform {
    private Provider<VoiceAssistantController> voiceAssistantController;
    /**
     * Typed for ErrorHandler. It is filled with id 159.
     */
    private Provider<ErrorHandler> messagesProvider;
    /**
     * Typed for SessionStorage, not a cards type. It is filled with id 108.
     */
    private Provider<SessionStorage> cardsRepository;
    private Provider<NotificationChannelChecker> notificationChecker;
    /**
     * Typed for PermissionBridge, whatever the name suggests. It is filled with id 109.
     */
    private Provider<PermissionBridge> promoService;
    /**
     * Typed for CartReferenceMapper. It is filled with id 161.
     */
    private Provider<CartReferenceMapper> cartProvider;
    /**
     * Typed for PartnerApiService. It is filled with id 111.
     */
    private Provider<PartnerApiService> deliveryAddressStore;
    private Provider<Validatable> validator;
    /**
     * Typed for RestaurantService. It is filled with id 110, which is assigned right after id 111
     * in the method.
     */
    private Provider<RestaurantService> favoritesRepository;
    /**
     * Typed for LocationProvider. It is filled with id 162.
     */
    private Provider<LocationProvider> addressProvider;
    /**
     * Typed for ProfileApi. It is filled with id 114.
     */
    private Provider<ProfileApi> purchaseListStore;
    private Provider<GeoDecoderApiService> geoDecoderApi;
    /**
     * Typed for SubscriptionMapper. It is filled with id 115.
     */
    private Provider<SubscriptionMapper> restaurantProvider;
    private Provider<GeoCoderMapper> geoCoderMapper;
    /**
     * Typed for SubscriptionService. It is a separate field from orderRepository below, which
     * holds Provider<OrderRepository> with id 180, while this one uses id 113.
     */
    private Provider<SubscriptionService> orderRepository2;
    private Provider<GeocoderService> geocoderService;
    /**
     * Typed for SubscriptionTicketService. It is filled with id 112.
     */
    private Provider<SubscriptionTicketService> receiverRepository;
    private Provider<AddressReferencesMapper> addressReferencesMapper;
    /**
     * Typed for GeoBounds. It is filled with id 116.
     */
    private Provider<GeoBounds> analyticsTracker;
    private Provider<HintMapper> hintMapper2;
    /**
     * Typed for a DistanceCalculator over DistanceMetre. It is filled with id 117.
     */
    private Provider<DistanceCalculator<DistanceMetre>> productListProvider;
    private Provider<PriceMapper> priceMapper;
    /**
     * Typed for the UpdateVersion builder, not a ZalmeLia type. It is filled with id 120.
     */
    private Provider<UpdateVersion.UpdateVersionBuilder> zalmeLiaProvider;
    private Provider<RefreshNotifier> refreshNotifier;
    private Provider<BannerMapper> bannerMapper;
    private Provider<GiftCardLocalDataSource> giftCardLocalDataSource;
    private Provider<ShopMapper> shopMapper;
    private Provider<PhoneValidator> phoneValidator;
    /**
     * Typed for CatalogProductMapper. It is filled with id 122.
     */
    private Provider<CatalogProductMapper> settingsProvider;
    private Provider<EmailValidator> emailValidator;
    private Provider<DeliveryRepository> deliveryRepository;
    private Provider<CertificateApi> certificateApi;
    private Provider<PromotionApi> promotionApi;
    private Provider<GiftCardService> giftCardService;
    private Provider<PromotionMapper> promotionMapper;
    private Provider<GiftCardListMapper> giftCardListMapper;
    private Provider<PromotionService> promotionService;
    private Provider<SbpApi> sbpApi;
    /**
     * Typed for TokenProvider. It is a different field from tokenProvider, which takes id 98 at
     * the top of the method, while this one takes id 127.
     */
    private Provider<TokenProvider> sessionTokenProvider;
    private Provider<SbpPaymentMapper> sbpPaymentMapper;
    private Provider<SessionManager> sessionManager;
    private Provider<OrderRepository> orderRepository;
    private Provider<OptionsInteractor> optionsInteractor;
    private Provider<ZalmeLiaApi> zalmeLiaApi;
    private Provider<SimpleChangeNotifier> simpleChangeNotifier;
    private Provider<ZalmeLiaMapper> zalmeLiaMapper;
    private Provider<ScreenStateNotifier> screenStateNotifier;
    private Provider<ProductService> productService;
    private Provider<ActivityNotifier> activityNotifier;
    private Provider<CartRepository> cartRepository;
    private Provider<LifecycleNotifier> lifecycleNotifier;
    private Provider<ScreenRouter> screenRouter;
    private Provider<NavigationLinkDispatcher> navigationLinkDispatcher;
    private Provider<ZalmeLiaRepository> zalmeLiaRepository;
    private Provider<BraroTixApi> braroTixApi;
    private Provider<StateHolder> stateHolder;
    private Provider<PurchaseListMapper> purchaseListMapper;
    private Provider<ProductApiRepository> productApiRepository;
    private Provider<PurchaseListRepository> purchaseListRepository;
    /**
     * Supplies the speech-kit Language value. It is filled with id 99.
     */
    private Provider<Language> languageProvider;

    // Each provider is created lazily by its binding id and cached once resolved
    private void initializeServiceProviders(ProductRepository productRepository, AppContext appContext,
            RemoteConfigModule remoteConfigModule, ChatModule chatModule,
            DispatcherProvider dispatchers, DatabaseModule databaseModule,
            MoshiModule moshiModule, ProviderHolder providerHolder,
            NetworkModule networkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, DependencyModule dependencyModule,
            SpeechModule speechModule) {
        // No statement here reads another provider field, and self is the same on every line.
        // Reordering these assignments therefore leaves each field with the same binding, because
        // only the literal id varies. Swapping two ids, by contrast, would give each field the
        // other's binding.
        tokenProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 98));
        languageProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 99));
        speed = ProviderWrapper.wrap(new SwitchingProvider<>(self, 100));
        // The ids in this method don't follow line order. Here 97 comes after 98 to 100, and 102
        // comes before 101 on the next line.
        textToSpeech = ProviderWrapper.wrap(new SwitchingProvider<>(self, 97));
        speechConfig = ProviderWrapper.wrap(new SwitchingProvider<>(self, 102));
        speechToText = ProviderWrapper.wrap(new SwitchingProvider<>(self, 101));
        dispatcherProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 104));
        orderApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 103));
        favoritesRepository2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 106));
        sessionStore = ProviderWrapper.wrap(new SwitchingProvider<>(self, 105));
        promotionProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 107));
        // Id 96 is the lowest used in this method and appears only here, after ids 97 through 107
        // have been handed out above.
        voiceAssistantController = ProviderWrapper.wrap(new SwitchingProvider<>(self, 96));
        cardsRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 108));
        promoService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 109));
        deliveryAddressStore = ProviderWrapper.wrap(new SwitchingProvider<>(self, 111));
        favoritesRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 110));
        purchaseListStore = ProviderWrapper.wrap(new SwitchingProvider<>(self, 114));
        restaurantProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 115));
        // Ids 113 and then 112 are given after 114 and 115. Within each small group, the lower ids
        // come last.
        orderRepository2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 113));
        receiverRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 112));
        analyticsTracker = ProviderWrapper.wrap(new SwitchingProvider<>(self, 116));
        productListProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 117));
        zalmeLiaProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 120));
        bannerMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 119));
        shopMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 121));
        settingsProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 122));
        // Id 118 goes to deliveryRepository only after ids 119 to 122 have been used by the four
        // lines above.
        deliveryRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 118));
        promotionApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 124));
        promotionMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 125));
        promotionService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 123));
        sessionTokenProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 127));
        sessionManager = ProviderWrapper.wrap(new SwitchingProvider<>(self, 128));
        // Id 126 follows 127 and 128, in the same lower-id-last pattern as the earlier groups.
        optionsInteractor = ProviderWrapper.wrap(new SwitchingProvider<>(self, 126));
        simpleChangeNotifier = ProviderWrapper.wrap(new SwitchingProvider<>(self, 129));
        screenStateNotifier = ProviderWrapper.wrap(new SwitchingProvider<>(self, 130));
        activityNotifier = ProviderWrapper.wrap(new SwitchingProvider<>(self, 131));
        lifecycleNotifier = ProviderWrapper.wrap(new SwitchingProvider<>(self, 132));
        navigationLinkDispatcher = ProviderWrapper.wrap(new SwitchingProvider<>(self, 133));
        braroTixApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 135));
        purchaseListMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 136));
        purchaseListRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 134));
        // From here through id 144, the ids run in ascending order, one per line.
        reviewServiceProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 137));
        uriPickerLauncher = ProviderWrapper.wrap(new SwitchingProvider<>(self, 138));
        analyticsTracker3 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 139));
        pushPayloadMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 140));
        deepLinkParser = ProviderWrapper.wrap(new SwitchingProvider<>(self, 141));
        catalogSectionMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 142));
        qrCodeBitmapGenerator = ProviderWrapper.wrap(new SwitchingProvider<>(self, 143));
        filterSectionMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 144));
        updateMessageLoader = ProviderWrapper.wrap(new SwitchingProvider<>(self, 146));
        brandsMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 147));
        // Id 145 comes after 146 and 147. The group for 148 to 150 below has the same shape.
        addressService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 145));
        geoApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 149));
        cityMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 150));
        cityService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 148));
        orderStateRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 151));
        addressUiMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 153));
        addressListProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 152));
        deepLinkHandler = ProviderWrapper.wrap(new SwitchingProvider<>(self, 154));
        containerRegistry = ProviderWrapper.wrap(new SwitchingProvider<>(self, 155));
        deleteAccountApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 157));
        deleteAccountService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 156));
        smsCodeValidator = ProviderWrapper.wrap(new SwitchingProvider<>(self, 158));
        // messagesProvider takes id 159 here, although it is the second field declared. The order
        // of the field declarations has no bearing on the ids.
        messagesProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 159));
        notificationChecker = ProviderWrapper.wrap(new SwitchingProvider<>(self, 160));
        cartProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 161));
        validator = ProviderWrapper.wrap(new SwitchingProvider<>(self, 163));
        addressProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 162));
        geoDecoderApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 165));
        geoCoderMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 166));
        // geocoderService takes 164, after its neighbours geoDecoderApi (165) and geoCoderMapper
        // (166).
        geocoderService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 164));
        addressReferencesMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 167));
        hintMapper2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 169));
        priceMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 170));
        // refreshNotifier takes 168, after hintMapper2 (169) and priceMapper (170).
        refreshNotifier = ProviderWrapper.wrap(new SwitchingProvider<>(self, 168));
        giftCardLocalDataSource = ProviderWrapper.wrap(new SwitchingProvider<>(self, 171));
        phoneValidator = ProviderWrapper.wrap(new SwitchingProvider<>(self, 172));
        emailValidator = ProviderWrapper.wrap(new SwitchingProvider<>(self, 173));
        certificateApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 174));
        giftCardService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 176));
        // giftCardListMapper takes 175, one below giftCardService's 176 on the line above.
        giftCardListMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 175));
        sbpApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 177));
        sbpPaymentMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 179));
        // orderRepository takes 180 here, placed between sbpPaymentMapper (179) and zalmeLiaApi
        // (178).
        orderRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 180));
        zalmeLiaApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 178));
        zalmeLiaMapper = ProviderWrapper.wrap(new SwitchingProvider<>(self, 182));
        productService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 183));
        // cartRepository takes 181, after zalmeLiaMapper (182) and productService (183).
        cartRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 181));
        screenRouter = ProviderWrapper.wrap(new SwitchingProvider<>(self, 185));
        zalmeLiaRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 186));
        // stateHolder takes 184, after screenRouter (185) and zalmeLiaRepository (186).
        stateHolder = ProviderWrapper.wrap(new SwitchingProvider<>(self, 184));
        productApiRepository = ProviderWrapper.wrap(new SwitchingProvider<>(self, 187));
        categoryProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 189));
        storiesService = ProviderWrapper.wrap(new SwitchingProvider<>(self, 190));
        // catalogApi takes 188, after categoryProvider (189) and storiesService (190).
        catalogApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 188));
        brandsMapper2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 192));
        catalogSectionMapper2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 193));
        filterSectionMapper2 = ProviderWrapper.wrap(new SwitchingProvider<>(self, 194));
        storiesApi = ProviderWrapper.wrap(new SwitchingProvider<>(self, 195));
        // This last assignment uses 191, which completes the set from 96 to 195 with no gaps or
        // repeats. Any id added here must be outside that range, or it would share a binding with
        // an existing field.
        dataServiceProvider = ProviderWrapper.wrap(new SwitchingProvider<>(self, 191));
    }
}
