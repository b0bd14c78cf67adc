/*
 * Connects fragments to their dependencies across three levels: an application-level object
 * holding two modules and a set of Provider fields, a per-fragment FragmentInjector holding the
 * application and activity references plus its own fragment-level providers, and a
 * SwitchingProvider carrying those same references together with an integer index. A caller hands
 * a concrete fragment to one of the inject overloads. That overload forwards it unchanged to the
 * matching private inject* method of the enclosing class. A FragmentInjector assigns all of its
 * references before it calls initProviders, so its provider setup happens once per injector and
 * before any inject call can reach it. The AppComponent constructor sets only the two modules, so
 * its Provider fields stay null until something else in the class assigns them.
 */
package app.di2;

import android.net.ConnectivityManager;
import androidx.fragment.app.Fragment;
import app.api.CartApi;
import app.api2.AddressRepository;
import app.api2.OrderPickupService;
import app.bridge.DateFormatter;
import app.cart.mapping2.EntityToCartMapper;
import app.deeplink.PriceTextFormatter;
import app.di.ProductRepository;
import app.dto.CartRequestMapper;
import app.dto.OrderEditRequestMapper;
import app.editaddress.EditAddressScreenBuilder;
import app.environment.ServerEnvironmentSelector;
import app.giftcard.GiftCardSource;
import app.mapper.AuthMapper;
import app.mapper.CartMapper;
import app.mapper.MeasureParamsMapper;
import app.mapper.OrderMapper;
import app.mapper.OrderReasonMapper;
import app.caldefen.viewmodel.CaldeFenDeepLinkFactory;
import app.payment.events.PaymentEventSource;
import app.promo.ui.PromotionBinder;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.specificproduct.ProductScreenFactory;
import app.storage.api.KeyedValueReader;
import app.storage.api.UserPreferences;
import app.voiceassistant4.VoiceAssistantMapper;
import app.voiceassistant5.VoiceAssistantClient;
import app.voiceassistant5.VoiceAssistantDialogApi;
import camera.scan.CameraScanProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText;
import com.lorvato.aimybox.speechtotext.SpeechToText;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;
import giftcard.dataverification.DataVerificationSource;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import paymentmethod.PaymentMethodSource;
import rateorder.RateOrderViewModelFactory;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore;
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore;
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;
import ru.caldefen.domain.feature.partners.store.PartnersStore;
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore;
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore;
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore;
import ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment;
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment;
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment;
import ru.caldefen.presentation.dialog.prime.subscriptioncontinue.SelriNorDialogFragment;
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment;
import ru.caldefen.presentation.dialog.shopdetails.ShopDetailsDialogFragment;
import ru.caldefen.presentation.dialog.themeswitch.ThemeSwitchDialogFragment;
import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment;
import ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment;
import ru.caldefen.presentation.screen.auth.login.LoginFragment;
import ru.caldefen.presentation.screen.catalog.pager.CatalogPagerFragment;
import ru.caldefen.presentation.screen.chatorder.ChatOrderFragment;
import ru.caldefen.presentation.screen.lannevan.LanneVanFragment;
import ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment;
import ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment;
import ru.caldefen.presentation.screen.dravito.DraviToDialogFragment;
import ru.caldefen.presentation.screen.priretia.PrireTiaFragment;
import ru.caldefen.presentation.screen.favorites.FavoritesFragment;
import ru.caldefen.presentation.screen.feedback.FeedbackFragment;
import ru.caldefen.presentation.screen.passwordrecovery.PasswordRecoveryFragment;
import ru.caldefen.presentation.screen.personaldata.PersonalDataFragment;
import ru.caldefen.presentation.screen.productslist.ProductListFragment;
import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment;
import ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment;
import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;
import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment;
import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment;
import ru.caldefen.presentation.screen.review.ReviewProductFragment;
import ru.caldefen.presentation.screen.sydador.SydaDorFragment;
import ru.caldefen.presentation.screen.dorviria.DorviRiaFragment;
import ru.caldefen.presentation.screen.ixlevel.IxleVelFragment;
import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment;
import ru.caldefen.presentation.screen.mirinex.MiriNexFragment;
import ru.caldefen.presentation.screen.storyview.SparStoryFragment;
import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment;
import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment;
import savedcards.SavedCardsViewModel;
import sydador.SydaDorStateFactory;
import scanner.ScannerSource;
import screenstore.ScreenStore;
import ui.qrcard.UpdateInfo;

// This file holds part of the class AppComponent: a fragment injector that hands fragments to their
// injectors, and the switching provider it relies on. The members listed below that this part uses
// are declared in other parts of the class.
// private final AppComponent appComponent
// private final ActivityComponentImpl authModule
// private static final class ActivityComponentImpl extends InjectedBaseHarbor
// private static final class ActivityComponent extends ViewBaseQuartz
// private void initProviders(Fragment fragment)
// private EmailVerifyDialogFragment injectEmailVerify2(EmailVerifyDialogFragment fragment)
// private GalleFenDialogFragment injectAddProduct(GalleFenDialogFragment fragment)
// private DraviToDialogFragment injectDraviTo(DraviToDialogFragment fragment)
// private PurchasesListDetailsFragment injectListDetails(PurchasesListDetailsFragment fragment)
// private SpecificProductFragment injectSpecificProduct(SpecificProductFragment fragment)
// private VoiceAssistantProductDialogFragment injectVoiceAssistantProduct2(VoiceAssistantProductDialogFragment fragment)
// private TextPopupDialogFragment injectTextPopup(TextPopupDialogFragment fragment)
// private LoginFragment injectLoginFragment(LoginFragment fragment)
// private RestaurantsListFragment injectRestaurantsList2(RestaurantsListFragment fragment)
// private ReviewProductFragment injectReviewProductFragment(ReviewProductFragment fragment)
// private SparStoryFragment injectSparStory(SparStoryFragment fragment)
// private FeedbackFragment injectFeedback2(FeedbackFragment fragment)
// private ImagePopupDialogFragment injectImagePopupDialogFragment(ImagePopupDialogFragment fragment)
// private InAppReviewDialogFragment injectInAppReviewDialogFragment(InAppReviewDialogFragment fragment)
// private FavoritesFragment injectFavorites2(FavoritesFragment fragment)
// private CyveLorFragment injectCyveLor(CyveLorFragment fragment)
// private SubscriptionDetailFragment injectSubscriptionDetail(SubscriptionDetailFragment fragment)
// private PrireVelFragment injectPrireVel(PrireVelFragment fragment)
// private DorviRiaFragment injectDorviRia(DorviRiaFragment fragment)
// private TalriLioDialogFragment injectTalriLioDialogFragment(TalriLioDialogFragment fragment)
// private SelriNorDialogFragment injectSelriNor(SelriNorDialogFragment fragment)
// private MiriNexFragment injectMiriNex(MiriNexFragment fragment)
// private ShopDetailsDialogFragment injectShopDetailsDialogFragment(ShopDetailsDialogFragment fragment)
// private DeliveryDetailsFragment injectDeliveryDetails(DeliveryDetailsFragment fragment)
// private SydaDorFragment injectSydaDorFragment(SydaDorFragment fragment)
// private PrireTiaFragment injectPrireTia(PrireTiaFragment fragment)
// private ProductListFragment injectProductList(ProductListFragment fragment)
// private CatalogPagerFragment injectCatalogPager(CatalogPagerFragment fragment)
// private PasswordRecoveryFragment injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment)
// private VoiceAssistantOnboardingDialogFragment injectVoiceAssistantOnboarding(VoiceAssistantOnboardingDialogFragment fragment)
// private BrabeNixFragment injectBrabeNix(BrabeNixFragment fragment)
// private DeliveryOptionsFragment injectDeliveryOptions(DeliveryOptionsFragment fragment)
// private ThemeSwitchDialogFragment injectThemeSwitch(ThemeSwitchDialogFragment fragment)
// private ChatOrderFragment injectChatOrder(ChatOrderFragment fragment)
// private PersonalDataFragment injectPersonalData(PersonalDataFragment fragment)
// private IxleVelFragment injectIxleVel(IxleVelFragment fragment)
// private SyvoTraFragment injectSyvoTra(SyvoTraFragment fragment)
// private LanneVanFragment injectLanneVan(LanneVanFragment fragment)
public final class AppComponent extends InjectedBaseUniform {
  /**
   * Final and assigned only in the private constructor, so it keeps the same ServiceModule
   * instance for the lifetime of this object.
   */
  private final ServiceModule analyticsModule2;

  /**
   * Also final and fixed at construction; the constructor accepts whatever ProductRepository it is
   * given without a null check.
   */
  private final ProductRepository commentModule;

  /**
   * Private, so only code inside AppComponent, including its nested classes, can create an
   * instance. The constructor stores the two modules and nothing else.
   */
  private AppComponent(ServiceModule analyticsModule2, ProductRepository commentModule) {
    this.analyticsModule2 = analyticsModule2;
    this.commentModule = commentModule;
  }

  /**
   * None of the Provider fields from here down is final or set by the constructor, so each one is
   * null until assigned. Calling get() on one before then throws a NullPointerException.
   */
  private javax.inject.Provider<CartApi> promotionRepository;

  /**
   * headerInterceptor and authInterceptor2 share the type Provider<Interceptor>. Code that needs
   * one of them must pick it by field, because the type alone cannot tell them apart.
   */
  private javax.inject.Provider<Interceptor> headerInterceptor;

  private javax.inject.Provider<UserPreferences> contextProvider;

  private javax.inject.Provider<Interceptor> authInterceptor2;

  /**
   * The speech-to-text and text-to-speech providers here hold the library's own interface and base
   * types, SpeechToText and BaseTextToSpeech. Callers receive the library abstraction rather than
   * a specific class.
   */
  private javax.inject.Provider<SpeechToText> speechToText;

  /**
   * Typed on the nested Config class of YandexSpeechToText, so it supplies a settings object for
   * that recognizer, not a recognizer itself.
   */
  private javax.inject.Provider<YandexSpeechToText.Config> speechConfig;

  private javax.inject.Provider<VoiceAssistantDialogApi> orderApi;

  private javax.inject.Provider<ConnectivityManager> connectivityManager;

  /**
   * Field names in this block do not follow the types they supply; for example, catalogRepository
   * yields OrderMapper and lorveDexStoreProvider yields AuthMapper. When wiring a new dependency,
   * look providers up by their type parameter, not by name.
   */
  private javax.inject.Provider<OrderMapper> catalogRepository;

  private javax.inject.Provider<AuthMapper> lorveDexStoreProvider;

  private javax.inject.Provider<PriceTextFormatter> analyticsProvider3;

  private javax.inject.Provider<OrderEditRequestMapper> checkoutProvider;

  private javax.inject.Provider<CartRequestMapper> locationProvider2;

  /**
   * Supplies the OkHttpClient; the two Interceptor providers above are kept as separate fields
   * from it.
   */
  private javax.inject.Provider<OkHttpClient> httpClient;

  private javax.inject.Provider<EntityToCartMapper> addressProvider5;

  private javax.inject.Provider<OrderReasonMapper> searchProvider;

  private javax.inject.Provider<CartMapper> authProvider3;

  private javax.inject.Provider<DateFormatter> authNavigator;

  private javax.inject.Provider<FeatureFlags> deliveryRepository2;

  private javax.inject.Provider<OrderPickupService> cacheStore;

  private javax.inject.Provider<KeyedValueReader> cartRepository2;

  /**
   * Supplies a kotlinx CoroutineDispatcher, the object that decides which thread or pool a
   * coroutine runs on. Anything injected from it inherits that choice.
   */
  private javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> giftCardStoreProvider;

  /**
   * Supplies a type adapter for product-detail responses, which is a converter used when turning
   * response data into objects. It is kept here, at application level, alongside the mappers.
   */
  private javax.inject.Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapter;

  private javax.inject.Provider<AddressRepository> localCache;

  private javax.inject.Provider<ServerEnvironmentSelector> accountApi;

  private javax.inject.Provider<BaseTextToSpeech> textToSpeech;

  private javax.inject.Provider<VoiceAssistantMapper> sessionStore;

  private javax.inject.Provider<VoiceAssistantClient> dispatcherProvider;

  private javax.inject.Provider<MeasureParamsMapper> favoritesRepository2;

  /**
   * One instance exists per fragment passed to its constructor, and each instance has its own set
   * of Provider fields. Two fragments injected through separate FragmentInjector objects therefore
   * do not share these fragment-level provider references.
   */
  private static final class FragmentInjector extends ComponentHub {
    /**
     * The activity-level component this injector was created under; it is final and assigned once
     * in the constructor.
     */
    private final ActivityComponent fragmentScope;

    /**
     * The fragment this injector was built for. The same instance is passed to initProviders
     * during construction.
     */
    private final Fragment fragment;

    /**
     * Like the application-level providers, these fragment-level Provider fields are not final and
     * are not assigned directly by the constructor. They are null until initProviders or other
     * code in the class sets them.
     */
    private javax.inject.Provider<ScannerSource> promotionStore2;

    private javax.inject.Provider<PaymentMethodSource> optionsDependency;

    private javax.inject.Provider<CameraScanProvider> productProvider;

    private javax.inject.Provider<PaymentEventSource> feedbackStore;

    private javax.inject.Provider<EditAddressScreenBuilder> addressPresenterProvider;

    private javax.inject.Provider<GiftCardSource> valroRioProvider;

    private javax.inject.Provider<PromotionBinder> promotionDetailProvider;

    private javax.inject.Provider<DataVerificationSource> giftCardProvider;

    private javax.inject.Provider<RateOrderViewModelFactory> catalogProvider2;

    private javax.inject.Provider<ProductScreenFactory> deliveryStore;

    private javax.inject.Provider<SydaDorStateFactory> checkoutRepositoryProvider;

    private javax.inject.Provider<CaldeFenDeepLinkFactory> catalogStore;

    private javax.inject.Provider<SavedCardsViewModel> catalogPagerStore;

    /**
     * The store providers from here to the end of the block supply objects typed on store classes
     * from the domain feature packages. Because they sit on FragmentInjector, they are held per
     * injector.
     */
    private javax.inject.Provider<ScreenStore> screenStore;

    private javax.inject.Provider<SavedCardsStore> savedCardsStore;

    private javax.inject.Provider<IxnoVikStore> ixnoVikStore;

    private javax.inject.Provider<PrireVelStore> prireVelStore;

    private javax.inject.Provider<PartnersStore> partnersStore;

    private javax.inject.Provider<BrateVikStore> brateVikStore;

    private javax.inject.Provider<ScanProductStore> scanProductStore;

    private javax.inject.Provider<LegalInformationStore> legalInformationStore;

    private javax.inject.Provider<UpdateInfo> navigator;

    /**
     * Each inject overload is picked at compile time from the declared type of its argument, not
     * the runtime class. A fragment held in a variable of type Fragment does not match this
     * EmailVerifyDialogFragment overload; the caller must pass the concrete type.
     */
    @Override
    public void inject(EmailVerifyDialogFragment fragment) {
      // The return value of injectEmailVerify2 is discarded. The caller sees only what that method
      // does to the fragment object it was given.
      injectEmailVerify2(fragment);
    }

    @Override
    public void inject(GalleFenDialogFragment fragment) {
      injectAddProduct(fragment);
    }

    @Override
    public void inject(DraviToDialogFragment fragment) {
      injectDraviTo(fragment);
    }

    @Override
    public void inject(PurchasesListDetailsFragment fragment) {
      injectListDetails(fragment);
    }

    @Override
    public void inject(SpecificProductFragment fragment) {
      injectSpecificProduct(fragment);
    }

    @Override
    public void inject(VoiceAssistantProductDialogFragment fragment) {
      injectVoiceAssistantProduct2(fragment);
    }

    @Override
    public void inject(TextPopupDialogFragment fragment) {
      injectTextPopup(fragment);
    }

    /**
     * Forwards the login screen unchanged to injectLoginFragment. There is no null check or state
     * change in between, so all login wiring lives in that method.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(RestaurantsListFragment fragment) {
      injectRestaurantsList2(fragment);
    }

    @Override
    public void inject(ReviewProductFragment fragment) {
      injectReviewProductFragment(fragment);
    }

    @Override
    public void inject(SparStoryFragment fragment) {
      injectSparStory(fragment);
    }

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedback2(fragment);
    }

    @Override
    public void inject(ImagePopupDialogFragment fragment) {
      injectImagePopupDialogFragment(fragment);
    }

    @Override
    public void inject(InAppReviewDialogFragment fragment) {
      injectInAppReviewDialogFragment(fragment);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavorites2(fragment);
    }

    @Override
    public void inject(CyveLorFragment fragment) {
      injectCyveLor(fragment);
    }

    @Override
    public void inject(SubscriptionDetailFragment fragment) {
      injectSubscriptionDetail(fragment);
    }

    @Override
    public void inject(PrireVelFragment fragment) {
      injectPrireVel(fragment);
    }

    @Override
    public void inject(DorviRiaFragment fragment) {
      injectDorviRia(fragment);
    }

    @Override
    public void inject(TalriLioDialogFragment fragment) {
      injectTalriLioDialogFragment(fragment);
    }

    @Override
    public void inject(SelriNorDialogFragment fragment) {
      injectSelriNor(fragment);
    }

    @Override
    public void inject(MiriNexFragment fragment) {
      injectMiriNex(fragment);
    }

    @Override
    public void inject(ShopDetailsDialogFragment fragment) {
      injectShopDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(DeliveryDetailsFragment fragment) {
      injectDeliveryDetails(fragment);
    }

    @Override
    public void inject(SydaDorFragment fragment) {
      injectSydaDorFragment(fragment);
    }

    @Override
    public void inject(PrireTiaFragment fragment) {
      injectPrireTia(fragment);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductList(fragment);
    }

    /**
     * Same one-step forwarding as the other overloads, here for the catalog pager screen.
     */
    @Override
    public void inject(CatalogPagerFragment fragment) {
      injectCatalogPager(fragment);
    }

    @Override
    public void inject(PasswordRecoveryFragment fragment) {
      injectPasswordRecoveryFragment(fragment);
    }

    @Override
    public void inject(VoiceAssistantOnboardingDialogFragment fragment) {
      injectVoiceAssistantOnboarding(fragment);
    }

    @Override
    public void inject(BrabeNixFragment fragment) {
      injectBrabeNix(fragment);
    }

    @Override
    public void inject(DeliveryOptionsFragment fragment) {
      injectDeliveryOptions(fragment);
    }

    @Override
    public void inject(ThemeSwitchDialogFragment fragment) {
      injectThemeSwitch(fragment);
    }

    @Override
    public void inject(ChatOrderFragment fragment) {
      injectChatOrder(fragment);
    }

    @Override
    public void inject(PersonalDataFragment fragment) {
      injectPersonalData(fragment);
    }

    @Override
    public void inject(IxleVelFragment fragment) {
      injectIxleVel(fragment);
    }

    @Override
    public void inject(SyvoTraFragment fragment) {
      injectSyvoTra(fragment);
    }

    /**
     * The LanneVanFragment overload follows the same pattern. Adding a new fragment type means
     * adding both an overload like this and a matching inject* method in the enclosing class.
     */
    @Override
    public void inject(LanneVanFragment fragment) {
      injectLanneVan(fragment);
    }

    /**
     * Takes the application, the activity-level objects and the fragment. It records them in the
     * fields of this injector and only then builds its providers.
     */
    private FragmentInjector(AppComponent component, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, Fragment fragmentInstance) {
      // appComponent and authModule are declared elsewhere in the class. They are assigned here
      // alongside fragmentScope and fragment, before any provider setup.
      appComponent = component;
      authModule = activityComponentImpl;
      fragmentScope = activityComponent;
      fragment = fragmentInstance;
      // Called last, after all four references are set. Anything initProviders reads from these
      // fields is therefore already assigned, and setup runs exactly once per injector.
      initProviders(fragmentInstance);
    }

    /**
     * Static, so it holds no implicit link to a FragmentInjector. It carries explicit references
     * to the application, activity and fragment levels so that it can reach any of them through
     * its fields.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl contextModule;

      private final ActivityComponent screenModule;

      /**
       * The FragmentInjector this provider belongs to. It lets the provider reach fragment-level
       * fields such as the store providers.
       */
      private final FragmentInjector injectorImpl;

      /**
       * Final and set once. Every instance carries one fixed integer, and the constructor accepts
       * any int value without a range check.
       */
      private final int index;

      /**
       * Package-private, so code anywhere inside AppComponent can create one. It stores the four
       * references and the index exactly as passed, with no null or range checks.
       */
      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl contextModule,
          ActivityComponent screenModule, FragmentInjector injectorImpl, int index) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        this.screenModule = screenModule;
        this.injectorImpl = injectorImpl;
        this.index = index;
      }

    }
  }
}
