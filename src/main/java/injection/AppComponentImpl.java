/*
 * Builds the application's object graph by hand: the outer component holds providers for app-wide
 * services plus the modules behind them, and nested per-screen components assemble each screen's
 * view model on request. Every screen component keeps references to its app, retained, activity
 * and navigation parents and to its own arguments or screen state, and pulls shared objects from
 * their providers. When a view model is requested, a SwitchingProvider with id 0 calls the
 * component's private factory methods, which build a store from a store factory, the factory from
 * an executor, and the executor from freshly constructed use cases and mappers. Screen components
 * that define initialize call it as the last constructor step, so their provider fields exist
 * before any caller can reach them.
 */
package injection;

import api.AuthApi;
import api.CartApi;
import api.CityApi;
import api.OrderApi;
import api.ProductApi;
import api.RecommendationApi;
import api.RegistrationApi;
import appcontext.ContextModule;
import auth.SessionState;
import auth.TokenStorage;
import cart.CartRepository;
import cartdata.CartDataSource;
import cartdi.CartStoreModule;
import cartdomain.LoadProductsUseCase;
import cartdomain.ObserveCartUseCase;
import cartdomain.ProductMapper;
import cartdomain.ReadSettingsUseCase;
import cartstore.CartExecutor;
import cartstore.CartStoreFactory;
import cartui.CartContentMapper;
import app.cart.presentation.CartEventMapper;
import cartui.CartItemMapper;
import cartui.CartStateMapper;
import cartui.CartTotalsMapper;
import catalogscreen.CatalogViewModel;
import catalogui.CatalogUiMapper;
import app.di.ChatModule;
import cities.GetCitiesUseCase;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import converters.CartItemConverter;
import device.DeviceInfo;
import app.dispatchers.DispatcherProvider;
import errors.ErrorHandler;
import favorites.FavoritesRepository;
import app.sdk.bridge.FeatureFlags;
import location.LocationSource;
import logindata.LoginUseCase;
import modules.AnalyticsModule;
import modules.AppModule;
import app.di.DatabaseModule;
import modules.DispatchersModule;
import modules.MapperModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import modules.StorageModule;
import modules.UseCaseModule;
import mvi.StoreBuilder;
import notifications.MessageController;
import app.storage.api.UserPreferences;
import pricing.PriceCalculator;
import productui.ProductCardMapper;
import profile.ProfileObserver;
import profile.ProfileRepository;
import promo.PromoRepository;
import provision.InstanceProvider;
import recommendations.GetRecommendationsUseCase;
import registrationdata.ConfirmRegistrationUseCase;
import app.auth.RegisterUserUseCase;
import registrationdi.RegistrationStoreModule;
import registrationscreen.RegistrationViewModel;
import registrationstore.RegistrationExecutor;
import app.registration3.RegistrationStoreFactory;
import registrationui.RegistrationUiMapper;
import resources.StringProvider;
import routing.AppRouter;
import ru.caldefen.domain.feature.auth.login.store.LoginArgs;
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs;
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore;
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs;
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore;
import ru.caldefen.domain.feature.cart.store.CartStore;
import ru.caldefen.domain.feature.catalog.store.CatalogArgs;
import ru.caldefen.presentation.screen.cart.CartViewModel;
import ru.caldefen.presentation.screen.main.MainScreenRouter;
import screenstate.ScreenState;
import settings.SettingsStorage;
import shops.ShopRepository;
import shops.ShopSelector;
import app.di.SpeechModule;
import store.StoreContext;
import userdata.GetSavedPhoneUseCase;
import validation.AgreementValidator;
import validation.BirthDateValidator;
import validation.EmailValidator;
import validation.NameValidator;
import validation.PhoneValidator;
import validation.ResendTimer;
import validation.SmsCodeValidator;
import verificationdi.RegistrationVerificationStoreModule;
import verificationscreen.RegistrationVerificationViewModel;
import verificationstore.RegistrationVerificationExecutor;
import feature.registrationverification.RegistrationVerificationStoreFactory;

/**
 * Root scope of the graph; nested components read its provider fields directly through their
 * appComponentImpl reference, so each of those fields must be assigned before any screen component
 * asks for the dependency it supplies.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Providers for app-wide services; nested components call get() on them every time they
     * construct something, so whether two consumers share one instance depends on each provider,
     * not on the caller.
     */
    private InstanceProvider<TokenStorage> tokenStorageProvider;
    private InstanceProvider<LocationSource> locationSourceProvider;
    private InstanceProvider<DispatcherProvider> dispatcherProviderProvider;
    private InstanceProvider<ShopRepository> shopRepositoryProvider;
    private InstanceProvider<ErrorHandler> errorHandlerProvider;
    private InstanceProvider<ShopSelector> shopSelectorProvider;
    private InstanceProvider<ProfileRepository> profileRepositoryProvider;
    private InstanceProvider<FavoritesRepository> favoritesRepositoryProvider;
    private InstanceProvider<CartRepository> cartRepositoryProvider;
    private InstanceProvider<DeviceInfo> deviceInfoProvider;
    private InstanceProvider<Language> languageProvider;
    private InstanceProvider<SessionState> sessionStateProvider;
    private InstanceProvider<PromoRepository> promoRepositoryProvider;
    private InstanceProvider<OrderApi> orderApiProvider;
    private InstanceProvider<SettingsStorage> settingsStorageProvider;
    private InstanceProvider<ProfileObserver> profileObserverProvider;
    /**
     * Alias of this; it refers to the same object and can be handed onward where a reference to
     * the root component is needed.
     */
    private final AppComponentImpl appComponentImpl = this;
    /**
     * Module instances that supply bindings; being final, each is assigned exactly once during
     * construction and then shared for the component's whole lifetime.
     */
    private final ContextModule contextModule;
    private final NetworkModule networkModule;
    private final DatabaseModule databaseModule;
    private final SpeechModule speechModule;
    private final RepositoryModule repositoryModule;
    private final MapperModule mapperModule;
    private final UseCaseModule useCaseModule;
    private final StorageModule storageModule;
    private final ChatModule chatModule;
    private final AnalyticsModule analyticsModule;
    private final DispatchersModule dispatchersModule;
    private final AppModule appModule;

    /**
     * Catalog screen scope: keeps the screen's CatalogArgs and ScreenState alongside its four
     * parent components, and hands that same ScreenState object to every CatalogViewModel its
     * provider builds.
     */
    private static final class CatalogComponentImpl extends CatalogComponent {
        private final AppComponentImpl appComponentImpl;
        private final RetainedComponentImpl retainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final NavigationComponentImpl navigationComponentImpl;
        private final CatalogArgs args;
        private final ScreenState screenState;

        /**
         * Only stores references; nothing is constructed until a view model is requested through
         * the provider.
         */
        private CatalogComponentImpl(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                CatalogArgs args, ScreenState screenState) {
            this.appComponentImpl = appComponentImpl;
            this.retainedComponentImpl = retainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.navigationComponentImpl = navigationComponentImpl;
            this.args = args;
            this.screenState = screenState;
        }

        /**
         * Provider that picks what to build from an integer id, so one class can stand for several
         * bindings; get() dereferences all of its held component references lazily at call time.
         */
        private static final class SwitchingProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponentImpl;
            private final RetainedComponentImpl retainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final NavigationComponentImpl navigationComponentImpl;
            private final CatalogComponentImpl catalogComponentImpl;
            /**
             * Binding selector fixed at construction; get() accepts only 0 and throws
             * AssertionError carrying any other value.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                    CatalogComponentImpl catalogComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.retainedComponentImpl = retainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.navigationComponentImpl = navigationComponentImpl;
                this.catalogComponentImpl = catalogComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only binding 0 is served by this provider.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call creates a new CatalogViewModel with its own CatalogUiMapper and store,
                // while error handling, routing and messaging come from app-level providers, so
                // their lifetime is set by those providers and not by this view model.
                return (T) new CatalogViewModel(catalogComponentImpl.catalogStore(),
                        (ErrorHandler) appComponentImpl.errorHandlerProvider.get(),
                        (AppRouter) appComponentImpl.appRouterProvider.get(),
                        (MessageController) appComponentImpl.messageControllerProvider.get(),
                        new CatalogUiMapper(), catalogComponentImpl.screenState);
            }
        }
    }

    /**
     * Cart screen scope: turns app, activity and navigation dependencies into a CartViewModel
     * whose store, executor and use cases are built anew per request.
     */
    private static final class CartComponentImpl extends CartComponent {
        /**
         * Assigned by initialize during construction and returned unchanged by viewModelProvider.
         */
        private InstanceProvider<CartViewModel> cartViewModelProvider;
        /**
         * Alias of this, passed to the SwitchingProvider so its get() can call this component's
         * private factory methods.
         */
        private final CartComponentImpl cartComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedComponentImpl retainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final NavigationComponentImpl navigationComponentImpl;
        private final ScreenState screenState;

        /**
         * Every factory method here returns a new object on each call; this data source combines
         * the cart API and dispatcher, and cartExecutor receives its own fresh copy.
         */
        private CartDataSource cartDataSource() {
            return new CartDataSource((CartApi) appComponentImpl.cartApiProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Settings are read through UserPreferences, the same provider that the registration scope
         * uses for the saved phone.
         */
        private ReadSettingsUseCase readSettingsUseCase() {
            return new ReadSettingsUseCase((UserPreferences) appComponentImpl.userPreferencesProvider.get());
        }

        /**
         * Formatting comes from the navigation scope, so prices follow whatever formatter that
         * scope supplies; the dispatcher comes from the app scope.
         */
        private PriceCalculator priceCalculator() {
            return new PriceCalculator(navigationComponentImpl.priceFormatter(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Combines the shared item and totals mappers; cartStateMapper calls this each time, so
         * every state mapper gets a new content mapper.
         */
        private CartContentMapper cartContentMapper() {
            return new CartContentMapper((CartItemMapper) appComponentImpl.cartItemMapperProvider.get(),
                    (CartTotalsMapper) appComponentImpl.cartTotalsMapperProvider.get());
        }

        /**
         * Gathers twenty constructor arguments from three scopes: use cases built here (data
         * source, observe, load products, recommendations, settings), use cases from the activity
         * scope (update, clear, delivery slots, promo, selected shop, favorite, profile),
         * analytics from the navigation scope, and repositories, session state, error handling and
         * dispatcher from the app scope. The order must match the CartExecutor constructor
         * exactly.
         */
        private CartExecutor cartExecutor() {
            return new CartExecutor((CartRepository) appComponentImpl.cartRepositoryProvider.get(), priceCalculator(),
                    cartDataSource(), observeCartUseCase(), navigationComponentImpl.cartAnalytics(),
                    loadProductsUseCase(), activityComponentImpl.updateCartUseCase(), new CartItemConverter(),
                    activityComponentImpl.clearCartUseCase(), activityComponentImpl.getDeliverySlotsUseCase(),
                    getRecommendationsUseCase(), activityComponentImpl.applyPromoCodeUseCase(),
                    activityComponentImpl.getSelectedShopUseCase(), activityComponentImpl.toggleFavoriteUseCase(),
                    activityComponentImpl.getUserProfileUseCase(), readSettingsUseCase(),
                    (FavoritesRepository) appComponentImpl.favoritesRepositoryProvider.get(),
                    (SessionState) appComponentImpl.sessionStateProvider.get(),
                    (ErrorHandler) appComponentImpl.errorHandlerProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Reads the same cartRepositoryProvider as cartExecutor, so the executor and its observe
         * use case share a repository only if that provider returns one instance.
         */
        private ObserveCartUseCase observeCartUseCase() {
            return new ObserveCartUseCase((CartRepository) appComponentImpl.cartRepositoryProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Builds a new content mapper per call and pairs it with shared card, string and
         * feature-flag providers from the app scope.
         */
        private CartStateMapper cartStateMapper() {
            return new CartStateMapper(cartContentMapper(),
                    (ProductCardMapper) appComponentImpl.productCardMapperProvider.get(),
                    (StringProvider) appComponentImpl.stringProviderProvider.get(),
                    (FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        /**
         * Entry of the store chain: provideStore gets a new factory, which gets a new executor, so
         * each call yields a store with its own executor graph.
         */
        private CartStore cartStore() {
            return CartStoreModule.provideStore(cartStoreFactory());
        }

        /**
         * The store builder comes from the retained scope and the store context from the
         * navigation scope, tying the store's runtime to those two parents while the executor
         * stays per call.
         */
        private CartStoreFactory cartStoreFactory() {
            return new CartStoreFactory((StoreBuilder) retainedComponentImpl.storeBuilderProvider.get(),
                    (StoreContext) navigationComponentImpl.storeContextProvider.get(), cartExecutor());
        }

        /**
         * Recommendations are fetched through the API provider and run on the shared dispatcher.
         */
        private GetRecommendationsUseCase getRecommendationsUseCase() {
            return new GetRecommendationsUseCase((RecommendationApi) appComponentImpl.recommendationApiProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Creates the view-model provider with binding id 0; it keeps this component and reads
         * screenState from it only when get() runs, which works because the constructor assigns
         * screenState before calling this.
         */
        private void initialize(ScreenState screenStateParam) {
            cartViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl,
                    activityComponentImpl, navigationComponentImpl, cartComponentImpl, 0);
        }

        /**
         * Each call pairs the product API with a new ProductMapper, so mapping state is never
         * shared between loads.
         */
        private LoadProductsUseCase loadProductsUseCase() {
            return new LoadProductsUseCase((ProductApi) appComponentImpl.productApiProvider.get(), new ProductMapper(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Returns the same provider object each time, but every get() on it builds a new
         * CartViewModel.
         */
        @Override
        public InstanceProvider<CartViewModel> viewModelProvider() {
            return cartViewModelProvider;
        }

        /**
         * All references are stored before initialize runs, since the provider it creates captures
         * this component.
         */
        private CartComponentImpl(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                ScreenState screenState) {
            this.appComponentImpl = appComponentImpl;
            this.retainedComponentImpl = retainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.navigationComponentImpl = navigationComponentImpl;
            this.screenState = screenState;
            initialize(screenState);
        }

        private static final class SwitchingProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponentImpl;
            private final RetainedComponentImpl retainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final NavigationComponentImpl navigationComponentImpl;
            private final CartComponentImpl cartComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                    CartComponentImpl cartComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.retainedComponentImpl = retainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.navigationComponentImpl = navigationComponentImpl;
                this.cartComponentImpl = cartComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only binding 0 is served by this provider.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call builds a new store through cartStore() and a new state mapper and
                // event mapper; routing to the main screen comes from the app scope, and the
                // component's ScreenState is passed through as is.
                return (T) new CartViewModel(cartComponentImpl.cartStore(),
                        (ErrorHandler) appComponentImpl.errorHandlerProvider.get(),
                        (AppRouter) appComponentImpl.appRouterProvider.get(),
                        (MessageController) appComponentImpl.messageControllerProvider.get(),
                        cartComponentImpl.cartStateMapper(), new CartEventMapper(),
                        (MainScreenRouter) appComponentImpl.mainScreenRouterProvider.get(),
                        cartComponentImpl.screenState);
            }
        }
    }

    /**
     * Registration verification scope: the screen's RegistrationVerificationArgs flow into the
     * store factory, not the view model, so the store is what sees the verification input.
     */
    private static final class RegistrationVerificationComponentImpl extends RegistrationVerificationComponent {
        /**
         * Assigned in initialize during construction; viewModelProvider returns this field.
         */
        private InstanceProvider<RegistrationVerificationViewModel> verificationViewModelProvider;
        private final RegistrationVerificationComponentImpl registrationVerificationComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedComponentImpl retainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final NavigationComponentImpl navigationComponentImpl;
        private final RegistrationVerificationArgs args;

        /**
         * Validation of the SMS code and the resend timer come from app-level providers, and the
         * phone formatter from an app component method, so the executor is new while those helpers
         * may be shared.
         */
        private RegistrationVerificationExecutor verificationExecutor() {
            return new RegistrationVerificationExecutor(confirmRegistrationUseCase(),
                    appComponentImpl.phoneNumberFormatter(),
                    (SmsCodeValidator) appComponentImpl.smsCodeValidatorProvider.get(),
                    (ResendTimer) appComponentImpl.resendTimerProvider.get(),
                    (ErrorHandler) appComponentImpl.errorHandlerProvider.get());
        }

        /**
         * Each call builds a fresh factory and executor, so every view model gets its own
         * verification store.
         */
        private RegistrationVerificationStore verificationStore() {
            return RegistrationVerificationStoreModule.provideStore(verificationStoreFactory());
        }

        /**
         * Passes args last, after the builder, context and executor; this is the only place the
         * verification arguments are consumed.
         */
        private RegistrationVerificationStoreFactory verificationStoreFactory() {
            return new RegistrationVerificationStoreFactory(
                    (StoreBuilder) retainedComponentImpl.storeBuilderProvider.get(),
                    (StoreContext) navigationComponentImpl.storeContextProvider.get(), verificationExecutor(), args);
        }

        /**
         * Uses the same registration API provider as the registration scope's register use case.
         */
        private ConfirmRegistrationUseCase confirmRegistrationUseCase() {
            return new ConfirmRegistrationUseCase((RegistrationApi) appComponentImpl.registrationApiProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Creates the id 0 provider over this component; the args parameter itself is not passed
         * on here, since the store factory reads the field.
         */
        private void initialize(RegistrationVerificationArgs args) {
            verificationViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl,
                    activityComponentImpl, navigationComponentImpl, registrationVerificationComponentImpl, 0);
        }

        @Override
        public InstanceProvider<RegistrationVerificationViewModel> viewModelProvider() {
            return verificationViewModelProvider;
        }

        private RegistrationVerificationComponentImpl(AppComponentImpl appComponentImpl,
                RetainedComponentImpl retainedComponentImpl, ActivityComponentImpl activityComponentImpl,
                NavigationComponentImpl navigationComponentImpl, RegistrationVerificationArgs args) {
            this.appComponentImpl = appComponentImpl;
            this.retainedComponentImpl = retainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.navigationComponentImpl = navigationComponentImpl;
            this.args = args;
            initialize(args);
        }

        private static final class SwitchingProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponentImpl;
            private final RetainedComponentImpl retainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final NavigationComponentImpl navigationComponentImpl;
            private final RegistrationVerificationComponentImpl registrationVerificationComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                    RegistrationVerificationComponentImpl registrationVerificationComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.retainedComponentImpl = retainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.navigationComponentImpl = navigationComponentImpl;
                this.registrationVerificationComponentImpl = registrationVerificationComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only binding 0 is served by this provider.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The view model receives only the store and three shared services; all
                // verification logic lives behind the store.
                return (T) new RegistrationVerificationViewModel(
                        registrationVerificationComponentImpl.verificationStore(),
                        (ErrorHandler) appComponentImpl.errorHandlerProvider.get(),
                        (AppRouter) appComponentImpl.appRouterProvider.get(),
                        (MessageController) appComponentImpl.messageControllerProvider.get());
            }
        }
    }

    /**
     * Registration scope: builds RegistrationViewModel from a store whose executor combines city
     * lookup, registration, saved phone, formatting and five field validators.
     */
    private static final class RegistrationComponentImpl extends RegistrationComponent {
        private InstanceProvider<RegistrationViewModel> registrationViewModelProvider;
        private final RegistrationComponentImpl registrationComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedComponentImpl retainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final NavigationComponentImpl navigationComponentImpl;
        private final RegistrationArgs args;

        /**
         * Reads the saved phone through UserPreferences, the same provider that
         * registerUserUseCase writes through, so a prefilled value depends on that shared store.
         */
        private GetSavedPhoneUseCase getSavedPhoneUseCase() {
            return new GetSavedPhoneUseCase((UserPreferences) appComponentImpl.userPreferencesProvider.get());
        }

        /**
         * Takes the token storage from the same provider the login scope uses, so tokens saved
         * after registration are visible to later login code if the provider returns one instance.
         */
        private RegisterUserUseCase registerUserUseCase() {
            return new RegisterUserUseCase((RegistrationApi) appComponentImpl.registrationApiProvider.get(),
                    (UserPreferences) appComponentImpl.userPreferencesProvider.get(),
                    (TokenStorage) appComponentImpl.tokenStorageProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Analytics come from the navigation scope, and all validators and the error handler from
         * app-level providers; the constructor order must match RegistrationExecutor exactly.
         */
        private RegistrationExecutor registrationExecutor() {
            return new RegistrationExecutor(getCitiesUseCase(), navigationComponentImpl.authAnalytics(),
                    registerUserUseCase(), getSavedPhoneUseCase(), appComponentImpl.phoneNumberFormatter(),
                    (NameValidator) appComponentImpl.nameValidatorProvider.get(),
                    (EmailValidator) appComponentImpl.emailValidatorProvider.get(),
                    (PhoneValidator) appComponentImpl.phoneValidatorProvider.get(),
                    (BirthDateValidator) appComponentImpl.birthDateValidatorProvider.get(),
                    (AgreementValidator) appComponentImpl.agreementValidatorProvider.get(),
                    (ErrorHandler) appComponentImpl.errorHandlerProvider.get());
        }

        /**
         * Chain entry as in the other scopes: a new factory and executor per call, wrapped by the
         * module's provideStore.
         */
        private RegistrationStore registrationStore() {
            return RegistrationStoreModule.provideStore(registrationStoreFactory());
        }

        /**
         * The screen's RegistrationArgs go to the store factory as its last argument, so the
         * store, not the view model, sees them.
         */
        private RegistrationStoreFactory registrationStoreFactory() {
            return new RegistrationStoreFactory((StoreBuilder) retainedComponentImpl.storeBuilderProvider.get(),
                    (StoreContext) navigationComponentImpl.storeContextProvider.get(), registrationExecutor(), args);
        }

        /**
         * City list for the form is loaded through the city API on the shared dispatcher.
         */
        private GetCitiesUseCase getCitiesUseCase() {
            return new GetCitiesUseCase((CityApi) appComponentImpl.cityApiProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Creates the id 0 provider capturing this component; the args parameter is not used here
         * because the factory reads the field.
         */
        private void initialize(RegistrationArgs args) {
            registrationViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl,
                    activityComponentImpl, navigationComponentImpl, registrationComponentImpl, 0);
        }

        @Override
        public InstanceProvider<RegistrationViewModel> viewModelProvider() {
            return registrationViewModelProvider;
        }

        private RegistrationComponentImpl(AppComponentImpl appComponentImpl,
                RetainedComponentImpl retainedComponentImpl, ActivityComponentImpl activityComponentImpl,
                NavigationComponentImpl navigationComponentImpl, RegistrationArgs args) {
            this.appComponentImpl = appComponentImpl;
            this.retainedComponentImpl = retainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.navigationComponentImpl = navigationComponentImpl;
            this.args = args;
            initialize(args);
        }

        private static final class SwitchingProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponentImpl;
            private final RetainedComponentImpl retainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final NavigationComponentImpl navigationComponentImpl;
            private final RegistrationComponentImpl registrationComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                    RegistrationComponentImpl registrationComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.retainedComponentImpl = retainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.navigationComponentImpl = navigationComponentImpl;
                this.registrationComponentImpl = registrationComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only binding 0 is served by this provider.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call makes a new registration store and a new RegistrationUiMapper, so UI
                // mapping state never carries over between view models.
                return (T) new RegistrationViewModel(registrationComponentImpl.registrationStore(),
                        (ErrorHandler) appComponentImpl.errorHandlerProvider.get(),
                        (AppRouter) appComponentImpl.appRouterProvider.get(),
                        (MessageController) appComponentImpl.messageControllerProvider.get(),
                        new RegistrationUiMapper());
            }
        }
    }

    /**
     * Login scope: holds the screen's LoginArgs and parents, and exposes a provider for the login
     * view model set up in initialize.
     */
    private static final class LoginComponentImpl extends LoginComponent {
        private InstanceProvider<LoginViewModel> loginViewModelProvider;
        private final LoginComponentImpl loginComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedComponentImpl retainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final NavigationComponentImpl navigationComponentImpl;
        private final LoginArgs args;

        /**
         * Stores every reference before initialize, because the provider built there captures this
         * component.
         */
        private LoginComponentImpl(AppComponentImpl appComponentImpl, RetainedComponentImpl retainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, NavigationComponentImpl navigationComponentImpl,
                LoginArgs args) {
            this.appComponentImpl = appComponentImpl;
            this.retainedComponentImpl = retainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.navigationComponentImpl = navigationComponentImpl;
            this.args = args;
            initialize(args);
        }

        /**
         * Login reads and writes tokens through the same tokenStorageProvider that registration
         * uses, and calls the auth API on the shared dispatcher.
         */
        private LoginUseCase loginUseCase() {
            return new LoginUseCase((TokenStorage) appComponentImpl.tokenStorageProvider.get(),
                    (AuthApi) appComponentImpl.authApiProvider.get(),
                    (DispatcherProvider) appComponentImpl.dispatcherProviderProvider.get());
        }

        /**
         * Builds the view-model provider with binding id 0 over this component and its parents;
         * nothing is constructed until that provider's get() is called.
         */
        private void initialize(LoginArgs args) {
            loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, retainedComponentImpl,
                    activityComponentImpl, navigationComponentImpl, loginComponentImpl, 0);
        }
    }
}
