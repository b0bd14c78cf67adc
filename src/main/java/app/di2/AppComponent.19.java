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
   * Final module reference, assigned once and never replaced.
   */
  private final ServiceModule analyticsModule2;

  /**
   * Also final, so it is fixed for the component's lifetime.
   */
  private final ProductRepository commentModule;

  private AppComponent(ServiceModule analyticsModule2, ProductRepository commentModule) {
    this.analyticsModule2 = analyticsModule2;
    this.commentModule = commentModule;
  }

  /**
   * The component-wide provider fields from here on are not final. They are assigned after
   * construction rather than in a field initializer.
   */
  private td.iobyxmoadg_2<CartApi> promotionRepository;

  /**
   * Two fields share the Interceptor type: this one and authInterceptor2. Each must be read by its
   * own name, because the type alone cannot tell them apart.
   */
  private td.iobyxmoadg_2<Interceptor> headerInterceptor;

  private td.iobyxmoadg_2<UserPreferences> contextProvider;

  private td.iobyxmoadg_2<Interceptor> authInterceptor2;

  /**
   * The speech-to-text provider and the matching config provider below are kept as separate
   * fields.
   */
  private td.iobyxmoadg_2<SpeechToText> speechToText;

  private td.iobyxmoadg_2<YandexSpeechToText.Config> speechConfig;

  private td.iobyxmoadg_2<VoiceAssistantDialogApi> orderApi;

  private td.iobyxmoadg_2<ConnectivityManager> connectivityManager;

  private td.iobyxmoadg_2<OrderMapper> catalogRepository;

  private td.iobyxmoadg_2<AuthMapper> lorveDexStoreProvider;

  private td.iobyxmoadg_2<PriceTextFormatter> analyticsProvider3;

  private td.iobyxmoadg_2<OrderEditRequestMapper> checkoutProvider;

  private td.iobyxmoadg_2<CartRequestMapper> locationProvider2;

  /**
   * The HTTP client provider. The interceptor providers above are held separately from it.
   */
  private td.iobyxmoadg_2<OkHttpClient> httpClient;

  private td.iobyxmoadg_2<EntityToCartMapper> addressProvider5;

  private td.iobyxmoadg_2<OrderReasonMapper> searchProvider;

  private td.iobyxmoadg_2<CartMapper> authProvider3;

  private td.iobyxmoadg_2<DateFormatter> authNavigator;

  private td.iobyxmoadg_2<FeatureFlags> deliveryRepository2;

  private td.iobyxmoadg_2<OrderPickupService> cacheStore;

  private td.iobyxmoadg_2<KeyedValueReader> cartRepository2;

  /**
   * The element type is used exactly as named.
   */
  private td.iobyxmoadg_2<vg.ylkuphrtab_2> giftCardStoreProvider;

  private td.iobyxmoadg_2<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapter;

  private td.iobyxmoadg_2<AddressRepository> localCache;

  private td.iobyxmoadg_2<ServerEnvironmentSelector> accountApi;

  private td.iobyxmoadg_2<BaseTextToSpeech> textToSpeech;

  private td.iobyxmoadg_2<VoiceAssistantMapper> sessionStore;

  private td.iobyxmoadg_2<VoiceAssistantClient> dispatcherProvider;

  /**
   * This is the last of the component-wide provider fields.
   */
  private td.iobyxmoadg_2<MeasureParamsMapper> favoritesRepository2;

  /**
   * Receives fragment instances and routes each one to the matching private inject method of the
   * outer class. It holds only the providers that fragments need, which are fields filled after
   * construction. It keeps the fragment it was built for.
   */
  private static final class FragmentInjector extends ComponentHub {
    private final ActivityComponent fragmentScope;

    /**
     * The fragment this injector was created for. It is final and set once in the constructor.
     */
    private final Fragment fragment;

    /**
     * These provider fields are not final. They are left unset by the constructor's assignments
     * and are expected to be filled by initProviders.
     */
    private td.iobyxmoadg_2<ScannerSource> promotionStore2;

    private td.iobyxmoadg_2<PaymentMethodSource> optionsDependency;

    private td.iobyxmoadg_2<CameraScanProvider> productProvider;

    private td.iobyxmoadg_2<PaymentEventSource> feedbackStore;

    private td.iobyxmoadg_2<EditAddressScreenBuilder> addressPresenterProvider;

    private td.iobyxmoadg_2<GiftCardSource> valroRioProvider;

    private td.iobyxmoadg_2<PromotionBinder> promotionDetailProvider;

    private td.iobyxmoadg_2<DataVerificationSource> giftCardProvider;

    private td.iobyxmoadg_2<RateOrderViewModelFactory> catalogProvider2;

    private td.iobyxmoadg_2<ProductScreenFactory> deliveryStore;

    private td.iobyxmoadg_2<SydaDorStateFactory> checkoutRepositoryProvider;

    private td.iobyxmoadg_2<CaldeFenDeepLinkFactory> catalogStore;

    private td.iobyxmoadg_2<SavedCardsViewModel> catalogPagerStore;

    private td.iobyxmoadg_2<ScreenStore> screenStore;

    private td.iobyxmoadg_2<SavedCardsStore> savedCardsStore;

    private td.iobyxmoadg_2<IxnoVikStore> ixnoVikStore;

    private td.iobyxmoadg_2<PrireVelStore> prireVelStore;

    private td.iobyxmoadg_2<PartnersStore> partnersStore;

    private td.iobyxmoadg_2<BrateVikStore> brateVikStore;

    private td.iobyxmoadg_2<ScanProductStore> scanProductStore;

    private td.iobyxmoadg_2<LegalInformationStore> legalInformationStore;

    /**
     * This is the last of the injector's own provider fields.
     */
    private td.iobyxmoadg_2<UpdateInfo> navigator;

    /**
     * Each inject overload only delegates to a private method of the same name pattern on the
     * outer class. The overload that runs is chosen at compile time by the argument's static type.
     * A fragment passed as a plain Fragment would match none of these overloads.
     */
    @Override
    public void inject(EmailVerifyDialogFragment fragment) {
      // The overload hands off the same instance it received and discards the returned value.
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

    @Override
    public void inject(LoginFragment fragment) {
      // Same routing pattern as the other overloads. The login screen is handled by the matching
      // outer method with no extra steps here.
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

    @Override
    public void inject(LanneVanFragment fragment) {
      // This is the last of the routing overloads. Adding a new fragment type needs a matching
      // inject method both here and in the outer class.
      injectLanneVan(fragment);
    }

    /**
     * Builds the injector for one fragment. It takes the outer component, the activity-level
     * components and the fragment instance. The constructor is private, so only the enclosing
     * class can create an injector.
     */
    private FragmentInjector(AppComponent component, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, Fragment fragmentInstance) {
      // These two fields are declared in another part of the class. They are assigned here
      // alongside the fields declared in this part.
      appComponent = component;
      authModule = activityComponentImpl;
      // Holds the activity-level component this fragment's providers are scoped under. It is final
      // and assigned once, here.
      fragmentScope = activityComponent;
      fragment = fragmentInstance;
      // This call comes after all four assignments above. Anything initProviders reads from
      // appComponent, authModule, fragmentScope or fragment is therefore already set when it runs.
      // Moving the call above any assignment would let it see that field as null.
      initProviders(fragmentInstance);
    }

    /**
     * A single generic provider class that stands in for many providers. Each instance carries the
     * same four owners plus an int index. All fields are final, so an instance's owners and index
     * never change after construction.
     */
    private static final class SwitchingProvider<T> implements td.iobyxmoadg_2<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl contextModule;

      private final ActivityComponent screenModule;

      private final FragmentInjector injectorImpl;

      /**
       * Selects which dependency this provider stands for. Two instances with the same owners and
       * the same index stand for the same dependency.
       */
      private final int index;

      /**
       * Only stores its arguments and does no work of its own. Nothing here checks them for null,
       * and nothing checks the index for range.
       */
      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl contextModule,
          ActivityComponent screenModule, FragmentInjector injectorImpl, int index) {
        // The constructor sets the same owners the injector holds, so a provider resolves against
        // the same component graph as the injector that created it.
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        this.screenModule = screenModule;
        this.injectorImpl = injectorImpl;
        this.index = index;
      }

    }
  }
}
