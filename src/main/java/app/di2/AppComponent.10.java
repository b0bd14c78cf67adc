/*
 * Builds the app's dependency graph as a chain of scopes: AppComponent holds the module instances
 * and the provider fields for app-level objects, and nested classes build the child scopes
 * (activity-retained, view model, activity and service). A child scope keeps a reference to its
 * parents and reads their provider fields directly whenever it builds something, so no objects are
 * copied down the chain. Use cases, mappers and view models are built anew on each request, while
 * activities and the push service receive values through injector helpers that set them after
 * creation. Switching providers pick what to build from an integer id, so each id must match the
 * branch that creates the intended type.
 */
package app.di2;

import account.AccountUseCaseInjector;
import account.GetUserUseCase;
import account.LogoutUseCase;
import account.RefreshUserUseCase;
import account.UpdateUserUseCase;
import app.analytics3.AnalyticsTracker;
import android.app.Activity;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import appcontext.AppContextFactory;
import appcontext.AppContextModule;
import appversion.AppVersionRepository;
import auth.AuthTokenStorage;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.ServiceBuilder;
import cart.GetCartCountUseCase;
import cart.ObserveCartUseCase;
import app.cart.presentation.CartMapper;
import app.cart.presentation.CartProductMapper;
import app.cart.presentation.CartReferenceMapper;
import com.google.common.collect.ImmutableMap;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import common.NavigatorHolderModule;
import common.UserRepository;
import config.RemoteConfig;
import coroutines.ApplicationScope;
import coroutines.DispatcherProvider;
import coupons.LoadCouponsUseCase;
import database.AppDatabase;
import database.CartDao;
import di.Provider;
import app.sdk.bridge.FeatureFlags;
import home.GetGreetingUseCase;
import home.LoadHomeBannersUseCase;
import inject.Checks;
import inject.ScopedProvider;
import location.LocationSource;
import loyalty.LoyaltyRepository;
import loyaltystatus.GetLoyaltyStatusUseCase;
import messaging.PushHandler;
import messaging.PushIntentParser;
import messaging.PushTokenSender;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import navigation.AppRouter;
import navigation.DeepLinkHandler;
import navigation.SplashNavigator;
import network.ApiFactory;
import network.ErrorHandler;
import network.RequestHeaders;
import network.SessionManager;
import notifications.NotificationRepository;
import notifications.NotificationStore;
import offers.GetOffersUseCase;
import onboarding.CheckAuthorizationUseCase;
import onboarding.CompleteOnboardingUseCase;
import onboarding.ShouldShowOnboardingUseCase;
import orders.GetActiveOrderUseCase;
import permissions.PermissionsRepository;
import promo.PromoRepository;
import repository.AddressRepository;
import repository.AuthRepository;
import repository.BannerRepository;
import repository.CardRepository;
import app.api2.CartRepository;
import repository.CatalogRepository;
import repository.CouponRepository;
import repository.OfferRepository;
import app.address4.OrderRepository;
import repository.ProfileRepository;
import repository.SettingsRepository;
import repository.ShoppingListRepository;
import repository.StoreRepository;
import retained.RetainedLifecycle;
import routing.NavigatorHolder;
import screens.ScreenRouter;
import app.scanner.ServiceModule;
import session.SessionRepository;
import sessioncheck.ObserveSessionUseCase;
import settings.SyncSettingsUseCase;
import speech.SpeechSettings;
import splash.executor.SplashExecutorsFactory;
import splash.executor.SplashStoreFactory;
import startup.CheckAddressUseCase;
import startup.CheckAppVersionUseCase;
import startup.CheckConnectionUseCase;
import startup.ResolveDeepLinkUseCase;
import storage.TokenStorage;
import storage.UserStorage;
import stores.GetSelectedStoreUseCase;
import stories.StoriesApi;
import stories.StoriesCache;
import stories.StoriesRepository;
import stories.StoriesViewedStorage;
import tracing.StartupTracer;
import app.voiceassistant.VoiceAssistantController;
import cart.presentation.CartListBuilder;
import cart.presentation.CartProductUpdater;
import cart.presentation.CartStateMapper;
import cart.presentation.CartSubtitleMapper;
import voicecommands.VoiceCommandParser;

import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.domain.feature.splash.store.SplashStore;
import ru.caldefen.google.presentation.service.PushMessagingService;
import ru.caldefen.google.presentation.service.PushMessagingService_MembersInjector;
import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartViewModel;
import ru.caldefen.presentation.screen.container.MainTabContainerViewModel;
import ru.caldefen.presentation.screen.main.MainViewModelFactory;
import ru.caldefen.presentation.screen.splash.SplashActivity;
import ru.caldefen.presentation.screen.splash.SplashActivityInjector;
import ru.caldefen.presentation.screen.splash.SplashPresenter;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivity;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivityMembersInjector;

/**
 * Root of the graph. Nested scope classes read its private provider and module fields directly,
 * which Java allows because they are nested inside it.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * The constructor does not assign these provider fields. Each one must hold a provider before
     * any scope calls get() on it, or that call fails with a NullPointerException.
     */
    private Provider<NotificationStore> notificationStoreProvider;
    private Provider<StoriesRepository> storiesRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<UserStorage> userStorageProvider;
    private Provider<SpeechSettings> speechSettingsProvider;
    private Provider<Interceptor> authInterceptorProvider;
    private Provider<ApiFactory> apiFactoryProvider;
    private Provider<CartRepository> cartRepositoryProvider;
    private Provider<StoriesApi> storiesApiProvider;
    private Provider<StoriesCache> storiesCacheProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<VoiceAssistantController> voiceAssistantControllerProvider;
    private Provider<LocationSource> locationSourceProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<RequestHeaders> requestHeadersProvider;
    private Provider<Interceptor> cacheInterceptorProvider;
    private Provider<Object> lazyObjectProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<HttpLoggingInterceptor.Logger> httpLogger;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<Interceptor> headersInterceptorProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<TokenStorage> tokenStorageProvider;
    private Provider<Language> languageProvider;
    private Provider<CookieJar> cookieJar;
    private Provider<OkHttpClient> httpClient;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapter;
    private Provider<CartDao> cartDaoProvider;
    /**
     * Module instances are fixed at construction. Factory helpers that need one receive it as an
     * argument, as AppContextFactory.provideContext does in ViewModelCImpl.
     */
    private final AppContextModule appContextModule;
    private final RepositoryModule repositoryModule;
    private final ChatModule chatModule;
    private final ServiceModule serviceModule;
    private final DependencyModule dependencyModule;
    private final NetworkModule networkModule;
    private final DatabaseModule databaseModule;
    private final MoshiModule moshiModule;

    /**
     * Private, so only code inside this class can create the component. It only records the eight
     * modules and assigns no providers.
     */
    private AppComponent(AppContextModule appContextModule, RepositoryModule repositoryModule, ChatModule chatModule,
            ServiceModule serviceModule, DependencyModule dependencyModule, NetworkModule networkModule,
            DatabaseModule databaseModule, MoshiModule moshiModule) {
        this.appContextModule = appContextModule;
        this.repositoryModule = repositoryModule;
        this.chatModule = chatModule;
        this.serviceModule = serviceModule;
        this.dependencyModule = dependencyModule;
        this.networkModule = networkModule;
        this.databaseModule = databaseModule;
        this.moshiModule = moshiModule;
    }

    /**
     * One provider class serves many bindings. The integer id chosen at creation decides which
     * object get() returns, so a new binding needs both an unused id and a matching branch in the
     * group lookup.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // ids are grouped by hundreds, one lookup method per group
            int group = id / 100;
            // The group comes from integer division. For example, id 57 gives group 0 and the
            // first lookup, 157 gives group 1, and 250 gives group 2. Id 300 or above gives group
            // 3 or more and reaches the AssertionError. Java division truncates toward zero, so a
            // negative id such as -99 gives group 0 and goes to the first lookup instead of
            // failing.
            if (group != 0) {
                if (group != 1) {
                    if (group != 2) {
                        throw new AssertionError(id);
                    }
                    return getFromThirdHundred();
                }
                return getFromSecondHundred();
            }
            return getFromFirstHundred();
        }
    }

    /**
     * Each build() returns a new ActivityRetainedCImpl over the same root. Two calls therefore
     * give two independent retained scopes, each with its own navigator holder and retained
     * lifecycle providers.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedBuilder {
        private final AppComponent appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedCImpl(appComponent);
        }

        private ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * service(...) must be called before build(). A null argument is rejected right away by
     * checkNotNull, and a builder whose service was never set is rejected at build time.
     */
    private static final class ServiceCBuilder implements ServiceBuilder {
        private Service service;
        private final AppComponent appComponent;

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Checks.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            // Catches the case where build() runs without any prior call to service(...), so that
            // no service scope is created without its service.
            Checks.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(appComponent, service);
        }

        private ServiceCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class ServiceCImpl extends ServiceComponentBase {
        private final ServiceCImpl serviceCImpl = this;
        private final AppComponent appComponent;

        /**
         * Sets the six dependencies on an already created service and returns the same instance.
         * The casts narrow each provider's value to the type the injector expects, so a provider
         * that returns another type fails here with a ClassCastException instead of later inside
         * the service.
         */
        private PushMessagingService injectPushMessagingServiceMembers(PushMessagingService service) {
            PushMessagingService_MembersInjector.injectNotificationBuilder(service, appComponent.pushNotificationBuilder());
            PushMessagingService_MembersInjector.injectMessageParser(service, appComponent.pushMessageParser());
            PushMessagingService_MembersInjector.injectPushHandler(service,
                    (PushHandler) appComponent.pushHandlerProvider.get());
            PushMessagingService_MembersInjector.injectPushTokenSender(service,
                    (PushTokenSender) appComponent.pushTokenSenderProvider.get());
            PushMessagingService_MembersInjector.injectNotificationRepository(service,
                    (NotificationRepository) appComponent.notificationRepositoryProvider.get());
            PushMessagingService_MembersInjector.injectApplicationScope(service,
                    (ApplicationScope) appComponent.applicationScopeProvider.get());
            return service;
        }

        /**
         * Entry point called with the running push service. It delegates to the helper above,
         * which also returns the service for chaining.
         */
        @Override
        public void injectPushMessagingService(PushMessagingService service) {
            injectPushMessagingServiceMembers(service);
        }

        private ServiceCImpl(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Scope that can outlive a single activity instance. It owns the retained lifecycle and the
     * navigator holder, and it hands itself to every activity scope it creates so that those
     * scopes can reach both.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        private Provider retainedLifecycleProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final AppComponent appComponent;

        /**
         * Id 0 backs the retained lifecycle and id 1 backs the navigator holder. These ids must
         * match the branches in RetainedSwitchingProvider.get. Each provider is wrapped by
         * ScopedProvider.of before it is stored.
         */
        private void initialize() {
            retainedLifecycleProvider = ScopedProvider.of(new RetainedSwitchingProvider<>(appComponent, activityRetainedCImpl, 0));
            navigatorHolderProvider = ScopedProvider.of(new RetainedSwitchingProvider<>(appComponent, activityRetainedCImpl, 1));
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            // Passes both the root and this retained scope to the builder. ActivityCImpl reads
            // navigatorHolderProvider from this scope in splashStoreFactory.
            return new ActivityCBuilder(appComponent, activityRetainedCImpl);
        }

        @Override
        public RetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because retainedLifecycleProvider is declared as a raw Provider.
            return (RetainedLifecycle) retainedLifecycleProvider.get();
        }

        private ActivityRetainedCImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            // Runs inside the constructor, so both provider fields are set before any caller can
            // reach activityComponentBuilder or getActivityRetainedLifecycle.
            initialize();
        }

        /**
         * Switching provider for the retained scope. It holds both component references so that
         * branches could read either one, although the two shown branches call static factories
         * only.
         */
        private static final class RetainedSwitchingProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            RetainedSwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                // Id 1 yields the navigator holder from NavigatorHolderModule. Id 0 falls through
                // to the retained lifecycle call below, and any other id throws an AssertionError.
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) NavigatorHolderModule.provideNavigatorHolder();
                }
                return (T) dagger.hilt.android.internal.managers.ppxfxbqfkf_2.iobyxmoadg();
            }
        }
    }

    /**
     * Scope that creates the view models. Its mapper helpers build a fresh mapper chain on each
     * call, and the chain draws its shared pieces from the root component.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        private Provider<VoiceAssistantCartViewModel> voiceAssistantCartViewModelProvider;
        private Provider<MainTabContainerViewModel> mainTabContainerViewModelProvider;
        private final ViewModelCImpl viewModelCImpl = this;
        private final AppComponent appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Builds a new mapper from the application context that the root's AppContextModule
         * supplies.
         */
        private CartSubtitleMapper cartSubtitleMapper() {
            return new CartSubtitleMapper(AppContextFactory.provideContext(appComponent.appContextModule));
        }

        /**
         * Each call builds a new CartMapper and CartSubtitleMapper; only the CartListBuilder comes
         * from a root provider. Two view models therefore never share these two mappers.
         */
        private CartStateMapper cartStateMapper() {
            return new CartStateMapper(cartMapper(), cartSubtitleMapper(), (CartListBuilder) appComponent.cartListBuilderProvider.get());
        }

        /**
         * Combines the product and reference mappers taken from root providers. The casts narrow
         * their values to the constructor's parameter types.
         */
        private CartMapper cartMapper() {
            return new CartMapper((CartProductMapper) appComponent.cartProductMapperProvider.get(),
                    (CartReferenceMapper) appComponent.cartReferenceMapperProvider.get());
        }

        /**
         * Id 0 is the tab container view model and id 1 is the voice assistant cart view model,
         * matching the branches in ViewModelSwitchingProvider.get. These providers are not
         * wrapped, so each get() constructs a new view model.
         */
        private void initialize(SavedStateHandle savedStateHandle) {
            mainTabContainerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
            voiceAssistantCartViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>of("ru.caldefen.presentation.screen.container.MainTabContainerViewModel",
                    (Provider) mainTabContainerViewModelProvider, "ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartViewModel",
                    (Provider) voiceAssistantCartViewModelProvider);
        }

        /**
         * Stores the parent references before initialize runs, because the providers created there
         * capture this scope and its parents.
         */
        private ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandle);
        }

        /**
         * Switching provider for view models. It holds the root, retained and view model scopes so
         * that each branch can reach the mappers and the root providers.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            ViewModelSwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                // Id 1 builds the voice assistant cart view model, id 0 builds the tab container,
                // and any other id throws an AssertionError.
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    // Each instance gets a new state mapper chain and a new CartProductUpdater.
                    // The controller, router and command parser come from root providers.
                    // voiceAssistantControllerProvider is already typed, so it needs no cast.
                    return (T) new VoiceAssistantCartViewModel(viewModelCImpl.cartStateMapper(), new CartProductUpdater(),
                            appComponent.voiceAssistantControllerProvider.get(), (AppRouter) appComponent.appRouterProvider.get(),
                            (VoiceCommandParser) appComponent.voiceCommandParserProvider.get());
                }
                // Built with no dependencies, so this branch cannot fail on an unset root
                // provider.
                return (T) new MainTabContainerViewModel();
            }
        }
    }

    /**
     * Per-activity scope. Methods named after a use case or factory build a new instance on every
     * call from root providers, and the injection helpers set fields on activities that already
     * exist.
     */
    private static final class ActivityCImpl extends ActivityComponentBase {
        /**
         * These four provider fields are not assigned in the shown constructor.
         * screenRouterProvider must be set before splashStoreFactory runs, and
         * splashPresenterProvider must be set before injectSplashActivity runs.
         */
        private Provider<MainViewModelFactory> mainViewModelFactoryProvider;
        private Provider<ScreenRouter> screenRouterProvider;
        private Provider<SplashStore> splashStoreProvider;
        private Provider<SplashPresenter> splashPresenterProvider;
        private final ActivityCImpl activityCImpl = this;
        private final AppComponent appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final Activity activity;

        /**
         * Stores only references; it builds nothing. All work happens lazily in the methods below.
         */
        private ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
        }

        /**
         * Pairs the offer repository with the shared DispatcherProvider, which is the pattern most
         * use cases in this scope follow.
         */
        private GetOffersUseCase getOffersUseCase() {
            return new GetOffersUseCase((OfferRepository) appComponent.offerRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private GetLoyaltyStatusUseCase getLoyaltyStatusUseCase() {
            return new GetLoyaltyStatusUseCase((LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Uses field injection rather than a constructor call. The dispatchers come from
         * injectedDispatcherProvider, a different root field from the dispatcherProvider that the
         * constructor-built use cases use.
         */
        private LogoutUseCase injectLogoutUseCase(LogoutUseCase useCase) {
            AccountUseCaseInjector.injectUserRepository(useCase, (UserRepository) appComponent.userRepositoryProvider.get());
            AccountUseCaseInjector.injectDispatchers(useCase, (DispatcherProvider) appComponent.injectedDispatcherProvider.get());
            return useCase;
        }

        private ResolveDeepLinkUseCase resolveDeepLinkUseCase() {
            return new ResolveDeepLinkUseCase((DeepLinkHandler) appComponent.deepLinkHandlerProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private CheckAddressUseCase checkAddressUseCase() {
            return new CheckAddressUseCase((AddressRepository) appComponent.addressRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * The navigator holder comes from the retained scope, not from the root, so every activity
         * built from one retained scope reads the same provider. The screen router comes from this
         * activity's own provider field.
         */
        private SplashStoreFactory splashStoreFactory() {
            return new SplashStoreFactory(activityRetainedCImpl.navigatorHolderProvider.get(), screenRouterProvider.get(), splashExecutorsFactory());
        }

        private ObserveSessionUseCase observeSessionUseCase() {
            return new ObserveSessionUseCase((SessionRepository) appComponent.sessionRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * The cart repository provider is typed on the root, so its value is passed without a
         * cast.
         */
        private ObserveCartUseCase observeCartUseCase() {
            return new ObserveCartUseCase(appComponent.cartRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private ShouldShowOnboardingUseCase shouldShowOnboardingUseCase() {
            return new ShouldShowOnboardingUseCase((PermissionsRepository) appComponent.permissionsRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Takes only the cart repository, so unlike most use cases here it receives no
         * dispatchers.
         */
        private GetCartCountUseCase getCartCountUseCase() {
            return new GetCartCountUseCase(appComponent.cartRepositoryProvider.get());
        }

        /**
         * Combines the startup and navigation actions with the notification repository and the
         * feature flags. It runs each time splashStoreFactory is called.
         */
        private SplashExecutorsFactory splashExecutorsFactory() {
            return new SplashExecutorsFactory(splashStartupActions(), splashNavigationActions(), (NotificationRepository) appComponent.notificationRepositoryProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        /**
         * Injects values for the tracer, navigator and intent parser. For the presenter it injects
         * the provider itself rather than a presenter, so the activity decides when, and how
         * often, to call get() for one.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            SplashActivityInjector.injectStartupTracer(activity,
                    (StartupTracer) appComponent.startupTracerProvider.get());
            SplashActivityInjector.injectSplashNavigator(activity,
                    (SplashNavigator) appComponent.splashNavigatorProvider.get());
            SplashActivityInjector.injectPushIntentParser(activity,
                    (PushIntentParser) appComponent.pushIntentParserProvider.get());
            SplashActivityInjector.injectSplashPresenterProvider(activity, splashPresenterProvider);
            return activity;
        }

        /**
         * Needs only dispatchers; it takes no repository from the root.
         */
        private CheckConnectionUseCase checkConnectionUseCase() {
            return new CheckConnectionUseCase((DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private GetSelectedStoreUseCase getSelectedStoreUseCase() {
            return new GetSelectedStoreUseCase((StoreRepository) appComponent.storeRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private CheckAppVersionUseCase checkAppVersionUseCase() {
            return new CheckAppVersionUseCase((AppVersionRepository) appComponent.appVersionRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Reads both the user and session repositories. Each get() goes through the root provider
         * at call time.
         */
        private CheckAuthorizationUseCase checkAuthorizationUseCase() {
            return new CheckAuthorizationUseCase((UserRepository) appComponent.userRepositoryProvider.get(),
                    (SessionRepository) appComponent.sessionRepositoryProvider.get(), (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private GetUserUseCase getUserUseCase() {
            return new GetUserUseCase((UserRepository) appComponent.userRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private CompleteOnboardingUseCase completeOnboardingUseCase() {
            return new CompleteOnboardingUseCase((PermissionsRepository) appComponent.permissionsRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Takes the token storage along with the session and user repositories, so a change to any
         * of these root bindings affects this use case.
         */
        private UpdateUserUseCase updateUserUseCase() {
            return new UpdateUserUseCase((AuthTokenStorage) appComponent.authTokenStorageProvider.get(),
                    (SessionRepository) appComponent.sessionRepositoryProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Draws on both the cart and order repositories, reaching the cart through the typed root
         * provider without a cast.
         */
        private GetActiveOrderUseCase getActiveOrderUseCase() {
            return new GetActiveOrderUseCase(appComponent.cartRepositoryProvider.get(),
                    (OrderRepository) appComponent.orderRepositoryProvider.get(), (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Needs five root values. Each is fetched separately through its provider at the moment
         * the use case is built.
         */
        private LoadCouponsUseCase loadCouponsUseCase() {
            return new LoadCouponsUseCase((PromoRepository) appComponent.promoRepositoryProvider.get(), (CouponRepository) appComponent.couponRepositoryProvider.get(),
                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        private GetGreetingUseCase getGreetingUseCase() {
            return new GetGreetingUseCase((UserRepository) appComponent.userRepositoryProvider.get(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Same field injection as the logout helper, including the separate
         * injectedDispatcherProvider. It returns the same instance it received.
         */
        private RefreshUserUseCase injectRefreshUserUseCase(RefreshUserUseCase useCase) {
            AccountUseCaseInjector.injectUserRepository(useCase, (UserRepository) appComponent.userRepositoryProvider.get());
            AccountUseCaseInjector.injectDispatchers(useCase, (DispatcherProvider) appComponent.injectedDispatcherProvider.get());
            return useCase;
        }

        private LoadHomeBannersUseCase loadHomeBannersUseCase() {
            // Calls two other factory methods here, so every banners use case owns a new cart
            // count use case and a new selected store use case.
            return new LoadHomeBannersUseCase((BannerRepository) appComponent.bannerRepositoryProvider.get(), getCartCountUseCase(), getSelectedStoreUseCase(),
                    (DispatcherProvider) appComponent.dispatcherProvider.get());
        }

        /**
         * Injects only the viewed-stories storage and returns the activity it was given.
         */
        private SparStoriesActivity injectSparStoriesActivity(SparStoriesActivity activity) {
            SparStoriesActivityMembersInjector.injectStoriesViewedStorage(activity,
                    (StoriesViewedStorage) appComponent.storiesViewedStorageProvider.get());
            return activity;
        }

        /**
         * Combines the settings and shopping list repositories. settingsRepositoryProvider is the
         * same root field that loadCouponsUseCase reads.
         */
        private SyncSettingsUseCase syncSettingsUseCase() {
            return new SyncSettingsUseCase((SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                    (ShoppingListRepository) appComponent.shoppingListRepositoryProvider.get(), (DispatcherProvider) appComponent.dispatcherProvider.get());
        }
    }
}
