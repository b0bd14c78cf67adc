/*
 * Wires the screens for purchase-list details, purchase history, purchase lists and the profile.
 * It does this from application-wide providers held by AppComponent plus the activity and fragment
 * components passed into each nested provider class. Each nested class stores its collaborators
 * and then, as the last step of its constructor, creates a Provider tied to binding id 0. The
 * screen reads that Provider from the overridden accessor. Each get() then builds a new feature,
 * whose store, use cases and mappers come from the class's private create/provide helpers. Those
 * helpers reach the outer component's providers through the appComponent reference.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import app.api2.CartService;
import app.api2.PurchaseListRepository;
import app.api2.PurchasesRepository;
import app.api2.UserProfileService;
import app.api2.UserService;
import app.card.usecase.CheckFeatureUseCase;
import cart.CartValidationUseCase;
import context.AppContext;
import context.AppResourcesHelper;
import coupons.IsFeatureEnabledUseCase;
import detail.PurchasesListDetailsFeature;
import app.purchaselist.details.PurchasesListDetailsExecutorsFactory;
import di.Provider;
import dispatchers.CoroutineDispatchers;
import errors.ErrorHandler;
import app.favorites.ui.FavoritesChangeDispatcher;
import app.sdk.bridge.FeatureFlags;
import history.PurchasesHistoryFeature;
import historystore.PurchasesHistoryStoreHelper;
import holder.ProviderHolder;
import app.cart.interactor.CartInteractor;
import app.purchases.listdetails.PurchasesListDetailsStoreFactory;
import lists.PurchaseListsFeature;
import brarotix.BraroTixStateMapper;
import listsstore.BraroTixStoreHelper;
import location.LocationProvider;
import app.purchases.mapper.PurchasesListDetailsMapper;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import app.purchases.mapping.PurchaseProductFormatter;
import app.shop.utils.MeasureFormatter;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.dispatchers.DispatcherProvider;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import app.navigation2.RootRouter;
import gk.DualEventNotifier;
import gk.ProfilePayloadNotifier;
import gk.PurchaseListNotifier;
import app.order.GetPurchasesUseCase;
import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.state.LifecycleNotifier;
import app.state.ProfileBinder;
import profile.executors.ProfileExecutorsFactory;
import profileexecutors.ProfileStoreFactory;
import profilestore.ProfileStoreHelper;
import app.purchase.PurchaseProductMapper;
import brarotix.BraroTixRepositoryImpl;
import app.brarotix.BraroTixStoreCreator;
import syvoTra.ExecutorsFactory;
import syvoTra.SyvoTraStoreFactory;
import routing.TemplatesNavigator;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper;
import ru.caldefen.domain.feature.profile.store.ProfileStore;
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs;
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore;
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs;
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore;
import ru.caldefen.domain.model.payload.ProfileScreenPayload;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import app.di.SpeechModule;
import state.StateKeeper;
import purchases.SyvoTraStateMapper;
import store.StoreFactory;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import app.dispatchers2.AppDispatchers;
import app.ralbera.ChangeProductQuantityUseCase;
import app.ralbera.ChangeProductStatusUseCase;
import app.ralbera.DeleteProductsFromPurchasesListUseCase;
import app.ralbera.DeletePurchaseListUseCase;
import app.ralbera.GetPurchasesListDetailsUseCase;
import app.usecase2.GetUserResultUseCase;

/**
 * Application-level component: it holds the module instances passed to its constructor and the
 * providers that the nested provider classes read directly. Because those classes are private
 * static nested types, they can read AppComponent's private fields through the appComponent
 * reference without accessors.
 */
public final class AppComponent extends BaseUniform {

    /**
     * Read by SyvoTraProvider.createHistoryDeps, which turns it into Resources through
     * AppResourcesHelper.provideResources for PurchaseProductFormatter.
     */
    private final AppContext appContext;

    private final AppComponent self = this;
    private final DependencyModule networkModule;

    private final ChatModule dataModule;

    private final ProviderHolder authModule;

    /**
     * Non-final and not set by the constructor, so it must be assigned before
     * PurchaseListDetailsProvider.createDetailsReducer runs. Otherwise that method calls get() on
     * null.
     */
    private Provider<PurchaseProductMapper> detailsSource;

    private final RepositoryModule networkModule2;

    private final DatabaseModule analyticsComponent;
    private final DispatcherProvider analyticsModule;

    private final ServiceModule analyticsModule2;

    private final SpeechModule clockModule;

    private final ProductRepository commentModule;

    private final NetworkModule dataModule2;

    private final MoshiModule apiModule;

    private Provider<TokenProvider> cartProvider2;

    private Provider<Language> languageProvider;

    private Provider<LocationProvider> stateHolder;

    /**
     * Package-private, so only code in app.di2 can build the component. It stores the twelve
     * module instances exactly as given, with no null checks, and leaves every non-final Provider
     * field unassigned.
     */
    AppComponent(final AppContext appContext, final DependencyModule networkModule, final ChatModule dataModule, final ProviderHolder authModule, final RepositoryModule networkModule2, final DatabaseModule analyticsComponent, final DispatcherProvider analyticsModule, final ServiceModule analyticsModule2, final SpeechModule clockModule, final ProductRepository commentModule, final NetworkModule dataModule2, final MoshiModule apiModule) {
        this.appContext = appContext;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.authModule = authModule;
        this.networkModule2 = networkModule2;
        this.analyticsComponent = analyticsComponent;
        this.analyticsModule = analyticsModule;
        this.analyticsModule2 = analyticsModule2;
        this.clockModule = clockModule;
        this.commentModule = commentModule;
        this.dataModule2 = dataModule2;
        this.apiModule = apiModule;
    }

    /**
     * Subcomponent for the purchase-list details screen. It exposes one Provider of
     * PurchasesListDetailsFeature that combines outer, activity and fragment dependencies with the
     * screen's args and navigator.
     */
    private static final class PurchaseListDetailsProvider extends PurchasesListDetailsComponentBase {

        private final PurchaseListDetailsProvider self = this;
        /**
         * Assigned once by initFactory during construction. detailsProvider hands out this same
         * instance on every call.
         */
        private Provider<PurchasesListDetailsFeature> purchasesListStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PurchasesListDetailsArgs args;
        private final TemplatesNavigator router;

        /**
         * Builds a new PurchasesListDetailsMapper around the PurchaseProductMapper taken from the
         * outer detailsSource provider. Factory.get calls it, so each feature gets its own mapper.
         */
        private PurchasesListDetailsMapper createDetailsReducer() {
            return new PurchasesListDetailsMapper((PurchaseProductMapper) appComponent.detailsSource.get());
        }
        /**
         * Both parameters are ignored; the Factory reaches args and router through the provider
         * reference (self). Index 0 is the only id Factory.get accepts, so any other value would
         * fail only later, when get() is called.
         */
        private void initFactory(PurchasesListDetailsArgs purchasesListDetailsArgs, TemplatesNavigator templatesNavigator) {
            purchasesListStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Takes four dependencies: the outer list repository, the outer cart service, the
         * activity's dispatcher and the outer CoroutineDispatchers. The other three details use
         * cases are built from the same four.
         */
        private ChangeProductQuantityUseCase createDetailsDataSource() {
            return new ChangeProductQuantityUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    activityComponent.provideDispatcher(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Builds the executors factory from seventeen collaborators. The helper calls inside the
         * argument list create a new set of the four details use cases for each invocation. Java
         * evaluates the arguments left to right, so addDetailsUseCase runs first and
         * createPurchasesListRepository last.
         */
        private PurchasesListDetailsExecutorsFactory createDetailsStoreFactory() {
            return new PurchasesListDetailsExecutorsFactory(
                    addDetailsUseCase(),
                    activityComponent.provideSessionUseCase(),
                    (AppDispatchers)appComponent.analyticsTracker3.get(),
                    activityComponent.buildBannerStore(),
                    activityComponent.provideLocationUseCase(),
                    fragmentInjector.createFactorWithUserCreator(),
                    (CartInteractor)appComponent.userSession.get(),
                    new CartValidationUseCase(),
                    activityComponent.provideDispatcher(),
                    createDetailsRepository(),
                    createDetailsApi(),
                    fragmentInjector.createProfileInteractor(),
                    createDetailsDataSource(),
                    (DualEventNotifier) appComponent.orderStateRepository.get(),
                    (PurchaseListNotifier) appComponent.purchaseListNotifier.get(),
                    (FavoritesChangeDispatcher) appComponent.basketProvider.get(),
                    createPurchasesListRepository()
            );
        }

        /**
         * Same dependency set as createDetailsDataSource; only the constructed use-case class
         * differs.
         */
        private ChangeProductStatusUseCase createDetailsApi() {
            return new ChangeProductStatusUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    activityComponent.provideDispatcher(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Every call queries the outer providers again, so whether instances are shared between
         * use cases depends on how those providers are scoped.
         */
        private DeleteProductsFromPurchasesListUseCase createDetailsRepository() {
            return new DeleteProductsFromPurchasesListUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    activityComponent.provideDispatcher(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Passed as the first argument of the executors factory in createDetailsStoreFactory.
         */
        private GetPurchasesListDetailsUseCase addDetailsUseCase() {
            return new GetPurchasesListDetailsUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    activityComponent.provideDispatcher(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Delegates to the static PurchasesListDetailsStoreFactory helper with the interactor from
         * createPurchasesListInteractor. Factory.get calls it, so each get() produces a separate
         * store.
         */
        private PurchasesListDetailsStore provideDetailsStore() {

            return PurchasesListDetailsStoreFactory.createPurchasesListDetailsStore(
                    this.createPurchasesListInteractor()
            );

        }


        @Override
        public Provider<PurchasesListDetailsFeature> detailsProvider() {
            return 
                    purchasesListStateProvider;
                
        }

        /**
         * The field assignments must come before initFactory. Factory copies appComponent,
         * activityImpl, activityComponent and fragmentInjector at construction, so reversing the
         * order would give it nulls.
         */
        private PurchaseListDetailsProvider(
                
                final AppComponent appComponent2, 
                final ActivityComponentImpl activityComponentImpl, 
                final ActivityComponent activityComponent, 
                final FragmentInjector fragmentInjector, 
                final PurchasesListDetailsArgs purchasesListDetailsArgs, 
                final TemplatesNavigator templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = purchasesListDetailsArgs;
            this.router = templatesNavigator;
            this.initFactory(purchasesListDetailsArgs, templatesNavigator);
        }

        /**
         * Index-based Provider holding every component layer. Its get() uses only appComponent and
         * the owning provider, whose helpers supply the store, the router and the mapper.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PurchaseListDetailsProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final PurchaseListDetailsProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // Any id other than 0 is rejected by throwing an AssertionError that carries the
                // id. For example, a Factory built with index 1 throws AssertionError(1) on the
                // first get().
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // The cast to T is unchecked; it holds because the only instance is stored in a
                // Provider<PurchasesListDetailsFeature> field. provideDetailsStore runs before the
                // outer providers are queried because arguments are evaluated in order.
                return (T) new PurchasesListDetailsFeature(
                        provider.provideDetailsStore(),
                        (AppDispatchers) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get(),
                        (RootRouter) appComponent.analyticsTracker2.get(),
                        provider.router,
                        provider.createDetailsReducer()
                );
            }
        }
    }

    /**
     * Subcomponent for the purchase history screen. It follows the same pattern as the details
     * provider but yields PurchasesHistoryFeature and builds its store through a chain of helper
     * methods.
     */
    private static final class SyvoTraProvider extends SyvoTraComponentBase {

        private final SyvoTraProvider self = this;
        private Provider<PurchasesHistoryFeature> historyStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final SyvoTraArgs args;
        private final TemplatesNavigator router;

        /**
         * Start of the store chain: createHistoryStore calls createHistoryRepositoryFactory, which
         * calls createHistoryUseCase, which calls createHistoryApi. One call therefore creates one
         * object at each level.
         */
        private SyvoTraStore createHistoryStore() {
            return PurchasesHistoryStoreHelper.createStore(createHistoryRepositoryFactory());
        }

        /**
         * The PriceTextFormatter is requested here and again inside createHistoryDeps. Building
         * one view model therefore calls analyticsProvider3.get() twice.
         */
        private SyvoTraStateMapper createHistoryViewModel() {
            return new SyvoTraStateMapper(
                    (PriceTextFormatter) AppComponent.SyvoTraProvider.this.appComponent.analyticsProvider3.get(),
                    createHistoryDeps(),
                    (PriceCalculator) AppComponent.SyvoTraProvider.this.appComponent.eventLoggerProvider.get(),
                    (PurchaseHistoryProductMapper) AppComponent.SyvoTraProvider.this.appComponent.historyProductMapperProvider.get()
            );
        }

        /**
         * Takes only the purchases repository and the CoroutineDispatchers, not the cart or
         * activity dependencies the details use cases need.
         */
        private GetPurchasesUseCase createHistoryApi() {
            return new GetPurchasesUseCase(
                    (PurchasesRepository) AppComponent.SyvoTraProvider.this.appComponent.purchasesRepositoryProvider.get(),
                    (CoroutineDispatchers) AppComponent.SyvoTraProvider.this.appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Combines three scopes: StoreFactory from the activity component, StateKeeper from the
         * fragment injector, and the args held by this subcomponent.
         */
        private SyvoTraStoreFactory createHistoryRepositoryFactory() {
            return new SyvoTraStoreFactory(
                    (StoreFactory) AppComponent.SyvoTraProvider.this.activityImpl.storeFactory.get(),
                    (StateKeeper) AppComponent.SyvoTraProvider.this.fragmentInjector.stateKeeper.get(),
                    createHistoryUseCase(),
                    args
            );
        }

        /**
         * Parameters are unused; the Factory later reads router through the provider reference.
         * This must run after the constructor has set the fields it copies.
         */
        private void initHistoryProvider(SyvoTraArgs syvoTraArgs, TemplatesNavigator templatesNavigator) {
            historyStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Resources come from the outer appContext at each call, and the MeasureFormatter comes
         * from the outer cartStoreProvider.
         */
        private PurchaseProductFormatter createHistoryDeps() {
            return new PurchaseProductFormatter(
                    AppResourcesHelper.provideResources(AppComponent.SyvoTraProvider.this.appComponent.appContext),
                    (PriceTextFormatter) AppComponent.SyvoTraProvider.this.appComponent.analyticsProvider3.get(),
                    (MeasureFormatter) AppComponent.SyvoTraProvider.this.appComponent.cartStoreProvider.get()
            );
        }

        /**
         * Combines the purchases use case with the activity's session use case and the outer
         * AppDispatchers.
         */
        private ExecutorsFactory createHistoryUseCase() {
            return new ExecutorsFactory(createHistoryApi(),
                    AppComponent.SyvoTraProvider.this.activityComponent.provideSessionUseCase(),
                    (AppDispatchers) AppComponent.SyvoTraProvider.this.appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<PurchasesHistoryFeature> historyProvider() {
            return 
                    historyStateProvider;
                
        }

        /**
         * Assignment order matters for the same reason as in the details subcomponent:
         * initHistoryProvider copies the component fields into the Factory.
         */
        private SyvoTraProvider(final AppComponent appComponent2, final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final SyvoTraArgs syvoTraArgs, final TemplatesNavigator templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = syvoTraArgs;
            this.router = templatesNavigator;
            this.initHistoryProvider(syvoTraArgs, templatesNavigator);
        }

        /**
         * Same index-0 Provider pattern as the details Factory, but bound to SyvoTraProvider.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final SyvoTraProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final SyvoTraProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // An id other than 0 throws AssertionError carrying the id instead of returning a
                // feature.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // Unlike the details feature, this one also receives the MainActionNotifier from
                // the outer mainScreenProvider. The store and view model come from separate helper
                // calls, so each get() creates both again.
                return (T) new PurchasesHistoryFeature(
                        this.provider.createHistoryStore(),
                        (AppDispatchers) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get(),
                        (RootRouter) appComponent.analyticsTracker2.get(),
                        (MainActionNotifier) appComponent.mainScreenProvider.get(),
                        this.provider.router,
                        this.provider.createHistoryViewModel()
                );
            }
        }
    }

    /**
     * Subcomponent for the purchase lists screen. Its only binding yields PurchaseListsFeature,
     * exposed through routerLazy.
     */
    private static final class BraroTixProvider extends BraroTixComponentBase {

        private final BraroTixProvider self = this;
        private Provider<PurchaseListsFeature> braroTixStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final BraroTixArgs args;
        private final TemplatesNavigator router;

        /**
         * Parameters are unused; it runs last in the constructor so that the fields it passes are
         * already set.
         */
        private void initListsProvider(BraroTixArgs braroTixArgs, TemplatesNavigator templatesNavigator) {
            braroTixStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * The repository combines the fragment's BraroTix use case, a new delete-list use case,
         * the outer AppDispatchers and the shared PurchaseListNotifier.
         */
        private BraroTixRepositoryImpl createListsRepository() {

            return new BraroTixRepositoryImpl(AppComponent.BraroTixProvider.this.fragmentInjector.provideBraroTixUseCase(), createListsApi(), (AppDispatchers)AppComponent.BraroTixProvider.this.appComponent.analyticsTracker3.get(), (PurchaseListNotifier)AppComponent.BraroTixProvider.this.appComponent.purchaseListNotifier.get());

        }

        /**
         * Passes a new store creator to the static BraroTixStoreHelper, so each call yields a
         * separate store.
         */
        private BraroTixStore provideBraroTixStore() {

            return BraroTixStoreHelper.createStore(createListsStoreFactory());

        }

        /**
         * Follows the same scope mix as the history store factory: activity StoreFactory, fragment
         * StateKeeper, this subcomponent's args.
         */
        private BraroTixStoreCreator createListsStoreFactory() {

            return new BraroTixStoreCreator((StoreFactory)AppComponent.BraroTixProvider.this.activityImpl.storeFactory.get(), (StateKeeper)AppComponent.BraroTixProvider.this.fragmentInjector.stateKeeper.get(), createListsRepository(), args);
        }

        /**
         * Needs only the list repository and CoroutineDispatchers, unlike the four-dependency
         * details use cases.
         */
        private DeletePurchaseListUseCase createListsApi() {

            return new DeletePurchaseListUseCase((PurchaseListRepository)AppComponent.BraroTixProvider.this.appComponent.purchaseListRepository.get(), (CoroutineDispatchers)AppComponent.BraroTixProvider.this.appComponent.catalogRepositoryProvider.get());
        }

        @Override
        public Provider<PurchaseListsFeature> routerLazy() {
            return

                    braroTixStateProvider;

        }

        /**
         * Fields are set before initListsProvider, which copies them into the Factory.
         */
        private BraroTixProvider(final AppComponent appComponent2, final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final BraroTixArgs braroTixArgs, final TemplatesNavigator templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = braroTixArgs;
            this.router = templatesNavigator;
            this.initListsProvider(braroTixArgs, templatesNavigator);
        }

        /**
         * Index-0 Provider bound to BraroTixProvider; get() uses only appComponent and provider.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final BraroTixProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final BraroTixProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // An id other than 0 throws AssertionError carrying the id.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // BraroTixStateMapper and CreateBraroTixResultHelper are created directly with
                // new, so every get() builds a separate instance of each alongside a new store.
                return (T) new PurchaseListsFeature(this.provider.provideBraroTixStore(), (AppDispatchers) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), (RootRouter) appComponent.analyticsTracker2.get(), this.provider.router, new BraroTixStateMapper(), new CreateBraroTixResultHelper());
            }

        }
    }

    /**
     * Subcomponent for the profile screen. It holds the screen payload and navigator and assembles
     * the profile store from outer, activity and fragment dependencies.
     */
    private static final class ProfileProvider extends ScreenBaseU {

        private final ProfileProvider self = this;
        /**
         * Set once by initProfileProvider in the constructor and returned unchanged by
         * profileProvider.
         */
        private Provider<ProfileBinder> profileStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final TemplatesNavigator router;
        private final ProfileScreenPayload payload;

        /**
         * The payload goes to the store factory together with the activity StoreFactory, the
         * fragment StateKeeper and a new executors factory.
         */
        private ProfileStoreFactory createProfileStoreFactory() {
            return new ProfileStoreFactory((StoreFactory) activityImpl.storeFactory.get(),
                    (StateKeeper) fragmentInjector.stateKeeper.get(), createProfileUseCase(), payload);
        }

        /**
         * Delegates to the static ProfileStoreHelper; each call builds a new store factory and a
         * new set of executors.
         */
        private ProfileStore provideProfileStore() {
            return ProfileStoreHelper.createStore(createProfileStoreFactory());
        }

        /**
         * Built from the same two outer providers, deliveryRepository2 and
         * catalogRepositoryProvider, as createProfileRepository. Only the use-case class differs.
         */
        private IsFeatureEnabledUseCase createProfileApi() {
            return new IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Combines the outer user-profile service and user service with CoroutineDispatchers.
         */
        private GetUserResultUseCase createProfileStorage() {
            return new GetUserResultUseCase((UserProfileService) appComponent.userProfileService.get(),
                    (UserService) appComponent.prireTiaStore.get(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Runs last in the constructor, after every field it copies has been assigned.
         */
        private void initProfileProvider(TemplatesNavigator templatesNavigator, ProfileScreenPayload profileScreenPayload) {
            profileStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Twelve collaborators, evaluated in order: activity-level use cases, the helpers of this
         * class, two outer factory methods (createProfileProcessor and createOrderWorkerFactory),
         * and several outer providers cast to their expected types.
         */
        private ProfileExecutorsFactory createProfileUseCase() {
            return new ProfileExecutorsFactory(
                    activityComponent.buildBannerStore(),
                    createProfileStorage(),
                    appComponent.createProfileProcessor(),
                    createProfileApi(),
                    createProfileRepository(),
                    activityComponent.provideSessionStoreUseCase(),
                    appComponent.createOrderWorkerFactory(),
                    (MainActionNotifier) appComponent.mainScreenProvider.get(),
                    (ProfilePayloadNotifier) appComponent.profilePayloadNotifier.get(),
                    (LifecycleNotifier) appComponent.notificationProvider2.get(),
                    (AuthCallback) appComponent.appConfig.get(),
                    (AppDispatchers) appComponent.analyticsTracker3.get());
        }

        /**
         * Reads the same FeatureFlags and CoroutineDispatchers providers as createProfileApi.
         */
        private CheckFeatureUseCase createProfileRepository() {
            return new CheckFeatureUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (CoroutineDispatchers) appComponent.catalogRepositoryProvider.get());
        }

        @Override
        public Provider<ProfileBinder> profileProvider() {

            return  profileStateProvider;

        }

        /**
         * Stores the navigator and payload along with the three component layers before
         * initProfileProvider runs.
         */
        private ProfileProvider(
                AppComponent appComponent2,
                ActivityComponentImpl activityComponentImpl,
                ActivityComponent activityComponent,
                FragmentInjector fragmentInjector, final TemplatesNavigator templatesNavigator, final ProfileScreenPayload profileScreenPayload) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.router = templatesNavigator;
            this.payload = profileScreenPayload;
            this.initProfileProvider(templatesNavigator, profileScreenPayload);
        }

        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
        }
    }
}
