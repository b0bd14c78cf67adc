/*
 * Wires screen objects for the app. AppComponent keeps the application context, five modules and a
 * set of shared providers. Its nested FragmentInjector uses them to fill fragments and dialogs and
 * to build their store and executor factories. Each inject method hands the fragment either a
 * screen builder, made from the app component, the two activity-level components and the injector
 * itself, or a value or Provider read from a field, and then returns the same fragment. Each
 * create method constructs new objects on every call and builds its arguments by calling sibling
 * create methods, so the injector caches nothing it makes. In the shown methods, executor
 * factories take appDispatchersProvider while use cases take dispatchersProvider.
 */
package app.di2;

import addproduct.PurchaseListAddProductInjector;
import androidx.fragment.app.Fragment;
import appcontext.AppContext;
import appcontext.AppContextHelper;
import app.valrorio.ValroRioStoreFactory;
import lorvedex.LorveDexFeature;
import lorvedex.LorveDexStoreFactory;
import app.giftcard.lorvedex2.LorveDexMethodExecutorsFactory;
import app.giftcard.lorvedex2.LorveDexMethodStoreFactory;
import deliverytime.LorveDexViewState;
import app.cardvalue3.CardValueStateMapper;
import app.cardvalue2.CardValueExecutorsFactory;
import app.cardvalue2.CardValueStoreFactory;
import app.cart2.CartDependentDataUseCase;
import catalogsettings.CatalogExecutorsFactory;
import catalogsettings.CatalogStoreFactory;
import chatorder.ChatOrderInjector;
import lannevan.LanneVanInjector;
import choosesort.ChooseSortInjector;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import createpurchaselist.CreateBraroTixInjector;
import deleteaccount.DeleteAccountInjector;
import deleteaccount.DialogFactory;
import ixnovik.BannerFactory;
import ixnovik.IxnoVikInjector;
import app.deliveryoptions.DeliveryOptionsExecutorsFactory;
import app.deliveryoptions.DeliveryOptionsStoreFactory;
import taltevan.TaltevanExecutorsFactory;
import app.taltevan.TaltevanStoreFactory;
import priretia.PrireTiaExecutors;
import priretia.PrireTiaFeature;
import settings.SaveBooleanFlagUseCase;
import app.deeplink.PriceTextFormatter;
import format.ProductFormatter;
import format.TextFormatter;
import giftcard.LorveDexFactory;
import inject.Provider;
import app.mapper.OrderReasonMapper;
import app.mapper.OrderReferencesMapper;
import app.mapper.PagingMapper;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.notifications.ChannelFeatureUseCase;
import gk.DualEventNotifier;
import app.mapper3.NutritionInfoMapper;
import onboarding.CyveLorFactory;
import app.promotion.onboarding.CyveLorInjector;
import app.order.GetOrderDetailsUseCase;
import app.order.GetOrderStatusBannersUseCase;
import app.order.RateOrderDialogUseCase;
import app.order.edit.SetPaymentMethodUseCase;
import app.order.edit.SetPromocodeUseCase;
import payment.PaymentManager;
import app.checkout.CartPaymentMethodsUseCase;
import app.checkout.PaymentMethodsBuilder;
import app.personaldata.store.PersonalDataStoreFactory;
import pickupplace.PickupPlaceInjector;
import pickupplace.PromoCodeFactory;
import profile.ProfileInjector;
import jalverex.ExecutorsFactory;
import promocatalogscreen.PromotionCatalogInjector;
import promocatalogscreen.StickerFactory;
import promocode.PromoCodeInjector;
import app.promo.ui.PromotionBinder;
import app.promo.ui.PromotionCallbackInjector;
import app.jalverex.mapper.PromotionCatalogMapper;
import gardato.MiriNexRetryInjector;
import rateorder.RateOrderViewModelFactory;
import app.usecase.common.ResetRatingCounterUseCase;
import app.restaurant2.RalneVanBinder;
import ralsatix.TalbeVioInjector;
import app.evrotor.WatchRecommendationEvroTorUseCase;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment;
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment;
import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment;
import ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment;
import ru.caldefen.presentation.screen.ads.promocode.PromoCodePopupDialogFragment;
import ru.caldefen.presentation.screen.chatorder.ChatOrderFragment;
import ru.caldefen.presentation.screen.lannevan.LanneVanFragment;
import ru.caldefen.presentation.screen.bratevik.BrateVikDialog;
import ru.caldefen.presentation.screen.createPurchaseList.CreateBraroTixFragment;
import ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment;
import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment;
import ru.caldefen.presentation.screen.profile.ProfileFragment;
import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment;
import ru.caldefen.presentation.screen.promotion.PromotionFragment;
import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment;
import ru.caldefen.presentation.screen.mirinex.MiriNexFragment;
import ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment;
import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment;
import ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment;
import ru.caldefen.presentation.screen.telteren.TelteRenFragment;
import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment;
import ru.caldefen.presentation.screen.subscriptiondialog.SubscriptionDialogFragment;
import zalmelia.usecase.GetCardPaymentOrderIdUseCase;
import zalmelia.usecase.ParseShopQrPayloadUseCase;
import zalmelia.usecase.SaveStartMessageUseCase;
import lorlario.SetZalmeLiaTimeUseCase;
import app.sdk.bridge.SdkFacade;
import app.scanner.ServiceModule;
import sharedwithyou.PurchaseListSharedWithYouInjector;
import app.shop.utils.UserAgentHolder;
import app.fentara.SnoozePrimeBannerUseCase;
import obravan.ObraVanInjector;
import mirinex.MiriNexInjector;
import state.StateKeeper;
import telteren.TelteRenInjector;
import cyrevan.screen.DetailFragmentFactory;
import subscriptiondetail.SubscriptionDetailInjector;
import subscriptiondialog.SubscriptionDialogInjector;
import subscriptions.SubscriptionUseCase;
import app.thread.ThreadHandle;
import app.voiceassistant7.SetVoiceAssistantFlagUseCase;
import app.settings.SetVoiceCommandUseCase;

/**
 * Holds app-wide state that FragmentInjector reads directly through its appComponent reference, so
 * renaming or removing one of these fields breaks the nested class at compile time.
 */
public final class AppComponent extends InjectedBaseUniform {
    /**
     * Kept in raw form; createAnalyticsUseCase converts it with AppContextHelper.fromContext on
     * each call rather than storing the converted value.
     */
    private final AppContext appContext;

    /**
     * These field names do not match their types: networkModule holds a DependencyModule,
     * dataModule2 a NetworkModule, analyticsModule2 a ServiceModule and dataModule a ChatModule.
     * Go by the type when tracing which module a field means.
     */
    private final DependencyModule networkModule;
    private final NetworkModule dataModule2;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final RepositoryModule repositoryModule;

    /**
     * Package-private, so only code in app.di2 can create the component. It only stores the six
     * arguments and builds nothing, and it does not set any of the provider fields below.
     */
    AppComponent(AppContext appContext, DependencyModule networkModule, NetworkModule dataModule2,
            ServiceModule analyticsModule2, ChatModule dataModule, RepositoryModule repositoryModule) {
        this.appContext = appContext;
        this.networkModule = networkModule;
        this.dataModule2 = dataModule2;
        this.analyticsModule2 = analyticsModule2;
        this.dataModule = dataModule;
        this.repositoryModule = repositoryModule;
    }

    /**
     * Shared providers that FragmentInjector reads with get() at injection time. Several names
     * describe a type other than the one held: searchProvider yields an OrderReasonMapper,
     * cartRepository a ThreadHandle and chatOrderProvider a UserAgentHolder.
     */
    private Provider<ProductsResponseTypeAdapter> productsResponseTypeAdapter;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapter;
    private Provider<UserAgentHolder> chatOrderProvider;
    private Provider<OrderReasonMapper> searchProvider;
    private Provider<PagingMapper> favouritesStore;
    private Provider<OrderReferencesMapper> catalogStore;
    private Provider<ThreadHandle> cartRepository;
    private Provider<DualEventNotifier> orderStateRepository;
    private Provider<SdkFacade> accountProvider;
    private Provider<PriceTextFormatter> analyticsProvider3;
    private Provider<Language> languageProvider;
    private Provider<ProductFormatter> productFormatterProvider;
    private Provider<TextFormatter> textFormatterProvider;
    /**
     * Among the shown methods, only injectChatOrder reads paymentManagerProvider.
     */
    private Provider<PaymentManager> paymentManagerProvider;

    // Fragment-level member injection and factories for screen dependencies.
    private static final class FragmentInjector extends ComponentHub {
        /**
         * Back-reference used for every shared provider and for appContext; it is also the first
         * argument of every screen builder made here.
         */
        private final AppComponent appComponent;
        private final Fragment fragment;
        /**
         * Supplies activity-level objects through provide calls such as provideTaltevanRepository,
         * provideRegionSettings and provideLocationUseCase, and is passed on to every screen
         * builder.
         */
        private final ActivityComponent fragmentScope;
        /**
         * Despite its name this is the ActivityComponentImpl; every store factory built here takes
         * authModule.storeFactory.get() as its first argument.
         */
        private final ActivityComponentImpl authModule;

        /**
         * Private, so only code inside AppComponent can make an injector. It stores the four
         * references and does not fill any of the provider fields below.
         */
        private FragmentInjector(AppComponent appComponent, ActivityComponentImpl authModule,
                ActivityComponent fragmentScope, Fragment fragment) {
            this.appComponent = appComponent;
            this.authModule = authModule;
            this.fragmentScope = fragmentScope;
            this.fragment = fragment;
        }

        /**
         * Screen-level providers. injectDeleteAccount, injectIxnoVik, injectBrateVik,
         * injectPromotionCatalog, injectCyveLor and injectPromotion pass the Provider object
         * itself, so the fragment decides when get() runs, while walletProvider and cartProvider
         * are read with get() right away.
         */
        private Provider<DialogFactory> deleteAccountProvider;
        private Provider<LorveDexViewState> lorveDexProvider;
        private Provider<RateOrderViewModelFactory> catalogProvider2;
        private Provider<BannerFactory> bannerProvider;
        private Provider<PromoCodeFactory> promoCodeProvider;
        private Provider<PromotionBinder> promotionDetailProvider;
        private Provider<LorveDexFactory> cartProvider2;
        /**
         * Yields the StateKeeper that every store factory in this class receives as its second
         * argument.
         */
        private Provider<StateKeeper> cartProvider;
        private Provider<DetailFragmentFactory> walletProvider;
        private Provider<StickerFactory> catalogProvider;
        private Provider<CyveLorFactory> onboardingProvider;
        /**
         * Alias for this, passed as the last argument of every screen builder so each builder
         * holds a reference back to this injector.
         */
        private final FragmentInjector self = this;

        /**
         * Sets the builder first and the text formatter second, both on the same fragment, which
         * is returned unchanged so the caller can keep using it.
         */
        private TalbeVioDialogFragment injectRalsaTix(TalbeVioDialogFragment fragment) {
            TalbeVioInjector.injectFactory(fragment, new TalbeVioBuilder(appComponent, authModule, fragmentScope, self));
            TalbeVioInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            return fragment;
        }

        /**
         * Combines the activity store factory, the StateKeeper and a new createPromoHelper()
         * result. Each call makes new objects, apart from whatever the two providers return.
         */
        private PersonalDataStoreFactory createPaymentUseCase() {
            return new PersonalDataStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createPromoHelper());
        }

        /**
         * Only the screen builder is injected here; no shared provider is read.
         */
        private PromoCodePopupDialogFragment injectPromoCodePopup2(PromoCodePopupDialogFragment fragment) {
            PromoCodeInjector.injectFactory(fragment, new PromoCodePopupDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Gives the retry fragment a SimpleScreenBuilder rather than a screen-specific builder,
         * and injects nothing else.
         */
        private MiriNexSuccessRetryFragment injectGardaTo(MiriNexSuccessRetryFragment fragment) {
            MiriNexRetryInjector.injectFactory(fragment, new SimpleScreenBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Same two-step pattern as injectRalsaTix: the builder first, then the text formatter from
         * the app component.
         */
        private ProfileFragment injectProfile(ProfileFragment fragment) {
            ProfileInjector.injectFactory(fragment, new ProfileScreenBuilder(appComponent, authModule, fragmentScope, self));
            ProfileInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            return fragment;
        }

        /**
         * Assembles catalog executors from appDispatchersProvider, a new SaveBooleanFlagUseCase
         * and createFavoritesStoreUseCase(). createCatalogStore calls it, so each catalog store
         * gets its own executors.
         */
        private CatalogExecutorsFactory createCatalogUseCase() {
            return new CatalogExecutorsFactory(appComponent.appDispatchersProvider.get(), createSettingsUseCase2(), createFavoritesStoreUseCase());
        }

        private CatalogStoreFactory createCatalogStore() {
            return new CatalogStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createCatalogUseCase());
        }

        /**
         * Wraps only the shared user preferences. SetZalmeLiaTimeUseCase, SaveStartMessageUseCase,
         * SetVoiceAssistantFlagUseCase, SetVoiceCommandUseCase and ResetRatingCounterUseCase are
         * built from that same single argument.
         */
        private SaveBooleanFlagUseCase createSettingsUseCase2() {
            return new SaveBooleanFlagUseCase(appComponent.userPreferencesProvider.get());
        }

        /**
         * Passes promotionDetailProvider itself rather than a value, so injection does not create
         * a PromotionBinder; the fragment gets one when it calls get().
         */
        private PromotionFragment injectPromotion(PromotionFragment fragment) {
            PromotionCallbackInjector.injectCallback(fragment, promotionDetailProvider);
            return fragment;
        }

        /**
         * Unlike the preference-only use cases, this one also takes dispatchersProvider.
         */
        private SnoozePrimeBannerUseCase createCatalogRepository2() {
            return new SnoozePrimeBannerUseCase(appComponent.userPreferencesProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * SetPaymentMethodUseCase and SetPromocodeUseCase both read orderEditRepositoryProvider,
         * so both use whatever repository that provider returns; the promocode one also takes
         * orderRepositoryProvider.
         */
        private SetPaymentMethodUseCase createFeedRepository() {
            return new SetPaymentMethodUseCase(appComponent.orderEditRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Builds the feature for createRestaurantStore. It calls createDispatchersProvider() and
         * createCacheUseCase() itself, so the store factory and this feature each receive the
         * result of a separate call.
         */
        private LorveDexFeature createRestaurantUseCase() {
            return new LorveDexFeature(appComponent.appDispatchersProvider.get(), createDispatchersProvider(), createCacheUseCase());
        }

        /**
         * Chains three levels. The store factory takes createCartInteractor2 for its executors,
         * and that method in turn calls createPaymentRepository and createLocationRepository.
         */
        private DeliveryOptionsStoreFactory createBasketUseCase2() {
            return new DeliveryOptionsStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createCartInteractor2());
        }

        /**
         * Reads the same orderRepositoryProvider as createProductRepository,
         * createCategoryRepository and createUserRepository.
         */
        private RateOrderDialogUseCase createAuthRepository() {
            return new RateOrderDialogUseCase(appComponent.orderRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Takes three app-level inputs in a fixed order: the analytics source, the recommendation
         * repository and dispatchers.
         */
        private WatchRecommendationEvroTorUseCase createSearchUseCase2() {
            return new WatchRecommendationEvroTorUseCase(appComponent.analyticsSourceProvider.get(), appComponent.recommendationRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Its result goes into createCartInteractor2, which makes a new one on each call.
         */
        private ChannelFeatureUseCase createLocationRepository() {
            return new ChannelFeatureUseCase(appComponent.notificationChannelRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Executors for createSearchStore, built from a rating-counter reset use case, a Taltevan
         * use case, the activity's Taltevan repository, a rate update use case and
         * appDispatchersProvider.
         */
        private PrireTiaExecutors createSearchPresenter() {
            // This argument list mirrors createFilterInteractor except for the fourth argument,
            // createUpdateRateUseCase() here versus createUpdateTaltevanUseCase() there. Keep the
            // two lists aligned when changing either one.
            return new PrireTiaExecutors(createNotificationUseCase2(), createTaltevanUseCase(), fragmentScope.provideTaltevanRepository(), createUpdateRateUseCase(), appComponent.appDispatchersProvider.get());
        }

        private CreateBraroTixFragment injectCreateBraroTix(CreateBraroTixFragment fragment) {
            CreateBraroTixInjector.injectFactory(fragment, new BraroTixBuilder2(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Makes a new PaymentMethodsBuilder on each call, so two use case instances never share
         * one builder.
         */
        private CartPaymentMethodsUseCase createPaymentRepository2() {
            return new CartPaymentMethodsUseCase(
                    new PaymentMethodsBuilder(), appComponent.paymentRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Same store-factory shape as the others, but its third argument is
         * createSettingsUseCase().
         */
        private ValroRioStoreFactory createOrderUseCase2() {
            return new ValroRioStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createSettingsUseCase());
        }

        private SetPromocodeUseCase createProductRepository() {
            return new SetPromocodeUseCase(appComponent.orderEditRepositoryProvider.get(), appComponent.orderRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Injects the text formatter before the builder, the reverse of the order used in
         * injectRalsaTix and injectProfile.
         */
        private MiriNexFragment injectMiriNex(MiriNexFragment fragment) {
            MiriNexInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            MiriNexInjector.injectFactory(fragment, new MiriNexBuilder(
                                    appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SetZalmeLiaTimeUseCase createDeliveryUseCase2() {
            return new SetZalmeLiaTimeUseCase(appComponent.userPreferencesProvider.get());
        }

        private BelmeTiaFragment injectChooseSort(BelmeTiaFragment fragment) {
            ChooseSortInjector.injectFactory(fragment, new BelmeTiaBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Takes the location use case from the activity component and the analytics tracker from
         * the app component. createPaymentRepository and createLocationRepository run again on
         * every call.
         */
        private DeliveryOptionsExecutorsFactory createCartInteractor2() {
            return new DeliveryOptionsExecutorsFactory(fragmentScope.provideLocationUseCase(), createPaymentRepository(), appComponent.appDispatchersProvider.get(), createLocationRepository(), appComponent.analyticsTrackerProvider.get());
        }

        /**
         * Calls createDispatchersProvider() twice per invocation: once for this factory directly
         * and once inside createRestaurantUseCase.
         */
        private LorveDexStoreFactory createRestaurantStore() {
            return new LorveDexStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createRestaurantUseCase(), createDispatchersProvider());
        }

        /**
         * Mixes an app-level repository, a use case built here and activity-level region settings.
         * The arguments are positional: order repository, feature-flag use case, region settings,
         * dispatchers.
         */
        private GetOrderStatusBannersUseCase createCategoryRepository() {
            return new GetOrderStatusBannersUseCase(
                    appComponent.orderRepositoryProvider.get(),
                    createOrderFeatureEnabledUseCase(),
                    fragmentScope.provideRegionSettings(),
                    appComponent.dispatchersProvider.get());
        }

        /**
         * Binds a RalneVanBuilder as the presenter and the DualEventNotifier from
         * orderStateRepository as the listener. The notifier is whatever that app-level provider
         * returns, not something made for this fragment.
         */
        private RalneVanFragment injectRalneVan(RalneVanFragment fragment) {
            RalneVanBinder.bindPresenter(fragment, new RalneVanBuilder(
                                    appComponent, authModule, fragmentScope, self));
            RalneVanBinder.bindListener(fragment, appComponent.orderStateRepository.get());
            return fragment;
        }

        private TaltevanStoreFactory createFavoritesStore() {
            // createFilterInteractor builds a new executors factory each time, so every
            // TaltevanStoreFactory gets its own executors.
            return new TaltevanStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createFilterInteractor());
        }

        /**
         * The second dependency is the PriceTextFormatter held in analyticsProvider3, despite the
         * field name.
         */
        private ObraVanDialogFragment injectPromotionDialog(ObraVanDialogFragment fragment) {
            ObraVanInjector.injectFactory(fragment, new ObraVanDialogBuilder(appComponent, authModule, fragmentScope, self));
            ObraVanInjector.injectDependency(fragment, appComponent.analyticsProvider3.get());
            return fragment;
        }

        /**
         * injectFactory receives the ProductFormatter and injectDependency receives the
         * TelteRenBuilder, the opposite pairing from the other inject methods that take both a
         * builder and a value.
         */
        private TelteRenFragment injectTelteRen(TelteRenFragment fragment) {
            TelteRenInjector.injectFactory(fragment, appComponent.productFormatterProvider.get());
            TelteRenInjector.injectDependency(fragment, new TelteRenBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Only wraps giftCardListMapperProvider; each call builds a new mapper.
         */
        private CardValueStateMapper createLoyaltyUseCase2() {
            return new CardValueStateMapper(appComponent.giftCardListMapperProvider.get());
        }

        private LanneVanFragment injectLanneVan(LanneVanFragment fragment) {
            LanneVanInjector.injectFactory(fragment, new LanneVanBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Seven positional arguments for createMenuPresenter. Any reordering must match
         * CardValueExecutorsFactory's constructor, and createCacheUseCase() and
         * createDispatchersProvider() run again on each call.
         */
        private CardValueExecutorsFactory createMenuUseCase() {
            return new CardValueExecutorsFactory(
                    createCardValueRepository(),
                    appComponent.appDispatchersProvider.get(),
                    createCardValueHelper(),
                    createReviewUseCase(),
                    createBasketUseCase(),
                    createCacheUseCase(),
                    createDispatchersProvider());
        }

        /**
         * Three injections in this order: the UserAgentHolder from chatOrderProvider as the
         * service, the builder as the factory and the PaymentManager as the dependency.
         */
        private ChatOrderFragment injectChatOrder(ChatOrderFragment fragment) {
            ChatOrderInjector.injectService(fragment, appComponent.chatOrderProvider.get());
            ChatOrderInjector.injectFactory(fragment, new ChatOrderBuilder(appComponent, authModule, fragmentScope, self));
            ChatOrderInjector.injectDependency(fragment, appComponent.paymentManagerProvider.get());
            return fragment;
        }

        /**
         * Built from dispatchersProvider alone.
         */
        private GetCardPaymentOrderIdUseCase createTicketRepository() {
            return new GetCardPaymentOrderIdUseCase(appComponent.dispatchersProvider.get());
        }

        /**
         * Nine positional arguments. The cart repository comes from
         * appComponent.provideCartRepository() rather than a provider field, and
         * createCategoryRepository supplies the order status banners use case.
         */
        private CartDependentDataUseCase createCheckoutPresenter2() {
            return new CartDependentDataUseCase(
                    createCouponUseCase(),
                    createStoreUseCase2(),
                    appComponent.provideCartRepository(),
                    createFilterSource(),
                    createFilterRepository(),
                    createCartHelper(),
                    createCategoryRepository(),
                    appComponent.analyticsTrackerProvider.get(),
                    appComponent.dispatchersProvider.get());
        }

        private PrireTiaFeature createSearchStore() {
            // createSearchPresenter builds a new executors object for each feature. Nothing is
            // shared between two PrireTiaFeature instances.
            return new PrireTiaFeature(authModule.storeFactory.get(), cartProvider.get(), createSearchPresenter());
        }

        /**
         * Uses GalleFenComponent as the factory where the other inject methods use a builder
         * class.
         */
        private GalleFenDialogFragment injectAddProduct(GalleFenDialogFragment fragment) {
            PurchaseListAddProductInjector.injectFactory(fragment, new GalleFenComponent(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Hands the dialog the PromoCodeFactory provider through PickupPlaceInjector, so no
         * factory is created during injection.
         */
        private BrateVikDialog injectBrateVik(BrateVikDialog dialog) {
            PickupPlaceInjector.injectFactory(dialog, promoCodeProvider);
            return dialog;
        }

        /**
         * Passes catalogProvider lazily; the StickerFactory is obtained only when the fragment
         * calls get().
         */
        private PromotionCatalogFragment injectPromotionCatalog(PromotionCatalogFragment fragment) {
            PromotionCatalogInjector.injectFactory(fragment, catalogProvider);
            return fragment;
        }

        /**
         * Only the builder is injected; the dialog gets no shared provider.
         */
        private PurchaseListSharedWithYouDialogFragment injectSharedWithYou(PurchaseListSharedWithYouDialogFragment fragment) {
            PurchaseListSharedWithYouInjector.injectFactory(fragment, new PurchaseListSharedWithYouDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Same single-builder pattern as injectSharedWithYou.
         */
        private SubscriptionDialogFragment injectSubscriptionDialog(SubscriptionDialogFragment fragment) {
            SubscriptionDialogInjector.injectFactory(fragment, new SubscriptionDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SubscriptionUseCase createSortRepository() {
            return new SubscriptionUseCase(
                    appComponent.subscriptionRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        private SaveStartMessageUseCase createProfileUseCase2() {
            return new SaveStartMessageUseCase(appComponent.userPreferencesProvider.get());
        }

        /**
         * Adds the shared email and phone validators to the same dispatcher and cache inputs that
         * createRestaurantUseCase takes.
         */
        private LorveDexMethodExecutorsFactory createRestaurantInteractor() {
            return new LorveDexMethodExecutorsFactory(
                    appComponent.appDispatchersProvider.get(),
                    createDispatchersProvider(),
                    createCacheUseCase(),
                    appComponent.emailValidatorProvider.get(),
                    appComponent.phoneValidatorProvider.get());
        }

        /**
         * Called once per createFavoritesStore call. The Taltevan repository comes from the
         * activity component, while the use cases are built here.
         */
        private TaltevanExecutorsFactory createFilterInteractor() {
            return new TaltevanExecutorsFactory(
                    createNotificationUseCase2(),
                    createTaltevanUseCase(),
                    fragmentScope.provideTaltevanRepository(),
                    createUpdateTaltevanUseCase(),
                    appComponent.appDispatchersProvider.get());
        }

        /**
         * Wraps the shop QR parser from the app component; no dispatchers are passed.
         */
        private ParseShopQrPayloadUseCase createRateOrderUseCase() {
            return new ParseShopQrPayloadUseCase(appComponent.shopQrParserProvider.get());
        }

        private SetVoiceAssistantFlagUseCase createPromoRepository() {
            return new SetVoiceAssistantFlagUseCase(appComponent.userPreferencesProvider.get());
        }

        /**
         * Passes onboardingProvider itself, so no CyveLorFactory is made until the fragment asks
         * for one.
         */
        private CyveLorFragment injectCyveLor(CyveLorFragment fragment) {
            CyveLorInjector.injectFactory(fragment, onboardingProvider);
            return fragment;
        }

        /**
         * Shares orderRepositoryProvider with the other order use cases, so they all see whatever
         * that provider returns.
         */
        private GetOrderDetailsUseCase createUserRepository() {
            return new GetOrderDetailsUseCase(appComponent.orderRepositoryProvider.get(), appComponent.dispatchersProvider.get());
        }

        /**
         * Builds a new NutritionInfoMapper on each call around the shared TextFormatter.
         */
        private NutritionInfoMapper createBonusUseCase() {
            return new NutritionInfoMapper(appComponent.textFormatterProvider.get());
        }

        private SetVoiceCommandUseCase createAddressRepository() {
            return new SetVoiceCommandUseCase(appComponent.userPreferencesProvider.get());
        }

        /**
         * Converts appContext through AppContextHelper.fromContext on each call before pairing it
         * with the text formatter.
         */
        private PromotionCatalogMapper createAnalyticsUseCase() {
            return new PromotionCatalogMapper(
                    AppContextHelper.fromContext(appComponent.appContext), appComponent.textFormatterProvider.get());
        }

        /**
         * Mixes the activity-level promotion repository and region settings with app-level
         * dispatchers and the sponsor notifier.
         */
        private ExecutorsFactory createSubscriptionUseCase() {
            return new ExecutorsFactory(
                    appComponent.appDispatchersProvider.get(),
                    fragmentScope.providePromotionRepository(),
                    fragmentScope.provideRegionSettings(),
                    appComponent.sponsorNotifierProvider.get());
        }

        /**
         * Injects bannerProvider lazily, like the other provider-only screens.
         */
        private IxnoVikFragment injectIxnoVik(IxnoVikFragment fragment) {
            IxnoVikInjector.injectFactory(fragment, bannerProvider);
            return fragment;
        }

        /**
         * Injects the DialogFactory provider lazily, then the analytics tracker and the token from
         * the app component as values taken at injection time.
         */
        private DeleteAccountFragment injectDeleteAccount(DeleteAccountFragment fragment) {
            DeleteAccountInjector.injectFactory(fragment, deleteAccountProvider);
            DeleteAccountInjector.injectDependency(fragment, appComponent.analyticsTrackerProvider.get());
            DeleteAccountInjector.injectService(fragment, appComponent.tokenProvider.get());
            return fragment;
        }

        /**
         * Same shape as createRestaurantStore but uses createRestaurantInteractor, which also
         * needs the validators.
         */
        private LorveDexMethodStoreFactory createRestaurantPresenter() {
            return new LorveDexMethodStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createRestaurantInteractor(), createDispatchersProvider());
        }

        /**
         * Serves as the first argument of both createSearchPresenter and createFilterInteractor,
         * with a new instance each time.
         */
        private ResetRatingCounterUseCase createNotificationUseCase2() {
            return new ResetRatingCounterUseCase(appComponent.userPreferencesProvider.get());
        }

        /**
         * Builds createMenuUseCase() and a separate createDispatchersProvider() result on each
         * call.
         */
        private CardValueStoreFactory createMenuPresenter() {
            return new CardValueStoreFactory(authModule.storeFactory.get(), cartProvider.get(), createMenuUseCase(), createDispatchersProvider());
        }

        /**
         * Unlike the lazily injected screens, this calls walletProvider.get() during injection, so
         * the fragment receives a DetailFragmentFactory instance. The subscription manager also
         * comes from the app component.
         */
        private SubscriptionDetailFragment injectSubscriptionDetail(SubscriptionDetailFragment fragment) {
            SubscriptionDetailInjector.injectFactory(fragment, walletProvider.get());
            SubscriptionDetailInjector.injectDependency(fragment, appComponent.subscriptionManagerProvider.get());
            return fragment;
        }
    }
}
