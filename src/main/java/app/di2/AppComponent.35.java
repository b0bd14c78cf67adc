/*
 * Builds the view models for six dialogs inside the app-level dependency graph. Each nested
 * subcomponent keeps references to the app, activity and fragment graphs, plus its dialog
 * arguments where the dialog has them. Its constructor installs a view-model provider. In the five
 * classes whose provider code appears here, calling get() on that provider builds a fresh store
 * chain in a fixed order: first the executors factory, then a store provider that combines the
 * activity's StoreFactory, the fragment's StateKeeper, those executors and the args, and finally a
 * static create call. App-wide objects such as dispatchers, router and error handler are read from
 * the outer component's provider fields when get() runs, not when the subcomponent is built.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import core.AppContext;
import currency.CurrencyFormatter;
import di.Provider;
import app.dispatchers.DispatcherProvider;
import errors.ErrorHandler;
import excisestickermodule.DrataZaDialogStores;
import excisestickerstore.DrataZaDialogStoreProvider;
import zalrivik.StoreExecutorFactory;
import excisestickerviewmodel.DrataZaViewModel;
import app.shop.utils.MeasureFormatter;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import modules.ProviderHolder;
import app.di.RepositoryModule;
import mvi.StoreFactory;
import app.navigation2.RootRouter;
import app.storage.api.UserPreferences;
import app.deeplink.PriceTextFormatter;
import app.ralbera.SharePurchaseListUseCase;
import qrcodemodule.QrCodeDialogStores;
import qrcode.ExecutorsFactory;
import qrcode.QrCodeDialogStoreFactory;
import qrcodeviewmodel.QrCodeViewModel;
import rateordermodule.RateOrderDialogStores;
import app.rateorder.RateOrderDialogExecutors;
import app.rateorder.RateOrderDialogStoreProvider;
import rateorderviewmodel.RateOrderViewModel;
import app.api2.PurchaseListRepository;
import app.api2.ZalmeLiaRepository;
import app.dispatchers2.AppDispatchers;
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs;
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore;
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs;
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore;
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs;
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore;
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore;
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs;
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore;
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs;
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore;
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher;
import scanamountmodule.QuareFenDialogStores;
import scanamountstore.QuareFenProductDependencies;
import scanamountstore.QuareFenProductDialogStoreProvider;
import app.brivevik.QuareFenProductDialogViewModel;
import lorlario.EnsureZalmeLiaEnabledUseCase;
import obvedex.ObveDexInteractor;
import app.scanner.ServiceModule;
import sbermodule.MitaNixDialogStores;
import app.mitanix.MitaNixDialogStoreProvider;
import app.mitanix.MitaNixExecutorsFactory;
import sberviewmodel.MitaNixViewModel;
import sharedlistmodule.PurchaseListStores;
import sharedliststore.PurchaseListSharedWithYouDialogStoreProvider;
import sharedliststore.PurchaseListSharedWithYouExecutorsFactory;
import sharedlistviewmodel.PurchaseListSharedWithYouViewModel;
import state.StateKeeper;
import app.sync.TokenProvider;
import threading.BackgroundDispatcher;

/**
 * Outer graph object. The nested dialog classes reach into its provider fields directly through
 * their appComponent reference, so renaming or retyping those fields affects every dialog below.
 */
public final class AppComponent extends BaseAppComponent {

  private final AppContext appContext;

  private final ChatModule chatModule;

  private final ProviderHolder providerHolder;

  private final NetworkModule networkModule;

  private final MoshiModule moshiModule;

  private final DatabaseModule databaseModule;

  private final DispatcherProvider dispatcherProvider;

  private final ServiceModule serviceModule;

  private final DependencyModule dependencyModule;

  private final RepositoryModule repositoryModule;

  /**
   * Unlike the module fields above, this field is not final, so it can be assigned after
   * construction.
   */
  private Provider<TokenProvider> tokenProviderProvider;

  private Provider<Language> languageProvider;

  /**
   * Per-dialog graph for the product dialog that takes QuareFenProductDialogArgs. The args are
   * captured once and passed unchanged into every store it builds.
   */
  private static final class ZalmeLiaDialogModule extends QuareFenProductSubcomponent {

    /**
     * Assigned by initProvider, which is the last step of the constructor, so it is non-null once
     * construction finishes.
     */
    private Provider<QuareFenProductDialogViewModel> viewModelProvider;

    /**
     * Self-reference handed to the provider so that get() can call this instance's private factory
     * methods. Instance field initializers run before the constructor body, so this is already set
     * when initProvider reads it.
     */
    private final ZalmeLiaDialogModule zalmeLiaDialogModule = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuareFenProductDialogArgs args;

    /**
     * Makes a new interactor on every call, from the app-level repository and background
     * dispatcher. Nothing here is cached.
     */
    private ObveDexInteractor createProductInteractor() {

      return new ObveDexInteractor((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get() , (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());

    }

    /**
     * Builds a new executors factory on each call through createExecutorsFactory. The StoreFactory
     * is taken from the activity level and the StateKeeper from the fragment level.
     */
    private QuareFenProductDialogStoreProvider createStoreProvider() {

      return new QuareFenProductDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * Passes id 0, the only id that get() accepts. With id 0 the guard is skipped, while an id of
     * 1 would make get() throw AssertionError(1).
     */
    private void initProvider(QuareFenProductDialogArgs quareFenProductDialogArgs) {

      this.viewModelProvider = new QuareFenProductProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , zalmeLiaDialogModule , 0);

    }

    /**
     * Combines four dependencies: the enable-check use case, a new interactor, the session taken
     * from the fragment injector, and the app dispatchers. Each call produces new use-case and
     * interactor instances.
     */
    private QuareFenProductDependencies createExecutorsFactory() {

      return new QuareFenProductDependencies(createEnsureZalmeLiaEnabledUseCase() , createProductInteractor() , fragmentInjector.zalmeLiaSession() , (AppDispatchers) appComponent.appDispatchersProvider.get());

    }

    /**
     * The price text formatter is built from the app-level measure and currency formatters. A new
     * one is created for each view model.
     */
    private PriceTextFormatter createPriceTextFormatter() {

      return new PriceTextFormatter((MeasureFormatter) appComponent.measureFormatterProvider.get() , (CurrencyFormatter) appComponent.currencyFormatterProvider.get());

    }

    /**
     * Two steps: first build the store provider, then hand it to QuareFenDialogStores.create. Each
     * call therefore yields a separate store with its own executors.
     */
    private QuareFenProductDialogStore createStore() {

      return QuareFenDialogStores.create(createStoreProvider());

    }

    private EnsureZalmeLiaEnabledUseCase createEnsureZalmeLiaEnabledUseCase() {

      return new EnsureZalmeLiaEnabledUseCase((UserPreferences) appComponent.userPreferencesProvider.get());

    }

    /**
     * Returns the same provider object on every call. Each get() on that provider still creates a
     * new view model and a new store.
     */
    @Override
    public Provider<QuareFenProductDialogViewModel> getViewModelProvider() {

      return viewModelProvider;

    }

    /**
     * The fields must be assigned before initProvider runs, because the provider copies
     * appComponent, activityComponentImpl, activityComponent and fragmentInjector into its own
     * final fields at construction. If the order were swapped, the provider would capture nulls.
     */
    private ZalmeLiaDialogModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QuareFenProductDialogArgs quareFenProductDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = quareFenProductDialogArgs;

      initProvider(quareFenProductDialogArgs);

    }

    /**
     * Generic provider whose T is fixed only by the field it is stored in. It keeps its own copies
     * of the graph references so that get() can build the view model later.
     */
    private static final class QuareFenProductProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final ZalmeLiaDialogModule zalmeLiaDialogModule;

      /**
       * Selects what get() builds. Only 0 is handled.
       */
      private final int id;

      QuareFenProductProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ZalmeLiaDialogModule zalmeLiaDialogModule, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.zalmeLiaDialogModule = zalmeLiaDialogModule;

        this.id = id;

      }

      @Override
      public T get() {

        // Any id other than 0 fails immediately instead of returning an object of the wrong type.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast to T is unchecked. It only holds because this provider is typed as
        // Provider<QuareFenProductDialogViewModel> where it is created.
        return (T) new QuareFenProductDialogViewModel(zalmeLiaDialogModule.createStore() , (RootRouter) appComponent.rootRouterProvider.get() , (AppDispatchers) appComponent.appDispatchersProvider.get() , (ErrorHandler) appComponent.errorHandlerProvider.get() , zalmeLiaDialogModule.createPriceTextFormatter());

      }

    }

  }

  /**
   * Per-dialog graph for the dialog that takes DrataZaDialogArgs. It follows the same construction
   * order as the product dialog above, but its executors depend only on the dispatchers.
   */
  private static final class DrataZaDialogBuilder extends DrataZaSubcomponent {

    private Provider<DrataZaViewModel> viewModelProvider;

    /**
     * Self-reference passed to DrataZaProvider so that get() can reach createStore. It is set by
     * the field initializer before the constructor body runs.
     */
    private final DrataZaDialogBuilder drataZaDialogBuilder = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final DrataZaDialogArgs args;

    /**
     * Each call creates a new store provider and wraps it with DrataZaDialogStores.create, so two
     * view models never share a store.
     */
    private DrataZaDialogStore createStore() {

      return DrataZaDialogStores.create(createStoreProvider());

    }

    /**
     * The args stored at construction go straight into the store provider. The StateKeeper comes
     * from the fragment injector at the time of the call.
     */
    private DrataZaDialogStoreProvider createStoreProvider() {

      return new DrataZaDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * id 0 is the only value DrataZaProvider.get() accepts.
     */
    private void initProvider(DrataZaDialogArgs drataZaDialogArgs) {

      this.viewModelProvider = new DrataZaProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , drataZaDialogBuilder , 0);

    }

    /**
     * The executors factory needs only the app dispatchers, which are read from the outer
     * component on each call.
     */
    private StoreExecutorFactory createExecutorsFactory() {

      return new StoreExecutorFactory((AppDispatchers) appComponent.appDispatchersProvider.get());

    }

    /**
     * The provider instance is fixed after construction, while the view models it returns are new
     * each time.
     */
    @Override
    public Provider<DrataZaViewModel> getViewModelProvider() {

      return viewModelProvider;

    }

    /**
     * The references are assigned first because initProvider copies them into the provider.
     * Reordering these lines would leave the provider holding nulls.
     */
    private DrataZaDialogBuilder(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DrataZaDialogArgs drataZaDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = drataZaDialogArgs;

      initProvider(drataZaDialogArgs);

    }

    /**
     * Keeps copies of the graph references and the owning builder, so that a later get() can
     * create the view model without any other lookup.
     */
    private static final class DrataZaProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final DrataZaDialogBuilder drataZaDialogBuilder;

      private final int id;

      DrataZaProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DrataZaDialogBuilder drataZaDialogBuilder, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.drataZaDialogBuilder = drataZaDialogBuilder;

        this.id = id;

      }

      @Override
      public T get() {

        // Guard against any id other than the 0 used by initProvider. For example, id 2 throws
        // AssertionError(2).
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. It is valid only because the provider is created as
        // Provider<DrataZaViewModel>.
        return (T) new DrataZaViewModel(drataZaDialogBuilder.createStore() , (AppDispatchers) appComponent.appDispatchersProvider.get() , (RootRouter) appComponent.rootRouterProvider.get());

      }

    }

  }

  /**
   * Per-dialog graph for a dialog that has no argument object. Its store chain is therefore built
   * from the store factory, the state keeper and the executors alone.
   */
  private static final class MitaNixComponent extends MitaNixSubcomponent {

    private Provider<MitaNixViewModel> viewModelProvider;

    private final MitaNixComponent mitaNixComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private MitaNixDialogStore createStore() {

      return MitaNixDialogStores.create(createStoreProvider());

    }

    /**
     * Unlike the other dialogs, no args are passed here. The store provider receives only the
     * store factory, the StateKeeper and a new executors factory.
     */
    private MitaNixDialogStoreProvider createStoreProvider() {

      return new MitaNixDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory());

    }

    /**
     * id 0 is the only value MitaNixProvider.get() accepts.
     */
    private void initProvider() {

      this.viewModelProvider = new MitaNixProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , mitaNixComponent , 0);

    }

    /**
     * A new executors factory is created on each call, built only from the app dispatchers.
     */
    private MitaNixExecutorsFactory createExecutorsFactory() {

      return new MitaNixExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get());

    }

    @Override
    public Provider<MitaNixViewModel> getViewModelProvider() {

      return viewModelProvider;

    }

    /**
     * The fields are set before initProvider so that the provider captures real references and not
     * nulls.
     */
    private MitaNixComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      initProvider();

    }

    /**
     * Builds the view model on demand from the owning component's createStore and the app
     * dispatchers.
     */
    private static final class MitaNixProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final MitaNixComponent mitaNixComponent;

      private final int id;

      MitaNixProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, MitaNixComponent mitaNixComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.mitaNixComponent = mitaNixComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 passes. Any other value throws AssertionError with that id.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. It relies on the provider being typed as
        // Provider<MitaNixViewModel>.
        return (T) new MitaNixViewModel(mitaNixComponent.createStore() , (AppDispatchers) appComponent.appDispatchersProvider.get());

      }

    }

  }

  /**
   * Per-dialog graph for the dialog that takes RateOrderDialogArgs. Here the args are used twice,
   * once by the executors and once by the store provider.
   */
  private static final class RateOrderComponent extends RateOrderSubcomponent {

    private Provider<RateOrderViewModel> viewModelProvider;

    private final RateOrderComponent rateOrderComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final RateOrderDialogArgs args;

    private RateOrderDialogStore createStore() {

      return RateOrderDialogStores.create(createStoreProvider());

    }

    /**
     * The args reach the store twice in this chain: directly here, and also inside the executors
     * built by createExecutorsFactory.
     */
    private RateOrderDialogStoreProvider createStoreProvider() {

      return new RateOrderDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * id 0 is the only value RateOrderProvider.get() handles.
     */
    private void initProvider(RateOrderDialogArgs rateOrderDialogArgs) {

      this.viewModelProvider = new RateOrderProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , rateOrderComponent , 0);

    }

    /**
     * The use case comes from the fragment injector, so it belongs to the fragment graph, while
     * the dispatchers come from the app graph. The args are passed in as well.
     */
    private RateOrderDialogExecutors createExecutorsFactory() {

      return new RateOrderDialogExecutors(fragmentInjector.rateOrderUseCase() , args , (AppDispatchers) appComponent.appDispatchersProvider.get());

    }

    @Override
    public Provider<RateOrderViewModel> getViewModelProvider() {

      return viewModelProvider;

    }

    /**
     * The assignments must come before initProvider, because the provider copies these references
     * when it is constructed.
     */
    private RateOrderComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, RateOrderDialogArgs rateOrderDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = rateOrderDialogArgs;

      initProvider(rateOrderDialogArgs);

    }

    /**
     * Creates a rate-order view model on each get(), taking the store from rateOrderComponent and
     * the dispatchers, error handler and router from the app graph.
     */
    private static final class RateOrderProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final RateOrderComponent rateOrderComponent;

      private final int id;

      RateOrderProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, RateOrderComponent rateOrderComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.rateOrderComponent = rateOrderComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Rejects any id other than 0, for example id 1 throws AssertionError(1).
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The unchecked cast to T holds only because this provider is stored as
        // Provider<RateOrderViewModel>.
        return (T) new RateOrderViewModel(rateOrderComponent.createStore() , (AppDispatchers) appComponent.appDispatchersProvider.get() , (ErrorHandler) appComponent.errorHandlerProvider.get() , (RootRouter) appComponent.rootRouterProvider.get());

      }

    }

  }

  /**
   * Per-dialog graph for the QR code dialog that takes QrCodeArgs. Its executors need the
   * navigation link dispatcher in addition to the dispatchers.
   */
  private static final class QrCodeComponent extends QrCodeSubcomponent {

    private Provider<QrCodeViewModel> viewModelProvider;

    private final QrCodeComponent qrCodeComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QrCodeArgs args;

    private QrCodeDialogStore createStore() {

      return QrCodeDialogStores.create(createStoreProvider());

    }

    /**
     * QrCodeDialogStoreFactory fills the store-provider role in this chain and is passed to
     * QrCodeDialogStores.create. It receives the same four kinds of input as the other dialogs.
     */
    private QrCodeDialogStoreFactory createStoreProvider() {

      return new QrCodeDialogStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * id 0 is the only value QrCodeProvider.get() accepts.
     */
    private void initProvider(QrCodeArgs qrCodeArgs) {

      this.viewModelProvider = new QrCodeProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , qrCodeComponent , 0);

    }

    /**
     * Reads the navigation link dispatcher and the app dispatchers from the outer component on
     * each call.
     */
    private ExecutorsFactory createExecutorsFactory() {

      return new ExecutorsFactory((NavigationLinkDispatcher) appComponent.navigationLinkDispatcherProvider.get() , (AppDispatchers) appComponent.appDispatchersProvider.get());

    }

    @Override
    public Provider<QrCodeViewModel> getViewModelProvider() {

      return viewModelProvider;

    }

    /**
     * The fields are assigned first, because initProvider copies them into QrCodeProvider.
     */
    private QrCodeComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QrCodeArgs qrCodeArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = qrCodeArgs;

      initProvider(qrCodeArgs);

    }

    /**
     * Builds a QR code view model on demand from qrCodeComponent's createStore and the app
     * dispatchers.
     */
    private static final class QrCodeProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final QrCodeComponent qrCodeComponent;

      private final int id;

      QrCodeProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QrCodeComponent qrCodeComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.qrCodeComponent = qrCodeComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 passes this check. Any other value throws AssertionError with that id.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The unchecked cast relies on this provider being stored as Provider<QrCodeViewModel>.
        return (T) new QrCodeViewModel(qrCodeComponent.createStore() , (AppDispatchers) appComponent.appDispatchersProvider.get());

      }

    }

  }

  /**
   * Per-dialog graph for the shared purchase list dialog, which takes
   * PurchaseListSharedWithYouDialogArgs. Its executors wrap a share use case built from the
   * purchase list repository.
   */
  private static final class PurchaseListSharedWithYouComponent extends PurchaseListSharedWithYouSubcomponent {

    private Provider<PurchaseListSharedWithYouViewModel> viewModelProvider;

    /**
     * Self-reference handed to the provider in initProvider. It is set by the field initializer
     * before the constructor body runs.
     */
    private final PurchaseListSharedWithYouComponent purchaseListComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PurchaseListSharedWithYouDialogArgs args;

    /**
     * Builds the dispatchers and a new share use case on every call. Two stores made one after the
     * other therefore never share a use case.
     */
    private PurchaseListSharedWithYouExecutorsFactory createExecutorsFactory() {

      return new PurchaseListSharedWithYouExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get() , createSharePurchaseListUseCase());

    }

    /**
     * Creates a store provider and passes it to PurchaseListStores.create. Each call produces a
     * separate store.
     */
    private PurchaseListSharedWithYouDialogStore createStore() {

      return PurchaseListStores.create(createStoreProvider());

    }

    /**
     * The args captured for this dialog go straight into the store provider, next to the
     * activity's StoreFactory and the fragment's StateKeeper.
     */
    private PurchaseListSharedWithYouDialogStoreProvider createStoreProvider() {

      return new PurchaseListSharedWithYouDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.stateKeeperProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The use case is built from the app-level purchase list repository and the background
     * dispatcher. A new instance is created per executors factory.
     */
    private SharePurchaseListUseCase createSharePurchaseListUseCase() {

      return new SharePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get() , (BackgroundDispatcher) appComponent.backgroundDispatcherProvider.get());

    }

    /**
     * Installs a SwitchingProvider with id 0 and this component as the owner, following the same
     * pattern as the other dialogs' initProvider methods.
     */
    private void initProvider(PurchaseListSharedWithYouDialogArgs purchaseListSharedWithYouDialogArgs) {

      this.viewModelProvider = new SwitchingProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , purchaseListComponent , 0);

    }

  }

}
