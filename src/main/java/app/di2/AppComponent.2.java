/*
 * Acts as the root of a dependency graph: it keeps the module objects it was given in final fields
 * and a set of replaceable Provider fields, and its private factory methods build use cases,
 * mappers and listener sets by calling get() on those providers at the moment each method runs.
 * Every factory method creates new objects of its own on each call. Whether two results share a
 * dependency depends only on what the matching provider returns. Several field names do not match
 * their declared types, so the types, not the names, show what each method receives. A provider
 * field must be assigned before any factory method that reads it is called, since get() on an
 * unset field throws a NullPointerException.
 */
package app.di2;

import analytics.AnalyticsProvider;
import app.address4.CouponDao;
import app.analytics3.AnalyticsTracker;
import app.api.AuthTokenApi;
import app.api.DeleteAccountApiService;
import app.api.PasswordRecoveryApi;
import app.api2.AddressRepository;
import app.api2.CityStore;
import app.api2.DeleteAccountService;
import app.api2.OrderPickupService;
import app.api2.OrderRepository2;
import app.api2.RegistrationService;
import app.api2.UserService;
import app.auth.GetAuthTokenUseCase;
import app.auth.GetSessionUseCase;
import app.banner2.BrineRaMapper;
import app.bridge.DateFormatter;
import app.bridge.DeepLinkHandler;
import app.cart.mapping.CartScreenMapper;
import app.cart.mapping.RecommendationUiMapper;
import app.cart.mapping.DalriTraMapper;
import app.cart.mapping2.EntityToCartMapper;
import app.certificate.mapper.CertificatesMapper;
import app.certificate.mapper.GiftCardMapper;
import app.debugmenu.DebugMenuItemsProvider;
import app.debugmenu.ServerSelectionListItemFactory;
import app.deeplink.PriceTextFormatter;
import app.di.AuthModule;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.GsonFactoryModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.RemoteConfigModule;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.domain.usecase.GetChosenCityUseCase;
import app.dto.RequestBodyConverter;
import app.environment2.GetEnvironmentUseCase;
import app.environment2.SaveEnvironmentUseCase;
import app.mapper.AuthMapper;
import app.mapper.CartMapper;
import app.mapper.CouponMapper;
import app.mapper.DraviToMapper;
import app.mapper.HintMapper;
import app.mapper.MeasureParamsMapper;
import app.mapper.OrderMapper;
import app.mapper.OrderReasonMapper;
import app.mapper.CatalogProductMapper;
import app.mapper.ShopMapper;
import app.mapper.StickerMapper;
import app.mapper3.ItemListMapper;
import app.mapper3.SpecialOfferMapper;
import app.navigation2.ContainerRegistry;
import app.order.edit.CancelEditOrderUseCase;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.PermissionChecker;
import app.storage.AppDatabase;
import app.storage.api.UserPreferences;
import app.usecase2.SubscribeToUserStateUseCase;
import app.voiceassistant.mapping.VoiceReplyMapper;
import app.voiceassistant4.VoiceAssistantMapper;
import app.voiceassistant5.VoiceAssistantClient;
import app.voiceassistant5.VoiceAssistantDialogApi;
import appcontext.AppContext;
import appcontext.ContextUtils;
import cart.StoreFlagUseCase;
import catalog.CatalogRepository;
import com.google.common.collect.ImmutableSet;
import content.ContentDao;
import content.ContentMapper;
import content.ContentRepository;
import content.ContentService;
import darkmode.GetDarkModeUseCase;
import data.banner.BannerItemsMapper;
import di.Provider;
import feature.subscription.mapper.SubscriptionRemainingMapper;
import elvetro.ClearGuardUseCase;
import elvetro.ElveTroClient;
import java.util.Set;
import app.shop.CartLocationUseCase;
import okhttp3.OkHttpClient;
import orderedit.mapper.GalbeRenResponseMapper;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import app.config2.SessionListener;
import settings.ReadBooleanFlagUseCase;
import storeconfig.GetFirstServiceIdUseCase;
import storeconfig.GetFourthServiceIdUseCase;
import storeconfig.GetSecondServiceIdUseCase;
import storeconfig.GetThirdServiceIdUseCase;
import worker.WorkerFactories;
import worker.WorkerFactory;

// AppComponent, the dependency graph root. It holds the injected provider fields and the
// module references, and builds several of the app's use cases, mappers and interceptor
// sets from them.
public final class AppComponent extends InjectedBaseUniform {
    private final AppComponent self = this;

    /**
     * Takes the OrderRepository2 from cartStoreProvider2 and the CityStore from cacheStore,
     * despite those names, plus the CatalogRepository from catalogRepositoryProvider.
     */
    private CancelEditOrderUseCase createCancelEditOrderUseCase() {
        return new CancelEditOrderUseCase(cartStoreProvider2.get(), cacheStore.get(),
                catalogRepositoryProvider.get());
    }

    /**
     * Uses no provider, so each call returns a CertificatesMapper with its own GiftCardMapper and
     * nothing is shared between calls.
     */
    private CertificatesMapper createCertificatesMapper() {
        return new CertificatesMapper(new GiftCardMapper());
    }

    /**
     * contextProvider supplies UserPreferences, not a context; the same provider feeds most use
     * cases built below.
     */
    private StoreFlagUseCase createStoreFlagUseCase() {
        return new StoreFlagUseCase(contextProvider.get());
    }

    /**
     * Receives the ItemListMapper from cartStoreProvider, which createBrineRaMapper also reads
     * directly.
     */
    private GalbeRenResponseMapper createGalbeRenResponseMapper() {
        return new GalbeRenResponseMapper(cartStoreProvider.get());
    }

    /**
     * Shares the dateFormatterProvider source with createDraviToMapper, so both mappers get
     * whatever DateFormatter that provider hands out.
     */
    private CouponMapper createCouponMapper() {
        return new CouponMapper(dateFormatterProvider.get());
    }

    /**
     * Converts the stored appContext with ContextUtils.toAndroidContext on every call, and creates
     * a new ServerSelectionListItemFactory each time.
     */
    private DebugMenuItemsProvider createDebugMenuItemsProvider() {
        return new DebugMenuItemsProvider(
                ContextUtils.toAndroidContext(appContext),
                createNotificationScheduler(),
                new ServerSelectionListItemFactory()
        );
    }

    private GetAuthTokenUseCase createGetAuthTokenUseCase() {
        return new GetAuthTokenUseCase(contextProvider.get());
    }

    private DraviToMapper createDraviToMapper() {
        return new DraviToMapper(dateFormatterProvider.get());
    }

    private GetSessionUseCase createGetSessionUseCase() {
        return new GetSessionUseCase(contextProvider.get());
    }

    /**
     * The method name says city details but it builds GetChosenCityUseCase, fed by the UserService
     * from userProvider.
     */
    private GetChosenCityUseCase createGetCityDetailsUseCase() {
        return new GetChosenCityUseCase(userProvider.get());
    }

    private GetEnvironmentUseCase createGetEnvironmentUseCase() {
        return new GetEnvironmentUseCase(contextProvider.get());
    }

    private GetDarkModeUseCase createGetDarkModeUseCase() {
        return new GetDarkModeUseCase(contextProvider.get());
    }

    /**
     * The four service-id use cases differ only in type. Each reads the same UserPreferences
     * provider, and the second and third are also built inside createBannerItemsMapper.
     */
    private GetSecondServiceIdUseCase createGetSecondServiceIdUseCase() {
        return new GetSecondServiceIdUseCase(contextProvider.get());
    }

    private GetFourthServiceIdUseCase createGetFourthServiceIdUseCase() {
        return new GetFourthServiceIdUseCase(contextProvider.get());
    }

    private GetThirdServiceIdUseCase createGetThirdServiceIdUseCase() {
        return new GetThirdServiceIdUseCase(contextProvider.get());
    }

    private GetFirstServiceIdUseCase createGetFirstServiceIdUseCase() {
        return new GetFirstServiceIdUseCase(contextProvider.get());
    }

    /**
     * Takes catalogRepositoryProvider, not catalogRepositoryProvider2, even though both hold a
     * CatalogRepository.
     */
    private CartLocationUseCase createCartLocationUseCase() {
        return new CartLocationUseCase(userProvider.get(), catalogRepositoryProvider.get());
    }

    private ReadBooleanFlagUseCase createReadBooleanFlagUseCase() {
        return new ReadBooleanFlagUseCase(contextProvider.get());
    }

    /**
     * Reads the map from workerFactoryMap() anew on each call and hands it to
     * WorkerFactories.createFactory.
     */
    private WorkerFactory createWorkerFactory() {
        return WorkerFactories.createFactory(workerFactoryMap());
    }

    private SaveEnvironmentUseCase createSaveEnvironmentUseCase() {
        return new SaveEnvironmentUseCase(contextProvider.get());
    }

    /**
     * The set holds AnalyticsTracker values despite the method name. Guava's ImmutableSet.of drops
     * equal duplicates and rejects null elements. If cacheProvider and orderMapperFactory return
     * the same tracker, the set has size 1, not 2. A null from either provider makes the call
     * throw a NullPointerException.
     */
    private Set<AnalyticsTracker> providePrimaryInterceptors() {
        return ImmutableSet.of(
                cacheProvider.get(),
                orderMapperFactory.get()
        );
    }

    /**
     * A one-element set of SessionListener. A null from secondaryInterceptorsProvider makes
     * ImmutableSet.of throw instead of producing an empty set.
     */
    private Set<SessionListener> provideSecondaryInterceptors() {
        return ImmutableSet.of(
                secondaryInterceptorsProvider.get()
        );
    }

    /**
     * The GalbeRenResponseMapper passed last is built fresh on every call. The ItemListMapper it
     * holds comes from the same cartStoreProvider as the fourth argument, so whether the two share
     * an instance depends on that provider.
     */
    private BrineRaMapper createBrineRaMapper() {
        // Argument order is HintMapper, then ShopMapper from settingsProvider, then AuthMapper
        // from authProvider2. Reordering providers of other types would not compile, but swapping
        // two providers of the same type would still compile.
        return new BrineRaMapper(
                hintMapperProvider.get(),
                settingsProvider.get(),
                authProvider2.get(),
                cartStoreProvider.get(),
                createGalbeRenResponseMapper()
        );
    }

    /**
     * cardValueStore holds the ElveTroClient that ClearGuardUseCase is built with.
     */
    private ClearGuardUseCase createClearGuardUseCase() {
        return new ClearGuardUseCase(cardValueStore.get());
    }

    /**
     * The arguments go in as OrderPickupService, UserPreferences, then CatalogRepository.
     * prireTiaStore holds the OrderPickupService despite its name.
     */
    private SubscribeToUserStateUseCase createSubscribeToUserStateUseCase() {
        return new SubscribeToUserStateUseCase(
                prireTiaStore.get(),
                contextProvider.get(),
                catalogRepositoryProvider.get()
        );
    }

    /**
     * Fed by the AnalyticsProvider in analyticsProvider3.
     */
    private SubscriptionRemainingMapper createSubscriptionRemainingMapper() {
        return new SubscriptionRemainingMapper(analyticsProvider3.get());
    }

    /**
     * Passes the SpeechModule held in clockModule to GsonFactoryModule.create on every call, and
     * wraps the result in a new RequestBodyConverter.
     */
    private RequestBodyConverter createRequestBodyConverter() {
        return new RequestBodyConverter(
                GsonFactoryModule.create(clockModule)
        );
    }

    /**
     * VoiceReplyMapper receives CatalogProductMapper from favoritesRepository2, CartMapper from
     * authProvider3 and AuthMapper from authProvider2, in that order, plus a new StickerMapper on
     * each call.
     */
    private VoiceReplyMapper createVoiceReplyMapper() {
        return new VoiceReplyMapper(
                favoritesRepository2.get(),
                authProvider3.get(),
                authProvider2.get(),
                new StickerMapper()
        );
    }

    /**
     * Builds fresh second and third service-id use cases on each call. Both read contextProvider,
     * so they see the same UserPreferences source as the standalone factory methods.
     */
    private BannerItemsMapper createBannerItemsMapper() {
        return new BannerItemsMapper(
                createGetSecondServiceIdUseCase(),
                createGetThirdServiceIdUseCase()
        );
    }

    /**
     * Each call returns a separate Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read only when building the debug menu, where it is converted to an Android context.
     */
    private final AppContext appContext;
    /**
     * These module references are fixed for the component's lifetime, and their names often differ
     * from their types: networkModule2 is a RepositoryModule, clockModule a SpeechModule, handler
     * a RemoteConfigModule. clockModule feeds the Gson factory in createRequestBodyConverter.
     */
    private final RepositoryModule networkModule2;
    private final DependencyModule networkModule;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final NetworkModule dataModule2;
    private final MoshiModule apiModule;
    private final DatabaseModule analyticsComponent;
    private final DispatcherProvider analyticsModule;
    private final AuthModule authModule;
    private final SpeechModule clockModule;
    private final RemoteConfigModule handler;
    private final ProductRepository commentModule;
    /**
     * Unlike the modules, the provider fields are not final. Factory methods read them at call
     * time, so reassigning one changes what later calls receive.
     */
    private Provider<HintMapper> hintMapperProvider;
    private Provider<ShopMapper> settingsProvider;
    private Provider<AuthMapper> authProvider2;
    /**
     * One of two CatalogRepository providers. The factory methods here read this one, so swapping
     * it with catalogRepositoryProvider2 could change which repository they use.
     */
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<UserService> userProvider;
    /**
     * cacheProvider and orderMapperFactory both yield AnalyticsTracker, not a cache or a mapper
     * factory, and together form the primary set.
     */
    private Provider<AnalyticsTracker> cacheProvider;
    private Provider<SessionListener> secondaryInterceptorsProvider;
    private Provider<AnalyticsTracker> orderMapperFactory;
    private Provider<ElveTroClient> cardValueStore;
    /**
     * Holds OrderPickupService, the first argument of SubscribeToUserStateUseCase.
     */
    private Provider<OrderPickupService> prireTiaStore;
    /**
     * Yields ItemListMapper. It is read twice on the createBrineRaMapper path, once directly and
     * once inside createGalbeRenResponseMapper.
     */
    private Provider<ItemListMapper> cartStoreProvider;
    private Provider<OrderRepository2> cartStoreProvider2;
    private Provider<ContainerRegistry> containerRegistryProvider;
    /**
     * Supplies the CartMapper for VoiceReplyMapper, not an auth object.
     */
    private Provider<CartMapper> authProvider3;
    private Provider<AnalyticsProvider> analyticsProvider3;
    private Provider<VoiceAssistantClient> voiceAssistantClientProvider;
    private Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<MeasureFormatter> measureFormatterProvider;
    private Provider<CartScreenMapper> cartScreenMapperProvider;
    /**
     * Read by twelve of the factory methods, so a value change here reaches every use case built
     * from UserPreferences.
     */
    private Provider<UserPreferences> contextProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<VoiceAssistantDialogApi> voiceAssistantDialogApiProvider;
    private Provider<CouponDao> couponDaoProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<DeleteAccountService> deleteAccountServiceProvider;
    private Provider<CityStore> cacheStore;
    private Provider<FeatureFlags> featureFlagsProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider2;
    /**
     * Supplies the CatalogProductMapper that is the first argument of VoiceReplyMapper.
     */
    private Provider<CatalogProductMapper> favoritesRepository2;
    private Provider<RecommendationUiMapper> recommendationUiMapperProvider;
    private Provider<AuthTokenApi> authTokenApiProvider;
    private Provider<ContentRepository> contentRepositoryProvider;
    private Provider<OrderMapper> orderMapperProvider;
    private Provider<VoiceAssistantMapper> voiceAssistantMapperProvider;
    private Provider<RegistrationService> registrationServiceProvider;
    private Provider<DeleteAccountApiService> deleteAccountApiServiceProvider;
    private Provider<ContentDao> contentDaoProvider;
    private Provider<EntityToCartMapper> entityToCartMapperProvider;
    private Provider<OrderReasonMapper> orderReasonMapperProvider;
    /**
     * Shared by createCouponMapper and createDraviToMapper.
     */
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapterProvider;
    private Provider<MeasureParamsMapper> measureParamsMapperProvider;
    private Provider<MainActionNotifier> mainActionNotifierProvider;
    private Provider<SpecialOfferMapper> specialOfferMapperProvider;
    private Provider<ContentMapper> contentMapperProvider;
    private Provider<PasswordRecoveryApi> passwordRecoveryApiProvider;
    private Provider<ContentService> contentServiceProvider;
    private Provider<ProductsResponseTypeAdapter> productsResponseTypeAdapterProvider;
    private Provider<DalriTraMapper> dalriTraMapperProvider;
    private Provider<PriceTextFormatter> priceTextFormatterProvider;
    private Provider<AppDatabase> appDatabaseProvider;
}
