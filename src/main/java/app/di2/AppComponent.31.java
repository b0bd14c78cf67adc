/*
 * Dependency wiring for four screens: a delivery-interval binder, a create-purchase-list screen, a
 * coupons screen and a LanneVan screen. Each nested screen class keeps the app, activity and
 * fragment scopes it was built with. Its constructor installs a Factory, which the overridden
 * getter hands out. Each Factory.get() call builds a fresh screen. It pulls shared objects from
 * AppComponent's providers and builds the per-screen store, use cases and mappers anew through the
 * class's private create methods. The nested classes read AppComponent's private fields directly,
 * so those providers must be ready before any screen's get() runs.
 */
package app.di2;

import inject.Provider;
import location.LocationProvider;
import location.LocationSettings;
import app.sync.AuthCallback;
import camera.FrameProcessor;
import app.sync.TokenProvider;
import app.bridge.DateFormatter;
import appcontext.AppContext;
import appcontext.ContextUtils;
import app.di.ChatModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.DatabaseModule;
import app.di.RepositoryModule;
import app.di.DependencyModule;
import modules.RouterModule;
import modules.ProductModule;
import modules.AppModule;
import app.di.SpeechModule;
import app.scanner.ServiceModule;
import navigation.ContainerRouter;
import app.lanrovex.QuaneDexBinder;
import app.delivery.mapper.DayOfWeekMapper;
import app.delivery.mapper.DateQuaneDexToUiMapper;
import app.delivery.mapper.QuaneDexStateMapper;
import app.delivery.mapper.DateQuaneDexUiToModelMapper;
import app.quanedex.QuaneDexStoreFactory;
import deliverystore.DeliveryIntervalPresenterDeps;
import quanedex.ConfirmIntervalScreenUseCase;
import app.domain.usecase.GetIntervalsUseCase;
import app.domain.usecase.GetDetailsOrDefaultCityUseCase;
import app.domain.usecase.PickupShopFinder;
import app.order.edit.SetIntervalUseCase;
import brarotix.CreateBraroTixScreen;
import app.ralbera.GetPurchaseListByNameUseCase;
import app.ralbera.AddProductToPurchaseListUseCase;
import app.purchases.createlist.BraroTixExecutorsFactory;
import app.purchases.createlist.CreateBraroTixComponent;
import purchaselistsdi.CreateBraroTixStoreModule_ProvideStoreFactory;
import app.purchaselist.CreateBraroTixStateMapper;
import coupons.CouponsScreen;
import couponsdomain.MyCouponsInteractor;
import app.coupons.store.MyCouponsStoreFactory;
import app.ui.coupons.CouponCategoryMapper;
import app.usecase2.DecreaseUnreadDiscountsUserLocalUseCase;
import coupons.GetCouponCategoriesUseCase;
import couponsdi.MyCouponsStoreModule_ProvideStoreFactory;
import lannevan.LanneVanScreen;
import lannevan.LanneVanStoreFactory;
import lannevan.StoreFactoryProvider;
import chatspagerdi.LanneVanStoreModule_ProvideStoreFactory;
import chatorder.ChatOrderState;
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs;
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore;
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore;
import ru.caldefen.domain.model.payload.QuaneDexPayload;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;

/**
 * Root component whose private fields are read straight from its nested screen classes. Values
 * such as appContext and dateFormatterProvider are shared by every screen built below.
 */
public final class AppComponent extends AppComponentBase {
  private Provider<LocationProvider> locationProviderProvider;

  private Provider<AuthCallback> authCallbackProvider;

  private Provider<FrameProcessor> frameProcessorProvider;

  private Provider<Language> languageProvider;

  private Provider<LocationSettings> locationSettingsProvider;

  private Provider<TokenProvider> tokenProviderProvider;

  /**
   * Read each time a QuaneDex DayOfWeekMapper is built, so it must be assigned before the
   * delivery-interval binder is requested.
   */
  private Provider<DateFormatter> dateFormatterProvider;

  private final AppComponent self = this;

  /**
   * Passed through ContextUtils.requireContext wherever a mapper needs a context: the delivery
   * state and day-of-week mappers and the coupon category mapper.
   */
  private final AppContext appContext;

  private final ChatModule dataModule;

  private final MoshiModule apiModule;

  private final SpeechModule speechModule;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final RepositoryModule repositoryModule;

  private final DependencyModule dependencyModule;

  private final ServiceModule serviceModule;

  private final RouterModule routerModule;

  private final ProductModule productModule;

  private final AppModule appModule;

  /**
   * Builds the delivery-interval QuaneDexBinder for one payload and container router.
   * Factory.get() asks this module for the store, state mapper and UI mapper. The private create
   * methods build a tree: presenter deps wrap a confirm-interval use case and an intervals use
   * case, and the mappers share the day-of-week formatting.
   */
  private static final class QuaneDexModule extends ScreenBaseV {
    /**
     * Null until initScreen runs at the end of the constructor; getBinderProvider returns whatever
     * is stored here.
     */
    private Provider<QuaneDexBinder> screenProvider;

    /**
     * Set by the field initializer before the constructor body runs, so it is non-null when
     * initScreen passes it to the Factory. Get() then calls back into this module's private create
     * methods through it.
     */
    private final QuaneDexModule selfModule = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuaneDexPayload payload;

    private final ContainerRouter containerRouter;

    @Override
    public Provider<QuaneDexBinder> getBinderProvider() {
      return screenProvider;
    }

    /**
     * All fields are assigned before initScreen because the Factory copies appComponent and the
     * scope references at construction. Calling it earlier would leave the Factory holding nulls.
     */
    private QuaneDexModule(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  ContainerRouter containerRouter,  QuaneDexPayload payload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      this.containerRouter = containerRouter;

      initScreen(containerRouter, payload);
    }

    private void initScreen(  ContainerRouter containerRouter,  QuaneDexPayload payload) {
      // Index 0 selects the only case in Factory.get(); any other index would make every get()
      // throw AssertionError.
      this.screenProvider = new Factory<QuaneDexBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfModule, (int) (0));
    }

    /**
     * Combines the activity-scoped store factory, the fragment's state keeper, a newly built
     * presenter dependency set and the screen payload. Each call builds a new presenter tree.
     */
    private QuaneDexStoreFactory createStoreFactory() {
      return new QuaneDexStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.stateKeeperProvider.get(), createPresenter(), payload);
    }

    /**
     * The state mapper receives the context, a new DateQuaneDexToUiMapper and a new
     * DayOfWeekMapper. Because createSettings builds its own DayOfWeekMapper too, one call yields
     * two separate DayOfWeekMapper instances.
     */
    private QuaneDexStateMapper createDeliveryRepository() {
      return new QuaneDexStateMapper(ContextUtils.requireContext(appComponent.appContext), createSettings(), createInteractor());
    }

    private DateQuaneDexToUiMapper createSettings() {
      return new DateQuaneDexToUiMapper(createInteractor());
    }

    /**
     * Built from the required context and the app-wide date formatter, fetched from its provider
     * on every call.
     */
    private DayOfWeekMapper createInteractor() {
      return new DayOfWeekMapper(ContextUtils.requireContext(appComponent.appContext), appComponent.dateFormatterProvider.get());
    }

    /**
     * Resolves city details from the city service and city store, running on the shared
     * dispatcher.
     */
    private GetDetailsOrDefaultCityUseCase createRouter() {
      return new GetDetailsOrDefaultCityUseCase(appComponent.cityServiceProvider.get(), appComponent.cityStoreProvider.get(), appComponent.dispatcherProvider.get());
    }

    /**
     * Bundles analytics with two freshly built use cases: createController for confirming a chosen
     * interval and createDialogs for loading intervals.
     */
    private DeliveryIntervalPresenterDeps createPresenter() {
      return new DeliveryIntervalPresenterDeps(appComponent.analyticsTrackerProvider.get(), createController(), createDialogs());
    }

    /**
     * Writes the chosen interval through the order pickup service on the shared dispatcher.
     */
    private SetIntervalUseCase createNavigation() {
      return new SetIntervalUseCase(appComponent.orderPickupServiceProvider.get(), appComponent.dispatcherProvider.get());
    }

    /**
     * Mixes three scopes. The main navigator and dispatcher come from the app, the location use
     * case from the activity component, and the delivery use case from the fragment injector. The
     * city lookup, pickup shop finder and set-interval use case are newly created on each call.
     */
    private ConfirmIntervalScreenUseCase createController() {
      return new ConfirmIntervalScreenUseCase(appComponent.mainNavigatorProvider.get(), activityComponent.provideLocationUseCase(), fragmentInjector.createDeliveryUseCase(), createRouter(), new PickupShopFinder(), createNavigation(), appComponent.dispatcherProvider.get());
    }

    /**
     * Loads intervals from the shop availability service on the shared dispatcher.
     */
    private GetIntervalsUseCase createDialogs() {
      return new GetIntervalsUseCase(appComponent.shopAvailabilityServiceProvider.get(), appComponent.dispatcherProvider.get());
    }

    /**
     * Provider keyed by an int index. It keeps the same scope references as the enclosing module
     * so get() can build a binder on demand.
     */
    private static final class Factory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final QuaneDexModule deliveryModule;

      private final int index;

      Factory(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  QuaneDexModule deliveryModule,  int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.deliveryModule = deliveryModule;
        this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The switch maps the index fixed at construction to a build recipe; only case 0 exists.
        switch (index) {
          case 0: 
          // Each get() builds a new binder with a new store. createSettings is called here and
          // again inside createDeliveryRepository, so the binder and its state mapper hold
          // different DateQuaneDexToUiMapper objects.
          return (T) new QuaneDexBinder(deliveryModule.createStore(), appComponent.analyticsTrackerProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.screenTrackerProvider.get(), appComponent.mainScreenPayloadNotifierProvider.get(), appComponent.dualEventNotifierProvider.get(), deliveryModule.containerRouter, deliveryModule.createDeliveryRepository(), new DateQuaneDexUiToModelMapper(), deliveryModule.createSettings()); 

          default: 
          // Reports the unexpected index value in the error.
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds the create-purchase-list screen for one set of fragment args. createStore feeds
   * createViewModel, which builds the executors factory from two purchase-list use cases. The
   * store provision goes through CreateBraroTixStoreModule_ProvideStoreFactory.proxyProvideStore.
   */
  private static final class CreateBraroTixScreenProvider extends ScreenBaseP {
    private final CreateBraroTixScreenProvider selfProvider = this;

    private Provider<CreateBraroTixScreen> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CreateBraroTixFragmentArgs args;

    private final ContainerRouter containerRouter;

    @Override
    public Provider<CreateBraroTixScreen> getScreenProvider() {
      return screenProvider;
    }

    private CreateBraroTixScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  ContainerRouter containerRouter,  CreateBraroTixFragmentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;

      // Runs last so the Factory sees the already assigned scope fields.
      initScreen(containerRouter, args);
    }

    private void initScreen(  ContainerRouter containerRouter,  CreateBraroTixFragmentArgs args) {
      this.screenProvider = new Factory<CreateBraroTixScreen>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    private CreateBraroTixStore createStore() {
      // Each call builds a whole new component and executor chain before handing it to the store
      // module's proxy method.
      return CreateBraroTixStoreModule_ProvideStoreFactory.proxyProvideStore(createViewModel());
    }

    private CreateBraroTixComponent createViewModel() {
      // The args given to the constructor reach the component here, together with the activity
      // store factory and the fragment state keeper.
      return new CreateBraroTixComponent(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.stateKeeperProvider.get(), createInteractor(), args);
    }

    private BraroTixExecutorsFactory createInteractor() {
      // Joins analytics, the name lookup, the add-product use case and the purchase list notifier
      // from the app providers.
      return new BraroTixExecutorsFactory(appComponent.analyticsTrackerProvider.get(), createDataSource(), createRepository(), appComponent.purchaseListNotifierProvider.get());
    }

    private GetPurchaseListByNameUseCase createDataSource() {
      // Both this lookup and the add-product use case below read the same purchase list repository
      // provider and dispatcher.
      return new GetPurchaseListByNameUseCase(appComponent.purchaseListRepositoryProvider.get(), appComponent.dispatcherProvider.get());
    }

    private AddProductToPurchaseListUseCase createRepository() {
      return new AddProductToPurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(), appComponent.dispatcherProvider.get());
    }

    private static final class Factory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final CreateBraroTixScreenProvider selfProvider;

      private final int index;

      Factory(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  CreateBraroTixScreenProvider selfProvider,  int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.selfProvider = selfProvider;
        this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (index) {
          case 0: 
          // A new store, state mapper and result helper are built on every get(); analytics, error
          // handling and screen tracking come from app-wide providers.
          return (T) new CreateBraroTixScreen(selfProvider.createStore(), appComponent.analyticsTrackerProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.screenTrackerProvider.get(), selfProvider.containerRouter, new CreateBraroTixStateMapper(), new CreateBraroTixResultHelper()); 

          default: 
          // Any index other than 0 ends here.
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds the coupons screen. The store comes from createDataSource, whose interactor combines
   * the coupon-category loader and the unread-discounts decrement with app trackers and notifiers.
   * CouponCategoryMapper is built separately from the context and passed straight to the screen.
   */
  private static final class MyCouponsScreenProvider extends CouponsComponentBase {
    private final MyCouponsScreenProvider selfProvider = this;

    private Provider<CouponsScreen> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ContainerRouter containerRouter;

    @Override
    public Provider<CouponsScreen> getScreen() {
      return screenProvider;
    }

    private MyCouponsScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  ContainerRouter containerRouter) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.containerRouter = containerRouter;

      // Called after every field is assigned, for the same reason as in the other screen classes.
      initScreen(containerRouter);
    }

    private void initScreen(  ContainerRouter containerRouter) {
      this.screenProvider = new Factory<CouponsScreen>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    private GetCouponCategoriesUseCase createRouter() {
      // Coupon categories are read from the category repository on the shared dispatcher.
      return new GetCouponCategoriesUseCase(appComponent.couponCategoryRepositoryProvider.get(), appComponent.dispatcherProvider.get());
    }

    private CouponCategoryMapper createRepository() {
      return new CouponCategoryMapper(ContextUtils.requireContext(appComponent.appContext));
    }

    private DecreaseUnreadDiscountsUserLocalUseCase createNavigation() {
      // Lowers the locally kept unread-discount count through the user service on the shared
      // dispatcher.
      return new DecreaseUnreadDiscountsUserLocalUseCase(appComponent.userServiceProvider.get(), appComponent.dispatcherProvider.get());
    }

    private MyCouponsInteractor createInteractor() {
      // Each call builds new category and unread-discount use cases; the remaining arguments are
      // taken from app-wide providers.
      return new MyCouponsInteractor(createRouter(), appComponent.analyticsTrackerProvider.get(), appComponent.referenceDataServiceProvider.get(), appComponent.eventTrackerProvider.get(), appComponent.mainActionNotifierProvider.get(), createNavigation());
    }

    private MyCouponsStoreFactory createDataSource() {
      return new MyCouponsStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.stateKeeperProvider.get(), createInteractor());
    }

    private MyCouponsStore createStore() {
      // Wraps the freshly built store factory through the coupons store module's proxy method.
      return MyCouponsStoreModule_ProvideStoreFactory.proxyProvideStore(createDataSource());
    }

    private static final class Factory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final MyCouponsScreenProvider selfProvider;

      private final int index;

      Factory(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  MyCouponsScreenProvider selfProvider,  int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.selfProvider = selfProvider;
        this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (index) {
          case 0: 
          // Unlike the other screens, this one also receives the category mapper built from the
          // app context.
          return (T) new CouponsScreen(selfProvider.createStore(), appComponent.analyticsTrackerProvider.get(), appComponent.errorHandlerProvider.get(), selfProvider.containerRouter, selfProvider.createRepository()); 

          default: 
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Builds the LanneVan screen from its args. The chain runs createStore, then createRouter, then
   * createDialogs. This class keeps no container router, so its screen is built only from the
   * store and app-wide trackers.
   */
  private static final class LanneVanScreenProvider extends LanneVanBase {
    private final LanneVanScreenProvider selfProvider = this;

    private Provider<LanneVanScreen> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final LanneVanArgs args;

    @Override
    public Provider<LanneVanScreen> getState() {
      return screenProvider;
    }

    private LanneVanScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  LanneVanArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;

      // The args and scopes are already stored when the Factory is created here.
      initScreen(args);
    }

    private void initScreen(  LanneVanArgs args) {
      this.screenProvider = new Factory<LanneVanScreen>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    private StoreFactoryProvider createDialogs() {
      // Needs only the analytics tracker from the app component.
      return new StoreFactoryProvider(appComponent.analyticsTrackerProvider.get());
    }

    private LanneVanStoreFactory createRouter() {
      // The args reach the store factory here, alongside the activity store factory and the
      // fragment state keeper.
      return new LanneVanStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.stateKeeperProvider.get(), createDialogs(), args);
    }

    private LanneVanStore createStore() {
      return LanneVanStoreModule_ProvideStoreFactory.proxyProvideStore(createRouter());
    }

    private static final class Factory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final LanneVanScreenProvider selfProvider;

      private final int index;

      Factory(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  LanneVanScreenProvider selfProvider,  int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.selfProvider = selfProvider;
        this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (index) {
          case 0: 
          // Each get() builds a new store chain; analytics, error handling and screen tracking
          // come from app-wide providers.
          return (T) new LanneVanScreen(selfProvider.createStore(), appComponent.analyticsTrackerProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.screenTrackerProvider.get()); 

          default: 
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Holds the app, activity and fragment scope references next to a provider of ChatOrderState.
   */
  private static final class ChatOrderComponent extends ViewBaseQuartz {
    private final ChatOrderComponent self = this;

    private Provider<ChatOrderState> stateProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;
  }

}
