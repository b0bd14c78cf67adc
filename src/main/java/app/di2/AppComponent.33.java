/*
 * Wires five screen and dialog scopes: login, authorization, SMS code (MelveNex), promo-code popup
 * and image popup. Each is a nested component that hands out a javax.inject.Provider of its view
 * model. In every scope the constructor stores the outer AppComponent, the activity and fragment
 * parts and the screen args, then installs a provider whose get() builds a view model around a
 * store. The store comes from a static module method applied to an object that combines the
 * activity's storeFactoryProvider value, the fragment's cartProvider value, an executors factory
 * and the args. App-wide objects are read from the outer component's providers on each build, and
 * every object created with new is fresh on each get() call.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import app.sync.TokenProvider;
import app.core.AppContext;
import app.di.RepositoryModule;
import app.di.DependencyModule;
import app.scanner.ServiceModule;
import app.di.ChatModule;
import app.di.NetworkModule;
import app.di.MoshiModule;
import app.di.DatabaseModule;
import app.dispatchers.DispatcherProvider;
import app.di.ProviderHolder;
import app.login.state.LoginViewModel;
import app.login.store.LoginExecutorsFactory;
import app.login.store.LoginStoreFactory;
import app.login.di.LoginModule;
import app.auth.LoginUseCase;
import app.auth.FetchAuthTokenUseCaseDelegate;
import app.auth.CheckIfUserExistsUseCase;
import app.auth.ConfirmPhoneUseCase;
import app.auth.RequestSmsCodeUseCase;
import app.cart.interactor.CartInteractor;
import app.validation.PhoneValidator;
import app.validation.SmsCodeValidator;
import app.dispatchers2.AppDispatchers;
import app.storage.api.UserPreferences;
import app.api2.AuthService;
import app.api2.RegistrationService;
import app.errors.ErrorHandler;
import app.navigation2.RootRouter;
import app.auth.state.AuthorizationViewModel;
import auth.authorization.executors.AuthorizationExecutor;
import auth.authorization.executors.AuthorizationExecutorsFactory;
import auth.module.AuthorizationStoreModule;
import app.melvenex.executors.MelveNexStoreFactory;
import app.melvenex.executors.MelveNexExecutorsFactory;
import app.smsverify.MelveNexViewModel;
import app.smsauth.MelveNexModule;
import app.bridge.DateFormatter;
import app.sync.AuthCallback;
import app.deeplink.PriceTextFormatter;
import app.promocode.state.PromoCodePopupViewModel;
import app.promocode.popup.PromoCodePopupExecutorFactory;
import app.promocode.popup.PromoCodePopupDialogStoreFactory;
import app.promocode.module.PromoCodePopupStoreModule;
import app.imagepopup.state.ImagePopupViewModel;
import imagepopup.executors.ImagePopupDialogExecutorsFactory;
import imagepopup.executors.ImagePopupDialogStoreFactory;
import app.imagepopup.ImagePopupStoreModule;
import support.GetSupportPhoneUseCase;
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs;
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore;
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs;
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore;
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs;
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore;
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs;
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore;
import ru.caldefen.domain.feature.auth.login.store.LoginArgs;
import ru.caldefen.domain.feature.auth.login.store.LoginStore;

/**
 * App-level component that keeps module instances and two providers; the nested scope classes
 * reach back into it for app-wide dependencies through its provider fields and through methods
 * such as createLyService.
 */
public final class AppComponent extends BaseAppComponent {
    /**
     * Module instances kept for the life of the component; their field names do not follow their
     * types (networkModule2 holds a RepositoryModule, for example), so trace a dependency by the
     * declared type.
     */
    private final AppContext appContext;
    private final RepositoryModule networkModule2;
    private final DependencyModule networkModule;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final NetworkModule dataModule2;
    private final MoshiModule apiModule;
    private final DatabaseModule analyticsComponent;
    private final DispatcherProvider analyticsModule;
    private final ProviderHolder authModule;
    /**
     * Supplies the TokenProvider given to every FetchAuthTokenUseCaseDelegate that the login and
     * SMS scopes build; it is not final, so it must hold a provider before either view model is
     * built, or the get() call on it fails with a NullPointerException.
     */
    private javax.inject.Provider<TokenProvider> cartProvider2;
    private javax.inject.Provider<Language> languageProvider;

    /**
     * Login screen scope: each get() on its state provider builds a LoginViewModel over a newly
     * built LoginStore, and the activity, fragment and args references it keeps are read only when
     * that build runs.
     */
    private static final class LoginComponent extends LoginScreenComponent {
        /**
         * Field initializers run before the constructor body, so selfRef is already non-null when
         * the constructor calls initLoginScreen and passes it to the provider.
         */
        private final LoginComponent selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent authPart;
        private final FragmentInjector fragmentInjector;
        /**
         * Passed into every LoginStoreFactory this scope builds, so all login stores from one
         * component instance see the same args.
         */
        private final LoginArgs args;
        /**
         * Set once during construction; getStateProvider returns this same provider instance every
         * time, while each get() on it returns a new view model.
         */
        private javax.inject.Provider<LoginViewModel> stateProvider;

        /**
         * Provider that picks what to build by switchId; this scope creates it only with 0, and it
         * calls back into the scope through the loginComponent reference to reach the private
         * build methods.
         */
        private static final class LoginStoreProvider<T> implements javax.inject.Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final LoginComponent loginComponent;
            private final int switchId;

            LoginStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, LoginComponent loginComponent2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.loginComponent = loginComponent2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // Only id 0 maps to a value: with switchId 0 each call yields a new
                // LoginViewModel, while a switchId of 1 would reach the AssertionError carrying 1.
                int i = this.switchId;
                if (i == 0) {
                    // Arguments are evaluated left to right: the whole store graph is built first,
                    // then AppDispatchers, ErrorHandler and RootRouter are taken from the outer
                    // component, and GetSupportPhoneUseCase is constructed here with no
                    // dependencies.
                    return (T) new LoginViewModel(this.loginComponent.createLoginStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), new GetSupportPhoneUseCase(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        /**
         * Entry point of the store graph: LoginModule.provideLoginStore receives a new
         * LoginStoreFactory on every call, so two calls give two independent stores.
         */
        private LoginStore createLoginStore() {
            return LoginModule.provideLoginStore(createLoginExecutor());
        }

        /**
         * The casts apply to what the activity and fragment providers return; if either provider
         * yields another type, the cast throws ClassCastException when the view model is built,
         * not when the scope is created.
         */
        private LoginStoreFactory createLoginExecutor() {
            return new LoginStoreFactory((q.lqeggnwhkg_2) this.activityComponentImpl.storeFactoryProvider.get(), (oz.iobyxmoadg_2) this.fragmentInjector.cartProvider.get(), createLoginRepository(), this.args);
        }

        /**
         * Mixes fragment-level use cases (provideDxUseCase, createRyUseCase) with app-level
         * objects and a LoginUseCase built in this scope, so every part made with new is a fresh
         * instance per call.
         */
        private LoginExecutorsFactory createLoginRepository() {
            // The order of the arguments must match the LoginExecutorsFactory constructor.
            // PhoneValidator and AppDispatchers are app-level singletons shared with the
            // authorization screen.
            return new LoginExecutorsFactory(this.fragmentInjector.provideDxUseCase(), this.appComponent.createLyService(), (CartInteractor) this.appComponent.userSession.get(), createLoginMapper(), this.fragmentInjector.createRyUseCase(), provideLoginRepository(), (PhoneValidator) this.appComponent.phoneValidatorProvider.get(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
        }

        /**
         * Builds the LoginUseCase handed to LoginExecutorsFactory, pairing a new token-fetch
         * delegate with the CoroutineDispatcher from the outer dispatcherProvider.
         */
        private LoginUseCase createLoginMapper() {
            return new LoginUseCase(createLoginDataSource(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.dispatcherProvider.get());
        }

        /**
         * Built from UserPreferences, AuthService and the TokenProvider in cartProvider2; the SMS
         * scope's createSmsDataSource builds an identical delegate, each scope with its own
         * instance, so keep the two constructions alike when changing either.
         */
        private FetchAuthTokenUseCaseDelegate createLoginDataSource() {
            return new FetchAuthTokenUseCaseDelegate((UserPreferences) this.appComponent.contextProvider.get(), (AuthService) this.appComponent.authServiceProvider.get(), (TokenProvider) this.appComponent.cartProvider2.get());
        }

        /**
         * Installs the single view-model provider with id 0 and passes selfRef, so that get() can
         * reach createLoginStore on this scope.
         */
        private void initLoginScreen(LoginArgs args2) {
            this.stateProvider = new LoginStoreProvider<>(this.appComponent, this.activityComponentImpl, this.authPart, this.fragmentInjector, this.selfRef, 0);
        }

        @Override
        public javax.inject.Provider<LoginViewModel> getStateProvider() {
            return this.stateProvider;
        }

        /**
         * Private, so only code inside AppComponent creates login scopes.
         */
        private LoginComponent(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent authPart2, FragmentInjector fragmentInjector2, LoginArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.authPart = authPart2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // Must stay after the field assignments: the provider copies appComponent,
            // activityComponentImpl, authPart and fragmentInjector when it is created, so calling
            // this earlier would leave it holding null references.
            initLoginScreen(args2);
        }
    }

    /**
     * Authorization screen scope with the same shape as the login scope but a smaller graph: the
     * view model gets no support-phone use case, and the store is built from an
     * AuthorizationExecutor whose executors factory holds only a user-existence check,
     * PhoneValidator and AppDispatchers.
     */
    private static final class AuthorizationDialogModule extends AuthorizationScreenComponent {
        private final AuthorizationDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final AuthorizationArgs args;
        private javax.inject.Provider<AuthorizationViewModel> stateProvider;

        /**
         * Called from the constructor after the fields are set, because the provider copies them
         * at creation and keeps selfRef to reach createAuthorizationStore.
         */
        private void initStateProvider(final AuthorizationArgs args2) {
            this.stateProvider = new AuthorizationStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class AuthorizationStoreProvider<T> implements javax.inject.Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final AuthorizationDialogModule authorizationDialogModule;
            private final int switchId;

            AuthorizationStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, AuthorizationDialogModule authorizationDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.authorizationDialogModule = authorizationDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // Id 0 is the only case handled; any other id, such as 2, ends in
                // AssertionError(2).
                int i = this.switchId;
                if (i == 0) {
                    // Each call builds a new store graph and a new view model, taking
                    // AppDispatchers, ErrorHandler and RootRouter from the outer component, in the
                    // same order as the login view model minus the support-phone use case.
                    return (T) new AuthorizationViewModel(this.authorizationDialogModule.createAuthorizationStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        /**
         * AuthorizationStoreModule turns the executor into the store; here the object passed in is
         * typed AuthorizationExecutor, where the other scopes pass a store factory.
         */
        private AuthorizationStore createAuthorizationStore() {
            return AuthorizationStoreModule.provideAuthorizationStore(createAuthorizationExecutor());
        }

        /**
         * Same four inputs as in the other scopes: activity store factory, fragment cartProvider
         * value, executors factory, then the scope args.
         */
        private AuthorizationExecutor createAuthorizationExecutor() {
            return new AuthorizationExecutor((q.lqeggnwhkg_2) this.activityComponentImpl.storeFactoryProvider.get(), (oz.iobyxmoadg_2) this.fragmentInjector.cartProvider.get(), createAuthorizationUseCase(), this.args);
        }

        private AuthorizationExecutorsFactory createAuthorizationUseCase() {
            return new AuthorizationExecutorsFactory(createAuthorizationNavigator(), (PhoneValidator) this.appComponent.phoneValidatorProvider.get(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
        }

        /**
         * Only this scope uses RegistrationService, taken from wishlistProvider; the login and SMS
         * scopes reach the backend through AuthService.
         */
        private CheckIfUserExistsUseCase createAuthorizationNavigator() {
            return new CheckIfUserExistsUseCase((RegistrationService) this.appComponent.wishlistProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.dispatcherProvider.get());
        }

        @Override
        public javax.inject.Provider<AuthorizationViewModel> getState() {
            return this.stateProvider;
        }

        /**
         * Field assignments come first and initStateProvider last, for the same reason as in the
         * login scope: the provider captures these references when it is built.
         */
        private AuthorizationDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, AuthorizationArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            initStateProvider(args2);
        }
    }

    /**
     * SMS-code scope with the widest graph in this component: its executors factory combines three
     * AuthService use cases with date formatting, code validation and an AuthCallback, and its
     * view model also takes a PriceTextFormatter.
     */
    private static final class MelveNexDialogModule extends MelveNexScreenComponent {
        private final MelveNexDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final MelveNexArgs args;
        private javax.inject.Provider<MelveNexViewModel> stateProvider;

        /**
         * Runs from the constructor after every field is assigned, so the provider receives
         * non-null references and selfRef.
         */
        private void initStateProvider(final MelveNexArgs args2) {
            this.stateProvider = new MelveNexStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class MelveNexStoreProvider<T> implements javax.inject.Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final MelveNexDialogModule melveNexDialogModule;
            private final int switchId;

            MelveNexStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, MelveNexDialogModule melveNexDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.melveNexDialogModule = melveNexDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // As in the other providers, 0 is the only id that builds a value; any other id
                // throws AssertionError with that id.
                int i = this.switchId;
                if (i == 0) {
                    // PriceTextFormatter, read from analyticsProvider3, is the dependency this
                    // view model has beyond the authorization view model's store, AppDispatchers,
                    // ErrorHandler and RootRouter.
                    return (T) new MelveNexViewModel(this.melveNexDialogModule.createMelveNexStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), (PriceTextFormatter) this.appComponent.analyticsProvider3.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        /**
         * MelveNexModule turns the store factory into the store; a new factory and a new store are
         * made on every view-model build.
         */
        private MelveNexStore createMelveNexStore() {
            return MelveNexModule.provideMelveNexStore(createSmsExecutor());
        }

        /**
         * Builds the store factory the same way as the login scope; only the executors factory and
         * the args type differ.
         */
        private MelveNexStoreFactory createSmsExecutor() {
            return new MelveNexStoreFactory((q.lqeggnwhkg_2) this.activityComponentImpl.storeFactoryProvider.get(), (oz.iobyxmoadg_2) this.fragmentInjector.cartProvider.get(), createSmsUseCase(), this.args);
        }

        /**
         * Argument order is AppDispatchers, then the request-code, confirm-phone and login use
         * cases, then DateFormatter, SmsCodeValidator and AuthCallback; it must match the
         * MelveNexExecutorsFactory constructor, and the three use cases are new on every call.
         */
        private MelveNexExecutorsFactory createSmsUseCase() {
            return new MelveNexExecutorsFactory((AppDispatchers) this.appComponent.analyticsTracker3.get(), createSmsGateway(), createSmsRouter(), createSmsMapper(), (DateFormatter) this.appComponent.authNavigator.get(), (SmsCodeValidator) this.appComponent.checkoutProvider2.get(), (AuthCallback) this.appComponent.appConfig.get());
        }

        /**
         * Each of the three AuthService use cases pairs the service with the same
         * CoroutineDispatcher from dispatcherProvider.
         */
        private RequestSmsCodeUseCase createSmsGateway() {
            return new RequestSmsCodeUseCase((AuthService) this.appComponent.authServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.dispatcherProvider.get());
        }

        /**
         * A second LoginUseCase built the same way as the login scope's createLoginMapper; it is
         * not shared with that scope.
         */
        private LoginUseCase createSmsMapper() {
            return new LoginUseCase(createSmsDataSource(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.dispatcherProvider.get());
        }

        /**
         * Mirrors createLoginDataSource, including the TokenProvider from cartProvider2, so login
         * through this SMS flow goes through the same kind of token-fetch delegate.
         */
        private FetchAuthTokenUseCaseDelegate createSmsDataSource() {
            return new FetchAuthTokenUseCaseDelegate((UserPreferences) this.appComponent.contextProvider.get(), (AuthService) this.appComponent.authServiceProvider.get(), (TokenProvider) this.appComponent.cartProvider2.get());
        }

        private ConfirmPhoneUseCase createSmsRouter() {
            return new ConfirmPhoneUseCase((AuthService) this.appComponent.authServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.dispatcherProvider.get());
        }

        @Override
        public javax.inject.Provider<MelveNexViewModel> getStateProvider() {
            return this.stateProvider;
        }

        /**
         * Private constructor; as in the other scopes, initStateProvider must run after the
         * assignments.
         */
        private MelveNexDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, MelveNexArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            initStateProvider(args2);
        }
    }

    /**
     * Promo-code popup scope with the smallest graph: its executors factory takes only the
     * fragment's provideHwUseCase result and AppDispatchers.
     */
    private static final class PromoCodeDialogModule extends PromoCodePopupScreenComponent {
        private final PromoCodeDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PromoCodePopupDialogArgs args;
        private javax.inject.Provider<PromoCodePopupViewModel> stateProvider;

        /**
         * Creates the provider with id 0 after the fields are set, handing it selfRef so it can
         * call createPromoCodeStore.
         */
        private void initStateProvider(final PromoCodePopupDialogArgs args2) {
            this.stateProvider = new PromoCodeStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class PromoCodeStoreProvider<T> implements javax.inject.Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PromoCodeDialogModule promoCodeDialogModule;
            private final int switchId;

            PromoCodeStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, PromoCodeDialogModule promoCodeDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.promoCodeDialogModule = promoCodeDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // Id 0 is the only case handled; others throw AssertionError with the id.
                int i = this.switchId;
                if (i == 0) {
                    // The view model takes only the store and AppDispatchers. It does not get the
                    // error handler or the router.
                    return (T) new PromoCodePopupViewModel(this.promoCodeDialogModule.createPromoCodeStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        /**
         * PromoCodePopupStoreModule wraps the store factory into the store; a new pair is made
         * each time the provider's get() runs.
         */
        private PromoCodePopupDialogStore createPromoCodeStore() {
            return PromoCodePopupStoreModule.providePromoCodePopupStore(createPromoCodeExecutor());
        }

        private PromoCodePopupDialogStoreFactory createPromoCodeExecutor() {
            return new PromoCodePopupDialogStoreFactory((q.lqeggnwhkg_2) this.activityComponentImpl.storeFactoryProvider.get(), (oz.iobyxmoadg_2) this.fragmentInjector.cartProvider.get(), createPromoCodeRepository(), this.args);
        }

        /**
         * Takes the same two inputs as the image popup's executors factory, but each scope calls
         * provideHwUseCase separately, so each receives whatever that fragment method returns per
         * call.
         */
        private PromoCodePopupExecutorFactory createPromoCodeRepository() {
            return new PromoCodePopupExecutorFactory(this.fragmentInjector.provideHwUseCase(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
        }

        @Override
        public javax.inject.Provider<PromoCodePopupViewModel> getStateProvider() {
            return this.stateProvider;
        }

        /**
         * The args given here reach the store only through createPromoCodeExecutor, and they are
         * fixed for the life of this scope.
         */
        private PromoCodeDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, PromoCodePopupDialogArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            initStateProvider(args2);
        }
    }

    /**
     * Image popup scope, built the same way as the promo-code scope but with its own store module,
     * executors factory and args type.
     */
    private static final class ImagePopupDialogModule extends ImagePopupScreenComponent {
        private final ImagePopupDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final ImagePopupDialogArgs args;
        private javax.inject.Provider<ImagePopupViewModel> stateProvider;

        /**
         * Creates the provider after the fields are set, since it copies them and keeps selfRef to
         * reach createImagePopupStore.
         */
        private void initStateProvider(final ImagePopupDialogArgs args2) {
            this.stateProvider = new ImagePopupProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class ImagePopupProvider<T> implements javax.inject.Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final ImagePopupDialogModule imagePopupDialogModule;
            private final int switchId;

            ImagePopupProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, ImagePopupDialogModule imagePopupDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.imagePopupDialogModule = imagePopupDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // Each get() returns a new ImagePopupViewModel over a newly built store, with
                // AppDispatchers taken from the outer component.
                return (T) new ImagePopupViewModel(this.imagePopupDialogModule.createImagePopupStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
            }
        }

        /**
         * ImagePopupStoreModule turns the store factory into the store, mirroring the promo-code
         * path.
         */
        private ImagePopupDialogStore createImagePopupStore() {
            return ImagePopupStoreModule.provideImagePopupStore(createImagePopupExecutor());
        }

        private ImagePopupDialogStoreFactory createImagePopupExecutor() {
            return new ImagePopupDialogStoreFactory((q.lqeggnwhkg_2) this.activityComponentImpl.storeFactoryProvider.get(), (oz.iobyxmoadg_2) this.fragmentInjector.cartProvider.get(), createImagePopupRepository(), this.args);
        }

        /**
         * Like the promo-code executors factory, it receives the fragment's provideHwUseCase
         * result and AppDispatchers.
         */
        private ImagePopupDialogExecutorsFactory createImagePopupRepository() {
            return new ImagePopupDialogExecutorsFactory(this.fragmentInjector.provideHwUseCase(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
        }

        @Override
        public javax.inject.Provider<ImagePopupViewModel> getStateProvider() {
            return this.stateProvider;
        }

        /**
         * initStateProvider runs last so the provider captures the assigned fields rather than
         * nulls.
         */
        private ImagePopupDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, ImagePopupDialogArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            initStateProvider(args2);
        }
    }
}
