/*
 * Builds the per-screen object graphs of the app and wires each screen's view model. AppComponent
 * stores the application-level modules passed to its constructor, and the nested graph classes
 * reach app bindings such as analyticsTracker3, messagesProvider and the repository providers
 * through an AppComponent reference. Each graph also holds an activity component and a fragment
 * injector, which supply the activity store factory, the fragment cart and checkout sources. Five
 * of the graphs install one index-0 factory in their constructor. Its get() builds a new executors
 * factory and store-argument object, asks a creator class for the store, and then constructs the
 * view model. The factory copies the graph's fields, so every graph must assign its fields before
 * it builds the factory.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import context.AppContext;
import weightdialog.TalraViaStateMapper;
import dialogui.ScanGoWeightProductDialogViewModel;
import app.dispatchers.DispatcherProvider;
import feature.ApiEndpointUseCase;
import app.di.ChatModule;
import modules.DataModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.lansaza.ui.FenleLinUiMapper;
import cart.ui.FenleLinViewModel;
import subscription.payment.ExecutorsFactory;
import subscription.payment.PaymentStoreFactory;
import ui.subscription.mapper.SubscriptionPaymentStateMapper;
import ui.payment.SubscriptionPaymentViewModel;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore;
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs;
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore;
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs;
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore;
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs;
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore;
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs;
import ru.caldefen.domain.feature.talravia.store.PrileRoStore;
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs;
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore;
import app.scanner.ServiceModule;
import prilero.PrileRoStoreCreator;
import subscription.SubscriptionDialogStoreCreator;
import subscriptionpayment.SubscriptionPaymentStoreCreator;
import subscriptionui.SubscriptionDialogViewModel;
import app.sync.TokenProvider;
import tracking.TrackingOrderViewModel;
import app.trackingorder.TrackingOrderExecutorsFactory;
import app.trackingorder.TrackingOrderStoreProvider;
import app.tracking2.TrackingOrderStoreFactory;
import zalmelia.usecase.GetObveDexUseCase;
import videoplayer.VideoPlayerStoreCreator;
import videoplayer2.VideoPlayerComponent;
import videoplayer2.VideoPlayerExecutorsFactory;
import videoui.VideoPlayerViewModel;
import talravia.PrileRoExecutorsFactory;
import talravia.PrileRoStoreProvider;
import app.fenlelin.FenleLinStoreFactory;
import app.fenlelin.WeightProductExecutorsFactory;
import caltazo.CaltaZoCreator;

/**
 * Acts as the root that the nested graphs read app-level bindings from; they keep an AppComponent
 * reference and call get() on its provider fields each time they build something, rather than
 * holding copies of those values.
 */
public final class AppComponent extends BaseAppComponent {
  private final AppContext appContext;

  private final ServiceModule serviceModule;

  private final MoshiModule moshiModule;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final ChatModule chatModule;

  private javax.inject.Provider<Language> languageProvider;

  private javax.inject.Provider<TokenProvider> tokenProvider;

  private final DataModule dataModule;

  private final DependencyModule dependencyModule;

  private final DispatcherProvider dispatcherProvider;

  /**
   * Package-private, so only code in app.di2 can create the component; it stores each argument and
   * does no other work.
   */
  AppComponent(final AppContext appContext, final ServiceModule serviceModule,
      final MoshiModule moshiModule, final NetworkModule networkModule,
      final DatabaseModule databaseModule, final ChatModule chatModule,
      final DataModule dataModule, final DependencyModule dependencyModule,
      final DispatcherProvider dispatcherProvider) {
    this.appContext = appContext;
    this.serviceModule = serviceModule;
    this.moshiModule = moshiModule;
    this.networkModule = networkModule;
    this.databaseModule = databaseModule;
    this.chatModule = chatModule;
    this.dataModule = dataModule;
    this.dependencyModule = dependencyModule;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds FenleLinViewModel over a FenleLinStore made by CaltaZoCreator, combining app bindings,
   * activity- and fragment-level sources and this screen's FenleLinArgs.
   */
  private static final class LansaZaProvider extends FenleLinGraph {
    /**
     * Field initializers run before the constructor body, so self already equals this when
     * initProvider hands it to the factory as its owner.
     */
    private final LansaZaProvider self = this;

    /**
     * Set once by initProvider during construction and returned unchanged by provide().
     */
    private javax.inject.Provider<FenleLinViewModel> partialProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FenleLinArgs args;

    /**
     * Reads zalmeLiaRepository first and catalogRepositoryProvider second, matching the parameter
     * order of GetObveDexUseCase.
     */
    private GetObveDexUseCase createStoreDeps() {
      return new GetObveDexUseCase(appComponent.zalmeLiaRepository.get(), appComponent.catalogRepositoryProvider.get());
    }

    /**
     * analyticsTracker3 is read here and again in the view model's constructor, so a single
     * view-model build calls its get() twice.
     */
    private WeightProductExecutorsFactory createPresenterDeps() {
      return new WeightProductExecutorsFactory(appComponent.analyticsTracker3.get(), fragmentInjector.createCheckoutSource(), createStoreDeps());
    }

    /**
     * Supplies the view model's last constructor argument; it takes nothing from the store chain,
     * so it can be built independently of it.
     */
    private FenleLinUiMapper createViewDeps() {
      return new FenleLinUiMapper(appComponent.analyticsProvider3.get(), appComponent.cartStoreProvider.get());
    }

    /**
     * Called only from LansaZaFactory.get(), so each view-model build makes its own store request
     * with a new FenleLinStoreFactory.
     */
    private FenleLinStore createStore() {
      return CaltaZoCreator.create(createStoreArgsDeps());
    }

    /**
     * Argument order matters: activity store factory, fragment cart source, executors, then args.
     * The executors chain pulls in a fresh GetObveDexUseCase every time.
     */
    private FenleLinStoreFactory createStoreArgsDeps() {
      return new FenleLinStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    /**
     * The store chain reads this.args, not this parameter; the constructor assigns this.args
     * before calling here.
     */
    private void initProvider(final FenleLinArgs args) {
      this.partialProvider = new LansaZaFactory<FenleLinViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Returns the same provider object on every call; each get() on that provider builds a new
     * view model.
     */
    @Override
    public javax.inject.Provider<FenleLinViewModel> provide() {
      return partialProvider;
    }

    private LansaZaProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final FenleLinArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must stay after the assignments: the factory copies appComponent and the other
      // collaborators when it is constructed, and an earlier call would give it nulls from the
      // final fields that are still unset.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class LansaZaFactory<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final LansaZaProvider owner;

      /**
       * Chooses the binding in get(); initProvider passes 0, the only value get() accepts.
       */
      private final int index;

      LansaZaFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final LansaZaProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        // The unchecked cast depends on initProvider pairing index 0 with T = FenleLinViewModel. A
        // mismatched T would fail with ClassCastException where the caller uses the result. Any
        // other index throws an AssertionError that carries the index.
        switch(index) {
          case 0: {
            // Java evaluates the arguments left to right, so one call first builds the use case,
            // the executors factory, the store factory and the store, then reads
            // analyticsTracker3, messagesProvider and analyticsTracker2, and builds the mapper
            // last. Two calls produce two view models with separate store factories.
            return (T) new FenleLinViewModel(owner.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Has the same shape as LansaZaProvider but builds ScanGoWeightProductDialogViewModel over a
   * PrileRoStore made by PrileRoStoreCreator from this screen's PrileRoArgs.
   */
  private static final class TalraViaProvider extends PrileRoGraph {
    private final TalraViaProvider self = this;

    /**
     * Assigned once by initProvider and returned by provide() on every call.
     */
    private javax.inject.Provider<ScanGoWeightProductDialogViewModel> dialogProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PrileRoArgs args;

    private GetObveDexUseCase createStoreDeps() {
      return new GetObveDexUseCase(appComponent.zalmeLiaRepository.get(), appComponent.catalogRepositoryProvider.get());
    }

    /**
     * The argument order differs from the LansaZa counterpart: the checkout source and the use
     * case come before analyticsTracker3.
     */
    private PrileRoExecutorsFactory createPresenterDeps() {
      return new PrileRoExecutorsFactory(fragmentInjector.createCheckoutSource(), createStoreDeps(), appComponent.analyticsTracker3.get());
    }

    /**
     * Takes the cart store first and analytics second, the reverse of FenleLinUiMapper's order.
     */
    private TalraViaStateMapper createViewDeps() {
      return new TalraViaStateMapper(appComponent.cartStoreProvider.get(), appComponent.analyticsProvider3.get());
    }

    private PrileRoStore createStore() {
      return PrileRoStoreCreator.create(createStoreArgsDeps());
    }

    /**
     * Takes the activity store factory, the fragment cart, the executors and then this graph's
     * args, reading args from the field the constructor sets.
     */
    private PrileRoStoreProvider createStoreArgsDeps() {
      return new PrileRoStoreProvider(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    private void initProvider(final PrileRoArgs args) {
      // Copies the four collaborators and self into the factory, so it depends on the constructor
      // assigning them first.
      this.dialogProvider = new TalraViaFactory<ScanGoWeightProductDialogViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public javax.inject.Provider<ScanGoWeightProductDialogViewModel> provide() {
      return dialogProvider;
    }

    private TalraViaProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final PrileRoArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Stays last so TalraViaFactory copies non-null collaborators.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class TalraViaFactory<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TalraViaProvider owner;

      private final int index;

      TalraViaFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final TalraViaProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        // The cast assumes T is ScanGoWeightProductDialogViewModel, as initProvider sets up for
        // index 0; any other index throws AssertionError.
        switch(index) {
          case 0: {
            // Unlike FenleLinViewModel, this view model takes no analyticsTracker2. The store
            // chain is built before the trackers are read because arguments run left to right.
            return (T) new ScanGoWeightProductDialogViewModel(owner.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds VideoPlayerViewModel over a VideoPlayerStore. It keeps no args field, and its store
   * chain takes no screen arguments.
   */
  private static final class VideoPlayerProvider extends VideoPlayerGraph {
    private final VideoPlayerProvider self = this;

    private javax.inject.Provider<VideoPlayerViewModel> playerProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private VideoPlayerStore createStore() {
      // Called once per view-model build from VideoPlayerFactory.get(), so each build passes a new
      // VideoPlayerComponent to VideoPlayerStoreCreator.
      return VideoPlayerStoreCreator.create(createStoreArgsDeps());
    }

    private VideoPlayerComponent createStoreArgsDeps() {
      // Receives the activity store factory, the fragment cart and the executors factory returned
      // by createViewDeps, with no args.
      return new VideoPlayerComponent(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createViewDeps());
    }

    private void initProvider(final VideoPlayerArgs args) {
      this.playerProvider = new VideoPlayerFactory<VideoPlayerViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Returns the executors factory that createStoreArgsDeps uses, built from analyticsTracker3
     * alone, not a UI mapper.
     */
    private VideoPlayerExecutorsFactory createViewDeps() {
      return new VideoPlayerExecutorsFactory(appComponent.analyticsTracker3.get());
    }

    @Override
    public javax.inject.Provider<VideoPlayerViewModel> provide() {
      return playerProvider;
    }

    private VideoPlayerProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final VideoPlayerArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Comes after the assignments so the factory copies the collaborators, not nulls.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class VideoPlayerFactory<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final VideoPlayerProvider owner;

      private final int index;

      VideoPlayerFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final VideoPlayerProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        // Index 0 pairs with T = VideoPlayerViewModel; any other index throws AssertionError.
        switch(index) {
          case 0: {
            // analyticsTracker3 is read twice per build: once inside the store chain through
            // createViewDeps and once here as the second argument.
            return (T) new VideoPlayerViewModel(owner.createStore(), appComponent.analyticsTracker3.get(), appComponent.analyticsTracker2.get());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds TrackingOrderViewModel over a store that TrackingOrderStoreFactory creates from the
   * activity store factory, the fragment cart, the executors and this screen's TrackingOrderArgs.
   */
  private static final class TrackingOrderProvider extends TrackingOrderGraph {
    private final TrackingOrderProvider self = this;

    private javax.inject.Provider<TrackingOrderViewModel> trackingProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final TrackingOrderArgs args;

    private TrackingOrderExecutorsFactory createPresenterDeps() {
      // Builds the executors from analyticsTracker3 plus an ApiEndpointUseCase, so every
      // view-model build creates a new use case too.
      return new TrackingOrderExecutorsFactory(appComponent.analyticsTracker3.get(), createMapDeps());
    }

    private TrackingOrderStore createStore() {
      return TrackingOrderStoreFactory.createTrackingOrderStore(createStoreArgsDeps());
    }

    private TrackingOrderStoreProvider createStoreArgsDeps() {
      // Keeps the same argument order as the other graphs: activity store factory, fragment cart,
      // executors, args.
      return new TrackingOrderStoreProvider(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    private ApiEndpointUseCase createMapDeps() {
      // The only place in these graphs that reads accountApi; the use case wraps it for the
      // executors factory.
      return new ApiEndpointUseCase(appComponent.accountApi.get());
    }

    private void initProvider(final TrackingOrderArgs args) {
      this.trackingProvider = new TrackingOrderFactory<TrackingOrderViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public javax.inject.Provider<TrackingOrderViewModel> provide() {
      return trackingProvider;
    }

    private TrackingOrderProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final TrackingOrderArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Runs after the fields are assigned so TrackingOrderFactory copies non-null collaborators.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class TrackingOrderFactory<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TrackingOrderProvider owner;

      private final int index;

      TrackingOrderFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final TrackingOrderProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        // The cast relies on index 0 pairing with T = TrackingOrderViewModel; any other index
        // throws AssertionError.
        switch(index) {
          case 0: {
            // The store chain is built first, then analyticsTracker3, messagesProvider and
            // analyticsTracker2 are read; this view model takes no mapper.
            return (T) new TrackingOrderViewModel(owner.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds SubscriptionPaymentViewModel over a store that SubscriptionPaymentStoreCreator makes
   * from PaymentStoreFactory and this screen's SubscriptionPaymentArgs.
   */
  private static final class SubscriptionPaymentProvider extends SubscriptionPaymentGraph {
    private final SubscriptionPaymentProvider self = this;

    private javax.inject.Provider<SubscriptionPaymentViewModel> paymentProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SubscriptionPaymentArgs args;

    private ExecutorsFactory createPresenterDeps() {
      // Builds the executors from analyticsTracker3 alone; unlike the weight-product graphs, there
      // is no use case or checkout source.
      return new ExecutorsFactory(appComponent.analyticsTracker3.get());
    }

    private SubscriptionPaymentStore createStore() {
      return SubscriptionPaymentStoreCreator.create(createStoreArgsDeps());
    }

    private PaymentStoreFactory createStoreArgsDeps() {
      // Uses the same order as the sibling graphs: activity store factory, fragment cart,
      // executors, args.
      return new PaymentStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    private SubscriptionPaymentStateMapper createViewDeps() {
      // Backed by eventLoggerProvider, whereas the other mappers here take analytics and
      // cart-store providers.
      return new SubscriptionPaymentStateMapper(appComponent.eventLoggerProvider.get());
    }

    private void initProvider(final SubscriptionPaymentArgs args) {
      this.paymentProvider = new SubscriptionPaymentFactory<SubscriptionPaymentViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public javax.inject.Provider<SubscriptionPaymentViewModel> provide() {
      return paymentProvider;
    }

    private SubscriptionPaymentProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final SubscriptionPaymentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Runs after the assignments so SubscriptionPaymentFactory copies the assigned
      // collaborators.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class SubscriptionPaymentFactory<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SubscriptionPaymentProvider owner;

      private final int index;

      SubscriptionPaymentFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final SubscriptionPaymentProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // Builds the store first, then reads analyticsTracker3, messagesProvider and
            // analyticsTracker2, and builds the mapper last, in left-to-right order.
            return (T) new SubscriptionPaymentViewModel(owner.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Holds the same four collaborators and SubscriptionDialogArgs as the sibling graphs; its
   * constructor only assigns them.
   */
  private static final class SubscriptionDialogProvider extends SubscriptionDialogGraph {
    private final SubscriptionDialogProvider self = this;

    private javax.inject.Provider<SubscriptionDialogViewModel> dialogProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SubscriptionDialogArgs args;

    private SubscriptionDialogStore createStore() {
      // Passes the result of createDialogStore to SubscriptionDialogStoreCreator and returns the
      // store it yields.
      return SubscriptionDialogStoreCreator.create(createDialogStore());
    }

    private SubscriptionDialogProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final SubscriptionDialogArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
    }
  }
}
