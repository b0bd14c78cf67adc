/*
 * Wires the app's dependency graph: one component holds module instances and providers for
 * app-wide bindings, and four nested scopes build the objects for the main screen, purchase
 * history, a single order and a web view. Each scope keeps a reference to the outer component,
 * three parent components and a host router, and reaches into their providers with get() plus a
 * cast. The presenter scopes expose a provider that is a switch-keyed factory. On each get() the
 * factory calls the scope's private build methods, which construct fresh use cases, dependency
 * bundles, store factories and stores from those providers. Nothing built here is cached, so each
 * presenter request yields a new object graph.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore;
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs;
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore;
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs;
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore;
import ru.caldefen.domain.model.payload.ValteTixPayload;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import inject.Provider;
import app.di.RepositoryModule;
import modules.JwtModule;
import app.di.DependencyModule;
import app.di.DatabaseModule;
import modules.CartModule;
import app.di.NetworkModule;
import modules.RouterHolder;
import app.di.SpeechModule;
import app.di.ProductRepository;
import app.scanner.ServiceModule;
import app.di.MoshiModule;
import gk.TriggerNotifier;
import gk.RefreshNotifier;
import gk.DualEventNotifier;
import geo.LocationProvider;
import location.LocationHolder;
import app.sync.TokenProvider;
import app.sync.AuthCallback;
import app.cart.interactor.OptionsInteractor;
import app.cart.interactor.CartInteractor;
import app.dispatchers.DispatcherProvider;
import app.dispatchers2.AppDispatchers;
import app.api.OrderApiService;
import frames.FrameProcessor;
import app.thread.ThreadHandle;
import app.storage.api.UserPreferences;
import app.sdk.bridge.FeatureFlags;
import app.bridge.DateFormatter;
import context.AppContext;
import context.AppContextHelper;
import router.ContainerRouter;
import mainscreen.MainScreenPresenter;
import app.navigation2.RootRouter;
import purchasehistory.PurchasesHistoryPresenter;
import mirinex.MiriNexDependencies;
import app.mirinex.MiriNexStoreFactory;
import purchasestore.MiriNexStoreCreator;
import app.order.GetPurchasesUseCase;
import app.order.CheckFuturePurchasesUseCase;
import app.order.GetPurchaseWarningUseCase;
import app.order.GetOrderUseCase;
import app.order.IsOrderCollectableUseCase;
import app.order.IsFeatureEnabledUseCase;
import app.order.GetOrderWarningsUseCase;
import app.order.UpdatePickupStatusUseCase;
import app.api2.PurchasesRepository;
import app.api2.WarningService;
import app.api2.OrderPickupService;
import app.api2.OrderRepository2;
import app.api2.ProductReplaceService;
import purchase.mapper.MiriNexStateMapper;
import app.purchases.mapping.PurchaseProductFormatter;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.shop.utils.MeasureFormatter;
import store.StoreFactory;
import state.StateKeeper;
import orderscreen.SpecificOrderPresenter;
import specificorder.SpecificOrderDependencies;
import app.collect.SpecificOrderStoreFactory;
import orderstore.SpecificOrderStoreCreator;
import feature.FeatureEnabledUseCase;
import cart.ClearCachedCartUseCase;
import app.order.edit.EditOrderUseCase;
import app.order.edit.OrderListFlowUseCase;
import app.product.replace.ConfirmProductReplacesUseCase;
import ui.specificorder.SpecificOrderUiMapper;
import app.mapper3.ProductReplaceMapper;
import errors.ErrorHandler;
import dalritra.DalriTraPresenter;
import valtetix.impl.ExecutorsFactory;
import valtetix.impl.WebViewStoreFactory;
import webviewstore.ValteTixStoreCreator;

/**
 * Holds the module objects and the Provider fields that the nested scopes read directly through
 * their outer or owner reference; the scopes never copy a value out of these providers, they call
 * get() each time they build something.
 */
public final class AppComponent extends InjectedBaseUniform {
  private final AppComponent self = this;

  /**
   * Turned into a context through AppContextHelper.provideContext each time a purchase product
   * formatter is built.
   */
  private final AppContext appContext;

  private final RepositoryModule networkModule2;

  private final JwtModule networkModule;

  private final ServiceModule analyticsModule2;

  private final DependencyModule dataModule;

  private final DatabaseModule dataModule2;

  private final CartModule apiModule;

  private final NetworkModule analyticsComponent;

  private final MoshiModule analyticsModule;

  private final RouterHolder authModule;

  private final SpeechModule clockModule;

  private final ProductRepository commentModule;

  /**
   * Notifier provider read only when building SpecificOrderDependencies, together with the
   * RefreshNotifier and DualEventNotifier providers below.
   */
  private Provider<TriggerNotifier> orderRepository;

  private Provider<LocationProvider> addressProvider;

  private Provider<RefreshNotifier> authProvider;

  private Provider<TokenProvider> cartProvider2;

  private Provider<OptionsInteractor> productProvider2;

  private Provider<LocationHolder> stateHolder;

  /**
   * Supplies the DispatcherProvider to every use case built in the nested scopes, from the
   * purchase lookups to the order editing and product replacement use cases.
   */
  private Provider<DispatcherProvider> catalogRepositoryProvider;

  /**
   * Read by the main-screen, purchase-history and specific-order presenters, by both dependency
   * bundles and by ExecutorsFactory, so a change here reaches all four scopes.
   */
  private Provider<AppDispatchers> analyticsTracker3;

  private Provider<OrderApiService> deliveryRepository;

  private Provider<UnitJsonAdapter> unitJsonAdapter;

  /**
   * CartInteractor goes into both dependency bundles and, separately, into ClearCachedCartUseCase,
   * so one order scope may call get() on it twice per build.
   */
  private Provider<CartInteractor> userSession;

  private Provider<FrameProcessor> addressProvider3;

  private Provider<ThreadHandle> cartRepository;

  private Provider<Language> languageProvider;

  /**
   * AuthCallback is passed both to SpecificOrderDependencies and to EditOrderUseCase within the
   * same order build.
   */
  private Provider<AuthCallback> appConfig;

  private Provider<DualEventNotifier> orderStateRepository;

  private Provider<UserPreferences> contextProvider;

  /**
   * FeatureFlags is the first constructor argument of both feature-check use cases in the order
   * scope.
   */
  private Provider<FeatureFlags> deliveryRepository2;

  /**
   * DateFormatter feeds the purchase state mapper and the order dependency bundle.
   */
  private Provider<DateFormatter> authNavigator;

  /**
   * Main-screen scope: unlike the other presenter scopes it carries no args field, and the
   * presenter's screen args come from the inherited getScreenArgs().
   */
  private static final class MainScreenProvider extends PurchasesListDetailsBuilder {
    /**
     * Passed to the factory as parentScope so that get() can read host and call getScreenArgs() on
     * this scope later.
     */
    private final MainScreenProvider self = this;

    private final AppComponent parent;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    /**
     * Kept only so the factory can hand it unchanged to each presenter it builds.
     */
    private final ContainerRouter host;

    private Provider<MainScreenPresenter> provider;

    private MainScreenProvider(AppComponent parent, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, ContainerRouter host) {
      this.parent = parent;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;

      // Must stay after the field assignments: initProvider hands the factory the current field
      // values, so calling it earlier would give the factory null parents.
      initProvider(host);
    }

    private void initProvider(ContainerRouter host) {
      // Stored directly with no caching wrapper, so each get() on it constructs a new
      // MainScreenPresenter.
      provider = new MainScreenFactory<MainScreenPresenter>(parent, storeProvider, argsProvider, vmProvider, self, 0);
    }

    @Override
    public Provider<MainScreenPresenter> getProvider() {
      // Returns the same factory object on every call; callers that want a single presenter must
      // keep the first result of get().
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class MainScreenFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl storeRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final MainScreenProvider parentScope;

      /**
       * Fixed at construction; the scopes here pass 0, and any other value makes get() throw.
       */
      private final int switchId;

      MainScreenFactory(AppComponent owner, ActivityComponentImpl storeRef,
          ActivityComponent argsRef, FragmentInjector vmRef, MainScreenProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.storeRef = storeRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // Arguments are positional: screen args from the scope, dispatchers and root router
            // from the outer component, then the scope's host and the outer main action notifier.
            return (T) new MainScreenPresenter(parentScope.getScreenArgs(), (AppDispatchers) owner.analyticsTracker3.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.host, (MainActionNotifier) owner.mainScreenProvider.get());

          default:
            // The unknown id is the error's detail message, e.g. a factory built with 3 fails with
            // AssertionError("3").
            throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Purchase-detail scope: args is fixed for this scope's lifetime and goes into every
   * MiriNexDependencies it builds.
   */
  private static final class MiriNexProvider extends MiriNexStoreFactory2Holder {
    /**
     * Passed as parentScope so that PurchaseFactory can call this scope's build methods and read
     * its host.
     */
    private final MiriNexProvider self = this;

    private final AppComponent outer;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    /**
     * Reaches the presenter only inside MiriNexDependencies, as that bundle's last argument.
     */
    private final MiriNexArgs args;

    private final ContainerRouter host;

    private Provider<PurchasesHistoryPresenter> provider;

    private MiriNexProvider(AppComponent outer, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, ContainerRouter host,
        MiriNexArgs args) {
      this.outer = outer;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;
      this.args = args;

      // Same ordering rule as the main-screen scope: args and the parents must be assigned before
      // the factory is created.
      initProvider(host, args);
    }

    /**
     * The order of the arguments must match the MiriNexDependencies constructor.
     * GetPurchasesUseCase and CheckFuturePurchasesUseCase each take the same repository and
     * dispatcher providers, but each call builds a fresh use-case instance.
     */
    private MiriNexDependencies buildPurchaseDependencies() {
      // Java evaluates these left to right, so the use cases are built in order:
      // GetPurchasesUseCase, then CheckFuturePurchasesUseCase, then GetPurchaseWarningUseCase. The
      // purchase and common use cases come from the activity component, and the loyalty service
      // comes from the fragment injector.
      return new MiriNexDependencies((AppDispatchers) outer.analyticsTracker3.get(), (CartInteractor) outer.userSession.get(), buildGetPurchases(), argsProvider.purchaseUseCase(), buildCheckFuturePurchases(), buildPurchaseWarning(), argsProvider.commonUseCase(), vmProvider.loyaltyService(), (ErrorHandler) outer.messagesProvider.get(), args);
    }

    /**
     * Top of the build chain: store creator, then store factory, then dependency bundle, then the
     * individual use cases. Each call therefore builds a complete new set.
     */
    private MiriNexStore buildPurchaseStore() {
      return MiriNexStoreCreator.create(buildPurchaseStoreFactory());
    }

    private CheckFuturePurchasesUseCase buildCheckFuturePurchases() {
      // Shares its repository and dispatcher providers with buildGetPurchases; only the use-case
      // type differs.
      return new CheckFuturePurchasesUseCase((PurchasesRepository) outer.purchasesRepositoryProvider.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private GetPurchaseWarningUseCase buildPurchaseWarning() {
      // Combines the warning service with the shared DispatcherProvider.
      return new GetPurchaseWarningUseCase((WarningService) outer.warningServiceProvider.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private MiriNexStateMapper buildPurchaseScreen() {
      // Builds a new product formatter first. It then takes the product mapper, price calculator
      // and date formatter from the outer providers.
      return new MiriNexStateMapper(buildProductFormatter(), (PurchaseHistoryProductMapper) outer.purchaseHistoryProductMapperProvider.get(), (PriceCalculator) outer.priceCalculatorProvider.get(), (DateFormatter) outer.authNavigator.get());
    }

    private GetPurchasesUseCase buildGetPurchases() {
      return new GetPurchasesUseCase((PurchasesRepository) outer.purchasesRepositoryProvider.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private void initProvider(ContainerRouter host, MiriNexArgs args) {
      // Factory id 0 is the purchase-history presenter; the method's host and args parameters are
      // not what the factory reads, it goes through self instead.
      provider = new PurchaseFactory<PurchasesHistoryPresenter>(outer, storeProvider, argsProvider, vmProvider, self, 0);
    }

    private PurchaseProductFormatter buildProductFormatter() {
      // The context is resolved anew on every call, together with the price text formatter and the
      // measure formatter.
      return new PurchaseProductFormatter(AppContextHelper.provideContext(outer.appContext), (PriceTextFormatter) outer.analyticsProvider3.get(), (MeasureFormatter) outer.measureFormatterProvider.get());
    }

    private MiriNexStoreFactory buildPurchaseStoreFactory() {
      // The store factory and state keeper come from the activity and fragment parent components'
      // providers, not from the outer component.
      return new MiriNexStoreFactory((StoreFactory) storeProvider.storeFactory.get(), (StateKeeper) vmProvider.cartProvider.get(), buildPurchaseDependencies());
    }

    @Override
    public Provider<PurchasesHistoryPresenter> getProvider() {
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class PurchaseFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl hostRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final MiriNexProvider parentScope;

      private final int switchId;

      PurchaseFactory(AppComponent owner, ActivityComponentImpl hostRef,
          ActivityComponent argsRef, FragmentInjector vmRef, MiriNexProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.hostRef = hostRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // The store is built before the screen mapper because arguments are evaluated left to
            // right. Both are new per get(), while the dispatchers and router come from the outer
            // providers.
            return (T) new PurchasesHistoryPresenter(parentScope.buildPurchaseStore(), (AppDispatchers) owner.analyticsTracker3.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.buildPurchaseScreen(), parentScope.host);

          default:
            throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Single-order scope: the largest build graph in the file, with one presenter whose store
   * depends on a 27-argument dependency bundle.
   */
  private static final class SpecificOrderProvider extends PurchasesListActionsWithSectionComponent {
    private final SpecificOrderProvider self = this;

    private final AppComponent outer;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    /**
     * Passed into both SpecificOrderStoreFactory and SpecificOrderDependencies, so the same args
     * object reaches the store twice.
     */
    private final SpecificOrderArgs args;

    private final ContainerRouter host;

    private Provider<SpecificOrderPresenter> provider;

    private SpecificOrderProvider(AppComponent outer, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, ContainerRouter host,
        SpecificOrderArgs args) {
      this.outer = outer;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;
      this.args = args;

      // The parents and args must be assigned before this line, for the same reason as in the
      // other scopes.
      initProvider(host, args);
    }

    private void initProvider(ContainerRouter host, SpecificOrderArgs args) {
      provider = new OrderFactory<SpecificOrderPresenter>(outer, storeProvider, argsProvider, vmProvider, self, 0);
    }

    @Override
    public Provider<SpecificOrderPresenter> getProvider() {
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class OrderFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl storeRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final SpecificOrderProvider parentScope;

      private final int switchId;

      OrderFactory(AppComponent owner, ActivityComponentImpl storeRef,
          ActivityComponent argsRef, FragmentInjector vmRef, SpecificOrderProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.storeRef = storeRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // Builds the store and then the UI mapper, each new per call. The outer providers
            // supply the dispatchers, error handler, router, main action notifier and price text
            // formatter, and the scope supplies the host.
            return (T) new SpecificOrderPresenter(parentScope.buildOrderStore(), (AppDispatchers) owner.analyticsTracker3.get(), (ErrorHandler) owner.messagesProvider.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.host, (MainActionNotifier) owner.mainScreenProvider.get(), parentScope.buildOrderDelivery(), (PriceTextFormatter) owner.analyticsProvider3.get());

          default:
            throw new AssertionError(switchId);
        }
      }
    }

    /**
     * Each call creates a new store through a new store factory and a new dependency bundle.
     */
    private SpecificOrderStore buildOrderStore() {
      return SpecificOrderStoreCreator.create(buildOrderStoreArgs());
    }

    private SpecificOrderStoreFactory buildOrderStoreArgs() {
      // Argument order differs from the purchase scope: args comes last here, after the dependency
      // bundle.
      return new SpecificOrderStoreFactory((StoreFactory) storeProvider.storeFactory.get(), (StateKeeper) vmProvider.cartProvider.get(), buildOrderInteractor(), args);
    }

    private ConfirmProductReplacesUseCase buildOrderMapper() {
      // Supplies the final argument of SpecificOrderDependencies.
      return new ConfirmProductReplacesUseCase((ProductReplaceService) outer.productReplaceServiceProvider.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private IsFeatureEnabledUseCase buildOrderValidator() {
      // Built from the same two providers as buildOrderRepository, but the two methods produce
      // different use-case types.
      return new IsFeatureEnabledUseCase((FeatureFlags) outer.deliveryRepository2.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private FeatureEnabledUseCase buildOrderRepository() {
      return new FeatureEnabledUseCase((FeatureFlags) outer.deliveryRepository2.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private OrderListFlowUseCase buildOrderAddress() {
      // Needs only the pickup service and the DispatcherProvider, unlike GetOrderUseCase, which
      // also takes the order repository.
      return new OrderListFlowUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private GetOrderWarningsUseCase buildOrderProfile() {
      return new GetOrderWarningsUseCase((OrderRepository2) outer.cartStoreProvider2.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private GetOrderUseCase buildOrderSettings() {
      // Pickup service, then order repository, then dispatchers; UpdatePickupStatusUseCase takes
      // the same three in the same order.
      return new GetOrderUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private UpdatePickupStatusUseCase buildOrderPricing() {
      return new UpdatePickupStatusUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private SpecificOrderDependencies buildOrderInteractor() {
      // Twenty-seven positional arguments evaluated left to right, so the use cases are built in
      // this order: gateway, payment, settings, profile, address, pricing, calculator, repository,
      // validator, mapper. Reordering the constructor parameters means reordering this call.
      return new SpecificOrderDependencies((AppDispatchers) outer.analyticsTracker3.get(), (CartInteractor) outer.userSession.get(), argsProvider.orderUseCase(), buildOrderGateway(), vmProvider.loyaltyService(), buildOrderPayment(), buildOrderSettings(), vmProvider.stockUseCase(), vmProvider.vyHelper(), vmProvider.vyFactory(), vmProvider.vyRepository(), buildOrderProfile(), buildOrderAddress(), argsProvider.commonUseCase(), buildOrderPricing(), buildOrderCalculator(), buildOrderRepository(), buildOrderValidator(), (RefreshNotifier) outer.authProvider.get(), (DualEventNotifier) outer.orderStateRepository.get(), (TriggerNotifier) outer.orderRepository.get(), (LocationProvider) outer.addressProvider.get(), (OptionsInteractor) outer.productProvider2.get(), (AuthCallback) outer.appConfig.get(), args, (DateFormatter) outer.authNavigator.get(), buildOrderMapper());
    }

    private ClearCachedCartUseCase buildOrderGateway() {
      // The cart interactor is fetched again here, separately from the bundle's own CartInteractor
      // argument.
      return new ClearCachedCartUseCase((CartInteractor) outer.userSession.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private IsOrderCollectableUseCase buildOrderCalculator() {
      // The only order use case in this scope that takes nothing but the DispatcherProvider.
      return new IsOrderCollectableUseCase((DispatcherProvider) outer.catalogRepositoryProvider.get());
    }

    private SpecificOrderUiMapper buildOrderDelivery() {
      // Passed to the presenter directly rather than through the dependency bundle.
      return new SpecificOrderUiMapper((PriceTextFormatter) outer.analyticsProvider3.get(), (ProductReplaceMapper) outer.productReplaceMapperProvider.get());
    }

    private EditOrderUseCase buildOrderPayment() {
      // The only use case here that also takes the AuthCallback, added before the dispatchers.
      return new EditOrderUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (AuthCallback) outer.appConfig.get(), (DispatcherProvider) outer.catalogRepositoryProvider.get());
    }
  }

  /**
   * Web-view scope for special products: the payload is passed unchanged into the store factory.
   * Its constructor only stores the parents, the host and the payload.
   */
  private static final class ValteTixProvider extends SyvoTraProvider {
    private final ValteTixProvider self = this;

    private final AppComponent outer;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    /**
     * Handed unchanged to WebViewStoreFactory as its last argument.
     */
    private final ValteTixPayload payload;

    private final ContainerRouter host;

    private Provider<DalriTraPresenter> provider;

    private ValteTixProvider(AppComponent outer, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, ContainerRouter host,
        ValteTixPayload payload) {
      this.outer = outer;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;
      this.payload = payload;
    }

    /**
     * Chain for the web-view store: store creator, then store factory, then ExecutorsFactory, all
     * newly built on each call.
     */
    private ValteTixStore buildWebViewStore() {
      return ValteTixStoreCreator.create(buildWebViewUseCase());
    }

    private WebViewStoreFactory buildWebViewUseCase() {
      // Parent-component providers supply the store factory and state keeper, as in the other
      // scopes.
      return new WebViewStoreFactory((StoreFactory) storeProvider.storeFactory.get(), (StateKeeper) vmProvider.cartProvider.get(), buildWebViewRepository(), payload);
    }

    private ExecutorsFactory buildWebViewRepository() {
      // ExecutorsFactory gets only the AppDispatchers provider's value, taken at build time.
      return new ExecutorsFactory((AppDispatchers) outer.analyticsTracker3.get());
    }
  }
}
