/*
 * Builds the view models for the shop selection, shop list, shop filter, shipment method and
 * ValteTix screens. It wires them from objects held on the enclosing AppComponent, an
 * ActivityComponentImpl, a FragmentInjector and a FlowComponentImpl. Each nested holder stores its
 * screen input in its constructor and then sets up a single javax.inject.Provider whose get()
 * builds a new view model. That get() walks down the holder's private methods: store() hands
 * storeFactory() to a store module, storeFactory() builds a new executor, and the executor builds
 * new use cases from the outer component's providers. None of these steps are cached by the
 * holders, so each get() yields a fresh store, executor and set of use cases.
 */
package app.di2;

import app.AppContext;
import app.address3.GetAddressesUseCase;
import auth.AuthStateHolder;
import app.sync.TokenProvider;
import checkout.CheckoutRepository;
import checkoutusecases.GetCheckoutInfoUseCase;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import containers.ContainerRouter;
import delivery.GetDeliveryOptionsUseCase;
import dialogs.LocationSettingsLauncher;
import dialogs.PermissionDialogLauncher;
import app.dispatchers.DispatcherProvider;
import favorites.FavoriteShopsUseCase;
import formatting.DistanceFormatter;
import geo.GeoRepository;
import location.LocationProvider;
import messages.ErrorMessageMapper;
import modules.AuthModule;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import mvi.StoreCreator;
import navigation.AppNavigator;
import permissions.AppSettingsOpener;
import permissions.GpsEnabler;
import permissions.GpsStatusChecker;
import permissions.LocationPermissionChecker;
import permissions.LocationPermissionRequester;
import profile.GetUserProfileUseCase;
import repositories.AddressRepository;
import repositories.CartRepository;
import app.api2.DeliveryRepository;
import repositories.FavoritesRepository;
import repositories.ShopFiltersRepository;
import repositories.ShopRepository;
import results.ResultBus;
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore;
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs;
import ru.caldefen.domain.feature.calteza.store.CalteZaStore;
import ru.caldefen.domain.feature.shops.store.ShopsArgs;
import ru.caldefen.domain.feature.shops.store.ShopsStore;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore;
import ru.caldefen.domain.model.payload.ShipmentMethodPayload;
import ru.caldefen.domain.model.payload.ValteTixPayload;
import app.scanner.ServiceModule;
import settings.AppSettings;
import app.sdk.bridge.FeatureFlags;
import shipment.ShipmentMethodsMapper;
import shipmentmethodmodule.ShipmentMethodStoreModule;
import shipmentmethodstore.ShipmentMethodExecutor;
import shipmentmethod.ShipmentMethodStoreFactory;
import shipmentmethodui.ShipmentMethodViewModel;
import shopfiltersmodule.CalteZaStoreModule;
import shopfiltersstore.CalteZaExecutor;
import app.calteza.CalteZaStoreFactory;
import shopfiltersui.CalteZaViewModel;
import shopselectmodule.ShopSelectStoreModule;
import shopselectstore.ShopSelectExecutor;
import shopselectstore.ShopSelectStoreFactory;
import shopselectui.ShopSelectViewModel;
import shopsmodule.ShopsStoreModule;
import shopsstore.ShopsExecutor;
import shopsstore.ShopsStoreFactory;
import shopsui.ShopsViewModel;
import shopsusecases.GetMapModeUseCase;
import app.shop.GetNearestShopsUseCase;
import shopsusecases.GetCalteZaUseCase;
import shopsusecases.GetUserLocationUseCase;
import shopsusecases.ObserveCalteZaUseCase;
import dalritra.ValteTixModel;
import storeconfig.StoreConfig;
import threading.UseCaseDispatcher;
import tracking.EventTracker;
import usecases.SelectShopUseCase;
import usecases.ShipmentMapper;

/**
 * Nested holders reach the navigator, dispatcher, repository and platform helper providers through
 * their outer reference to this object. They cast each get() result to the exact type the
 * constructor being called expects, so a provider bound to another type fails with
 * ClassCastException at that cast.
 */
public final class AppComponent extends InjectedBaseUniform {

    private final AppContext appContext;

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

    /**
     * These three providers are not final, unlike the module fields above, so they can be assigned
     * after the constructor has run.
     */
    private javax.inject.Provider<TokenProvider> cartProvider2;

    private javax.inject.Provider<LocationProvider> stateHolder;

    private javax.inject.Provider<Language> languageProvider;

    /**
     * Holder for one ValteTix screen: it keeps the payload and the ContainerRouter host, and its
     * provider passes that same host to every ValteTixModel it builds.
     */
    private static final class ValteTixProvider extends ValteTixBase {

        private javax.inject.Provider<ValteTixModel> provider;

        /**
         * Field initializers run before the constructor body, so self is already this object when
         * initProvider hands it to the factory; the factory later reaches back through it for
         * store() and host.
         */
        private final ValteTixProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final FlowComponentImpl flowComponent;

        private final ValteTixPayload payload;

        private final ContainerRouter host;

        /**
         * All fields are assigned before initProvider runs, because the factory copies outer,
         * activityComponent, fragmentInjector and flowComponent when it is built; calling
         * initProvider first would leave nulls inside the factory.
         */
        private ValteTixProvider(AppComponent outer,
                                               ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                                               FlowComponentImpl flowComponent, ContainerRouter host,
                                               ValteTixPayload payload) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.payload = payload;
            this.host = host;

            initProvider(host, payload);
        }

        /**
         * The factory reads host later through self, not from the arguments passed here.
         */
        private void initProvider(ContainerRouter host, ValteTixPayload payload) {
            // switchId 0 is the only value the factory's get() accepts.
            this.provider = new ValteTixFactory<>(this.outer, this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        @Override
        public javax.inject.Provider<ValteTixModel> viewModelProvider() {
            return provider;
        }

        /**
         * Factory that dispatches on switchId. The unchecked cast to T holds only while it is used
         * as a provider of ValteTixModel; any other T fails with ClassCastException
         * at the caller.
         */
        private static final class ValteTixFactory<T> implements javax.inject.Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final FlowComponentImpl flowComponent;

            private final ValteTixProvider self;

            private final int switchId;

            ValteTixFactory(AppComponent appComponent, ActivityComponentImpl activityComponent,
                                          FragmentInjector fragmentInjector, FlowComponentImpl flowComponent,
                                          ValteTixProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // Example: a factory built with switchId 0 returns a view model, while one built
                // with 1 would throw AssertionError(1) before anything is constructed.
                if (switchId == 0)
                    return (T) new ValteTixModel(this.self.store(), (AppNavigator) appComponent.navigatorProvider.get(), this.self.host);
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }


    /**
     * Holder for the shop selection screen. ShopSelectArgs reach both the store factory and the
     * view model, so both sides of one screen see the same arguments object.
     */
    private static final class ShopSelectProvider extends PickupBase {

        private javax.inject.Provider<ShopSelectViewModel> provider;

        /**
         * Already set when the constructor body runs, which initProvider depends on.
         */
        private final ShopSelectProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final FlowComponentImpl flowComponent;

        private final ShopSelectArgs args;

        private ShopSelectProvider(AppComponent outer,
                                   ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                                   FlowComponentImpl flowComponent, ShopSelectArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            // Runs last in the constructor, after every field the factory copies has been
            // assigned.
            initProvider(args);
        }

        private void initProvider(ShopSelectArgs args) {
            this.provider = new ShopSelectFactory<>(this.outer, this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        @Override
        public javax.inject.Provider<ShopSelectViewModel> viewModelProvider() {
            return provider;
        }

        /**
         * Builds a new SelectShopUseCase on each call, so no two executors share one.
         */
        private ShopSelectExecutor executor() {
            return new ShopSelectExecutor((EventTracker) outer.eventTrackerProvider.get(), selectShopUseCase(), (AppNavigator) outer.navigatorProvider.get(), (GeoRepository) outer.geoRepositoryProvider.get());
        }

        /**
         * Each call goes through storeFactory(), then executor(), then selectShopUseCase(); the
         * module receives only the finished factory.
         */
        private ShopSelectStore store() {
            return ShopSelectStoreModule.provideStore(storeFactory());
        }

        private ShopSelectStoreFactory storeFactory() {
            // Mixes scopes: the StoreCreator is read from the activity component, while the
            // StoreConfig is read from the flow component.
            return new ShopSelectStoreFactory((StoreCreator) activityComponent.storeCreatorProvider.get(), (StoreConfig) flowComponent.storeConfigProvider.get(), executor(), this.args);
        }

        private SelectShopUseCase selectShopUseCase() {
            // Both repositories and the dispatcher come from outer providers, so the use case
            // shares whatever instances those providers return.
            return new SelectShopUseCase((ShopRepository) outer.shopRepositoryProvider.get(), (CartRepository) outer.cartRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private static final class ShopSelectFactory<T> implements javax.inject.Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final FlowComponentImpl flowComponent;

            private final ShopSelectProvider self;

            private final int switchId;

            ShopSelectFactory(AppComponent appComponent,
                              ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                              FlowComponentImpl flowComponent, ShopSelectProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // Calls self.store() at this point, so each view model gets its own store and
                // executor; the args passed are the holder's, the same ones given to the store
                // factory.
                if (switchId == 0)
                    return (T) new ShopSelectViewModel(this.self.store(), (AppNavigator) appComponent.navigatorProvider.get(), (ErrorMessageMapper) appComponent.errorMessageMapperProvider.get(), (ResultBus) appComponent.resultBusProvider.get(), this.self.args);
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Holder for the shop list screen, which has the largest graph here: its executor takes
     * fourteen collaborators, some built by this holder, some taken from the FragmentInjector and
     * FlowComponentImpl, the rest from outer providers.
     */
    private static final class ShopsProvider extends ShopsBase {

        private javax.inject.Provider<ShopsViewModel> provider;

        private final ShopsProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final FlowComponentImpl flowComponent;

        private final ShopsArgs args;

        private ShopsProvider(AppComponent outer,
                              ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                              FlowComponentImpl flowComponent, ShopsArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            initProvider(args);
        }

        /**
         * The args parameter is not read here; the factory reaches args through self.
         */
        private void initProvider(ShopsArgs args) {
            this.provider = new ShopsFactory<>(this.outer,
                    this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        @Override
        public javax.inject.Provider<ShopsViewModel> viewModelProvider() {
            return provider;
        }

        private ShopsExecutor executor() {
            // Arguments follow the ShopsExecutor constructor order. Six use cases are created here
            // per call, while the current shop, set shop and current city use cases come from
            // fragmentInjector and the interactor from flowComponent.
            return new ShopsExecutor((AppNavigator) outer.navigatorProvider.get(), (EventTracker) outer.eventTrackerProvider.get(), fragmentInjector.currentShopUseCase(), fragmentInjector.setShopUseCase(), observeCalteZaUseCase(), getCalteZaUseCase(), getNearestShopsUseCase(), getMapModeUseCase(), getUserLocationUseCase(), fragmentInjector.currentCityUseCase(), flowComponent.shopsInteractor(), (FeatureFlags) outer.featureFlagsProvider.get(), favoriteShopsUseCase(), (AuthStateHolder) outer.authStateHolderProvider.get());
        }

        private ShopsStoreFactory storeFactory() {
            return new ShopsStoreFactory((StoreCreator) activityComponent.storeCreatorProvider.get(), (StoreConfig) flowComponent.storeConfigProvider.get(), executor(), this.args);
        }

        /**
         * Built over the same repository provider as ObserveCalteZaUseCase, but as a separate
         * object with its own dispatcher reference.
         */
        private GetCalteZaUseCase getCalteZaUseCase() {
            return new GetCalteZaUseCase((ShopFiltersRepository) outer.calteZaRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        /**
         * Each call builds a new factory and executor, so two calls return stores that share no
         * use case objects built by this holder.
         */
        private ShopsStore store() {
            return ShopsStoreModule.provideStore(storeFactory());
        }

        private GetNearestShopsUseCase getNearestShopsUseCase() {
            // Reads the same GeoRepository provider as GetUserLocationUseCase; whether both see
            // one repository depends on that provider.
            return new GetNearestShopsUseCase((GeoRepository) outer.geoRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private ObserveCalteZaUseCase observeCalteZaUseCase() {
            return new ObserveCalteZaUseCase((ShopFiltersRepository) outer.calteZaRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private GetMapModeUseCase getMapModeUseCase() {
            // Takes only the dispatcher, unlike the other use cases in this holder, which also
            // take a repository.
            return new GetMapModeUseCase((UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private FavoriteShopsUseCase favoriteShopsUseCase() {
            // The favorites repository comes from an outer provider, so favorites state held there
            // is not owned by this screen.
            return new FavoriteShopsUseCase((FavoritesRepository) outer.favoritesRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private GetUserLocationUseCase getUserLocationUseCase() {
            return new GetUserLocationUseCase((GeoRepository) outer.geoRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private static final class ShopsFactory<T> implements javax.inject.Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final FlowComponentImpl flowComponent;

            private final ShopsProvider self;

            private final int switchId;

            ShopsFactory(AppComponent appComponent,
                         ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                         FlowComponentImpl flowComponent, ShopsProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // A new DistanceFormatter is made for each view model, while the seven permission,
                // GPS and settings helpers come from outer providers alongside the navigator,
                // error mapper and result bus.
                if (switchId == 0)
                    return (T) new ShopsViewModel(this.self.store(), (AppNavigator) appComponent.navigatorProvider.get(), (ErrorMessageMapper) appComponent.errorMessageMapperProvider.get(), (ResultBus) appComponent.resultBusProvider.get(), new DistanceFormatter(), (PermissionDialogLauncher) appComponent.permissionDialogLauncherProvider.get(), (LocationSettingsLauncher) appComponent.locationSettingsLauncherProvider.get(), (LocationPermissionChecker) appComponent.locationPermissionCheckerProvider.get(), (LocationPermissionRequester) appComponent.locationPermissionRequesterProvider.get(), (GpsStatusChecker) appComponent.gpsStatusCheckerProvider.get(), (GpsEnabler) appComponent.gpsEnablerProvider.get(), (AppSettingsOpener) appComponent.appSettingsOpenerProvider.get());
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Holder for the CalteZa filter screen; its chain runs store(), then storeFactory(), then
     * executor(), then getCalteZaUseCase(), with the args going to the store factory.
     */
    private static final class FiltersProvider extends FiltersCommandBase {

        private javax.inject.Provider<CalteZaViewModel> provider;

        private final FiltersProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final FlowComponentImpl flowComponent;

        private final CalteZaArgs args;

        private FiltersProvider(AppComponent outer,
                                ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                                FlowComponentImpl flowComponent, CalteZaArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            initProvider(args);
        }

        /**
         * As in the other holders, the args parameter is not read; the factory reads state through
         * self.
         */
        private void initProvider(CalteZaArgs args) {
            this.provider = new CalteZaFactory<>(this.outer, this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        @Override
        public javax.inject.Provider<CalteZaViewModel> viewModelProvider() {
            return provider;
        }

        /**
         * Gets its own GetCalteZaUseCase, separate from the one built in ShopsProvider.
         */
        private CalteZaExecutor executor() {
            return new CalteZaExecutor((AppNavigator) outer.navigatorProvider.get(), getCalteZaUseCase(), (FeatureFlags) outer.featureFlagsProvider.get());
        }

        private CalteZaStore store() {
            // Each call builds a new factory, executor and use case before the module sees the
            // factory.
            return CalteZaStoreModule.provideStore(storeFactory());
        }

        private CalteZaStoreFactory storeFactory() {
            // The StoreCreator comes from the activity component and the StoreConfig from the flow
            // component, matching the other screens.
            return new CalteZaStoreFactory((StoreCreator) activityComponent.storeCreatorProvider.get(), (StoreConfig) flowComponent.storeConfigProvider.get(), executor(), this.args);
        }

        private GetCalteZaUseCase getCalteZaUseCase() {
            // Creates a new use case on every call, so each executor holds its own.
            return new GetCalteZaUseCase((ShopFiltersRepository) outer.calteZaRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        /**
         * Single-case factory. The unchecked cast requires T to be CalteZaViewModel.
         */
        private static final class CalteZaFactory<T> implements javax.inject.Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final FlowComponentImpl flowComponent;

            private final FiltersProvider self;

            private final int switchId;

            CalteZaFactory(AppComponent appComponent,
                               ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                               FlowComponentImpl flowComponent, FiltersProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // Among the location helpers, only the location settings launcher is passed here,
                // unlike ShopsViewModel.
                if (switchId == 0)
                    return (T) new CalteZaViewModel(this.self.store(), (AppNavigator) appComponent.navigatorProvider.get(), (ErrorMessageMapper) appComponent.errorMessageMapperProvider.get(), (ResultBus) appComponent.resultBusProvider.get(), (LocationSettingsLauncher) appComponent.locationSettingsLauncherProvider.get());
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Holder for the shipment method screen; its payload goes into the executor rather than into
     * the store factory.
     */
    private static final class ShipmentMethodProvider extends ShipmentMethodComponentBase {

        private javax.inject.Provider<ShipmentMethodViewModel> provider;

        private final ShipmentMethodProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final FlowComponentImpl flowComponent;

        private final ShipmentMethodPayload payload;

        private ShipmentMethodProvider(AppComponent outer,
                                       ActivityComponentImpl activityComponent, FragmentInjector fragmentInjector,
                                       FlowComponentImpl flowComponent, ShipmentMethodPayload payload) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.payload = payload;

            // Runs after every field is assigned, so the factory copies complete references.
            initProvider(payload);
        }

        private void initProvider(ShipmentMethodPayload payload) {
            // Uses switchId 0, following the same pattern as the other holders.
            this.provider = new ShipmentMethodFactory<>(this.outer, this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        private ShipmentMethodStoreFactory storeFactory() {
            // The store factory receives only creator, config and executor; the screen input
            // reaches the store inside the executor as its payload.
            return new ShipmentMethodStoreFactory((StoreCreator) activityComponent.storeCreatorProvider.get(), (StoreConfig) flowComponent.storeConfigProvider.get(), executor());
        }

        private ShipmentMethodStore store() {
            // A new factory, executor and use cases are built on each call.
            return ShipmentMethodStoreModule.provideStore(storeFactory());
        }

        private GetDeliveryOptionsUseCase getDeliveryOptionsUseCase() {
            // Delivery, address and checkout repositories all come from outer providers and share
            // the one dispatcher provider.
            return new GetDeliveryOptionsUseCase((DeliveryRepository) outer.deliveryRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private GetAddressesUseCase getAddressesUseCase() {
            return new GetAddressesUseCase((AddressRepository) outer.addressRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private GetCheckoutInfoUseCase getCheckoutInfoUseCase() {
            return new GetCheckoutInfoUseCase((CheckoutRepository) outer.checkoutRepositoryProvider.get(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }

        private ShipmentMethodExecutor executor() {
            // Thirteen arguments in constructor order. A new ShipmentMapper and fresh use cases
            // from the holder's methods are made per call, while the cart interactor and current
            // city use case come from fragmentInjector and the payment interactor from
            // flowComponent.
            return new ShipmentMethodExecutor((ShipmentMethodsMapper) outer.shipmentMethodsMapperProvider.get(), getUserProfileUseCase(), fragmentInjector.cartInteractor(), fragmentInjector.currentCityUseCase(), selectShopUseCase(), getDeliveryOptionsUseCase(), getCheckoutInfoUseCase(), new ShipmentMapper(), flowComponent.paymentInteractor(), getAddressesUseCase(), (AppNavigator) outer.navigatorProvider.get(), (AppSettings) outer.appSettingsProvider.get(), this.payload);
        }

        private GetUserProfileUseCase getUserProfileUseCase() {
            // The user repository is taken from the flow component, unlike the other repositories
            // in this holder, which come from outer providers.
            return new GetUserProfileUseCase(flowComponent.userRepository(), (UseCaseDispatcher) outer.useCaseDispatcherProvider.get());
        }
    }

}
