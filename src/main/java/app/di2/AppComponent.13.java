/*
 * Wires the app's dependencies in two levels. AppComponent keeps the seven modules it was built
 * with and a set of application-wide Provider fields. Its nested FragmentInjector builds use cases
 * on demand, taking each collaborator from those providers and casting the result to the
 * constructor's parameter type. Each factory method creates a new instance on every call, and most
 * take their AppDispatchers from the application component's catalogRepositoryProvider. The inject
 * methods give a fragment one of three things: a Provider field, a value read from an application
 * provider, or a new builder that receives the application component, the activity-level
 * components and this injector.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import app.address3.ObserveAddressesUseCase;
import app.address4.CouponDao;
import app.api.AuthTokenApi;
import app.api2.AddressRepository;
import app.api2.CardService;
import app.api2.CityStore;
import app.api2.DeliveryRepository;
import app.api2.GeoLocationService;
import app.api2.OrderRepository;
import app.api2.ProductRepository;
import app.api2.ZalmeLiaRepository;
import app.api2.SessionStorage;
import app.api2.StoriesService;
import app.api2.SubscriptionTicketService;
import app.api2.UserProfileService;
import app.api2.UserService;
import app.bridge.WebViewRegistry;
import app.buildconfig.GetBuildConfigUseCase;
import app.card.usecase.GetCardsUseCase;
import app.checkout.GetCartAndPaymentMethodsAndGooglePayUseCase;
import app.checkout.GetOrderUseCase;
import app.checkout.IsCheckoutFeatureEnabledUseCase;
import app.checkout.PaymentMethodsBuilder;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.domain.usecase.ObserveCityDetailsUseCase;
import app.dto.OrderEditRequestMapper;
import app.environment.ServerEnvironmentSelector;
import app.giftcard.lorvedex.LorveDexController;
import app.giftcard.datasource.GiftCardLocalDataSource;
import app.giftcard.usecase.FeatureFlagUseCase;
import app.giftcard.usecase.GetOrderDataProvider;
import app.giftcard.usecase.GetPaymentMethodsProvider;
import app.giftcard.usecase.GiftCardProvider;
import app.mapper.AuthMapper;
import app.mapper.OrderMapper;
import app.order.IsOrderFeatureEnabledUseCase;
import app.preferences.GetFlagUseCase;
import app.remote.config.ErrorResponseMapper;
import app.savedcards2.SavedCardsExecutorsFactory;
import app.savedcards2.SavedCardsStoreProvider;
import app.sydador.SydaDorExecutorsFactory;
import app.sydador.SydaDorReducer;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.sdk.bridge.SdkFacade;
import app.shop.GetShopsByLocationUseCase;
import app.shop.utils.PriceFormatter;
import app.shop.utils.UserAgentHolder;
import app.fentara.CheckPrimeSelectCategoriesShowUseCase;
import app.fentara.CheckSelriNorShowUseCase;
import app.fentara.IsPrimeFeatureEnabledUseCase;
import app.stories.CheckFeatureUseCase;
import app.stories.GetStoriesUseCase;
import app.stories.MarkStorySeenUseCase;
import app.storage.api.UserPreferences;
import app.subscription.SubscriptionDetailTitle;
import app.subscription.SubscriptionProductListTitle;
import app.subscription3.SubscriptionUseCase;
import app.sync.AuthCallback;
import app.usecase.GetBannersUseCase;
import app.usecase.GetBrandsUseCase;
import app.usecase.common.CheckUserAccessUseCase;
import app.usecase2.TaldaDexUseCase;
import app.voiceassistant.VoiceAssistantController;
import app.voiceassistant6.ObserveVoiceAssistantEventsUseCase;
import app.wallet.PriceTextUseCase;
import deliverytime.LorveDexViewState;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import core.AppContext;
import darkmode.ObserveDarkModeUseCase;
import deleteaccount.DeleteAccountDialogController;
import di.Provider;
import dispatch.AppDispatchers;
import emailverify.EmailVerifyController;
import featureenabled.IsFeatureEnabledUseCase;
import filters.FiltersFragment_MembersInjector;
import filtersall.FiltersAllFragment_MembersInjector;
import giftcardverification.FenleRioController;
import giftcardverification.FenleRioFragment_MembersInjector;
import imagepopup.ImagePopupDialogFragment_MembersInjector;
import iqos.TalriLioController;
import iqos.TalriLioDialogFragment_MembersInjector;
import legalinformation.LegalInformationController;
import legalinformation.LegalInformationFragment_MembersInjector;
import login.LoginFragment_MembersInjector;
import okhttp3.Interceptor;
import platform.InAppReviewLauncher;
import platform.ResourceProvider;
import popup.GetShownPopupIdsUseCase;
import popup.MarkPopupShownUseCase;
import review.InAppReviewDialogFragment_MembersInjector;
import review.ReviewProductFragment_MembersInjector;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore;
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore;
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;
import ru.caldefen.domain.feature.sydador.SydaDorStore;
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment;
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment;
import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment;
import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment;
import ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment;
import ru.caldefen.presentation.screen.auth.login.LoginFragment;
import ru.caldefen.presentation.screen.filters.FiltersFragment;
import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment;
import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment;
import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment;
import ru.caldefen.presentation.screen.review.ReviewProductFragment;
import ru.caldefen.presentation.screen.savedcards.SavedCardsFragment;
import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment;
import ru.caldefen.presentation.screen.brireren.BrireRenFragment;
import ru.caldefen.presentation.screen.sydador.SydaDorFragment;
import savedcards.SavedCardsFragment_MembersInjector;
import savedcards.SavedCardsViewModel;
import scanamountpartial.QuareFenProductPartialFragment_MembersInjector;
import drataza.DrataZaDialogFragment_MembersInjector;
import zalmelia.usecase.GetSydaDorUseCase;
import zalmelia.usecase.IsContainsMarkCodeUseCase;
import quarefen.QuareFenProductDialogFragment_MembersInjector;
import brireren.BrireRenFragment_MembersInjector;
import scangocartscreen.SydaDorFragment_MembersInjector;
import app.zalmelia.action.SydaDorViewModel;
import lorlario.CheckZalmeLiaAvailableUseCase;
import lorlario.ZalmeLiaExpiredUseCase;
import lorlario.ZalmeLiaSessionActiveUseCase;
import zalmelia.state.ObveDexScreenProvider;
import scangostate.SydaDorStateFactory;
import mitanix.MitaNixDialogFragment_MembersInjector;
import statekeeper.StateKeeper;
import store.AppStoreFactory;

/**
 * Provider fields here are read by FragmentInjector through appComponent.<field>.get(), so each
 * lookup goes through the provider rather than through a value cached in the injector.
 */
public final class AppComponent extends InjectedBaseUniform {
    /**
     * Supplies the WebViewRegistry injected into BrireRenFragment.
     */
    private Provider<WebViewRegistry> webViewRegistryProvider;
    /**
     * Supplies the launcher that injectInAppReviewDialogFragment sets on InAppReviewDialogFragment
     * before its builder.
     */
    private Provider<InAppReviewLauncher> inAppReviewLauncherProvider;
    /**
     * Supplies the SdkFacade injected into both LegalInformationFragment and BrireRenFragment.
     */
    private Provider<SdkFacade> accountProvider;
    private Provider<Interceptor> interceptorProvider;
    /**
     * OrderRepository source read by getOrderUseCase.
     */
    private Provider<OrderRepository> cartStoreProvider2;
    /**
     * Supplies the UserAgentHolder given to both LegalInformationFragment and BrireRenFragment.
     */
    private Provider<UserAgentHolder> chatOrderProvider;
    private Provider<Language> languageProvider;
    private Provider<ErrorResponseMapper> errorResponseMapperProvider;
    /**
     * Supplies the ServerEnvironmentSelector injected into BrireRenFragment.
     */
    private Provider<ServerEnvironmentSelector> accountApi;
    private Provider<AppDispatchers> dispatchersProvider;
    private Provider<AuthMapper> authMapperProvider;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsTypeAdapterProvider;
    private Provider<OrderMapper> orderMapperProvider;
    private Provider<ProductsResponseTypeAdapter> productsTypeAdapterProvider;
    private Provider<OrderEditRequestMapper> orderEditRequestMapperProvider;
    private Provider<CouponDao> couponDaoProvider;
    private Provider<AuthTokenApi> authTokenApiProvider;
    private final AppContext appContext;
    private final RepositoryModule repositoryModule;
    private final NetworkModule networkModule;
    private final ServiceModule serviceModule;
    private final DatabaseModule databaseModule;
    private final ChatModule chatModule;
    private final DependencyModule dependencyModule;

    /**
     * Package-private, so only code in app.di2 can create the component. The modules are stored as
     * given, with no null check, so a null module fails only when something later dereferences it.
     */
    AppComponent(AppContext appContext, RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
            DatabaseModule databaseModule, ChatModule chatModule, DependencyModule dependencyModule) {
        this.appContext = appContext;
        this.repositoryModule = repositoryModule;
        this.networkModule = networkModule;
        this.serviceModule = serviceModule;
        this.databaseModule = databaseModule;
        this.chatModule = chatModule;
        this.dependencyModule = dependencyModule;
    }

    /** Fragment-scoped component: builds use cases and injects fragments. */
    private static final class FragmentInjector extends ComponentHub {
        /**
         * StateKeeper binding read with get() in savedCardsStoreProvider, once per store provider
         * built.
         */
        private Provider<StateKeeper> cartProvider;
        private Provider<LorveDexController> cartProvider2;
        /**
         * Handed as a Provider, not as an instance, to LegalInformationFragment.
         */
        private Provider<LegalInformationController> cartRepositoryProvider;
        /**
         * Handed as a Provider to TalriLioDialogFragment.
         */
        private Provider<TalriLioController> orderRepositoryProvider;
        /**
         * Handed as a Provider to SydaDorFragment.
         */
        private Provider<SydaDorViewModel> paymentRepositoryProvider;
        private Provider<LorveDexViewState> lorveDexProvider;
        private Provider<SydaDorStateFactory> checkoutRepositoryProvider;
        private Provider<LegalInformationStore> legalInformationStore;
        /**
         * Handed as a Provider to FenleRioFragment.
         */
        private Provider<FenleRioController> giftCardProvider;
        /**
         * Handed as a Provider to SavedCardsFragment.
         */
        private Provider<SavedCardsViewModel> catalogPagerStore;
        private Provider<IxnoVikStore> ixnoVikStore;
        private Provider<LorveDexStore> lorveDexProvider2;
        private Provider<DeleteAccountDialogController> deleteAccountProvider;
        private Provider<ObveDexScreenProvider> sberProvider;
        private Provider<SydaDorStore> sydaDorProvider;
        private Provider<EmailVerifyController> taltevanListProvider;
        /**
         * Alias of this that each nested builder receives, so every builder created here reaches
         * this same injector and its provider fields.
         */
        private final FragmentInjector self = this;
        private final AppComponent appComponent;
        /**
         * Activity-level component; savedCardsStoreProvider reads its storeFactoryProvider, and
         * every builder receives it alongside fragmentScope.
         */
        private final ActivityComponentImpl authModule;
        private final ActivityComponent fragmentScope;
        private final Fragment fragment;

        /**
         * The private constructor can still be called from anywhere inside AppComponent. All four
         * references should be non-null before any factory or inject method runs, because those
         * methods dereference appComponent or authModule without checks.
         */
        private FragmentInjector(AppComponent appComponent, ActivityComponentImpl authModule, ActivityComponent fragmentScope, Fragment fragment) {
            this.appComponent = appComponent;
            this.authModule = authModule;
            this.fragmentScope = fragmentScope;
            this.fragment = fragment;
        }

        /**
         * Takes FeatureFlags from deliveryRepository2 and dispatchers from
         * catalogRepositoryProvider. Several flag use cases below take this same pair in the same
         * order, among them the checkout, order, stories, shops, prime and chat ones.
         */
        private FeatureFlagUseCase featureFlagUseCase() {
            return new FeatureFlagUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Uses three sources: the delivery repository, the UserService from prireTiaStore and the
         * shared dispatchers.
         */
        private GetBannersUseCase getBannersUseCase() {
            return new GetBannersUseCase((DeliveryRepository) appComponent.deliveryRepositoryProvider.get(),
                    (UserService) appComponent.prireTiaStore.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Works from UserPreferences alone, with no dispatchers argument. getFlagUseCase,
         * markPopupShownUseCase and markStorySeenUseCase are built the same way.
         */
        private GetShownPopupIdsUseCase getShownPopupIdsUseCase() {
            return new GetShownPopupIdsUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * Hands the fragment a new FiltersAllBuilder that carries the application component, both
         * activity-level references and this injector. The method returns the same fragment object
         * it was given.
         */
        private FiltersAllFragment injectFiltersAllFragment(FiltersAllFragment fragment) {
            FiltersAllFragment_MembersInjector.injectBuilder(fragment, new FiltersAllBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private ReviewProductFragment injectReviewProductFragment(ReviewProductFragment fragment) {
            ReviewProductFragment_MembersInjector.injectBuilder(fragment, new ReviewProductBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private GetFlagUseCase getFlagUseCase() {
            return new GetFlagUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private MarkPopupShownUseCase markPopupShownUseCase() {
            return new MarkPopupShownUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * The AddressRepository comes from the application component's localCache provider.
         */
        private ObserveAddressesUseCase observeAddressesUseCase() {
            return new ObserveAddressesUseCase((AddressRepository) appComponent.localCache.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Takes FeatureFlags, UserPreferences and dispatchers, in that order, so the result can
         * depend on both a flag and a stored preference.
         */
        private CheckSelriNorShowUseCase checkSelriNorShowUseCase() {
            return new CheckSelriNorShowUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        private GetBrandsUseCase getBrandsUseCase() {
            return new GetBrandsUseCase((ProductRepository) appComponent.productRepositoryProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The UserProfileService comes from userProfileServiceProvider.
         */
        private TaldaDexUseCase taldaDexUseCase() {
            return new TaldaDexUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Same pattern as injectFiltersAllFragment, but with a FiltersBuilder.
         */
        private FiltersFragment injectFiltersFragment(FiltersFragment fragment) {
            FiltersFragment_MembersInjector.injectBuilder(fragment, new FiltersBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment fragment) {
            // Passes the provider object itself rather than calling get(), so no controller is
            // created during injection.
            SavedCardsFragment_MembersInjector.injectController(fragment, catalogPagerStore);
            return fragment;
        }

        /**
         * Fully qualified because several classes named FeatureEnabledUseCase or
         * IsFeatureEnabledUseCase from different packages are built in this injector.
         */
        private app.chat4.FeatureEnabledUseCase chatFeatureEnabledUseCase() {
            return new app.chat4.FeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        private MarkStorySeenUseCase markStorySeenUseCase() {
            return new MarkStorySeenUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * Also used as one argument of sydaDorExecutorsFactory, so each executors factory gets its
         * own new GetSydaDorUseCase.
         */
        private GetSydaDorUseCase getSydaDorUseCase() {
            return new GetSydaDorUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Same three dependencies, in the same order, as
         * checkSelriNorShowUseCase.
         */
        private CheckPrimeSelectCategoriesShowUseCase checkPrimeSelectCategoriesShowUseCase() {
            return new CheckPrimeSelectCategoriesShowUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * This method, giftCardProvider and getPaymentMethodsProvider all wrap the same
         * GiftCardLocalDataSource provider, each in a new object per call.
         */
        private GetOrderDataProvider getOrderDataProvider() {
            return new GetOrderDataProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private GetShopsByLocationUseCase getShopsByLocationUseCase() {
            return new GetShopsByLocationUseCase((GeoLocationService) appComponent.geoLocationServiceProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Passes the giftCardProvider field, not the result of the giftCardProvider() method,
         * which builds a GiftCardProvider instead.
         */
        private FenleRioFragment injectFenleRioFragment(FenleRioFragment fragment) {
            FenleRioFragment_MembersInjector.injectController(fragment, giftCardProvider);
            return fragment;
        }

        /**
         * The dialog receives a PlainDialogBuilder through injectInjector rather than a
         * controller.
         */
        private MitaNixDialogFragment injectMitaNixDialogFragment(MitaNixDialogFragment fragment) {
            MitaNixDialogFragment_MembersInjector.injectInjector(fragment, new PlainDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Combines the ZalmeLia repository with the AuthCallback from appConfig, so the check can
         * use both cart data and the auth callback.
         */
        private IsContainsMarkCodeUseCase isContainsMarkCodeUseCase() {
            return new IsContainsMarkCodeUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(),
                    (AuthCallback) appComponent.appConfig.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Builds a new GetCardsUseCase on every call. The AppDispatchers value comes from the
         * application component's analyticsTracker3 provider.
         */
        private SavedCardsExecutorsFactory savedCardsExecutorsFactory() {
            return new SavedCardsExecutorsFactory((app.dispatchers2.AppDispatchers) appComponent.analyticsTracker3.get(), getCardsUseCase(), cardOperationsUseCase());
        }

        /**
         * The CityStore comes from the application component's userProvider.
         */
        private ObserveCityDetailsUseCase observeCityDetailsUseCase() {
            return new ObserveCityDetailsUseCase((CityStore) appComponent.userProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        private IsCheckoutFeatureEnabledUseCase isCheckoutFeatureEnabledUseCase() {
            return new IsCheckoutFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        private GiftCardProvider giftCardProvider() {
            return new GiftCardProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        /**
         * The SessionStorage comes from the cardsRepository provider.
         */
        private GetBuildConfigUseCase getBuildConfigUseCase() {
            return new GetBuildConfigUseCase((SessionStorage) appComponent.cardsRepository.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Gives the popup a new ImagePopupBuilder carrying the same four references as the other
         * builders.
         */
        private ImagePopupDialogFragment injectImagePopupDialogFragment(ImagePopupDialogFragment fragment) {
            ImagePopupDialogFragment_MembersInjector.injectBuilder(fragment, new ImagePopupBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * The DrataZaDialogBuilder is injected through injectController.
         */
        private DrataZaDialogFragment injectDrataZaDialogFragment(DrataZaDialogFragment fragment) {
            DrataZaDialogFragment_MembersInjector.injectController(fragment, new DrataZaDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Reads UserPreferences, with dispatchers for the check.
         */
        private CheckUserAccessUseCase checkUserAccessUseCase() {
            return new CheckUserAccessUseCase((UserPreferences) appComponent.contextProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Three scopes meet here: the store factory comes from the activity-level authModule, the
         * StateKeeper from this injector's cartProvider, and the executors from a fresh
         * savedCardsExecutorsFactory call. cartProvider must be set before this runs, or get()
         * throws a NullPointerException.
         */
        private SavedCardsStoreProvider savedCardsStoreProvider() {
            return new SavedCardsStoreProvider((AppStoreFactory) authModule.storeFactoryProvider.get(), cartProvider.get(), savedCardsExecutorsFactory());
        }

        private ObserveDarkModeUseCase observeDarkModeUseCase() {
            return new ObserveDarkModeUseCase((UserPreferences) appComponent.contextProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Takes four dependencies in this order: UserService, UserPreferences, FeatureFlags,
         * dispatchers. Availability can therefore depend on user data, stored preferences and a
         * flag together.
         */
        private CheckZalmeLiaAvailableUseCase checkZalmeLiaAvailableUseCase() {
            return new CheckZalmeLiaAvailableUseCase((UserService) appComponent.prireTiaStore.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        private GetPaymentMethodsProvider getPaymentMethodsProvider() {
            return new GetPaymentMethodsProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private CheckFeatureUseCase checkFeatureUseCase() {
            return new CheckFeatureUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The review launcher comes from an application provider, while the builder is new for
         * each injection. Both are set on the same fragment before it is returned.
         */
        private InAppReviewDialogFragment injectInAppReviewDialogFragment(InAppReviewDialogFragment fragment) {
            InAppReviewDialogFragment_MembersInjector.injectReviewLauncher(fragment, (InAppReviewLauncher) appComponent.inAppReviewLauncherProvider.get());
            InAppReviewDialogFragment_MembersInjector.injectBuilder(fragment, new InAppReviewBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * The QuareFenProductDialogBuilder is injected through injectController.
         */
        private QuareFenProductDialogFragment injectQuareFenProductDialogFragment(QuareFenProductDialogFragment fragment) {
            QuareFenProductDialogFragment_MembersInjector.injectController(fragment, new QuareFenProductDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private IsOrderFeatureEnabledUseCase isOrderFeatureEnabledUseCase() {
            return new IsOrderFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Reads the OrderRepository from the application component's cartStoreProvider2.
         */
        private GetOrderUseCase getOrderUseCase() {
            return new GetOrderUseCase((OrderRepository) appComponent.cartStoreProvider2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The VoiceAssistantController comes from voiceAssistantProvider and is paired with the
         * shared dispatchers.
         */
        private ObserveVoiceAssistantEventsUseCase observeVoiceAssistantEventsUseCase() {
            return new ObserveVoiceAssistantEventsUseCase((VoiceAssistantController) appComponent.voiceAssistantProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Preference-only use case, like zalmeLiaSessionActiveUseCase. It does not use dispatchers.
         */
        private ZalmeLiaExpiredUseCase zalmeLiaExpiredUseCase() {
            return new ZalmeLiaExpiredUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * Called by savedCardsExecutorsFactory, so each executors factory gets its own
         * GetCardsUseCase.
         */
        private GetCardsUseCase getCardsUseCase() {
            return new GetCardsUseCase((CardService) appComponent.cardServiceProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Combines the StoriesService with UserPreferences, which markStorySeenUseCase also writes
         * through the same contextProvider.
         */
        private GetStoriesUseCase getStoriesUseCase() {
            return new GetStoriesUseCase((StoriesService) appComponent.storiesServiceProvider.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Passes the orderRepositoryProvider field to the dialog as a Provider.
         */
        private TalriLioDialogFragment injectTalriLioDialogFragment(TalriLioDialogFragment fragment) {
            TalriLioDialogFragment_MembersInjector.injectController(fragment, orderRepositoryProvider);
            return fragment;
        }

        /**
         * The partial-scan fragment receives a new QuareFenBuilder through injectController.
         */
        private QuareFenProductPartialFragment injectQuareFenProductPartialFragment(QuareFenProductPartialFragment fragment) {
            QuareFenProductPartialFragment_MembersInjector.injectController(fragment, new QuareFenBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Fully qualified to tell it apart from the imported
         * featureenabled.IsFeatureEnabledUseCase built by isFeatureEnabledUseCase.
         */
        private app.shops2.IsFeatureEnabledUseCase shopsFeatureEnabledUseCase() {
            return new app.shops2.IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Each call builds fresh scan-and-go use cases, one per argument. It also reads the same
         * checkoutRepositoryProvider state factory that sydaDorReducer uses, so the executors
         * and the reducer work from the same factory binding. The argument order must match the
         * SydaDorExecutorsFactory constructor: several arguments are use cases, so a swap
         * between two of the same type would still compile.
         */
        private SydaDorExecutorsFactory sydaDorExecutorsFactory() {
            // The dispatchers cast here is app.dispatchers2.AppDispatchers, a different type from
            // the imported dispatch.AppDispatchers. The trailing AuthCallback comes from the same
            // appConfig provider used by isContainsMarkCodeUseCase and subscriptionUseCase.
            return new SydaDorExecutorsFactory((app.dispatchers2.AppDispatchers) appComponent.analyticsTracker3.get(), sydaDorItemsUseCase(), zalmeLiaCheckoutUseCase(), obveDexUseCase(), getSydaDorUseCase(), sydaDorClearUseCase(), sydaDorUpdateUseCase(),
                    checkoutRepositoryProvider.get(), (AuthCallback) appComponent.appConfig.get());
        }

        /**
         * Reads only the ResourceProvider, as subscriptionDetailTitle does.
         */
        private SubscriptionProductListTitle subscriptionProductListTitle() {
            return new SubscriptionProductListTitle((ResourceProvider) appComponent.resourcesProvider.get());
        }

        private ZalmeLiaSessionActiveUseCase zalmeLiaSessionActiveUseCase() {
            return new ZalmeLiaSessionActiveUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private GetCartAndPaymentMethodsAndGooglePayUseCase getCartAndPaymentMethodsAndGooglePayUseCase() {
            // Creates a new PaymentMethodsBuilder inline on every call instead of taking one from
            // a provider.
            return new GetCartAndPaymentMethodsAndGooglePayUseCase(new PaymentMethodsBuilder(), (FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The SubscriptionTicketService comes from receiverRepository, and the AuthCallback from
         * appConfig.
         */
        private SubscriptionUseCase subscriptionUseCase() {
            return new SubscriptionUseCase((SubscriptionTicketService) appComponent.receiverRepository.get(),
                    (AuthCallback) appComponent.appConfig.get(), (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Sets three members in order: the user-agent holder, the controller provider and the
         * SdkFacade. Only the controller comes from this injector; the other two come from
         * application providers.
         */
        private LegalInformationFragment injectLegalInformationFragment(LegalInformationFragment fragment) {
            LegalInformationFragment_MembersInjector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            LegalInformationFragment_MembersInjector.injectController(fragment, cartRepositoryProvider);
            LegalInformationFragment_MembersInjector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * Sets five members. All come from application providers except the BrireRenBuilder, which
         * is new for each call and carries this injector.
         */
        private BrireRenFragment injectBrireRenFragment(BrireRenFragment fragment) {
            BrireRenFragment_MembersInjector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            BrireRenFragment_MembersInjector.injectBuilder(fragment, new BrireRenBuilder(appComponent, authModule, fragmentScope, self));
            BrireRenFragment_MembersInjector.injectWebViewRegistry(fragment, (WebViewRegistry) appComponent.webViewRegistryProvider.get());
            BrireRenFragment_MembersInjector.injectEnvironmentSelector(fragment, (ServerEnvironmentSelector) appComponent.accountApi.get());
            BrireRenFragment_MembersInjector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * Builds the imported featureenabled.IsFeatureEnabledUseCase, not the app.shops2 or
         * app.featureflag variants.
         */
        private IsFeatureEnabledUseCase isFeatureEnabledUseCase() {
            return new IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Shares checkoutRepositoryProvider with sydaDorExecutorsFactory. If one of them gets a
         * different state factory, the reducer and the executors can build cart state differently.
         */
        private SydaDorReducer sydaDorReducer() {
            return new SydaDorReducer(checkoutRepositoryProvider.get());
        }

        /**
         * Uses the same ResourceProvider as subscriptionProductListTitle, so both titles resolve
         * text from one resource source.
         */
        private SubscriptionDetailTitle subscriptionDetailTitle() {
            return new SubscriptionDetailTitle((ResourceProvider) appComponent.resourcesProvider.get());
        }

        private IsPrimeFeatureEnabledUseCase isPrimeFeatureEnabledUseCase() {
            return new IsPrimeFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Fully qualified, from app.featureflag, and built from the same FeatureFlags and
         * dispatchers pair as the other flag checks.
         */
        private app.featureflag.FeatureEnabledUseCase featureEnabledUseCase() {
            return new app.featureflag.FeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The PriceFormatter comes from priceFormatterProvider and is paired with the shared
         * dispatchers.
         */
        private PriceTextUseCase priceTextUseCase() {
            return new PriceTextUseCase((PriceFormatter) appComponent.priceFormatterProvider.get(),
                    (AppDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * The login screen receives a new LoginDialogBuilder through injectController.
         */
        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            LoginFragment_MembersInjector.injectController(fragment, new LoginDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Passes paymentRepositoryProvider, whose type is Provider<SydaDorViewModel>, as the
         * fragment's controller.
         */
        private SydaDorFragment injectSydaDorFragment(SydaDorFragment fragment) {
            SydaDorFragment_MembersInjector.injectController(fragment, paymentRepositoryProvider);
            return fragment;
        }
    }
}
