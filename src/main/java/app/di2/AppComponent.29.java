/*
 * Builds the objects behind several UI screens (search, all-filters, filters, feedback,
 * non-authorized and menu) through hand-written provider wiring. Each nested provider class
 * receives the enclosing AppComponent, the activity-level components, a FragmentInjector and one
 * screen argument, and its constructor installs a Provider whose get() builds the screen object.
 * For store-backed screens, get() follows a fixed chain: a create…Store method hands a store
 * factory to a static holder or module. That factory is assembled from the activity's
 * storeFactoryProvider, the fragment's stateKeeperProvider, an executors factory and the screen
 * argument. Longer-lived dependencies such as provideKioskModeManager2 and analyticsTracker are
 * read from the shared AppComponent on each get() call, and these providers cache nothing, so
 * every get() yields a fresh screen object.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore;
import ru.caldefen.domain.feature.filters.store.FiltersArgs;
import ru.caldefen.domain.feature.filters.store.FiltersStore;
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs;
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore;
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore;
import ru.caldefen.domain.model.payload.NonAuthorizedPayload;
import di.Provider;
import app.sync.TokenProvider;
import location.LocationProvider;
import context.AppContext;
import app.di.RepositoryModule;
import app.di.DependencyModule;
import app.di.ChatModule;
import app.di.NetworkModule;
import app.di.MoshiModule;
import app.scanner.ServiceModule;
import search.SearchScreenState;
import nonauth.NonAuthorizedScreen;
import app.events.MenuViewModel;
import router.ContainerRouter;
import filters.FiltersScreenModel;
import feedback.FeedbackForm;
import feedback.executors.FeedbackExecutorsFactory;
import feedback.executors.FeedbackStoreProvider;
import support.SendFeedbackUseCase;
import nonauthdi.NonAuthorizedStoreModule;
import nonauthorized.NonAuthorizedExecutorsFactory;
import nonauthorized.NonAuthorizedStoreFactory;
import filtersall.store.impl.FiltersAllStoreFactory;
import filtersall.store.impl.ExecutorsFactory;
import filtersalldi.FiltersAllStoreHolder;
import app.filters2.FiltersStoreFactory;
import app.filters2.FiltersExecutorsFactory;
import filtersdi.FiltersStoreHolder;
import feedbackdi.FeedbackStoreHolder;
import app.address3.GetCachedAddressUseCase;
import app.restaurants.GetRestaurantDetailsUseCase;
import app.filter.FiltersAllBinder;

/**
 * Holds the references the nested screen providers read through their appComponent field; the
 * nested classes are static, so they reach these members only through that explicit reference.
 */
public final class AppComponent extends InjectedBaseUniform {
  private final RepositoryModule networkModule2;

  private final ServiceModule analyticsModule2;

  private final MoshiModule apiModule;

  private final ChatModule dataModule;

  private final NetworkModule dataModule2;

  private final AppContext appContext;

  /**
   * Unlike the module references above, these three providers are not final, so they can be
   * assigned after construction.
   */
  private Provider<Language> languageProvider;

  private Provider<TokenProvider> cartProvider2;

  private Provider<LocationProvider> stateHolder;

  private final DependencyModule networkModule;

  /**
   * Supplies the search screen state; provideState() hands back the one provider created during
   * construction.
   */
  private static final class SearchScreenProvider extends ScreenBaseB {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent factoryHolder;

    private final FragmentInjector fragmentInjector;

    private Provider<SearchScreenState> screenState;

    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when initState() passes it to the factory.
     */
    private final SearchScreenProvider self = this;

    /**
     * Index 0 selects the only binding SearchScreenFactory handles; the provider is created once
     * here and returned by every provideState() call.
     */
    private void initState() {
      this.screenState = new SearchScreenFactory<>(this.appComponent, this.activityImpl, this.factoryHolder, this.fragmentInjector, this.self, 0);
    }

    /**
     * Builds a new GetCachedAddressUseCase on each call from the current values of two
     * AppComponent providers.
     */
    private GetCachedAddressUseCase createSearchRequest() {
      return new GetCachedAddressUseCase(this.appComponent.addressRepositoryProvider.get(), this.appComponent.provideMessageBubbles.get());
    }

    /**
     * Builds a new GetRestaurantDetailsUseCase on each call, sharing the provideMessageBubbles
     * value source with the method above.
     */
    private GetRestaurantDetailsUseCase createSearchFilters() {
      return new GetRestaurantDetailsUseCase(this.appComponent.provideSelectedAddress.get(), this.appComponent.provideMessageBubbles.get());
    }

    /**
     * Generic provider whose unchecked cast in get() relies on the caller pairing index 0 with
     * SearchScreenState.
     */
    private static final class SearchScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent factoryHolder;

      private final FragmentInjector fragmentInjector;

      /**
       * Selects which binding get() builds; only 0 is handled.
       */
      private final int index;

      /**
       * Back-reference to the enclosing provider, used to reach its private store-building
       * methods.
       */
      private final AppComponent.SearchScreenProvider self;

      SearchScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent factoryHolder, FragmentInjector fragmentInjector, AppComponent.SearchScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.factoryHolder = factoryHolder;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      /**
       * Builds a new SearchScreenState on each call, taking the store from the enclosing provider
       * and the rest from AppComponent providers, so two calls give two distinct states.
       */
      @Override
      public T get() {
        // Each factory serves a single binding; any other index means broken wiring.
        if (this.index == 0)
          return (T)new SearchScreenState(this.self.createSearchStore(), this.appComponent.provideKioskModeManager2.get(), this.appComponent.provideBannerTracker.get(), this.appComponent.analyticsTracker.get(), this.appComponent.provideMessagesWrapper.get()); 
        throw new AssertionError(this.index);
      }
    }

    /**
     * Returns whatever `screenState` holds. It stays null until `initState()`
     * assigns it.
     */
    @Override
    public Provider<SearchScreenState> provideState() {
      return this.screenState;
    }

    /**
     * All collaborators are stored before initState() because the factory copies these fields when
     * it is created and would otherwise capture nulls.
     */
    private SearchScreenProvider(AppComponent appComponent, ActivityComponentImpl activityComponent, ActivityComponent helper, FragmentInjector fragmentInjector) {
      this.appComponent = appComponent;
      this.activityImpl = activityComponent;
      this.factoryHolder = helper;
      this.fragmentInjector = fragmentInjector;
      initState();
    }
  }

  /**
   * Supplies the binder for the all-filters screen through getBinder(), using the same
   * one-factory-per-binding pattern as the search provider.
   */
  private static final class FiltersAllScreenProvider extends ScreenBaseH {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * The same argument instance reaches both the executors factory and the store factory.
     */
    private final FiltersAllArgs args;

    private final FiltersAllScreenProvider self = this;

    private Provider<FiltersAllBinder> screenProvider;

    /**
     * Builds the store factory from the activity's storeFactoryProvider, the fragment's
     * stateKeeperProvider, a new ExecutorsFactory and args; each call creates new factory and
     * executors objects.
     */
    private FiltersAllStoreFactory createStore() {
      return new FiltersAllStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.stateKeeperProvider.get(), createRequest(), this.args);
    }

    /**
     * The parameter is not read here; the arguments reach the store through the args field when
     * createStore() later runs.
     */
    private void initState(FiltersAllArgs args) {
      this.screenProvider = new FiltersAllScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    private ExecutorsFactory createRequest() {
      return new ExecutorsFactory(this.appComponent.provideKioskModeManager2.get(), this.args);
    }

    /**
     * Start of the store chain used by the binder: createStore() builds the factory and
     * FiltersAllStoreHolder.provideStore turns it into the store.
     */
    private FiltersAllStore createFiltersAllStore() {
      return FiltersAllStoreHolder.provideStore(createStore());
    }

    @Override
    public Provider<FiltersAllBinder> getBinder() {
      return this.screenProvider;
    }

    private FiltersAllScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FiltersAllArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Runs last so that the factory copies fields that are already assigned.
      initState(args);
    }

    /**
     * Provider for the all-filters binder; index 0 is its only binding.
     */
    private static final class FiltersAllScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.FiltersAllScreenProvider self;

      FiltersAllScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FiltersAllScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Each call constructs a new FiltersAllBinder and, through createFiltersAllStore(), a new
        // store; every other argument is read from AppComponent providers at call time.
        if (this.index == 0)
          return (T)new FiltersAllBinder(this.self.createFiltersAllStore(), this.appComponent.provideKioskModeManager2.get(), this.appComponent.analyticsTracker.get(), this.appComponent.filterSelectionNotifier.get()); 
        // Any index other than 0 has no binding in this factory.
        throw new AssertionError(this.index);
      }
    }
  }

  /**
   * Supplies the filters screen model; its store needs more collaborators than the all-filters
   * store, and createRequest() gathers them.
   */
  private static final class FiltersScreenProvider extends FiltersScreenBase {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FiltersArgs args;

    private Provider<FiltersScreenModel> screenProvider;

    private final FiltersScreenProvider self = this;

    /**
     * Same assembly as the all-filters store factory, but with FiltersExecutorsFactory as the
     * executors argument.
     */
    private FiltersStoreFactory createStore() {
      return new FiltersStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.stateKeeperProvider.get(), createRequest(), this.args);
    }

    /**
     * The parameter is unused here; createRequest() and createStore() read the args field instead.
     */
    private void initState(FiltersArgs args) {
      this.screenProvider = new FiltersScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Gathers seven dependencies for the executors: a use case from
     * fragmentInjector.buildMwUseCase(), an object from createLyService(), the router from
     * activityComponent.screenRouter(), and four values from AppComponent providers; all of these
     * methods are invoked again on every call.
     */
    private FiltersExecutorsFactory createRequest() {
      return new FiltersExecutorsFactory(this.fragmentInjector.buildMwUseCase(), this.appComponent.userSession.get(), this.appComponent.createLyService(), this.activityComponent.screenRouter(), this.appComponent.filterSelectionNotifier.get(), this.appComponent.preferencesProvider.get(), this.appComponent.provideKioskModeManager2.get());
    }

    /**
     * FiltersScreenFactory obtains its store here, and FiltersStoreHolder.provideStore receives a
     * new FiltersStoreFactory on each call.
     */
    private FiltersStore createFiltersStore() {
      return FiltersStoreHolder.provideStore(createStore());
    }

    private FiltersScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FiltersArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // initState() must come after the assignments because the factory copies these fields when
      // it is constructed.
      initState(args);
    }

    /**
     * Provider for the filters screen model; index 0 is its only binding.
     */
    private static final class FiltersScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.FiltersScreenProvider self;

      FiltersScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FiltersScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Builds a new FiltersScreenModel and store on each call, with kiosk-mode, banner and
        // analytics values read from AppComponent at that moment.
        if (this.index == 0)
          return (T)new FiltersScreenModel(this.self.createFiltersStore(), this.appComponent.provideKioskModeManager2.get(), this.appComponent.provideBannerTracker.get(), this.appComponent.analyticsTracker.get()); 
        throw new AssertionError(this.index);
      }
    }

    /**
     * Repeated calls share one provider, but each get() on it builds a new model.
     */
    @Override
    public Provider<FiltersScreenModel> provideState() {
      return this.screenProvider;
    }
  }

  /**
   * Supplies the feedback form; its executors factory needs a SendFeedbackUseCase built by
   * createRouter().
   */
  private static final class FeedbackModule extends ScreenBaseQ {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FeedbackArgs args;

    private final FeedbackModule self = this;

    private Provider<FeedbackForm> screenProvider;

    /**
     * Assembles the feedback store factory the same way as the filters screens, with
     * FeedbackExecutorsFactory as the executors argument.
     */
    private FeedbackStoreProvider createStore() {
      return new FeedbackStoreProvider(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.stateKeeperProvider.get(), createRequest(), this.args);
    }

    @Override
    public Provider<FeedbackForm> provideScreen() {
      return this.screenProvider;
    }

    /**
     * The parameter is unused; the args field feeds createStore() when the form is requested.
     */
    private void initState(FeedbackArgs args) {
      this.screenProvider = new FeedbackProvider<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Builds the SendFeedbackUseCase that createRequest() passes to the executors factory, from
     * three AppComponent providers.
     */
    private SendFeedbackUseCase createRouter() {
      return new SendFeedbackUseCase(this.appComponent.bindViewModelProvider.get(), this.appComponent.contextProvider.get(), this.appComponent.provideMessageBubbles.get());
    }

    /**
     * Combines the screen router, a new use case from createRouter(), the phone code value and the
     * kiosk-mode value.
     */
    private FeedbackExecutorsFactory createRequest() {
      return new FeedbackExecutorsFactory(this.activityComponent.screenRouter(), createRouter(), this.appComponent.phoneCodeProvider.get(), this.appComponent.provideKioskModeManager2.get());
    }

    /**
     * Called by FeedbackProvider.get(), so each form gets its own store.
     */
    private FeedbackStore createFeedbackStore() {
      return FeedbackStoreHolder.provideStore(createStore());
    }

    private FeedbackModule(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FeedbackArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called after every field is set, because the factory copies them at creation.
      initState(args);
    }

    /**
     * Provider for the feedback form; index 0 is its only binding.
     */
    private static final class FeedbackProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final AppComponent.FeedbackModule self;

      private final int index;

      FeedbackProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FeedbackModule self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Each call builds a new FeedbackForm around a new store, plus kiosk-mode and analytics
        // values from AppComponent.
        if (this.index == 0)
          return (T)new FeedbackForm(this.self.createFeedbackStore(), this.appComponent.provideKioskModeManager2.get(), this.appComponent.analyticsTracker.get()); 
        throw new AssertionError(this.index);
      }
    }
  }

  /**
   * Supplies the non-authorized screen; its store chain starts at createStore(), which hands
   * NonAuthorizedStoreModule a factory from createArgsHolder().
   */
  private static final class NonAuthorizedScreenProvider extends NonAuthorizedComponentBase {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * The payload is passed to both the executors factory and the store factory.
     */
    private final NonAuthorizedPayload payload;

    private Provider<NonAuthorizedScreen> screenProvider;

    private final NonAuthorizedScreenProvider self = this;

    /**
     * Each call builds a new store factory and executors before NonAuthorizedStoreModule produces
     * the store.
     */
    private NonAuthorizedStore createStore() {
      return NonAuthorizedStoreModule.provideStore(createArgsHolder());
    }

    @Override
    public Provider<NonAuthorizedScreen> provideState() {
      return this.screenProvider;
    }

    /**
     * Same factory inputs as the other screens, with createRouterHelper() supplying the executors
     * and payload as the screen argument.
     */
    private NonAuthorizedStoreFactory createArgsHolder() {
      return new NonAuthorizedStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.stateKeeperProvider.get(), createRouterHelper(), this.payload);
    }

    /**
     * The parameter is unused; the payload field is read later by the builder methods.
     */
    private void initState(NonAuthorizedPayload payload) {
      this.screenProvider = new NonAuthorizedScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Combines payload, the kiosk-mode value, a voice interactor from
     * fragmentInjector.createVoiceInteractor2() and an object from
     * AppComponent.createIwProvider(); both methods are invoked anew on each call.
     */
    private NonAuthorizedExecutorsFactory createRouterHelper() {
      return new NonAuthorizedExecutorsFactory(this.payload, this.appComponent.provideKioskModeManager2.get(), this.fragmentInjector.createVoiceInteractor2(), this.appComponent.createIwProvider());
    }

    private NonAuthorizedScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, NonAuthorizedPayload payload) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      // Runs after every assignment so that the factory copies assigned fields.
      initState(payload);
    }

    /**
     * Provider for the non-authorized screen; index 0 is its only binding.
     */
    private static final class NonAuthorizedScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.NonAuthorizedScreenProvider self;

      NonAuthorizedScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.NonAuthorizedScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Java evaluates arguments left to right, so analyticsTracker and mainScreenProvider are
        // read before the store chain in self.createStore() runs.
        if (this.index == 0)
          return (T)new NonAuthorizedScreen(this.appComponent.analyticsTracker.get(), this.appComponent.mainScreenProvider.get(), this.self.createStore(), this.appComponent.provideKioskModeManager2.get()); 
        throw new AssertionError(this.index);
      }
    }
  }

  /**
   * Supplies the menu view model; no store chain is built here, because the store comes from
   * fragmentInjector.menuStore.
   */
  private static final class MenuScreenProvider extends ScreenBaseG {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Router passed unchanged into every MenuViewModel; the factory reads it through self when
     * get() runs.
     */
    private final ContainerRouter router;

    private final MenuScreenProvider self = this;

    private Provider<MenuViewModel> screenProvider;

    /**
     * The parameter is unused; the factory reaches the router through self.router.
     */
    private void initState(ContainerRouter router) {
      this.screenProvider = new MenuScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    @Override
    public Provider<MenuViewModel> provideState() {
      return this.screenProvider;
    }

    /**
     * Provider for the menu view model; index 0 is its only binding.
     */
    private static final class MenuScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.MenuScreenProvider self;

      MenuScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.MenuScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Builds a new MenuViewModel on each call from the fragment's menu store, three
        // AppComponent values and the router given to this provider's constructor.
        if (this.index == 0)
          return (T)new MenuViewModel(this.fragmentInjector.menuStore.get(), this.appComponent.provideKioskModeManager2.get(), this.appComponent.provideBannerTracker.get(), this.self.router, this.appComponent.analyticsTracker.get()); 
        throw new AssertionError(this.index);
      }
    }

    private MenuScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ContainerRouter router) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.router = router;
      // Runs last so that the factory and self.router see assigned fields.
      initState(router);
    }
  }
}
