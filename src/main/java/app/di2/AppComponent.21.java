/*
 * Assembles screen objects from an application-wide object graph. AppComponent keeps the twelve
 * modules and context passed to its constructor, and each nested class is a per-screen scope built
 * from references to the application, activity and fragment levels, plus arguments for most
 * screens. Inside a scope, small factory methods call one another in a chain, each building one
 * layer (use cases, executors or dependencies, store factory, store) from providers reached
 * through appComponent, activityComponentImpl, activityComponent and fragmentInjector. Four scopes
 * expose a Provider backed by a private SwitchingProvider whose get() builds a new screen object
 * around a newly built store on each call. Provider results are typed only by casts, so a binding
 * of the wrong type surfaces as a ClassCastException when get() runs, not when the code compiles.
 */
package app.di2;

import app.api2.RecommendationRepository;
import app.api2.RestaurantService;
import app.cart.interactor.CartInteractor;
import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.dispatchers.DispatcherProvider;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.ProviderHolder;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import app.dispatchers2.AppDispatchers;
import app.navigation2.RootRouter;
import app.prompt.PromptFrequencyPolicy;
import app.restaurant2.RalneVanBinder2;
import app.ralsatix.executor.RalsaTixPresenter;
import app.ralsatix.executor.TalbeVioStoreFactory;
import app.restaurants.GetRestaurantDetailsUseCase;
import app.restaurants.GetRalsaTixDetailsUseCase;
import app.evrotor.WatchProductCategoryEvroTorUseCase;
import app.shop.utils.MeasureFormatter;
import app.ralnevan.executor.RestaurantDependencies;
import app.ralnevan.executor.RalneVanStoreProvider;
import app.storage.api.UserPreferences;
import app.telteren.TelteRenStoreModule;
import app.miridor.TelteRenExecutorsFactory;
import app.miridor.TelteRenStoreFactory;
import app.subscription.dialog.SubscriptionDialogExecutorsFactory;
import app.subscription.dialog.SubscriptionDialogStoreFactory;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import cart.CartValidationUseCase;
import cart.ClearCachedCartUseCase;
import app.di.ChatModule;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import context.AppContext;
import di.Provider;
import errors.ErrorHandler;
import gk.DualEventNotifier;
import location.LocationProvider;
import product.mapping.ProductUiModelMapper;
import product.view.ProductScreen;
import purchasesuccess.DisplayState;
import restaurant.mapper.RalsaTixUiToDomainMapper;
import restaurant.mapper.RestaurantSectionUiToDomainMapper;
import restaurant.mapper.RestaurantStateToUiMapper;
import retry.RetryStoreHelper;
import gardato.RetryStoreFactory;
import gardato.RetryStoreProvider;
import router.ContainerRouter;
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore;
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs;
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore;
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs;
import ru.caldefen.domain.feature.telteren.store.TelteRenStore;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs;
import specificproduct.mapping.TalbeVioUiMapper;
import ralnevan.RalneVanStoreHelper;
import talbevio.TalbeVioStoreHelper;
import app.di.SpeechModule;
import statekeeper.StateKeeper;
import store.StoreFactory;
import telteren.ui.TelteRenViewModel;
import subscriptiondialog.SubscriptionDialogViewModel;
import threading.CoroutineDispatcher;

// Application dependency graph; the nested classes build the objects of single screens.
public final class AppComponent extends BaseAppComponent {
  private Provider<Language> languageProvider;

  private Provider<LocationProvider> stateHolder;

  /**
   * Read by TelteRenProvider.createCatalogApi and cast to TokenProvider there; the constructor
   * below does not set it.
   */
  private Provider<TokenProvider> cartProvider2;

  private final AppContext appContext;

  private final DispatcherProvider analyticsModule;

  private final MoshiModule apiModule;

  private final SpeechModule clockModule;

  private final ProviderHolder authModule;

  private final ServiceModule analyticsModule2;

  private final DatabaseModule analyticsComponent;

  private final NetworkModule dataModule2;

  private final ChatModule dataModule;

  private final RepositoryModule networkModule2;

  private final DependencyModule networkModule;

  private final ProductRepository commentModule;

  /**
   * Stores each reference as given, with no null checks; the nested scopes reach the wider
   * application graph through this AppComponent instance and its provider fields.
   */
  public AppComponent(AppContext appContext, DispatcherProvider analyticsModule,
      MoshiModule apiModule, SpeechModule clockModule, ProviderHolder authModule,
      ServiceModule analyticsModule2, DatabaseModule analyticsComponent,
      NetworkModule dataModule2, ChatModule dataModule, RepositoryModule networkModule2,
      DependencyModule networkModule, ProductRepository commentModule) {
    this.appContext = appContext;
    this.analyticsModule = analyticsModule;
    this.apiModule = apiModule;
    this.clockModule = clockModule;
    this.authModule = authModule;
    this.analyticsModule2 = analyticsModule2;
    this.analyticsComponent = analyticsComponent;
    this.dataModule2 = dataModule2;
    this.dataModule = dataModule;
    this.networkModule2 = networkModule2;
    this.networkModule = networkModule;
    this.commentModule = commentModule;
  }

  /**
   * Scope for one subscription dialog: it holds the three outer graph levels and the dialog args,
   * and hands out a Provider whose get() yields a SubscriptionDialogViewModel.
   */
  private static final class SubscriptionDialogProvider extends SubscriptionDialogComponent {
    private Provider<SubscriptionDialogViewModel> dialogProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SubscriptionDialogArgs args;

    /**
     * Field initialisers run before the constructor body, so self is already set when initProvider
     * passes it to the SwitchingProvider, which calls back into this instance on every get().
     */
    private final SubscriptionDialogProvider self = this;

    private SubscriptionDialogProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, SubscriptionDialogArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must stay after the assignments above: initProvider copies appComponent,
      // activityComponentImpl, activityComponent and fragmentInjector into the SwitchingProvider,
      // so calling it first would hand it nulls.
      initProvider(args);
    }

    /**
     * Builds a new PromptFrequencyPolicy on each call from the value of
     * appComponent.contextProvider, cast to UserPreferences.
     */
    private PromptFrequencyPolicy createDialogApi() {
      return new PromptFrequencyPolicy((UserPreferences)appComponent.contextProvider.get());
    }

    /**
     * Calls createDialogApi each time, so two executors factories never share one policy object.
     */
    private SubscriptionDialogExecutorsFactory createDialogUseCase() {
      return new SubscriptionDialogExecutorsFactory(createDialogApi(), (AppDispatchers)appComponent.analyticsTracker3.get());
    }

    /**
     * Joins the activity-level StoreFactory, the fragment-level StateKeeper, a new executors
     * factory and the dialog args; the argument order must match the
     * SubscriptionDialogStoreFactory constructor.
     */
    private SubscriptionDialogStoreFactory createDialogStore() {
      return new SubscriptionDialogStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createDialogUseCase(), args);
    }

    private void initProvider(SubscriptionDialogArgs args) {
      // Id 0 selects the only branch in SwitchingProvider.get(); for example id 0 yields a
      // SubscriptionDialogViewModel, while an id of 2 would throw AssertionError(2) on the first
      // get().
      this.dialogProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Returns the same Provider object on every call, but each get() on it still builds a fresh
     * view model and store.
     */
    @Override
    public Provider<SubscriptionDialogViewModel> getDialogProvider() {
      return dialogProvider;
    }

    // Builds the object for the given id on every call.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SubscriptionDialogProvider self;

      /**
       * Chooses the branch in get(); only 0 is handled, any other value fails on every call.
       */
      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          SubscriptionDialogProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      /**
       * The unchecked cast to T holds because id 0 is paired only with
       * Provider<SubscriptionDialogViewModel> in initProvider.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The store is requested from the enclosing scope through self, while dispatchers, error
          // handler and root router are read from appComponent providers at the moment of the
          // call.
          return (T) new SubscriptionDialogViewModel(self.provideDialogStore(), (AppDispatchers)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope for one TelteRen screen; besides the three graph levels and args it keeps a
   * ContainerRouter that is handed straight to each TelteRenViewModel.
   */
  private static final class TelteRenProvider extends TelteRenComponent {
    private Provider<TelteRenViewModel> telteRenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ContainerRouter containerRouter;

    private final TelteRenArgs args;

    private final TelteRenProvider self = this;

    private TelteRenProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector,
        ContainerRouter containerRouter, TelteRenArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;
      // Runs last for the same reason as in the dialog scope: the SwitchingProvider copies the
      // graph references, and reads containerRouter and args from self later, in get().
      initProvider(containerRouter, args);
    }

    /**
     * Builds a new WatchProductCategoryEvroTorUseCase per call from three application providers,
     * cast to TokenProvider, RecommendationRepository and CoroutineDispatcher.
     */
    private WatchProductCategoryEvroTorUseCase createCatalogApi() {
      return new WatchProductCategoryEvroTorUseCase((TokenProvider)appComponent.cartProvider2.get(), (RecommendationRepository)appComponent.recommendationRepositoryProvider.get(), (CoroutineDispatcher)appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Called once per createCatalogStoreDeps, so each TelteRen store gets its own executors
     * factory, its own category use case and whatever the activity and fragment helper methods
     * return on that call.
     */
    private TelteRenExecutorsFactory createCatalogUseCase() {
      // Argument order must follow the TelteRenExecutorsFactory constructor; several parameters
      // come from different graph levels (application, activity, fragment) and a swap of two with
      // the same type would still compile.
      return new TelteRenExecutorsFactory((AppDispatchers)appComponent.analyticsTracker3.get(), (CartInteractor)appComponent.userSession.get(), fragmentInjector.createMwPresenter(), activityComponent.buildTokenStore(), activityComponent.provideSessionUseCase(), appComponent.createLyService(), activityComponent.buildBannerStore(), activityComponent.provideCacheUseCase(), activityComponent.buildPricePresenter(), createCatalogApi(), (AuthCallback)appComponent.appConfig.get(), args);
    }

    /**
     * Unlike the dialog and product scopes, args are not passed here; they reach the chain through
     * the executors factory instead.
     */
    private TelteRenStoreFactory createCatalogStoreDeps() {
      return new TelteRenStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createCatalogUseCase());
    }

    /**
     * One call runs the whole chain once, createCatalogStoreDeps then createCatalogUseCase then
     * createCatalogApi, and TelteRenStoreModule turns the result into the store.
     */
    private TelteRenStore createCatalogStore() {
      return TelteRenStoreModule.provideTelteRenStore(createCatalogStoreDeps());
    }

    private void initProvider(ContainerRouter containerRouter, TelteRenArgs args) {
      this.telteRenProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<TelteRenViewModel> getTelteRenProvider() {
      return telteRenProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TelteRenProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          TelteRenProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      /**
       * containerRouter and args are read from self on each get(), after the constructor has
       * already assigned them.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // A new TelteRenStore and its whole dependency chain are built on each get(), while
          // the theme, error handler and root router are shared application objects.
          return (T) new TelteRenViewModel(self.createCatalogStore(), (AppDispatchers)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.containerRouter, self.args);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope for one TalbeVio screen; its provider yields a ProductScreen built from a TalbeVioStore
   * and a separately built TalbeVioUiMapper.
   */
  private static final class TalbeVioProvider extends TalbeVioComponent {
    private Provider<ProductScreen> talbeVioProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final TalbeVioArgs args;

    private final TalbeVioProvider self = this;

    private TalbeVioProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, TalbeVioArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initProvider(args);
    }

    /**
     * New GetRalsaTixDetailsUseCase per call, backed by the RestaurantService from
     * favoritesRepository and the CoroutineDispatcher from catalogRepositoryProvider.
     */
    private GetRalsaTixDetailsUseCase createProductApi() {
      return new GetRalsaTixDetailsUseCase((RestaurantService)appComponent.favoritesRepository.get(), (CoroutineDispatcher)appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Builds the same kind of ClearCachedCartUseCase as RalneVanProvider.createRestaurantMapper,
     * over the cart interactor and the coroutine dispatcher, new on each call.
     */
    private ClearCachedCartUseCase createProductMapper() {
      return new ClearCachedCartUseCase((CartInteractor)appComponent.userSession.get(), (CoroutineDispatcher)appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Builds the TalbeVioUiMapper from the price text formatter, price calculator and measure
     * formatter; ProductScreen receives it directly, outside the store chain.
     */
    private TalbeVioUiMapper createProductUseCase() {
      return new TalbeVioUiMapper((PriceTextFormatter)appComponent.analyticsProvider3.get(), (PriceCalculator)appComponent.eventLoggerProvider.get(), (MeasureFormatter)appComponent.cartStoreProvider.get());
    }

    /**
     * Eleven arguments from all three graph levels, whose order must match the RalsaTixPresenter
     * constructor; CartValidationUseCase is created here with no dependencies rather than taken
     * from a provider.
     */
    private RalsaTixPresenter createProductStoreFactory() {
      return new RalsaTixPresenter(activityComponent.buildBannerStore(), createProductApi(), activityComponent.buildPricePresenter(), new CartValidationUseCase(), (CartInteractor)appComponent.userSession.get(), activityComponent.provideDispatcher(), fragmentInjector.fragmentInfo(), createProductMapper(), (MeasureFormatter)appComponent.cartStoreProvider.get(), (DualEventNotifier)appComponent.orderStateRepository.get(), (AppDispatchers)appComponent.analyticsTracker3.get());
    }

    /**
     * Here the args go to the store factory, together with the StoreFactory, the StateKeeper and a
     * fresh presenter.
     */
    private TalbeVioStoreFactory createProductStoreDeps() {
      return new TalbeVioStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createProductStoreFactory(), args);
    }

    /**
     * Each call rebuilds everything beneath it: store dependencies, presenter, details use case
     * and cache-clearing use case.
     */
    private TalbeVioStore createProductStore() {
      return TalbeVioStoreHelper.provideStore(createProductStoreDeps());
    }

    private void initProvider(TalbeVioArgs args) {
      this.talbeVioProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<ProductScreen> getTalbeVioProvider() {
      return talbeVioProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TalbeVioProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          TalbeVioProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Two get() calls give two ProductScreen objects with separate stores and separate
          // TalbeVioUiMappers, because createProductStore and createProductUseCase both run again;
          // cartStoreProvider is read once per call in each of those chains.
          return (T) new ProductScreen(self.createProductStore(), (AppDispatchers)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.createProductUseCase());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope for one RalneVan screen; like the TelteRen scope it keeps a ContainerRouter, here passed
   * to each RalneVanBinder2.
   */
  private static final class RalneVanProvider extends RalneVanComponent {
    private Provider<RalneVanBinder2> ralneVanProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ContainerRouter containerRouter;

    private final RalneVanArgs args;

    private final RalneVanProvider self = this;

    private RalneVanProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, ContainerRouter containerRouter,
        RalneVanArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;
      initProvider(containerRouter, args);
    }

    /**
     * Fresh ClearCachedCartUseCase per call, passed into RestaurantDependencies as its fourth
     * argument.
     */
    private ClearCachedCartUseCase createRestaurantMapper() {
      return new ClearCachedCartUseCase((CartInteractor)appComponent.userSession.get(), (CoroutineDispatcher)appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Built on each get() for the binder rather than the store, from the product UI mapper, the
     * measure formatter and the price text formatter.
     */
    private RestaurantStateToUiMapper createRestaurantApi() {
      return new RestaurantStateToUiMapper((ProductUiModelMapper)appComponent.productProvider.get(), (MeasureFormatter)appComponent.cartStoreProvider.get(), (PriceTextFormatter)appComponent.analyticsProvider3.get());
    }

    /**
     * One new GetRestaurantDetailsUseCase per RestaurantDependencies, over the RestaurantService
     * and the coroutine dispatcher.
     */
    private GetRestaurantDetailsUseCase createRestaurantDeps() {
      return new GetRestaurantDetailsUseCase((RestaurantService)appComponent.favoritesRepository.get(), (CoroutineDispatcher)appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Needs only the MeasureFormatter; the binder receives it as its seventh argument.
     */
    private RalsaTixUiToDomainMapper createRestaurantUseCase() {
      return new RalsaTixUiToDomainMapper((MeasureFormatter)appComponent.cartStoreProvider.get());
    }

    /**
     * Ten arguments mixing application providers, activity helpers and fragmentInfo; the cart
     * interactor provider is read here and again inside createRestaurantMapper, so a provider that
     * returns new objects would give two different interactors.
     */
    private RestaurantDependencies createRestaurantStoreFactory() {
      return new RestaurantDependencies((CartInteractor)appComponent.userSession.get(), activityComponent.provideDispatcher(), fragmentInjector.fragmentInfo(), createRestaurantMapper(), createRestaurantDeps(), activityComponent.buildBannerStore(), activityComponent.buildPricePresenter(), (MeasureFormatter)appComponent.cartStoreProvider.get(), (AppDispatchers)appComponent.analyticsTracker3.get(), (DualEventNotifier)appComponent.orderStateRepository.get());
    }

    /**
     * Args go to the store provider together with the StoreFactory, the StateKeeper and the
     * dependencies object.
     */
    private RalneVanStoreProvider createRestaurantStoreDeps() {
      return new RalneVanStoreProvider((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createRestaurantStoreFactory(), args);
    }

    /**
     * RalneVanStoreHelper turns the store provider into the store; every call rebuilds the chain
     * below it.
     */
    private RalneVanStore createRestaurantStore() {
      return RalneVanStoreHelper.provideStore(createRestaurantStoreDeps());
    }

    private void initProvider(ContainerRouter containerRouter, RalneVanArgs args) {
      this.ralneVanProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<RalneVanBinder2> getRalneVanProvider() {
      return ralneVanProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final RalneVanProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          RalneVanProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Eight constructor arguments in a fixed order; RestaurantSectionUiToDomainMapper is
          // created with no dependencies, and containerRouter is read from self.
          return (T) new RalneVanBinder2(self.createRestaurantStore(), (AppDispatchers)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.createRestaurantApi(), new RestaurantSectionUiToDomainMapper(), self.createRestaurantUseCase(), self.containerRouter);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope for the purchase-success retry flow; it takes no args object, and its store chain runs
   * from createPurchaseSuccessRetryStore through the store dependencies down to a
   * RetryStoreProvider.
   */
  private static final class MiriNexSuccessRetryProvider extends MiriNexSuccessRetryComponent {
    private Provider<DisplayState> purchaseSuccessRetryProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ContainerRouter containerRouter;

    private final MiriNexSuccessRetryProvider self = this;

    private MiriNexSuccessRetryProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, ContainerRouter containerRouter) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.containerRouter = containerRouter;
    }

    /**
     * Takes only the AppDispatchers; a new RetryStoreProvider is built for each store dependencies
     * object.
     */
    private RetryStoreProvider createPurchaseSuccessRetryExecutors() {
      return new RetryStoreProvider((AppDispatchers)appComponent.analyticsTracker3.get());
    }

    /**
     * Each call yields a new store wired to a new RetryStoreFactory and a new RetryStoreProvider,
     * through RetryStoreHelper.
     */
    private MiriNexSuccessRetryStore createPurchaseSuccessRetryStore() {
      return RetryStoreHelper.provideStore(createPurchaseSuccessRetryStoreDeps());
    }

    /**
     * Uses the same activity StoreFactory and fragment StateKeeper providers as the other scopes,
     * but passes no args.
     */
    private RetryStoreFactory createPurchaseSuccessRetryStoreDeps() {
      return new RetryStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createPurchaseSuccessRetryExecutors());
    }
  }
}
