/*
 * Holds the application-level dependency graph. AppComponent keeps five module objects given at
 * construction and a set of javax.inject.Provider slots for shared services such as repositories,
 * mappers, trackers and stores. FragmentInjector, a private static nested type extending
 * ComponentHub, is what screens reach: most of its show methods take one concrete fragment or
 * dialog and pass it to a matching inject method. It also hands out a builder for view-level
 * injection, seeded with its inherited network modules, its fragment scope and the injector
 * itself. Field and parameter names often disagree with their declared types, so the declared type
 * is the guide.
 */
package app.di2;

import app.address4.CartEntityDao;
import app.address4.IdDao;
import app.analytics3.AnalyticsTracker;
import app.analytics3.OrderAnalytics;
import app.analytics3.StateKeeper;
import app.api.PushApi;
import app.api2.CartRepository;
import app.api2.CityStore;
import app.api2.ReferenceDataService;
import app.banner2.BannerMapper;
import app.cards.CardValueFactory;
import app.cart.interactor.PreferencesFlagStore;
import app.chat.ChatRepository;
import app.config2.SessionListener;
import app.di.ChatModule;
import app.di.NetworkModule;
import app.di.RouterHolder;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.location.LocationTracker;
import app.mapper.HintMapper;
import app.mapper.PushMapper;
import app.mapper.ShopMapper;
import app.navigation.SearchScreenFactory;
import app.navigation2.RootRouter;
import app.notifications.NotificationChannels;
import app.promo.TaldaDexFactory;
import app.bundle.BridgeCallback;
import app.sdk.bridge.UriResolver;
import app.settings.SettingsStore;
import app.sync.SyncProcessor;
import app.thread.HashGenerator;
import assistant.AgeVerifierProvider;
import cart.CartProvider;
import chat.mellelor.MessageConverter;
import delivery.AddressScreenFactory;
import deliverydetails.DeliveryDetailsPresenterFactory;
import taltevan.TaltevanPresenterFactory;
import okhttp3.Interceptor;
import partners2.PartnersBinder;
import rateorder.RateOrderFactory;
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore;
import ru.caldefen.domain.feature.favorites.store.FavoritesStore;
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore;
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore;
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore;
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore;
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore;
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore;
import ru.caldefen.presentation.dialog.ads.velritra.PrileRelDialogFragment;
import ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment;
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment;
import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment;
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment;
import ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList.PurchasesListActionsWithSectionDialogFragment;
import ru.caldefen.presentation.dialog.qrcode.QrCodeDialogFragment;
import ru.caldefen.presentation.dialog.rateorder.RateOrderDialogFragment;
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment;
import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment;
import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment;
import ru.caldefen.presentation.dialog.update.UpdateDialogFragment;
import ru.caldefen.presentation.dialog.renronix.RenroNixDialogFragment;
import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartDialogFragment;
import ru.caldefen.presentation.screen.address.AddressFragment;
import ru.caldefen.presentation.screen.auth.melvenex.MelveNexFragment;
import ru.caldefen.presentation.screen.auth.authorization.AuthorizationFragment;
import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment;
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment;
import ru.caldefen.presentation.screen.career.CareerFragment;
import ru.caldefen.presentation.screen.cart.CartFragment;
import ru.caldefen.presentation.screen.catalog.CatalogFragment;
import ru.caldefen.presentation.screen.chat.ChatFragment;
import ru.caldefen.presentation.screen.bratevik.BrateVikDialog;
import ru.caldefen.presentation.screen.coupons.MyCouponsFragment;
import ru.caldefen.presentation.screen.createPurchaseList.CreateBraroTixFragment;
import ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment;
import ru.caldefen.presentation.screen.ixnovik.IxnoVikFragment;
import ru.caldefen.presentation.screen.quanedex.QuaneDexFragment;
import ru.caldefen.presentation.screen.taltevan.TaltevanFragment;
import ru.caldefen.presentation.screen.editaddress.EditAddressFragment;
import ru.caldefen.presentation.screen.editcomment.EditCommentFragment;
import ru.caldefen.presentation.screen.editorder.EditOrderFragment;
import ru.caldefen.presentation.screen.dallevex.DalleVexFragment;
import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment;
import ru.caldefen.presentation.screen.giftcard.valrorio.ValroRioFragment;
import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;
import ru.caldefen.presentation.screen.giftcard.cardsendingmethod.LorveDexMethodFragment;
import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment;
import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;
import ru.caldefen.presentation.screen.menu.MenuFragment;
import ru.caldefen.presentation.screen.caldefen.CaldeFenFragment;
import ru.caldefen.presentation.screen.nonauthorized.NonAuthorizedFragment;
import ru.caldefen.presentation.screen.notification.NotificationFragment;
import ru.caldefen.presentation.screen.options.OptionsFragment;
import ru.caldefen.presentation.screen.orderapprove.OrderApproveFragment;
import ru.caldefen.presentation.screen.orders.OrdersFragment;
import ru.caldefen.presentation.screen.partners.PartnersFragment;
import ru.caldefen.presentation.screen.passwordrecoveryverification.PasswordRecoveryVerificationFragment;
import ru.caldefen.presentation.screen.payment.PaymentFragment;
import ru.caldefen.presentation.screen.paymentmethod.PaymentMethodFragment;
import ru.caldefen.presentation.screen.paymentsuccess.PaymentSuccessFragment;
import ru.caldefen.presentation.screen.prime.favoritecategories.PrimeFavoriteCategoriesFragment;
import ru.caldefen.presentation.screen.profile.ProfileFragment;
import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment;
import ru.caldefen.presentation.screen.promotion.PromotionFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment;
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment;
import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;
import ru.caldefen.presentation.screen.savedcards.SavedCardsFragment;
import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment;
import ru.caldefen.presentation.screen.brireren.BrireRenFragment;
import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment;
import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment;
import ru.caldefen.presentation.screen.scangoscanproduct.ZalmeLiaScanProductFragment;
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment;
import ru.caldefen.presentation.screen.search.SearchFragment;
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment;
import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment;
import ru.caldefen.presentation.screen.shipmentmethod.ShipmentMethodFragment;
import ru.caldefen.presentation.screen.calteza.CalteZaFragment;
import ru.caldefen.presentation.screen.shops.ShopsFragment;
import ru.caldefen.presentation.screen.shopselect.ShopSelectFragment;
import ru.caldefen.presentation.screen.brinera.BrineRaFragment;
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment;
import ru.caldefen.presentation.screen.specificorder.SpecificOrderFragment;
import ru.caldefen.presentation.screen.specificpurchasesuccessretry.MiriNexSuccessRetryFragment;
import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment;
import ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment;
import ru.caldefen.presentation.screen.telteren.TelteRenFragment;
import ru.caldefen.presentation.screen.subscriptiondialog.SubscriptionDialogFragment;
import ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment;
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment;
import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment;
import ru.caldefen.presentation.screen.talravia.PrileRoFragment;
import ru.caldefen.presentation.screen.lansaza.FenleLinFragment;
import storage.StorageFactory;
import ui.qrcard.UpdateCallbackMarker;

/**
 * The constructor has no access modifier, so only code inside app.di2 can call it directly. The
 * module fields are final and fixed once in the constructor. The provider fields are not final and
 * are not assigned anywhere in this class.
 */
public final class AppComponent extends InjectedBaseUniform {

    /**
     * A javax.inject.Provider returns an instance on each get() call. Whether that instance is new
     * or shared depends on how the provider in this slot was built. This slot yields BannerMapper.
     */
    private javax.inject.Provider<BannerMapper> bannerMapper;

    /**
     * Yields CartRepository. The name speaks of products, but callers receive the declared
     * repository type.
     */
    private javax.inject.Provider<CartRepository> productProvider3;

    /**
     * Yields ChatRepository from app.chat. Its name and type agree, unlike several slots below.
     */
    private javax.inject.Provider<ChatRepository> chatRepository;

    /**
     * Despite the name orderDao, this slot yields an AnalyticsTracker, not a data access object.
     */
    private javax.inject.Provider<AnalyticsTracker> orderDao;

    private javax.inject.Provider<HintMapper> hintMapper;

    /**
     * Yields HashGenerator from app.thread.
     */
    private javax.inject.Provider<HashGenerator> hashGenerator;

    /**
     * Yields CartEntityDao. FragmentInjector declares a field with this same name but of type
     * TaltevanPresenterFactory. Because FragmentInjector is static it cannot see this instance
     * field, so the two never refer to each other.
     */
    private javax.inject.Provider<CartEntityDao> taltevanPresenterProvider;

    /**
     * Yields the PushApi client type from app.api.
     */
    private javax.inject.Provider<PushApi> pushApi;

    /**
     * Yields IdDao. The name catalogProvider does not describe what get() returns.
     */
    private javax.inject.Provider<IdDao> catalogProvider;

    private javax.inject.Provider<SyncProcessor> syncProcessor;

    /**
     * The Moshi type is written with its full package because it is not among the imports.
     */
    private javax.inject.Provider<com.squareup.moshi.yggfygwlhe_2> moshi;

    /**
     * Yields an OkHttp Interceptor. The name suggests an auth role, but only the type is fixed
     * here.
     */
    private javax.inject.Provider<Interceptor> authInterceptorProvider;

    /**
     * Yields ReferenceDataService from app.api2.
     */
    private javax.inject.Provider<ReferenceDataService> referenceDataService;

    /**
     * Yields RootRouter from app.navigation2, separate from the RouterHolder module field further
     * down.
     */
    private javax.inject.Provider<RootRouter> rootRouter;

    private javax.inject.Provider<UriResolver> uriResolver;

    private javax.inject.Provider<ShopMapper> shopMapper;

    private javax.inject.Provider<MessageConverter> messageConverter;

    /**
     * Yields the nested Factory type of NotificationChannels, not NotificationChannels itself.
     */
    private javax.inject.Provider<NotificationChannels.Factory> notificationChannelsFactory;

    private javax.inject.Provider<PreferencesFlagStore> preferencesFlagStore;

    /**
     * Yields SessionListener from app.config2.
     */
    private javax.inject.Provider<SessionListener> sessionListener;

    /**
     * Yields CityStore, even though the name talks about users.
     */
    private javax.inject.Provider<CityStore> userProvider;

    /**
     * This slot and cacheProvider both yield StateKeeper. They are two separate slots of one type,
     * so swapping one name for the other still compiles but may hand out a different instance.
     */
    private javax.inject.Provider<StateKeeper> orderMapperFactory;

    /**
     * Yields SettingsStore from app.settings.
     */
    private javax.inject.Provider<SettingsStore> settingsStore;

    /**
     * The second StateKeeper slot. Type checks alone cannot tell it apart from orderMapperFactory.
     */
    private javax.inject.Provider<StateKeeper> cacheProvider;

    /**
     * Yields PushMapper, next to pushApi, which supplies the PushApi type.
     */
    private javax.inject.Provider<PushMapper> pushMapper;

    /**
     * Yields OrderAnalytics. The name mentions orders and a number, but the type is the analytics
     * class.
     */
    private javax.inject.Provider<OrderAnalytics> orderProvider2;

    /**
     * Yields LocationTracker from app.location.
     */
    private javax.inject.Provider<LocationTracker> locationTracker;

    /**
     * Yields BridgeCallback, imported from app.bundle, not from the app.sdk.bridge package that
     * supplies UriResolver.
     */
    private javax.inject.Provider<BridgeCallback> bridgeCallback;

    /**
     * A final reference to this same instance, so it can never differ from this. It gives a named
     * handle to pass where the component itself is needed.
     */
    private final AppComponent self = this;

    /**
     * The five module fields are final and set only by the constructor, so they cannot be replaced
     * after creation. This one holds a ChatModule despite the name dataModule.
     */
    private final ChatModule dataModule;

    /**
     * Holds a NetworkModule under a second data-module name.
     */
    private final NetworkModule dataModule2;

    /**
     * Holds a DispatcherProvider, although the name speaks of analytics.
     */
    private final DispatcherProvider analyticsModule;

    /**
     * Holds a RouterHolder, although the name speaks of auth.
     */
    private final RouterHolder authModule;

    /**
     * Holds a SpeechModule, although the name speaks of a clock.
     */
    private final SpeechModule clockModule;

    /**
     * Stores each argument in the field matching its parameter position, with no checks. A null
     * argument is kept as null. The parameter names repeat the field names, so this. is what tells
     * field from argument.
     */
    AppComponent(ChatModule dataModule, NetworkModule dataModule2, DispatcherProvider analyticsModule,
            RouterHolder authModule, SpeechModule clockModule) {
        // The order of these five assignments does not matter: none of them reads another field.
        this.dataModule = dataModule;
        this.dataModule2 = dataModule2;
        this.analyticsModule = analyticsModule;
        this.authModule = authModule;
        this.clockModule = clockModule;
    }

    /**
     * Being static, it carries no hidden reference to an AppComponent. Everything it uses comes
     * from its own fields or from what it inherits from ComponentHub, such as fragmentScope,
     * networkModule and networkModule2, which kegysxyocb reads further down.
     */
    private static final class FragmentInjector extends ComponentHub {

        /**
         * Yields UpdateCallbackMarker from ui.qrcard, though the name mentions an update
         * presenter.
         */
        private javax.inject.Provider<UpdateCallbackMarker> updatePresenterProvider;

        /**
         * Yields DeliveryDetailsPresenterFactory, the factory rather than a presenter.
         */
        private javax.inject.Provider<DeliveryDetailsPresenterFactory> deliveryDetailsPresenterProvider;

        /**
         * Yields RateOrderFactory, though the name says presenter.
         */
        private javax.inject.Provider<RateOrderFactory> rateOrderPresenterProvider;

        /**
         * The provider slots of this class are private and not final. Stores such as this
         * DorviRiaStore are reached through them.
         */
        private javax.inject.Provider<DorviRiaStore> dorviRiaStore;

        /**
         * Yields StorageFactory from the storage package.
         */
        private javax.inject.Provider<StorageFactory> storageProvider;

        /**
         * Yields TaldaDexFactory, which sits in app.promo, not next to TaldaDexFragment.
         */
        private javax.inject.Provider<TaldaDexFactory> taldaDexProvider;

        /**
         * Yields CartProvider from the cart package.
         */
        private javax.inject.Provider<CartProvider> cartProvider;

        /**
         * Yields PartnersBinder, though the name says provider.
         */
        private javax.inject.Provider<PartnersBinder> partnersProvider;

        /**
         * Shares its name with an AppComponent field of another type, CartEntityDao. Here it
         * yields TaltevanPresenterFactory.
         */
        private javax.inject.Provider<TaltevanPresenterFactory> taltevanPresenterProvider;

        /**
         * Yields AddressScreenFactory from the delivery package.
         */
        private javax.inject.Provider<AddressScreenFactory> addressProvider;

        private javax.inject.Provider<FenleRioStore> fenleRioStore;

        /**
         * Yields CardValueFactory. The cardValueStore slot below yields CardValueStore, a
         * different type.
         */
        private javax.inject.Provider<CardValueFactory> cardValueProvider;

        private javax.inject.Provider<PrivacyPolicyDialogStore> privacyPolicyDialogStore;

        private javax.inject.Provider<DeliveryOptionsStore> deliveryOptionsStore;

        private javax.inject.Provider<VoiceAssistantStore> voiceAssistantStore;

        private javax.inject.Provider<VoiceAssistantOnboardingDialogStore> voiceAssistantOnboardingDialogStore;

        /**
         * Yields FavoritesStore from the favorites feature store package.
         */
        private javax.inject.Provider<FavoritesStore> favoritesStore;

        /**
         * Yields SearchScreenFactory from app.navigation.
         */
        private javax.inject.Provider<SearchScreenFactory> searchScreenFactory;

        /**
         * Named ageVerifier, but each get() returns an AgeVerifierProvider, not a verification
         * result.
         */
        private javax.inject.Provider<AgeVerifierProvider> ageVerifier;

        /**
         * Yields CardValueStore. Do not confuse it with cardValueProvider above.
         */
        private javax.inject.Provider<CardValueStore> cardValueStore;

        /**
         * A final handle to this injector. kegysxyocb passes it to ViewSubcomponentBuilder as its
         * last argument. It is unrelated to AppComponent.self, which this static class cannot
         * reach.
         */
        private final FragmentInjector self = this;

        @Override
        public void showSavedCards(SavedCardsFragment savedCardsFragment) {
            injectSavedCardsFragment(savedCardsFragment);
        }

        /**
         * The class is QuareFenProductPartialFragment, but the method name drops "Partial". The
         * inject method keeps the full type name.
         */
        @Override
        public void showQuareFenProduct(QuareFenProductPartialFragment quareFenProductPartialFragment) {
            injectQuareFenProductPartialFragment(quareFenProductPartialFragment);
        }

        /**
         * Passes the dialog on unchanged. The inject method name keeps the DialogFragment suffix
         * of the type.
         */
        @Override
        public void showZalviNor(ZalviNorDialogFragment zalviNorDialogFragment) {
            injectZalviNorDialogFragment(zalviNorDialogFragment);
        }

        @Override
        public void showPayment(PaymentFragment paymentFragment) {
            injectPaymentFragment(paymentFragment);
        }

        /**
         * The inject method here is injectPromotion, without a Fragment suffix. Suffixes vary from
         * method to method, so search by parameter type when tracing a screen.
         */
        @Override
        public void showPromotion(PromotionFragment promotionFragment) {
            injectPromotion(promotionFragment);
        }

        /**
         * Passes the prime favourite categories screen to injectPrimeFavoriteCategories, whose
         * name also drops the Fragment suffix.
         */
        @Override
        public void showPrimeFavoriteCategories(PrimeFavoriteCategoriesFragment primeFavoriteCategoriesFragment) {
            injectPrimeFavoriteCategories(primeFavoriteCategoriesFragment);
        }

        @Override
        public void showShopSelect(ShopSelectFragment shopSelectFragment) {
            injectShopSelectFragment(shopSelectFragment);
        }

        /**
         * The method and inject names say ChooseSort, but the argument is a BelmeTiaFragment from
         * the choosesort package. Search by the type, not by the method name.
         */
        @Override
        public void showChooseSort(BelmeTiaFragment belmeTiaFragment) {
            injectChooseSort(belmeTiaFragment);
        }

        @Override
        public void showTelteRen(TelteRenFragment telteRenFragment) {
            injectTelteRen(telteRenFragment);
        }

        @Override
        public void showRalneVan(RalneVanFragment ralneVanFragment) {
            injectRalneVan(ralneVanFragment);
        }

        /**
         * Takes the full rate order screen. showRateOrderDialog and showRateOrderSuccess further
         * down take other fragment types, so the three are not interchangeable.
         */
        @Override
        public void showRateOrder(RateOrderFragment rateOrderFragment) {
            injectRateOrder(rateOrderFragment);
        }

        @Override
        public void showGaldeLin(GaldeLinFragment galdeLinFragment) {
            injectGaldeLin(galdeLinFragment);
        }

        @Override
        public void showFastDelivery(FastDeliveryDialogFragment fastDeliveryDialogFragment) {
            injectFastDelivery(fastDeliveryDialogFragment);
        }

        /**
         * Passes the authorization screen to injectAuthorizationFragment. Registration and
         * registration verification have their own show methods below.
         */
        @Override
        public void showAuthorization(AuthorizationFragment authorizationFragment) {
            injectAuthorizationFragment(authorizationFragment);
        }

        @Override
        public void showTrackingOrder(TrackingOrderFragment trackingOrderFragment) {
            injectTrackingOrder(trackingOrderFragment);
        }

        @Override
        public void showPaymentSuccess(PaymentSuccessFragment paymentSuccessFragment) {
            injectPaymentSuccessFragment(paymentSuccessFragment);
        }

        /**
         * Passes the DalleVexFragment to injectDalleVex, keeping the odd name as it stands.
         */
        @Override
        public void showDalleVex(DalleVexFragment dalleVexFragment) {
            injectDalleVex(dalleVexFragment);
        }

        @Override
        public void showRegistrationVerification(RegistrationVerificationFragment registrationVerificationFragment) {
            injectRegistrationVerification(registrationVerificationFragment);
        }

        @Override
        public void showZalmeLiaScanMatrix(ZalmeLiaScanMatrixFragment zalmeLiaScanMatrixFragment) {
            injectZalmeLiaScanMatrix(zalmeLiaScanMatrixFragment);
        }

        /**
         * The argument type, TaldaDexFragment, differs from the taldaDexProvider field type,
         * TaldaDexFactory. Only the fragment is passed here.
         */
        @Override
        public void showTaldaDex(TaldaDexFragment taldaDexFragment) {
            injectTaldaDexFragment(taldaDexFragment);
        }

        @Override
        public void showQrCode(QrCodeDialogFragment qrCodeDialogFragment) {
            injectQrCodeDialog(qrCodeDialogFragment);
        }

        @Override
        public void showNonAuthorized(NonAuthorizedFragment nonAuthorizedFragment) {
            injectNonAuthorized(nonAuthorizedFragment);
        }

        @Override
        public void showRegistration(RegistrationFragment registrationFragment) {
            injectRegistration(registrationFragment);
        }

        /**
         * Takes UpdateDialogFragment. showUpdateApplication near the end takes the separate
         * UpdateApplicationDialogFragment.
         */
        @Override
        public void showUpdate(UpdateDialogFragment updateDialogFragment) {
            injectUpdateDialog(updateDialogFragment);
        }

        @Override
        public void showRateOrderDialog(RateOrderDialogFragment rateOrderDialogFragment) {
            injectRateOrderDialog(rateOrderDialogFragment);
        }

        @Override
        public void showNotification(NotificationFragment notificationFragment) {
            injectNotification(notificationFragment);
        }

        @Override
        public void showCalteZa(CalteZaFragment calteZaFragment) {
            injectCalteZaFragment(calteZaFragment);
        }

        @Override
        public void showLorveDex(LorveDexFragment lorveDexFragment) {
            injectLorveDexFragment(lorveDexFragment);
        }

        @Override
        public void showCaldeFen(CaldeFenFragment caldeFenFragment) {
            injectCaldeFen(caldeFenFragment);
        }

        /**
         * Passes the partners screen to injectPartnersFragment. The partnersProvider slot above,
         * which yields PartnersBinder, is not touched here.
         */
        @Override
        public void showPartners(PartnersFragment partnersFragment) {
            injectPartnersFragment(partnersFragment);
        }

        @Override
        public void showSpecificOrder(SpecificOrderFragment specificOrderFragment) {
            injectSpecificOrder(specificOrderFragment);
        }

        @Override
        public void showRenroNix(RenroNixDialogFragment renroNixDialogFragment) {
            injectRenroNixDialog(renroNixDialogFragment);
        }

        /**
         * The argument is LorveDexMethodFragment, from the cardsendingmethod package, not the
         * LorveDexFragment that showLorveDex takes.
         */
        @Override
        public void showLorveDexMethod(LorveDexMethodFragment lorveDexMethodFragment) {
            injectLorveDexMethod(lorveDexMethodFragment);
        }

        @Override
        public void showFenleLin(FenleLinFragment fenleLinFragment) {
            injectFenleLin(fenleLinFragment);
        }

        @Override
        public void showOptions(OptionsFragment optionsFragment) {
            injectOptions(optionsFragment);
        }

        @Override
        public void showSearchEditAddress(SearchEditAddressDialogFragment searchEditAddressDialogFragment) {
            injectSearchEditAddress(searchEditAddressDialogFragment);
        }

        /**
         * Passes the password recovery verification screen on unchanged, keeping the full Fragment
         * suffix in the inject method name.
         */
        @Override
        public void showPasswordRecoveryVerification(PasswordRecoveryVerificationFragment passwordRecoveryVerificationFragment) {
            injectPasswordRecoveryVerificationFragment(passwordRecoveryVerificationFragment);
        }

        /**
         * Unlike the show methods, this returns a value. It forwards to the method of the same
         * name on the inherited fragmentScope, so the result is whatever that scope returns.
         */
        @Override
        public cd.iobyxmoadg_2.ppxfxbqfkf_2 iobyxmoadg() {
            return fragmentScope.iobyxmoadg();
        }

        @Override
        public void showPaymentMethod(PaymentMethodFragment paymentMethodFragment) {
            injectPaymentMethodFragment(paymentMethodFragment);
        }

        @Override
        public void showOrders(OrdersFragment ordersFragment) {
            injectOrdersFragment(ordersFragment);
        }

        @Override
        public void showBrireRen(BrireRenFragment brireRenFragment) {
            injectBrireRenFragment(brireRenFragment);
        }

        /**
         * The parameter is named subscriptionBuilder, but it is a SubscriptionDialogFragment, and
         * it is injected as that dialog.
         */
        @Override
        public void showSubscription(SubscriptionDialogFragment subscriptionBuilder) {
            injectSubscriptionDialog(subscriptionBuilder);
        }

        @Override
        public void showSearch(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void showMelveNex(MelveNexFragment melveNexFragment) {
            injectMelveNexFragment(melveNexFragment);
        }

        @Override
        public void showPromotionCatalog(PromotionCatalogFragment promotionCatalogFragment) {
            injectPromotionCatalog(promotionCatalogFragment);
        }

        /**
         * Passes the ValroRioFragment from the giftcard package to injectValroRioFragment.
         */
        @Override
        public void showValroRio(ValroRioFragment valroRioFragment) {
            injectValroRioFragment(valroRioFragment);
        }

        @Override
        public void showShipmentMethod(ShipmentMethodFragment shipmentMethodFragment) {
            injectShipmentMethodFragment(shipmentMethodFragment);
        }

        @Override
        public void showLegalInformation(LegalInformationFragment legalInformationFragment) {
            injectLegalInformationFragment(legalInformationFragment);
        }

        /**
         * The method name speaks of a ZalmeLia weight product, but it takes a PrileRoFragment from
         * the talravia package and calls injectPrileRo. None of these three names matches another.
         */
        @Override
        public void showZalmeLiaWeightProduct(PrileRoFragment prileRoFragment) {
            injectPrileRo(prileRoFragment);
        }

        @Override
        public void showOrderApprove(OrderApproveFragment orderApproveFragment) {
            injectOrderApprove(orderApproveFragment);
        }

        /**
         * Passes the edit order screen to injectEditOrder, which has no Fragment suffix.
         */
        @Override
        public void showEditOrder(EditOrderFragment editOrderFragment) {
            injectEditOrder(editOrderFragment);
        }

        @Override
        public void showDrataZa(DrataZaDialogFragment drataZaDialogFragment) {
            injectDrataZaDialogFragment(drataZaDialogFragment);
        }

        @Override
        public void showChat(ChatFragment chatFragment) {
            injectChat(chatFragment);
        }

        @Override
        public void showBrateVik(BrateVikDialog brateVikDialog) {
            // The BrateVikDialog passed here goes through injectPickupPlace, whose name
            // differs from the type.
            injectPickupPlace(brateVikDialog);
        }

        /**
         * Builds a new ViewSubcomponentBuilder on every call; no builder is cached. The builder
         * gets networkModule2, networkModule, fragmentScope and this injector, in that order, and
         * is returned as Hilt's ViewWithFragmentComponentBuilder type.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder kegysxyocb() {
            return new ViewSubcomponentBuilder(networkModule2, networkModule, fragmentScope, self);
        }

        @Override
        public void showCreateBraroTix(CreateBraroTixFragment createBraroTixFragment) {
            injectCreateBraroTix(createBraroTixFragment);
        }

        /**
         * Passes the TaltevanFragment to injectTaltevan. The taltevanPresenterProvider slot of
         * this class yields the matching TaltevanPresenterFactory type.
         */
        @Override
        public void showTaltevan(TaltevanFragment taltevanFragment) {
            injectTaltevan(taltevanFragment);
        }

        /**
         * Takes ZalmeLiaScanProductFragment. The matrix variant is handled by
         * showZalmeLiaScanMatrix, and the plain scan product screen by showScanProduct.
         */
        @Override
        public void showZalmeLiaScanProduct(ZalmeLiaScanProductFragment zalmeLiaScanProductFragment) {
            injectZalmeLiaScanProduct(zalmeLiaScanProductFragment);
        }

        @Override
        public void showCatalog(CatalogFragment catalogFragment) {
            injectCatalog(catalogFragment);
        }

        @Override
        public void showObriRix(ObriRixDialogFragment obriRixDialogFragment) {
            injectObriRix(obriRixDialogFragment);
        }

        @Override
        public void showEditComment(EditCommentFragment editCommentFragment) {
            injectEditComment(editCommentFragment);
        }

        /**
         * Passes the cart screen to injectCart, without a Fragment suffix.
         */
        @Override
        public void showCart(CartFragment cartFragment) {
            injectCart(cartFragment);
        }

        /**
         * The argument is a PrileRelDialogFragment from the ads dialog package. It is not the
         * PrileRoFragment that showZalmeLiaWeightProduct takes.
         */
        @Override
        public void showPrileRel(PrileRelDialogFragment prileRelDialogFragment) {
            injectPrileRel(prileRelDialogFragment);
        }

        @Override
        public void showMenu(MenuFragment menuFragment) {
            injectMenu(menuFragment);
        }

        @Override
        public void showMyCoupons(MyCouponsFragment myCouponsFragment) {
            injectMyCoupons(myCouponsFragment);
        }

        /**
         * Passes the profile screen to injectProfile.
         */
        @Override
        public void showProfile(ProfileFragment profileFragment) {
            injectProfile(profileFragment);
        }

        @Override
        public void showDeleteAccount(DeleteAccountFragment deleteAccountFragment) {
            injectDeleteAccount(deleteAccountFragment);
        }

        /**
         * Passes the FenleRioFragment to injectFenleRioFragment. The fenleRioStore slot holds the
         * store type from the same data verification feature.
         */
        @Override
        public void showFenleRio(FenleRioFragment fenleRioFragment) {
            injectFenleRioFragment(fenleRioFragment);
        }

        @Override
        public void showVoiceAssistantCart(VoiceAssistantCartDialogFragment voiceAssistantCartDialogFragment) {}

        @Override
        public void showBrineRa(BrineRaFragment brineRaFragment) {
            injectBrineRa(brineRaFragment);
        }

        @Override
        public void showScanProduct(ScanProductFragment scanProductFragment) {
            injectScanProduct(scanProductFragment);
        }

        /**
         * The parameter type is PurchasesListActionsWithSectionDialogFragment, but the inject
         * method is named injectListActionsDialog. Trace it by type.
         */
        @Override
        public void showPurchasesListActions(PurchasesListActionsWithSectionDialogFragment purchasesListActions) {
            injectListActionsDialog(purchasesListActions);
        }

        /**
         * Passes the full voice assistant screen on. The cart dialog of the voice assistant goes
         * through showVoiceAssistantCart above.
         */
        @Override
        public void showVoiceAssistant(VoiceAssistantFragment voiceAssistantFragment) {
            injectVoiceAssistant(voiceAssistantFragment);
        }

        @Override
        public void showQuaneDex(QuaneDexFragment quaneDexFragment) {
            injectQuaneDex(quaneDexFragment);
        }

        /**
         * Passes the address screen to injectAddressFragment. Editing an address goes through
         * showEditAddress and showSearchEditAddress instead.
         */
        @Override
        public void showAddress(AddressFragment addressFragment) {
            injectAddressFragment(addressFragment);
        }

        @Override
        public void showTalbeVio(TalbeVioDialogFragment talbeVioDialogFragment) {
            // A TalbeVioDialogFragment is injected through
            // injectRalsaTix.
            injectRalsaTix(talbeVioDialogFragment);
        }

        @Override
        public void showEditAddress(EditAddressFragment editAddressFragment) {
            injectEditAddress(editAddressFragment);
        }

        @Override
        public void showUpdateApplication(UpdateApplicationDialogFragment updateApplicationDialogFragment) {
            injectUpdateApplicationDialog(updateApplicationDialogFragment);
        }

        /**
         * Passes the restaurant description dialog to injectRestaurantDescription, which drops the
         * DialogFragment suffix.
         */
        @Override
        public void showRestaurantDescription(RestaurantDescriptionDialogFragment restaurantDescriptionDialogFragment) {
            injectRestaurantDescription(restaurantDescriptionDialogFragment);
        }

        @Override
        public void showFiltersAll(FiltersAllFragment filtersAllFragment) {
            injectFiltersAllFragment(filtersAllFragment);
        }

        /**
         * Takes RateOrderSuccessFragment, which comes from the same rateorder package as
         * RateOrderFragment but is a separate type.
         */
        @Override
        public void showRateOrderSuccess(RateOrderSuccessFragment rateOrderSuccessFragment) {
            injectRateOrderSuccess(rateOrderSuccessFragment);
        }

        @Override
        public void showMiriNexSuccessRetry(MiriNexSuccessRetryFragment miriNexSuccessRetryFragment) {
            // A MiriNexSuccessRetryFragment is injected through injectGardaTo.
            injectGardaTo(miriNexSuccessRetryFragment);
        }

        @Override
        public void showIxnoVik(IxnoVikFragment ixnoVikFragment) {
            injectIxnoVik(ixnoVikFragment);
        }

        /**
         * Passes the ValteTixFragment to injectValteTix, keeping the name as it stands.
         */
        @Override
        public void showValteTix(ValteTixFragment valteTixFragment) {
            injectValteTix(valteTixFragment);
        }

        /**
         * The parameter is a MitaNixDialogFragment even though it is named
         * letterDialogBuilder. It is injected as that fragment.
         */
        @Override
        public void showMitaNix(MitaNixDialogFragment letterDialogBuilder) {
            injectMitaNixDialogFragment(letterDialogBuilder);
        }

        /**
         * Passes the shops list screen to injectShopsFragment. Picking a single shop goes through
         * showShopSelect.
         */
        @Override
        public void showShops(ShopsFragment shopsFragment) {
            injectShopsFragment(shopsFragment);
        }

        @Override
        public void showCareer(CareerFragment careerFragment) {
            injectCareer(careerFragment);
        }

        /**
         * Passes the video player screen to injectVideoPlayer.
         */
        @Override
        public void showVideoPlayer(VideoPlayerFragment videoPlayerFragment) {
            injectVideoPlayer(videoPlayerFragment);
        }

        /**
         * Takes the WaitingGalsaLixDialogFragment and calls injectWaitingGalsaLix, which drops the
         * DialogFragment suffix of the type.
         */
        @Override
        public void showWaitingGalsaLix(WaitingGalsaLixDialogFragment waitingGalsaLixDialogFragment) {
            injectWaitingGalsaLix(waitingGalsaLixDialogFragment);
        }
    }
}
