/*
 * Builds screen objects together with the stores and use cases behind them. AppComponent keeps
 * app-wide modules, and its nested per-screen classes read dependencies from three levels: the
 * AppComponent for dispatchers, routers, error handling and services; the activity components for
 * the store factory and the favorites store; and the FragmentInjector for state keeping and
 * fragment-level pieces. Each nested class pairs with a keyed Provider whose get() switches on an
 * int key: key 0 constructs the screen and any other key throws AssertionError. The providers keep
 * no instance, so every get() builds a new screen object and reruns the module's create methods
 * behind it.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore;
import ru.caldefen.domain.feature.dravito.store.DraviToArgs;
import ru.caldefen.domain.feature.dravito.store.DraviToStore;
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs;
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore;
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs;
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore;
import ru.caldefen.domain.feature.favorites.store.FavoritesStore;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs;
import ru.caldefen.domain.model.payload.QuaneDexPayload;
import dallevex.DalleVexPresenterArgs;
import dallevex.DalleVexStoreDependencies;
import app.api2.OrderPickupService;
import app.api2.UserProfileService;
import app.bridge.DateFormatter;
import app.cart.presentation.CartReferenceMapper;
import app.deeplink.PriceTextFormatter;
import app.lanrovex.QuaneDexBinder;
import app.lanrovex.QuaneDexStoreCreator;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.ProviderHolder;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.dispatchers2.AppDispatchers;
import app.dravito.DraviToPresenterDependencies;
import app.dravito.DraviToStoreFactory;
import app.favorites.FavoriteFilterUiMapper;
import app.favorites.FavoritesUiMapper;
import app.favorites.ui.FavoritesScreen;
import app.form.FeedbackPresenter;
import app.navigation2.RootRouter;
import app.order.edit.ChangeReceiverDataUseCase;
import app.order.edit.EditOrderCommentUseCase;
import app.order.receiverdata.DalleVexScreen;
import app.purchases.dallevex.DalleVexStoreFactory;
import app.qrcode2.DraviToUseCase;
import app.qrcode2.FeatureCheckUseCase;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.shop.utils.MeasureFormatter;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import checkout.ViewState;
import quanedex.GetIntervalsScreenUseCase;
import di.FrameProcessor;
import dravito.DraviToScreen;
import editcomment.EditCommentStoreCreator;
import location.LocationProvider;
import product.mapping.ProductListUiMapper;
import support.GetSupportPhoneUseCase;
import router.ContainerRouter;
import appcontext.AppContext;
import appcontext.ContextHelper;
import errors.ErrorHandler;
import statekeeper.StateKeeper;
import store.StoreFactory;
import qrcodestore.DraviToStoreCreator;
import dispatchers.CoroutineDispatcher;
import commentstore.EditCommentPresenterDependencies;
import app.editcomment.EditCommentStoreFactory;

/**
 * Компонент приложения.
 */
public final class AppComponent extends InjectedBaseUniform {

  /**
   * Reference to this component, kept as a field in the same way each nested module keeps its own
   * self reference.
   */
  private final AppComponent self = this;
  /**
   * Application context, read by FavoritesModule through ContextHelper.of when it builds the
   * favorite filter mapper.
   */
  private final AppContext appContext;
  private final RepositoryModule networkModule2;
  private final DependencyModule networkModule;
  private final ServiceModule analyticsModule2;
  private final ChatModule dataModule;
  private final NetworkModule dataModule2;
  private final MoshiModule apiModule;
  private final DatabaseModule analyticsComponent;
  private final ProviderHolder authModule;
  private final SpeechModule clockModule;
  private final ProductRepository commentModule;
  /**
   * Non-final provider fields, unlike the module fields above; the constructor below does not
   * assign them.
   */
  private javax.inject.Provider<TokenProvider> cartProvider2;
  private javax.inject.Provider<LocationProvider> stateHolder;
  private javax.inject.Provider<FrameProcessor> addressProvider3;
  private javax.inject.Provider<Language> languageProvider;

  /**
   * Package-private, so only code in app.di2 can create the component. It only stores the eleven
   * modules passed in and creates nothing itself, so none of the screen providers below exist
   * until a nested module is constructed.
   */
  AppComponent(AppContext appContext, RepositoryModule networkModule2, DependencyModule networkModule, ServiceModule analyticsModule2, ChatModule dataModule, NetworkModule dataModule2, MoshiModule apiModule, DatabaseModule analyticsComponent, ProviderHolder authModule, SpeechModule clockModule, ProductRepository commentModule) {
    this.appContext = appContext;
    this.networkModule2 = networkModule2;
    this.networkModule = networkModule;
    this.analyticsModule2 = analyticsModule2;
    this.dataModule = dataModule;
    this.dataModule2 = dataModule2;
    this.apiModule = apiModule;
    this.analyticsComponent = analyticsComponent;
    this.authModule = authModule;
    this.clockModule = clockModule;
    this.commentModule = commentModule;
  }

  /**
   * Feedback screen scope: keeps the three outer components, the injector and the FeedbackArgs it
   * was opened with. Unlike the other modules, its constructor calls no initialize step, so no
   * provider is created when it is constructed.
   */
  private static final class FeedbackModule extends ScreenBaseQ {
    private final FeedbackModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    /**
     * Feedback arguments, fixed for the life of this module.
     */
    private final FeedbackArgs args;

    private FeedbackModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FeedbackArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
    }

    /**
     * Provider for the feedback scope. It holds the owning FeedbackModule so that get() can call
     * back into that module's factory methods, and it picks what to build by the int key given at
     * construction.
     */
    private static final class FeedbackProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final FeedbackModule feedbackModule;
      private final int key;

      FeedbackProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FeedbackModule feedbackModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.feedbackModule = feedbackModule;
        this.key = key;
      }

      /**
       * Builds a new FeedbackPresenter on every call; nothing is stored between calls. The
       * unchecked cast to T holds only when the key matches the type the provider was declared
       * with.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Key 0 is the only key this provider handles.
        switch (key) {
          case 0:
          // Combines the module's store dependencies with app-level dispatchers, error handler and
          // root router; GetSupportPhoneUseCase is created directly with no arguments.
          T t = (T) new FeedbackPresenter(feedbackModule.createFeedbackStoreDependencies(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), new GetSupportPhoneUseCase(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get());
          return t;
          default:
          // Any key other than 0 fails at once with AssertionError instead of returning null.
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * Favorites screen scope. Unlike the store-backed modules, it takes the FavoritesStore straight
   * from the activity component and adds only UI mappers and a ContainerRouter of its own.
   */
  private static final class FavoritesModule extends FavoritesBase {
    private final FavoritesModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final ContainerRouter router;
    /**
     * Set once by initialize during construction; getFragment returns this same provider on every
     * call.
     */
    private javax.inject.Provider<FavoritesScreen> favoritesScreenProvider;

    /**
     * The router parameter is not read here. The provider copies appComponent,
     * activityComponentImpl, activityComponent and fragmentInjector when it is constructed, so
     * this must run after the constructor has assigned those fields, or the provider would keep
     * nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ContainerRouter router) {
      this.favoritesScreenProvider = new FavoritesProvider<FavoritesScreen>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Filter mapper built from the app context wrapped by ContextHelper.of; a new one is created
     * on each call.
     */
    private FavoriteFilterUiMapper createFavoritesStoreDependencies() {
      return new FavoriteFilterUiMapper(ContextHelper.of(this.appComponent.appContext));
    }

    /**
     * Combines the app-level product list mapper, a fresh filter mapper and the measure formatter.
     * It is called from the provider's get(), so every favorites screen gets its own
     * FavoritesUiMapper.
     */
    private FavoritesUiMapper createFavoritesDependencies() {
      return new FavoritesUiMapper((ProductListUiMapper) this.appComponent.productListProvider2.get(), createFavoritesStoreDependencies(), (MeasureFormatter) this.appComponent.cartStoreProvider.get());
    }

    @Override
    public javax.inject.Provider<FavoritesScreen> getFragment() {
      return this.favoritesScreenProvider;
    }

    /**
     * Stores all fields before calling initialize; the order matters because initialize reads
     * them.
     */
    private FavoritesModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ContainerRouter router) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.router = router;
      initialize(router);
    }

    /**
     * Provider for the favorites scope; key 0 builds a FavoritesScreen.
     */
    private static final class FavoritesProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final FavoritesModule favoritesModule;
      private final int key;

      FavoritesProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FavoritesModule favoritesModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.favoritesModule = favoritesModule;
        this.key = key;
      }

      /**
       * Each call builds a new FavoritesScreen; only the FavoritesStore comes from the activity
       * component's provider.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // Two routers are passed: the app-level RootRouter and the ContainerRouter this module
          // was created with, read from the module at call time.
          T t = (T) new FavoritesScreen((FavoritesStore) this.activityComponent.favoritesStore.get(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), favoritesModule.router, favoritesModule.createFavoritesDependencies());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * Screen scope for DalleVex: builds a DalleVexScreen on top of a DalleVexStore. The store is
   * assembled from the activity store factory, the fragment's StateKeeper, presenter arguments and
   * the DalleVexArgs given to this module.
   */
  private static final class DalleVexModule extends DalleVexComponentBase {
    private final DalleVexModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final DalleVexArgs args;
    private final ContainerRouter router;
    /**
     * Created in initialize and returned by getScreen; it stays the same object for the life of
     * the module.
     */
    private javax.inject.Provider<DalleVexScreen> screenProvider;

    /**
     * Neither parameter is read; the provider gets everything it needs through this module's
     * fields, so this has to run after they are assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ContainerRouter router, DalleVexArgs args) {
      this.screenProvider = new DalleVexProvider<DalleVexScreen>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Last step before the store factory: pairs the activity StoreFactory and the fragment
     * StateKeeper with freshly built presenter arguments. The module's args are passed here and
     * again inside the presenter arguments.
     */
    private DalleVexStoreDependencies createDalleVexStoreDependencies() {
      return new DalleVexStoreDependencies((StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createDalleVexPresenterArgs(), this.args);
    }

    /**
     * Presenter arguments: the fragment injector's provideXwStore result, a new
     * ChangeReceiverDataUseCase, the price text formatter, app dispatchers and the module's args.
     */
    private DalleVexPresenterArgs createDalleVexPresenterArgs() {
      return new DalleVexPresenterArgs(this.fragmentInjector.provideXwStore(), createDalleVexDependencies(), (PriceTextFormatter) this.appComponent.analyticsProvider3.get(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), this.args);
    }

    /**
     * Use case built from the OrderPickupService and a CoroutineDispatcher, both taken from
     * app-level providers.
     */
    private ChangeReceiverDataUseCase createDalleVexDependencies() {
      return new ChangeReceiverDataUseCase((OrderPickupService) this.appComponent.cacheStore.get(), (CoroutineDispatcher) this.appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Entry point of the chain. DalleVexStoreFactory.createDalleVexStore receives the dependencies
     * built just before, so each call yields a store with its own use case and presenter
     * arguments.
     */
    private DalleVexStore createDalleVexStore() {
      return DalleVexStoreFactory.createDalleVexStore(createDalleVexStoreDependencies());
    }

    @Override
    public javax.inject.Provider<DalleVexScreen> getScreen() {
      return this.screenProvider;
    }

    /**
     * Assigns args and router before initialize, matching the order the provider relies on.
     */
    private DalleVexModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ContainerRouter router, DalleVexArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.router = router;
      initialize(router, args);
    }

    /**
     * Provider for DalleVex; key 0 builds the screen.
     */
    private static final class DalleVexProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final DalleVexModule dalleVexModule;
      private final int key;

      DalleVexProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DalleVexModule dalleVexModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.dalleVexModule = dalleVexModule;
        this.key = key;
      }

      /**
       * Runs the whole store chain again on each call, then wraps the store in a new
       * DalleVexScreen.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // The screen receives the new store, app dispatchers, the error handler, the root router
          // and this module's ContainerRouter.
          T t = (T) new DalleVexScreen(dalleVexModule.createDalleVexStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), dalleVexModule.router);
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * Comment-editing scope: builds a ViewState backed by an EditCommentStore. It follows the same
   * chain as DalleVex, but with an order-comment use case and an extra location repository and
   * auth callback in the presenter dependencies.
   */
  private static final class EditCommentModule extends EditCommentComponentBase {
    private final EditCommentModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final EditCommentArgs args;
    private final ContainerRouter router;
    /**
     * Provider exposed through getViewState; it is assigned once in initialize.
     */
    private javax.inject.Provider<ViewState> viewStateProvider;

    /**
     * The parameters are unused; this must run after the constructor assigns the fields the
     * provider copies.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ContainerRouter router, EditCommentArgs args) {
      this.viewStateProvider = new EditCommentProvider<ViewState>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Presenter dependencies: the fragment injector's provideXwStore and createLocationRepository
     * results, a new EditOrderCommentUseCase, app dispatchers and the app-level AuthCallback.
     */
    private EditCommentPresenterDependencies createEditCommentPresenterDependencies() {
      return new EditCommentPresenterDependencies(this.fragmentInjector.provideXwStore(), createEditCommentDependenciesFactory(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), this.fragmentInjector.createLocationRepository(), (AuthCallback) this.appComponent.appConfig.get());
    }

    /**
     * Despite its name, this returns the EditCommentStoreFactory that
     * EditCommentStoreCreator.create consumes. It pairs the activity StoreFactory and the fragment
     * StateKeeper with the presenter dependencies and the module's args.
     */
    private EditCommentStoreFactory createEditCommentStoreDependencies() {
      return new EditCommentStoreFactory((StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createEditCommentPresenterDependencies(), this.args);
    }

    /**
     * Order comment use case over the OrderPickupService and the shared CoroutineDispatcher
     * provider.
     */
    private EditOrderCommentUseCase createEditCommentDependenciesFactory() {
      return new EditOrderCommentUseCase((OrderPickupService) this.appComponent.cacheStore.get(), (CoroutineDispatcher) this.appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Each call produces a separate store, because every step below it creates new objects.
     */
    private EditCommentStore createEditCommentStore() {
      return EditCommentStoreCreator.create(createEditCommentStoreDependencies());
    }

    @Override
    public javax.inject.Provider<ViewState> getViewState() {
      return this.viewStateProvider;
    }

    /**
     * Assigns every field before initialize so the provider sees non-null components.
     */
    private EditCommentModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ContainerRouter router, EditCommentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.router = router;
      initialize(router, args);
    }

    /**
     * Provider for the comment scope; key 0 builds a ViewState.
     */
    private static final class EditCommentProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final EditCommentModule editCommentModule;
      private final int key;

      EditCommentProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, EditCommentModule editCommentModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.editCommentModule = editCommentModule;
        this.key = key;
      }

      /**
       * Builds a new store and ViewState on each call.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // Besides the store, dispatchers, error handler and both routers, the ViewState also
          // takes the app-level CartReferenceMapper.
          T t = (T) new ViewState(editCommentModule.createEditCommentStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), editCommentModule.router, (CartReferenceMapper) this.appComponent.cartProvider.get());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * Screen scope for DraviTo. The store is built through DraviToStoreCreator from the activity
   * StoreFactory, the fragment StateKeeper, presenter dependencies and DraviToArgs. This module
   * takes no ContainerRouter, so its screen receives only the root router.
   */
  private static final class DraviToModule extends DraviToBase {
    private final DraviToModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final DraviToArgs args;
    /**
     * Assigned once in initialize and returned by getScreen.
     */
    private javax.inject.Provider<DraviToScreen> screenProvider;

    /**
     * The args parameter is not read; the call has to follow the field assignments because the
     * provider copies them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(DraviToArgs args) {
      this.screenProvider = new DraviToProvider<DraviToScreen>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Gathers a DateFormatter, two new use cases, the fragment injector's v4() result, the
     * AuthCallback and app dispatchers. Both use cases share the same app-level
     * CoroutineDispatcher provider.
     */
    private DraviToPresenterDependencies createDraviToPresenterDependencies() {
      return new DraviToPresenterDependencies((DateFormatter) this.appComponent.authNavigator.get(), createDraviToViewModelFactory(), createDraviToRepositoryFactory(), this.fragmentInjector.v4(), (AuthCallback) this.appComponent.appConfig.get(), (AppDispatchers) this.appComponent.analyticsTracker3.get());
    }

    /**
     * Use case over FeatureFlags and the CoroutineDispatcher, both from app-level providers.
     */
    private FeatureCheckUseCase createDraviToViewModelFactory() {
      return new FeatureCheckUseCase((FeatureFlags) this.appComponent.deliveryRepository2.get(), (CoroutineDispatcher) this.appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Use case over the UserProfileService and the CoroutineDispatcher.
     */
    private DraviToUseCase createDraviToRepositoryFactory() {
      return new DraviToUseCase((UserProfileService) this.appComponent.userProfileService.get(), (CoroutineDispatcher) this.appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Factory input for DraviToStoreCreator, built again on every store creation.
     */
    private DraviToStoreFactory createDraviToStoreDependencies() {
      return new DraviToStoreFactory((StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createDraviToPresenterDependencies(), this.args);
    }

    /**
     * Each call returns a separate store, because createDraviToStoreDependencies creates new
     * objects every time.
     */
    private DraviToStore createDraviToStore() {
      return DraviToStoreCreator.create(createDraviToStoreDependencies());
    }

    @Override
    public javax.inject.Provider<DraviToScreen> getScreen() {
      return this.screenProvider;
    }

    /**
     * Assigns the fields, then calls initialize so the provider is built from assigned values.
     */
    private DraviToModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DraviToArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initialize(args);
    }

    /**
     * Provider for DraviTo; key 0 builds the screen.
     */
    private static final class DraviToProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final DraviToModule draviToModule;
      private final int key;

      DraviToProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DraviToModule draviToModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.draviToModule = draviToModule;
        this.key = key;
      }

      /**
       * Every call rebuilds the store chain and returns a new DraviToScreen.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // The screen takes the new store, app dispatchers, the error handler, the root router
          // and the PriceTextFormatter; no ContainerRouter is passed.
          T t = (T) new DraviToScreen(draviToModule.createDraviToStore(), (AppDispatchers) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), (PriceTextFormatter) this.appComponent.analyticsProvider3.get());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * Scope for the QuaneDex screen, keyed by a QuaneDexPayload and a ContainerRouter. Its
   * constructor only stores fields and calls no initialize step.
   */
  private static final class QuaneDexModule extends ScreenBaseV {
    private final QuaneDexModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final QuaneDexPayload quaneDexPayload;
    private final ContainerRouter router;
    /**
     * Provider field for the QuaneDexBinder; the constructor does not assign it.
     */
    private javax.inject.Provider<QuaneDexBinder> screenProvider;

    /**
     * Stores the outer components, router and payload in that order; nothing is built here.
     */
    private QuaneDexModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ContainerRouter router, QuaneDexPayload quaneDexPayload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.quaneDexPayload = quaneDexPayload;
      this.router = router;
    }

    /**
     * Interval screen use case combining two use cases from this module with the app-level
     * DateFormatter and CoroutineDispatcher.
     */
    private GetIntervalsScreenUseCase createQuaneDexDependencies() {
      return new GetIntervalsScreenUseCase(createGetIntervalsUseCase(), createGetDetailsOrDefaultCityUseCase(), (DateFormatter) this.appComponent.authNavigator.get(), (CoroutineDispatcher) this.appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Store built by QuaneDexStoreCreator.create from this module's store factory.
     */
    private QuaneDexStore createQuaneDexStore() {
      return QuaneDexStoreCreator.create(createQuaneDexStoreFactory());
    }
  }
}
