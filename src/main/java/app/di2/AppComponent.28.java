/*
 * Assembles the object graphs behind five screens: password recovery, recovery verification,
 * orders, order payment method and order approval. AppComponent holds a context and ten modules,
 * and exposes app-wide providers that each nested screen class reads through its appComponent
 * reference. Each screen class also takes the activity-retained, activity and fragment-level
 * components, plus its screen args where it has any. It builds objects by walking a chain of
 * private factory methods: store module, store factory, executors factory, then use cases. Four of
 * the classes hand out that chain through getViewModelProvider, as a SwitchingProvider whose get()
 * builds a new view model each time it is called.
 */
package app.di2;

import app.auth.FetchAuthTokenUseCaseDelegate;
import app.auth.FetchRecoverySmsUseCase;
import app.auth.RecoverPasswordUseCase;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import orderapprovestore.OrderApproveExecutorsFactory;
import app.orderapprove.OrderApproveStoreFactory;
import orderapproveui.OrderApproveViewModel;
import ui.orders.mapper.OrdersStateMapper;
import ordersstore.OrdersExecutorsFactory;
import app.orders.OrdersStoreFactory;
import app.orders.ui.OrdersViewModel;
import app.order.IsOrderCollectableUseCase;
import app.order.OrdersPageUseCase;
import feature.orderpayment.mapper.PaymentMethodStateMapper;
import app.orderpayment2.OrderPaymentMethodExecutors;
import app.orderpayment2.OrderPaymentMethodStoreFactory;
import paymentmethodui.OrderPaymentMethodViewModel;
import app.orderpayment.OrderPaymentMethodScreenUseCase;
import app.orderpayment3.ChangeOrderPaymentsRemoteUseCase;
import app.orderpayment3.ChangeOrderPaymentsUseCase;
import recoverystore.PasswordRecoveryExecutorsFactory;
import passwordrecovery.PasswordRecoveryStoreFactory;
import recoveryui.PasswordRecoveryViewModel;
import recoveryverificationstore.PasswordRecoveryVerificationExecutorsFactory;
import app.passwordrecovery.verification.PasswordRecoveryVerificationStoreFactory;
import recoveryverificationui.PasswordRecoveryVerificationViewModel;
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore;
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs;
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore;
import ru.caldefen.domain.feature.orders.store.OrdersArgs;
import ru.caldefen.domain.feature.orders.store.OrdersStore;
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs;
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore;
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs;
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore;
import app.shop.GetShopByIdUseCase;
import support.GetSupportPhoneUseCase;

/**
 * The nested screen classes are static, so they reach this component's providers only through the
 * AppComponent reference passed to them, never through an implicit outer instance.
 */
public final class AppComponent extends InjectedBaseUniform {
  /**
   * Unlike the module fields, this is not final and is not set by the constructor; password
   * recovery reads it when it builds FetchAuthTokenUseCaseDelegate.
   */
  private di.Provider<app.sync.TokenProvider> tokenProvider;

  private di.Provider<location.LocationProvider> locationProvider;

  private di.Provider<Language> languageProvider;

  private final appcontext.AppContext appContext;

  private final modules.SecondaryNetworkModule networkModule2;

  private final app.di.NetworkModule networkModule;

  private final analytics.SecondaryAnalyticsModule analyticsModule2;

  private final modules.DataModule dataModule;

  private final modules.SecondaryDataModule dataModule2;

  private final modules.ApiModule apiModule;

  private final modules.AnalyticsComponentModule analyticsComponent;

  private final metrics.AnalyticsModule analyticsModule;

  private final modules.AuthModule authModule;

  private final modules.ClockModule clockModule;

  /**
   * Private, so only code inside AppComponent can create it. It only stores the context and
   * modules and resolves nothing, so no dependency is built until a screen provider's get() runs.
   */
  private AppComponent(appcontext.AppContext appContext,
      modules.SecondaryNetworkModule networkModule2, app.di.NetworkModule networkModule,
      analytics.SecondaryAnalyticsModule analyticsModule2, modules.DataModule dataModule,
      modules.SecondaryDataModule dataModule2, modules.ApiModule apiModule,
      modules.AnalyticsComponentModule analyticsComponent, metrics.AnalyticsModule analyticsModule,
      modules.AuthModule authModule, modules.ClockModule clockModule) {
    this.appContext = appContext;
    this.networkModule2 = networkModule2;
    this.networkModule = networkModule;
    this.analyticsModule2 = analyticsModule2;
    this.dataModule = dataModule;
    this.dataModule2 = dataModule2;
    this.apiModule = apiModule;
    this.analyticsComponent = analyticsComponent;
    this.analyticsModule = analyticsModule;
    this.authModule = authModule;
    this.clockModule = clockModule;
  }

  /**
   * Object graph for the recovery verification screen, scoped by the fragment-level component and
   * the verification args it receives.
   */
  private static final class PasswordRecoveryVerificationProvider extends PasswordRecoveryVerificationComponentBase {
    private di.Provider<PasswordRecoveryVerificationViewModel> viewModelProvider;

    /**
     * Field initializers run before the constructor body, so self is already set when initProvider
     * passes it to SwitchingProvider.
     */
    private final PasswordRecoveryVerificationProvider self = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityComponentImpl;

    private final MainActivity activityComponent;

    private final ActivityComponent fragmentInjector;

    private final PasswordRecoveryVerificationArgs args;

    private PasswordRecoveryVerificationProvider(AppComponent appComponent,
        ActivityRetainedComponent activityComponentImpl, MainActivity activityComponent,
        ActivityComponent fragmentInjector, PasswordRecoveryVerificationArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must run after all the assignments above, because SwitchingProvider copies these
      // references when it is created; called earlier, it would capture nulls.
      initProvider(args);
    }

    @Override
    public di.Provider<PasswordRecoveryVerificationViewModel> getViewModelProvider() {
      // Returns the same provider object on every call, but each get() on it builds a new view
      // model, store and executors.
      return viewModelProvider;
    }

    private void initProvider(final PasswordRecoveryVerificationArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Entry to the build chain: the store module turns the store factory into a store, and the
     * factory in turn pulls in the executors factory and the use case below it.
     */
    private PasswordRecoveryVerificationStore createStore() {
      return recoveryverificationdi.PasswordRecoveryVerificationStoreModule.provideStore(createStoreFactory());
    }

    private PasswordRecoveryVerificationStoreFactory createStoreFactory() {
      // Combines the activity-retained store factory, the fragment's screen scope, the executors
      // and the screen args; each get() here happens again for every new store.
      return new PasswordRecoveryVerificationStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.screenScopeProvider.get(), createExecutorsFactory(), args);
    }

    private PasswordRecoveryVerificationExecutorsFactory createExecutorsFactory() {
      // The SMS use case is built fresh here, while the analytics tracker and code validator come
      // from AppComponent's providers.
      return new PasswordRecoveryVerificationExecutorsFactory(appComponent.analyticsTracker3.get(), createFetchRecoverySmsUseCase(), appComponent.verificationCodeValidatorProvider.get());
    }

    private FetchRecoverySmsUseCase createFetchRecoverySmsUseCase() {
      return new FetchRecoverySmsUseCase(appComponent.wishlistProvider.get(), appComponent.catalogRepositoryProvider.get());
    }

    /**
     * One provider class for the whole screen, which picks what to build by id. Being nested in
     * the same top-level class, it may call the enclosing class's private create methods through
     * its provider reference.
     */
    private static final class SwitchingProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponent activityComponentImpl;

      private final MainActivity activityComponent;

      private final ActivityComponent fragmentInjector;

      private final PasswordRecoveryVerificationProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
          MainActivity activityComponent, ActivityComponent fragmentInjector,
          PasswordRecoveryVerificationProvider provider, int id) {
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
        // The id is fixed at construction, so each instance always takes the same branch;
        // initProvider creates it with id 0.
        switch (id) {
          case 0:  {
          // The unchecked cast is sound only because id 0 is paired with the field typed for this
          // view model, from which T is inferred. Nothing is cached, so each call also builds a
          // new store.
          return (T) new PasswordRecoveryVerificationViewModel(provider.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: {
          // Any id other than 0 throws AssertionError carrying that id.
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Object graph for the password recovery screen, built in the same pattern as the verification
   * screen but with a longer chain of use cases.
   */
  private static final class PasswordRecoveryProvider extends PasswordRecoveryBase {
    private di.Provider<PasswordRecoveryViewModel> viewModelProvider;

    private final PasswordRecoveryProvider self = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityComponentImpl;

    private final MainActivity activityComponent;

    private final ActivityComponent fragmentInjector;

    private final PasswordRecoveryArgs args;

    private PasswordRecoveryProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
        MainActivity activityComponent, ActivityComponent fragmentInjector,
        PasswordRecoveryArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called last for the same reason as in the verification provider: SwitchingProvider copies
      // the fields when it is created.
      initProvider(args);
    }

    @Override
    public di.Provider<PasswordRecoveryViewModel> getViewModelProvider() {
      return viewModelProvider;
    }

    private void initProvider(final PasswordRecoveryArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private PasswordRecoveryStore createStore() {
      return recoverydi.PasswordRecoveryStoreModule.provideStore(createStoreFactory());
    }

    private PasswordRecoveryStoreFactory createStoreFactory() {
      // The recovery args are passed to the store factory here, so the store sees whatever args
      // this provider was built with.
      return new PasswordRecoveryStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.screenScopeProvider.get(), createExecutorsFactory(), args);
    }

    private PasswordRecoveryExecutorsFactory createExecutorsFactory() {
      // Mixes a use case taken from the fragment-level component with one built locally, plus the
      // phone and email validators from AppComponent.
      return new PasswordRecoveryExecutorsFactory(appComponent.analyticsTracker3.get(), fragmentInjector.createRecoveryRequestUseCase(), createRecoverPasswordUseCase(), appComponent.phoneValidatorProvider.get(), appComponent.emailValidatorProvider.get());
    }

    private RecoverPasswordUseCase createRecoverPasswordUseCase() {
      // Wraps the token delegate, so a successful recovery can go on to fetch auth tokens through
      // the same path as other auth code.
      return new RecoverPasswordUseCase(createFetchAuthTokenUseCaseDelegate(), appComponent.wishlistProvider.get(), appComponent.catalogRepositoryProvider.get());
    }

    private FetchAuthTokenUseCaseDelegate createFetchAuthTokenUseCaseDelegate() {
      // Reads the session storage, auth repository and tokenProvider from AppComponent; each get()
      // call is made every time a new recovery view model is built.
      return new FetchAuthTokenUseCaseDelegate(appComponent.sessionStorageProvider.get(), appComponent.authRepositoryProvider.get(), appComponent.tokenProvider.get());
    }

    private static final class SwitchingProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponent activityComponentImpl;

      private final MainActivity activityComponent;

      private final ActivityComponent fragmentInjector;

      private final PasswordRecoveryProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
          MainActivity activityComponent, ActivityComponent fragmentInjector,
          PasswordRecoveryProvider provider, int id) {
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
          case 0:  {
          // GetSupportPhoneUseCase is constructed directly with no dependencies, so each view
          // model gets its own instance.
          return (T) new PasswordRecoveryViewModel(provider.createStore(), appComponent.analyticsTracker3.get(), new GetSupportPhoneUseCase(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: {
          // Only id 0 is ever created by initProvider, so reaching this branch means the provider
          // was wired with a wrong id.
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Object graph for the orders screen; unlike the recovery screens it also keeps a router that
   * goes straight to the view model.
   */
  private static final class OrdersProvider extends OrdersBase {
    private di.Provider<OrdersViewModel> viewModelProvider;

    private final OrdersProvider self = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityComponentImpl;

    private final MainActivity activityComponent;

    private final ActivityComponent fragmentInjector;

    private final OrdersArgs args;

    private final navigation.ContainerRouter router;

    private OrdersProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
        MainActivity activityComponent, ActivityComponent fragmentInjector, navigation.ContainerRouter router,
        OrdersArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // The router is stored on this instance; SwitchingProvider reads it through provider.router
      // at get() time rather than copying it.
      this.router = router;
      initProvider(router, args);
    }

    @Override
    public di.Provider<OrdersViewModel> getViewModelProvider() {
      return viewModelProvider;
    }

    private void initProvider(final navigation.ContainerRouter router, final OrdersArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private OrdersStore createStore() {
      return ordersdi.OrdersStoreModule.provideStore(createStoreFactory());
    }

    private OrdersStoreFactory createStoreFactory() {
      // The executors factory comes from createStoreDeps, despite its name, and the orders args
      // are passed last.
      return new OrdersStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.screenScopeProvider.get(), createStoreDeps(), args);
    }

    private OrdersStateMapper createStateMapper() {
      // A new state mapper is built for each view model, with the analytics provider from
      // AppComponent.
      return new OrdersStateMapper(appComponent.analyticsProvider3.get());
    }

    private OrdersExecutorsFactory createStoreDeps() {
      // Two locally built use cases are joined with the auth provider and analytics tracker from
      // AppComponent.
      return new OrdersExecutorsFactory(createOrdersPageUseCase(), createIsOrderCollectableUseCase(), appComponent.authProvider.get(), appComponent.analyticsTracker3.get());
    }

    private OrdersPageUseCase createOrdersPageUseCase() {
      // Page loading reads both the cart store and the catalog repository providers.
      return new OrdersPageUseCase(appComponent.cartStoreProvider2.get(), appComponent.catalogRepositoryProvider.get());
    }

    private IsOrderCollectableUseCase createIsOrderCollectableUseCase() {
      // Checks whether an order can be collected using only the catalog repository.
      return new IsOrderCollectableUseCase(appComponent.catalogRepositoryProvider.get());
    }

    private static final class SwitchingProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponent activityComponentImpl;

      private final MainActivity activityComponent;

      private final ActivityComponent fragmentInjector;

      private final OrdersProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
          MainActivity activityComponent, ActivityComponent fragmentInjector,
          OrdersProvider provider, int id) {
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
          case 0:  {
          // The router comes from the provider field set in the constructor, so every view model
          // built here shares that one router.
          return (T) new OrdersViewModel(provider.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), provider.router, provider.createStateMapper());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Object graph for choosing an order's payment method; it draws dependencies from all three
   * component levels.
   */
  private static final class OrderPaymentMethodProvider extends ScreenBaseM {
    private di.Provider<OrderPaymentMethodViewModel> viewModelProvider;

    private final OrderPaymentMethodProvider self = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityComponentImpl;

    private final MainActivity activityComponent;

    private final ActivityComponent fragmentInjector;

    private final OrderPaymentMethodArgs args;

    private OrderPaymentMethodProvider(AppComponent appComponent,
        ActivityRetainedComponent activityComponentImpl, MainActivity activityComponent,
        ActivityComponent fragmentInjector, OrderPaymentMethodArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called last, after the fields it captures have been assigned.
      initProvider(args);
    }

    @Override
    public di.Provider<OrderPaymentMethodViewModel> getViewModelProvider() {
      return viewModelProvider;
    }

    private void initProvider(final OrderPaymentMethodArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private OrderPaymentMethodStore createStore() {
      return paymentmethoddi.OrderPaymentMethodStoreModule.provideStore(createStoreFactory());
    }

    private OrderPaymentMethodStoreFactory createStoreFactory() {
      // The payment method args reach the store factory here.
      return new OrderPaymentMethodStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.screenScopeProvider.get(), createExecutors(), args);
    }

    private OrderPaymentMethodExecutors createExecutors() {
      // Eight dependencies: a banner store built by the activity-level component and a payment
      // gateway built by the fragment-level component, plus two local use cases and four
      // AppComponent providers.
      return new OrderPaymentMethodExecutors(appComponent.analyticsTracker3.get(), createScreenUseCase(), createChangeOrderPaymentsUseCase(), activityComponent.buildBannerStore(), fragmentInjector.buildPaymentGateway(), appComponent.mainNavigatorProvider.get(), appComponent.orderRepository.get(), appComponent.configProvider.get());
    }

    private OrderPaymentMethodScreenUseCase createScreenUseCase() {
      // The screen use case includes its own remote payments-change use case, alongside the
      // delivery and catalog repositories.
      return new OrderPaymentMethodScreenUseCase(createChangeOrderPaymentsRemoteUseCase(), appComponent.deliveryRepository2.get(), appComponent.catalogRepositoryProvider.get());
    }

    private ChangeOrderPaymentsRemoteUseCase createChangeOrderPaymentsRemoteUseCase() {
      // Calls paymentsRepositoryProvider.get() on its own, so whether it shares a repository with
      // ChangeOrderPaymentsUseCase depends on that provider.
      return new ChangeOrderPaymentsRemoteUseCase(appComponent.paymentsRepositoryProvider.get(), appComponent.catalogRepositoryProvider.get());
    }

    private ChangeOrderPaymentsUseCase createChangeOrderPaymentsUseCase() {
      // Takes the same two dependencies as the remote variant but is built as a separate object
      // and passed to the executors directly.
      return new ChangeOrderPaymentsUseCase(appComponent.paymentsRepositoryProvider.get(), appComponent.catalogRepositoryProvider.get());
    }

    private static final class SwitchingProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponent activityComponentImpl;

      private final MainActivity activityComponent;

      private final ActivityComponent fragmentInjector;

      private final OrderPaymentMethodProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityComponentImpl,
          MainActivity activityComponent, ActivityComponent fragmentInjector,
          OrderPaymentMethodProvider provider, int id) {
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
          case 0:  {
          // PaymentMethodStateMapper takes no dependencies and is created fresh for each view
          // model.
          return (T) new OrderPaymentMethodViewModel(provider.createStore(), appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), new PaymentMethodStateMapper());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Builds the order-approve object graph; it takes no args and keeps the MainActivity reference
   * under the name factoryHolder.
   */
  private static final class PromoCodeDialogBase extends ScreenBaseB {
    private di.Provider<OrderApproveViewModel> screenState;

    private final PromoCodeDialogBase self = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponent activityComponentImpl;

    private final MainActivity factoryHolder;

    private final ActivityComponent fragmentInjector;

    private PromoCodeDialogBase(AppComponent appComponent,
        ActivityRetainedComponent activityComponentImpl, MainActivity factoryHolder,
        ActivityComponent fragmentInjector) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.factoryHolder = factoryHolder;
      this.fragmentInjector = fragmentInjector;
      initProvider();
    }

    private void initProvider() {
      // The provider is stored in screenState, typed for the order-approve view model.
      this.screenState = new SwitchingProvider<>(appComponent, activityComponentImpl, factoryHolder, fragmentInjector, self, 0);
    }

    /**
     * Entry to the order-approve chain: the store module turns the store factory into the fragment
     * store.
     */
    private OrderApproveFragmentStore createFragmentStore() {
      return orderapprovedi.OrderApproveStoreModule.provideStore(createStoreFactory());
    }

    private OrderApproveStoreFactory createStoreFactory() {
      // The third argument is the executors factory returned by createStore.
      return new OrderApproveStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.screenScopeProvider.get(), createStore());
    }

    /**
     * Returns the executors factory, not a store; createStoreFactory consumes it.
     */
    private OrderApproveExecutorsFactory createStore() {
      // Combines six dependencies: a service, the fragment's payment repository, the activity's
      // location use case, the local shop lookup, an activity component builder and the analytics
      // tracker.
      return new OrderApproveExecutorsFactory(provideService(), fragmentInjector.createPaymentRepository(), factoryHolder.provideLocationUseCase(), createGetShopByIdUseCase(), createActivityComponentBuilder(), appComponent.analyticsTracker3.get());
    }

    private GetShopByIdUseCase createGetShopByIdUseCase() {
      // Looks up shops through the shop and catalog repository providers from AppComponent.
      return new GetShopByIdUseCase(appComponent.shopRepositoryProvider.get(), appComponent.catalogRepositoryProvider.get());
    }
  }
}
