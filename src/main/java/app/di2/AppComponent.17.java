/*
 * Builds the dependency graph for screens. AppComponent keeps providers for repositories, platform
 * helpers and formatters, plus the modules it was created with. Its nested FragmentInjector reads
 * those providers to fill fragments and dialogs. Each public inject method passes the fragment to
 * a private helper, which sets presenters, presenter factories or services through that screen's
 * Injector class. Use-case builders create a new use case on every call, pulling repositories from
 * the outer component and, in most cases, the app dispatchers as the last argument. Some builders
 * nest other builders, so one call can produce a whole chain of objects.
 */
package app.di2;

import address.GetAddressesUseCase;
import app.domain.usecase.ReverseGeocodeUseCase;
import app.talbeno.agreements.TalriLioDialogExecutorsFactory;
import app.talbeno.agreements.TalriLioDialogStoreFactory;
import analytics.AnalyticsTracker;
import androidx.fragment.app.Fragment;
import appcontext.ContextModule;
import appcontext.ContextModuleProvider;
import auth.PhoneNumberFormatter;
import auth.SmsCodeReceiver;
import authorization.IsAuthorizedUseCase;
import cart.CartManager;
import cartusecase.AddToCartUseCase;
import cartusecase.RemoveFromCartUseCase;
import catalog.GetCatalogUseCase;
import catalog.GetProductDetailsUseCase;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import config.AppConfig;
import delivery.GalsaLixChecker;
import delivery.GetGalsaLixUseCase;
import galsalix.WaitingGalsaLixDialogFragmentInjector;
import device.GetDeviceInfoUseCase;
import di.Provider;
import editorder.EditOrderFragmentInjector;
import editorder.EditOrderPresenter;
import dallevex.DalleVexFragmentInjector;
import emailverify.EmailVerifyDialogFragmentInjector;
import fastdelivery.FastDeliveryDialogFragmentInjector;
import favorites.FavoritesFragmentInjector;
import featurecheck.GetFeatureConfigUseCase;
import feedback.FeedbackFragmentInjector;
import feedbackusecase.SendFeedbackUseCase;
import filters.FiltersState;
import geocoding.SearchAddressUseCase;
import giftcard.GetGiftCardValuesUseCase;
import holder.StateHolder;
import location.LocationSettingsChecker;
import location.LocationTracker;
import logout.LogoutUseCase;
import metrics.MetricsModule;
import modules.ApiModule;
import modules.DataModule;
import app.scanner.ServiceModule;
import modules.StorageModule;
import notifications.PushTokenRepository;
import permissions.PermissionBridge;
import lannetix.GetLanneTixUseCase;
import purchasehistory.PurchaseHistoryStore;
import app.api2.PurchaseListRepository;
import brarotix.AddProductToPurchaseListUseCase;
import brarotix.CreatePurchaseListUseCase;
import brarotix.DeletePurchaseListUseCase;
import app.ralbera.GetBraroTixUseCase;
import brarotix.RenamePurchaseListUseCase;
import obririx.ObriRixDialogFragmentInjector;
import brabenix.BrabeNixFragmentInjector;
import registration.RegistrationFragmentInjector;
import registrationverification.RegistrationVerificationFragmentInjector;
import repository.OrderRepository;
import repository.PaymentRepository;
import app.api2.ProductRepository;
import repository.ProfileRepository;
import repository.PromotionRepository;
import resources.ResourceManager;
import resources.StringResources;
import restaurantdescription.RestaurantDescriptionDialogFragmentInjector;
import restaurants.GetRestaurantMenuUseCase;
import restaurants.GetRestaurantsUseCase;
import restaurants.GetUserRestaurantsUseCase;
import restaurantslist.RestaurantsListFragmentInjector;
import review.GetReviewsUseCase;
import zalmelia.AddObveDexUseCase;
import zalmelia.UpdateObveDexAmountUseCase;
import speech.SpeechRecognizerFactory;
import speech.SpeechSynthesizerFactory;
import state.SavedStateHolder;
import subscription.GetSubscriptionUseCase;
import system.LocationPermissionChecker;
import system.NotificationPermissionChecker;
import app.featurecheck.IsFeatureEnabledUseCase;
import userid.GetUserIdUseCase;
import videoplayer.VideoPlayerFragmentInjector;
import voiceassistant.VoiceAssistantFragmentInjector;
import voiceassistant.VoiceAssistantPresenter;
import voiceassistantonboarding.VoiceAssistantOnboardingDialogFragmentInjector;
import voiceassistantonboarding.VoiceAssistantOnboardingPresenter;
import voiceassistantproduct.VoiceAssistantProductDialogFragmentInjector;
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore;
import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment;
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment;
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment;
import ru.caldefen.presentation.dialog.privacyPolicy.PrivacyPolicyDialogFragment;
import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment;
import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment;
import ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment;
import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment;
import ru.caldefen.presentation.screen.ads.promocode.PromoCodePopupDialogFragment;
import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment;
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment;
import ru.caldefen.presentation.screen.container.MainTabContainerFragment;
import ru.caldefen.presentation.screen.editorder.EditOrderFragment;
import ru.caldefen.presentation.screen.dallevex.DalleVexFragment;
import ru.caldefen.presentation.screen.favorites.FavoritesFragment;
import ru.caldefen.presentation.screen.feedback.FeedbackFragment;
import ru.caldefen.presentation.screen.filters.FiltersFragment;
import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;
import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment;
import ru.caldefen.presentation.screen.prime.lannetix.LanneTixFragment;
import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment;
import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment;
import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;
import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;
import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment;
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment;
import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment;
import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment;

/**
 * The provider fields are not final, so they can be assigned after construction. The six modules
 * are final and are fixed once the component exists. Nested injectors read these fields through
 * their appComponent reference instead of holding copies, so a provider only has to be set here.
 */
public final class AppComponent extends InjectedBaseUniform {
  private Provider<PurchaseListRepository> purchaseListRepositoryProvider;
  private Provider<ProductRepository> productRepositoryProvider;
  private Provider<PermissionBridge> permissionBridgeProvider;
  private Provider<LocationTracker> locationTrackerProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<LocationSettingsChecker> locationSettingsCheckerProvider;
  private Provider<PushTokenRepository> pushTokenRepositoryProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<PaymentRepository> paymentRepositoryProvider;
  private Provider<StringResources> stringResourcesProvider;
  private Provider<StateHolder<FiltersState>> filtersStateHolderProvider;
  /**
   * addToCartUseCase and removeFromCartUseCase both take their cart observer from this one
   * provider. Replacing it changes the observer seen by both cart paths.
   */
  private Provider<CartManager.Observer> cartObserverProvider;
  private Provider<SpeechRecognizerFactory> speechRecognizerFactoryProvider;
  private Provider<PromotionRepository> promotionRepositoryProvider;
  private Provider<SpeechSynthesizerFactory> speechSynthesizerFactoryProvider;
  /**
   * Read only when injectVideoPlayerFragment runs, where its result is handed straight to the
   * fragment next to the presenter factory.
   */
  private Provider<com.google.android.exoplayer2.source.ojitshcjhn_2.iobyxmoadg_2> mediaSourceFactoryProvider;
  private Provider<Language> languageProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<ResourceManager> resourceManagerProvider;
  private Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
  private Provider<SmsCodeReceiver> smsCodeReceiverProvider;
  /**
   * Not wrapped in a provider. The permission checkers turn it into a Context by calling
   * ContextModuleProvider.provideContext each time they are built.
   */
  private final ContextModule contextModule;
  private final ApiModule apiModule;
  private final DataModule dataModule;
  private final MetricsModule metricsModule;
  private final StorageModule storageModule;
  private final ServiceModule serviceModule;

  // Injects fragments and dialogs and builds the use cases their screens depend on.
  private static final class FragmentInjector extends ComponentHub {
    /**
     * The fragment receives this provider itself, not a presenter instance. It decides when to
     * call get and how many times.
     */
    private Provider<VoiceAssistantPresenter> voiceAssistantPresenterProvider;
    /**
     * Feeds talriLioDialogStoreFactory, which pairs the saved state holder with the store creator
     * taken from authModule.
     */
    private Provider<SavedStateHolder> savedStateHolderProvider;
    /**
     * Unlike the voice assistant providers, this one is resolved once inside
     * injectEditOrderFragment. The fragment keeps that single presenter.
     */
    private Provider<EditOrderPresenter> editOrderPresenterProvider;
    private Provider<VoiceAssistantOnboardingPresenter> voiceAssistantOnboardingPresenterProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<PurchaseHistoryStore> purchaseHistoryStoreProvider;
    private Provider<SavedCardsStore> savedCardsStoreProvider;
    /**
     * An alias for this injector. Every presenter factory built below receives it as the fourth
     * constructor argument, after appComponent, authModule and fragmentScope.
     */
    private final FragmentInjector self = this;
    /**
     * The outer component that supplies app-wide providers and the context module. Nearly every
     * builder here reads from it.
     */
    private final AppComponent appComponent;
    /**
     * Supplies storeCreatorProvider for talriLioDialogStoreFactory. It is also passed to every
     * presenter factory.
     */
    private final ActivityComponentImpl authModule;
    /**
     * Supplies catalogNavigator for getCatalogUseCase. It is also passed to every presenter
     * factory.
     */
    private final ActivityComponent fragmentScope;
    /**
     * The fragment this injector was created for. The inject helpers work on the fragment given as
     * their argument instead.
     */
    private final Fragment fragment;

    /**
     * Sets two dependencies: a new presenter factory bound to the three components and this
     * injector, then the media source factory from the outer component. The fragment is returned
     * unchanged, so calls can be chained.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment fragment) {
      VideoPlayerFragmentInjector.injectPresenterFactory(fragment, new VideoPlayerPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      VideoPlayerFragmentInjector.injectMediaSourceFactory(fragment, appComponent.mediaSourceFactoryProvider.get());
      return fragment;
    }

    /**
     * Each call builds a fresh use case whose only argument is the app dispatchers.
     */
    private GetDeviceInfoUseCase getDeviceInfoUseCase() {
      return new GetDeviceInfoUseCase(appComponent.appDispatchersProvider.get());
    }

    private GetRestaurantsUseCase getRestaurantsUseCase() {
      return new GetRestaurantsUseCase(appComponent.restaurantRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Gathers five dependencies in the order the constructor expects: cart repository, session
     * repository, cart observer, analytics tracker and dispatchers. Swapping two arguments of the
     * same type would still compile but would wire the wrong objects.
     */
    private AddToCartUseCase addToCartUseCase() {
      return new AddToCartUseCase(appComponent.cartRepositoryProvider.get(),
          appComponent.sessionRepositoryProvider.get(), appComponent.cartObserverProvider.get(),
          appComponent.analyticsTrackerProvider.get(), appComponent.appDispatchersProvider.get());
    }

    private SendFeedbackUseCase sendFeedbackUseCase() {
      return new SendFeedbackUseCase(appComponent.feedbackRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private GetSubscriptionUseCase getSubscriptionUseCase() {
      return new GetSubscriptionUseCase(appComponent.subscriptionRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * The presenter is fetched from editOrderPresenterProvider at injection time. Re-injecting the
     * same fragment calls get again.
     */
    private EditOrderFragment injectEditOrderFragment(EditOrderFragment fragment) {
      EditOrderFragmentInjector.injectPresenter(fragment, editOrderPresenterProvider.get());
      return fragment;
    }

    /**
     * A new ObriRix presenter factory is created on every injection. Two injections therefore
     * never share a factory instance.
     */
    private ObriRixDialogFragment injectObriRixDialogFragment(ObriRixDialogFragment fragment) {
      ObriRixDialogFragmentInjector.injectPresenterFactory(fragment, new ObriRixPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Hands over the provider so the fragment can obtain presenters later. No presenter is created
     * during injection itself.
     */
    private VoiceAssistantFragment injectVoiceAssistantFragment(VoiceAssistantFragment fragment) {
      VoiceAssistantFragmentInjector.injectPresenterProvider(fragment, voiceAssistantPresenterProvider);
      return fragment;
    }

    /**
     * Builds a new checker on each call around the application context from the outer component's
     * context module.
     */
    private NotificationPermissionChecker notificationPermissionChecker() {
      return new NotificationPermissionChecker(ContextModuleProvider.provideContext(appComponent.contextModule));
    }

    /**
     * Combines purchase list, product, session, favorites and catalog repositories with the
     * dispatchers. That makes six arguments, and their order must match the constructor.
     */
    private AddProductToPurchaseListUseCase addProductToPurchaseListUseCase() {
      return new AddProductToPurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(),
          appComponent.productRepositoryProvider.get(), appComponent.sessionRepositoryProvider.get(),
          appComponent.favoritesRepositoryProvider.get(), appComponent.catalogRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Takes only the session repository and no dispatchers, unlike most builders here.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(appComponent.sessionRepositoryProvider.get());
    }

    /**
     * Calls galsaLixChecker every time, so each GetGalsaLixUseCase gets its own newly built
     * checker. Two use cases built in a row hold two separate checkers.
     */
    private GetGalsaLixUseCase getGalsaLixUseCase() {
      return new GetGalsaLixUseCase(galsaLixChecker(), appComponent.appDispatchersProvider.get());
    }

    private GetGiftCardValuesUseCase getGiftCardValuesUseCase() {
      return new GetGiftCardValuesUseCase(appComponent.giftCardRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private DalleVexFragment injectDalleVexFragment(DalleVexFragment fragment) {
      DalleVexFragmentInjector.injectPresenterFactory(fragment, new DalleVexPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Like the other presenter-factory helpers, it passes appComponent, authModule, fragmentScope
     * and self, in that order.
     */
    private BrabeNixFragment injectBrabeNixFragment(BrabeNixFragment fragment) {
      BrabeNixFragmentInjector.injectPresenterFactory(fragment, new BrabeNixPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Passes the onboarding presenter provider itself, the same way the voice assistant screen
     * gets its provider.
     */
    private VoiceAssistantOnboardingDialogFragment injectVoiceAssistantOnboardingDialogFragment(VoiceAssistantOnboardingDialogFragment fragment) {
      VoiceAssistantOnboardingDialogFragmentInjector.injectPresenterProvider(fragment, voiceAssistantOnboardingPresenterProvider);
      return fragment;
    }

    /**
     * Built the same way as notificationPermissionChecker, from the context module's Context, and
     * a new one is made on each call.
     */
    private LocationPermissionChecker locationPermissionChecker() {
      return new LocationPermissionChecker(ContextModuleProvider.provideContext(appComponent.contextModule));
    }

    private GetAddressesUseCase getAddressesUseCase() {
      return new GetAddressesUseCase(appComponent.addressRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Takes four dependencies, with no cart repository as addToCartUseCase has. Its session
     * repository, observer, tracker and dispatchers come from the same providers as the add path.
     */
    private RemoveFromCartUseCase removeFromCartUseCase() {
      return new RemoveFromCartUseCase(appComponent.sessionRepositoryProvider.get(),
          appComponent.cartObserverProvider.get(), appComponent.analyticsTrackerProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Combines the analytics tracker with the store and delivery repositories. It is used by
     * getGalsaLixUseCase.
     */
    private GalsaLixChecker galsaLixChecker() {
      return new GalsaLixChecker(appComponent.analyticsTrackerProvider.get(),
          appComponent.storeRepositoryProvider.get(), appComponent.deliveryRepositoryProvider.get());
    }

    /**
     * Uses analyticsSenderProvider instead of the analyticsTrackerProvider used by the cart
     * builders. updateObveDexAmountUseCase reads the same two providers.
     */
    private AddObveDexUseCase addObveDexUseCase() {
      return new AddObveDexUseCase(appComponent.zalmeLiaRepositoryProvider.get(), appComponent.analyticsSenderProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private EmailVerifyDialogFragment injectEmailVerifyDialogFragment(EmailVerifyDialogFragment fragment) {
      EmailVerifyDialogFragmentInjector.injectPresenterFactory(fragment, new EmailVerifyPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Injects four members: phone number formatter, analytics tracker, SMS code receiver and,
     * last, a new presenter factory. Each value comes from an outer-component provider at the time
     * of injection.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment fragment) {
      RegistrationFragmentInjector.injectPhoneNumberFormatter(fragment, appComponent.phoneNumberFormatterProvider.get());
      RegistrationFragmentInjector.injectAnalyticsTracker(fragment, appComponent.analyticsTrackerProvider.get());
      RegistrationFragmentInjector.injectSmsCodeReceiver(fragment, appComponent.smsCodeReceiverProvider.get());
      RegistrationFragmentInjector.injectPresenterFactory(fragment, new RegistrationPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private VoiceAssistantProductDialogFragment injectVoiceAssistantProductDialogFragment(VoiceAssistantProductDialogFragment fragment) {
      VoiceAssistantProductDialogFragmentInjector.injectPresenterFactory(fragment, new VoiceAssistantProductPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Reads the geocoding repository. reverseGeocodeUseCase below reads the same provider and adds
     * the address repository.
     */
    private SearchAddressUseCase searchAddressUseCase() {
      return new SearchAddressUseCase(appComponent.geocodingRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * The resource manager comes after the dispatchers here, unlike the builders where dispatchers
     * are last. The argument order follows this constructor and should not be normalised.
     */
    private CreatePurchaseListUseCase createPurchaseListUseCase() {
      return new CreatePurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get(), appComponent.resourceManagerProvider.get());
    }

    /**
     * Builds a new use case on each call from the session repository alone.
     */
    private IsAuthorizedUseCase isAuthorizedUseCase() {
      return new IsAuthorizedUseCase(appComponent.sessionRepositoryProvider.get());
    }

    private UpdateObveDexAmountUseCase updateObveDexAmountUseCase() {
      return new UpdateObveDexAmountUseCase(appComponent.zalmeLiaRepositoryProvider.get(), appComponent.analyticsSenderProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Shares the feature toggle repository provider with getFeatureConfigUseCase. The two use
     * cases differ only in class.
     */
    private IsFeatureEnabledUseCase isFeatureEnabledUseCase() {
      return new IsFeatureEnabledUseCase(appComponent.featureToggleRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private FastDeliveryDialogFragment injectFastDeliveryDialogFragment(FastDeliveryDialogFragment fragment) {
      FastDeliveryDialogFragmentInjector.injectPresenterFactory(fragment, new FastDeliveryPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private RegistrationVerificationFragment injectRegistrationVerificationFragment(RegistrationVerificationFragment fragment) {
      RegistrationVerificationFragmentInjector.injectPresenterFactory(fragment, new RegistrationVerificationPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private WaitingGalsaLixDialogFragment injectWaitingGalsaLixDialogFragment(WaitingGalsaLixDialogFragment fragment) {
      WaitingGalsaLixDialogFragmentInjector.injectPresenterFactory(fragment, new WaitingGalsaLixPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Reads lanneTixRepositoryProvider and the dispatchers.
     */
    private GetLanneTixUseCase getLanneTixUseCase() {
      return new GetLanneTixUseCase(appComponent.lanneTixRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Lives in a different package from the other purchase list builders but reads the same
     * purchase list repository provider.
     */
    private GetBraroTixUseCase getBraroTixUseCase() {
      return new GetBraroTixUseCase(appComponent.purchaseListRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private GetUserIdUseCase getUserIdUseCase() {
      return new GetUserIdUseCase(appComponent.sessionRepositoryProvider.get());
    }

    /**
     * Composes seven arguments. Four are results of this injector's builders (categories,
     * favorites, banners, cart), one is the catalog navigator from fragmentScope, and two are the
     * tracker and dispatchers. One call therefore triggers four nested builder calls before the
     * constructor runs.
     */
    private GetCatalogUseCase getCatalogUseCase() {
      return new GetCatalogUseCase(getCategoriesUseCase(), fragmentScope.catalogNavigator(), getFavoritesUseCase(),
          getBannersUseCase(), getCartUseCase(), appComponent.analyticsTrackerProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private GetReviewsUseCase getReviewsUseCase() {
      return new GetReviewsUseCase(appComponent.reviewRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
      FavoritesFragmentInjector.injectPresenterFactory(fragment, new FavoritesPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private RestaurantDescriptionDialogFragment injectRestaurantDescriptionDialogFragment(RestaurantDescriptionDialogFragment fragment) {
      RestaurantDescriptionDialogFragmentInjector.injectPresenterFactory(fragment, new RestaurantDescriptionPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Each call runs getTalriLioUseCase and acceptTalriLioUseCase once each, then adds the consent
     * repository from the outer component.
     */
    private TalriLioDialogExecutorsFactory talriLioDialogExecutorsFactory() {
      return new TalriLioDialogExecutorsFactory(getTalriLioUseCase(), acceptTalriLioUseCase(),
          appComponent.consentRepositoryProvider.get());
    }

    /**
     * Needs both the restaurant repository and the restaurant menu repository, plus the
     * dispatchers.
     */
    private GetRestaurantMenuUseCase getRestaurantMenuUseCase() {
      return new GetRestaurantMenuUseCase(appComponent.restaurantRepositoryProvider.get(),
          appComponent.restaurantMenuRepositoryProvider.get(), appComponent.appDispatchersProvider.get());
    }

    private DeletePurchaseListUseCase deletePurchaseListUseCase() {
      return new DeletePurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    private GetFeatureConfigUseCase getFeatureConfigUseCase() {
      return new GetFeatureConfigUseCase(appComponent.featureToggleRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Takes thirteen arguments. Nine come from this injector's builders, and the price formatter
     * comes from a method on appComponent rather than a provider. The tracker and dispatchers
     * close the list. getFavoritesUseCase is also called by getCatalogUseCase.
     */
    private GetProductDetailsUseCase getProductDetailsUseCase() {
      return new GetProductDetailsUseCase(getProductUseCase(), getProductRecommendationsUseCase(), getProductReviewsUseCase(),
          getProductAvailabilityUseCase(), appComponent.priceFormatter(), getProductPromotionsUseCase(),
          getFavoritesUseCase(), getAnalogProductsUseCase(), getRelatedProductsUseCase(), getProductStoresUseCase(),
          getDeliveryInfoUseCase(), appComponent.analyticsTrackerProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Takes the session repository, not a restaurant repository.
     */
    private GetUserRestaurantsUseCase getUserRestaurantsUseCase() {
      return new GetUserRestaurantsUseCase(appComponent.sessionRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Sets the presenter factory first, then the resource manager and analytics tracker, each
     * taken from the outer component when injection runs.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
      FeedbackFragmentInjector.injectPresenterFactory(fragment, new FeedbackPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      FeedbackFragmentInjector.injectResourceManager(fragment, appComponent.resourceManagerProvider.get());
      FeedbackFragmentInjector.injectAnalyticsTracker(fragment, appComponent.analyticsTrackerProvider.get());
      return fragment;
    }

    private RestaurantsListFragment injectRestaurantsListFragment(RestaurantsListFragment fragment) {
      RestaurantsListFragmentInjector.injectPresenterFactory(fragment, new RestaurantsListPresenterFactoryImpl(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    /**
     * Builds a chain of three levels: this store factory, one executors factory, and that
     * factory's two use cases. It takes the store creator from authModule and the saved state
     * holder from this injector.
     */
    private TalriLioDialogStoreFactory talriLioDialogStoreFactory() {
      return new TalriLioDialogStoreFactory(authModule.storeCreatorProvider.get(), savedStateHolderProvider.get(),
          talriLioDialogExecutorsFactory());
    }

    /**
     * Combines the geocoding and address repositories with the dispatchers.
     */
    private ReverseGeocodeUseCase reverseGeocodeUseCase() {
      return new ReverseGeocodeUseCase(appComponent.geocodingRepositoryProvider.get(),
          appComponent.addressRepositoryProvider.get(), appComponent.appDispatchersProvider.get());
    }

    private RenamePurchaseListUseCase renamePurchaseListUseCase() {
      return new RenamePurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(),
          appComponent.appDispatchersProvider.get());
    }

    /**
     * Entry point called with the fragment. The private helper's return value is ignored, because
     * injection changes the fragment in place.
     */
    @Override
    public void inject(LanneTixFragment fragment) {
      injectLanneTixFragment(fragment);
    }

    @Override
    public void inject(BraroTixFragment fragment) {
      injectBraroTixFragment(fragment);
    }

    @Override
    public void inject(OrderPaymentMethodFragment fragment) {
      injectOrderPaymentMethodFragment(fragment);
    }

    @Override
    public void inject(PurchaseListSharedWithYouDialogFragment fragment) {
      injectPurchaseListSharedWithYouDialogFragment(fragment);
    }

    @Override
    public void inject(PrivacyPolicyDialogFragment fragment) {
      injectPrivacyPolicyDialogFragment(fragment);
    }

    @Override
    public void inject(QuareFenProductDialogFragment fragment) {
      injectQuareFenProductDialogFragment(fragment);
    }

    @Override
    public void inject(SubscriptionPaymentFragment fragment) {
      injectSubscriptionPaymentFragment(fragment);
    }

    /**
     * Follows the same pattern as the other inject overrides: a single call to the matching
     * private helper with the fragment passed through.
     */
    @Override
    public void inject(MainTabContainerFragment fragment) {
      injectMainTabContainerFragment(fragment);
    }

    @Override
    public void inject(PromoCodePopupDialogFragment fragment) {
      injectPromoCodePopupDialogFragment(fragment);
    }

    @Override
    public void inject(FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    @Override
    public void inject(CardValueFragment fragment) {
      injectCardValueFragment(fragment);
    }

    /**
     * Last of the inject overrides. Each one only forwards its fragment, so behaviour per screen
     * is defined entirely by its helper.
     */
    @Override
    public void inject(ObraVanDialogFragment fragment) {
      injectObraVanDialogFragment(fragment);
    }
  }
}
