/*
 * Wires the app's object graph for dependency injection. AppComponent holds app-wide providers and
 * module instances, and its nested components read them through an appComponent reference.
 * ActivityCImpl builds per-activity objects: its helper methods create a new use case, loader or
 * interactor on every call. Four of its bindings go through ProvidFactoryWarp, which picks what to
 * build from an integer id. ViewInjectorHolder fills fields on custom views from the same
 * app-level providers. A constructor must store its references before initialize runs, because the
 * providers made there read those references later, when get() is called.
 */
package app.di2;

import android.app.Activity;
import android.net.ConnectivityManager;
import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import ru.caldefen.domain.feature.splash.store.SplashStore;
import ru.caldefen.presentation.screen.main.MainActivity;
import ru.caldefen.presentation.screen.main.MainScreenPayload;
import ru.caldefen.presentation.screen.splash.SplashActivity;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivity;
import ru.caldefen.presentation.view.ActivePromoView;
import ru.caldefen.presentation.view.ObveDexCounter;
import ru.caldefen.presentation.view.product.RalsaTixView;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerView;

/**
 * Root component whose provider fields are read directly by the nested component classes, each of
 * which casts the result of get() to the type its caller expects. A change to a field's type must
 * match every cast at its call sites.
 */
public final class AppComponent extends InjectedBaseUniform {
  private javax.inject.Provider<settings.SettingsStore> settingsStoreProvider;

  private javax.inject.Provider<mainstate.MainTabState> mainTabStateProvider;

  private javax.inject.Provider<gk.ScreenStateNotifier> screenStateNotifierProvider;

  private javax.inject.Provider<gk.SimpleChangeNotifier> simpleChangeNotifierProvider;

  private javax.inject.Provider<gk.ActivityNotifier> activityNotifierProvider;

  private javax.inject.Provider<popups.PopupManager> popupManagerProvider;

  private javax.inject.Provider<ru.caldefen.presentation.screen.main.MainBottomBarState> mainBottomBarStateProvider;

  private javax.inject.Provider<auth.AuthSessionStore> authSessionStoreProvider;

  private javax.inject.Provider<repository.ProfileRepository> profileRepositoryProvider;

  private javax.inject.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<push.PushTokenManager> pushTokenManagerProvider;

  private javax.inject.Provider<navigation.AppRouter> appRouterProvider;

  /**
   * Three Interceptor providers share one type (this one, authInterceptorProvider and
   * loggingInterceptorProvider), so code must pick the right field by name; the type alone does
   * not tell them apart.
   */
  private javax.inject.Provider<Interceptor> headersInterceptorProvider;

  private javax.inject.Provider<network.NetworkHeaders> networkHeadersProvider;

  private javax.inject.Provider<repository.CityRepository> cityRepositoryProvider;

  private javax.inject.Provider<location.LocationService> locationServiceProvider;

  private javax.inject.Provider<api.ApiClient> apiClientProvider;

  private javax.inject.Provider<network.SessionCookieJar> sessionCookieJarProvider;

  private javax.inject.Provider<repository.ShopRepository> shopRepositoryProvider;

  private javax.inject.Provider<analytics.EventLogger> eventLoggerProvider;

  private javax.inject.Provider<network.NetworkErrorHandler> networkErrorHandlerProvider;

  private javax.inject.Provider<catalog.CatalogCache> catalogCacheProvider;

  private javax.inject.Provider<catalog.CatalogLoader> catalogLoaderProvider;

  private javax.inject.Provider<favorites.FavoritesStore> favoritesStoreProvider;

  private javax.inject.Provider<Interceptor> authInterceptorProvider;

  private javax.inject.Provider<chat.ChatClient> chatClientProvider;

  private javax.inject.Provider<deeplink.DeepLinkHandler> deepLinkHandlerProvider;

  private javax.inject.Provider<Interceptor> loggingInterceptorProvider;

  private javax.inject.Provider<network.ApiHostSelector> apiHostSelectorProvider;

  private javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  private javax.inject.Provider<resources.ResourceProvider> resourcesProvider;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<repository.CatalogRepository> catalogRepositoryProvider;

  private javax.inject.Provider<app.sdk.bridge.FeatureFlags> featureFlagsProvider;

  private javax.inject.Provider<network.UserAgentSource> userAgentSourceProvider;

  private javax.inject.Provider<network.AuthTokenStorage> authTokenStorageProvider;

  private javax.inject.Provider<metrics.MetricsReporter> metricsReporterProvider;

  private javax.inject.Provider<deeplink.DeepLinkStore> deepLinkStoreProvider;

  private javax.inject.Provider<basket.BasketStore> basketStoreProvider;

  private javax.inject.Provider<analytics.AnalyticsSender> analyticsSenderProvider;

  /**
   * The module instances are final and fixed when the component is built; applicationContextModule
   * is also passed out from ActivityCImpl.iobyxmoadg().
   */
  private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  private final app.di.NetworkModule networkModule;

  private final app.di.MoshiModule moshiModule;

  private final app.scanner.ServiceModule serviceModule;

  private final app.di.ChatModule chatModule;

  private final app.di.RepositoryModule repositoryModule;

  private final app.di.DatabaseModule databaseModule;

  private final app.di.DependencyModule dependencyModule;

  /**
   * Per-activity component. It keeps the root component, the parent activity component and the
   * Activity it was created for, and builds the objects that activity's screens need.
   */
  private static final class ActivityCImpl extends ActivityC {
    /**
     * These four providers are assigned once in initialize and stay fixed for the life of this
     * component.
     */
    private javax.inject.Provider<ru.caldefen.presentation.screen.main.MainViewModelFactory> mainViewModelFactoryProvider;

    private javax.inject.Provider<host.ActivityHolder> activityHolderProvider;

    private javax.inject.Provider<SplashStore> splashStoreProvider;

    private javax.inject.Provider<ru.caldefen.presentation.screen.splash.SplashViewModel> splashViewModelProvider;

    /**
     * Self-reference that the field initializer sets before the constructor body runs, so it is
     * already non-null when initialize hands it to each ProvidFactoryWarp.
     */
    private final ActivityCImpl activityCImpl = this;

    private final AppComponent appComponent;

    private final ActivityComponentBase activityComponent;

    private final Activity activity;

    /**
     * Builds a fresh HomeInteractor on every call. Each argument helper also constructs a new
     * object, so two calls never share interactors or use cases; only values drawn from
     * appComponent providers may be shared.
     */
    private home.HomeInteractor homeInteractor() {
      return new home.HomeInteractor(storiesInteractor(), bannersInteractor(), offersInteractor(),
          recommendationsInteractor(), categoriesInteractor(), appComponent.homeContentMapper(),
          getPromotionsUseCase(), (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    /**
     * Construct-then-inject: the factory builds the loader from the ContentApi, and only then does
     * injectStoriesLoader set its remaining fields.
     */
    private loaders.StoriesLoader storiesLoader() {
      return injectStoriesLoader(
          loaders.StoriesLoaderFactory.newInstance((contentapi.ContentApi) appComponent.contentApiProvider.get()));
    }

    /**
     * Field injection after construction. Feature flags and dispatchers are set only once
     * newInstance has returned, so the loader's constructor cannot use them. The dispatchers here
     * come from backgroundDispatcherProvider, whereas the use cases in this class use
     * dispatcherProvider.
     */
    private loaders.BannerLoader injectBannerLoader(loaders.BannerLoader bannerLoader) {
      loaders.BannerLoaderInjector.injectFeatureFlags(bannerLoader,
          (app.sdk.bridge.FeatureFlags) appComponent.featureFlagsProvider.get());
      loaders.BannerLoaderInjector.injectDispatchers(bannerLoader,
          (coroutines.DispatcherProvider) appComponent.backgroundDispatcherProvider.get());
      return bannerLoader;
    }

    /**
     * Both the state use case here and StartZalmeLiaUseCase read the same zalmeLiaStoreProvider.
     * Each call still builds a new use case object.
     */
    private zalmelia.GetZalmeLiaStateUseCase getZalmeLiaStateUseCase() {
      return new zalmelia.GetZalmeLiaStateUseCase((scangodata.ZalmeLiaStore) appComponent.zalmeLiaStoreProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    /**
     * Same two-step pattern as storiesLoader: newInstance with the ContentApi, then
     * injectBannerLoader adds flags and background dispatchers.
     */
    private loaders.BannerLoader bannerLoader() {
      return injectBannerLoader(
          loaders.BannerLoaderFactory.newInstance((contentapi.ContentApi) appComponent.contentApiProvider.get()));
    }

    /**
     * Combines the order repository with the settings repository; all three arguments are fetched
     * again on each call.
     */
    private orders.GetActiveOrdersUseCase getActiveOrdersUseCase() {
      return new orders.GetActiveOrdersUseCase((app.address4.OrderRepository) appComponent.orderRepositoryProvider.get(),
          (settings.SettingsRepository) appComponent.settingsRepositoryProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    /**
     * Offers loader follows the construct-then-inject pattern of the stories and banner loaders.
     */
    private loaders.OffersLoader offersLoader() {
      return injectOffersLoader(
          loaders.OffersLoaderFactory.newInstance((contentapi.ContentApi) appComponent.contentApiProvider.get()));
    }

    /**
     * Reads the same favoritesRepositoryProvider as syncFavoritesUseCase, so both use cases work
     * on whatever repository that provider returns.
     */
    private favoritesdomain.ObserveFavoritesUseCase observeFavoritesUseCase() {
      return new favoritesdomain.ObserveFavoritesUseCase(
          (favorites.FavoritesRepository) appComponent.favoritesRepositoryProvider.get());
    }

    private loyalty.GetLoyaltyCardUseCase getLoyaltyCardUseCase() {
      return new loyalty.GetLoyaltyCardUseCase((repository.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    private zalmelia.StartZalmeLiaUseCase startZalmeLiaUseCase() {
      return new zalmelia.StartZalmeLiaUseCase((scangodata.ZalmeLiaStore) appComponent.zalmeLiaStoreProvider.get(),
          (app.sdk.bridge.FeatureFlags) appComponent.featureFlagsProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    private promotions.GetPromotionsUseCase getPromotionsUseCase() {
      return new promotions.GetPromotionsUseCase((repository.PromoRepository) appComponent.promoRepositoryProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    /**
     * Only use case here built without a dispatcher; its sole input is the city repository.
     */
    private app.domain.usecase.HasSavedCityUseCase hasSavedCityUseCase() {
      return new app.domain.usecase.HasSavedCityUseCase((repository.CityRepository) appComponent.cityRepositoryProvider.get());
    }

    private loyalty.GetBonusBalanceUseCase getBonusBalanceUseCase() {
      return new loyalty.GetBonusBalanceUseCase((repository.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    private stories.GetStoriesUseCase getStoriesUseCase() {
      return new stories.GetStoriesUseCase((repository.StoriesRepository) appComponent.storiesRepositoryProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    /**
     * Sets up the four id-based bindings: 0 is MainViewModelFactory, 1 SplashViewModel, 2
     * SplashStore and 3 ActivityHolder. Ids 0, 2 and 3 are passed through a wrapper call. Id 1 is
     * kept as the raw ProvidFactoryWarp, so every get() on splashViewModelProvider builds a new
     * SplashViewModel. Nothing is built here: each provider resolves its dependencies only when
     * get() is called.
     */
    private void initialize(Activity activity) {
      mainViewModelFactoryProvider = fd.ppxfxbqfkf_2.iobyxmoadg(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 0));
      activityHolderProvider = fd.iobyxmoadg_2.iobyxmoadg(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 3));
      splashStoreProvider = fd.iobyxmoadg_2.iobyxmoadg(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 2));
      splashViewModelProvider = new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 1);
    }

    private toggles.GetFeatureFlagUseCase getFeatureFlagUseCase() {
      return new toggles.GetFeatureFlagUseCase((app.sdk.bridge.FeatureFlags) appComponent.featureFlagsProvider.get(),
          (coroutines.DispatcherProvider) appComponent.dispatcherProvider.get());
    }

    private favoritesdomain.SyncFavoritesUseCase syncFavoritesUseCase() {
      return new favoritesdomain.SyncFavoritesUseCase(
          (favorites.FavoritesRepository) appComponent.favoritesRepositoryProvider.get());
    }

    /**
     * Sets five fields on the activity and returns that same instance.
     * mainViewModelFactoryProvider is only assigned in initialize, which the constructor has
     * already run.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
      ru.caldefen.presentation.screen.main.MainActivityInjector.injectAppStateObserver(activity,
          (appstate.AppStateObserver) appComponent.appStateObserverProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityInjector.injectRouter(activity,
          (navigation.AppRouter) appComponent.appRouterProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityInjector.injectViewModelFactory(activity,
          mainViewModelFactoryProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityInjector.injectActivityNotifier(activity,
          (gk.ActivityNotifier) appComponent.activityNotifierProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityInjector.injectPermissionManager(activity,
          (permissions.PermissionManager) appComponent.permissionManagerProvider.get());
      return activity;
    }

    /**
     * Fragment components share this activity component's root, parent and self references.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder eablkybsjg() {
      return new FragmentComponentImpl(appComponent, activityComponent, activityCImpl);
    }

    @Override
    public void injectSparStoriesActivity(SparStoriesActivity activity) {
      injectSparStoriesActivity2(activity);
    }

    @Override
    public cd.iobyxmoadg_2.ppxfxbqfkf_2 iobyxmoadg() {
      return cd.zoijcleaow_2.iobyxmoadg(dd.zoijcleaow_2.iobyxmoadg(appComponent.applicationContextModule),
          getViewModelKeys(), new AndroidLifecycleBinderHelperBuilder(appComponent, activityComponent));
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder ppxfxbqfkf() {
      return new ViewBindingBuilder(appComponent, activityComponent, activityCImpl);
    }

    /**
     * Builds an immutable set from the two provided keys. Guava's ImmutableSet.of drops a
     * duplicate, so the set has one element if both keys are equal, and it throws
     * NullPointerException if either key is null.
     */
    public Set<String> getViewModelKeys() {
      return com.google.common.collect.ImmutableSet.of(feature.ViewModelKeyModule.provide(),
          screens.ViewModelKeyModule.provide());
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    /**
     * Fields are stored before initialize so that the providers it creates can later read
     * appComponent and activityCImpl.activity without seeing null.
     */
    private ActivityCImpl(AppComponent appComponent, ActivityComponentBase activityComponent, Activity activity) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.activity = activity;
      initialize(activity);
    }

    /**
     * One Provider class serves every id-based binding of ActivityCImpl. It keeps the three
     * component references and decides what to build only when get() is called, using id.
     */
    private static final class ProvidFactoryWarp<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentBase activityComponent;

      private final ActivityCImpl activityCImpl;

      /**
       * Valid ids are 0 to 3, matching the assignments in initialize; any other value fails in
       * get().
       */
      private final int id;

      ProvidFactoryWarp(AppComponent appComponent, ActivityComponentBase activityComponent,
          ActivityCImpl activityCImpl, int id) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      // Builds the binding selected by id.
      @Override
      public T get() {
        // The checks run from 0 up to 3. Id 0 passes the first test and falls to the final return;
        // ids 1, 2 and 3 each return inside their own branch. An unknown id, for example 4, fails
        // all four checks and throws AssertionError(4).
        int providerId = id;
        if (providerId != 0) {
          if (providerId != 1) {
            if (providerId != 2) {
              if (providerId != 3) {
                throw new AssertionError(id);
              }
              // Id 3 gives an ActivityHolder built around this component's activity.
              return (T) host.ActivityHolderModule.provideActivityHolder(activityCImpl.activity);
            }
            // Id 2 gives the splash store, made by the module from the store factory on
            // ActivityCImpl.
            return (T) splashdi.SplashStoreModule.provideSplashStore(activityCImpl.splashStoreFactory());
          }
          // Id 1 gives a new SplashViewModel on each call. Its store comes through
          // splashStoreProvider, the wrapped id-2 binding, rather than by building a store
          // directly.
          return (T) new ru.caldefen.presentation.screen.splash.SplashViewModel((SplashStore) activityCImpl.splashStoreProvider.get(),
              (startup.StartupManager) appComponent.startupManagerProvider.get(),
              (navigation.AppRouter) appComponent.appRouterProvider.get(),
              (metrics.MetricsReporter) appComponent.metricsReporterProvider.get(),
              (resources.ResourceProvider) appComponent.resourcesProvider.get(),
              (resources.StringResources) appComponent.stringResourcesProvider.get(),
              (resources.DrawableResources) appComponent.drawableResourcesProvider.get());
        }
        // Id 0 returns a factory object, not a view model. All dependencies are fetched inside
        // create, so each create call builds a new MainViewModel with freshly made use cases and
        // loaders. ProvidFactoryWarp.this is needed because the anonymous class has no fields of
        // its own.
        return (T) new ru.caldefen.presentation.screen.main.MainViewModelFactory() {
          @Override
          public ru.caldefen.presentation.screen.main.MainViewModel create(MainScreenPayload payload,
              String launchSource) {
            // Arguments are positional, so their order must match the MainViewModel constructor
            // exactly. The caller's payload and launchSource sit between metricsReporter and
            // screenStateNotifier, and the CityDetailsValidator is created inline on each call.
            return new ru.caldefen.presentation.screen.main.MainViewModel((navigation.AppRouter) ProvidFactoryWarp.this.appComponent.appRouterProvider.get(),
                (ru.caldefen.presentation.screen.main.MainScreenRouter) ProvidFactoryWarp.this.appComponent.mainScreenRouterProvider.get(),
                ProvidFactoryWarp.this.activityCImpl.observeCityUseCase(), ProvidFactoryWarp.this.activityCImpl.hasSavedCityUseCase(),
                (mainstate.MainBadgeState) ProvidFactoryWarp.this.appComponent.mainBadgeStateProvider.get(),
                (mainstate.MainNavigationState) ProvidFactoryWarp.this.appComponent.mainNavigationStateProvider.get(),
                (ru.caldefen.presentation.screen.main.MainDeepLinkHandler) ProvidFactoryWarp.this.appComponent.mainDeepLinkHandlerProvider.get(),
                ProvidFactoryWarp.this.activityCImpl.observeCartUseCase(), ProvidFactoryWarp.this.activityCImpl.observeProfileUseCase(),
                ProvidFactoryWarp.this.activityCImpl.bannerLoader(), ProvidFactoryWarp.this.activityCImpl.storiesLoader(),
                ProvidFactoryWarp.this.activityCImpl.offersLoader(), ProvidFactoryWarp.this.appComponent.catalogInteractor(),
                ProvidFactoryWarp.this.appComponent.profileInteractor(), ProvidFactoryWarp.this.activityCImpl.getPromotionsUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getOnboardingUseCase(), ProvidFactoryWarp.this.activityCImpl.syncFavoritesUseCase(),
                ProvidFactoryWarp.this.activityCImpl.syncCartUseCase(), ProvidFactoryWarp.this.activityCImpl.getBonusBalanceUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getBonusCardUseCase(), ProvidFactoryWarp.this.activityCImpl.getFeatureFlagUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getZalmeLiaStateUseCase(), ProvidFactoryWarp.this.activityCImpl.checkAppUpdateUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getNotificationsUseCase(), ProvidFactoryWarp.this.activityCImpl.startZalmeLiaUseCase(),
                ProvidFactoryWarp.this.activityCImpl.finishZalmeLiaUseCase(), ProvidFactoryWarp.this.activityCImpl.getSubscriptionsUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getLoyaltyCardUseCase(), ProvidFactoryWarp.this.activityCImpl.getActiveOrdersUseCase(),
                ProvidFactoryWarp.this.activityCImpl.getActiveDeliveryUseCase(), ProvidFactoryWarp.this.activityCImpl.logoutUseCase(),
                new app.domain.usecase.CityDetailsValidator(), ProvidFactoryWarp.this.activityCImpl.getChatUnreadCountUseCase(),
                ProvidFactoryWarp.this.activityCImpl.homeInteractor(), ProvidFactoryWarp.this.activityCImpl.getStoriesUseCase(),
                ProvidFactoryWarp.this.activityCImpl.observeFavoritesUseCase(),
                (mainstate.MainTabState) ProvidFactoryWarp.this.appComponent.mainTabStateProvider.get(),
                (metrics.MetricsReporter) ProvidFactoryWarp.this.appComponent.metricsReporterProvider.get(), payload, launchSource,
                (gk.ScreenStateNotifier) ProvidFactoryWarp.this.appComponent.screenStateNotifierProvider.get(),
                (gk.SimpleChangeNotifier) ProvidFactoryWarp.this.appComponent.simpleChangeNotifierProvider.get(),
                (gk.ActivityNotifier) ProvidFactoryWarp.this.appComponent.activityNotifierProvider.get(),
                (popups.PopupManager) ProvidFactoryWarp.this.appComponent.popupManagerProvider.get(),
                (ru.caldefen.presentation.screen.main.MainBottomBarState) ProvidFactoryWarp.this.appComponent.mainBottomBarStateProvider.get(),
                (flags.FeatureFlagsObserver) ProvidFactoryWarp.this.appComponent.featureFlagsObserverProvider.get(),
                (coroutines.AppCoroutineScope) ProvidFactoryWarp.this.appComponent.appCoroutineScopeProvider.get(),
                ProvidFactoryWarp.this.activityCImpl.getMainTabsUseCase(), ProvidFactoryWarp.this.activityCImpl.getSelectedShopUseCase());
          }
        };
      }
    }
  }

  /**
   * View-level injector sharing the root, activity component and ActivityCImpl references. Each
   * inject method sets fields on a view that already exists and returns that same view.
   */
  private static final class ViewInjectorHolder extends ViewBaseSlate {
    private final ViewInjectorHolder viewInjectorHolder = this;

    private final AppComponent appComponent;

    private final ActivityComponentBase activityComponent;

    private final ActivityCImpl activityCImpl;

    private ViewInjectorHolder(AppComponent appComponent, ActivityComponentBase activityComponent,
        ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A promo view receives a date formatter and the resource provider.
     */
    private ActivePromoView injectActivePromoView(ActivePromoView view) {
      ru.caldefen.presentation.view.ActivePromoViewInjector.injectDateFormatter(view,
          (resources.PromoDateFormatter) appComponent.promoDateFormatterProvider.get());
      ru.caldefen.presentation.view.ActivePromoViewInjector.injectResourceProvider(view,
          (resources.ResourceProvider) appComponent.resourcesProvider.get());
      return view;
    }

    /**
     * The counter view needs only the resource provider.
     */
    private ObveDexCounter injectObveDexCounter(ObveDexCounter counter) {
      ru.caldefen.presentation.view.ObveDexCounterInjector.injectResourceProvider(counter,
          (resources.ResourceProvider) appComponent.resourcesProvider.get());
      return counter;
    }

    /**
     * The subscribe banner view likewise receives only the resource provider.
     */
    private SubscribeBannerView injectSubscribeBannerView(SubscribeBannerView view) {
      ru.caldefen.presentation.view.seasontickets.SubscribeBannerViewInjector.injectResourceProvider(view,
          (resources.ResourceProvider) appComponent.resourcesProvider.get());
      return view;
    }

    /**
     * Sets three fields: resources, the cart interactor and the measure formatter. All three come
     * from root providers, so views injected here share whatever instances those providers return.
     */
    private RalsaTixView injectRalsaTixView(RalsaTixView view) {
      ru.caldefen.presentation.view.product.RalsaTixViewInjector.injectResourceProvider(view,
          (resources.ResourceProvider) appComponent.resourcesProvider.get());
      ru.caldefen.presentation.view.product.RalsaTixViewInjector.injectCartInteractor(view,
          (app.cart.interactor.CartInteractor) appComponent.cartInteractorProvider.get());
      ru.caldefen.presentation.view.product.RalsaTixViewInjector.injectMeasureFormatter(view,
          (app.shop.utils.MeasureFormatter) appComponent.measureFormatterProvider.get());
      return view;
    }
  }
}
