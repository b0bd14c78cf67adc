/*
 * Wires screen-level object graphs: the outer component holds shared modules and providers, and
 * each nested screen class holds references to that component, the two activity-level components,
 * the fragment injector and its own screen arguments. A screen's constructor stores those
 * references, then installs a provider keyed by a switch id; each get() on that provider builds a
 * new presenter or view model. Building it runs a chain of the screen's private create methods
 * down to use cases, which pull shared services from the outer component's provider fields. Nested
 * classes read those fields directly, so they must be populated before any screen provider's get()
 * runs, or the call fails with a NullPointerException.
 */
package app.di2;

import app.address5.AddressSearchStateMapper;
import analytics.AnalyticsTracker;
import api.AccountApi;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import cardpayment.CardPaymentWebPresenter;
import cardpaymentfactory.BrireRenStoreModule;
import brireren.BrireRenExecutorsFactory;
import cardpaymentstore.BrireRenStoreFactory;
import cart.Cart;
import cartstore.CartStore;
import catalog.CatalogRepository;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import context.AppContextHelper;
import app.api2.CityService;
import app.api2.GeocoderService;
import app.api2.ZalmeLiaRepository;
import data.UserService;
import app.dispatchers.DispatcherProvider;
import feedback.ReviewRepository;
import messages.Messages;
import metrics.AnalyticsProvider;
import navigation.AuthNavigator;
import navigation.PaymentNavigator;
import products.ProductListRepository;
import review.ReviewProductViewModel;
import reviewfactory.ReviewProductStoreCreator;
import app.review.mapper.ReviewStateMapper;
import reviewstore.ReviewProductExecutorsFactory;
import app.review.dialog.ReviewProductStoreFactory;
import router.ContainerRouter;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs;
import ru.caldefen.domain.feature.review.store.ReviewProductArgs;
import ru.caldefen.domain.feature.review.store.ReviewProductStore;
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs;
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore;
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs;
import ru.caldefen.domain.feature.brireren.store.BrireRenStore;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore;
import ru.caldefen.domain.model.payload.ShipmentMethodPayload;
import zalmelia.usecase.BuildOrderUrlUseCase;
import zalmelia.usecase.GetObveDexUseCase;
import quarefen.QuareFenPartialPresenter;
import scangoamountfactory.QuareFenPartialStoreBuilder;
import scangoamountmapper.QuareFenProductMapper;
import scangoamountstore.QuareFenProductInteractor;
import quarefen.QuareFenProductPartialStoreFactory;
import searchaddress.SearchEditAddressPresenter;
import searchaddressfactory.SearchEditAddressStoreFactory;
import app.searchedit.executors.SearchEditAddressExecutorsFactory;
import app.searchedit.executors.SearchEditAddressStoreProvider;
import app.scanner.ServiceModule;
import shipmentmethod.ShipmentMethodPresenter;
import store.StoreFactory;
import tracking.EventTracker;
import app.domain.usecase.AddressSearchUseCase;
import app.domain.usecase.GetDetailsOrDefaultCityUseCase;

/**
 * Every nested screen reaches this class's fields through its appComponent reference; for example,
 * analyticsTracker2, messagesProvider and analyticsTracker1 feed the analytics, messages and
 * event-tracker arguments of every presenter built below.
 */
public final class AppComponent extends InjectedBaseUniform {
  private final context.AppContext appContext;

  private final RepositoryModule networkModule2;

  private final app.di.DependencyModule networkModule;

  private final ServiceModule analyticsModule2;

  private final ChatModule dataModule;

  private final NetworkModule dataModule2;

  private final app.di.MoshiModule apiModule;

  private final DatabaseModule analyticsComponent;

  private final DispatcherProvider analyticsModule;

  /**
   * This field and the two that follow are not final, unlike the module fields above, so Java lets
   * them be assigned after the component is constructed.
   */
  private di.Provider<app.sync.TokenProvider> cartProvider2;

  private di.Provider<location.LocationProvider> stateHolder;

  private di.Provider<Language> languageProvider;

  /**
   * Screen scope for shipment method selection, created with a ShipmentMethodPayload; callers
   * obtain the presenter through getProvider().
   */
  private static final class ShipmentMethodProvider extends ShipmentMethodComponentBase {
    private di.Provider<shipmentmethod.ShipmentMethodPresenter> shipmentMethodProvider;

    private final ShipmentMethodProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ShipmentMethodPayload payload;

    @Override
    public di.Provider<shipmentmethod.ShipmentMethodPresenter> getProvider() {
      return shipmentMethodProvider;
    }

    /**
     * Each call builds a new GetDetailsOrDefaultCityUseCase from the outer component's city
     * service, user service and catalog repository, in that argument order; nothing here keeps the
     * instance between calls.
     */
    private GetDetailsOrDefaultCityUseCase createShipmentMethodInteractor2() {
      return new GetDetailsOrDefaultCityUseCase((CityService) appComponent.cityServiceProvider.get(), (UserService) appComponent.userProvider.get(), (CatalogRepository) appComponent.catalogRepositoryProvider.get());
    }

    private ShipmentMethodProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, ShipmentMethodPayload payload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      // Runs last, after all five fields are stored, so anything it creates already sees the
      // payload and the component references.
      initProvider(payload);

    }

    /**
     * Provider that builds objects for the enclosing screen, chosen by switchId; only id 0 is
     * handled.
     */
    private static final class ShipmentMethodFactory<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      /**
       * Back-reference to the screen whose private create methods get() calls to assemble the
       * presenter's store.
       */
      private final ShipmentMethodProvider provider;

      private final int switchId;

      ShipmentMethodFactory(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, ShipmentMethodProvider provider, int switchId) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.switchId = switchId;;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() builds a new ShipmentMethodPresenter around a new store; an id other than 0,
        // such as 1, falls to default and throws AssertionError(1).
        switch (switchId) {
          case 0: // ShipmentMethodPresenter
          return (T) new ShipmentMethodPresenter(provider.createShipmentMethodStore(), (AnalyticsTracker) appComponent.analyticsTracker2.get(), (Messages) appComponent.messagesProvider.get(), (EventTracker) appComponent.analyticsTracker1.get()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Screen scope for searching and editing an address; getProvider() exposes a presenter provider
   * installed during construction.
   */
  private static final class SearchEditAddressScreen extends SearchEditAddressComponentBase {
    private di.Provider<searchaddress.SearchEditAddressPresenter> presenterProvider;

    /**
     * Field initializers run before the constructor body, so self already equals this when
     * initPresenter hands it to the provider.
     */
    private final SearchEditAddressScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Passed unchanged into SearchEditAddressStoreProvider every time a store is assembled.
     */
    private final SearchEditAddressArgs args;

    @Override
    public di.Provider<searchaddress.SearchEditAddressPresenter> getProvider() {
      return presenterProvider;
    }

    private void initPresenter(SearchEditAddressArgs args) {
      // Id 0 selects the SearchEditAddressPresenter branch in SearchEditAddressProvider.get(); the
      // args parameter is not read, because the provider later reads this.args through the screen
      // reference.
      this.presenterProvider = new SearchEditAddressProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Combines the geocoder-backed use case with the analytics tracker; a new factory is built for
     * each store.
     */
    private SearchEditAddressExecutorsFactory createSearchEditAddressUseCase() {
      return new SearchEditAddressExecutorsFactory(createSearchEditAddressGateway(), (AnalyticsTracker) appComponent.analyticsTracker2.get());
    }

    /**
     * Gathers the activity-level StoreFactory, the fragment-level Cart, the executors factory and
     * the screen args into the object the store is created from.
     */
    private SearchEditAddressStoreProvider createSearchEditAddressStoreArgs() {
      return new SearchEditAddressStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (Cart) fragmentInjector.cartProvider.get(), createSearchEditAddressUseCase(), args);
    }

    /**
     * Built separately from the store chain and passed as the presenter's last constructor
     * argument, using only the outer component's product list repository.
     */
    private AddressSearchStateMapper createAddressRepository() {
      return new AddressSearchStateMapper((ProductListRepository) appComponent.productListProvider.get());
    }

    /**
     * Entry point of the store chain: store, then store args, then executors factory, then
     * AddressSearchUseCase, so one call creates four new objects before the store itself.
     */
    private SearchEditAddressStore createSearchEditAddressStore() {
      return SearchEditAddressStoreFactory.create(createSearchEditAddressStoreArgs());
    }

    /**
     * Uses the outer component's geocoder service and catalog repository; this is the deepest link
     * in the chain.
     */
    private AddressSearchUseCase createSearchEditAddressGateway() {
      return new AddressSearchUseCase((GeocoderService) appComponent.geocoderServiceProvider.get(), (CatalogRepository) appComponent.catalogRepositoryProvider.get());
    }

    private SearchEditAddressScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, SearchEditAddressArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called after every field is assigned; the provider only stores references, so no store or
      // presenter exists until get() is called.
      initPresenter(args);

    }

    private static final class SearchEditAddressProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SearchEditAddressScreen screen;

      /**
       * Fixed at construction; the screen always passes 0, the only id get() accepts.
       */
      private final int switchId;

      SearchEditAddressProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, SearchEditAddressScreen screen, int switchId) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.screen = screen;
        this.switchId = switchId;;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call returns a new presenter with a new store, built through
        // screen.createSearchEditAddressStore(); any id other than 0 throws AssertionError
        // carrying the id.
        switch (switchId) {
          case 0: // SearchEditAddressPresenter
          return (T) new SearchEditAddressPresenter(screen.createSearchEditAddressStore(), (AnalyticsTracker) appComponent.analyticsTracker2.get(), (Messages) appComponent.messagesProvider.get(), (EventTracker) appComponent.analyticsTracker1.get(), screen.createAddressRepository()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Screen scope for the card payment web flow, built from BrireRenArgs; the presenter it exposes
   * is a CardPaymentWebPresenter.
   */
  private static final class BrireRenScreen extends ScreenBaseO {
    private di.Provider<cardpayment.CardPaymentWebPresenter> presenterProvider;

    private final BrireRenScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final BrireRenArgs args;

    @Override
    public di.Provider<cardpayment.CardPaymentWebPresenter> getProvider() {
      return presenterProvider;
    }

    /**
     * Installs the provider with id 0; the args parameter is not read here, since the provider
     * reaches the stored args through the screen.
     */
    private void initProvider(BrireRenArgs args) {
      this.presenterProvider = new BrireRenProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Passes analytics, the order-URL use case, the screen args and the payment navigator in that
     * order, so this is where the screen arguments enter the store chain.
     */
    private BrireRenExecutorsFactory createBrireRenInteractor() {
      return new BrireRenExecutorsFactory((AnalyticsTracker) appComponent.analyticsTracker2.get(), createPaymentMethodSource(), args, (PaymentNavigator) appComponent.paymentNavigatorProvider.get());
    }

    /**
     * Wraps the outer component's AccountApi; a new instance is created for each interactor.
     */
    private BuildOrderUrlUseCase createPaymentMethodSource() {
      return new BuildOrderUrlUseCase((AccountApi) appComponent.accountApi.get());
    }

    /**
     * Adds the activity-level StoreFactory and the fragment-level Cart to the interactor; the
     * store is created from this object.
     */
    private BrireRenStoreFactory createBrireRenGateway() {
      return new BrireRenStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (Cart) fragmentInjector.cartProvider.get(), createBrireRenInteractor());
    }

    /**
     * Chain order is store, gateway, interactor, order-URL use case, so one call builds three new
     * objects before the store.
     */
    private BrireRenStore createBrireRenStore() {
      return BrireRenStoreModule.createBrireRenStore(createBrireRenGateway());
    }

    private BrireRenScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, BrireRenArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initProvider(args);

    }

    private static final class BrireRenProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final BrireRenScreen screen;

      private final int switchId;

      BrireRenProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, BrireRenScreen screen, int switchId) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.screen = screen;
        this.switchId = switchId;;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is valid; it builds a CardPaymentWebPresenter around a new store each time,
        // and any other id throws AssertionError.
        switch (switchId) {
          case 0: // CardPaymentWebPresenter
          return (T) new CardPaymentWebPresenter(screen.createBrireRenStore(), (AnalyticsTracker) appComponent.analyticsTracker2.get(), (Messages) appComponent.messagesProvider.get(), (EventTracker) appComponent.analyticsTracker1.get()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Screen scope for the partial product flow, built from QuareFenProductPartialArgs; its
   * presenter gets both a store and a separately built mapper.
   */
  private static final class QuareFenProductPartialScreen extends QuareFenProductPartialComponentBase {
    private di.Provider<quarefen.QuareFenPartialPresenter> presenterProvider;

    private final QuareFenProductPartialScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuareFenProductPartialArgs args;

    @Override
    public di.Provider<quarefen.QuareFenPartialPresenter> getProvider() {
      return presenterProvider;
    }

    private void initProvider(QuareFenProductPartialArgs args) {
      this.presenterProvider = new QuareFenProductPartialProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Reads the outer component's ZalmeLia repository and catalog repository; a new use case is
     * built per interactor.
     */
    private GetObveDexUseCase createQuareFenSource() {
      return new GetObveDexUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (CatalogRepository) appComponent.catalogRepositoryProvider.get());
    }

    /**
     * Combines a checkout source taken from the fragment injector with the use case above and the
     * analytics tracker, so this chain depends on all three scopes.
     */
    private QuareFenProductInteractor createQuareFenInteractor() {
      return new QuareFenProductInteractor(fragmentInjector.createCheckoutSource(), createQuareFenSource(), (AnalyticsTracker) appComponent.analyticsTracker2.get());
    }

    /**
     * Not part of the store chain; it is built from the cart store and the third analytics
     * provider and passed to the presenter as its last argument.
     */
    private QuareFenProductMapper createQuareFenGateway() {
      return new QuareFenProductMapper((CartStore) appComponent.cartStoreProvider.get(), (AnalyticsProvider) appComponent.analyticsProvider3.get());
    }

    /**
     * Adds the activity StoreFactory, fragment Cart and screen args to the interactor; the args
     * reach the store only through this object.
     */
    private QuareFenProductPartialStoreFactory createQuareFenProductPartialStoreFactory() {
      return new QuareFenProductPartialStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (Cart) fragmentInjector.cartProvider.get(), createQuareFenInteractor(), args);
    }

    /**
     * One call builds factory, interactor, use case and checkout source, then the store; calling
     * get() twice repeats the whole chain.
     */
    private QuareFenProductPartialStore createQuareFenProductPartialStore() {
      return QuareFenPartialStoreBuilder.create(createQuareFenProductPartialStoreFactory());
    }

    private QuareFenProductPartialScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, QuareFenProductPartialArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initProvider(args);

    }

    private static final class QuareFenProductPartialProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final QuareFenProductPartialScreen screen;

      private final int switchId;

      QuareFenProductPartialProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, QuareFenProductPartialScreen screen,
          int switchId) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.screen = screen;
        this.switchId = switchId;;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 builds a QuareFenPartialPresenter with a new store and a new mapper on each call;
        // any other id throws AssertionError.
        switch (switchId) {
          case 0: // QuareFenPartialPresenter
          return (T) new QuareFenPartialPresenter(screen.createQuareFenProductPartialStore(), (AnalyticsTracker) appComponent.analyticsTracker2.get(), (Messages) appComponent.messagesProvider.get(), (EventTracker) appComponent.analyticsTracker1.get(), screen.createQuareFenGateway()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Screen scope for product review; unlike the other screens it also holds a ContainerRouter,
   * which the view model receives directly.
   */
  private static final class ReviewProductScreen extends ReviewProductScreenBase {
    private di.Provider<review.ReviewProductViewModel> presenterProvider;

    private final ReviewProductScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ReviewProductArgs args;

    /**
     * Stored in the constructor before initProvider runs and read by the provider through
     * screen.router when the view model is built.
     */
    private final ContainerRouter router;

    @Override
    public di.Provider<review.ReviewProductViewModel> getProvider() {
      return presenterProvider;
    }

    /**
     * Neither parameter is read; both values reach the view model through the screen fields
     * captured via self.
     */
    private void initProvider(ContainerRouter router, ReviewProductArgs args) {
      this.presenterProvider = new ReviewProductProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Adds the activity StoreFactory, fragment Cart and screen args to the executors factory; the
     * store is created from this object.
     */
    private ReviewProductStoreFactory createReviewProductInteractor() {
      return new ReviewProductStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (Cart) fragmentInjector.cartProvider.get(), createReviewProductGateway(), args);
    }

    /**
     * Draws on all three scopes: a use case from the fragment injector, a banner store from the
     * activity component, plus the review repository and analytics tracker from the outer
     * component.
     */
    private ReviewProductExecutorsFactory createReviewProductGateway() {
      return new ReviewProductExecutorsFactory(fragmentInjector.buildAyUseCase(), activityComponent.buildBannerStore(), (ReviewRepository) appComponent.reviewRepositoryProvider.get(), (AnalyticsTracker) appComponent.analyticsTracker2.get());
    }

    /**
     * Resolves the outer component's app context through AppContextHelper, reading its private
     * field from this nested class, and combines it with the auth navigator and analytics
     * provider.
     */
    private ReviewStateMapper createReviewProductRepository() {
      return new ReviewStateMapper(AppContextHelper.resolve(appComponent.appContext), (AuthNavigator) appComponent.authNavigator.get(), (AnalyticsProvider) appComponent.analyticsProvider3.get());
    }

    /**
     * Builds the store through ReviewProductStoreCreator; the chain runs through the factory above
     * to the executors factory.
     */
    private ReviewProductStore createReviewProductStore() {
      return ReviewProductStoreCreator.create(createReviewProductInteractor());
    }

    private ReviewProductScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, ContainerRouter router, ReviewProductArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.router = router;
      initProvider(router, args);

    }

    private static final class ReviewProductProvider<T> implements di.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final ReviewProductScreen screen;

      private final int switchId;

      ReviewProductProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, ReviewProductScreen screen, int switchId) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.screen = screen;
        this.switchId = switchId;;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 builds a ReviewProductViewModel from a new store, the shared trackers and messages,
        // a new state mapper and the stored router; any other id throws AssertionError.
        switch (switchId) {
          case 0: // ReviewProductViewModel
          return (T) new ReviewProductViewModel(screen.createReviewProductStore(), (AnalyticsTracker) appComponent.analyticsTracker2.get(), (Messages) appComponent.messagesProvider.get(), (EventTracker) appComponent.analyticsTracker1.get(), screen.createReviewProductRepository(), screen.router); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Holds the same component references as the other screens plus InAppReviewDialogArgs; its
   * provider field is typed for an InAppReviewDialogScreen.
   */
  private static final class InAppReviewDialogComponent extends ReviewFormBase {
    private di.Provider<review.InAppReviewDialogScreen> dialogProvider;

    private final InAppReviewDialogComponent self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final InAppReviewDialogArgs args;
  }
}
