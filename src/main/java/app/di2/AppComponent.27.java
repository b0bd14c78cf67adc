/*
 * Builds feature-screen components from the app-wide dependency graph. Each nested screen class
 * keeps the outer AppComponent, an ActivityComponentImpl, an ActivityComponent and a
 * FragmentInjector, and exposes a Provider whose get() assembles one screen component. Assembly
 * runs from the inside out: use cases are built from repositories, preferences and the
 * BackgroundDispatcher taken from the app graph's providers. They go into an executors factory,
 * which a store factory joins with the activity's StoreFactory and the fragment's
 * StoreDispatchers, and the matching store module turns that into a store. The component then
 * receives the store together with the shared AppDispatchers, ErrorHandler and RootRouter.
 */
package app.di2;

import app.bridge.WebViewRegistry;
import app.cart.interactor.OptionsInteractor;
import categoriesdi.PrimeFavoriteCategoriesStoreModule;
import app.prime.favoritecategories.PrimeFavoriteCategoriesExecutorsFactory;
import app.purchases.favoritecategories.PrimeFavoriteCategoriesStoreFactory;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import core.AppContext;
import coroutines.StoreDispatchers;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import di.ProviderHolder;
import app.di.RepositoryModule;
import app.dispatchers.DispatcherProvider;
import app.environment.ServerEnvironmentSelector;
import errors.ErrorHandler;
import favoritecategories.PrimeFavoriteCategoriesComponent;
import app.deeplink.PriceTextFormatter;
import inject.Provider;
import app.mapper3.PrimeCategoryMapper;
import mappers.ProfileMapper;
import mvi.StoreFactory;
import app.navigation2.RootRouter;
import gk.ResetNotifier;
import gk.ScreenStateNotifier;
import gk.TriggerNotifier;
import app.order.GetOrderUseCase;
import app.order.OrderUrlUseCase;
import payment.PaymentComponent;
import paymentdi.PaymentStoreModule;
import app.paymentsuccess.mapper.PaymentSuccessMapper;
import app.payment2.PaymentExecutorsFactory;
import paymentstore.PaymentStoreFactory;
import paymentsuccess.PaymentSuccessComponent;
import paymentsuccessdi.PaymentSuccessStoreModule;
import app.storage.api.UserPreferences;
import app.fentara.GetPrimeFavoriteCategoriesUseCase;
import app.fentara.IsPrimeBannerHiddenUseCase;
import app.fentara.SetSelectCategoriesShownUseCase;
import app.prize.LanneTixStatusUseCase;
import app.prize.LanneTixUseCase;
import lannetix.LanneTixComponent;
import profile.ProfileComponent;
import raffledi.LanneTixStoreModule;
import app.aldetro.LanneTixExecutorsFactory;
import rafflestore.LanneTixStoreFactory;
import repository.OrderPickupRepository;
import repository.OrderRepository;
import repository.PrimeRepository;
import repository.PrizeRaffleRepository;
import router.ContainerRouter;
import ru.caldefen.domain.feature.payment.store.PaymentArgs;
import ru.caldefen.domain.feature.payment.store.PaymentStore;
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs;
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore;
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs;
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore;
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore;
import ru.caldefen.domain.model.payload.ProfileScreenPayload;
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier;
import app.scanner.ServiceModule;
import app.subscription3.SubscriptionCategoriesUseCase;
import app.paymentsuccess2.PaymentSuccessExecutorsFactory;
import successstore.PaymentSuccessStoreFactory;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import app.dispatchers2.AppDispatchers;
import threading.BackgroundDispatcher;

// Application dependency graph.
public final class AppComponent extends BaseAppComponent {
  /**
   * Provider fields such as this one and languageProvider are not final, so code outside the
   * constructor may assign them. The module and context fields below are final and fixed once per
   * AppComponent.
   */
  private Provider<TokenProvider> cartProvider2;

  private Provider<Language> languageProvider;

  private final AppContext appContext;

  /**
   * Holds the RepositoryModule instance. Go by the declared type, not the field name, when tracing
   * which module a field refers to.
   */
  private final RepositoryModule networkModule2;

  /**
   * Holds the DependencyModule instance.
   */
  private final DependencyModule networkModule;

  /**
   * Holds the ServiceModule instance.
   */
  private final ServiceModule analyticsModule2;

  /**
   * Holds the ChatModule instance.
   */
  private final ChatModule dataModule;

  /**
   * Holds the NetworkModule instance.
   */
  private final NetworkModule dataModule2;

  /**
   * Holds the MoshiModule instance.
   */
  private final MoshiModule apiModule;

  /**
   * Holds the DatabaseModule instance.
   */
  private final DatabaseModule analyticsComponent;

  /**
   * Holds a DispatcherProvider, kept separately from the appDispatchersProvider that the screen
   * classes read.
   */
  private final DispatcherProvider analyticsModule;

  private final ProviderHolder authModule;

  /**
   * Screen scope for the profile screen. Unlike the other screen classes, it builds no component
   * provider in its constructor; its nested Factory creates the ProfileComponent on demand. The
   * store comes from provideProfileStore(), which this class does not declare, so it resolves
   * through the ProfileScreenComponent supertype.
   */
  private static final class ProfileProvider extends ProfileScreenComponent {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * This per-screen ContainerRouter is handed to ProfileComponent alongside the app-wide
     * RootRouter, so the component receives two separate routers.
     */
    private final ContainerRouter router;

    private final ProfileScreenPayload payload;

    /**
     * Only stores references; it builds nothing, so nothing is created until a Factory's get()
     * runs.
     */
    private ProfileProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector,
        ContainerRouter router, ProfileScreenPayload payload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.router = router;
      this.payload = payload;
    }

    /**
     * Provider keyed by an int id that selects which binding get() builds. Nothing is cached, so
     * each get() call produces a new ProfileComponent and a new store.
     */
    private static final class Factory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final ProfileProvider provider;

      private final int id;

      Factory(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          ProfileProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      /**
       * The unchecked cast means T must be ProfileComponent or one of its supertypes. A Factory
       * typed otherwise compiles, but the caller fails with ClassCastException when it uses the
       * result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each provider here serves a single binding, id 0.
        switch (id) {
          case 0:
          // The app-wide RootRouter, ErrorHandler and AppDispatchers come from the outer graph.
          // The ContainerRouter and the store come from this screen scope, and the ProfileMapper
          // is newly created on each call.
          return (T) new ProfileComponent((RootRouter) appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), provider.router, provider.provideProfileStore(), (AppDispatchers) appComponent.appDispatchersProvider.get(), new ProfileMapper());

          // Any id other than 0 is a wiring error and fails fast with the id as the message; for
          // example, a Factory built with id 1 throws AssertionError(1) on get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Screen scope for the LanneTix screen. The constructor sets componentProvider once, and every
   * get() on that provider builds a fresh store chain through the create methods below.
   */
  private static final class LanneTixProvider extends LanneTixScreenComponent {
    /**
     * Assigned only in initialize(), so it stays null until the constructor reaches that call.
     */
    private Provider<LanneTixComponent> componentProvider;

    /**
     * A field initializer runs before the constructor body, so self already equals this when
     * initialize() hands it to the provider. The provider later calls back into
     * createLanneTixStore() through it.
     */
    private final LanneTixProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Must run after the four fields are assigned, because the provider copies them at
     * construction; calling it earlier would copy nulls into the provider.
     */
    private void initialize() {
      componentProvider = new LanneTixStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * The executors factory receives AppDispatchers and two newly built use cases, both
     * constructed from the same prize raffle repository and BackgroundDispatcher providers.
     */
    private LanneTixExecutorsFactory createExecutorsFactory() {
      return new LanneTixExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get(), createLanneTixUseCase(), createLanneTixStatusUseCase());
    }

    /**
     * Delegates to LanneTixStoreModule to turn a store factory into a store. A new factory, and
     * therefore a new store, is built on each call.
     */
    private LanneTixStore createLanneTixStore() {
      return LanneTixStoreModule.provideStore(createStoreFactory());
    }

    /**
     * Combines the activity-scope StoreFactory, the fragment-scope StoreDispatchers and this
     * screen's executors factory.
     */
    private LanneTixStoreFactory createStoreFactory() {
      return new LanneTixStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StoreDispatchers) fragmentInjector.storeDispatchersProvider.get(), createExecutorsFactory());
    }

    private LanneTixUseCase createLanneTixUseCase() {
      return new LanneTixUseCase((PrizeRaffleRepository) appComponent.lanneTixRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    private LanneTixStatusUseCase createLanneTixStatusUseCase() {
      return new LanneTixStatusUseCase((PrizeRaffleRepository) appComponent.lanneTixRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    /**
     * Returns the provider set in initialize(), which is non-null once the constructor has
     * finished.
     */
    @Override
    public Provider<LanneTixComponent> getComponentProvider() {
      return componentProvider;
    }

    private LanneTixProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Called last, so the fields it reads are already set.
      initialize();
    }

    /**
     * Builds the LanneTixComponent for its owning screen scope. T must match LanneTixComponent,
     * because get() casts without a check.
     */
    private static final class LanneTixStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final LanneTixProvider provider;

      private final int id;

      LanneTixStoreProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          LanneTixProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is handled; initialize() always passes 0.
        switch (id) {
          case 0:
          // The store is built through the owning LanneTixProvider; the dispatchers, error handler
          // and root router are read from the app graph at this moment.
          return (T) new LanneTixComponent(provider.createLanneTixStore(), (AppDispatchers) appComponent.appDispatchersProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Screen scope for the prime favorite categories screen. Like the LanneTix scope, it builds its
   * component on each get() but additionally threads the screen's PrimeFavoriteCategoriesArgs into
   * the executors.
   */
  private static final class PrimeFavoriteCategoriesProvider extends PrimeFavoriteCategoriesScreenComponent {
    private Provider<PrimeFavoriteCategoriesComponent> componentProvider;

    private final PrimeFavoriteCategoriesProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Read by createExecutorsFactory() each time a component is built, so every component built
     * from this scope receives the same args.
     */
    private final PrimeFavoriteCategoriesArgs args;

    /**
     * Built on the PrimeRepository and BackgroundDispatcher providers; a new instance is made on
     * each executors-factory build.
     */
    private SubscriptionCategoriesUseCase createSubscriptionCategoriesUseCase() {
      return new SubscriptionCategoriesUseCase((PrimeRepository) appComponent.primeRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    /**
     * Built on UserPreferences, which it shares with SetSelectCategoriesShownUseCase.
     */
    private IsPrimeBannerHiddenUseCase createIsPrimeBannerHiddenUseCase() {
      return new IsPrimeBannerHiddenUseCase((UserPreferences) appComponent.userPreferencesProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    /**
     * Builds the provider with id 0. The args reach the executors through the field, not through
     * this parameter.
     */
    private void initialize(PrimeFavoriteCategoriesArgs args) {
      componentProvider = new PrimeFavoriteCategoriesStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Passes four use cases in a fixed constructor order: two built on PrimeRepository, two built
     * on UserPreferences, then the screen args. Reordering the arguments here must match the
     * factory's constructor.
     */
    private PrimeFavoriteCategoriesExecutorsFactory createExecutorsFactory() {
      return new PrimeFavoriteCategoriesExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get(), createSubscriptionCategoriesUseCase(), createGetPrimeFavoriteCategoriesUseCase(), createIsPrimeBannerHiddenUseCase(), createSetSelectCategoriesShownUseCase(), args);
    }

    /**
     * Delegates to PrimeFavoriteCategoriesStoreModule; each call yields a new store.
     */
    private PrimeFavoriteCategoriesStore createPrimeFavoriteCategoriesStore() {
      return PrimeFavoriteCategoriesStoreModule.provideStore(createStoreFactory());
    }

    /**
     * Combines the activity-scope StoreFactory, the fragment-scope StoreDispatchers and this
     * screen's executors.
     */
    private PrimeFavoriteCategoriesStoreFactory createStoreFactory() {
      return new PrimeFavoriteCategoriesStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StoreDispatchers) fragmentInjector.storeDispatchersProvider.get(), createExecutorsFactory());
    }

    private SetSelectCategoriesShownUseCase createSetSelectCategoriesShownUseCase() {
      return new SetSelectCategoriesShownUseCase((UserPreferences) appComponent.userPreferencesProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    private GetPrimeFavoriteCategoriesUseCase createGetPrimeFavoriteCategoriesUseCase() {
      return new GetPrimeFavoriteCategoriesUseCase((PrimeRepository) appComponent.primeRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    @Override
    public Provider<PrimeFavoriteCategoriesComponent> getComponentProvider() {
      return componentProvider;
    }

    private PrimeFavoriteCategoriesProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, PrimeFavoriteCategoriesArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Args are read only later, when get() builds the executors, so they just need to be set
      // before the first get(), not before initialize().
      this.args = args;
      initialize(args);
    }

    /**
     * Builds the PrimeFavoriteCategoriesComponent for its owning scope; T must match because get()
     * casts without a check.
     */
    private static final class PrimeFavoriteCategoriesStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PrimeFavoriteCategoriesProvider provider;

      private final int id;

      PrimeFavoriteCategoriesStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PrimeFavoriteCategoriesProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Besides the common store, dispatchers, error handler and router, the component gets a
          // new PrimeCategoryMapper and whatever
          // fragmentInjector.createFavoriteCategoriesDependency() returns on this call.
          return (T) new PrimeFavoriteCategoriesComponent(provider.createPrimeFavoriteCategoriesStore(), (AppDispatchers) appComponent.appDispatchersProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), new PrimeCategoryMapper(), fragmentInjector.createFavoriteCategoriesDependency());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Screen scope for the payment success screen. Its executors pull many app-wide notifiers plus
   * two fragment-level objects, and its component also receives a mapper built from the app's
   * PriceTextFormatter.
   */
  private static final class PaymentSuccessProvider extends PaymentSuccessScreenComponent {
    private Provider<PaymentSuccessComponent> componentProvider;

    private final PaymentSuccessProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Passed as the last argument to PaymentSuccessExecutorsFactory on every build.
     */
    private final PaymentSuccessArgs args;

    /**
     * Joins the activity-scope StoreFactory and the fragment-scope StoreDispatchers with this
     * screen's executors.
     */
    private PaymentSuccessStoreFactory createStoreFactory() {
      return new PaymentSuccessStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StoreDispatchers) fragmentInjector.storeDispatchersProvider.get(), createExecutorsFactory());
    }

    /**
     * Builds the provider with id 0; the args travel through the field.
     */
    private void initialize(PaymentSuccessArgs args) {
      componentProvider = new PaymentSuccessStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * The argument order must match the factory constructor. The location repository and
     * provideHwUseCase() come from the fragment injector and are requested anew on each build; the
     * rest are read from app graph providers.
     */
    private PaymentSuccessExecutorsFactory createExecutorsFactory() {
      return new PaymentSuccessExecutorsFactory((ResetNotifier) appComponent.resetNotifierProvider.get(), (AppDispatchers) appComponent.appDispatchersProvider.get(),
          (MainScreenPayloadNotifier) appComponent.mainScreenPayloadNotifierProvider.get(),
          (OptionsInteractor) appComponent.optionsInteractorProvider.get(), createGetOrderUseCase(), fragmentInjector.createLocationRepository(), fragmentInjector.provideHwUseCase(),
          (ScreenStateNotifier) appComponent.screenStateNotifierProvider.get(), (TriggerNotifier) appComponent.triggerNotifierProvider.get(),
          (AuthCallback) appComponent.authCallbackProvider.get(), args);
    }

    /**
     * Creates a new mapper on each get(); it formats prices through the app-wide
     * PriceTextFormatter.
     */
    private PaymentSuccessMapper createPaymentSuccessMapper() {
      return new PaymentSuccessMapper((PriceTextFormatter) appComponent.priceTextFormatterProvider.get());
    }

    /**
     * Delegates to PaymentSuccessStoreModule; each call yields a new store.
     */
    private PaymentSuccessStore createPaymentSuccessStore() {
      return PaymentSuccessStoreModule.provideStore(createStoreFactory());
    }

    /**
     * Built the same way as in PaymentProvider, from the order repository, the pickup repository
     * and the BackgroundDispatcher; each scope makes its own instance.
     */
    private GetOrderUseCase createGetOrderUseCase() {
      return new GetOrderUseCase((OrderRepository) appComponent.orderRepositoryProvider.get(),
          (OrderPickupRepository) appComponent.orderPickupRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    /**
     * Returns the provider set in initialize(), which is non-null after construction.
     */
    @Override
    public Provider<PaymentSuccessComponent> getComponentProvider() {
      return componentProvider;
    }

    private PaymentSuccessProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, PaymentSuccessArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Args must be assigned before the first get(), since the executors read the field.
      this.args = args;
      initialize(args);
    }

    /**
     * Builds the PaymentSuccessComponent for its owning scope; T must match because get() casts
     * without a check.
     */
    private static final class PaymentSuccessStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PaymentSuccessProvider provider;

      private final int id;

      PaymentSuccessStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PaymentSuccessProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The store and mapper are both newly built through the owning scope; the other three
          // dependencies are read from the app graph.
          return (T) new PaymentSuccessComponent(provider.createPaymentSuccessStore(), (AppDispatchers) appComponent.appDispatchersProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), provider.createPaymentSuccessMapper());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Screen scope for the payment screen. It follows the same chain as the other scopes, adding an
   * order URL use case and the app's WebViewRegistry to the executors.
   */
  private static final class PaymentProvider extends PaymentScreenComponent {
    private Provider<PaymentComponent> componentProvider;

    private final PaymentProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Passed to PaymentExecutorsFactory on every build.
     */
    private final PaymentArgs args;

    /**
     * Builds the provider with id 0; the args reach the executors through the field.
     */
    private void initialize(PaymentArgs args) {
      componentProvider = new PaymentStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * The argument order must match the factory constructor: dispatchers, two use cases,
     * ResetNotifier, OptionsInteractor, args, then WebViewRegistry.
     */
    private PaymentExecutorsFactory createExecutorsFactory() {
      return new PaymentExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get(), createGetOrderUseCase(), createOrderUrlUseCase(),
          (ResetNotifier) appComponent.resetNotifierProvider.get(), (OptionsInteractor) appComponent.optionsInteractorProvider.get(), args,
          (WebViewRegistry) appComponent.webViewRegistryProvider.get());
    }

    /**
     * Delegates to PaymentStoreModule; each call yields a new store.
     */
    private PaymentStore createPaymentStore() {
      return PaymentStoreModule.provideStore(createStoreFactory());
    }

    /**
     * Joins the activity-scope StoreFactory and the fragment-scope StoreDispatchers with this
     * screen's executors.
     */
    private PaymentStoreFactory createStoreFactory() {
      return new PaymentStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StoreDispatchers) fragmentInjector.storeDispatchersProvider.get(), createExecutorsFactory());
    }

    /**
     * Same construction as the GetOrderUseCase in PaymentSuccessProvider, but a separate instance.
     */
    private GetOrderUseCase createGetOrderUseCase() {
      return new GetOrderUseCase((OrderRepository) appComponent.orderRepositoryProvider.get(),
          (OrderPickupRepository) appComponent.orderPickupRepositoryProvider.get(), (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());
    }

    /**
     * Depends only on the ServerEnvironmentSelector taken from serverEnvironmentProvider.
     */
    private OrderUrlUseCase createOrderUrlUseCase() {
      return new OrderUrlUseCase((ServerEnvironmentSelector) appComponent.serverEnvironmentProvider.get());
    }

    @Override
    public Provider<PaymentComponent> getComponentProvider() {
      return componentProvider;
    }

    private PaymentProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector, PaymentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called after every field is set, so the provider copies non-null references.
      initialize(args);
    }

    /**
     * Builds the PaymentComponent for its owning scope; T must match because get() casts without a
     * check.
     */
    private static final class PaymentStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PaymentProvider provider;

      private final int id;

      PaymentStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PaymentProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Beyond the common store, dispatchers, error handler and router, the payment component
          // also receives the MainScreenPayloadNotifier and TriggerNotifier from the app graph.
          return (T) new PaymentComponent(provider.createPaymentStore(), (AppDispatchers) appComponent.appDispatchersProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), (MainScreenPayloadNotifier) appComponent.mainScreenPayloadNotifierProvider.get(), (TriggerNotifier) appComponent.triggerNotifierProvider.get());

          // An unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
