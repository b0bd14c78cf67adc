/*
 * Wires the app's object graph by hand. AppComponent keeps app-wide providers and the module
 * objects it was given, and the nested FragmentInjector turns them into screen-level objects. Each
 * factory method in FragmentInjector builds a fresh instance with new and pulls shared parts from
 * three parents: appComponent providers for services, repositories and dispatchers,
 * retainedComponent for the navigation router, and activityComponent for interactors. Presenters
 * share one shape: router, error handler and an interactor built on the spot. Inject methods give
 * a fragment one of three things: a Provider to resolve later, one object resolved at injection
 * time, or a builder holding all four component references.
 */
package app.di2;

import account.UserSession;
import accountinfo.GetUserSessionUseCase;
import analytics.AnalyticsManager;
import androidx.fragment.app.Fragment;
import api.ApiService;
import app.address4.CartEntityDao;
import banners.BannerItemFactory;
import banners.BannerItemMapper;
import basket.BasketItemMapper;
import basket.ObserveBasketUseCase;
import billing.PaymentService;
import deliverytime.LorveDexViewState;
import catalog.CatalogInteractor;
import catalog.CatalogPresenter;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import config.RemoteConfig;
import context.AppContext;
import context.AppContextFactory;
import converter.ConverterFactory;
import coroutines.AppDispatchers;
import coupons.CouponsPresenter;
import app.address4.CouponDao;
import app.mapper.HintMapper;
import app.di.RepositoryModule;
import deeplink.DeepLinkHandler;
import deliverydetails.DeliveryDetailsFragment_Injector;
import deliverydetails.DeliveryDetailsPresenter;
import quanedex.QuaneDexModule_Injector;
import deliveryoptions.DeliveryOptionsFragment_Injector;
import deliveryoptions.DeliveryOptionsPresenter;
import di.Provider;
import dravito.DraviToDialogFragment_Injector;
import taltevan.TaltevanFragment_Injector;
import taltevan.TaltevanPresenter;
import priretia.PrireTiaFragment_Injector;
import priretia.PrireTiaPresenter;
import editaddress.EditAddressFragment_Injector;
import app.editaddress.EditAddressScreenBuilder;
import editcomment.EditCommentFragment_Injector;
import errors.ErrorHandler;
import favorites.GetFavoritesUseCase;
import favorites.SyncFavoritesUseCase;
import favorites.ToggleFavoriteUseCase;
import feedback.SendFeedbackUseCase;
import formatting.StringFormatter;
import imaging.ImageSaver;
import app.deeplink.QrCodeBitmapGenerator;
import app.location.LocationProvider;
import loyalty.GetLoyaltyCardUseCase;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import modules.ProductRepository;
import app.scanner.ServiceModule;
import app.di.SpeechModule;
import navigation.NavigationRouter;
import notifications.NotificationsInteractor;
import notifications.NotificationsPresenter;
import onboarding.GetOnboardingStateUseCase;
import onboarding.OnboardingStorage;
import orderdetails.GetOrderDetailsUseCase;
import orders.OrdersInteractor;
import orders.OrdersPresenter;
import app.checkout.GetPaymentMethodsUseCase;
import products.ProductCardMapper;
import products.ProductListMapper;
import profile.ProfileInteractor;
import profile.ProfilePresenter;
import purchaselist.AddToPurchaseListUseCase;
import purchaselist.CreatePurchaseListUseCase;
import purchaselist.DeletePurchaseListUseCase;
import purchaselist.GetBraroTixUseCase;
import purchaselist.RenamePurchaseListUseCase;
import purchaselist.SyncBraroTixUseCase;
import alvivo.PurchasesListActionsWithSectionComponent_Injector;
import purchaselistdetails.PurchasesListDetailsBuilder_Injector;
import brarotix.BraroTixDependencies_Injector;
import syvotra.SyvoTraBuilder_Injector;
import qrcode.QrCodeDialogFragment_Injector;
import rateorder.RateOrderFactory;
import rateorder.RateOrderFragment_Injector;
import rateorder.RateOrderSuccessFactory;
import rateorder.RateOrderSuccessFragment_Injector;
import rateorderdialog.RateOrderDialogBinder_Injector;
import repository.BasketRepository;
import repository.CatalogRepository;
import repository.DeliveryRepository;
import repository.FavoritesRepository;
import repository.FeedbackRepository;
import repository.LoyaltyRepository;
import repository.OrdersRepository;
import repository.PurchaseListRepository;
import repository.PurchaseListSyncRepository;
import repository.RecentlyViewedRepository;
import repository.UserRepository;
import ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment;
import ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList.PurchasesListActionsWithSectionDialogFragment;
import ru.caldefen.presentation.dialog.qrcode.QrCodeDialogFragment;
import ru.caldefen.presentation.dialog.rateorder.RateOrderDialogFragment;
import ru.caldefen.presentation.dialog.themeswitch.ThemeSwitchDialogFragment;
import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment;
import ru.caldefen.presentation.dialog.update.UpdateDialogFragment;
import ru.caldefen.presentation.dialog.renronix.RenroNixDialogFragment;
import ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment;
import ru.caldefen.presentation.screen.quanedex.QuaneDexFragment;
import ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment;
import ru.caldefen.presentation.screen.dravito.DraviToDialogFragment;
import ru.caldefen.presentation.screen.taltevan.TaltevanFragment;
import ru.caldefen.presentation.screen.priretia.PrireTiaFragment;
import ru.caldefen.presentation.screen.editaddress.EditAddressFragment;
import ru.caldefen.presentation.screen.editcomment.EditCommentFragment;
import ru.caldefen.presentation.screen.main.MainScreenState;
import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;
import ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment;
import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment;
import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment;
import ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment;
import search.ClearSearchHistoryUseCase;
import search.GetSearchHistoryUseCase;
import session.SessionEvents;
import session.SessionManager;
import settings.SettingsInteractor;
import settings.SettingsPresenter;
import sdk.SdkConfig;
import app.sdk.bridge.SdkFacade;
import sdkinit.InitSdkUseCase;
import sdkinit.SdkParamsMapper;
import share.ShareImageHelper;
import app.shops.ShopsMarker;
import storage.PreferencesStorage;
import storage.TokenStorage;
import stores.StoresInteractor;
import stores.StoresPresenter;
import app.deeplink.PriceTextFormatter;
import textpopup.TextPopupBinder_Injector;
import themeswitch.ThemeSwitchDialogBuilder_Injector;
import tracking.ProductEventMapper;
import trackingorder.TrackingOrderFragment_Injector;
import update.UpdateApplicationBinder_Injector;
import ui.qrcard.UpdateCallbackMarker;
import update.UpdateDialogBinder_Injector;
import ui.qrcard.UpdateInfo;
import renronix.RenroNixDialogBuilder_Injector;
import user.GetUserUseCase;
import user.UpdateUserUseCase;
import app.shop.utils.UserAgentHolder;

/**
 * State is split into Provider fields resolved on demand and module references fixed at
 * construction. FragmentInjector reads both through the appComponent reference it is given,
 * because as a static nested class it has no implicit outer instance.
 */
public final class AppComponent extends InjectedBaseUniform {
    /**
     * These Provider fields are not final and the constructor does not set them, so each must be
     * assigned before anything calls get() on it, or that call throws NullPointerException.
     */
    private Provider<HintMapper> hintMapperProvider;
    private Provider<com.squareup.moshi.yggfygwlhe_2> moshi;
    private Provider<PriceTextFormatter> priceTextFormatterProvider;
    /**
     * Supplies the QrCodeBitmapGenerator. injectDraviToDialogFragment, injectQrCodeDialogFragment
     * and injectUpdateDialogFragment each resolve it at injection time.
     */
    private Provider<QrCodeBitmapGenerator> appRouterProvider;
    /**
     * Supplies the SdkFacade that injectDeliveryDetailsFragment and injectTrackingOrderFragment
     * hand to their fragments.
     */
    private Provider<SdkFacade> accountProvider;
    private Provider<ConverterFactory.ConverterFactoryBuilder> converterFactoryBuilderProvider;
    /**
     * Supplies the UserAgentHolder. The same two fragments that take the SdkFacade receive it.
     */
    private Provider<UserAgentHolder> chatOrderProvider;
    private Provider<Language> languageProvider;
    private Provider<ImageSaver> imageSaverProvider;
    private Provider<CartEntityDao> cartEntityDaoProvider;
    private Provider<CouponDao> couponDaoProvider;

    /**
     * Kept so FragmentInjector.shareImageHelper can turn it into a platform context through
     * AppContextFactory.provideContext. A nested class may read this private field directly.
     */
    private final AppContext appContext;
    /**
     * Module references are final and assigned once, so every FragmentInjector built on this
     * AppComponent sees the same module objects.
     */
    private final NetworkModule networkModule;
    private final DependencyModule dataModule;
    private final RepositoryModule networkModule2;
    private final ProductRepository analyticsModule;
    private final ServiceModule commentModule;
    private final ChatModule clockModule;
    private final SpeechModule dataModule2;

    /**
     * Being private, the constructor can only be called from code inside AppComponent's own body.
     * Each argument is stored unchanged and none is checked for null.
     */
    private AppComponent(AppContext appContext, NetworkModule networkModule, DependencyModule dataModule,
            RepositoryModule networkModule2, ProductRepository analyticsModule, ServiceModule commentModule,
            ChatModule clockModule, SpeechModule dataModule2) {
        this.appContext = appContext;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.networkModule2 = networkModule2;
        this.analyticsModule = analyticsModule;
        this.commentModule = commentModule;
        this.clockModule = clockModule;
        this.dataModule2 = dataModule2;
    }

    // Fragment-scoped component: builds screen presenters and use cases and injects fragments.
    private static final class FragmentInjector extends ComponentHub {
        /**
         * The field is typed for PrireTiaPresenter and is handed to PrireTiaFragment, while
         * taltevanListProvider serves TaltevanFragment. Match these by type, not by field name,
         * when rewiring either screen.
         */
        private Provider<PrireTiaPresenter> taltevanPresenterProvider;
        private Provider<DeliveryDetailsPresenter> deliveryDetailsPresenterProvider;
        private Provider<RateOrderFactory> rateOrderPresenterProvider;
        private Provider<UpdateCallbackMarker> updatePresenterProvider;
        /**
         * Every presenter factory here calls get() once per presenter build. Whether presenters
         * share one ErrorHandler depends on how this provider is scoped.
         */
        private Provider<ErrorHandler> errorHandlerProvider;
        private Provider<ShopsMarker> shopsProvider;
        private Provider<DeliveryOptionsPresenter> deliveryOptionsProvider;
        private Provider<LorveDexViewState> lorveDexProvider;
        private Provider<RateOrderSuccessFactory> rateOrderSuccessProvider;
        /**
         * This UpdateInfo provider is passed unresolved to UpdateDialogFragment, so the dialog
         * decides when the value is fetched.
         */
        private Provider<UpdateInfo> navigator;
        private Provider<EditAddressScreenBuilder> addressPresenterProvider;
        private Provider<TaltevanPresenter> taltevanListProvider;
        /**
         * The self-reference is passed to each nested builder so it receives this fragment-scoped
         * component together with its three parents.
         */
        private final FragmentInjector fragmentInjector = this;
        /**
         * The references below are fixed in the constructor and never reassigned. Every object
         * built for one fragment therefore draws on the same parent components.
         */
        private final AppComponent appComponent;
        private final RetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Each inject method takes a parameter also named fragment, which hides this field. Inside
         * those methods, fragment means the argument being injected, not this field.
         */
        private final Fragment fragment;

        /**
         * Parents are passed in the order app, retained, activity, followed by the fragment.
         * Nothing is validated, so a null parent only fails when a factory method first
         * dereferences it.
         */
        private FragmentInjector(AppComponent appComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        /**
         * Each call builds a new CatalogInteractor, with nothing cached. Arguments are positional
         * and must follow the constructor's parameter order. Shared services come from
         * appComponent providers, and interactors plus the analytics tracker come from
         * activityComponent. observeBraroTixUseCase, syncBraroTixUseCase and promoBannerMapper
         * come from this component. BasketItemMapper and ProductEventMapper are created fresh for
         * each interactor.
         */
        private CatalogInteractor catalogInteractor() {
            return new CatalogInteractor((ApiService) appComponent.apiServiceProvider.get(), observeBraroTixUseCase(),
                    (PreferencesStorage) appComponent.preferencesStorageProvider.get(),
                    (AnalyticsManager) appComponent.analyticsManagerProvider.get(),
                    activityComponent.basketInteractor(), activityComponent.favoritesInteractor(),
                    activityComponent.userInteractor(), activityComponent.shopsInteractor(),
                    (RemoteConfig) appComponent.remoteConfigProvider.get(), appComponent.featureFlags(),
                    activityComponent.analyticsTracker(),
                    new BasketItemMapper(),
                    (MainScreenState) appComponent.mainScreenStateProvider.get(),
                    activityComponent.deliveryInteractor(), promoBannerMapper(), syncBraroTixUseCase(),
                    new ProductEventMapper(),
                    (SessionEvents) appComponent.sessionEventsProvider.get(),
                    (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
        }

        /**
         * Each use case gets a new SdkParamsMapper, paired with the SDK config and dispatchers
         * taken from appComponent.
         */
        private InitSdkUseCase initSdkUseCase() {
            return new InitSdkUseCase(new SdkParamsMapper(), (SdkConfig) appComponent.sdkConfigProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * The presenter arrives as a Provider, so the fragment creates it on demand. The user
         * agent holder and SdkFacade are resolved once, here. The three calls set independent
         * members, so their order does not matter.
         */
        private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment fragment) {
            DeliveryDetailsFragment_Injector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            DeliveryDetailsFragment_Injector.injectPresenterProvider(fragment, deliveryDetailsPresenterProvider);
            DeliveryDetailsFragment_Injector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * Instead of a presenter, the fragment gets a new BraroTixBuilder built with all four
         * component references, so it carries this fragment's whole graph. A new builder is made
         * for every fragment injected.
         */
        private BraroTixFragment injectBraroTixFragment(BraroTixFragment fragment) {
            BraroTixDependencies_Injector.injectPresenterFactory(fragment, new BraroTixBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Uses the same builder approach as injectBraroTixFragment, with a new
         * SubscriptionPaymentListener per injected fragment.
         */
        private SubscriptionPaymentFragment injectSubscriptionPaymentFragment(SubscriptionPaymentFragment fragment) {
            SubscriptionPaymentComponent_Injector.injectPresenterFactory(fragment, new SubscriptionPaymentListener(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Arguments follow the same router, error handler, interactor order as the other
         * presenters. Only the interactor source, couponsInteractor(), differs.
         */
        private CouponsPresenter couponsPresenter() {
            return new CouponsPresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    couponsInteractor());
        }

        /**
         * Needs only the order mapper and the API service, and is called once per ordersPresenter
         * build.
         */
        private OrdersInteractor ordersInteractor() {
            return new OrdersInteractor(orderMapper(), (ApiService) appComponent.apiServiceProvider.get());
        }

        /**
         * Its single dependency is the API service, resolved from appComponent when it is built.
         */
        private NotificationsInteractor notificationsInteractor() {
            return new NotificationsInteractor((ApiService) appComponent.apiServiceProvider.get());
        }

        /**
         * The catalog, orders, notifications, settings, stores and profile presenters share this
         * shape. Each takes the router from retainedComponent, an error handler from this
         * component, and an interactor built with new inside its own method, so no two of these
         * presenters share an interactor object.
         */
        private CatalogPresenter catalogPresenter() {
            return new CatalogPresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    catalogInteractor());
        }

        /**
         * Uses the same repository, session manager and dispatcher providers as updateUserUseCase.
         * Reads and updates of the user therefore reach the same sources whenever those providers
         * return shared instances.
         */
        private GetUserUseCase getUserUseCase() {
            return new GetUserUseCase((UserRepository) appComponent.userRepositoryProvider.get(),
                    (SessionManager) appComponent.sessionManagerProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * A new CatalogPagerComponentBase receives this fragment's full component chain and is
         * injected as the QuaneDex screen's presenter factory.
         */
        private QuaneDexFragment injectQuaneDexFragment(QuaneDexFragment fragment) {
            QuaneDexModule_Injector.injectPresenterFactory(fragment, new CatalogPagerComponentBase(appComponent, retainedComponent,
                activityComponent, fragmentInjector));
            return fragment;
        }

        private SyvoTraFragment injectSyvoTraFragment(SyvoTraFragment fragment) {
            SyvoTraBuilder_Injector.injectPresenterFactory(fragment, new SyvoTraBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        private TextPopupDialogFragment injectTextPopupDialogFragment(TextPopupDialogFragment fragment) {
            TextPopupBinder_Injector.injectPresenterFactory(fragment, new TextPopupListener(appComponent, retainedComponent,
                activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Mixes app-level services, namely the API service and token storage, with activity-level
         * user settings and the shops interactor.
         */
        private ProfileInteractor profileInteractor() {
            return new ProfileInteractor((ApiService) appComponent.apiServiceProvider.get(), activityComponent.userSettings(),
                    activityComponent.shopsInteractor(), (TokenStorage) appComponent.tokenStorageProvider.get());
        }

        private OrdersPresenter ordersPresenter() {
            return new OrdersPresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    ordersInteractor());
        }

        private NotificationsPresenter notificationsPresenter() {
            return new NotificationsPresenter((NavigationRouter) retainedComponent.routerProvider.get(),
                    errorHandlerProvider.get(), notificationsInteractor());
        }

        /**
         * Each call wraps a new formatter around the resource manager obtained from appComponent.
         */
        private StringFormatter stringFormatter() {
            return new StringFormatter(appComponent.resourceManager());
        }

        private UpdateUserUseCase updateUserUseCase() {
            return new UpdateUserUseCase((UserRepository) appComponent.userRepositoryProvider.get(),
                    (SessionManager) appComponent.sessionManagerProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Only the presenter provider is injected, so resolution is deferred until the fragment
         * asks for a presenter.
         */
        private DeliveryOptionsFragment injectDeliveryOptionsFragment(DeliveryOptionsFragment fragment) {
            DeliveryOptionsFragment_Injector.injectPresenterProvider(fragment, deliveryOptionsProvider);
            return fragment;
        }

        /**
         * The section-actions dialog gets a new builder holding all four component references as
         * its presenter factory.
         */
        private PurchasesListActionsWithSectionDialogFragment injectPurchasesListActionsWithSectionDialogFragment(
                PurchasesListActionsWithSectionDialogFragment fragment) {
            PurchasesListActionsWithSectionComponent_Injector.injectPresenterFactory(fragment,
                new PurchasesListActionsWithSectionDialogBuilder(appComponent, retainedComponent, activityComponent,
                    fragmentInjector));
            return fragment;
        }

        private ThemeSwitchDialogFragment injectThemeSwitchDialogFragment(ThemeSwitchDialogFragment fragment) {
            ThemeSwitchDialogBuilder_Injector.injectPresenterFactory(fragment, new ThemeSwitchListener(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Calls the same activityComponent.userSettings() as profileInteractor, so the settings
         * and profile screens draw from the same activity-level source.
         */
        private SettingsInteractor settingsInteractor() {
            return new SettingsInteractor((ApiService) appComponent.apiServiceProvider.get(),
                    activityComponent.userSettings());
        }

        /**
         * The basket view depends on both the basket and catalog repositories, each resolved from
         * appComponent along with the dispatchers.
         */
        private ObserveBasketUseCase observeBasketUseCase() {
            return new ObserveBasketUseCase((BasketRepository) appComponent.basketRepositoryProvider.get(),
                    (CatalogRepository) appComponent.catalogRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Each call creates two new objects: the factory and the BannerItemMapper it wraps.
         */
        private BannerItemFactory bannerItemFactory() {
            return new BannerItemFactory(new BannerItemMapper());
        }

        /**
         * Reads from searchHistoryStore(), the same source clearSearchHistoryUseCase passes to its
         * own use case.
         */
        private GetSearchHistoryUseCase getSearchHistoryUseCase() {
            return new GetSearchHistoryUseCase(searchHistoryStore(), (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * This is the read side of purchase lists. The create, rename, delete and add-to-list use
         * cases take the same purchaseListRepositoryProvider.
         */
        private GetBraroTixUseCase getBraroTixUseCase() {
            return new GetBraroTixUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * The bitmap generator is resolved once, at injection. DynamicQrBuilder receives the full
         * component chain to serve as the presenter factory.
         */
        private DraviToDialogFragment injectDraviToDialogFragment(DraviToDialogFragment fragment) {
            DraviToDialogFragment_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.appRouterProvider.get());
            DraviToDialogFragment_Injector.injectPresenterFactory(fragment, new DynamicQrBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Gets a new PurchasesListDetailsBuilder per fragment, constructed with this fragment's
         * component chain.
         */
        private PurchasesListDetailsFragment injectPurchasesListDetailsFragment(PurchasesListDetailsFragment fragment) {
            PurchasesListDetailsBuilder_Injector.injectPresenterFactory(fragment, new PurchasesListDetailsBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Combines both styles. The user agent holder and SdkFacade are resolved now, and the
         * presenter factory is a new TrackingOrderListener.
         */
        private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment fragment) {
            TrackingOrderFragment_Injector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            TrackingOrderFragment_Injector.injectPresenterFactory(fragment, new TrackingOrderListener(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            TrackingOrderFragment_Injector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        private SettingsPresenter settingsPresenter() {
            return new SettingsPresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    settingsInteractor());
        }

        private StoresInteractor storesInteractor() {
            return new StoresInteractor((ApiService) appComponent.apiServiceProvider.get());
        }

        /**
         * Wraps the session from userSessionProvider. The loyalty card and toggle favorite use
         * cases read that same provider.
         */
        private GetUserSessionUseCase getUserSessionUseCase() {
            return new GetUserSessionUseCase((UserSession) appComponent.userSessionProvider.get());
        }

        /**
         * The loyalty lookup needs the current session in addition to the loyalty repository.
         */
        private GetLoyaltyCardUseCase getLoyaltyCardUseCase() {
            return new GetLoyaltyCardUseCase((LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get(),
                    (UserSession) appComponent.userSessionProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Besides the repository and dispatchers, it needs the product card mapper to convert
         * products before they are added to a list.
         */
        private AddToPurchaseListUseCase addToPurchaseListUseCase() {
            return new AddToPurchaseListUseCase((ProductCardMapper) appComponent.productCardMapperProvider.get(),
                    (PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        private PrireTiaFragment injectPrireTiaFragment(PrireTiaFragment fragment) {
            // A provider is injected, so each get() made by the fragment may yield a different
            // presenter, depending on how taltevanPresenterProvider is scoped.
            PrireTiaFragment_Injector.injectPresenterProvider(fragment, taltevanPresenterProvider);
            return fragment;
        }

        /**
         * Follows the same two steps as injectDraviToDialogFragment, with QrCodeDialogBuilder as
         * the presenter factory.
         */
        private QrCodeDialogFragment injectQrCodeDialogFragment(QrCodeDialogFragment fragment) {
            QrCodeDialogFragment_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.appRouterProvider.get());
            QrCodeDialogFragment_Injector.injectPresenterFactory(fragment, new QrCodeDialogBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Here updatePresenterProvider.get() runs at injection, so the fragment holds one resolved
         * UpdateCallbackMarker rather than a Provider. The provider is consulted again for every
         * fragment injected.
         */
        private UpdateApplicationDialogFragment injectUpdateApplicationDialogFragment(UpdateApplicationDialogFragment fragment) {
            UpdateApplicationBinder_Injector.injectUpdateCallback(fragment, updatePresenterProvider.get());
            return fragment;
        }

        /**
         * Each call derives a fresh context from appComponent.appContext and pairs it with the
         * image saver.
         */
        private ShareImageHelper shareImageHelper() {
            return new ShareImageHelper(AppContextFactory.provideContext(appComponent.appContext),
                    (ImageSaver) appComponent.imageSaverProvider.get());
        }

        private StoresPresenter storesPresenter() {
            return new StoresPresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    storesInteractor());
        }

        /**
         * Uses the purchase list sync repository, not purchaseListRepositoryProvider.
         * catalogInteractor receives this use case directly.
         */
        private SyncBraroTixUseCase syncBraroTixUseCase() {
            return new SyncBraroTixUseCase(
                    (PurchaseListSyncRepository) appComponent.purchaseListSyncRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        private SendFeedbackUseCase sendFeedbackUseCase() {
            return new SendFeedbackUseCase((FeedbackRepository) appComponent.feedbackRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        private DeletePurchaseListUseCase deletePurchaseListUseCase() {
            return new DeletePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * The TaltevanPresenter provider stays unresolved until TaltevanFragment asks for a
         * presenter.
         */
        private TaltevanFragment injectTaltevanFragment(TaltevanFragment fragment) {
            TaltevanFragment_Injector.injectPresenterProvider(fragment, taltevanListProvider);
            return fragment;
        }

        /**
         * Gets a new RateOrderDialogBuilder carrying this fragment's component chain as its
         * presenter factory.
         */
        private RateOrderDialogFragment injectRateOrderDialogFragment(RateOrderDialogFragment fragment) {
            RateOrderDialogBinder_Injector.injectPresenterFactory(fragment, new RateOrderDialogBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Uses the builder approach, with a new RenroNixListener holding all four component
         * references.
         */
        private RenroNixDialogFragment injectRenroNixDialogFragment(
                RenroNixDialogFragment fragment) {
            RenroNixDialogBuilder_Injector.injectPresenterFactory(fragment, new RenroNixListener(
                appComponent, retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * Follows the common presenter shape, with profileInteractor() built anew for each
         * presenter.
         */
        private ProfilePresenter profilePresenter() {
            return new ProfilePresenter((NavigationRouter) retainedComponent.routerProvider.get(), errorHandlerProvider.get(),
                    profileInteractor());
        }

        /**
         * Payment methods come from the payment service rather than a repository.
         */
        private GetPaymentMethodsUseCase getPaymentMethodsUseCase() {
            return new GetPaymentMethodsUseCase((PaymentService) appComponent.paymentServiceProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Order details combine the orders and delivery repositories, so a change to either
         * provider affects this use case.
         */
        private GetOrderDetailsUseCase getOrderDetailsUseCase() {
            return new GetOrderDetailsUseCase((OrdersRepository) appComponent.ordersRepositoryProvider.get(),
                    (DeliveryRepository) appComponent.deliveryRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Besides the favorites repository and product list mapper, it needs the session from
         * userSessionProvider.
         */
        private ToggleFavoriteUseCase toggleFavoriteUseCase() {
            return new ToggleFavoriteUseCase((UserSession) appComponent.userSessionProvider.get(),
                    (FavoritesRepository) appComponent.favoritesRepositoryProvider.get(),
                    (ProductListMapper) appComponent.productListMapperProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        private RenamePurchaseListUseCase renamePurchaseListUseCase() {
            return new RenamePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Both values are resolved here: the location provider from appComponent.addressProvider
         * and one EditAddressScreenBuilder from addressPresenterProvider.
         */
        private EditAddressFragment injectEditAddressFragment(EditAddressFragment fragment) {
            EditAddressFragment_Injector.injectLocationProvider(fragment, (LocationProvider) appComponent.addressProvider.get());
            EditAddressFragment_Injector.injectScreenBuilder(fragment, addressPresenterProvider.get());
            return fragment;
        }

        /**
         * A single RateOrderFactory is resolved at injection, unlike the screens that receive a
         * Provider.
         */
        private RateOrderFragment injectRateOrderFragment(RateOrderFragment fragment) {
            RateOrderFragment_Injector.injectRateOrderFactory(fragment, rateOrderPresenterProvider.get());
            return fragment;
        }

        /**
         * UpdateInfo is passed as a Provider through the navigator field, while the bitmap
         * generator is resolved immediately.
         */
        private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment fragment) {
            UpdateDialogBinder_Injector.injectUpdateInfoProvider(fragment, navigator);
            UpdateDialogBinder_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.appRouterProvider.get());
            return fragment;
        }

        /**
         * Reading favorites also draws on the recently viewed repository. syncFavoritesUseCase
         * takes the same pair of providers.
         */
        private GetFavoritesUseCase getFavoritesUseCase() {
            return new GetFavoritesUseCase((RecentlyViewedRepository) appComponent.recentlyViewedRepositoryProvider.get(),
                    (FavoritesRepository) appComponent.favoritesRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Onboarding state depends only on the onboarding storage provider, with no dispatcher
         * passed.
         */
        private GetOnboardingStateUseCase getOnboardingStateUseCase() {
            return new GetOnboardingStateUseCase((OnboardingStorage) appComponent.onboardingStorageProvider.get());
        }

        private SyncFavoritesUseCase syncFavoritesUseCase() {
            return new SyncFavoritesUseCase((RecentlyViewedRepository) appComponent.recentlyViewedRepositoryProvider.get(),
                    (FavoritesRepository) appComponent.favoritesRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * Shares searchHistoryStore() with getSearchHistoryUseCase, so clearing and reading
         * history go through the same source method.
         */
        private ClearSearchHistoryUseCase clearSearchHistoryUseCase() {
            return new ClearSearchHistoryUseCase(searchHistoryStore(), (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        private CreatePurchaseListUseCase createPurchaseListUseCase() {
            return new CreatePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (AppDispatchers) appComponent.dispatchersProvider.get());
        }

        /**
         * A new EditCommentBuilder carrying the component chain becomes the presenter factory.
         */
        private EditCommentFragment injectEditCommentFragment(EditCommentFragment fragment) {
            EditCommentFragment_Injector.injectPresenterFactory(fragment, new EditCommentBuilder(appComponent,
                retainedComponent, activityComponent, fragmentInjector));
            return fragment;
        }

        /**
         * As with RateOrderFragment, one factory instance is resolved from its provider at
         * injection time.
         */
        private RateOrderSuccessFragment injectRateOrderSuccessFragment(RateOrderSuccessFragment fragment) {
            RateOrderSuccessFragment_Injector.injectRateOrderSuccessFactory(fragment, rateOrderSuccessProvider.get());
            return fragment;
        }
    }
}
