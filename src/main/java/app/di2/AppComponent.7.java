/*
 * Builds objects for a dependency graph on demand: AppComponent keeps two module objects and the
 * application context, and SwitchingProvider turns an integer factory id into one concrete object.
 * A call to get() runs a switch over ids 100 to 199. Each case either calls a static provide or
 * create method or calls a constructor directly, passing modules held by the owning AppComponent
 * and values pulled from other provider fields of the owner. Those values are fetched with get()
 * at the moment of the call, so building one object can trigger building others. Every case casts
 * its result to T without a check, and an id outside 100 to 199 ends in an AssertionError.
 */
package app.di2;

import app.address.ui.AddressListUiMapper;
import app.address.ui.AddressReferencesMapper;
import app.address.ui.AddressUiMapper;
import app.banner2.BannerMapper;
import app.banner5.BannerReverseMapper;
import app.cart.interactor.OptionsInteractor;
import app.cart.presentation.CartReferenceMapper;
import app.certificate.mapper.CertificateOrderMapper;
import app.deeplink.DeepLinkParser;
import app.deeplink.GeoBounds;
import app.deeplink.PushPayloadMapper;
import app.deeplink.QrCodeBitmapGenerator;
import app.deeplink.SplashAnimator;
import app.di.AddressRepositoryProvider;
import app.di.ApiServiceProvider;
import app.di.AppResourcesProvider;
import app.di.CacheProvider;
import app.di.CallFactoryProvider;
import app.di.CatalogApiFactory;
import app.di.CertificateRepositoryProvider;
import app.di.ClientProvider;
import app.di.ComponentBuilderProvider;
import app.di.ContextServiceProvider;
import app.di.ConverterProvider;
import app.di.DataSourceProvider;
import app.di.DecoderProvider;
import app.di.DeepLinkHandlerProvider;
import app.di.DeleteAccountApiFactory;
import app.di.DependencyConfigProvider;
import app.di.DependencyModule;
import app.di.DispatcherProvider;
import app.di.FavoritesRepositoryProvider;
import app.di.FormatterProvider;
import app.di.GpsLocationProvider;
import app.di.HandlerProvider;
import app.di.LazyProvider;
import app.di.LocalDatabaseProvider;
import app.di.NetworkSettingsProvider;
import app.di.ObserverProvider;
import app.di.PartnerApiFactory;
import app.di.PreferencesProvider;
import app.di.ProductSettingsProvider;
import app.di.PromotionRepositoryProvider;
import app.di.PurchaseListRepositoryProvider;
import app.di.BraroTixApiFactory;
import app.di.RepositoryBaseProvider;
import app.di.RepositoryConfigProvider;
import app.di.RepositoryModule;
import app.di.ResourceProvider;
import app.di.ResultMapperProvider;
import app.di.ServiceProvider;
import app.di.SessionStateProvider;
import app.di.SpeechToTextConfigProvider;
import app.di.SpeechToTextProvider;
import app.di.SpeedProvider;
import app.di.StoreProvider;
import app.di.StoriesApiFactory;
import app.di.StoriesRepositoryProvider;
import app.di.SubscriptionRepositoryProvider;
import app.di.TransformerProvider;
import app.di.UseCaseProvider;
import app.di.ValidatorProvider;
import app.di.ViewModelProvider;
import app.di.VoiceAssistantProvider;
import app.di.VoiceClientProvider;
import app.di.VoiceInteractorProvider;
import app.dispatchers.DispatchersProvider;
import app.dto.AddressMapper;
import app.dto.FilterSectionMapper;
import app.dto.MarkCodeMapper;
import app.mapper.BrandsMapper;
import app.mapper.CatalogSectionMapper;
import app.mapper.CityMapper;
import app.mapper.DeleteAccountSmsMapper;
import app.mapper.GeoCoderMapper;
import app.mapper.MeasureParamsMapper;
import app.mapper.CatalogProductMapper;
import app.mapper.PromotionMapper;
import app.mapper.PurchaseListMapper;
import app.mapper.SbpPaymentMapper;
import app.mapper.ZalmeLiaMapper;
import app.mapper.SharedPurchaseListMapper;
import app.mapper.ShopMapper;
import app.mapper.StoriesMapper;
import app.mapper.SubscriptionMapper;
import app.mapper3.CartProductMapper;
import app.mapper3.HintMapper;
import app.scanner.ScanCodeParser;
import app.scanner.ScanHistoryProvider;
import app.scanner.ScanStarter;
import app.scanner.ScanValidator;
import app.scanner.ScannerFactory;
import app.state.LifecycleNotifier;
import app.sync.TokenProvider;
import app.update.dialog.UpdateStateMapper;
import context.AppContext;
import context.ContextHolder;
import data.banner.ChatUnreadMapper;
import di.Provider;
import errors.ErrorHandler;
import app.cardvalue3.GiftCardListMapper;
import gk.ActivityNotifier;
import gk.DualEventNotifier;
import gk.RefreshNotifier;
import gk.ScreenStateNotifier;
import gk.SimpleChangeNotifier;
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher;
import zalmelia.ZalmeLiaCache;
import zalmelia.ZalmeLiaLocalSource;
import zalmelia.ZalmeLiaMeta;

/**
 * Root of the graph that the SwitchingProvider cases read from. The three constructor-set fields
 * below are final, so the modules and context stay fixed for the component's lifetime, and every
 * case that needs them reads these same references.
 */
public final class AppComponent extends InjectedBaseUniform {
  /**
   * Despite its name this holds a RepositoryModule; go by the type. It is the first argument of
   * the repository-style cases such as 108, 110, 112, 113, 118, 123, 134 and 145.
   */
  private final RepositoryModule networkModule2;

  /**
   * Holds a DependencyModule, not a network module as the name suggests. Cases 107, 117, 120, 127,
   * 158, 160, 169, 173, 174 and 187 pass it as the first argument of their static provide calls.
   */
  private final DependencyModule networkModule;

  /**
   * Raw application context. It is not handed out directly: cases 107, 109, 160, 162, 163 and 168
   * wrap it with ContextHolder.of each time they run.
   */
  private final AppContext appContext;

  /**
   * Package-private and without null checks, so the arguments are stored as given. A null module
   * surfaces only later, when a case that uses it runs.
   */
  AppComponent(RepositoryModule networkModule2, DependencyModule networkModule, AppContext appContext) {
    this.networkModule2 = networkModule2;
    this.networkModule = networkModule;
    this.appContext = appContext;
  }

  /**
   * Non-final, so it can be assigned after construction. Case 126 calls get() on it; it must be
   * set before that case runs, or the call throws a NullPointerException.
   */
  private Provider<TokenProvider> cartProvider2;

  /**
   * Static nested class, so it carries its owner explicitly instead of holding an implicit outer
   * reference. One instance stands for exactly one factory id.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent owner;

    /**
     * Fixed at construction; it is the only input that decides which branch of the switch runs.
     */
    private final int factoryId;

    SwitchingProvider(AppComponent owner, int factoryId) {
      this.owner = owner;
      this.factoryId = factoryId;
    }

    @Override
    public T get() {
      // No result is cached here, so each get() call runs the switch again. For the cases that use
      // new, this yields a fresh instance on every call.
      return provideIds100To199();
    }

    // Creates the instances with factory ids 100 to 199.
    private T provideIds100To199() {
      // The (T) casts are unchecked because of erasure. If a SwitchingProvider is created with an
      // id whose object does not match T, the ClassCastException appears at the caller's use site,
      // not here.
      switch (factoryId) {
        case 100: // app.di.SpeedProvider
        // Needs only the clock module; the other clockModule cases (101 to 105, 109) add extra
        // values pulled from the owner.
        return (T) SpeedProvider.provide(owner.clockModule);

        case 101: // app.di.SpeechToTextProvider
        // Java evaluates arguments left to right, so tokenProvider, languageProvider and
        // speechConfig are resolved in that order before SpeechToTextProvider.provide runs.
        return (T) SpeechToTextProvider.provide(owner.clockModule, owner.tokenProvider.get(), owner.languageProvider.get(), owner.speechConfig.get());

        case 102: // app.di.SpeechToTextConfigProvider
        return (T) SpeechToTextConfigProvider.provide(owner.clockModule);

        case 103: // app.di.VoiceAssistantProvider
        // createProfileService() is a method on the owner, not a provider, so it is invoked again
        // every time this case runs.
        return (T) VoiceAssistantProvider.provide(owner.clockModule, owner.dispatcherProvider.get(), owner.createProfileService());

        case 104: // app.di.VoiceClientProvider
        return (T) VoiceClientProvider.provide(owner.clockModule, owner.createLocaleModule(), owner.accountApi.get());

        case 105: // app.di.VoiceInteractorProvider
        return (T) VoiceInteractorProvider.provide(owner.clockModule, owner.createVoiceInteractor());

        case 106: // app.mapper.MeasureParamsMapper
        return (T) new MeasureParamsMapper();

        case 107: // app.di.PreferencesProvider
        // A new ContextHolder wrapper is made on every call; the wrapped appContext is the same
        // each time.
        return (T) PreferencesProvider.provide(owner.networkModule, ContextHolder.of(owner.appContext), owner.appConfig.get());

        case 108: // app.di.RepositoryBaseProvider
        return (T) RepositoryBaseProvider.provide(owner.networkModule2);

        case 109: // app.di.ContextServiceProvider
        return (T) ContextServiceProvider.provide(owner.clockModule, ContextHolder.of(owner.appContext), owner.appConfig.get(), owner.promotionProvider.get());

        case 110: // app.di.ApiServiceProvider
        return (T) ApiServiceProvider.provide(owner.networkModule2, owner.deliveryAddressStore.get(), owner.createCatalogService());

        case 111: // app.di.PartnerApiFactory
        // Same pattern as cases 114, 124, 135, 149, 157, 165, 176, 179, 182, 189 and 192: the
        // second data module plus the current cityRepository value.
        return (T) PartnerApiFactory.provide(owner.dataModule2, owner.cityRepository.get());

        case 112: // app.di.SubscriptionRepositoryProvider
        return (T) SubscriptionRepositoryProvider.provide(owner.networkModule2, owner.orderRepository2.get());

        case 113: // app.di.FavoritesRepositoryProvider
        return (T) FavoritesRepositoryProvider.provide(owner.networkModule2, owner.purchaseListStore.get(), owner.restaurantProvider.get());

        case 114: // app.di.HandlerProvider
        return (T) HandlerProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 115: // app.mapper.SubscriptionMapper
        return (T) new SubscriptionMapper(owner.authNavigator.get());

        case 116: // app.deeplink.GeoBounds
        return (T) new GeoBounds();

        case 117: // app.di.LazyProvider
        return (T) LazyProvider.provide(owner.networkModule);

        case 118: // app.di.ServiceProvider
        // Five inputs; createBannerProcessor() is a direct owner call rather than a provider, so a
        // new processor is requested for each build.
        return (T) ServiceProvider.provide(owner.networkModule2, owner.otherApiProvider.get(), owner.zalmeLiaProvider.get(), owner.createBannerProcessor(), owner.deliveryRepository2.get());

        case 119: // app.banner2.BannerMapper
        return (T) new BannerMapper(owner.bannerConfigProvider.get());

        case 120: // app.di.ProductSettingsProvider
        return (T) ProductSettingsProvider.provide(owner.networkModule);

        case 121: // app.mapper.ShopMapper
        return (T) new ShopMapper();

        case 122: // app.mapper.CatalogProductMapper
        // Pulls three values, so building this mapper can in turn build the auth, favourites store
        // and favorites repository objects if those providers create lazily.
        return (T) new CatalogProductMapper(owner.authProvider2.get(), owner.favouritesStore.get(), owner.favoritesRepository2.get());

        case 123: // app.di.PromotionRepositoryProvider
        return (T) PromotionRepositoryProvider.provide(owner.networkModule2, owner.promotionApiProvider.get(), owner.promotionMapperProvider.get());

        case 124: // app.di.FormatterProvider
        return (T) FormatterProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 125: // app.mapper.PromotionMapper
        return (T) new PromotionMapper(owner.appConfig.get());

        case 126: // app.cart.interactor.OptionsInteractor
        // Six providers are resolved in argument order. cartProvider2 is the only one declared in
        // AppComponent itself and must already be assigned.
        return (T) new OptionsInteractor(owner.contextProvider.get(), owner.userProfileProvider.get(), owner.prireTiaStore.get(), owner.cartProvider2.get(), owner.sessionManagerProvider.get(), owner.catalogRepositoryProvider.get());

        case 127: // app.di.SessionStateProvider
        return (T) SessionStateProvider.provide(owner.networkModule, owner.contextProvider.get());

        case 128: // app.scanner.ScanStarter
        // Built from analyticsModule2, the module shared by the scanner cases 128, 138, 154, 162
        // and 163.
        return (T) ScanStarter.create(owner.analyticsModule2);

        case 129: // gk.SimpleChangeNotifier
        return (T) new SimpleChangeNotifier();

        case 130: // gk.ScreenStateNotifier
        return (T) new ScreenStateNotifier();

        case 131: // gk.ActivityNotifier
        return (T) new ActivityNotifier();

        case 132: // app.state.LifecycleNotifier
        return (T) new LifecycleNotifier();

        case 133: // ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
        return (T) new NavigationLinkDispatcher();

        case 134: // app.di.PurchaseListRepositoryProvider
        // SharedPurchaseListMapper is constructed inline rather than taken from a provider, so
        // every build of the repository gets its own mapper.
        return (T) PurchaseListRepositoryProvider.provide(owner.networkModule2, owner.braroTixApiProvider.get(), owner.purchaseListMapperProvider.get(), new SharedPurchaseListMapper());

        case 135: // app.di.BraroTixApiFactory
        return (T) BraroTixApiFactory.provide(owner.dataModule2, owner.cityRepository.get());

        case 136: // app.mapper.PurchaseListMapper
        return (T) new PurchaseListMapper(owner.authProvider2.get());

        case 137: // app.deeplink.SplashAnimator
        return (T) new SplashAnimator();

        case 138: // app.scanner.ScanCodeParser
        return (T) ScanCodeParser.create(owner.analyticsModule2, owner.appConfig.get());

        case 139: // app.dispatchers.DispatchersProvider
        // Uses analyticsModule, a different field from analyticsModule2 used by the scanner cases.
        return (T) DispatchersProvider.create(owner.analyticsModule);

        case 140: // app.deeplink.PushPayloadMapper
        return (T) new PushPayloadMapper(owner.appConfig.get());

        case 141: // app.deeplink.DeepLinkParser
        return (T) new DeepLinkParser();

        case 142: // app.deeplink.QrCodeBitmapGenerator
        return (T) new QrCodeBitmapGenerator(owner.appConfig.get());

        case 143: // app.di.DeepLinkHandlerProvider
        // The only case here that draws on deepLinkModule.
        return (T) DeepLinkHandlerProvider.provide(owner.deepLinkModule, owner.addressProvider2.get(), owner.appConfig.get(), owner.bannerConfigProvider.get());

        case 144: // app.update.dialog.UpdateStateMapper
        return (T) new UpdateStateMapper();

        case 145: // app.di.AddressRepositoryProvider
        return (T) AddressRepositoryProvider.provide(owner.networkModule2, owner.userApiProvider.get(), owner.dtoAddressMapperProvider.get(), owner.addressMapperProvider.get());

        case 146: // app.dto.AddressMapper
        return (T) new AddressMapper();

        case 147: // app.mapper.AddressMapper
        // Fully qualified because app.dto.AddressMapper is already imported under the simple name
        // AddressMapper; case 146 builds that other class.
        return (T) new app.mapper.AddressMapper();

        case 148: // app.di.UseCaseProvider
        return (T) UseCaseProvider.provide(owner.networkModule2, owner.geoApiProvider.get(), owner.cityMapperProvider.get());

        case 149: // app.di.ValidatorProvider
        return (T) ValidatorProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 150: // app.mapper.CityMapper
        return (T) new CityMapper();

        case 151: // gk.DualEventNotifier
        return (T) new DualEventNotifier();

        case 152: // app.address.ui.AddressListUiMapper
        return (T) new AddressListUiMapper(owner.addressListUiMapperProvider.get());

        case 153: // app.address.ui.AddressUiMapper
        return (T) new AddressUiMapper();

        case 154: // app.scanner.ScanHistoryProvider
        return (T) ScanHistoryProvider.create(owner.analyticsModule2);

        case 155: // app.di.ConverterProvider
        return (T) ConverterProvider.provide(owner.authModule);

        case 156: // app.di.CallFactoryProvider
        // DeleteAccountSmsMapper is created inline for each build, as with the other inline
        // mappers in cases 134, 175 and 181.
        return (T) CallFactoryProvider.provide(owner.networkModule2, owner.deleteAccountApiProvider.get(), new DeleteAccountSmsMapper());

        case 157: // app.di.DeleteAccountApiFactory
        return (T) DeleteAccountApiFactory.provide(owner.dataModule2, owner.cityRepository.get());

        case 158: // app.di.NetworkSettingsProvider
        return (T) NetworkSettingsProvider.provide(owner.networkModule);

        case 159: // errors.ErrorHandler
        return (T) new ErrorHandler(owner.analyticsTracker2.get(), owner.appConfig.get());

        case 160: // app.di.AppResourcesProvider
        return (T) AppResourcesProvider.provide(owner.networkModule, ContextHolder.of(owner.appContext));

        case 161: // app.cart.presentation.CartReferenceMapper
        return (T) new CartReferenceMapper();

        case 162: // app.scanner.ScanValidator
        // locationManager() is a method call on the owner, evaluated on each build; case 187 calls
        // it too.
        return (T) ScanValidator.create(owner.analyticsModule2, ContextHolder.of(owner.appContext), owner.validatableProvider.get(), owner.locationManager());

        case 163: // app.scanner.ScannerFactory
        return (T) ScannerFactory.create(owner.analyticsModule2, ContextHolder.of(owner.appContext));

        case 164: // app.di.DataSourceProvider
        return (T) DataSourceProvider.provide(owner.networkModule2, owner.geoDecoderApiProvider.get(), owner.geoCoderMapperProvider.get());

        case 165: // app.di.ObserverProvider
        return (T) ObserverProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 166: // app.mapper.GeoCoderMapper
        return (T) new GeoCoderMapper();

        case 167: // app.address.ui.AddressReferencesMapper
        return (T) new AddressReferencesMapper();

        case 168: // app.mapper3.CartProductMapper
        return (T) new CartProductMapper(ContextHolder.of(owner.appContext), owner.analyticsProvider3.get(), owner.cartStoreProvider.get(), owner.eventLoggerProvider.get(), owner.measuredPriceProvider.get());

        case 169: // app.di.ResourceProvider
        return (T) ResourceProvider.provide(owner.networkModule, owner.analyticsProvider3.get());

        case 170: // app.mapper3.HintMapper
        return (T) new HintMapper();

        case 171: // gk.RefreshNotifier
        return (T) new RefreshNotifier();

        case 172: // app.di.RepositoryConfigProvider
        return (T) RepositoryConfigProvider.provide(owner.networkModule2);

        case 173: // app.di.DispatcherProvider
        return (T) DispatcherProvider.provide(owner.networkModule);

        case 174: // app.di.DependencyConfigProvider
        return (T) DependencyConfigProvider.provide(owner.networkModule);

        case 175: // app.di.CertificateRepositoryProvider
        // Both the checker from createCertificateChecker() and the CertificateOrderMapper are made
        // fresh per call.
        return (T) CertificateRepositoryProvider.provide(owner.networkModule2, owner.certificateApiProvider.get(), owner.createCertificateChecker(), new CertificateOrderMapper());

        case 176: // app.di.ClientProvider
        return (T) ClientProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 177: // app.cardvalue3.GiftCardListMapper
        return (T) new GiftCardListMapper();

        case 178: // app.di.CacheProvider
        return (T) CacheProvider.provide(owner.networkModule2, owner.sbpApiProvider.get(), owner.sbpPaymentMapperProvider.get());

        case 179: // app.di.DecoderProvider
        return (T) DecoderProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 180: // app.mapper.SbpPaymentMapper
        return (T) new SbpPaymentMapper();

        case 181: // app.di.ResultMapperProvider
        // MarkCodeMapper is built inline each time.
        return (T) ResultMapperProvider.provide(owner.networkModule2, owner.zalmeLiaApiProvider.get(), owner.zalmeLiaMapperProvider.get(), new MarkCodeMapper());

        case 182: // app.di.TransformerProvider
        return (T) TransformerProvider.provide(owner.dataModule2, owner.cityRepository.get());

        case 183: // app.mapper.ZalmeLiaMapper
        return (T) new ZalmeLiaMapper(owner.cartStoreProvider.get());

        case 184: // app.di.StoreProvider
        // Each build creates a new ZalmeLiaCache, separate from the one made for ZalmeLiaLocalSource
        // in case 186. The two cases never share a cache through this code.
        return (T) StoreProvider.provide(owner.networkModule2, owner.cartRepositoryProvider.get(), owner.zalmeLiaSourceProvider.get(), new ZalmeLiaCache(), new ZalmeLiaMeta(), owner.appConfig.get());

        case 185: // app.di.LocalDatabaseProvider
        // The only case that takes analyticsComponent and cookieStore.
        return (T) LocalDatabaseProvider.provide(owner.analyticsComponent, owner.cookieStore.get());

        case 186: // zalmelia.ZalmeLiaLocalSource
        return (T) new ZalmeLiaLocalSource(new ZalmeLiaCache());

        case 187: // app.di.GpsLocationProvider
        return (T) GpsLocationProvider.provide(owner.networkModule, owner.locationManager());

        case 188: // app.di.StoriesRepositoryProvider
        return (T) StoriesRepositoryProvider.provide(owner.networkModule2, owner.storiesApiProvider.get(), owner.storiesMapperProvider.get());

        case 189: // app.di.StoriesApiFactory
        return (T) StoriesApiFactory.provide(owner.dataModule2, owner.cityRepository.get());

        case 190: // app.mapper.StoriesMapper
        return (T) new StoriesMapper();

        case 191: // app.di.ComponentBuilderProvider
        // The widest case here, with seven arguments. Five come from provider fields, and
        // createCatalogRequestFactory() is invoked directly on each build.
        return (T) ComponentBuilderProvider.provide(owner.networkModule2, owner.catalogApiProvider.get(), owner.brandsMapperProvider.get(), owner.catalogSectionMapperProvider.get(), owner.settingsProvider.get(), owner.filterSectionMapperProvider.get(), owner.createCatalogRequestFactory());

        case 192: // app.di.CatalogApiFactory
        return (T) CatalogApiFactory.provide(owner.dataModule2, owner.cityRepository.get());

        case 193: // app.mapper.BrandsMapper
        return (T) new BrandsMapper();

        case 194: // app.mapper.CatalogSectionMapper
        return (T) new CatalogSectionMapper();

        case 195: // app.dto.FilterSectionMapper
        return (T) new FilterSectionMapper();

        case 196: // app.di.ViewModelProvider
        // Shares catalogApiProvider with case 191; whether both get the same API object depends on
        // that provider.
        return (T) ViewModelProvider.provide(owner.networkModule2, owner.catalogApiProvider.get(), owner.createSearchService());

        case 197: // app.banner5.BannerReverseMapper
        return (T) new BannerReverseMapper();

        case 198: // data.banner.ChatUnreadMapper
        // createChatMessageFactory() runs per build, so each ChatUnreadMapper receives the factory
        // returned by that call.
        return (T) new ChatUnreadMapper(owner.createChatMessageFactory());

        case 199: // app.mapper3.CityMapper
        // Fully qualified because app.mapper.CityMapper is imported and built by case 150.
        return (T) new app.mapper3.CityMapper();

        // An Error rather than an exception, carrying the bad id as its message. For example, a
        // SwitchingProvider made with id 200 fails here the first time get() is called.
        default: throw new AssertionError(factoryId);
      }
    }
  }
}
