package app.di2;

import app.address3.GetAddressesUseCaseDelegate;
import app.deeplink.PriceUtils;
import app.platform.PlatformLocationProvider;
import store2.StoreFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import zalmelia.base.DeviceIdUseCase;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import app.savedstate.FragmentStateKeeperFactory;
import app.savedstate.ActivityStateKeeperFactory;
import dagger.internal.InstanceFactory;
import store.DefaultStoreFactory;
import dagger.internal.SingleCheck;

import android.app.NotificationManager;
import android.net.ConnectivityManager;
import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed;
import com.lorvato.aimybox.speechkit.yandex.cloud.YandexSpeechToText;
import com.lorvato.aimybox.speechtotext.SpeechToText;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;
import com.squareup.moshi.Moshi;
import javax.net.ssl.HostnameVerifier;
import javax.inject.Provider;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.caldefen.data.remote.typeadapters.JSONObjectAdapter;
import ru.caldefen.data.remote.typeadapters.BrineRaTypeAdapter;
import ru.caldefen.data.remote.typeadapters.UnitJsonAdapter;
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier;
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher;
import app.address.ui.AddressListUiMapper;
import app.address.ui.AddressReferencesMapper;
import app.address.ui.AddressUiMapper;
import app.api.CardsApi;
import app.api.CartApi;
import app.api.CatalogApi;
import app.api.CertificateApi;
import app.api.FutureRetryApi;
import app.api.GeoApi;
import app.api.GeoDecoderApiService;
import app.api.OrderApiService;
import app.api.OtherApiService;
import app.api.PartnerApiService;
import app.api.PromotionApi;
import app.api.BraroTixApi;
import app.api.PurchasesApi;
import app.api.PushApi;
import app.api.RegistrationApi;
import app.api.EvroTorEventsApiService;
import app.api.ReviewsApi;
import app.api.SbpApi;
import app.api.ZalmeLiaApi;
import app.api.ShopsApi;
import app.api.StoriesApi;
import app.api.UserApi;
import app.api2.AddressRepository;
import app.api2.AddressService;
import app.api2.AuthService;
import app.api2.CardService;
import app.api2.CartRepository;
import app.api2.CartService;
import app.api2.CatalogSectionRepository;
import app.api2.CityService;
import app.api2.CityStore;
import app.api2.CouponCategoryRepository;
import app.api2.DeliveryOptionsService;
import app.api2.DeliveryRepository;
import app.api2.DeviceIdProvider;
import app.api2.GeoLocationService;
import app.api2.GeocoderService;
import app.api2.GiftCardService;
import app.api2.NotificationChannelChecker;
import app.api2.OrderPaymentService;
import app.api2.OrderRepository;
import app.api2.ProductReplaceService;
import app.api2.ProductService;
import app.api2.PromotionService;
import app.api2.PurchaseListRepository;
import app.api2.PurchasesRepository;
import app.api2.RatingService;
import app.api2.RecommendationRepository;
import app.api2.ReferenceDataService;
import app.api2.RequestListenerRegistrar;
import app.api2.RestaurantService;
import app.api2.ReviewRepository;
import app.api2.ZalmeLiaRepository;
import app.api2.SessionStorage;
import app.api2.ShopAvailabilityService;
import app.api2.StoriesService;
import app.api2.SubscriptionService;
import app.api2.SubscriptionTicketService;
import app.api2.UserProfileService;
import app.api2.UserService;
import app.api2.WarningService;
import auth.SocialAuthProvider;
import app.banner5.BannerListMapper;
import app.banner2.BannerMapper;
import app.banner5.BannerReverseMapper;
import app.banner5.BannerUiModelMapper;
import app.banner5.BannersUiMapper;
import barcode.scan.BarcodeAnalyzerFactory;
import app.bridge.UriPickerLauncher;
import app.bridge.WebBridgeCallback;
import app.bridge.WebViewRegistry;
import cart.presentation.CartListBuilder;
import app.cart.interactor.CartInteractor;
import app.cart.interactor.OptionsInteractor;
import app.cart.interactor.PreferencesFlagStore;
import app.cart.mapper.CartUiMapper;
import app.cart.presentation.CartProductMapper;
import app.cart.presentation.CartReferenceMapper;
import app.catalog.mapping.CatalogSectionEntityMapper;
import app.chat.ChatRepository;
import chat.mellelor.MessageConverter;
import app.deeplink.ActionPayloadMapper;
import app.deeplink.DeepLinkParser;
import app.deeplink.GeoBounds;
import app.deeplink.PushPayloadMapper;
import app.deeplink.QrCodeBitmapGenerator;
import app.deeplink.ServiceTypeMapper;
import app.deeplink.SplashAnimator;
import app.dto.FilterSectionMapper;
import app.dto.RateVariantMapper;
import app.environment2.GetBooleanFlagUseCase;
import app.environment.ServerEnvironmentSelector;
import app.favorites.ui.FavoritesChangeDispatcher;
import data.banner.ChatUnreadMapper;
import data.banner.FeaturesUiMapper;
import app.giftcard.datasource.GiftCardLocalDataSource;
import app.cardvalue3.GiftCardListMapper;
import app.state.LifecycleNotifier;
import app.mapper.AddressMapper;
import app.mapper.BrandsMapper;
import app.mapper.CardMapper;
import app.mapper.CartMapper;
import app.mapper.CatalogSectionMapper;
import app.mapper.CityMapper;
import app.mapper.GeoCoderMapper;
import app.mapper.OrderReferencesMapper;
import app.mapper.PagingMapper;
import app.mapper.LanneTixMapper;
import app.mapper.ProductMapper;
import app.mapper.PromotionMapper;
import app.mapper.PurchaseListMapper;
import app.mapper.PushMapper;
import app.mapper.ReferenceMapper;
import app.mapper.ReviewMapper;
import app.mapper.SbpPaymentMapper;
import app.mapper.ZalmeLiaMapper;
import app.mapper.TaldaDexMapper;
import app.mapper.ShopMapper;
import app.mapper.StatusIdMapper;
import app.mapper.SubscriptionMapper;
import app.mapper.UserMapper;
import app.mapper.map.CameraPositionToDomainMapper;
import app.mapper.map.DomainCameraPositionToCameraPositionMapper;
import app.mapper.map.DomainPointToPointMapper;
import app.mapper.map.PointToDomainPointMapper;
import app.mapper.map.VisibleRegionToDomainMapper;
import app.navigation2.RootRouter;
import gk.ActivityNotifier;
import gk.BarcodeProcessNotifier;
import gk.DualEventNotifier;
import gk.FilterSectionNotifier;
import gk.FilterSectionSelectionNotifier;
import gk.ProfilePayloadNotifier;
import gk.PurchaseListNotifier;
import gk.RefreshNotifier;
import gk.ResetNotifier;
import gk.ScreenStateNotifier;
import gk.SimpleChangeNotifier;
import gk.SponsorNotifier;
import gk.StringListNotifier;
import gk.TriggerNotifier;
import gk.UpdateNotifier;
import app.mapper4.OrderEditMapper;
import mapper.orderstatus.OrderStatusMapper;
import app.orderrating.PositiveRatingItemsMapper;
import barcode.CardPaymentArgsMapper;
import app.permission.PermissionBridge;
import app.product.mapper.VaProductMapper;
import product.mapping.ProductListUiMapper;
import product.mapping.ProductUiModelMapper;
import app.garretro.ui.PriceValuesFormatter;
import app.garretro.ui.QuantityFormatter;
import app.purchase.PurchaseProductMapper;
import app.purchases.mapping.PurchaseHistoryProductMapper;
import sydador.mapping.SydaDorMapper;
import app.sdk.bridge.SdkFacade;
import app.sdk.bridge.UriResolver;
import app.config2.SessionListener;
import app.shop.utils.MeasureFormatter;
import app.shop.utils.PriceFormatter;
import app.shop.utils.ShopQrParser;
import app.shop.utils.UserAgentHolder;
import app.shop.utils.ValueSanitizer;
import app.storage.AppDatabase;
import app.storage.api.KeyedValueReader;
import app.address4.AddressDao;
import app.address4.CartEntityDao;
import app.address4.IdDao;
import app.address4.ItemDao;
import app.sync.AuthCallback;
import modules.AuthCallbackProvider;
import app.sync.SessionManager;
import app.sync.SyncProcessor;
import app.sync.TokenProvider;
import app.dispatchers2.ThemeColors;
import app.thread.HashGenerator;
import app.thread.ThreadHandle;
import app.mapper3.ChatMessageMapper;
import app.mapper3.HistoryItemMapper;
import app.mapper3.OrderApproveStateMapper;
import app.mapper3.ProductReplaceMapper;
import app.mapper3.ProductUiMapper;
import app.mapper3.ReviewListMapper;
import app.mapper3.ShopServiceMapper;
import app.mapper3.StickerMapper;
import app.update.UpdateMessageLoader;
import app.update.UpdateVersion;
import app.update.dialog.UpdateStateMapper;
import app.validation.Validatable;
import app.voiceassistant.VoiceAssistantController;
import app.address4.CouponDao;
import app.api.AuthTokenApi;
import app.api.DeleteAccountApiService;
import app.api.PasswordRecoveryApi;
import app.api2.DeleteAccountService;
import app.api2.OrderPickupService;
import app.api2.OrderRepository2;
import app.api2.RegistrationService;
import app.auth.GetAuthTokenUseCase;
import app.auth.GetSessionUseCase;
import app.banner2.BrineRaMapper;
import app.bridge.DateFormatter;
import app.bridge.DeepLinkHandler;
import app.cart.mapping.CartScreenMapper;
import app.cart.mapping.RecommendationUiMapper;
import app.cart.mapping.DalriTraMapper;
import app.cart.mapping2.EntityToCartMapper;
import app.certificate.mapper.CertificatesMapper;
import app.certificate.mapper.GiftCardMapper;
import app.debugmenu.DebugMenuItemsProvider;
import app.debugmenu.ServerSelectionListItemFactory;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.RemoteConfigModule;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.domain.usecase.GetCityDetailsUseCase2;
import app.dto.RequestBodyConverter;
import app.environment2.GetEnvironmentUseCase;
import app.environment2.SaveEnvironmentUseCase;
import app.mapper.AuthMapper;
import app.mapper.CouponMapper;
import app.mapper.DraviToMapper;
import app.mapper.MeasureParamsMapper;
import app.mapper.OrderMapper;
import app.mapper.OrderReasonMapper;
import app.mapper.ProductMapper2;
import app.mapper3.ItemListMapper;
import app.mapper3.SpecialOfferMapper;
import app.navigation2.ContainerRegistry;
import app.order.edit.CancelEditOrderUseCase;
import app.scanner.ServiceModule;
import app.sdk.bridge.FeatureFlags;
import app.shop.utils.PermissionChecker;
import app.storage.api.UserPreferences;
import app.usecase2.SubscribeToUserStateUseCase;
import app.voiceassistant.mapping.VoiceReplyMapper;
import app.voiceassistant4.VoiceAssistantMapper;
import app.voiceassistant5.VoiceAssistantClient;
import app.voiceassistant5.VoiceAssistantDialogApi;
import cart.StoreFlagUseCase;
import com.google.common.collect.ImmutableSet;
import darkmode.GetDarkModeUseCase;
import feature.subscription.mapper.SubscriptionRemainingMapper;
import elvetro.ClearGuardUseCase;
import elvetro.ElveTroClient;
import java.util.Set;
import app.shop.CartLocationUseCase;
import okhttp3.OkHttpClient;
import orderedit.mapper.GalbeRenResponseMapper;
import ru.caldefen.data.remote.typeadapters.ProductDetailsResponseTypeAdapter;
import ru.caldefen.data.remote.typeadapters.ProductsResponseTypeAdapter;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import settings.ReadBooleanFlagUseCase;
import storeconfig.GetFirstServiceIdUseCase;
import storeconfig.GetFourthServiceIdUseCase;
import storeconfig.GetSecondServiceIdUseCase;
import storeconfig.GetThirdServiceIdUseCase;
import app.workers.WorkerFactory;
import app.dispatchers.OrderProvider;
import app.bundle.BridgeCallback;
import app.di.LazyProvider;
import app.mapper3.HintMapper;
import app.distance.DistanceMetre;
import android.location.LocationManager;
import androidx.work.ListenableWorker;
import app.auth.LogoutUseCase;
import app.bridge.ActivityStringLauncher;
import app.debugmenu.ServerSelectionModuleFactory;
import app.di.GsonOptionsProvider;
import app.di.LocationManagerProvider;
import app.di.RouterHolder;
import app.mapper.RestaurantMapper;
import app.mapper3.ProductToReplaceMapper;
import app.notifications.LogPushUseCaseImpl;
import app.garretro.ui.GarreTroUiMapper;
import app.recommendation.RecommendationMapper;
import com.google.common.collect.ImmutableMap;
import orderedit.mapper.OrderEditProductsMapper;
import orderedit.mapper.OrderEditPropsMapper;
import ru.caldefen.SparLoyaltyApp;
import voiceassistant.reply.VoiceReplyParser;
import app.workers.AssistedWorkerFactory;
import java.util.Map;
import app.certificate.mapper.CertificateOrderMapper;
import app.di.RestaurantServiceProvider;
import app.di.CacheProvider;
import app.di.CallFactoryProvider;
import app.di.ClientProvider;
import app.di.ComponentBuilderProvider;
import app.scanner.ContextServiceProvider;
import app.di.ConverterProvider;
import app.di.DataSourceProvider;
import app.di.DecoderProvider;
import app.di.FormatterProvider;
import app.di.GpsLocationProvider;
import app.di.ObserverProvider;
import app.di.PreferencesProvider;
import app.di.PurchaseListRepositoryProvider;
import app.di.ResultMapperProvider;
import app.di.ServiceProvider;
import app.di.SpeechToTextConfigProvider;
import app.di.SpeechToTextProvider;
import app.di.SpeedProvider;
import app.di.StoreProvider;
import app.di.StoriesRepositoryProvider;
import app.di.SubscriptionRepositoryProvider;
import app.di.TransformerProvider;
import app.di.UseCaseProvider;
import app.di.ValidatorProvider;
import app.di.ViewModelProvider;
import dispatchers.DispatchersProvider;
import app.dto.MarkCodeMapper;
import app.mapper.DeleteAccountSmsMapper;
import app.mapper.SharedPurchaseListMapper;
import errors.ErrorHandler;
import barcode.BarcodeParser;
import app.catalog.mapping.CatalogSectionToEntityMapper;
import app.galberen.mapping.GalbeRenMapper;
import app.mapper.IntervalsMapper;
import app.mapper.OrderPaymentsMapper;
import app.di.CardsApiProvider;
import app.di.CardsRepositoryProvider;
import modules.CommentDataProvider;
import app.di.ContextDependencyProvider;
import app.di.ExecutorProvider;
import app.di.ExoplayerSourceProvider;
import app.di.FilterProvider;
import app.di.FutureRetryApiProvider;
import app.di.ItemDaoProvider;
import app.di.ListenerProvider;
import app.di.LocationModuleProvider;
import app.di.MapperProvider;
import app.di.NotificationManagerProvider;
import app.di.OrderRepositoryProvider;
import app.di.PasswordRecoveryApiProvider;
import modules.ProductListProvider;
import app.di.PurchasesApiProvider;
import app.di.PurchasesRepositoryProvider;
import app.di.ReducerProvider;
import app.di.ResponseProvider;
import app.di.SessionProvider;
import app.di.ShopsRepositoryProvider;
import app.di.StorageProvider;
import app.remote.config.ErrorResponseMapper;
import app.mapper2.StatusColorMapper;
import android.content.Context;
import androidx.work.WorkerParameters;
import analytics.AnalyticsFeatureTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import app.cart.mapping2.CartToEntityMapper;
import app.certificate.mapper.CertificateRecipientMapper;
import app.address.mapping.DomainToEntityMapper;
import app.address.mapping.EntityToDomainMapper;
import app.frame.FrameProcessor;
import app.di.AddressDaoProvider;
import modules.AddressServiceProvider_ProvideAddressServiceFactory;
import app.di.ApiServiceProvider;
import app.di.CartApiProvider;
import app.di.CartEntityDaoProvider;
import app.di.ChainProvider;
import app.di.ConnectivityInterceptorProvider;
import app.di.ConnectivityManagerProvider;
import app.di.CookieJarProvider;
import app.di.CouponDaoProvider;
import app.di.DateFormatterProvider;
import app.di.EncoderProvider;
import app.di.FeatureFlagsProvider;
import app.di.HostnameVerifierProvider;
import app.di.HttpLoggerProvider;
import app.di.HttpLoggingInterceptorProvider;
import app.di.ImageLoaderProvider;
import app.di.InteractorProvider;
import app.di.LanguageProvider;
import app.di.MoshiAdapterProvider;
import app.di.MoshiProvider;
import app.di.NavigatorProvider;
import app.di.OkHttpClientProvider;
import app.di.OkHttpRequestProvider;
import app.di.PipelineProvider;
import app.di.ProcessorProvider;
import app.di.ProductDetailsResponseTypeAdapterProvider;
import app.di.ProductsAdapterProvider;
import app.di.PushApiProvider;
import app.di.RegistrationApiProvider;
import app.di.RepositoryProvider;
import app.di.ScopeProvider;
import app.di.SerializerProvider;
import app.di.TextToSpeechProvider;
import app.di.TokenProviderProvider;
import app.di.UnitJsonAdapterProvider;
import app.di.UserAgentInterceptorProvider;
import app.di.UserRepositoryProvider;
import app.mapper4.EditOrderMapper;
import cart.PromocodeChecker;
import app.dto.ActionPathMapper;
import app.dto.CartRequestMapper;
import app.dto.OrderEditRequestMapper;
import ru.caldefen.presentation.screen.editorder.OrderEditNotificationWorker;
import app.user.mapper.EntityToUserMapper;
import app.user.mapper.UserToEntityMapper;
import app.usecase2.GetUserUseCase;
import app.usecase2.UpdateUserUseCase;
import android.app.Activity;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import cart.ObserveCartUseCase;
import splash.executor.SplashExecutorsFactory;
import splash.executor.SplashStoreFactory;
import cart.presentation.CartProductUpdater;
import cart.presentation.CartStateMapper;
import cart.presentation.CartSubtitleMapper;
import ru.caldefen.domain.feature.splash.store.SplashStore;
import ru.caldefen.google.presentation.service.PushMessagingService;
import ru.caldefen.google.presentation.service.PushMessagingService_MembersInjector;
import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartViewModel;
import ru.caldefen.presentation.screen.container.MainTabContainerViewModel;
import ru.caldefen.presentation.screen.main.MainViewModelFactory;
import ru.caldefen.presentation.screen.splash.SplashActivity;
import ru.caldefen.presentation.screen.splash.SplashActivityInjector;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivity;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivityMembersInjector;
import ru.caldefen.presentation.screen.main.MainActivity;
import ru.caldefen.presentation.screen.main.MainScreenPayload;
import ru.caldefen.presentation.view.ActivePromoView;
import ru.caldefen.presentation.view.ObveDexCounter;
import ru.caldefen.presentation.view.product.RalsaTixView;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerView;
import android.view.View;
import ru.caldefen.domain.feature.career.store.CareerStore;
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore;
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore;
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore;
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore;
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore;
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore;
import ru.caldefen.domain.feature.favorites.store.FavoritesStore;
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore;
import ru.caldefen.domain.feature.giftcard.cardsendingmethod.store.LorveDexMethodStore;
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore;
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore;
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore;
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;
import ru.caldefen.domain.feature.menu.store.MenuStore;
import ru.caldefen.domain.feature.options.store.OptionsStore;
import ru.caldefen.domain.feature.partners.store.PartnersStore;
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore;
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore;
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore;
import ru.caldefen.domain.feature.promotion.store.PromotionStore;
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore;
import ru.caldefen.domain.feature.savedcards.store.SavedCardsStore;
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore;
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore;
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore;
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore;
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore;
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore;
import ru.caldefen.domain.feature.update.store.UpdateDialogStore;
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore;
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore;
import ru.caldefen.presentation.view.AvailableProductViewInjector;
import ru.caldefen.presentation.view.AvailableProductViewNew;
import ru.caldefen.presentation.view.CardWidget;
import ru.caldefen.presentation.view.CardWidgetInjector;
import ru.caldefen.presentation.view.FavoriteProductView;
import ru.caldefen.presentation.view.FavoriteProductViewInjector;
import ru.caldefen.presentation.view.ProductCounterNew;
import ru.caldefen.presentation.view.ProductCounterNewInjector;
import ru.caldefen.presentation.view.ProductPriceView;
import ru.caldefen.presentation.view.ProductPriceViewInjector;
import ru.caldefen.presentation.view.UnavailableProductViewInjector;
import ru.caldefen.presentation.view.UnavailableProductViewNew;
import ru.caldefen.presentation.view.product.ProductViewGridNew;
import ru.caldefen.presentation.view.product.ProductViewGridNewInjector;
import ru.caldefen.presentation.view.product.ProductViewNew;
import ru.caldefen.presentation.view.product.ProductViewNewInjector;
import ru.caldefen.presentation.view.product.PurchaseProductView;
import ru.caldefen.presentation.view.product.PurchaseProductViewInjector;
import androidx.fragment.app.Fragment;
import app.address3.ObserveAddressesUseCase;
import app.buildconfig.GetBuildConfigUseCase;
import app.card.usecase.GetCardsUseCase;
import app.checkout.GetCartAndPaymentMethodsAndGooglePayUseCase;
import app.checkout.IsCheckoutFeatureEnabledUseCase;
import app.checkout.PaymentMethodsBuilder;
import app.domain.usecase.ObserveCityDetailsUseCase;
import app.giftcard.usecase.FeatureFlagUseCase;
import app.giftcard.usecase.GetOrderDataProvider;
import app.giftcard.usecase.GetPaymentMethodsProvider;
import app.giftcard.usecase.GiftCardProvider;
import app.order.IsOrderFeatureEnabledUseCase;
import app.preferences.GetFlagUseCase;
import app.savedcards2.SavedCardsExecutorsFactory;
import app.savedcards2.SavedCardsStoreProvider;
import app.sydador.SydaDorExecutorsFactory;
import app.sydador.SydaDorReducer;
import app.shop.GetShopsByLocationUseCase;
import app.fentara.CheckPrimeSelectCategoriesShowUseCase;
import app.fentara.CheckSelriNorShowUseCase;
import app.fentara.IsPrimeFeatureEnabledUseCase;
import app.stories.CheckFeatureUseCase;
import app.stories.GetStoriesUseCase;
import app.stories.MarkStorySeenUseCase;
import app.subscription.SubscriptionDetailTitle;
import app.subscription.SubscriptionProductListTitle;
import app.usecase.GetBannersUseCase;
import app.usecase.GetBrandsUseCase;
import app.usecase.common.CheckUserAccessUseCase;
import app.usecase2.TaldaDexUseCase;
import app.voiceassistant6.ObserveVoiceAssistantEventsUseCase;
import app.wallet.PriceTextUseCase;
import darkmode.ObserveDarkModeUseCase;
import filters.FiltersFragment_MembersInjector;
import filtersall.FiltersAllFragment_MembersInjector;
import giftcardverification.FenleRioFragment_MembersInjector;
import imagepopup.ImagePopupDialogFragment_MembersInjector;
import iqos.TalriLioDialogFragment_MembersInjector;
import legalinformation.LegalInformationFragment_MembersInjector;
import login.LoginFragment_MembersInjector;
import app.di.ResourceProvider;
import popup.GetShownPopupIdsUseCase;
import popup.MarkPopupShownUseCase;
import review.InAppReviewDialogFragment_MembersInjector;
import review.ReviewProductFragment_MembersInjector;
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore;
import ru.caldefen.domain.feature.giftcard.lorvedex.store.LorveDexStore;
import ru.caldefen.domain.feature.sydador.SydaDorStore;
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment;
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment;
import ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment;
import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment;
import ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment;
import ru.caldefen.presentation.screen.auth.login.LoginFragment;
import ru.caldefen.presentation.screen.filters.FiltersFragment;
import ru.caldefen.presentation.screen.filtersall.FiltersAllFragment;
import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment;
import ru.caldefen.presentation.screen.legalinformation.LegalInformationFragment;
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment;
import ru.caldefen.presentation.screen.review.ReviewProductFragment;
import ru.caldefen.presentation.screen.savedcards.SavedCardsFragment;
import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment;
import ru.caldefen.presentation.screen.brireren.BrireRenFragment;
import ru.caldefen.presentation.screen.sydador.SydaDorFragment;
import savedcards.SavedCardsFragment_MembersInjector;
import scanamountpartial.QuareFenProductPartialFragment_MembersInjector;
import drataza.DrataZaDialogFragment_MembersInjector;
import zalmelia.usecase.GetSydaDorUseCase;
import zalmelia.usecase.IsContainsMarkCodeUseCase;
import quarefen.QuareFenProductDialogFragment_MembersInjector;
import brireren.BrireRenFragment_MembersInjector;
import scangocartscreen.SydaDorFragment_MembersInjector;
import app.zalmelia.action.SydaDorViewModel;
import lorlario.CheckZalmeLiaAvailableUseCase;
import lorlario.ZalmeLiaExpiredUseCase;
import lorlario.ZalmeLiaSessionActiveUseCase;
import zalmelia.state.ObveDexScreenProvider;
import mitanix.MitaNixDialogFragment_MembersInjector;
import app.state2.StateKeeper;
import app.analytics3.AnalyticsTracker;
import appupdate.ClearUpdateCacheUseCase;
import cart.ClearCartUseCase;
import ru.caldefen.domain.feature.cart.store.CartStore;
import domain.usecase.galberen.GetGalbeRenUseCase;
import app.location2.GetCurrentLocationUseCase;
import orderedit.mapper.GalbeRenProductToOrderEditMapper;
import app.di.ContextProvider;
import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment;
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment;
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment;
import scan.ScanProductInjector;
import scanproduct.ScanProductStoreProvider;
import app.voiceassistant6.ActionVoiceAssistantUseCase;
import app.voiceassistant6.MuteVoiceAssistantUseCase;
import app.voiceassistant6.ToggleRecognitionVoiceAssistantUseCase;
import app.voiceassistant6.UnmuteVoiceAssistantUseCase;
import addproduct.PurchaseListAddProductInjector;
import app.valrorio.ValroRioStoreFactory;
import lorvedex.LorveDexFeature;
import lorvedex.LorveDexStoreFactory;
import app.giftcard.lorvedex2.LorveDexMethodExecutorsFactory;
import app.giftcard.lorvedex2.LorveDexMethodStoreFactory;
import app.cardvalue3.CardValueStateMapper;
import app.cardvalue2.CardValueExecutorsFactory;
import app.cardvalue2.CardValueStoreFactory;
import app.catalog2.CatalogExecutorsFactory;
import app.catalog2.CatalogStoreFactory;
import chatorder.ChatOrderInjector;
import lannevan.LanneVanInjector;
import choosesort.ChooseSortInjector;
import createpurchaselist.CreateBraroTixInjector;
import deleteaccount.DeleteAccountInjector;
import ixnovik.IxnoVikInjector;
import app.deliveryoptions.DeliveryOptionsExecutorsFactory;
import app.deliveryoptions.DeliveryOptionsStoreFactory;
import app.taltevan.TaltevanExecutorsFactory;
import app.taltevan.TaltevanStoreFactory;
import priretia.PrireTiaExecutors;
import priretia.PrireTiaFeature;
import settings.SaveBooleanFlagUseCase;
import app.notifications.ChannelFeatureUseCase;
import app.mapper3.NutritionInfoMapper;
import app.promotion.onboarding.CyveLorInjector;
import app.order.GetOrderDetailsUseCase;
import app.order.GetOrderStatusBannersUseCase;
import app.order.RateOrderDialogUseCase;
import app.order.edit.SetPaymentMethodUseCase;
import app.order.edit.SetPromocodeUseCase;
import app.personaldata.store.PersonalDataStoreFactory;
import pickupplace.PickupPlaceInjector;
import profile.ProfileInjector;
import jalverex.ExecutorsFactory;
import promocatalogscreen.PromotionCatalogInjector;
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
import sharedwithyou.PurchaseListSharedWithYouInjector;
import app.fentara.SnoozePrimeBannerUseCase;
import promotioncomponent.ObraVanInjector;
import mirinex.MiriNexInjector;
import telteren.TelteRenInjector;
import cyrevan.screen.DetailFragmentFactory;
import subscriptiondetail.SubscriptionDetailInjector;
import app.subscription4.SubscriptionDialogInjector;
import app.voiceassistant7.SetVoiceAssistantFlagUseCase;
import app.settings.SetVoiceCommandUseCase;
import app.api2.ApiService;
import deliverydetails.DeliveryDetailsFragment_Injector;
import quanedex.QuaneDexModule_Injector;
import deliveryoptions.DeliveryOptionsFragment_Injector;
import dravito.DraviToDialogFragment_Injector;
import taltevan.TaltevanFragment_Injector;
import priretia.PrireTiaFragment_Injector;
import editaddress.EditAddressFragment_Injector;
import app.editaddress.EditAddressScreenBuilder;
import editcomment.EditCommentFragment_Injector;
import support.SendFeedbackUseCase;
import app.deeplink.StringFormatter;
import app.ralbera.DeletePurchaseListUseCase;
import app.ralbera.GetBraroTixUseCase;
import alvivo.PurchasesListActionsWithSectionComponent_Injector;
import purchaselistdetails.PurchasesListDetailsBuilder_Injector;
import brarotix.BraroTixDependencies_Injector;
import syvotra.SyvoTraBuilder_Injector;
import qrcode.QrCodeDialogFragment_Injector;
import rateorder.RateOrderFactory;
import rateorder.RateOrderFragment_Injector;
import rateorder.RateOrderSuccessFragment_Injector;
import rateorderdialog.RateOrderDialogBinder_Injector;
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
import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;
import ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment;
import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderFragment;
import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment;
import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment;
import ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment;
import app.shops.ShopsMarker;
import textpopup.TextPopupBinder_Injector;
import themeswitch.ThemeSwitchDialogBuilder_Injector;
import trackingorder.TrackingOrderFragment_Injector;
import update.UpdateApplicationBinder_Injector;
import ui.qrcard.UpdateCallbackMarker;
import update.UpdateDialogBinder_Injector;
import ui.qrcard.UpdateInfo;
import renronix.RenroNixDialogBuilder_Injector;
import app.address3.GetAddressesUseCase;
import app.domain.usecase.ReverseGeocodeUseCase;
import app.talbeno.agreements.TalriLioDialogExecutorsFactory;
import app.talbeno.agreements.TalriLioDialogStoreFactory;
import app.usecase.GetCatalogUseCase;
import app.config2.AppConfig;
import galsalix.WaitingGalsaLixDialogFragmentInjector;
import editorder.EditOrderFragmentInjector;
import dallevex.DalleVexFragmentInjector;
import emailverify.EmailVerifyDialogFragmentInjector;
import fastdelivery.FastDeliveryDialogFragmentInjector;
import favorites.FavoritesFragmentInjector;
import obririx.ObriRixDialogFragmentInjector;
import brabenix.BrabeNixFragmentInjector;
import registration.RegistrationFragmentInjector;
import registrationverification.RegistrationVerificationFragmentInjector;
import restaurantdescription.RestaurantDescriptionDialogFragmentInjector;
import app.restaurants.GetRestaurantsUseCase;
import restaurantslist.RestaurantsListFragmentInjector;
import review.GetReviewsUseCase;
import videoplayer.VideoPlayerFragmentInjector;
import voiceassistant.VoiceAssistantFragmentInjector;
import voiceassistantonboarding.VoiceAssistantOnboardingDialogFragmentInjector;
import voiceassistantproduct.VoiceAssistantProductDialogFragmentInjector;
import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment;
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment;
import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment;
import ru.caldefen.presentation.dialog.privacyPolicy.PrivacyPolicyDialogFragment;
import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment;
import ru.caldefen.presentation.screen.auth.registration.RegistrationFragment;
import ru.caldefen.presentation.screen.auth.registrationverification.RegistrationVerificationFragment;
import ru.caldefen.presentation.screen.container.MainTabContainerFragment;
import ru.caldefen.presentation.screen.editorder.EditOrderFragment;
import ru.caldefen.presentation.screen.dallevex.DalleVexFragment;
import ru.caldefen.presentation.screen.favorites.FavoritesFragment;
import ru.caldefen.presentation.screen.feedback.FeedbackFragment;
import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;
import ru.caldefen.presentation.screen.prime.lannetix.LanneTixFragment;
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment;
import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment;
import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;
import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;
import ru.caldefen.presentation.screen.videoplayer.VideoPlayerFragment;
import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment;
import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment;
import app.navigation.SearchScreenFactory;
import app.dispatchers.CartProvider;
import delivery.AddressScreenFactory;
import partners2.PartnersBinder;
import ru.caldefen.presentation.dialog.ads.velritra.PrileRelDialogFragment;
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment;
import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartDialogFragment;
import ru.caldefen.presentation.screen.address.AddressFragment;
import ru.caldefen.presentation.screen.auth.melvenex.MelveNexFragment;
import ru.caldefen.presentation.screen.auth.authorization.AuthorizationFragment;
import ru.caldefen.presentation.screen.career.CareerFragment;
import ru.caldefen.presentation.screen.cart.CartFragment;
import ru.caldefen.presentation.screen.catalog.CatalogFragment;
import ru.caldefen.presentation.screen.chat.ChatFragment;
import ru.caldefen.presentation.screen.coupons.MyCouponsFragment;
import ru.caldefen.presentation.screen.giftcard.valrorio.ValroRioFragment;
import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;
import ru.caldefen.presentation.screen.giftcard.cardsendingmethod.LorveDexMethodFragment;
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
import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment;
import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment;
import ru.caldefen.presentation.screen.scangoscanproduct.ZalmeLiaScanProductFragment;
import ru.caldefen.presentation.screen.search.SearchFragment;
import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment;
import ru.caldefen.presentation.screen.shipmentmethod.ShipmentMethodFragment;
import ru.caldefen.presentation.screen.calteza.CalteZaFragment;
import ru.caldefen.presentation.screen.shops.ShopsFragment;
import ru.caldefen.presentation.screen.shopselect.ShopSelectFragment;
import ru.caldefen.presentation.screen.brinera.BrineRaFragment;
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment;
import ru.caldefen.presentation.screen.specificorder.SpecificOrderFragment;
import ru.caldefen.presentation.screen.talravia.PrileRoFragment;
import ru.caldefen.presentation.screen.lansaza.FenleLinFragment;
import app.caldefen.viewmodel.CaldeFenDeepLinkFactory;
import app.specificproduct.ProductScreenFactory;
import ru.caldefen.presentation.dialog.prime.subscriptioncontinue.SelriNorDialogFragment;
import ru.caldefen.presentation.dialog.shopdetails.ShopDetailsDialogFragment;
import ru.caldefen.presentation.screen.catalog.pager.CatalogPagerFragment;
import ru.caldefen.presentation.screen.passwordrecovery.PasswordRecoveryFragment;
import ru.caldefen.presentation.screen.personaldata.PersonalDataFragment;
import ru.caldefen.presentation.screen.productslist.ProductListFragment;
import ru.caldefen.presentation.screen.dorviria.DorviRiaFragment;
import ru.caldefen.presentation.screen.ixlevel.IxleVelFragment;
import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment;
import ru.caldefen.presentation.screen.storyview.SparStoryFragment;
import weightdialog.TalraViaStateMapper;
import feature.ApiEndpointUseCase;
import app.lansaza.ui.FenleLinUiMapper;
import cart.ui.FenleLinViewModel;
import subscription.payment.PaymentStoreFactory;
import ui.subscription.mapper.SubscriptionPaymentStateMapper;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore;
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs;
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore;
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs;
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore;
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs;
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerStore;
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs;
import ru.caldefen.domain.feature.talravia.store.PrileRoStore;
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs;
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore;
import app.trackingorder.TrackingOrderExecutorsFactory;
import app.trackingorder.TrackingOrderStoreProvider;
import app.tracking2.TrackingOrderStoreFactory;
import zalmelia.usecase.GetObveDexUseCase;
import videoplayer2.VideoPlayerComponent;
import videoplayer2.VideoPlayerExecutorsFactory;
import talravia.PrileRoExecutorsFactory;
import talravia.PrileRoStoreProvider;
import app.fenlelin.FenleLinStoreFactory;
import app.fenlelin.WeightProductExecutorsFactory;
import app.prompt.PromptFrequencyPolicy;
import app.ralsatix.executor.RalsaTixPresenter;
import app.ralsatix.executor.TalbeVioStoreFactory;
import app.restaurants.GetRestaurantDetailsUseCase;
import app.restaurants.GetRalsaTixDetailsUseCase;
import app.evrotor.WatchProductCategoryEvroTorUseCase;
import app.ralnevan.executor.RestaurantDependencies;
import app.ralnevan.executor.RalneVanStoreProvider;
import app.telteren.TelteRenStoreModule;
import app.miridor.TelteRenExecutorsFactory;
import app.miridor.TelteRenStoreFactory;
import app.subscription.dialog.SubscriptionDialogExecutorsFactory;
import app.subscription.dialog.SubscriptionDialogStoreFactory;
import cart.CartValidationUseCase;
import cart.ClearCachedCartUseCase;
import location.LocationProvider;
import restaurant.mapper.RalsaTixUiToDomainMapper;
import restaurant.mapper.RestaurantSectionUiToDomainMapper;
import restaurant.mapper.RestaurantStateToUiMapper;
import retry.RetryStoreHelper;
import gardato.RetryStoreFactory;
import gardato.RetryStoreProvider;
import app.navigation2.CommandRouter;
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore;
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs;
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore;
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs;
import ru.caldefen.domain.feature.telteren.store.TelteRenStore;
import specificproduct.mapping.TalbeVioUiMapper;
import ralnevan.RalneVanStoreHelper;
import telteren.ui.TelteRenViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import ru.caldefen.domain.feature.valtetix.store.ValteTixStore;
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs;
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore;
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs;
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore;
import ru.caldefen.domain.model.payload.ValteTixPayload;
import app.mirinex.MiriNexStoreFactory;
import purchasestore.MiriNexStoreCreator;
import app.order.GetPurchasesUseCase;
import app.order.CheckFuturePurchasesUseCase;
import app.order.GetPurchaseWarningUseCase;
import app.order.GetOrderUseCase;
import app.order.IsOrderCollectableUseCase;
import app.order.GetOrderWarningsUseCase;
import app.order.UpdatePickupStatusUseCase;
import purchase.mapper.MiriNexStateMapper;
import app.purchases.mapping.PurchaseProductFormatter;
import app.collect.SpecificOrderStoreFactory;
import feature.FeatureEnabledUseCase;
import app.order.edit.EditOrderUseCase;
import app.order.edit.OrderListFlowUseCase;
import app.product.replace.ConfirmProductReplacesUseCase;
import ui.specificorder.SpecificOrderUiMapper;
import valtetix.impl.WebViewStoreFactory;
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore;
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs;
import ru.caldefen.domain.feature.calteza.store.CalteZaStore;
import ru.caldefen.domain.feature.shops.store.ShopsArgs;
import ru.caldefen.domain.feature.shops.store.ShopsStore;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore;
import ru.caldefen.domain.model.payload.ShipmentMethodPayload;
import shipmentmethod.ShipmentMethodStoreFactory;
import app.calteza.CalteZaStoreFactory;
import shops.reducer.ShopsStoreFactory;
import app.shop.GetNearestShopsUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.address5.AddressSearchStateMapper;
import brireren.BrireRenExecutorsFactory;
import brireren.BrireRenStoreFactory;
import ru.caldefen.domain.model.cart.Cart;
import app.review.mapper.ReviewStateMapper;
import app.review.dialog.ReviewProductStoreFactory;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs;
import ru.caldefen.domain.feature.review.store.ReviewProductArgs;
import ru.caldefen.domain.feature.review.store.ReviewProductStore;
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs;
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore;
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs;
import ru.caldefen.domain.feature.brireren.store.BrireRenStore;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore;
import zalmelia.usecase.BuildOrderUrlUseCase;
import quarefen.QuareFenProductPartialStoreFactory;
import searchaddressfactory.SearchEditAddressStoreFactory;
import app.searchedit.executors.SearchEditAddressExecutorsFactory;
import app.searchedit.executors.SearchEditAddressStoreProvider;
import app.domain.usecase.AddressSearchUseCase;
import app.domain.usecase.GetDetailsOrDefaultCityUseCase;
import app.review.dialog.ReviewDialogStoreFactory;
import app.restaurantdescription.executors.RestaurantDescriptionDialogStoreProvider;
import app.restaurantdescription.executors.RestaurantDescriptionExecutorsFactory;
import app.obririx.ObriRixDialogExecutorsFactory;
import app.purchaselist.details.PurchasesListDetailsStoreProvider;
import app.ralbera.GetFeatureFlagUseCase;
import restaurantslist.RestaurantsListExecutorsFactory;
import restaurantslist.RestaurantsListStoreProvider;
import brabenix.BrabeNixStoreFactory;
import review.AddReviewUseCase;
import review.StartEditReviewUseCase;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs;
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs;
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore;
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore;
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs;
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore;
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore;
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload;
import app.purchaselist.details.PurchasesListDetailsExecutorsFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import brarotix.BraroTixStateMapper;
import app.purchases.mapper.PurchasesListDetailsMapper;
import app.state.ProfileStore2;
import profile.executors.ProfileExecutorsFactory;
import profileexecutors.ProfileStoreFactory;
import app.brarotix.BraroTixStoreCreator;
import syvoTra.SyvoTraStoreFactory;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper;
import ru.caldefen.domain.feature.profile.store.ProfileStore;
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs;
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore;
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs;
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore;
import ru.caldefen.domain.model.payload.ProfileScreenPayload;
import purchases.SyvoTraStateMapper;
import app.ralbera.ChangeProductQuantityUseCase;
import app.ralbera.ChangeProductStatusUseCase;
import app.ralbera.DeleteProductsFromPurchasesListUseCase;
import app.ralbera.GetPurchasesListDetailsUseCase;
import app.usecase2.GetUserResultUseCase;
import app.prime.favoritecategories.PrimeFavoriteCategoriesExecutorsFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import app.mapper3.PrimeCategoryMapper;
import app.order.OrderUrlUseCase;
import app.payment3.PaymentComponent;
import app.paymentsuccess.mapper.PaymentSuccessMapper;
import app.payment2.PaymentExecutorsFactory;
import paymentsuccess.PaymentSuccessComponent;
import app.fentara.GetPrimeFavoriteCategoriesUseCase;
import app.fentara.IsPrimeBannerHiddenUseCase;
import app.fentara.SetSelectCategoriesShownUseCase;
import app.prize.LanneTixStatusUseCase;
import app.prize.LanneTixUseCase;
import app.aldetro.LanneTixExecutorsFactory;
import ru.caldefen.domain.feature.payment.store.PaymentArgs;
import ru.caldefen.domain.feature.payment.store.PaymentStore;
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs;
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore;
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs;
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore;
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore;
import app.subscription3.SubscriptionCategoriesUseCase;
import app.paymentsuccess2.PaymentSuccessExecutorsFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import app.auth.FetchAuthTokenUseCaseDelegate;
import app.auth.FetchRecoverySmsUseCase;
import app.auth.RecoverPasswordUseCase;
import app.orderapprove.OrderApproveExecutorsFactory;
import app.orderapprove.OrderApproveStoreFactory;
import ui.orders.mapper.OrdersStateMapper;
import app.orders.OrdersExecutorsFactory;
import app.orders.OrdersStoreFactory;
import app.orders.ui.OrdersViewModel;
import app.order.OrdersPageUseCase;
import feature.orderpayment.mapper.PaymentMethodStateMapper;
import app.orderpayment2.OrderPaymentMethodStoreFactory;
import app.orderpayment.OrderPaymentMethodScreenUseCase;
import app.orderpayment3.ChangeOrderPaymentsRemoteUseCase;
import app.orderpayment3.ChangeOrderPaymentsUseCase;
import passwordrecovery.PasswordRecoveryExecutorsFactory;
import passwordrecovery.PasswordRecoveryStoreFactory;
import app.passwordrecovery.verification.PasswordRecoveryVerificationExecutorsFactory;
import app.passwordrecovery.verification.PasswordRecoveryVerificationStoreFactory;
import app.passwordrecovery.verification2.PasswordRecoveryVerificationViewModel;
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
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore;
import ru.caldefen.domain.feature.filters.store.FiltersArgs;
import ru.caldefen.domain.feature.filters.store.FiltersStore;
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs;
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore;
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore;
import ru.caldefen.domain.model.payload.NonAuthorizedPayload;
import app.events.MenuViewModel;
import feedback.executors.FeedbackExecutorsFactory;
import feedback.executors.FeedbackStoreProvider;
import nonauthorized.NonAuthorizedExecutorsFactory;
import nonauthorized.NonAuthorizedStoreFactory;
import filtersall.store.impl.FiltersAllStoreFactory;
import app.filters2.FiltersStoreFactory;
import app.filters2.FiltersExecutorsFactory;
import app.address3.GetCachedAddressUseCase;
import app.filter.FiltersAllBinder;
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore;
import ru.caldefen.domain.feature.dravito.store.DraviToArgs;
import ru.caldefen.domain.feature.dravito.store.DraviToStore;
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs;
import ru.caldefen.domain.feature.editcomment.store.EditCommentStore;
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs;
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore;
import ru.caldefen.domain.model.payload.QuaneDexPayload;
import app.lanrovex.QuaneDexBinder;
import lanrovex.QuaneDexStoreCreator;
import app.dravito.DraviToStoreFactory;
import app.favorites.FavoriteFilterUiMapper;
import app.favorites.FavoritesUiMapper;
import app.order.edit.ChangeReceiverDataUseCase;
import app.order.edit.EditOrderCommentUseCase;
import app.purchases.dallevex.DalleVexStoreFactory;
import app.qrcode2.DraviToUseCase;
import app.qrcode2.FeatureCheckUseCase;
import quanedex.GetIntervalsScreenUseCase;
import app.editcomment.EditCommentStoreFactory;
import app.delivery.mapper.DayOfWeekMapper;
import app.delivery.mapper.DateQuaneDexToUiMapper;
import app.delivery.mapper.QuaneDexStateMapper;
import app.delivery.mapper.DateQuaneDexUiToModelMapper;
import app.quanedex.QuaneDexStoreFactory;
import quanedex.ConfirmIntervalScreenUseCase;
import app.domain.usecase.GetIntervalsUseCase;
import app.domain.usecase.PickupShopFinder;
import app.order.edit.SetIntervalUseCase;
import app.ralbera.GetPurchaseListByNameUseCase;
import app.ralbera.AddProductToPurchaseListUseCase;
import app.purchases.createlist.CreateBraroTixComponent;
import app.purchaselist.CreateBraroTixStateMapper;
import app.coupons.store.MyCouponsStoreFactory;
import app.ui.coupons.CouponCategoryMapper;
import app.usecase2.DecreaseUnreadDiscountsUserLocalUseCase;
import coupons.GetCouponCategoriesUseCase;
import lannevan.LanneVanStoreFactory;
import lannevan.StoreFactoryProvider;
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs;
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore;
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore;
import app.catalog.CatalogPagerExecutorsFactory;
import app.catalog.pager.CatalogPagerState;
import chat.ChatExecutors;
import chat.ChatStoreProvider;
import app.chat4.ChatFeatureCheckUseCase;
import app.chat4.LoadPreviousUseCase;
import app.chat4.ObserveChatsUseCase;
import app.chat4.ReadAllMessagesUseCase;
import app.chat4.SendFileUseCase;
import app.chat4.SendMessageUseCase;
import app.chat4.StartChatUseCase;
import chatorder.ChatOrderDataSource;
import chatorder.ChatOrderStoreProvider;
import app.chatorder2.ChatOrderState;
import app.chat.mvi.ChatState;
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore;
import ru.caldefen.domain.feature.catalog.store.CatalogArgs;
import ru.caldefen.domain.feature.catalog.store.CatalogStore;
import ru.caldefen.domain.feature.chat.store.ChatStore;
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs;
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore;
import urifile.UriToFileUseCase;
import app.login.state.LoginViewModel;
import app.login.store.LoginExecutorsFactory;
import app.login.store.LoginStoreFactory;
import app.auth.LoginUseCase;
import app.auth.CheckIfUserExistsUseCase;
import app.auth.ConfirmPhoneUseCase;
import app.auth.RequestSmsCodeUseCase;
import app.validation.PhoneValidator;
import app.validation.SmsCodeValidator;
import app.auth.state.AuthorizationViewModel;
import auth.authorization.executors.AuthorizationExecutorsFactory;
import auth.module.AuthorizationStoreModule;
import app.melvenex.executors.MelveNexStoreFactory;
import app.melvenex.executors.MelveNexExecutorsFactory;
import app.promocode.popup.PromoCodePopupExecutorFactory;
import app.promocode.popup.PromoCodePopupDialogStoreFactory;
import imagepopup.executors.ImagePopupDialogExecutorsFactory;
import imagepopup.executors.ImagePopupDialogStoreFactory;
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs;
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogStore;
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs;
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore;
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs;
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore;
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs;
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore;
import ru.caldefen.domain.feature.auth.login.store.LoginArgs;
import ru.caldefen.domain.feature.auth.login.store.LoginStore;
import darkmode.SetDarkModeUseCase;
import productdialog.ProductCounterUiMapper;
import app.promo3.GetPromoProductUseCase;
import promodialog.ObraVanDialogComponent;
import promodialog.ObraVanDialogExecutorsFactory;
import shopdetails.dialog.ShopDetailsDialogComponent;
import app.themeswitch.ThemeSwitchDialogComponent;
import app.themeswitch.ThemeSwitchDialogStoreFactory;
import app.updateapplication.RenroNixDialogStoreFactory;
import app.updateapplication.RenroNixStoreFactory;
import voiceassistant.product.dialog.VoiceAssistantProductDialogFeature;
import voiceassistant.product.dialog.VoiceAssistantProductStoreFactory;
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs;
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore;
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs;
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore;
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs;
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore;
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs;
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogStore;
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs;
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore;
import drataza.DrataZaDialogStoreProvider;
import zalrivik.StoreExecutorFactory;
import app.ralbera.SharePurchaseListUseCase;
import qrcode.QrCodeDialogStoreFactory;
import app.rateorder.RateOrderDialogStoreProvider;
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs;
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore;
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs;
import ru.caldefen.domain.feature.qrcode.store.QrCodeDialogStore;
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs;
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogStore;
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore;
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs;
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore;
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs;
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore;
import lorlario.EnsureZalmeLiaEnabledUseCase;
import app.mitanix.MitaNixDialogStoreProvider;
import app.mitanix.MitaNixExecutorsFactory;
import purchaselist.PurchaseListSharedWithYouDialogStoreProvider;
import app.bradatra.GalleFenDialogStoreProvider;
import brarotix.PurchaseListUiMapper;
import fastdelivery.dialog.FastDeliveryDialogExecutorsFactory;
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs;
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore;
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs;
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore;
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs;
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore;
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs;
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore;
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs;
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore;
import alvivo.PurchasesListActionsExecutorsFactory;
import alvivo.PurchasesListActionsStoreFactory;
import zalvinor.store.ZalviNorStoreFactory;
import belmetia.BelmeTiaExecutorsFactory;
import belmetia.BelmeTiaStoreFactory;
import app.galberen.mapping.GalbeRenSelectProductMapper;
import app.galsalix.WaitingDeliveryExecutorsFactory;
import velritra.popup.executors.PrileRelDialogExecutorsFactory;
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs;
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore;
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs;
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore;
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs;
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore;
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs;
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore;
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore;
import app.textpopup.store.TextPopupDialogExecutorsFactory;
import app.textpopup.store.TextPopupDialogStoreProvider;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import ralbera.BraroTixComponentBuilder;
import purchases.history.SyvoTraComponentBuilder;
import app.review.ui.ReviewDialogBuilder;
import obvedex.QuareFenProductPartialBuilder;
import app.delivery2.ShipmentMethodComponentBuilder;
import app.events.MenuComponentBuilder;
import app.filters.FiltersScreenBuilder;
import app.inject.nonauthorized.NonAuthorizedComponentBuilder;
import app.orders.ui.OrdersComponentBuilder;
import passwordrecovery.PasswordRecoveryComponentBuilder;
import app.state.ProfileComponentBuilder;
import app.lanrovex.QuaneDexBuilder;
import app.brarotix.create.CreateBraroTixComponentBuilder;
import app.catalog.pager.CatalogPagerComponentBuilder;
import checkout.EditCommentComponentBuilder;
import app.chatorder2.ChatOrderComponentBuilder;
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs;
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs;
import app.login.state.LoginComponentBuilder;
import app.auth.state.AuthorizationBuilder;
import app.brivevik.AmountDialogBuilder;
import rateorder2.RateOrderBuilder;
import ui.emailverify.EmailVerifyComponentBuilder;
import g30.SelriNorComponentBuilder;
import textpopup.TextPopupPresenter;
import app.remote.mapper.RemoteConfigMapper;
import app.location4.DistanceCalculator;
import app.mapper.StoriesMapper;
import app.validation.EmailValidator;
import app.validation.GenderValidator;
import app.di.GsonConverterFactoryProvider;
import app.api2.RateCalculatorService;
import app.restart.RestartAppUseCase;
import app.di.UserDataRepositoryProvider;
import app.di.FileCacheProvider;
import app.di.CatalogApiProvider;
import app.di.GiftCardServiceProvider;
import app.di.VersionCheckerProvider;
import app.di.DeleteAccountApiServiceProvider;
import app.di.EmailValidatorProvider;
import app.di.SubscriptionRemoteSourceProvider;
import app.di.SubscriptionApiProvider;
import app.api.SubscriptionApi;
import app.di.CartRepositoryProvider;
import app.di.SmsCodeValidatorProvider;
import app.di.PartnerApiServiceProvider;
import app.di.UpdateVersionBuilderProvider;
import app.di.PromotionServiceProvider;
import app.di.BraroTixApiProvider;
import app.di.SessionStorageProvider;
import app.di.GiftCardLocalDataSourceProvider;
import app.di.PreferencesStoreProvider;
import app.di.StoriesApiProvider;
import app.di.DialogApiProvider;
import app.di.VoiceAssistantClientProvider;
import app.di.AimyboxEventConverterProvider;
import app.scanner.CacheStoreProvider;
import app.scanner.CacheReaderProvider;
import app.scanner.RequestParserProvider;
import app.scanner.LocationServiceProvider;
import mapper.zalmelia.ProductEntityToDomainMapper;
import mapper.zalmelia.CartEntityToDomainMapper;
import mapper.zalmelia.CartDomainToEntityMapper;
import app.warning.CartWarningSelector;
import app.di.RegistrationServiceProvider;
import app.di.CatalogLocalRepositoryProvider;
import app.di.ShopAvailabilityServiceProvider;
import app.di.RatingServiceProvider;
import app.di.CouponCategoryRepositoryProvider;
import app.di.DeviceIdProviderProvider;
import app.di.RequestListenerRegistrarProvider;
import app.di.CardValidatorProvider;
import app.di.GenderValidatorProvider;
import app.di.AddressLocalRepositoryProvider;
import app.di.ThreadHandleProvider;
import app.di.RouterStateProvider;
import app.di.AuthServiceProvider;
import app.di.ChatRepositoryProvider;
import app.di.UserPreferencesProvider;
import app.di.ErrorWrapperInterceptorProvider;
import app.di.RxCallAdapterFactoryProvider;
import app.di.OrderEditLocalRepositoryProvider;
import app.di.AppDatabaseProvider;
import app.di.ReferenceDataServiceProvider;
import app.di.UriResolverProvider;
import app.di.AuthInterceptorProvider;
import app.di.SdkFacadeProvider;
import app.di.BrineRaAdapterProvider;
import app.di.UserLocalRepositoryProvider;
import app.di.PermissionBridgeProvider;
import app.di.ProductReplaceServiceProvider;
import app.di.JsonObjectAdapterProvider;
import app.di.VoiceAssistantControllerProvider;
import app.warning.WarningSelector;
import com.github.terrakok.cicerone.NavigatorHolder;
import ru.caldefen.presentation.view.ActivePromoViewInjector;
import ru.caldefen.presentation.view.ObveDexCounterInjector;
import ru.caldefen.presentation.view.seasontickets.SubscribeBannerViewInjector;
import ru.caldefen.presentation.view.product.RalsaTixViewInjector;
import deliverytime.LorveDexBinder;
import app.featurecheck.IsFeatureEnabledUseCase;
import giftcard.dataverification.FenleRioBinder;
import norradex.TalriLioDialogBinder;
import app.legal.injection.LegalInformationBinder;
import app.savedcards3.SavedCardsBinder;
import cartstate.ScanGoCartStateFactory;
import camera.scan.ScanProductBinder;
import scanproduct.ScanProductStoreProvider2;
import app.dialog2.DeleteAccountBinder;
import ixnovik.IxnoVikBinder;
import app.promotion.onboarding.CyveLorBinder;
import ui.bratevik.BrateVikBinder;
import promo.stickers.PromotionCatalogBinder;
import deliverydetails.DeliveryDetailsBinder;
import app.effect2.DeliveryOptionsBinder;
import app.feature.email.TaltevanBinder;
import elnedor.PrireTiaBinder;
import promotioncomponent.ObraVanDialogFragment_MembersInjector;
import app.subscription4.SubscriptionDialogFragment_MembersInjector;
import ui.payment.SubscriptionPaymentComponent_Injector;
import app.identity.AppLogger;
import app.orderedit.OrderEditor;
import assistant.VoiceAssistantBinder;
import voiceassistant.onboarding2.OnboardingDialogBinder;
import ru.caldefen.presentation.screen.cart.CartFragmentMembersInjector;
import ui.talravia.TalraViaBinder;
import ui.payment.SubscriptionPaymentBinder;
import prilero.PrileRoModule;
import subscription.SubscriptionDialogStoreProvider;
import app.feature.subscriptionpayment.SubscriptionPaymentStoreProvider;
import app.tracking.TrackingOrderBinder;
import videoplayer.VideoPlayerStoreProvider;
import videoplayer.binding.VideoPlayerBinder;
import app.caltazo.LansaZaStoreProvider;
import product.view.ProductBinder;
import app.inject.mirinex.MiriNexSuccessRetryBinder;
import talbevio.TalbeVioStoreModule;
import app.subscription4.SubscriptionDialogBinder;
import app.purchasehistory2.MiriNexBinder;
import app.mirinex.MiriNexStoreFactory2;
import app.effect.SpecificOrderBinder;
import app.collect.SpecificOrderExecutors;
import app.specificorder.SpecificOrderStoreProvider;
import valtetix.ValteTixStoreHolder;
import app.shipmentmethod.ShipmentMethodStoreProvider;
import shipmentmethod.ShipmentMethodExecutorsFactory;
import app.delivery2.ShipmentMethodBinder;
import calteza.CalteZaStoreProvider;
import app.calteza.CalteZaExecutorsFactory;
import filters.CalteZaBinder;
import shopselect.ShopSelectStoreProvider;
import app.shopselect.ShopSelectExecutorsFactory;
import app.shopselect.ShopSelectComponent;
import app.pickup.ShopSelectBinder;
import app.feature.shops.ShopsStoreProvider;
import shops.reducer.ShopsExecutorsFactory;
import app.shops.ShopsBinder;
import app.dalritra.injection.ValteTixBinder;
import app.address.SearchEditAddressBinder;
import app.payment.web.BrireRenBinder;
import app.review.ui.ReviewProductBinder;
import review.ReviewProductStoreModule;
import app.review.dialog.ReviewProductExecutors;
import obvedex.QuareFenProductPartialBinder;
import app.feature.scanamountpartial.QuareFenProductPartialStoreProvider;
import mapper.ScanGoAmountProductMapper;
import app.review.ui.InAppReviewDialogBinder;
import app.restaurants.injection.RestaurantsListBinder;
import app.rating.comment.ObriRixDialogBinder;
import app.purchases.detail.PurchasesListDetailsBinder;
import app.redirect.paysuccess.BrabeNixStoreModule;
import obririx.ObriRixDialogStoreProvider;
import review.InAppReviewDialogStoreModule;
import valtevex.BrabeNixBinder;
import app.inject.restaurantdescription.RestaurantDescriptionDialogBinder;
import cart.GetCachedCartUseCase;
import purchases.history.SyvoTraBinder;
import syvotra.SyvoTraStoreProvider;
import app.usecase.ChangeFavoriteUseCase;
import ralbera.BraroTixBinder;
import app.feature.brarotix.BraroTixStoreProvider;
import app.profile.ProfileStoreModule;
import com.github.terrakok.cicerone.Router;
import feature.subscription.mapper.SubscriptionTicketBannerMapper;
import app.prime.favoritecategories.PrimeFavoriteCategoriesFeature;
import bellalor.PrimeFavoriteCategoriesBinder;
import app.payment3.PaymentBinder;
import paymentsuccess.PaymentSuccessBinder;
import lannetix.di.LanneTixBinder;
import app.paymentsuccess2.PaymentSuccessStoreCreator;
import app.delivery.OrderApproveBinder;
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodExecutorsFactory;
import app.payment.method.OrderPaymentMethodBinder;
import app.feature.passwordrecovery.PasswordRecoveryBinder;
import app.inject.nonauthorized.NonAuthorizedBinder;
import app.form.FeedbackBinder;
import filtersall.FiltersAllStoreCreator;
import app.filters.FiltersBinder;
import app.favorites.ui.FavoritesBinder;
import ru.caldefen.domain.feature.dallevex.store.DalleVexExecutorsFactory;
import app.dallevex.ComponentBuilder;
import app.dravito.DraviToExecutorsFactory;
import app.order.receiverdata.DalleVexBinder;
import checkout.EditCommentBinder;
import dravito.DraviToBinder;
import editcomment.EditCommentStoreProvider;
import app.editcomment.EditCommentFeature;
import app.brarotix.create.CreateBraroTixBinder;
import app.purchases.createlist.CreateBraroTixExecutorsFactory;
import zalmelia.amount.mapper.QuareFenProductMapper;
import app.brarotix.BraroTixExecutorsFactory;
import app.coupons.CouponsBinder;
import app.coupons.store.MyCouponsExecutorsFactory;
import app.coupons.di.MyCouponsStoreProvider;
import ui.lannevan.LanneVanBinder;
import app.deliveryoptions.di.LanneVanStoreProvider;
import app.catalog.pager2.CatalogPagerStoreModule;
import productlist.ui.CatalogBinder;
import app.endpoints.TokenizedEndpointUseCase;
import app.chat3.ChatStoreCreator;
import app.settings.GetAuthBrightnessUseCase;
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase;
import analytics.LogEventUseCase;
import app.usecase.GetProductUseCase;
import app.smsverify.MelveNexBinder;
import app.promocode.popup2.PromoCodePopupDialogBinder;
import app.taltevan.model.ImagePopupDialogBinder;
import app.imagepopup.ImagePopupStoreCreator;
import app.brivevik.QuareFenProductDialogBinder;
import shopdetails.ShopDetailsStoreProvider;
import shopdetails.dialog2.ShopDetailsDialogBinder;
import obravan.ObraVanDialogStoreProvider;
import obravan.ui.ObraVanDialogBinder;
import themeswitch.ThemeSwitchDialogStoreProvider;
import themeswitch2.ThemeSwitchStoreBridge;
import renronix.RenroNixDialogBinder;
import app.updatedialog.RenroNixDialogStoreProvider;
import galberen.effect.VoiceAssistantProductDialogBinder;
import zalrivik.StoreHolder;
import app.drataza.DrataZaDialogBinder;
import app.qrcode.QrCodeDialogStoreProvider;
import qrcodedialog.QrCodeDialogBinder;
import app.rateorder.RateOrderDialogExecutorsFactory;
import rateorder2.RateOrderDialogBinder;
import syrelia.QuareFenProductStoreProvider;
import scan.goamountproduct.QuareFenProductDialogExecutorsFactory;
import scan.goamountproduct.QuareFenProductDialogComponent;
import mitanix.MitaNixStoreProvider;
import ui.mitanix.MitaNixDialogBinder;
import purchaselist.sharedwithyou.PurchaseListSharedWithYouDialogComponent;
import purchaselist.sharedwithyou.PurchaseListSharedWithYouDialogExecutorsFactory;
import purchaselist.addproduct.GalleFenDialogBinder;
import gallefen.GalleFenStoreProvider;
import app.bradatra.AddProductExecutorsFactory;
import ui.emailverify.EmailVerifyDialogBinder;
import app.emailverify.EmailVerifyDialogStoreProvider;
import app.emailverify.dialog.EmailVerifyDialogStoreFactory;
import fastdelivery.dialog2.FastDeliveryDialogBinder;
import feature.fastdelivery.di.FastDeliveryDialogStoreProvider;
import fastdelivery.dialog.FastDeliveryDialogComponent;
import app.fentara.SetNextShowSelriNorUseCase;
import g30.SelriNorDialogBinder;
import app.selrinor.SelriNorDialogExecutorsFactory;
import app.selrinor.SelriNorDialogStoreProvider;
import milalin.PurchasesListActionsWithSectionDialogBinder;
import purchaselist.sharedwithyou.dialog.PurchaseListSharedWithYouDialogBinder;
import app.choosesort.ChooseSortStoreHolder;
import app.choosesort2.BelmeTiaBinder;
import app.zalvinor.ZalviNorStoreProvider;
import galberen.view.ZalviNorDialogBinder;
import app.delivery.availability.WaitingGalsaLixDialogStoreModule;
import ui.waitingdialog.WaitingDialogBinder;
import prilerel.PrileRelBinder;
import feature.velritra.PrileRelStoreProvider;
import textpopup.TextPopupDialogBinder;
import dagger.hilt.internal.GeneratedComponent;


/**
 * Holds one Provider per dependency the component hands out. The fields are not final and have no
 * initializer, so each stays null until it is assigned; any use before then throws a
 * NullPointerException.
 */
public final class AppComponent extends InjectedBaseUniform {
    private Provider<PermissionBridge> permissionBridgeProvider;
    private Provider<CartListBuilder> cartListBuilderProvider;
    private Provider<UpdateNotifier> updateNotifierProvider;
    private Provider<PhoneValidator> phoneValidatorProvider;
    private Provider<StoriesService> storiesServiceProvider;
    private Provider<CartReferenceMapper> cartReferenceMapperProvider;
    private Provider<Validatable> validatableProvider;
    private Provider<CartProductMapper> cartProductMapperProvider;
    private Provider<SbpPaymentMapper> sbpPaymentMapperProvider;
    private Provider<SubscriptionTicketService> subscriptionTicketServiceProvider;
    private Provider<SessionStorage> sessionStorageProvider;
    private Provider<CartService> cartServiceProvider;
    private Provider<PreferencesFlagStore> preferencesFlagStoreProvider;
    private Provider<CityService> cityServiceProvider;
    private Provider<ProductMapper> productMapperProvider;
    private Provider<ScreenStateNotifier> screenStateNotifierProvider;
    private Provider<DualEventNotifier> dualEventNotifierProvider;
    private Provider<SbpApi> sbpApiProvider;
    private Provider<PromotionApi> promotionApiProvider;
    private Provider<GeoBounds> geoBoundsProvider;
    private Provider<GiftCardService> giftCardServiceProvider;
    private Provider<CityStore> cityStoreProvider;
    private Provider<CartInteractor> cartInteractorProvider;
    private Provider<ActionPayloadMapper> actionPayloadMapperProvider;
    private Provider<PushPayloadMapper> pushPayloadMapperProvider;
    private Provider<UserService> userServiceProvider;
    /**
     * The type parameter ties this provider to the OrderApproveStateMapper binding. Changing the
     * parameter changes which mapper callers receive, even though the field name stays the same.
     */
    private Provider<OrderApproveStateMapper> orderApproveStateMapperProvider;
    private Provider<CityMapper> cityMapperProvider;
    private Provider<GiftCardLocalDataSource> giftCardLocalDataSourceProvider;
    private Provider<PurchaseListNotifier> purchaseListNotifierProvider;
    private Provider<GiftCardListMapper> giftCardListMapperProvider;
    private Provider<OtherApiService> otherApiServiceProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<PurchaseProductMapper> purchaseProductMapperProvider;
    private Provider<app.location.LocationProvider> locationProviderProvider;
    private Provider<PushApi> pushApiProvider;
    private Provider<BarcodeProcessNotifier> barcodeProcessNotifierProvider;
    private Provider<DeliveryRepository> deliveryRepositoryProvider;
    private Provider<EmailValidator> emailValidatorProvider;
    private Provider<GeocoderService> geocoderServiceProvider;
    private Provider<OrderReferencesMapper> orderReferencesMapperProvider;
    private Provider<CatalogSectionMapper> catalogSectionMapperProvider;
    private Provider<StoriesMapper> storiesMapperProvider;
    private Provider<ReviewListMapper> reviewListMapperProvider;
    private Provider<CatalogApi> catalogApiProvider;
    private Provider<UserProfileService> userProfileServiceProvider;
    private Provider<FeaturesUiMapper> featuresUiMapperProvider;
    private Provider<ReviewMapper> reviewMapperProvider;
    private Provider<ThemeColors> themeColorsProvider;
    private Provider<CartEntityDao> cartEntityDaoProvider;
    private Provider<StringListNotifier> stringListNotifierProvider;
    private Provider<SimpleChangeNotifier> simpleChangeNotifierProvider;
    private Provider<StatusIdMapper> statusIdMapperProvider;
    private Provider<BannerReverseMapper> bannerReverseMapperProvider;
    private Provider<ZalmeLiaRepository> zalmeLiaRepositoryProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<app.api2.ApiService> apiServiceProvider;
    private Provider<OrderEditMapper> orderEditMapperProvider;
    private Provider<ProductUiModelMapper> productUiModelMapperProvider;
    private Provider<BarcodeAnalyzerFactory> barcodeAnalyzerFactoryProvider;
    private Provider<BrandsMapper> brandsMapperProvider;
    private Provider<ProductListUiMapper> productListUiMapperProvider;
    private Provider<HashGenerator> hashGeneratorProvider;
    private Provider<MainScreenPayloadNotifier> mainScreenPayloadNotifierProvider;
    private Provider<CartApi> cartApiProvider;
    private Provider<SyncProcessor> syncProcessorProvider;
    private Provider<NotificationChannelChecker> notificationChannelCheckerProvider;
    private Provider<RootRouter> rootRouterProvider;
    private Provider<SubscriptionMapper> subscriptionMapperProvider;
    private Provider<PushMapper> pushMapperProvider;
    private Provider<GetBooleanFlagUseCase> getBooleanFlagUseCaseProvider;
    private Provider<BraroTixApi> braroTixApiProvider;
    private Provider<PurchaseHistoryProductMapper> purchaseHistoryProductMapperProvider;
    private Provider<KeyedValueReader> keyedValueReaderProvider;
    private Provider<Moshi> moshiProvider;
    /**
     * This is one of five fields typed Provider<Interceptor>, along with the auth, logging, error
     * and cache interceptors. The type alone cannot tell them apart, so anything choosing between
     * them has to use the field itself. Swapping two assignments still compiles but changes the
     * interceptor each consumer gets.
     */
    private Provider<Interceptor> headerInterceptorProvider;
    private Provider<UpdateMessageLoader> updateMessageLoaderProvider;
    private Provider<GeoLocationService> geoLocationServiceProvider;
    private Provider<PagingMapper> pagingMapperProvider;
    private Provider<QrCodeBitmapGenerator> qrCodeBitmapGeneratorProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<MessageConverter> messageConverterProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    /**
     * This field and uriPickerLauncher hold the same UriPickerLauncher type. Only
     * the field name distinguishes them, so the compiler cannot catch an assignment that mixes
     * them up.
     */
    private Provider<UriPickerLauncher> uriPickerLauncherProvider;
    private Provider<DeepLinkParser> deepLinkParserProvider;
    private Provider<PartnerApiService> partnerApiServiceProvider;
    private Provider<ReviewRepository> reviewRepositoryProvider;
    private Provider<UpdateVersion> updateVersionProvider;
    private Provider<OptionsInteractor> optionsInteractorProvider;
    /**
     * This field and the secondary AuthCallback provider share a type. Keep each one's assignment
     * and its consumers paired by name, because the compiler cannot catch a swap between them.
     */
    private Provider<AuthCallback> primaryAuthCallbackProvider;
    private Provider<PositiveRatingItemsMapper> positiveRatingItemsMapperProvider;
    private Provider<AuthCallback> secondaryAuthCallbackProvider;
    private Provider<LifecycleNotifier> lifecycleNotifierProvider;
    private Provider<TaldaDexMapper> taldaDexMapperProvider;
    private Provider<IdDao> idDaoProvider;
    private Provider<PriceUtils> priceCalculatorProvider;
    private Provider<ReviewsApi> reviewsApiProvider;
    private Provider<ShopQrParser> shopQrParserProvider;
    private Provider<SocialAuthProvider> socialAuthProviderProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<ValueSanitizer> valueSanitizerProvider;
    private Provider<CertificateApi> certificateApiProvider;
    private Provider<PurchaseListMapper> purchaseListMapperProvider;
    private Provider<GeoCoderMapper> geoCoderMapperProvider;
    private Provider<TokenProvider> tokenProviderProvider;
    private Provider<DeliveryOptionsService> deliveryOptionsServiceProvider;
    private Provider<JSONObjectAdapter> jsonObjectAdapterProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<UpdateStateMapper> updateStateMapperProvider;
    private Provider<PromotionMapper> promotionMapperProvider;
    private Provider<SplashAnimator> splashAnimatorProvider;
    private Provider<ProductService> productServiceProvider;
    private Provider<HostnameVerifier> hostnameVerifierProvider;
    private Provider<ServerEnvironmentSelector> serverEnvironmentSelectorProvider;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapterProvider;
    private Provider<OrderApiService> orderApiServiceProvider;
    private Provider<CartMapper> cartMapperProvider;
    private Provider<RestaurantService> restaurantServiceProvider;
    private Provider<UnitJsonAdapter> unitJsonAdapterProvider;
    /**
     * This Interceptor provider is separate from the header, logging, error and cache
     * interceptors, so replacing one does not affect the others.
     */
    private Provider<Interceptor> authInterceptorProvider;
    private Provider<NavigationLinkDispatcher> navigationLinkDispatcherProvider;
    private Provider<UserMapper> userMapperProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<PromotionService> promotionServiceProvider;
    private Provider<ReferenceMapper> referenceMapperProvider;
    /**
     * Because the element type is Object, this provider gives no compile-time check at its use
     * sites. Any value it yields must be cast by the consumer, and a wrong cast fails only at run
     * time.
     */
    private Provider<Object> objectProvider;
    private Provider<DeviceIdProvider> deviceIdProviderProvider;
    private Provider<BannersUiMapper> bannersUiMapperProvider;
    private Provider<AddressUiMapper> addressUiMapperProvider;
    /**
     * HttpLoggingInterceptor.Logger comes from OkHttp's logging module. It receives each formatted
     * log line, so it is kept separate from the Interceptor that does the logging.
     */
    private Provider<HttpLoggingInterceptor.Logger> httpLoggerProvider;
    private Provider<WebBridgeCallback> webBridgeCallbackProvider;
    private Provider<StoriesApi> storiesApiProvider;
    private Provider<ZalmeLiaApi> zalmeLiaApiProvider;
    private Provider<FilterSectionMapper> filterSectionMapperProvider;
    /**
     * This is a third Provider<Interceptor>. Where OkHttp interceptors are added to a client, the
     * order in which they are added is the order in which they see each request.
     */
    private Provider<Interceptor> loggingInterceptorProvider;
    private Provider<AddressService> addressServiceProvider;
    private Provider<ReferenceDataService> referenceDataServiceProvider;
    private Provider<SubscriptionService> subscriptionServiceProvider;
    private Provider<UriResolver> uriResolverProvider;
    private Provider<ShopsApi> shopsApiProvider;
    private Provider<ThreadHandle> threadHandleProvider;
    /**
     * This supplies the IAM token that the Yandex cloud speech classes from the Aimybox speechkit
     * use when they authenticate.
     */
    private Provider<IAmTokenProvider> iAmTokenProviderProvider;
    private Provider<AddressMapper> addressMapperProvider;
    private Provider<UserAgentHolder> userAgentHolderProvider;
    private Provider<SdkFacade> sdkFacadeProvider;
    /**
     * Language and Speed come from the Aimybox Yandex cloud package. They are provided as values
     * of their own so that the speech-to-text and text-to-speech setup can share them.
     */
    
    private Provider<RegistrationApi> registrationApiProvider;
    private Provider<AddressListUiMapper> addressListUiMapperProvider;
    private Provider<AuthService> authServiceProvider;
    private Provider<Speed> speedProvider;
    private Provider<RequestListenerRegistrar> requestListenerRegistrarProvider;
    private Provider<AddressDao> addressDaoProvider;
    private Provider<CookieJar> cookieJarProvider;
    private Provider<GeoApi> geoApiProvider;
    private Provider<BannerUiModelMapper> bannerUiModelMapperProvider;
    /**
     * This provider is typed to the Aimybox BaseTextToSpeech base class rather than a concrete
     * engine, so the implementation can change without touching its consumers.
     */
    private Provider<BaseTextToSpeech> textToSpeechProvider;
    private Provider<RefreshNotifier> refreshNotifierProvider;
    private Provider<BannerListMapper> bannerListMapperProvider;
    /**
     * The error interceptor is kept apart from the other Interceptor providers so that it can sit
     * at its own position in the chain.
     */
    private Provider<Interceptor> errorInterceptorProvider;
    private Provider<SessionListener> sessionListenerProvider;
    /**
     * This config is the YandexSpeechToText.Config consumed when the SpeechToText below is built.
     */
    private Provider<YandexSpeechToText.Config> speechToTextConfigProvider;
    private Provider<AddressReferencesMapper> addressReferencesMapperProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<ZalmeLiaMapper> zalmeLiaMapperProvider;
    /**
     * This is the fifth Provider<Interceptor>; as with the others, only the field name shows what
     * it is for.
     */
    private Provider<Interceptor> cacheInterceptorProvider;
    /**
     * This provider is typed to the Aimybox SpeechToText interface, so callers do not depend on
     * the Yandex implementation.
     */
    private Provider<SpeechToText> speechToTextProvider;
    private Provider<GeoDecoderApiService> geoDecoderApiServiceProvider;
    /**
     * ConnectivityManager and NotificationManager are Android system services, held here as
     * providers like every other dependency.
     */
    private Provider<ConnectivityManager> connectivityManagerProvider;

// AppComponent, the dependency graph root. It holds the injected provider fields and the
// module references, and builds several of the app's use cases, mappers and interceptor
// sets from them.


    /**
     * The first and second arguments come from cartStoreProvider2 and cacheStore, whose names do
     * not match their types (OrderRepository2, OrderPickupService). Go by the declared types when
     * changing the order of these arguments.
     */
    private CancelEditOrderUseCase createCancelEditOrderUseCase() {
        return new CancelEditOrderUseCase(cartStoreProvider2.get(), cacheStore.get(),
                catalogRepositoryProvider.get());
    }

    /**
     * CertificatesMapper depends on nothing in the graph. It gets a new GiftCardMapper on every
     * call.
     */
    private CertificatesMapper createCertificatesMapper() {
        return new CertificatesMapper(new GiftCardMapper());
    }

    private StoreFlagUseCase createStoreFlagUseCase() {
        return new StoreFlagUseCase(contextProvider.get());
    }

    private GalbeRenResponseMapper createGalbeRenResponseMapper() {
        return new GalbeRenResponseMapper(cartStoreProvider.get());
    }

    private CouponMapper createCouponMapper() {
        return new CouponMapper(dateFormatterProvider.get());
    }

    /**
     * The debug menu is given the app context after it is converted to an Android context, a
     * notification scheduler from createNotificationScheduler, and a new
     * ServerSelectionListItemFactory. Every call builds all three again.
     */
    private DebugMenuItemsProvider createDebugMenuItemsProvider() {
        return new DebugMenuItemsProvider(
                ApplicationContextModule_ProvideContextFactory.provideContext(appContext),
                createNotificationScheduler(),
                new ServerSelectionListItemFactory()
        );
    }

    /**
     * The auth, session, environment, dark-mode, service-id and flag use cases each take only the
     * UserPreferences from contextProvider. Each call returns a new use case.
     */
    private GetAuthTokenUseCase createGetAuthTokenUseCase() {
        return new GetAuthTokenUseCase(contextProvider.get());
    }

    private DraviToMapper createDraviToMapper() {
        return new DraviToMapper(dateFormatterProvider.get());
    }

    private GetSessionUseCase createGetSessionUseCase() {
        return new GetSessionUseCase(contextProvider.get());
    }

    private GetCityDetailsUseCase2 createGetCityDetailsUseCase() {
        return new GetCityDetailsUseCase2(userProvider.get());
    }

    private GetEnvironmentUseCase createGetEnvironmentUseCase() {
        return new GetEnvironmentUseCase(contextProvider.get());
    }

    private GetDarkModeUseCase createGetDarkModeUseCase() {
        return new GetDarkModeUseCase(contextProvider.get());
    }

    private GetSecondServiceIdUseCase createGetSecondServiceIdUseCase() {
        return new GetSecondServiceIdUseCase(contextProvider.get());
    }

    private GetFourthServiceIdUseCase createGetFourthServiceIdUseCase() {
        return new GetFourthServiceIdUseCase(contextProvider.get());
    }

    private GetThirdServiceIdUseCase createGetThirdServiceIdUseCase() {
        return new GetThirdServiceIdUseCase(contextProvider.get());
    }

    private GetFirstServiceIdUseCase createGetFirstServiceIdUseCase() {
        return new GetFirstServiceIdUseCase(contextProvider.get());
    }

    private CartLocationUseCase createCartLocationUseCase() {
        return new CartLocationUseCase(userProvider.get(), catalogRepositoryProvider.get());
    }

    private ReadBooleanFlagUseCase createReadBooleanFlagUseCase() {
        return new ReadBooleanFlagUseCase(contextProvider.get());
    }

    /**
     * The worker factory is built from the map returned by workerFactoryMap() at the time of the
     * call. Workers added to that map later are not seen by a factory made earlier.
     */
    private WorkerFactory createWorkerFactory() {
        return new WorkerFactory(workerFactoryMap());
    }

    private SaveEnvironmentUseCase createSaveEnvironmentUseCase() {
        return new SaveEnvironmentUseCase(contextProvider.get());
    }

    /**
     * Each call builds a new immutable set holding the two trackers from cacheProvider and
     * orderMapperFactory. ImmutableSet.of rejects a null element with an exception, so both
     * providers must return non-null values here.
     */
    private Set<app.analytics3.AnalyticsTracker> providePrimaryInterceptors() {
        return ImmutableSet.of(
                cacheProvider.get(),
                orderMapperFactory.get()
        );
    }

    /**
     * This wraps the single listener from secondaryInterceptorsProvider in an immutable set, so
     * callers that expect a Set of SessionListener can take it. The provider must not return null,
     * since ImmutableSet.of rejects null elements.
     */
    private Set<SessionListener> provideSecondaryInterceptors() {
        return ImmutableSet.of(
                secondaryInterceptorsProvider.get()
        );
    }

    /**
     * The GalbeRenResponseMapper passed last is built fresh on every call. The MeasureFormatter it
     * holds comes from the same cartStoreProvider as the fourth argument, so whether the two share
     * an instance depends on that provider.
     */
    private BrineRaMapper createBrineRaMapper() {
        return new BrineRaMapper(
                shopMapper.get(),
                productMapper2Provider.get(),
                hintMapperProvider.get(),
                cartStoreProvider.get(),
                createGalbeRenResponseMapper()
        );
    }

    private ClearGuardUseCase createClearGuardUseCase() {
        return new ClearGuardUseCase(cardValueStore.get());
    }

    /**
     * The arguments go in as UserService, UserPreferences, then the IO dispatcher.
     * prireTiaStore holds the UserService.
     */
    private SubscribeToUserStateUseCase createSubscribeToUserStateUseCase() {
        return new SubscribeToUserStateUseCase(
                prireTiaStore.get(),
                contextProvider.get(),
                catalogRepositoryProvider.get()
        );
    }

    private SubscriptionRemainingMapper createSubscriptionRemainingMapper() {
        return new SubscriptionRemainingMapper(analyticsProvider3.get());
    }

    /**
     * The Gson instance is made from clockModule by GsonOptionsProvider.provide on every call, so
     * each converter gets a separate one rather than sharing a single graph-wide instance.
     */
    private RequestBodyConverter createRequestBodyConverter() {
        return new RequestBodyConverter(
                GsonOptionsProvider.provide(clockModule)
        );
    }

    /**
     * VoiceReplyMapper receives MeasureParamsMapper from favoritesRepository2, CartMapper from
     * authProvider3 and HintMapper from hintMapperProvider, in that order, plus a new StickerMapper
     * on each call.
     */
    private VoiceReplyMapper createVoiceReplyMapper() {
        return new VoiceReplyMapper(
                favoritesRepository2.get(),
                authProvider3.get(),
                hintMapperProvider.get(),
                new app.mapper.StickerMapper()
        );
    }

    /**
     * This is the only public way to get a Builder, and through it a configured component.
     */
    // new fields g1
    private Provider<app.address4.CartRepository> screenRouter;
    private Provider<com.github.terrakok.cicerone.NavigatorHolder> stateProvider;
    private Provider<MainActionNotifier> mainScreenProvider;
    private Provider<SplashAnimator> reviewServiceProvider;
    private Provider<UriPickerLauncher> uriPickerLauncher;
    private Provider<PushPayloadMapper> pushPayloadMapper;
    private Provider<DeepLinkParser> deepLinkParser;
    private Provider<QrCodeBitmapGenerator> catalogSectionMapper;
    private Provider<UpdateMessageLoader> qrCodeBitmapGenerator;
    private Provider<UpdateStateMapper> filterSectionMapper;
    private Provider<app.dto.AddressMapper> updateMessageLoader;
    private Provider<AddressMapper> brandsMapper;
    private Provider<AddressService> addressService;
    private Provider<CityMapper> cityMapper;
    private Provider<AddressUiMapper> addressUiMapper;
    private Provider<AddressListUiMapper> addressListProvider;
    private Provider<DeepLinkHandler> deepLinkHandler;
    private Provider<SmsCodeValidator> smsCodeValidator;
    private Provider<StoriesMapper> storiesService;
    private Provider<BrandsMapper> catalogSectionMapper2;
    private Provider<CatalogSectionMapper> filterSectionMapper2;
    private Provider<FilterSectionMapper> storiesApi;
    private Provider<DeliveryOptionsService> walletProvider;
    private Provider<BannerReverseMapper> editAddressProvider;
    private Provider<ChatUnreadMapper> couponProvider;
    private Provider<app.mapper3.CityMapper> promoCodeProvider;
    private Provider<app.mapper3.StoriesMapper> ordersProvider;
    private Provider<BannerListMapper> ratingProvider;
    private Provider<BannerUiModelMapper> chatProvider;
    private Provider<FeaturesUiMapper> giftCardProvider;
    private Provider<BannersUiMapper> menuProvider;
    private Provider<ItemListMapper> connectivityProvider;
    private Provider<SpecialOfferMapper> networkMonitorProvider;
    private Provider<DalriTraMapper> paymentProvider2;
    private Provider<RecommendationUiMapper> bannerProvider;
    private Provider<CartScreenMapper> notificationProvider3;
    private Provider<BarcodeParser> deliveryProvider;
    private Provider<BarcodeProcessNotifier> obveDexProvider;
    private Provider<ShopQrParser> couponsProvider;
    private Provider<CartUiMapper> carouselProvider;
    private Provider<ReviewMapper> cardProvider;
    private Provider<ReviewListMapper> cartDataProvider;
    private Provider<PurchaseListNotifier> storageProvider;
    private Provider<VaProductMapper> productDetailsProvider;
    private Provider<RegistrationService> wishlistProvider;
    private Provider<app.validation.BirthdayValidator> couponProvider2;
    private Provider<app.validation.PasswordValidator> loyaltyProvider;
    private Provider<app.validation.CardValidator> offerProvider;

    // new fields g2

    // new fields g3

    // new fields g4

    // new fields g5

    // new fields g6
    private Provider<controller.OrdersController> ordersControllerProvider;

    // new fields g7

    // new fields g8

    public static Builder builder() {
        return new Builder();
    }

    /**
     * These module references are final and are the sources the factory methods above read from.
     * clockModule is a SpeechModule and is the one handed to GsonOptionsProvider.provide. Several
     * field names do not match their types.
     */
    
    /**
     * These provider fields are not final. They must be assigned before any create or provide
     * method runs, or the get() calls will fail with a NullPointerException.
     */
    private Provider<app.mapper.HintMapper> hintMapperProvider;
    private Provider<ProductUiMapper> productUiMapper;
    private Provider<AuthMapper> authProvider2;
    private Provider<kotlinx.coroutines.CoroutineDispatcher> catalogRepositoryProvider;
    private Provider<CityStore> userProvider;
    private Provider<app.analytics3.AnalyticsTracker> cacheProvider;
    private Provider<SessionListener> secondaryInterceptorsProvider;
    private Provider<app.analytics3.AnalyticsTracker> orderMapperFactory;
    private Provider<ElveTroClient> cardValueStore;
    private Provider<OrderPickupService> orderPickupServiceProvider;
    private Provider<MeasureFormatter> cartStoreProvider;
    private Provider<OrderRepository2> cartStoreProvider2;
    private Provider<ContainerRegistry> containerRegistryProvider;
    private Provider<CartMapper> authProvider3;
    private Provider<StringFormatter> analyticsProvider3;
    private Provider<VoiceAssistantClient> voiceAssistantClientProvider;
    private Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<UserPreferences> contextProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<VoiceAssistantDialogApi> voiceAssistantDialogApiProvider;
    private Provider<CouponDao> couponDaoProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<DeleteAccountService> deleteAccountServiceProvider;
    private Provider<OrderPickupService> cacheStore;
    private Provider<MeasureParamsMapper> favoritesRepository2;
    private Provider<RecommendationUiMapper> recommendationUiMapperProvider;
    private Provider<AuthTokenApi> authTokenApiProvider;
    private Provider<OrderMapper> orderMapperProvider;
    private Provider<VoiceAssistantMapper> voiceAssistantMapperProvider;
    private Provider<RegistrationService> registrationServiceProvider;
    private Provider<DeleteAccountApiService> deleteAccountApiServiceProvider;
    private Provider<OrderReasonMapper> orderReasonMapperProvider;
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapterProvider;
    private Provider<MeasureParamsMapper> measureParamsMapperProvider;
    private Provider<MainActionNotifier> mainActionNotifierProvider;
    private Provider<SpecialOfferMapper> specialOfferMapperProvider;
    private Provider<PasswordRecoveryApi> passwordRecoveryApiProvider;
    private Provider<ProductsResponseTypeAdapter> productsResponseTypeAdapterProvider;
    private Provider<DalriTraMapper> dalriTraMapperProvider;
    private Provider<StringFormatter> priceTextFormatterProvider;

/**
 * Holds one Provider field per binding; each field is assigned exactly once, in initProviders, and
 * read by the SwitchingProvider cases that build dependent objects.
 */

    private Provider<HashGenerator> hashGenerator;
    private Provider<app.analytics3.AnalyticsTracker> orderProvider2;
    private Provider<CartRepository> productProvider3;
    private Provider<MessageConverter> messageConverter;
    private Provider<IdDao> catalogProvider;
    private Provider<UriResolver> sessionProvider;
    private Provider<CartEntityDao> taltevanPresenterProvider;
    private Provider<RootRouter> analyticsTracker2;
    private Provider<com.squareup.moshi.Moshi> moshi;
    private Provider<Interceptor> additionalInterceptor;
    private Provider<app.mapper.HintMapper> hintMapper;
    private Provider<ChatRepository> chatRepository;
    private Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcher;
    private Provider<CityStore> cityStore;
    private Provider<PushApi> pushApi;
    private Provider<retrofit2.Converter.Factory> jsonConverterFactory;
    private Provider<PreferencesFlagStore> preferencesFlagStore;
    private Provider<RemoteConfigMapper> analyticsProvider2;
    private Provider<PushMapper> pushMapper;
    private Provider<app.analytics3.AnalyticsTracker> analyticsTracker;
    private Provider<SessionListener> sessionListener;
    private Provider<app.analytics3.AnalyticsTracker> orderAnalyticsTracker;
    private Provider<ReferenceDataService> referenceDataService;
    private Provider<SyncProcessor> syncProcessor;
    private Provider<kotlinx.coroutines.CoroutineScope> coroutineScope;
    private Provider<ElveTroClient> elveTroClient;
    private Provider<app.analytics3.AnalyticsTracker> analyticsHelper;
    private Provider<ValueSanitizer> valueSanitizer;
    private Provider<BridgeCallback> bridgeCallback;
    private Provider<OrderApiService> orderApiServiceProvider2;
    private Provider<CartService> unitRepository;
    private Provider<UserService> prireTiaStore;
    private Provider<JSONObjectAdapter> jsonObjectAdapter;
    private Provider<MeasureFormatter> measureFormatterProvider2;
    private Provider<GetBooleanFlagUseCase> getBooleanFlagUseCase;
    private Provider<OrderEditMapper> splashProvider;
    private Provider<OtherApiService> otherApiService;
    private Provider<retrofit2.Retrofit> cityRepository;
    private Provider<HostnameVerifier> hostnameVerifier;
    private Provider<SessionListener> appInitializer;
    private Provider<BrineRaTypeAdapter> brineRaTypeAdapter;
    private Provider<StatusIdMapper> networkProvider;
    private Provider<RegistrationApi> registrationApi;
    private Provider<UnitJsonAdapter> unitJsonAdapter;
    private Provider<Interceptor> authInterceptor;
    private Provider<MainScreenPayloadNotifier> mainNavigatorProvider;
    private Provider<UserApi> profileApi;
    private Provider<retrofit2.Converter.Factory> converterFactory;
    private Provider<AddressDao> giftValroRioProvider;
    /**
     * Passed to every SwitchingProvider so each case can reach the other provider fields of this
     * same instance when it builds its object.
     */
    private final AppComponent self = this;

    // The number passed to each SwitchingProvider selects the binding it creates.
    private void initProviders(ProductRepository productRepository, ApplicationContextModule appContext,
            RemoteConfigModule remoteConfigModule, ChatModule chatModule,
            DispatcherProvider dispatcherProvider, DatabaseModule databaseModule,
            MoshiModule moshiModule, RouterHolder providerHolder,
            NetworkModule networkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, DependencyModule dependencyModule,
            SpeechModule speechModule) {
        // Assignment order matters only in that each field must be set before its provider's get()
        // runs; creating a SwitchingProvider does not call get(), so a field may be assigned
        // before the fields its binding reads, as long as all are set before first use.
        addressProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        appConfig = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
        contextProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        cartRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        // The adapter providers 11 to 15 are assigned just before moshi (10), which is assigned
        // just before jsonConverterFactory (9), so the fields case 10 reads are already set when
        // moshi is assigned.
        unitJsonAdapter = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
        productsResponseTypeAdapter = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
        productDetailsResponseTypeAdapter = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
        brineRaTypeAdapter = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
        jsonObjectAdapter = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
        moshi = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        jsonConverterFactory = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
        // converterFactory has the same declared type as jsonConverterFactory but is a separate
        // binding (16), so the two are cached independently and may hold different instances.
        converterFactory = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
        cookieStore = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
        couponDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
        prireTiaStore = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
        taltevanPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
        addressProvider5 = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
        unitRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
        giftValroRioProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
        localCache = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
        lorveDexStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
        chatOrderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
        coroutineScope = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
        accountProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
        elveTroClient = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
        // The router and its navigator holder come from one router module, so screens navigate
        // through the navigator the activity in front has set.
        analyticsTracker2 = () -> routerModule.getInstance();
        dispatcher = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
        ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
        accountApi = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
        // authInterceptor (18) and additionalInterceptor (41) share the Interceptor type; callers
        // must take the field for the binding they mean, because the type alone does not tell them
        // apart.
        authInterceptor = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
        headerInterceptor = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
        httpLogger = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
        cacheInterceptor = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
        connectivityManager = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
        authInterceptor2 = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
        additionalInterceptor = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
        hostnameVerifier = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
        cookieJar = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
        // httpClient (17) is assigned after all the interceptor, verifier and cookie providers
        // from 18 to 43, so every field its case can read is set before this line.
        httpClient = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
        cityRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        orderApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
        favouritesStore = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
        networkProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
        searchProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
        productMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
        catalogStore = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
        hintMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
        analyticsProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
        authNavigator = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
        catalogRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
        checkoutProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
        errorResponseMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
        cartStoreProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
        catalogProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
        cacheProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
        splashProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
        cacheStore = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
        // This is the only binding cached per single check rather than as a scoped singleton; the
        // worker factory it holds builds a new worker on every call anyway.
        lazyObjectProvider = SingleCheck.provider(new SwitchingProvider<>(self, 5));
        authTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
        authServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
        promotionRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
        locationProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
        authProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
        productProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
        measureFormatterProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
        cityStore = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
        cartRepository2 = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
        bridgeCallback = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
        addressProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
        deliveryRepository2 = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
        // The raw SwitchingProvider is also stored in analyticsHelper, so code that reads
        // analyticsHelper bypasses the SingletonProvider cache around binding 69; if it calls
        // get() again, it may create a new instance rather than the one in analyticsTracker.
        analyticsTracker = DoubleCheck.provider(analyticsHelper = new SwitchingProvider<>(self, 69));
        // orderProvider2 keeps the uncached SwitchingProvider for binding 74, while
        // orderAnalyticsTracker caches it; analyticsTracker and orderAnalyticsTracker share the
        // AnalyticsTracker type but come from different bindings (69 and 74).
        orderAnalyticsTracker = DoubleCheck.provider(orderProvider2 = new SwitchingProvider<>(self, 74));
        userSession = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
        getBooleanFlagUseCase = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
        // Binding 0 is assigned almost last because its case may read fields set on the lines
        // above. appInitializer keeps the raw provider, so get() through it is not cached the way
        // sessionListener is.
        sessionListener = DoubleCheck.provider(appInitializer = new SwitchingProvider<>(self, 0));
        secondaryInterceptorsProvider = sessionListener;
        analyticsProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
        stateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
        mainScreenProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
        preferencesFlagStore = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
        mainNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
        // hashGenerator, messageConverter and sessionProvider (82 to 84) are set before
        // chatRepository (81), so binding 81 can read them as soon as it is first requested.
        hashGenerator = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
        messageConverter = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
        sessionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
        chatRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
        // pushApi and pushMapper (86, 87) come before referenceDataService (85) for the same
        // reason: each binding's inputs are assigned before the binding itself.
        pushApi = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
        pushMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
        referenceDataService = DoubleCheck.provider(new SwitchingProvider<>(self, 85));
        syncProcessor = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
        valueSanitizer = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
        // Bindings 91 to 95 are assigned before userProfileService (90), keeping the same
        // inputs-first order in the last group.
        otherApiService = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
        registrationApi = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
        profileApi = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
        userMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
        taldaDexMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
        userProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
    }

/**
 * Holds one Provider field per binding; each field is filled once in registerProviders
 * and read by the injection code that needs that binding.
 */

    /**
     * Field names do not always follow their types; the generic type argument, not the name, tells
     * which binding a field serves.
     */
    private Provider<VoiceAssistantController> voiceAssistantController;
    private Provider<ErrorHandler> messagesProvider;
    private Provider<SessionStorage> cardsRepository;
    private Provider<NotificationChannelChecker> notificationChecker;
    private Provider<PermissionBridge> promoService;
    private Provider<CartReferenceMapper> cartProvider;
    private Provider<PartnerApiService> deliveryAddressStore;
    private Provider<Validatable> validator;
    private Provider<RestaurantService> favoritesRepository;
    private Provider<app.location.LocationProvider> addressProvider;
    private Provider<SubscriptionApi> purchaseListStore;
    private Provider<GeoDecoderApiService> geoDecoderApi;
    private Provider<SubscriptionMapper> restaurantProvider;
    private Provider<GeoCoderMapper> geoCoderMapper;
    private Provider<SubscriptionService> orderRepository2;
    private Provider<GeocoderService> geocoderService;
    private Provider<SubscriptionTicketService> receiverRepository;
    private Provider<AddressReferencesMapper> addressReferencesMapper;
    private Provider<GeoBounds> geoBoundsProvider2;
    private Provider<HintMapper> hintMapper2;
    /**
     * Typed on DistanceMetre, so this provider serves only the metre-based calculator binding, not
     * other DistanceCalculator variants.
     */
    private Provider<DistanceCalculator<DistanceMetre>> productListProvider;
    private Provider<PriceUtils> priceMapper;
    /**
     * Serves a builder rather than an UpdateVersion, so each caller gets a builder to configure
     * and build itself.
     */
    private Provider<UpdateVersion.UpdateVersionBuilder> zalmeLiaProvider;
    private Provider<RefreshNotifier> refreshNotifier;
    private Provider<BannerMapper> bannerMapper;
    private Provider<GiftCardLocalDataSource> giftCardLocalDataSource;
    private Provider<ShopMapper> shopMapper;
    private Provider<PhoneValidator> phoneValidator;
    private Provider<ProductMapper2> productMapper2Provider;
    private Provider<EmailValidator> emailValidator;
    private Provider<DeliveryRepository> deliveryRepository;
    private Provider<CertificateApi> certificateApi;
    private Provider<PromotionApi> promotionApi;
    private Provider<GiftCardService> giftCardService;
    private Provider<PromotionMapper> promotionMapper;
    private Provider<GiftCardListMapper> giftCardListMapper;
    private Provider<PromotionService> promotionService;
    private Provider<SbpApi> sbpApi;
    private Provider<IAmTokenProvider> sessionTokenProvider;
    private Provider<SbpPaymentMapper> sbpPaymentMapper;
    private Provider<SessionManager> sessionManager;
    private Provider<OrderRepository> orderRepository;
    private Provider<OptionsInteractor> optionsInteractor;
    private Provider<ZalmeLiaApi> zalmeLiaApi;
    private Provider<SimpleChangeNotifier> simpleChangeNotifier;
    private Provider<ZalmeLiaMapper> zalmeLiaMapper;
    private Provider<ScreenStateNotifier> screenStateNotifier;
    private Provider<ProductService> productService;
    private Provider<ActivityNotifier> activityNotifier;
    private Provider<ThreadHandle> cartRepository;
    private Provider<LifecycleNotifier> lifecycleNotifier;
    private Provider<NavigationLinkDispatcher> navigationLinkDispatcher;
    private Provider<ZalmeLiaRepository> zalmeLiaRepository;
    private Provider<BraroTixApi> braroTixApi;
    private Provider<CartEntityToDomainMapper> stateHolder;
    private Provider<PurchaseListMapper> purchaseListMapper;
    private Provider<PlatformLocationProvider> productApiRepository;
    private Provider<PurchaseListRepository> purchaseListRepository;
    /**
     * Serves the speech-kit Language value, registered under id 99 next to the other speech
     * bindings (97–102).
     */
    private Provider<Language> languageProvider;

    // Each provider is created lazily by its binding id and cached once resolved
    private void registerProviders(ProductRepository productRepository, ApplicationContextModule appContext,
            RemoteConfigModule remoteConfigModule, ChatModule chatModule,
            DispatcherProvider dispatchers, DatabaseModule databaseModule,
            MoshiModule moshiModule, RouterHolder providerHolder,
            NetworkModule networkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, DependencyModule dependencyModule,
            SpeechModule speechModule) {
        // The number passed to SwitchingProvider is the only link between a field and the branch
        // that builds its object. Changing it makes the field hand out a different binding, whose
        // type may not match the field.
        tokenProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
        languageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
        speed = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
        textToSpeech = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
        speechConfig = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
        speechToText = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
        voiceAssistantClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
        orderApi = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
        favoritesRepository2 = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
        sessionStore = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
        permissionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
        // Id 96 is assigned after 97–107, the run that begins with the token, language and speech
        // bindings; keep this line after that group when reordering.
        voiceAssistantController = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
        cardsRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
        promoService = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
        deliveryAddressStore = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
        // Ids 110 and 111 are assigned in reverse order; moving a line changes only when the field
        // is set, not which object it yields.
        favoritesRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
        purchaseListStore = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
        restaurantProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
        orderRepository2 = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
        receiverRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
        geoBoundsProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
        productListProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
        zalmeLiaProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
        bannerMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
        shopMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
        productMapper2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
        // Id 118 comes after 119–122 and sits at the end of its group, matching the pattern of
        // each group's head following the bindings around it.
        deliveryRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
        promotionApi = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
        promotionMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
        promotionService = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
        sessionTokenProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
        sessionManager = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
        // Id 126 comes after the two session bindings, 127 and 128.
        optionsInteractor = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
        simpleChangeNotifier = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
        screenStateNotifier = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
        activityNotifier = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
        lifecycleNotifier = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
        navigationLinkDispatcher = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
        braroTixApi = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
        purchaseListMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
        // Id 134 follows 135 and 136, the purchase-list API and mapper set on the two lines above.
        purchaseListRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
        reviewServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
        uriPickerLauncher = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
        analyticsTracker3 = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
        pushPayloadMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
        deepLinkParser = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
        catalogSectionMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
        qrCodeBitmapGenerator = DoubleCheck.provider(new SwitchingProvider<>(self, 143));
        filterSectionMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 144));
        updateMessageLoader = DoubleCheck.provider(new SwitchingProvider<>(self, 146));
        brandsMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 147));
        // Id 145 follows 146 and 147, as 148 follows 149–150 just below, and 152 follows 153
        // further down.
        addressService = DoubleCheck.provider(new SwitchingProvider<>(self, 145));
        geoApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 149));
        cityMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 150));
        cityServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 148));
        orderStateRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 151));
        addressUiMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 153));
        addressListProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 152));
        deepLinkHandler = DoubleCheck.provider(new SwitchingProvider<>(self, 154));
        containerRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 155));
        deleteAccountApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 157));
        deleteAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 156));
        smsCodeValidator = DoubleCheck.provider(new SwitchingProvider<>(self, 158));
        messagesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 159));
        notificationChecker = DoubleCheck.provider(new SwitchingProvider<>(self, 160));
        cartProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 161));
        validator = DoubleCheck.provider(new SwitchingProvider<>(self, 163));
        addressProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 162));
        geoDecoderApi = DoubleCheck.provider(new SwitchingProvider<>(self, 165));
        geoCoderMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 166));
        geocoderService = DoubleCheck.provider(new SwitchingProvider<>(self, 164));
        addressReferencesMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 167));
        hintMapper2 = DoubleCheck.provider(new SwitchingProvider<>(self, 170));
        priceMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 169));
        refreshNotifier = DoubleCheck.provider(new SwitchingProvider<>(self, 171));
        giftCardLocalDataSource = DoubleCheck.provider(new SwitchingProvider<>(self, 172));
        phoneValidator = DoubleCheck.provider(new SwitchingProvider<>(self, 173));
        emailValidator = DoubleCheck.provider(new SwitchingProvider<>(self, 174));
        certificateApi = DoubleCheck.provider(new SwitchingProvider<>(self, 176));
        giftCardService = DoubleCheck.provider(new SwitchingProvider<>(self, 175));
        giftCardListMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 177));
        sbpApi = DoubleCheck.provider(new SwitchingProvider<>(self, 179));
        sbpPaymentMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 180));
        orderRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 178));
        // Id 178, on the line above, is set after 179 and 180 rather than before them; keep these
        // four lines together when editing.
        zalmeLiaApi = DoubleCheck.provider(new SwitchingProvider<>(self, 182));
        zalmeLiaMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 183));
        productService = DoubleCheck.provider(new SwitchingProvider<>(self, 181));
        // Id 181, on the line above, follows 182 and 183, the API and mapper set before it.
        screenRouter = DoubleCheck.provider(new SwitchingProvider<>(self, 185));
        zalmeLiaRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 184));
        // Id 184, the scan-and-go repository on the line above, follows the cart repository at 185.
        stateHolder = DoubleCheck.provider(new SwitchingProvider<>(self, 186));
        productApiRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 187));
        storiesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 189));
        storiesService = DoubleCheck.provider(new SwitchingProvider<>(self, 190));
        storiesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 188));
        catalogApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 192));
        catalogSectionMapper2 = DoubleCheck.provider(new SwitchingProvider<>(self, 193));
        filterSectionMapper2 = DoubleCheck.provider(new SwitchingProvider<>(self, 194));
        storiesApi = DoubleCheck.provider(new SwitchingProvider<>(self, 195));
        // Id 191 is the last assignment, after 192–195, and closes the range used by this method.
        productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 191));
    }

// The app's main dependency component: cached providers wired by index, factory helpers that
// build objects from them, and the application-level entry points.


  private Provider<FilterSectionNotifier> filterSectionNotifierProvider;

  private Provider<GenderValidator> genderValidatorProvider;

  private Provider<UpdateNotifier> updateNotifierProvider2;

  private Provider<ItemDao> itemDaoProvider;

  private Provider<CardsApi> cardsApiProvider;

  private Provider<ChatMessageMapper> chatMessageMapperProvider;

  private Provider<CardService> cardServiceProvider;

  private Provider<ProductReplaceService> productReplaceServiceProvider;

  private Provider<WebViewRegistry> webViewRegistryProvider;

  private Provider<PurchasesRepository> purchasesRepositoryProvider;

  private Provider<FilterSectionSelectionNotifier> filterSectionSelectionNotifierProvider;

  private Provider<SponsorNotifier> sponsorNotifierProvider;

  private Provider<OrderApproveStateMapper> orderProvider;

  private Provider<HistoryItemMapper> historyItemMapperProvider;

  private Provider<ActionPayloadMapper> analyticsProvider;

  private Provider<RateCalculatorService> rateCalculationServiceProvider;

  private Provider<ActivityStringLauncher> activityStringLauncherProvider;

  private Provider<CardMapper> cardMapperProvider;

  private Provider<RatingService> ratingServiceProvider;

  private Provider<SocialAuthProvider> socialAuthProvider;

  private Provider<PurchasesApi> purchasesApiProvider;

  private Provider<PurchaseProductMapper> orderStore;

  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<ProfilePayloadNotifier> profilePayloadNotifierProvider;

  private Provider<SydaDorMapper> sydaDorMapperProvider;

  private Provider<CatalogSectionEntityMapper> catalogSectionEntityMapperProvider;

  private Provider<PurchaseHistoryProductMapper> detailsSource;

  private Provider<RateVariantMapper> rateVariantMapperProvider;

  private Provider<TriggerNotifier> triggerNotifierProvider;

  private Provider<CatalogSectionRepository> catalogSectionRepositoryProvider;

  private Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<ProductReplaceMapper> productReplaceMapperProvider;

  private Provider<app.mapper3.ShopMapper> shopMapperProvider;

  private Provider<ProductUiModelMapper> productProvider;

  private Provider<ShopServiceMapper> shopServiceMapperProvider;

  private Provider<ProductListUiMapper> productListProvider2;

  private Provider<CameraPositionToDomainMapper> cameraPositionToDomainMapperProvider;

  private Provider<CartProductMapper> basketProvider;

  private Provider<DomainCameraPositionToCameraPositionMapper> domainCameraPositionToCameraPositionMapperProvider;

  private Provider<ResetNotifier> resetNotifierProvider;

  private Provider<DomainPointToPointMapper> domainPointToPointMapperProvider;

  private Provider<StringListNotifier> preferencesProvider;

  private Provider<PointToDomainPointMapper> pointToDomainPointMapperProvider;

  private Provider<FavoritesChangeDispatcher> favoritesChangeDispatcherProvider;

  private Provider<VisibleRegionToDomainMapper> visibleRegionToDomainMapperProvider;

  private Provider<CouponCategoryRepository> couponCategoryRepositoryProvider;

  private Provider<ShopAvailabilityService> shopAvailabilityServiceProvider;

  private Provider<PositiveRatingItemsMapper> notificationProvider;

  private Provider<PriceValuesFormatter> priceValuesFormatterProvider;

  private Provider<FutureRetryApi> futureRetryApiProvider;

  private Provider<QuantityFormatter> quantityFormatterProvider;

  private Provider<LanneTixMapper> lanneTixMapperProvider;

  private Provider<StickerMapper> stickerMapperProvider;

  private Provider<OrderPaymentService> orderPaymentServiceProvider;

  private Provider<EvroTorEventsApiService> evroTorEventsApiServiceProvider;

  private Provider<PriceFormatter> priceFormatterProvider;

  private Provider<WarningService> warningServiceProvider;

  private Provider<CardPaymentArgsMapper> cardPaymentArgsMapperProvider;

  private Provider<NotificationManager> notificationManager;

  /**
   * This method only stores cached providers; none of its parameters are read in the lines shown.
   * It must finish before anything calls get() on these fields, or on methods that read them. An
   * unassigned field is null, and calling get() on it throws a NullPointerException.
   */
  private void initProviders2(ProductRepository productRepository, ApplicationContextModule appContext,
      RemoteConfigModule remoteConfigModule, ChatModule chatModule,
      DispatcherProvider dispatcherProvider, DatabaseModule databaseModule,
      MoshiModule moshiModule, RouterHolder routerHolder, NetworkModule networkModule,
      ServiceModule serviceModule, RepositoryModule repositoryModule,
      DependencyModule dependencyModule, SpeechModule speechModule) {
    // Every provider here is a SwitchingProvider keyed by an integer index, wrapped by
    // ProviderCache.cached. The index picks which binding the shared switch builds. The cached
    // wrapper keeps the first instance that get() returns, so each of these fields yields one
    // shared object for the whole component. Assigning a field twice, or pointing two fields at
    // the same index, would break that one-instance-per-binding rule.
    this.walletProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 196));

    this.editAddressProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 197));

    this.couponProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 198));

    this.promoCodeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 199));

    this.ordersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 200));

    // Indices are not assigned in strict order: 202, 203 and 204 come before 201 here, and the
    // same happens elsewhere. Construction is lazy, so no object is built in this method.
    // Reordering these assignments is safe as long as each field keeps its own index and every
    // assignment still runs before the first get() call.
    this.ratingProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 202));

    this.chatProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 203));

    this.giftCardProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 204));

    this.menuProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 201));

    this.connectivityProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 206));

    this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 208));

    this.paymentProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 207));

    this.bannerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 209));

    this.notificationProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 210));

    this.filterSectionNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 232));

    // Index 236 for cardServiceProvider is assigned after index 237 for cardsApiProvider. Laziness
    // means the service can depend on the api provider no matter which field is written first.
    this.updateNotifierProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 231));

    this.cardsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 237));

    this.cardServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 236));

    this.webViewRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 219));

    this.filterSectionSelectionNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 268));

    this.orderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 269));

    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 218));

    this.activityStringLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 215));

    this.socialAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 222));

    this.orderStore = DoubleCheck.provider(new SwitchingProvider<>(self, 276));

    this.profilePayloadNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 223));

    this.catalogSectionEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 225));

    this.rateVariantMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 234));

    // catalogSectionRepositoryProvider (224) is set after its neighbours at 225 and 234.
    // Assignment order does not decide build order, because each object is created on its first
    // get().
    this.catalogSectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 224));

    this.productReplaceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 287));

    this.productProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 228));

    this.productListProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 227));

    this.basketProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 264));

    this.resetNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 216));

    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 277));

    this.favoritesChangeDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 230));

    this.couponCategoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 266));

    this.notificationProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 235));

    this.futureRetryApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 291));

    this.lanneTixMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 272));

    this.orderPaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 270));

    this.priceFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 221));

    this.cardPaymentArgsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 240));

    this.barcodeAnalyzerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 241));

    this.deliveryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 242));

    this.obveDexProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 243));

    this.couponsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 244));

    this.shopsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 246));

    this.geoLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 245));

    this.carouselProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 247));

    this.reviewsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 249));

    this.cardProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 250));

    this.reviewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 248));

    this.cartDataProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 251));

    this.mediaSourceFactory = DoubleCheck.provider(new SwitchingProvider<>(self, 252));

    this.requestListenerRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 253));

    this.productUiMapper = DoubleCheck.provider(new SwitchingProvider<>(self, 254));

    this.storageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 255));

    this.deviceIdProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 256));

    this.productDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 257));

    this.passwordRecoveryApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 259));

    this.wishlistProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 258));

    this.couponProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 260));
    authCallbackProvider = appConfig;
    this.loyaltyProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 261));

    this.offerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 262));

    this.genderValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 263));

    this.itemDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 226));

    this.chatMessageMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 265));

    this.productReplaceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 286));

    this.purchasesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 273));

    this.sponsorNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 211));

    this.historyItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 217));

    this.rateCalculationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 233));

    this.cardMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 238));

    this.ratingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 271));

    this.purchasesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 274));

    this.recommendationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 213));

    this.sydaDorMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 239));

    this.detailsSource = DoubleCheck.provider(new SwitchingProvider<>(self, 275));

    this.triggerNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 212));

    this.serviceTypeMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 279));

    this.shopMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 280));

    this.shopServiceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 278));

    this.cameraPositionToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 284));

    this.domainCameraPositionToCameraPositionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 282));

    this.domainPointToPointMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 281));

    this.pointToDomainPointMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 283));

    this.visibleRegionToDomainMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 285));

    this.shopAvailabilityServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 267));

    this.priceValuesFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 289));

    this.quantityFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 288));

    this.stickerMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 229));

    this.evroTorEventsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 214));

    this.warningServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 290));

    this.cartListBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 292));

    // notificationManager (294) is assigned before webBridgeCallbackProvider (293). Like the other
    // out-of-order pairs, only the index-to-field mapping matters.
    this.notificationManager = DoubleCheck.provider(new SwitchingProvider<>(self, 294));

    this.webBridgeCallbackProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 293));

    // Bindings whose providers share a case with another field read that field, so both hand out the same instance.
    themeColorsProvider = analyticsTracker3;
    deepLinkParserProvider = deepLinkParser;
    rootRouterProvider = analyticsTracker2;
    // The dynamic link the app was opened with is read through the service module's resolver.
    uriPickerLauncherProvider = DoubleCheck.provider(() -> app.scanner.CacheStoreProvider.provide(analyticsModule2, appConfig.get()));
    updateNotifierProvider = updateNotifierProvider2;
    cartReferenceMapperProvider = cartProvider;
    cartProductMapperProvider = basketProvider;
    sbpPaymentMapperProvider = sbpPaymentMapper;
    preferencesFlagStoreProvider = preferencesFlagStore;
    screenStateNotifierProvider = screenStateNotifier;
    dualEventNotifierProvider = orderStateRepository;
    geoBoundsProvider = geoBoundsProvider2;
    cartInteractorProvider = userSession;
    actionPayloadMapperProvider = analyticsProvider;
    pushPayloadMapperProvider = pushPayloadMapper;
    orderApproveStateMapperProvider = orderProvider;
    cityMapperProvider = cityMapper;
    purchaseListNotifierProvider = storageProvider;
    giftCardListMapperProvider = giftCardListMapper;
    purchaseProductMapperProvider = orderStore;
    barcodeProcessNotifierProvider = obveDexProvider;
    orderReferencesMapperProvider = catalogStore;
    catalogSectionMapperProvider = filterSectionMapper2;
    storiesMapperProvider = storiesService;
    reviewListMapperProvider = cartDataProvider;
    featuresUiMapperProvider = giftCardProvider;
    reviewMapperProvider = cardProvider;
    stringListNotifierProvider = preferencesProvider;
    simpleChangeNotifierProvider = simpleChangeNotifier;
    statusIdMapperProvider = networkProvider;
    bannerReverseMapperProvider = editAddressProvider;
    orderEditMapperProvider = splashProvider;
    productUiModelMapperProvider = productProvider;
    brandsMapperProvider = catalogSectionMapper2;
    productListUiMapperProvider = productListProvider2;
    mainScreenPayloadNotifierProvider = mainNavigatorProvider;
    subscriptionMapperProvider = restaurantProvider;
    pushMapperProvider = pushMapper;
    purchaseHistoryProductMapperProvider = detailsSource;
    pagingMapperProvider = favouritesStore;
    qrCodeBitmapGeneratorProvider = catalogSectionMapper;
    optionsInteractorProvider = optionsInteractor;
    positiveRatingItemsMapperProvider = notificationProvider;
    lifecycleNotifierProvider = lifecycleNotifier;
    taldaDexMapperProvider = taldaDexMapper;
    shopQrParserProvider = couponsProvider;
    valueSanitizerProvider = valueSanitizer;
    purchaseListMapperProvider = purchaseListMapper;
    geoCoderMapperProvider = geoCoderMapper;
    errorHandlerProvider = messagesProvider;
    updateStateMapperProvider = filterSectionMapper;
    promotionMapperProvider = promotionMapper;
    splashAnimatorProvider = reviewServiceProvider;
    cartMapperProvider = authProvider3;
    navigationLinkDispatcherProvider = navigationLinkDispatcher;
    userMapperProvider = userMapper;
    referenceMapperProvider = productMapper;
    bannersUiMapperProvider = menuProvider;
    addressUiMapperProvider = addressUiMapper;
    filterSectionMapperProvider = storiesApi;
    addressMapperProvider = brandsMapper;
    userAgentHolderProvider = chatOrderProvider;
    addressListUiMapperProvider = addressListProvider;
    bannerUiModelMapperProvider = chatProvider;
    refreshNotifierProvider = refreshNotifier;
    bannerListMapperProvider = ratingProvider;
    addressReferencesMapperProvider = addressReferencesMapper;
    zalmeLiaMapperProvider = zalmeLiaMapper;
    hintMapperProvider = hintMapper;
    authProvider2 = lorveDexStoreProvider;
    cardValueStore = elveTroClient;
    cartStoreProvider = measureFormatterProvider2;
    recommendationUiMapperProvider = bannerProvider;
    orderMapperProvider = catalogRepository;
    orderReasonMapperProvider = searchProvider;
    measureParamsMapperProvider = favoritesRepository2;
    mainActionNotifierProvider = mainScreenProvider;
    specialOfferMapperProvider = networkMonitorProvider;
    dalriTraMapperProvider = paymentProvider2;
    priceTextFormatterProvider = analyticsProvider3;
    activityNotifierProvider = activityNotifier;
    resourcesProvider = analyticsProvider3;
    measureFormatterProvider = measureFormatterProvider2;
    authMapperProvider = lorveDexStoreProvider;
    priceTextFormatterProvider2 = analyticsProvider3;
    qrCodeBitmapGeneratorProvider2 = catalogSectionMapper;
    triggerNotifierProvider2 = triggerNotifierProvider;
    authProvider = refreshNotifier;
    productProvider2 = optionsInteractor;
    dispatcherProviderProvider = ioDispatcherProvider;
    purchaseProductMapperProvider2 = orderStore;

    // new assignments g1
    dateFormatterProvider = authNavigator;
    promotionApiProvider = promotionApi;
    braroTixApiProvider = braroTixApi;
    userApiProvider = profileApi;
    certificateApiProvider = certificateApi;
    sbpApiProvider = sbpApi;
    zalmeLiaApiProvider = zalmeLiaApi;
    okHttpClientProvider = httpClient;
    registrationApiProvider = registrationApi;
    pushApiProvider = pushApi;
    notificationManagerProvider = notificationManager;
    userProvider = cityStore;
    orderPickupServiceProvider = cacheStore;
    catalogRepositoryProvider = ioDispatcherProvider;
    cartProvider2 = tokenProvider;
    sessionManagerProvider = sessionManager;
    validatableProvider = validator;
    priceCalculatorProvider = priceMapper;
    orderApiServiceProvider = orderApiServiceProvider2;
    deepLinkHandlerProvider = deepLinkHandler;
    updateMessageLoaderProvider = qrCodeBitmapGenerator;
    registrationServiceProvider = wishlistProvider;

    // new assignments g2
    featureFlagsProvider = deliveryRepository2;
    cartRepositoryProvider = productProvider3;

    // new assignments g3

    // new assignments g4
    productFormatterProvider = splashAnimatorProvider;
    textFormatterProvider = priceTextFormatterProvider2;
    paymentRepositoryProvider = deliveryRepository2;
    promotionRepositoryProvider = promotionService;

    // new assignments g5

    // new assignments g6
    ordersControllerProvider = DoubleCheck.provider(() -> new controller.OrdersController());

    // new assignments g7

    // new assignments g8
  }

  /**
   * This fills an already constructed application instance through static setters and returns the
   * same reference. Both values come from this component, so the component must be fully
   * initialized before injectApp runs.
   */
  private SparLoyaltyApp injectApp2(SparLoyaltyApp instance) {
    AppSetters.setFavoriteProducts(instance, provideSecondaryInterceptors());
    // This value comes from a cached provider, so repeated injection hands the app the same shared
    // instance each time.
    AppSetters.setComponentManager(instance, analyticsTracker.get());
    return instance;
  }

  /**
   * This builds a new LocationManager lookup from the application context on every call; the
   * method itself keeps no cache.
   */
  private LocationManager locationManager() {
    return LocationManagerProvider.provide(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appContext));
  }

  /**
   * A new LogPushUseCaseImpl is built on every call, but its dependencies come from cached
   * providers and are shared. appConfig supplies the AuthCallback argument, the same binding that
   * provideService returns.
   */
  private LogPushUseCaseImpl createSyncWorkerFactory() {
    return new LogPushUseCaseImpl(referenceDataService.get(), prireTiaStore.get(), syncProcessor.get(), valueSanitizer.get(), appConfig.get() /* AuthCallback */, catalogRepositoryProvider.get());
  }

  /**
   * The use case is rebuilt on each call from the auth service, preferences, user store and IO
   * dispatcher, which are shared singletons from cached providers.
   */
  private LogoutUseCase createOrderWorkerFactory() {
    return new LogoutUseCase(authServiceProvider.get(), contextProvider.get(), prireTiaStore.get(), catalogRepositoryProvider.get());
  }

  /**
   * This map links a worker class name to the factory that builds it. The key has to match the
   * worker's fully qualified class name exactly, because it is stored as a plain string and
   * nothing checks it at compile time. Renaming or moving that worker class without updating the
   * key means no factory is found for it. ImmutableMap.of rejects null keys and values.
   */
  private Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactoryMap(
      ) {
    return ImmutableMap.<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>>of("ru.caldefen.presentation.screen.editorder.OrderEditNotificationWorker", (Provider) lazyObjectProvider);
  }

  private retrofit2.Converter.Factory createLocaleModule() {
    // The same clockModule is passed both directly and to GsonOptionsProvider, so the options and
    // the resulting builder are configured from one source.
    return GsonConverterFactoryProvider.provide(this.clockModule, GsonOptionsProvider.provide(this.clockModule));
  }

  /**
   * The two sub-mappers are created inline with no arguments and are never shared, so each
   * OrderEditMapper gets its own pair.
   */
  private app.mapper.orderedit.OrderEditMapper createCartRepositoryMapper() {
    return new app.mapper.orderedit.OrderEditMapper(new OrderEditPropsMapper(), new OrderEditProductsMapper());
  }

  /**
   * This shares the same cached price and quantity formatters as createOrderRepository. Any change
   * to formatter state is therefore visible to both mappers.
   */
  private ProductToReplaceMapper createCartRepository() {
    return new ProductToReplaceMapper(quantityFormatterProvider.get(), priceValuesFormatterProvider.get());
  }

  private GarreTroUiMapper createOrderRepository() {
    return new GarreTroUiMapper(quantityFormatterProvider.get(), priceValuesFormatterProvider.get());
  }

  private RecommendationMapper createPaymentService() {
    return new RecommendationMapper(priceMapper.get(), cartStoreProvider.get());
  }

  private VoiceReplyParser createProfileService() {
    return new VoiceReplyParser(appConfig.get(), moshi.get());
  }

  private RestartAppUseCase createDeviceInfo() {
    return new RestartAppUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(appContext));
  }

  private RestaurantMapper createCatalogService() {
    return new RestaurantMapper(favouritesStore.get(), favoritesRepository2.get());
  }

  private ProductMapper createSearchService() {
    return new ProductMapper(hintMapperProvider.get(), favoritesRepository2.get());
  }

  /**
   * Each call builds a new ServerSelectionModuleFactory. It also builds a new LogoutUseCase
   * through createOrderWorkerFactory, and a new RestartAppUseCase, so none of the three are reused
   * between calls.
   */
  private ServerSelectionModuleFactory createNotificationScheduler() {
    return new ServerSelectionModuleFactory(createGetEnvironmentUseCase(), createSaveEnvironmentUseCase(), createOrderWorkerFactory(), createDeviceInfo());
  }

  /**
   * This delegates to injectApp2 and discards the returned instance, because the app is changed in
   * place.
   */
  @Override
  public void injectApp(SparLoyaltyApp app) {
    injectApp2(app);
  }

  @Override
  public RootRouter getRouter() {
    // The returned router comes from a cached provider, so every caller gets the same RootRouter
    // instance.
    return analyticsTracker2.get();
  }

  /**
   * Each call returns a new builder bound to this component. Subcomponents built from it share
   * this component's cached providers.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(this.self);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this.self);
  }

  @Override
  public AuthCallback provideService() {
    return appConfig.get();
  }

  /**
   * This always returns an empty immutable set. Callers that iterate it see no elements, and
   * trying to add to it throws UnsupportedOperationException.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public BridgeCallback provideTracker() {
    return bridgeCallback.get();
  }

/**
 * Dependency-injection component that wires the application's modules together.
 */

  /**
   * Each instance pairs the owning component with a factory id; the id alone selects which
   * dependency this provider yields.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    SwitchingProvider(AppComponent owner, int factoryId) {
      this.appComponent = owner;
      this.id = factoryId;
    }

  /**
   * One provider class serves many bindings: factoryId picks which binding get() builds, so adding
   * a binding means adding a case, not a class. The id must match a case in the range or the
   * default branch throws.
   */
  
    private final AppComponent appComponent;

    /**
     * Fixed at construction and never changed, so a given provider always builds the same binding.
     */
    private final int id;

  /**
   * A single Provider class serves many bindings, picking what to build by its numeric id. This
   * keeps one class for all of them instead of one class per binding.
   */
  
    /**
     * Every dependency is read through this component's own provider fields at call time. Those
     * fields must already be assigned before get() is called on a provider that needs them, or the
     * call fails on a null field.
     */
    

    /**
     * Selects the branch in createForIdsFrom200. It is fixed at construction, so a provider always
     * yields the same binding type.
     */
    

  /**
   * One provider class serves every binding: the integer id picks the switch branch that builds
   * the value. Ids must stay unique and each must match a case below, or the default branch
   * throws.
   */
  

    // Builds the dependency that belongs to this provider's id.
    private T createInstance() {
      // Each branch reads other bindings through appComponent's provider fields, so a branch may
      // run only after those fields are assigned. A cycle between branches would recurse without
      // end.
      switch (id) {
        case 0:
        // Startup entry object. It pulls the thread handle, SDK facade and boolean-flag use case
        // from their providers, and asks the component for fresh tracker, worker factory, cache
        // and event handler instances on each call.
        return (T) new AppInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.createGetDarkModeUseCase(), (ThreadHandle) appComponent.cartRepository.get(), appComponent.createWorkerFactory(), (SdkFacade) appComponent.accountProvider.get(), appComponent.createReadBooleanFlagUseCase(), appComponent.createDebugMenuItemsProvider(), (GetBooleanFlagUseCase) appComponent.getBooleanFlagUseCase.get());
        case 1:
        // Context comes from ContextModule_ProvideContextFactory on every branch that needs it, so
        // all bindings share the component's appContext.
        return (T) UserPreferencesProvider.provide(appComponent.networkModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 2:
        return (T) ImageLoaderProvider.provide(appComponent.networkModule, (FrameProcessor) appComponent.addressProvider3.get());
        case 3:
        return (T) app.scanner.StorageProvider.provide(appComponent.analyticsModule2);
        case 4:
        return (T) ThreadHandleProvider.provideThreadHandle(appComponent.dataModule);
        case 5:
        // Anonymous factory: each create call builds a new OrderEditNotificationWorker with the
        // Context and WorkerParameters passed in by WorkManager. Only the edit interactor and
        // AuthCallback come from the graph.
        return (T) new AssistedWorkerFactory<OrderEditNotificationWorker>() {
          @Override
          public OrderEditNotificationWorker create(Context context, WorkerParameters parameters) {
            // createCancelEditOrderUseCase runs per worker, so every worker gets its own use case.
            // The AuthCallback is read through the provider at creation time, not when the factory
            // is built.
            return new OrderEditNotificationWorker(context, parameters, SwitchingProvider.this.appComponent.createCancelEditOrderUseCase(), (AuthCallback) SwitchingProvider.this.appComponent.appConfig.get());
          }
        };
        case 6:
        // OrderStatusMapper and WarningSelector are built fresh here and never shared with other
        // bindings. createRouter also yields a new router for each repository built.
        return (T) OrderRepositoryProvider.provideOrderRepository(appComponent.networkModule2, (OrderApiService) appComponent.orderApiServiceProvider2.get(), (OrderMapper) appComponent.catalogRepository.get(), (OrderEditRequestMapper) appComponent.checkoutProvider.get(), new mapper.orderstatus.OrderStatusMapper(), new app.warning.WarningSelector(), appComponent.createCartRepositoryMapper(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get());
        case 7:
        return (T) EncoderProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 8:
        // Two separate ConverterFactoryBuilder providers feed this binding. The argument order
        // decides which builder fills which role, so swapping the fields changes behaviour while
        // the code still compiles.
        return (T) OkHttpRequestProvider.provide(appComponent.dataModule2, appComponent.jsonConverterFactory.get(), appComponent.converterFactory.get(), (OkHttpClient) appComponent.httpClient.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 9:
        return (T) MoshiAdapterProvider.provide(appComponent.dataModule2, (Moshi) appComponent.moshi.get());
        case 10:
        // Moshi is assembled from five custom adapters: unit, products response, product details,
        // special banner and JSONObject. Each adapter binding is resolved before Moshi exists.
        // None of them may depend back on Moshi, or resolution would cycle.
        return (T) MoshiProvider.provideMoshi(appComponent.apiModule, (UnitJsonAdapter) appComponent.unitJsonAdapter.get(), (ProductsResponseTypeAdapter) appComponent.productsResponseTypeAdapter.get(), (ProductDetailsResponseTypeAdapter) appComponent.productDetailsResponseTypeAdapter.get(), (BrineRaTypeAdapter) appComponent.brineRaTypeAdapter.get(), (JSONObjectAdapter) appComponent.jsonObjectAdapter.get());
        case 11:
        // This adapter and the special banner adapter both read AuthCallback, so AuthCallback must
        // be resolvable without Moshi.
        return (T) UnitJsonAdapterProvider.provideUnitJsonAdapter(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 12:
        return (T) ProductsAdapterProvider.provide(appComponent.apiModule);
        case 13:
        return (T) ProductDetailsResponseTypeAdapterProvider.provide(appComponent.apiModule);
        case 14:
        return (T) BrineRaAdapterProvider.provide(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 15:
        return (T) JsonObjectAdapterProvider.provide(appComponent.apiModule, (AuthCallback) appComponent.appConfig.get());
        case 16:
        return (T) RxCallAdapterFactoryProvider.provideRxCallAdapterFactory(appComponent.dataModule2);
        case 17:
        // The OkHttpClient gets five Interceptor values, all of the same type. Only argument
        // position tells them apart, and the order the factory adds them is the order requests
        // pass through them. Keep the positions when editing, because a swap compiles silently.
        return (T) OkHttpClientProvider.provide(appComponent.dataModule2, (Interceptor) appComponent.authInterceptor.get(), (Interceptor) appComponent.headerInterceptor.get(), (Interceptor) appComponent.cacheInterceptor.get(), (Interceptor) appComponent.authInterceptor2.get(), (Interceptor) appComponent.additionalInterceptor.get(), (HostnameVerifier) appComponent.hostnameVerifier.get(), (CookieJar) appComponent.cookieJar.get());
        case 18:
        // The session interceptor pulls many services, two AppDispatcher values and the
        // environment selector. The two dispatchers come from different providers, so their
        // positions are meaningful.
        return (T) AuthInterceptorProvider.provide(appComponent.dataModule2, (UserPreferences) appComponent.contextProvider.get(), (UserService) appComponent.prireTiaStore.get(), (CartService) appComponent.unitRepository.get(), (AddressRepository) appComponent.localCache.get(), (AuthMapper) appComponent.lorveDexStoreProvider.get(), appComponent.createClearGuardUseCase(), appComponent.createGetSessionUseCase(), (RootRouter) appComponent.analyticsTracker2.get(), (AuthCallback) appComponent.appConfig.get(), appComponent.coroutineScope.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 19:
        // Mappers in both directions are created per call here, so the user repository owns its
        // own mapper pair.
        return (T) UserLocalRepositoryProvider.provide(appComponent.networkModule2, (CouponDao) appComponent.couponDaoProvider.get(), new EntityToUserMapper(), new UserToEntityMapper());
        case 20:
        // The DAO bindings in cases 20, 23, 26, 56 and 57 all come from the one AppDatabase
        // provider, so they share a single database object whenever that provider caches its
        // value.
        return (T) CouponDaoProvider.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 21:
        return (T) AppDatabaseProvider.provideAppDatabase(appComponent.analyticsComponent, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 22:
        // EntityToCartMapper comes through a provider (case 24), while CartToEntityMapper is built
        // new on each call.
        return (T) RepositoryProvider.provide(appComponent.networkModule2, (CartEntityDao) appComponent.taltevanPresenterProvider.get(), (EntityToCartMapper) appComponent.addressProvider5.get(), new CartToEntityMapper());
        case 23:
        return (T) CartEntityDaoProvider.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 24:
        return (T) new EntityToCartMapper();
        case 25:
        return (T) AddressLocalRepositoryProvider.provide(appComponent.networkModule2, (AddressDao) appComponent.giftValroRioProvider.get(), new EntityToDomainMapper(), new DomainToEntityMapper());
        case 26:
        return (T) AddressDaoProvider.provideAddressDao(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 27:
        return (T) new AuthMapper();
        case 28:
        // Guard client wraps the shared SDK facade, the same one also handed to AppInitializer and
        // the cookie jar.
        return (T) new ElveTroClient((SdkFacade) appComponent.accountProvider.get());
        case 29:
        // The session-token factory receives the UserAgentHolder from case 30. Interceptor case 36
        // reads the same provider, so both see one holder only if that provider caches.
        return (T) SdkFacadeProvider.provide(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get(), (UserAgentHolder) appComponent.chatOrderProvider.get(), appComponent.coroutineScope.get());
        case 30:
        return (T) new UserAgentHolder();
        case 31:
        // Cases 31, 33 and 34 produce the default scope, the main dispatcher and the IO dispatcher
        // from the same module. Each consumer picks one by the provider field it reads.
        return (T) app.dispatchers.OrderProvider.get(appComponent.analyticsModule);
        case 33:
        return (T) app.dispatchers.CartProvider.get(appComponent.analyticsModule);
        case 34:
        return (T) app.dispatchers.ReceiptProvider.get(appComponent.analyticsModule);
        case 35:
        return (T) NavigatorProvider.provide(appComponent.dataModule2, (UserPreferences) appComponent.contextProvider.get());
        case 36:
        return (T) UserAgentInterceptorProvider.provide(appComponent.dataModule2, (UserAgentHolder) appComponent.chatOrderProvider.get());
        case 37:
        return (T) HttpLoggingInterceptorProvider.provide(appComponent.dataModule2, (HttpLoggingInterceptor.Logger) appComponent.httpLogger.get());
        case 38:
        return (T) HttpLoggerProvider.provideHttpLogger(appComponent.dataModule2, (AuthCallback) appComponent.appConfig.get());
        case 39:
        // The connectivity interceptor depends on ConnectivityManager from case 40, which is
        // obtained through the application context.
        return (T) ConnectivityInterceptorProvider.provideConnectivityInterceptor(appComponent.dataModule2, (ConnectivityManager) appComponent.connectivityManager.get());
        case 40:
        return (T) ConnectivityManagerProvider.provideConnectivityManager(appComponent.dataModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 41:
        return (T) ErrorWrapperInterceptorProvider.provide(appComponent.dataModule2, (AuthCallback) appComponent.appConfig.get());
        case 42:
        return (T) HostnameVerifierProvider.provide(appComponent.dataModule2);
        case 43:
        // The cookie jar depends on the SDK facade and the server environment selector. Swapping
        // environments therefore affects which cookies apply, so only as far as that factory uses
        // the selector.
        return (T) CookieJarProvider.provideCookieJar(appComponent.dataModule2, (SdkFacade) appComponent.accountProvider.get(), (ServerEnvironmentSelector) appComponent.accountApi.get());
        case 44:
        // OrderMapper combines paging, references, hints, price formatting and dates. Only
        // CertificateRecipientMapper is created inline, per OrderMapper.
        return (T) new OrderMapper((PagingMapper) appComponent.favouritesStore.get(), (OrderReferencesMapper) appComponent.catalogStore.get(), appComponent.hintMapper.get(), (StringFormatter) appComponent.analyticsProvider3.get(), new CertificateRecipientMapper(), (DateFormatter) appComponent.authNavigator.get());
        case 45:
        return (T) new PagingMapper();
        case 46:
        // Reference mappers for status, reason and generic references are each resolved through
        // their own providers (cases 47–49).
        return (T) new OrderReferencesMapper((StatusIdMapper) appComponent.networkProvider.get(), (OrderReasonMapper) appComponent.searchProvider.get(), (ReferenceMapper) appComponent.productMapper.get());
        case 47:
        return (T) new StatusIdMapper();
        case 48:
        return (T) new OrderReasonMapper();
        case 49:
        return (T) new ReferenceMapper();
        case 50:
        return (T) new app.mapper.HintMapper();
        case 51:
        return (T) new StringFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 52:
        return (T) DateFormatterProvider.provideDateFormatter(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 53:
        return (T) new OrderEditRequestMapper(new OrderEditPropsMapper(), new OrderEditProductsMapper());
        case 54:
        return (T) new ErrorResponseMapper();
        case 55:
        // The draft repository receives fresh OrderMapper and EditOrderMapper objects each
        // call, and OrderEditMapper (case 58) builds yet another OrderMapper. No
        // OrderMapper is shared.
        return (T) OrderEditLocalRepositoryProvider.provide(appComponent.networkModule2, (IdDao) appComponent.catalogProvider.get(), (app.address4.OrderRepository) appComponent.cacheProvider2.get(), (OrderEditMapper) appComponent.splashProvider.get(), new app.mapper4.OrderMapper(), new EditOrderMapper());
        case 56:
        return (T) ScopeProvider.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 57:
        return (T) ChainProvider.provide(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());
        case 58:
        return (T) new OrderEditMapper(new app.mapper4.OrderMapper());
        case 59:
        return (T) AuthServiceProvider.provideAuthService(appComponent.networkModule2, (AuthTokenApi) appComponent.authTokenApiProvider.get(), (AuthMapper) appComponent.lorveDexStoreProvider.get());
        case 60:
        return (T) AddressServiceProvider_ProvideAddressServiceFactory.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 61:
        // The cart interactor creates a new PromocodeChecker, loyalty service and cart validator
        // per build. The repository, service, formatter, tracker and dispatcher come from shared
        // providers.
        return (T) new CartInteractor((CartRepository) appComponent.productProvider3.get(), (CartService) appComponent.unitRepository.get(), new PromocodeChecker(), (MeasureFormatter) appComponent.cartStoreProvider.get(), appComponent.createCartLocationUseCase(), appComponent.analyticsTracker.get(), appComponent.createStoreFlagUseCase(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        case 62:
        // The cart pipeline uses the same ErrorResponseMapper provider as the order-edit
        // repository in case 6.
        return (T) PipelineProvider.provide(appComponent.networkModule2, (CartApi) appComponent.promotionRepository.get(), (CartRequestMapper) appComponent.locationProvider2.get(), (CartMapper) appComponent.authProvider3.get(), new app.warning.CartWarningSelector(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get());
        case 63:
        return (T) CartApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 64:
        return (T) new CartRequestMapper();
        case 65:
        return (T) new CartMapper(appComponent.hintMapper.get(), (ReferenceMapper) appComponent.productMapper.get());
        case 66:
        return (T) new MeasureFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 67:
        return (T) ContextDependencyProvider.provide(appComponent.networkModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        case 69:
        return (T) new AnalyticsFeatureTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (FeatureFlags) appComponent.deliveryRepository2.get());
        case 70:
        return (T) FeatureFlagsProvider.provideFeatureFlags(appComponent.networkModule, (app.api2.ApiService) appComponent.addressProvider2.get(), (UserService) appComponent.prireTiaStore.get());
        case 71:
        // The analytics sender reuses the shared Moshi binding, so it serializes with the same
        // custom adapters as the network layer.
        return (T) ApiServiceProvider.provideApiService(appComponent.networkModule2, (KeyedValueReader) appComponent.cartRepository2.get(), appComponent.analyticsProvider2.get(), (AuthCallback) appComponent.appConfig.get(), (Moshi) appComponent.moshi.get());
        case 72:
        return (T) app.scanner.DispatcherProvider.provide(appComponent.analyticsModule2, (AuthCallback) appComponent.appConfig.get());
        case 73:
        return (T) new RemoteConfigMapper();
        case 74:
        return (T) new AnalyticsFeatureTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (FeatureFlags) appComponent.deliveryRepository2.get());
        case 75:
        return (T) StorageProvider.provide(appComponent.dataModule2);
        case 76:
        return (T) app.scanner.ConfigProvider.provide(appComponent.analyticsModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 77:
        return (T) RouterStateProvider.provide(appComponent.authModule);
        case 78:
        return (T) new MainActionNotifier();
        case 79:
        return (T) new PreferencesFlagStore((UserPreferences) appComponent.contextProvider.get());
        case 80:
        return (T) new MainScreenPayloadNotifier();
        case 81:
        // The chat session factory takes nine inputs, including Moshi, the thread handle and one
        // AppDispatcher. It must come after all of them in resolution, which the provider calls
        // handle lazily.
        return (T) ChatRepositoryProvider.provideChatRepository(appComponent.dataModule, (AuthCallback) appComponent.appConfig.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (Moshi) appComponent.moshi.get(), (HashGenerator) appComponent.hashGenerator.get(), (MessageConverter) appComponent.messageConverter.get(), (ThreadHandle) appComponent.cartRepository.get(), (UriResolver) appComponent.sessionProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        case 82:
        return (T) ProcessorProvider.provide(appComponent.dataModule);
        case 83:
        return (T) ContextProvider.provide(appComponent.dataModule, (AuthCallback) appComponent.appConfig.get());
        case 84:
        return (T) UriResolverProvider.provideUriResolver(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        case 85:
        return (T) ReferenceDataServiceProvider.provideReferenceDataService(appComponent.networkModule2, (PushApi) appComponent.pushApi.get(), (PushMapper) appComponent.pushMapper.get());
        case 86:
        return (T) PushApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 87:
        return (T) new PushMapper((DateFormatter) appComponent.authNavigator.get());
        case 88:
        return (T) app.scanner.RequestProvider.provide(appComponent.analyticsModule2, (AuthCallback) appComponent.appConfig.get());
        case 89:
        return (T) new ValueSanitizer();
        case 90:
        // The profile repository uses three API services and two mappers from providers, plus a
        // new profile builder per call.
        return (T) UserRepositoryProvider.provide(appComponent.networkModule2, (OtherApiService) appComponent.otherApiService.get(), (RegistrationApi) appComponent.registrationApi.get(), appComponent.profileApi.get(), (UserMapper) appComponent.userMapper.get(), (TaldaDexMapper) appComponent.taldaDexMapper.get(), appComponent.createDraviToMapper(), (UserPreferences) appComponent.contextProvider.get());
        case 91:
        return (T) InteractorProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 92:
        return (T) RegistrationApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 93:
        return (T) SerializerProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());
        case 94:
        return (T) new UserMapper();
        case 95:
        return (T) new TaldaDexMapper();
        case 96:
        // The voice assistant needs text-to-speech from case 97 and a speech-to-text binding. It
        // also gets a new action factory and a new ActionPathMapper on each build.
        return (T) VoiceAssistantControllerProvider.provideVoiceAssistantController(appComponent.clockModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (BaseTextToSpeech) appComponent.textToSpeech.get(), (SpeechToText) appComponent.speechToText.get(), (VoiceAssistantDialogApi) appComponent.orderApi.get(), (VoiceAssistantMapper) appComponent.sessionStore.get(), appComponent.createRequestBodyConverter(), new ActionPathMapper(), (AuthCallback) appComponent.appConfig.get(), appComponent.permissionCheckerProvider.get());
        case 97:
        // Text-to-speech is configured from the token provider, Language and Speed bindings. The
        // token provider and language come from cases 98 and 99 of the same module.
        return (T) TextToSpeechProvider.provide(appComponent.clockModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.sessionTokenProvider.get(), (Language) appComponent.languageProvider.get(), (Speed) appComponent.speed.get());
        case 98:
        return (T) TokenProviderProvider.provideTokenProvider(appComponent.clockModule);
        case 99:
        return (T) LanguageProvider.provideLanguage(appComponent.clockModule);
        // Creates the instances with factory ids 100 to 199.
      // Each case builds a fresh object on every call. Whether the result is shared depends on how
      // the provider is wrapped, which is not decided here.
        case 100: // app.di.SpeedProvider
        // The unchecked cast to T depends on the id-to-type pairing. An id paired with the wrong
        // target type fails only later, with a ClassCastException at the use site, not here.
        return (T) SpeedProvider.provide(appComponent.clockModule);

        case 101: // app.di.SpeechToTextProvider
        // The argument order must match the provide signature exactly. Each get() resolves a
        // dependency at build time, so a cycle back to this binding would recurse.
        return (T) SpeechToTextProvider.provide(appComponent.clockModule, appComponent.sessionTokenProvider.get(), appComponent.languageProvider.get(), appComponent.speechConfig.get());

        case 102: // app.di.SpeechToTextConfigProvider
        return (T) SpeechToTextConfigProvider.provide(appComponent.clockModule);

        case 103: // app.di.DialogApiProvider
        return (T) DialogApiProvider.provide(appComponent.clockModule, appComponent.voiceAssistantClientProvider.get(), appComponent.createProfileService());

        case 104: // app.di.VoiceAssistantClientProvider
        return (T) VoiceAssistantClientProvider.provideVoiceAssistantClient(appComponent.clockModule, appComponent.createLocaleModule(), appComponent.accountApi.get());

        case 105: // app.di.AimyboxEventConverterProvider
        return (T) AimyboxEventConverterProvider.provide(appComponent.clockModule, appComponent.createVoiceReplyMapper());

        case 106: // app.mapper.MeasureParamsMapper
        return (T) new MeasureParamsMapper();

        case 107: // app.di.PreferencesProvider
        // ContextHolder.of wraps the application context on each call. Several cases repeat this
        // wrap rather than caching it in a field.
        return (T) PreferencesProvider.provide(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.appConfig.get());

        case 108: // app.di.SessionStorageProvider
        return (T) SessionStorageProvider.provideSessionStorage(appComponent.networkModule2);

        case 109: // app.di.PermissionBridgeProvider
        return (T) PermissionBridgeProvider.providePermissionBridge(appComponent.clockModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.appConfig.get(), appComponent.permissionCheckerProvider.get());

        case 110: // app.di.RestaurantServiceProvider
        return (T) RestaurantServiceProvider.provide(appComponent.networkModule2, appComponent.deliveryAddressStore.get(), appComponent.createCatalogService());

        case 111: // app.di.PartnerApiServiceProvider
        // Many API factories take the same pair, dataModule2 and cityRepository.get(). A change to
        // how cityRepository resolves affects all of them at once (cases 111, 114, 124, 135, 149,
        // 157, 165, 176, 179, 182, 189, 192).
        return (T) PartnerApiServiceProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 112: // app.di.SubscriptionRepositoryProvider
        return (T) SubscriptionRepositoryProvider.provide(appComponent.networkModule2, appComponent.orderRepository2.get());

        case 113: // app.di.SubscriptionRemoteSourceProvider
        return (T) SubscriptionRemoteSourceProvider.provide(appComponent.networkModule2, appComponent.purchaseListStore.get(), appComponent.restaurantProvider.get());

        case 114: // app.di.SubscriptionApiProvider
        return (T) SubscriptionApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 115: // app.mapper.SubscriptionMapper
        return (T) new SubscriptionMapper(appComponent.authNavigator.get());

        case 116: // app.deeplink.GeoBounds
        return (T) new GeoBounds();

        case 117: // app.di.LazyProvider
        return (T) app.di.LazyProvider.provide(appComponent.networkModule);

        case 118: // app.di.ServiceProvider
        // The create... helpers on the owner build a new instance per call. So this dependency is
        // not shared with other bindings, unlike the values reached through get().
        return (T) ServiceProvider.provide(appComponent.networkModule2, appComponent.otherApiService.get(), appComponent.bannerMapper.get(), appComponent.createBrineRaMapper(), appComponent.deliveryRepository2.get());

        case 119: // app.banner2.BannerMapper
        return (T) new BannerMapper(appComponent.zalmeLiaProvider.get());

        case 120: // app.di.UpdateVersionBuilderProvider
        return (T) UpdateVersionBuilderProvider.provide(appComponent.networkModule);

        case 121: // app.mapper.ShopMapper
        return (T) new ShopMapper();

        case 122: // app.mapper.ProductMapper2
        return (T) new ProductMapper2(appComponent.hintMapper.get(), appComponent.favouritesStore.get(), appComponent.favoritesRepository2.get());

        case 123: // app.di.PromotionServiceProvider
        return (T) PromotionServiceProvider.providePromotionService(appComponent.networkModule2, appComponent.promotionApiProvider.get(), appComponent.promotionMapperProvider.get());

        case 124: // app.di.FormatterProvider
        return (T) FormatterProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 125: // app.mapper.PromotionMapper
        return (T) new PromotionMapper(appComponent.appConfig.get());

        case 126: // app.cart.interactor.OptionsInteractor
        // cartProvider2 is a mutable field, not final. It must be assigned before this case runs,
        // or get() would be called on null.
        return (T) new OptionsInteractor(appComponent.contextProvider.get(), appComponent.userProfileServiceProvider.get(), appComponent.prireTiaStore.get(), appComponent.cartProvider2.get(), appComponent.sessionManagerProvider.get(), appComponent.catalogRepositoryProvider.get());

        case 127: // app.di.PreferencesStoreProvider
        return (T) PreferencesStoreProvider.providePreferencesStore(appComponent.networkModule, appComponent.contextProvider.get());

        case 128: // app.scanner.RequestParserProvider
        return (T) RequestParserProvider.provide(appComponent.analyticsModule2);

        case 129: // gk.SimpleChangeNotifier
        return (T) new SimpleChangeNotifier();

        case 130: // gk.ScreenStateNotifier
        return (T) new ScreenStateNotifier();

        case 131: // gk.ActivityNotifier
        return (T) new ActivityNotifier();

        case 132: // app.state.LifecycleNotifier
        return (T) new LifecycleNotifier();

        case 133: // ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
        return (T) new NavigationLinkDispatcher();

        case 134: // app.di.PurchaseListRepositoryProvider
        // SharedPurchaseListMapper is built inline with new and not injected, so each repository
        // built here gets its own instance.
        return (T) PurchaseListRepositoryProvider.provide(appComponent.networkModule2, appComponent.braroTixApiProvider.get(), appComponent.purchaseListMapperProvider.get(), new SharedPurchaseListMapper());

        case 135: // app.di.BraroTixApiProvider
        return (T) BraroTixApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 136: // app.mapper.PurchaseListMapper
        return (T) new PurchaseListMapper(appComponent.hintMapper.get());

        case 137: // app.deeplink.SplashAnimator
        return (T) new SplashAnimator();

        case 138: // app.scanner.CacheStoreProvider
        return (T) CacheStoreProvider.provide(appComponent.analyticsModule2, appComponent.appConfig.get());

        case 139: // app.dispatchers.DispatchersProvider
        return (T) app.dispatchers.DispatchersProvider.create(appComponent.analyticsModule);

        case 140: // app.deeplink.PushPayloadMapper
        return (T) new PushPayloadMapper(appComponent.appConfig.get());

        case 141: // app.deeplink.DeepLinkParser
        return (T) new DeepLinkParser();

        case 142: // app.deeplink.QrCodeBitmapGenerator
        return (T) new QrCodeBitmapGenerator(appComponent.appConfig.get());

        case 143: // app.di.VersionCheckerProvider
        return (T) VersionCheckerProvider.provide(appComponent.handler, appComponent.addressProvider2.get(), appComponent.appConfig.get(), appComponent.zalmeLiaProvider.get());

        case 144: // app.update.dialog.UpdateStateMapper
        return (T) new UpdateStateMapper();

        case 145: // app.di.UserDataRepositoryProvider
        return (T) UserDataRepositoryProvider.provide(appComponent.networkModule2, appComponent.userApiProvider.get(), appComponent.updateMessageLoader.get(), appComponent.brandsMapper.get());

        case 146: // app.dto.AddressMapper
        return (T) new app.dto.AddressMapper();

        // The fully qualified name tells this AddressMapper apart from app.dto.AddressMapper in
        // case 146. Both are passed side by side into case 145.
        case 147: // app.mapper.AddressMapper
        return (T) new app.mapper.AddressMapper();

        case 148: // app.di.UseCaseProvider
        return (T) UseCaseProvider.provide(appComponent.networkModule2, appComponent.geoApiProvider.get(), appComponent.cityMapperProvider.get());

        case 149: // app.di.ValidatorProvider
        return (T) ValidatorProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 150: // app.mapper.CityMapper
        return (T) new CityMapper();

        case 151: // gk.DualEventNotifier
        return (T) new DualEventNotifier();

        case 152: // app.address.ui.AddressListUiMapper
        return (T) new AddressListUiMapper(appComponent.addressUiMapperProvider.get());

        case 153: // app.address.ui.AddressUiMapper
        return (T) new AddressUiMapper();

        case 154: // app.scanner.CacheReaderProvider
        return (T) CacheReaderProvider.provide(appComponent.analyticsModule2);

        case 155: // app.di.ConverterProvider
        return (T) ConverterProvider.provide(appComponent.authModule);

        case 156: // app.di.CallFactoryProvider
        // DeleteAccountSmsMapper is created inline, so it is not shared with any other binding.
        return (T) CallFactoryProvider.provide(appComponent.networkModule2, appComponent.deleteAccountApiServiceProvider.get(), new DeleteAccountSmsMapper());

        case 157: // app.di.DeleteAccountApiServiceProvider
        return (T) DeleteAccountApiServiceProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 158: // app.di.SmsCodeValidatorProvider
        return (T) SmsCodeValidatorProvider.provide(appComponent.networkModule);

        case 159: // errors.ErrorHandler
        return (T) new ErrorHandler();

        case 160: // app.di.FileCacheProvider
        return (T) FileCacheProvider.provide(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 161: // app.cart.presentation.CartReferenceMapper
        return (T) new CartReferenceMapper();

        case 162: // app.scanner.LocationServiceProvider
        // locationManager() is a method call on the owner, not a provider field. Case 187 calls it
        // too.
        return (T) LocationServiceProvider.provide(appComponent.analyticsModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.validatableProvider.get(), appComponent.locationManager());

        case 163: // app.scanner.ContextServiceProvider
        return (T) ContextServiceProvider.provide(appComponent.analyticsModule2, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 164: // app.di.DataSourceProvider
        return (T) DataSourceProvider.provide(appComponent.networkModule2, appComponent.geoDecoderApi.get(), appComponent.geoCoderMapperProvider.get());

        case 165: // app.di.ObserverProvider
        return (T) ObserverProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 166: // app.mapper.GeoCoderMapper
        return (T) new GeoCoderMapper();

        case 167: // app.address.ui.AddressReferencesMapper
        return (T) new AddressReferencesMapper();

        case 169: // app.di.ResourceProvider
        return (T) app.di.ResourceProvider.provide(appComponent.networkModule, appComponent.analyticsProvider3.get());

        case 170: // app.mapper3.HintMapper
        return (T) new HintMapper();

        case 171: // gk.RefreshNotifier
        return (T) new RefreshNotifier();

        case 172: // app.di.GiftCardLocalDataSourceProvider
        return (T) GiftCardLocalDataSourceProvider.provideGiftCardLocalDataSource(appComponent.networkModule2);

        case 173: // app.di.DispatcherProvider
        return (T) app.di.DispatcherProvider.provide(appComponent.networkModule);

        case 174: // app.di.EmailValidatorProvider
        return (T) EmailValidatorProvider.provideEmailValidator(appComponent.networkModule);

        case 175: // app.di.GiftCardServiceProvider
        return (T) GiftCardServiceProvider.provideGiftCardService(appComponent.networkModule2, appComponent.certificateApiProvider.get(), appComponent.createCertificatesMapper(), new CertificateOrderMapper());

        case 176: // app.di.ClientProvider
        return (T) ClientProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 177: // app.cardvalue3.GiftCardListMapper
        return (T) new GiftCardListMapper();

        case 178: // app.di.CacheProvider
        return (T) CacheProvider.provide(appComponent.networkModule2, appComponent.sbpApiProvider.get(), appComponent.sbpPaymentMapperProvider.get());

        case 179: // app.di.DecoderProvider
        return (T) DecoderProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 180: // app.mapper.SbpPaymentMapper
        return (T) new SbpPaymentMapper();

        case 181: // app.di.ResultMapperProvider
        // MarkCodeMapper is created inline for each build of this binding.
        return (T) ResultMapperProvider.provide(appComponent.networkModule2, appComponent.zalmeLiaApiProvider.get(), appComponent.zalmeLiaMapperProvider.get(), new MarkCodeMapper());

        case 182: // app.di.TransformerProvider
        return (T) TransformerProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 183: // app.mapper.ZalmeLiaMapper
        return (T) new ZalmeLiaMapper(appComponent.cartStoreProvider.get());

        case 184: // app.di.StoreProvider
        // Each build creates a new ProductEntityToDomainMapper, separate from the one made for the
        // CartEntityToDomainMapper in case 186. The two cases never share a mapper here.
        return (T) StoreProvider.provide(appComponent.networkModule2, appComponent.screenRouter.get(), appComponent.stateHolder.get(), new ProductEntityToDomainMapper(), new CartDomainToEntityMapper(), appComponent.appConfig.get());

        case 185: // app.di.CartRepositoryProvider
        // This takes analyticsComponent rather than networkModule or networkModule2, unlike the
        // other provider calls in this range.
        return (T) CartRepositoryProvider.provide(appComponent.analyticsComponent, appComponent.cookieStore.get());

        case 186: // mapper.zalmelia.CartEntityToDomainMapper
        // The cache passed in is always new, so each local source starts with its own cache
        // instance.
        return (T) new CartEntityToDomainMapper(new ProductEntityToDomainMapper());

        case 187: // app.di.GpsLocationProvider
        return (T) GpsLocationProvider.provide(appComponent.networkModule, appComponent.locationManager());

        case 188: // app.di.StoriesRepositoryProvider
        return (T) StoriesRepositoryProvider.provide(appComponent.networkModule2, appComponent.storiesApiProvider.get(), appComponent.storiesMapperProvider.get());

        case 189: // app.di.StoriesApiProvider
        return (T) StoriesApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 190: // app.mapper.StoriesMapper
        return (T) new app.mapper.StoriesMapper();

        case 191: // app.di.ComponentBuilderProvider
        // The argument order follows the provide signature. The last argument is rebuilt on each
        // call through createGalbeRenResponseMapper().
        return (T) ComponentBuilderProvider.provide(appComponent.networkModule2, appComponent.catalogApiProvider.get(), appComponent.brandsMapperProvider.get(), appComponent.catalogSectionMapperProvider.get(), appComponent.productMapper2Provider.get(), appComponent.filterSectionMapperProvider.get(), appComponent.createGalbeRenResponseMapper());

        case 192: // app.di.CatalogApiProvider
        return (T) CatalogApiProvider.provideCatalogApi(appComponent.dataModule2, appComponent.cityRepository.get());

        case 193: // app.mapper.BrandsMapper
        return (T) new BrandsMapper();

        case 194: // app.mapper.CatalogSectionMapper
        return (T) new CatalogSectionMapper();

        case 195: // app.dto.FilterSectionMapper
        return (T) new FilterSectionMapper();

        case 196: // app.di.ViewModelProvider
        return (T) ViewModelProvider.provide(appComponent.networkModule2, appComponent.catalogApiProvider.get(), appComponent.createSearchService());

        case 197: // app.banner5.BannerReverseMapper
        return (T) new BannerReverseMapper();

        case 198: // data.banner.ChatUnreadMapper
        return (T) new ChatUnreadMapper();

        case 199: // app.mapper3.CityMapper
        // The fully qualified name tells this CityMapper apart from app.mapper.CityMapper in case
        // 150.
        return (T) new app.mapper3.CityMapper();
        // Creates the bindings with ids 200 to 294
      // Each case builds one binding on every call. The cast to T is unchecked, so the case number
      // must match the type the provider was declared for. A mismatch shows up only as a
      // ClassCastException at the caller.
        case 200: // app.mapper3.StoriesMapper
        return (T) new app.mapper3.StoriesMapper();

        case 201: // app.banner5.BannersUiMapper
        // The three mapper dependencies are fetched through their providers, not constructed
        // inline. Whether they are shared or recreated therefore depends on how those provider
        // fields are set up, not on this case.
        return (T) new BannersUiMapper(appComponent.bannerListMapperProvider.get(), appComponent.bannerUiModelMapperProvider.get(), appComponent.featuresUiMapperProvider.get());

        case 202: // app.banner5.BannerListMapper
        return (T) new BannerListMapper();

        case 203: // app.banner5.BannerUiModelMapper
        return (T) new BannerUiModelMapper();

        case 204: // data.banner.FeaturesUiMapper
        // Only the flags come from a provider. The other five arguments come from the component's
        // create methods, which run again on every call of this case.
        return (T) new FeaturesUiMapper();

        case 206: // app.mapper3.ItemListMapper
        return (T) new ItemListMapper();

        case 207: // app.cart.mapping.DalriTraMapper
        return (T) new DalriTraMapper((SpecialOfferMapper) appComponent.specialOfferMapperProvider.get());

        case 208: // app.mapper3.SpecialOfferMapper
        // ContextResolver.resolve is called again each time this case runs, and the same holds for
        // every case below that passes the app context. Nothing here caches the resolved context.
        return (T) new SpecialOfferMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (PriceUtils) appComponent.priceCalculatorProvider.get(), appComponent.hintMapper2.get());

        case 209: // app.cart.mapping.RecommendationUiMapper
        return (T) new RecommendationUiMapper(appComponent.createPaymentService());

        case 210: // app.cart.mapping.CartScreenMapper
        // GalbeRenMapper and StatusColorMapper are created fresh for each CartScreenMapper. The
        // GalbeRenMapper here is a different instance from the one given to CartUiMapper in case
        // 247.
        return (T) new CartScreenMapper(appComponent.connectivityProvider.get(), (DalriTraMapper) appComponent.dalriTraMapperProvider.get(), (RecommendationUiMapper) appComponent.recommendationUiMapperProvider.get(), new GalbeRenMapper(), new StatusColorMapper());

        case 211: // gk.SponsorNotifier
        return (T) new SponsorNotifier();

        case 212: // gk.TriggerNotifier
        return (T) new TriggerNotifier();

        case 213: // app.di.MapperProvider
        // The provider methods below take one of several module fields: networkModule,
        // networkModule2, dataModule2, analyticsModule2, commentModule or analyticsComponent. Each
        // case is tied to its own field, and moving a case to another field changes which module
        // instance supplies the binding.
        return (T) MapperProvider.provide(appComponent.networkModule2, appComponent.evroTorEventsApiServiceProvider.get());

        case 214: // app.di.SessionProvider
        // The API and session bindings built on the Retrofit all go through dataModule2 with the
        // same cityRepository, so they share the one Retrofit that provider returns.
        return (T) SessionProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 215: // app.scanner.CacheWriterProvider
        return (T) app.scanner.CacheWriterProvider.provide(appComponent.analyticsModule2);

        case 216: // gk.ResetNotifier
        return (T) new ResetNotifier();

        case 217: // app.mapper3.HistoryItemMapper
        return (T) new HistoryItemMapper();

        case 218: // app.deeplink.ActionPayloadMapper
        return (T) new ActionPayloadMapper();

        case 219: // app.di.LocationModuleProvider
        return (T) LocationModuleProvider.provide(appComponent.networkModule);

        case 221: // app.shop.utils.PriceFormatter
        return (T) new PriceFormatter();

        case 222: // app.scanner.NetworkMonitorProvider
        return (T) app.scanner.NetworkMonitorProvider.provide(appComponent.analyticsModule2);

        case 223: // gk.ProfilePayloadNotifier
        return (T) new ProfilePayloadNotifier();

        case 224: // app.di.CatalogLocalRepositoryProvider
        return (T) CatalogLocalRepositoryProvider.provide(appComponent.networkModule2, (CatalogSectionEntityMapper) appComponent.catalogSectionEntityMapperProvider.get(), new CatalogSectionToEntityMapper(), (ItemDao) appComponent.itemDaoProvider.get());

        case 225: // app.catalog.mapping.CatalogSectionEntityMapper
        return (T) new CatalogSectionEntityMapper();

        case 226: // modules.ItemDaoProvider
        // The value from cookieStore is cast to AppDatabase, so that provider field must yield an
        // AppDatabase whatever its name suggests.
        return (T) ItemDaoProvider.provideItemDao(appComponent.analyticsComponent, (AppDatabase) appComponent.cookieStore.get());

        case 227: // product.mapping.ProductListUiMapper
        return (T) new ProductListUiMapper((ProductUiModelMapper) appComponent.productProvider.get());

        case 228: // product.mapping.ProductUiModelMapper
        // The cast uses the imported mapper.ShopMapper, not the uimappers.ShopMapper built in case
        // 280.
        return (T) new ProductUiModelMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), appComponent.hintMapper2.get(), (StickerMapper) appComponent.stickerMapperProvider.get(), (StringFormatter) appComponent.priceTextFormatterProvider.get());

        case 229: // app.mapper3.StickerMapper
        return (T) new StickerMapper();

        case 230: // app.favorites.ui.FavoritesChangeDispatcher
        return (T) new FavoritesChangeDispatcher();

        case 231: // gk.UpdateNotifier
        return (T) new UpdateNotifier();

        case 232: // gk.FilterSectionNotifier
        return (T) new FilterSectionNotifier();

        case 233: // app.di.ListenerProvider
        return (T) ListenerProvider.provide(appComponent.networkModule2, appComponent.otherApiService.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (RateVariantMapper) appComponent.rateVariantMapperProvider.get());

        case 234: // app.dto.RateVariantMapper
        return (T) new RateVariantMapper();

        case 235: // app.orderrating.PositiveRatingItemsMapper
        return (T) new PositiveRatingItemsMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 236: // modules.CardsRepositoryProvider
        return (T) CardsRepositoryProvider.provide(appComponent.networkModule2, (CardsApi) appComponent.cardsApiProvider.get(), (CardMapper) appComponent.cardMapperProvider.get());

        case 237: // modules.CardsApiProvider
        return (T) CardsApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 238: // app.mapper.CardMapper
        return (T) new CardMapper();

        case 239: // sydador.mapping.SydaDorMapper
        return (T) new SydaDorMapper();

        case 240: // barcode.CardPaymentArgsMapper
        return (T) new CardPaymentArgsMapper();

        case 241: // app.scanner.SensorServiceProvider
        return (T) app.scanner.SensorServiceProvider.provide(appComponent.analyticsModule2);

        case 242: // barcode.BarcodeParser
        return (T) new BarcodeParser();

        case 243: // gk.BarcodeProcessNotifier
        return (T) new BarcodeProcessNotifier();

        case 244: // app.shop.utils.ShopQrParser
        return (T) new ShopQrParser();

        case 245: // modules.ShopsRepositoryProvider
        return (T) ShopsRepositoryProvider.provide(appComponent.networkModule2, (ShopsApi) appComponent.shopsApiProvider.get(), appComponent.shopMapper.get());

        case 246: // app.di.ResponseProvider
        return (T) ResponseProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 247: // app.cart.mapper.CartUiMapper
        // This GalbeRenMapper is a new instance, separate from the one built for CartScreenMapper.
        return (T) new CartUiMapper((StringFormatter) appComponent.priceTextFormatterProvider.get(), new GalbeRenMapper(), (SpecialOfferMapper) appComponent.specialOfferMapperProvider.get());

        case 248: // app.di.FilterProvider
        return (T) FilterProvider.provide(appComponent.networkModule2, (ReviewsApi) appComponent.reviewsApiProvider.get(), (ReviewMapper) appComponent.reviewMapperProvider.get());

        case 249: // modules.ApiServiceProvider
        return (T) modules.ApiServiceProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 250: // app.mapper.ReviewMapper
        return (T) new ReviewMapper((PagingMapper) appComponent.pagingMapperProvider.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 251: // app.mapper3.ReviewListMapper
        return (T) new ReviewListMapper((DateFormatter) appComponent.dateFormatterProvider.get());

        case 252: // app.di.ExoplayerSourceProvider
        // This binding takes the OkHttpClient directly, not the Retrofit used by the API
        // bindings above.
        return (T) ExoplayerSourceProvider.provide(appComponent.dataModule2, (OkHttpClient) appComponent.okHttpClientProvider.get());

        case 253: // app.di.RequestListenerRegistrarProvider
        return (T) RequestListenerRegistrarProvider.provideRequestListenerRegistrar(appComponent.networkModule2);

        case 254: // app.mapper3.ProductUiMapper
        return (T) new ProductUiMapper((MeasureFormatter) appComponent.measureFormatterProvider.get(), (ProductUiModelMapper) appComponent.productProvider.get());

        case 255: // gk.PurchaseListNotifier
        return (T) new PurchaseListNotifier();

        case 256: // app.di.DeviceIdProviderProvider
        return (T) DeviceIdProviderProvider.provideDeviceIdProvider(appComponent.networkModule2);

        case 257: // app.product.mapper.VaProductMapper
        return (T) new VaProductMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), appComponent.hintMapper2.get(), (StickerMapper) appComponent.stickerMapperProvider.get(), (StringFormatter) appComponent.priceTextFormatterProvider.get());

        case 258: // app.di.RegistrationServiceProvider
        return (T) RegistrationServiceProvider.provideRegistrationService(appComponent.networkModule2, (PasswordRecoveryApi) appComponent.passwordRecoveryApiProvider.get(), (RegistrationApi) appComponent.registrationApiProvider.get(), (AuthMapper) appComponent.authMapperProvider.get());

        case 259: // modules.PasswordRecoveryApiProvider
        return (T) PasswordRecoveryApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 260: // modules.AuthCallbackProvider
        // The AuthCallback comes from authCallbackProvider, a different field from the one this
        // case fills. Pointing the two at the same field would make get() recurse.
        return (T) AuthCallbackProvider.provide(appComponent.networkModule, (AuthCallback) appComponent.authCallbackProvider.get());

        case 261: // app.di.ExecutorProvider
        return (T) ExecutorProvider.provide(appComponent.networkModule);

        case 262: // app.di.CardValidatorProvider
        return (T) CardValidatorProvider.provideCardValidator(appComponent.networkModule);

        case 263: // app.di.GenderValidatorProvider
        return (T) GenderValidatorProvider.provideGenderValidator(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 264: // app.cart.presentation.CartProductMapper
        return (T) new CartProductMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (StringFormatter) appComponent.priceTextFormatterProvider.get(), (MeasureFormatter) appComponent.measureFormatterProvider.get(), (PriceUtils) appComponent.priceCalculatorProvider.get(), appComponent.hintMapper2.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 265: // app.mapper3.ChatMessageMapper
        return (T) new ChatMessageMapper((DateFormatter) appComponent.dateFormatterProvider.get());

        case 266: // app.di.CouponCategoryRepositoryProvider
        return (T) CouponCategoryRepositoryProvider.provideCouponCategoryRepository(appComponent.networkModule2, (PushApi) appComponent.pushApiProvider.get(), appComponent.createCouponMapper());

        case 267: // app.di.ShopAvailabilityServiceProvider
        return (T) ShopAvailabilityServiceProvider.provideShopAvailabilityService(appComponent.networkModule2, (GeoApi) appComponent.geoApiProvider.get(), new IntervalsMapper());

        case 268: // gk.FilterSectionSelectionNotifier
        return (T) new FilterSectionSelectionNotifier();

        case 269: // app.mapper3.OrderApproveStateMapper
        return (T) new OrderApproveStateMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 270: // modules.ProductListProvider
        return (T) ProductListProvider.provide(appComponent.networkModule2, (OrderApiService) appComponent.orderApiServiceProvider.get(), new OrderPaymentsMapper());

        case 271: // app.di.RatingServiceProvider
        return (T) RatingServiceProvider.provideRatingService(appComponent.networkModule2, (LanneTixMapper) appComponent.lanneTixMapperProvider.get());

        case 272: // app.mapper.LanneTixMapper
        return (T) new LanneTixMapper();

        case 273: // modules.PurchasesRepositoryProvider
        return (T) PurchasesRepositoryProvider.providePurchasesRepository(appComponent.networkModule2, (PurchasesApi) appComponent.purchasesApiProvider.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get(), new CartWarningSelector());

        case 274: // modules.PurchasesApiProvider
        return (T) PurchasesApiProvider.providePurchasesApi(appComponent.dataModule2, appComponent.cityRepository.get());

        case 275: // app.purchases.mapping.PurchaseHistoryProductMapper
        return (T) new PurchaseHistoryProductMapper();

        case 276: // app.purchase.PurchaseProductMapper
        return (T) new PurchaseProductMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider.get(), appComponent.hintMapper2.get(), (StringFormatter) appComponent.priceTextFormatterProvider.get());

        case 277: // gk.StringListNotifier
        return (T) new StringListNotifier();

        case 278: // app.mapper3.ShopServiceMapper
        return (T) new ShopServiceMapper((ServiceTypeMapper) appComponent.serviceTypeMapperProvider.get());

        case 279: // app.deeplink.ServiceTypeMapper
        return (T) new ServiceTypeMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));

        case 280: // uimappers.ShopMapper
        // The name is fully qualified because mapper.ShopMapper is imported under the same simple
        // name and is the one cast in case 245. Changing the import or this line changes which of
        // the two classes is built.
        return (T) new app.mapper3.ShopMapper();

        case 281: // app.mapper.map.DomainPointToPointMapper
        return (T) new DomainPointToPointMapper();

        case 282: // app.mapper.map.DomainCameraPositionToCameraPositionMapper
        // The camera-position mappers reuse the point mappers through their providers. Case 284
        // and case 285 both use pointToDomainPointMapperProvider.
        return (T) new DomainCameraPositionToCameraPositionMapper((DomainPointToPointMapper) appComponent.domainPointToPointMapperProvider.get());

        case 283: // app.mapper.map.PointToDomainPointMapper
        return (T) new PointToDomainPointMapper();

        case 284: // app.mapper.map.CameraPositionToDomainMapper
        return (T) new CameraPositionToDomainMapper((PointToDomainPointMapper) appComponent.pointToDomainPointMapperProvider.get());

        case 285: // app.mapper.map.VisibleRegionToDomainMapper
        return (T) new VisibleRegionToDomainMapper((PointToDomainPointMapper) appComponent.pointToDomainPointMapperProvider.get());

        case 286: // app.di.ProductReplaceServiceProvider
        return (T) ProductReplaceServiceProvider.provideProductReplaceService(appComponent.networkModule2, (OrderApiService) appComponent.orderApiServiceProvider.get());

        case 287: // app.mapper3.ProductReplaceMapper
        // Both repositories come from create methods, so each ProductReplaceMapper is given
        // repositories made for it.
        return (T) new ProductReplaceMapper(appComponent.createCartRepository(), appComponent.createOrderRepository());

        case 288: // app.garretro.ui.QuantityFormatter
        return (T) new QuantityFormatter((StringFormatter) appComponent.priceTextFormatterProvider.get(), (MeasureFormatter) appComponent.measureFormatterProvider.get());

        case 289: // app.garretro.ui.PriceValuesFormatter
        return (T) new PriceValuesFormatter((StringFormatter) appComponent.priceTextFormatterProvider.get());

        case 290: // app.di.ReducerProvider
        return (T) ReducerProvider.provide(appComponent.networkModule2, (FutureRetryApi) appComponent.futureRetryApiProvider.get(), (OrderMapper) appComponent.orderMapperProvider.get(), (ErrorResponseMapper) appComponent.errorResponseMapperProvider.get(), new CartWarningSelector());

        case 291: // modules.FutureRetryApiProvider
        return (T) FutureRetryApiProvider.provide(appComponent.dataModule2, appComponent.cityRepository.get());

        case 292: // cart.presentation.CartListBuilder
        return (T) new CartListBuilder((StringFormatter) appComponent.priceTextFormatterProvider.get(), (DateFormatter) appComponent.dateFormatterProvider.get());

        case 293: // app.di.NotificationManagerProvider
        // NotificationManager is read from its own provider while this case builds the
        // NotificationManagerProvider binding. The two must stay distinct fields, or get() would
        // call back into this case without end.
        return (T) NotificationManagerProvider.provide(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (PushPayloadMapper) appComponent.pushPayloadMapperProvider.get(), (NotificationManager) appComponent.notificationManagerProvider.get(), appComponent.contextProvider.get());

        case 294: // modules.CommentDataProvider
        return (T) CommentDataProvider.provide(appComponent.commentModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        // Any id without a case is a wiring error and fails with AssertionError carrying that id.
        default:
        throw new AssertionError(id);
      }
    }

    /**
     * Provider that picks what to build from a numeric id instead of using one class per binding.
     * The id is fixed at construction, so the same instance always yields the same kind of object.
     */
    

        @Override
        public T get() {
            return createInstance();
        }
    }

  public static final class Builder {
    private ApplicationContextModule sink;

    private ProductRepository source;

    private RemoteConfigModule channelPart;

    private ChatModule cursor;

    private DispatcherProvider counter;

    private DatabaseModule limiter;

    private MoshiModule buffer;

    private RouterHolder timer;

    private NetworkModule queue;

    private ServiceModule logger;

    private RepositoryModule router;

    private DependencyModule channel;

    private SpeechModule reader;

    /**
     * Private so that instances are only obtained through the component's own entry point.
     */
    private Builder() {
    }

    /**
     * Despite its name, this sets the application context, not the product repository; a null
     * argument is rejected here rather than at build time.
     */
    public Builder withSource(ApplicationContextModule createCort) {
      this.sink = Preconditions.checkNotNull(createCort);
      return this;
    }

    /**
     * Only the application context is required; each null module field is replaced with a fresh
     * default instance before construction.
     */
    public app.di2.InjectedBaseUniform build2() {
      // The defaulting runs before the required-context check, so a missing context still fails
      // even though other modules are filled in.
      if (source == null) {
        this.source = new ProductRepository();
      }
      // The application context has no default and must have been supplied
      Preconditions.checkBuilderRequirement(sink, ApplicationContextModule.class);
      if (channelPart == null) {
        this.channelPart = new RemoteConfigModule();
      }
      if (cursor == null) {
        this.cursor = new ChatModule();
      }
      if (counter == null) {
        this.counter = new DispatcherProvider();
      }
      if (limiter == null) {
        this.limiter = new DatabaseModule();
      }
      if (buffer == null) {
        this.buffer = new MoshiModule();
      }
      if (timer == null) {
        this.timer = new RouterHolder();
      }
      if (queue == null) {
        this.queue = new NetworkModule();
      }
      if (logger == null) {
        this.logger = new ServiceModule();
      }
      if (router == null) {
        this.router = new RepositoryModule();
      }
      if (channel == null) {
        this.channel = new DependencyModule();
      }
      if (reader == null) {
        this.reader = new SpeechModule();
      }
      // Every module other than the application context is defaulted above, so the component
      // always receives thirteen non-null arguments; the argument order matches the constructor,
      // not the field order in this builder.
      return new app.di2.AppComponent(source, sink, channelPart, cursor, counter, limiter, buffer, timer, queue, logger, router, channel, reader);
    }
  }

  private final DispatcherProvider analyticsModule;

  private final DatabaseModule analyticsComponent;

  private final RemoteConfigModule handler;

  private final NetworkModule dataModule2;

  private final MoshiModule apiModule;

  private final RouterHolder authModule;

  private final ChatModule dataModule;

  private final SpeechModule clockModule;

  private final ProductRepository commentModule;

  /**
   * Left unassigned by the field initializers; it is not final so that one of the initializer
   * steps can set it after construction begins.
   */

  private AppComponent(ProductRepository commentModule, ApplicationContextModule appContext,
      RemoteConfigModule handler, ChatModule dataModule, DispatcherProvider analyticsModule,
      DatabaseModule analyticsComponent, MoshiModule apiModule, RouterHolder authModule,
      NetworkModule dataModule2, ServiceModule analyticsModule2, RepositoryModule networkModule2,
      DependencyModule networkModule, SpeechModule clockModule) {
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
    this.handler = handler;
    this.commentModule = commentModule;
    this.routerModule = new RouterHolder();
    // Provider setup is split across several initializer methods
    initProviders(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
    registerProviders(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
    initProviders2(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
  }

/**
 * Holds the module instances and provider fields that the switching factory reads through its
 * owner reference, so every case reaches dependencies through this component rather than through
 * globals.
 */

  private final RepositoryModule networkModule2;

  private final DependencyModule networkModule;

  private Provider<TokenProvider> cartProvider2;

/**
 * This component holds the app context and the module instances that the provider cases read.
 * Those fields are final and the cases only read them.
 */

  /**
   * This field is not final, unlike the modules, so it can be assigned after construction. It must
   * be set before anything that depends on it is requested.
   */
  

  private final ApplicationContextModule appContext;

  private final ServiceModule analyticsModule2;

/**
 * Dependency graph root. Each field holds a DependencyProvider whose type parameter, not its name,
 * tells what it yields; many field names do not match the type they carry, so match by type when
 * wiring.
 */

  private Provider<UriResolver> uriResolver;
  private Provider<app.analytics3.AnalyticsTracker> orderDao;
  private Provider<OrderApiService> orderApiService;
  private Provider<JSONObjectAdapter> jsonObjectAdapter2;
  private Provider<app.api2.ApiService> addressProvider2;
  private Provider<UserMapper> userMapper;
  private Provider<HttpLoggingInterceptor.Logger> httpLogger;
  private Provider<ReferenceMapper> productMapper;
  private Provider<TaldaDexMapper> taldaDexMapper;
  private Provider<Interceptor> cacheInterceptor;
  private Provider<FrameProcessor> addressProvider3;
  private Provider<PagingMapper> favouritesStore;
  private Provider<app.address4.OrderRepository> cacheProvider2;
  private Provider<AppDatabase> cookieStore;
  private Provider<Speed> speed;
  private Provider<CookieJar> cookieJar;

/**
 * Root dependency graph for the application. Fields hold providers for shared objects and the
 * modules passed in when it was built; the nested classes below form child graphs for services,
 * retained activity state, view models and activities, and each child reaches shared objects
 * through its appComponent reference rather than holding copies.
 */

    private Provider<CartRepository> cartRepositoryProvider;
    private Provider<VoiceAssistantController> voiceAssistantControllerProvider;
    private Provider<Object> lazyObjectProvider;
    private Provider<Interceptor> headersInterceptorProvider;
    private Provider<OkHttpClient> httpClient;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsResponseTypeAdapter;

    /**
     * Builds one retained-activity graph per call. Each call returns a new ActivityComponentImpl,
     * so anything scoped inside it is shared only by callers that hold that same instance.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;

        @Override
        public InjectedBaseHarbor build() {
            return new ActivityComponentImpl(appComponent);
        }

        private ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the service graph. The service must be set before build; calling build without
     * it fails the requirement check.
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private Service service;
        private final AppComponent appComponent;

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected when it is passed in, so a later build never sees a null service
            // from this setter.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceBaseUniform build() {
            // Guards the case where service(...) was never called, which would otherwise leave the
            // field null.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(appComponent, service);
        }

        private ServiceCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Service graph. It keeps no state of its own beyond the root reference, so every dependency
     * it injects comes from the root providers.
     */
    private static final class ServiceCImpl extends ServiceBaseUniform {
        private final ServiceCImpl serviceCImpl = this;
        private final AppComponent appComponent;

        /**
         * Field injection for the push service. Each call fetches from the root providers, so
         * scoped bindings give the same instances the rest of the app sees, and unscoped ones give
         * fresh objects on each injection.
         */
        private PushMessagingService injectPushMessagingServiceMembers(PushMessagingService service) {
            PushMessagingService_MembersInjector.injectTokenStore(service, appComponent.appConfig.get());
            PushMessagingService_MembersInjector.injectPreferences(service, appComponent.webBridgeCallbackProvider.get());
            PushMessagingService_MembersInjector.injectApiService(service, appComponent.dateFormatterProvider.get());
            PushMessagingService_MembersInjector.injectNotifier(service, appComponent.coroutineScope.get());
            PushMessagingService_MembersInjector.injectAnalytics(service, appComponent.createSyncWorkerFactory());
            PushMessagingService_MembersInjector.injectLogger(service, deviceIdUseCase());
            return service;
        }

        /**
         * The device id the push log is keyed by comes from the device id provider.
         */
        private DeviceIdUseCase deviceIdUseCase() {
            return new DeviceIdUseCase() {
                @Override
                protected String run(kotlin.Unit parameters) {
                    return appComponent.deviceIdProviderProvider.get().getDeviceId();
                }
            };
        }

        @Override
        public void injectMembers(PushMessagingService service) {
            injectPushMessagingServiceMembers(service);
        }

        /**
         * The service argument is accepted to match the builder but is not stored, so nothing in
         * this graph can depend on the concrete Service instance.
         */
        private ServiceCImpl(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Graph that lives as long as a retained activity scope. Both of its providers are wrapped in
     * ScopedProvider, so within one instance they hand out a single shared object each.
     */
    private static final class ActivityComponentImpl extends InjectedBaseHarbor {
        private Provider retainedLifecycleProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        private Provider<StoreFactory> storeFactoryProvider;
        private final ActivityComponentImpl activityRetainedCImpl = this;
        private final AppComponent appComponent;

        /**
         * Must run before anything calls getActivityRetainedLifecycle or builds an activity graph,
         * because both read these fields. The constructor calls it last, after appComponent is
         * set, which the switching providers rely on.
         */
        private void initialize() {
            // Id 0 maps to the retained lifecycle and id 1 to the navigator holder in
            // RetainedSwitchingProvider.get. Changing either number here requires the same change
            // there.
            retainedLifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider<>(appComponent, activityRetainedCImpl, 0));
            navigatorHolderProvider = DoubleCheck.provider(new RetainedSwitchingProvider<>(appComponent, activityRetainedCImpl, 1));
            storeFactoryProvider = InstanceFactory.<StoreFactory>create(DefaultStoreFactory.INSTANCE);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Activity graphs created here share this retained instance, so every activity built
            // from it gets the same NavigatorHolder.
            return new ActivitySubcomponentBuilder(appComponent, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
        }

        private ActivityComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Id-switched provider for the retained graph, limited to ids 0 and 1. It is created only
         * through ScopedProvider, which keeps each result as a single instance per retained graph.
         */
        private static final class RetainedSwitchingProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedCImpl;
            private final int id;

            RetainedSwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityRetainedCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        // Any id other than 0 or 1 is a wiring error.
                        throw new AssertionError(id);
                    }
                    return (T) appComponent.routerModule.getProvider();
                }
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Graph created per view model. The view model providers are not scoped, so each get builds a
     * new view model; keeping one instance is left to whoever calls the map.
     */
    private static final class ViewModelCImpl extends BaseVelvet {
        private Provider<VoiceAssistantCartViewModel> voiceAssistantCartViewModelProvider;
        private Provider<MainTabContainerViewModel> mainTabContainerViewModelProvider;
        private final ViewModelCImpl viewModelCImpl = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedCImpl;

        /**
         * The mappers below are built fresh on every call, while the parts taken from appComponent
         * come from its providers.
         */
        private CartSubtitleMapper cartSubtitleMapper() {
            return new CartSubtitleMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
        }

        private CartStateMapper cartStateMapper() {
            return new CartStateMapper(cartMapper(), cartSubtitleMapper(), (CartListBuilder) appComponent.cartListBuilderProvider.get());
        }

        private app.cart.presentation.CartMapper cartMapper() {
            return new app.cart.presentation.CartMapper((CartProductMapper) appComponent.cartProductMapperProvider.get(),
                    (CartReferenceMapper) appComponent.cartReferenceMapperProvider.get());
        }

        /**
         * The saved state handle is accepted but is not used by either view model shown here.
         */
        private void initialize(SavedStateHandle savedStateHandle) {
            mainTabContainerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
            voiceAssistantCartViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
        }

        /**
         * Keys are fully qualified class names and must match the view model classes exactly, or
         * the lookup by class name will not find the provider. Ids 0 and 1 line up with the switch
         * in ViewModelSwitchingProvider.get.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>of("ru.caldefen.presentation.screen.container.MainTabContainerViewModel",
                    (Provider) mainTabContainerViewModelProvider, "ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartViewModel",
                    (Provider) voiceAssistantCartViewModelProvider);
        }

        private ViewModelCImpl(AppComponent appComponent, ActivityComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandle);
        }

        /**
         * Id-switched provider for this view model graph. Id 0 builds MainTabContainerViewModel
         * and id 1 builds VoiceAssistantCartViewModel; any other id throws.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            ViewModelSwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    // A new CartProductUpdater and a new CartStateMapper are created for each view
                    // model, so they are never shared between two instances.
                    return (T) new VoiceAssistantCartViewModel(viewModelCImpl.cartStateMapper(), new CartProductUpdater(),
                            appComponent.measureFormatterProvider.get(), (PriceUtils) appComponent.priceCalculatorProvider.get(),
                            (CartInteractor) appComponent.cartInteractorProvider.get());
                }
                return (T) new MainTabContainerViewModel();
            }
        }
    }

    /**
     * Activity graph. Use cases built by its helper methods are created on each call and are not
     * cached, while repositories and dispatchers come from the root providers.
     */
    private static final class ActivityComponent extends ViewBaseQuartz {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedCImpl;

        private SplashStoreFactory splashStoreFactory() {
            // Reads the retained graph's scoped NavigatorHolder, so the splash store shares it
            // with every other activity built from the same retained graph.
            return new SplashStoreFactory(activityRetainedCImpl.storeFactoryProvider.get(), ActivityStateKeeperFactory.INSTANCE.create(activity), splashExecutorsFactory());
        }

        /**
         * Each call builds a new executors factory, along with new startup and navigation action
         * sets.
         */
        private SplashExecutorsFactory splashExecutorsFactory() {
            return new SplashExecutorsFactory(splashStartupActions(), splashNavigationActions(), appComponent.appConfig.get(),
                    (ThemeColors) appComponent.analyticsTracker3.get());
        }

        /**
         * The cached user whose name the greeting shows.
         */
        private app.usecase2.GetLocalUserUseCase splashStartupActions() {
            return new app.usecase2.GetLocalUserUseCase(appComponent.prireTiaStore.get());
        }

        /**
         * Whether a session is stored, which decides whether the splash loads the user at all.
         */
        private app.auth.IsLoggedInUseCase splashNavigationActions() {
            return new app.auth.IsLoggedInUseCase(appComponent.contextProvider.get());
        }

        private app.domain.usecase.HasSavedCityUseCase hasSavedCityUseCase() {
            return new app.domain.usecase.HasSavedCityUseCase((CityStore) appComponent.cityStoreProvider.get());
        }

        private cart.ObserveCartUseCase observeCartUseCase() {
            return new cart.ObserveCartUseCase((CartService) appComponent.unitRepository.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private SplashActivity injectSplashActivity2(SplashActivity activity) {
            SplashActivityInjector.injectPresenter(activity,
                    appComponent.splashAnimatorProvider.get());
            SplashActivityInjector.injectSettings(activity,
                    activityRetainedCImpl.navigatorHolderProvider.get());
            SplashActivityInjector.injectNavigator(activity,
                    appComponent.uriPickerLauncherProvider.get());
            // The provider itself is passed in rather than a binder, so the activity decides
            // when a binder is created and how many.
            SplashActivityInjector.injectLoader(activity, splashViewModelProvider);
            return activity;
        }

        private GetUserUseCase getUserUseCase() {
            return new GetUserUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (UserService) appComponent.prireTiaStore.get());
        }

        /**
         * The chat session the main screen opens, pauses and reconnects, over the app's chat repository.
         */
        private ru.caldefen.domain.interactor.chat.ChatInteractor chatInteractor() {
            return new ru.caldefen.domain.interactor.chat.ChatInteractor(getUserUseCase(),
                    new app.chat4.ResumeChatUseCase(appComponent.chatRepository.get(), appComponent.ioDispatcherProvider.get()),
                    new app.chat4.ConnectChatUseCase(appComponent.chatRepository.get(), appComponent.ioDispatcherProvider.get()),
                    new app.chat4.DisconnectChatUseCase(appComponent.chatRepository.get()));
        }

        private SparStoriesActivity injectSparStoriesActivity2(SparStoriesActivity activity) {
            SparStoriesActivityMembersInjector.injectViewModelFactory(activity,
                    appComponent.analyticsTracker.get());
            return activity;
        }

  /**
   * Activity-scoped graph. Methods named after use cases build new objects on every call; only the
   * fields below hold per-activity providers, and everything else is pulled from appComponent's
   * shared providers.
   */
  
    private Provider<ru.caldefen.presentation.screen.main.MainViewModelFactory> mainViewModelFactoryProvider;

    private Provider<host.ActivityHolder> activityHolderProvider;

    private Provider<SplashStore> splashStoreProvider;

    private Provider<ru.caldefen.presentation.screen.splash.SplashBinder> splashViewModelProvider;

    /**
     * Self reference passed to every provider so lambdas and nested classes reach the
     * activity-scoped helpers without capturing an outer this.
     */
    private final ActivityComponent activityCImpl = this;

    private final ActivityComponentImpl activityComponent;

    private final Provider<StoreFactory> storeFactoryProvider;

    private final Activity activity;

    /**
     * Order matters only where one provider reads another during get(): the splash view model (id
     * 1) reads splashStoreProvider, which is assigned just before it. All four are assigned here
     * before any injection method can run, since the constructor calls this last.
     */
    private void initialize(Activity activity) {
      // The main view model factory, activity holder and splash store are wrapped by fd helpers,
      // so each is expected to be built once per activity component; the splash view model
      // provider is left unwrapped and builds a new instance on every get().
      mainViewModelFactoryProvider = DoubleCheck.provider(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 0));
      activityHolderProvider = SingleCheck.provider(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 3));
      splashStoreProvider = SingleCheck.provider(
          new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 2));
      // Unwrapped: every get() constructs a new SplashViewModel over the shared splash store.
      splashViewModelProvider = new ProvidFactoryWarp<>(appComponent, activityComponent, activityCImpl, 1);
    }

    private app.ralbera.GetFeatureFlagUseCase getFeatureFlagUseCase() {
      return new app.ralbera.GetFeatureFlagUseCase((app.sdk.bridge.FeatureFlags) appComponent.featureFlagsProvider.get(),
          (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    /**
     * Sets each injected member on an activity that the framework has already created; it returns
     * the same instance, not a copy.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
      ru.caldefen.presentation.screen.main.MainActivityMembersInjector.injectGetBooleanFlagUseCase(activity,
          appComponent.getBooleanFlagUseCase.get());
      ru.caldefen.presentation.screen.main.MainActivityMembersInjector.injectRootRouter(activity,
          appComponent.rootRouterProvider.get());
      // The factory comes from the activity-scoped provider, so all screens of this activity share
      // one factory instance.
      ru.caldefen.presentation.screen.main.MainActivityMembersInjector.injectMainViewModelFactory(activity,
          mainViewModelFactoryProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityMembersInjector.injectActivityNotifier(activity,
          appComponent.activityNotifierProvider.get());
      ru.caldefen.presentation.screen.main.MainActivityMembersInjector.injectStateProvider(activity,
          activityRetainedCImpl.navigatorHolderProvider.get());
      return activity;
    }

    /**
     * Each call returns a new fragment component bound to this activity component, so fragments
     * see the same activity-scoped providers.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentSubcomponentBuilder(appComponent, activityComponent, activityCImpl);
    }

    @Override
    public void injectSparStoriesActivity(SparStoriesActivity activity) {
      injectSparStoriesActivity2(activity);
    }

    /**
     * Combines the view model key set and a lifecycle binder builder for
     * the activity's view model lookup.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new LifecycleBindingBuilder(appComponent, activityComponent));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewBindingBuilder(appComponent, activityComponent, activityCImpl);
    }

    /**
     * Only keys listed here are exposed through iobyxmoadg(); a view model whose key module is
     * missing from this set is not included. ImmutableSet rejects null elements and drops
     * duplicates, so two modules returning the same key yield one entry.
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
    public void inject(MainActivity activity) {
      injectMainActivity2(activity);
    }

    /**
     * All fields are set before initialize() runs, because the providers it creates keep this
     * instance and read appComponent and activity through it.
     */
    private ActivityComponent(AppComponent appComponent, ActivityComponentImpl activityComponent, Activity activity) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.activityRetainedCImpl = activityComponent;
      this.storeFactoryProvider = activityComponent.storeFactoryProvider;
      this.activity = activity;
      initialize(activity);
    }

    private static final class ProvidFactoryWarp<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponent;

      private final ActivityComponent activityCImpl;

      private final int id;

      ProvidFactoryWarp(AppComponent appComponent, ActivityComponentImpl activityComponent,
          ActivityComponent activityCImpl, int id) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      // Builds the binding selected by id.
      @Override
      public T get() {
        // Dispatch is by the int fixed at construction: 0 is the main view model factory, 1 the
        // splash view model, 2 the splash store, 3 the activity holder. Adding a binding means
        // adding both a branch here and a provider in initialize() with the same number.
        int providerId = id;
        if (providerId != 0) {
          if (providerId != 1) {
            if (providerId != 2) {
              if (providerId != 3) {
                // Ids 0 to 3 are the only ones initialize() hands out; any other id means a
                // provider was built with a number this switch does not handle, so it fails loudly
                // on first get() rather than returning null.
                throw new AssertionError(id);
              }
              // The holder captures this component's Activity, so it must not be cached anywhere
              // that outlives the activity.
              return (T) host.ActivityHolderModule.provideActivityHolder(activityCImpl.activity);
            }
            // The store is built from a factory owned by the activity component; the wrapping in
            // initialize() decides whether repeated get() calls share it.
            return (T) activityCImpl.splashStoreFactory().createStore();
          }
          // The splash binder reads the splash store through splashStoreProvider, not by
          // calling the factory directly, so it gets the one store cached for this activity
          // component.
          return (T) new ru.caldefen.presentation.screen.splash.SplashBinder((SplashStore) activityCImpl.splashStoreProvider.get(),
              (DispatchersProvider) appComponent.analyticsTracker3.get(),
              appComponent.rootRouterProvider.get(),
              appComponent.dateFormatterProvider.get(),
              appComponent.priceTextFormatterProvider.get(),
              appComponent.pushPayloadMapperProvider.get(),
              appComponent.deepLinkParserProvider.get());
        }
        // Id 0 returns a factory rather than a view model, because MainViewModel needs the payload
        // that only exists when the screen opens. Every create() call builds a
        // fresh chat interactor, while the login, cart and voice trigger flows come from the
        // shared providers.
        return (T) new ru.caldefen.presentation.screen.main.MainViewModelFactory() {
          @Override
          public ru.caldefen.presentation.screen.main.MainViewModel create(MainScreenPayload payload,
              String launchSource) {
            // MainViewModel takes the login, cart and voice trigger flows, the chat interactor and
            // the payload; the catalog title is not among them.
            return new ru.caldefen.presentation.screen.main.MainViewModel(ProvidFactoryWarp.this.appComponent.contextProvider.get().observeLoggedIn(),
                ProvidFactoryWarp.this.appComponent.unitRepository.get().observeCart(), ProvidFactoryWarp.this.appComponent.promoService.get().events(),
                ProvidFactoryWarp.this.activityCImpl.chatInteractor(), payload);
          }
        };
      }
    }
  }

/**
 * Application-wide graph. The provider fields are shared by every activity component created from
 * it, so state held by those objects lives as long as this component.
 */

  /**
   * Provider fields are not final because they are assigned after construction; reading one before
   * that point gives null.
   */

  private Provider<gk.ActivityNotifier> activityNotifierProvider;










  private Provider<ru.caldefen.domain.feature.favorites.store.FavoritesStore> favoritesStoreProvider;



  private Provider<StringFormatter> resourcesProvider;

  private Provider<app.sdk.bridge.FeatureFlags> featureFlagsProvider;




  /**
   * Modules are final and fixed at construction; providers that need module state read it through
   * these references.
   */


/**
 * Root component that owns the app-wide providers and the module instances they are built from.
 * Nested components reach into its provider fields directly, so renaming or retyping a field here
 * breaks them.
 */

    /**
     * The Moshi type parameter is used as it stands. Anything that builds the typed JSON adapters
     * below goes through this provider.
     */
    
    /**
     * Two Interceptor providers exist, here and in secondaryInterceptorProvider. The type alone
     * cannot tell them apart, so the field name is the only thing that says which one a client
     * gets. Swapping them still compiles.
     */
    private Provider<Interceptor> primaryInterceptorProvider;
    private Provider<MeasureFormatter> measureFormatterProvider;
    private Provider<Interceptor> secondaryInterceptorProvider;
    /**
     * Typed as Object, so every use needs a cast at the call site. A wrong cast fails only at
     * runtime.
     */
    

    /**
     * Holds the component itself so nested components can be handed the same instance.
     */
    

    /**
     * The application context and the modules below are final. They are fixed when the component
     * is built and shared by every provider that reads them.
     */
    

    // Injects the singleton-scoped formatters and calculators into product views.
    private static final class ProductViewInjector extends ViewBaseSlate {
        /**
         * Back-reference to the root component. Every injection below reads the root's provider
         * fields through it, so those providers outlive this injector.
         */
        private final AppComponent appComponent;
        /**
         * Kept alongside activityComponent. None of the injection methods here read either one.
         * They use only the root providers.
         */
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final ProductViewInjector self = this;

        @Override
        public void injectPurchaseProductView(PurchaseProductView view) {
            PurchaseProductViewInjector.injectImageLoader(view, appComponent.priceTextFormatterProvider.get());
            PurchaseProductViewInjector.injectNavigator(view, appComponent.measureFormatterProvider.get());
        }

        @Override
        public void injectProductPriceView(ProductPriceView view) {
            ProductPriceViewInjector.injectSecondDependency(view, appComponent.priceCalculatorProvider.get());
            ProductPriceViewInjector.injectFirstDependency(view, appComponent.measureFormatterProvider.get());
        }

        @Override
        public void injectUnavailableProductView(UnavailableProductViewNew upvn) {
            UnavailableProductViewInjector.injectFirstDependency(upvn, appComponent.priceTextFormatterProvider.get());
        }

        @Override
        public void injectAvailableProductView(AvailableProductViewNew apvn) {
            AvailableProductViewInjector.injectSecondDependency(apvn, appComponent.priceTextFormatterProvider.get());
            AvailableProductViewInjector.injectFirstDependency(apvn, appComponent.measureFormatterProvider.get());
            AvailableProductViewInjector.injectThirdDependency(apvn, appComponent.priceCalculatorProvider.get());
        }

        @Override
        public void injectProductCounterNew(ProductCounterNew pcn) {
            ProductCounterNewInjector.injectFirstDependency(pcn, appComponent.priceTextFormatterProvider.get());
        }

        @Override
        public void injectCardWidget(CardWidget cw) {
            CardWidgetInjector.injectFirstDependency(cw, appComponent.qrCodeBitmapGeneratorProvider.get());
            CardWidgetInjector.injectSecondDependency(cw, appComponent.priceTextFormatterProvider.get());
        }

        @Override
        public void injectFavoriteProductView(FavoriteProductView fpv) {
            FavoriteProductViewInjector.injectSecondDependency(fpv, appComponent.priceTextFormatterProvider.get());
            FavoriteProductViewInjector.injectThirdDependency(fpv, appComponent.priceCalculatorProvider.get());
            FavoriteProductViewInjector.injectFirstDependency(fpv, appComponent.measureFormatterProvider.get());
        }

        @Override
        public void injectProductViewNew(ProductViewNew pvn) {
            ProductViewNewInjector.injectImageLoader(pvn, appComponent.priceTextFormatterProvider.get());
            ProductViewNewInjector.injectNavigator(pvn, appComponent.measureFormatterProvider.get());
        }

        @Override
        public void injectProductViewGridNew(ProductViewGridNew pvgn) {
            ProductViewGridNewInjector.injectImageLoader(pvgn, appComponent.priceTextFormatterProvider.get());
            ProductViewGridNewInjector.injectNavigator(pvgn, appComponent.measureFormatterProvider.get());
        }

        @Override
        public void injectActivePromoView(ActivePromoView view) {
            ActivePromoViewInjector.injectFirstDependency(view, appComponent.qrCodeBitmapGeneratorProvider.get());
            ActivePromoViewInjector.injectSecondDependency(view, appComponent.priceTextFormatterProvider.get());
        }

        @Override
        public void injectObveDexCounter(ObveDexCounter counter) {
            ObveDexCounterInjector.injectFirstDependency(counter, appComponent.priceTextFormatterProvider.get());
        }

        @Override
        public void injectSubscribeBannerView(SubscribeBannerView view) {
            SubscribeBannerViewInjector.injectPresenter(view, appComponent.priceTextFormatterProvider.get());
        }

        /**
         * Besides resources, this view gets the shared formatters, so its prices read the same as
         * the rest of the app.
         */
        @Override
        public void injectRalsaTixView(RalsaTixView view) {
            RalsaTixViewInjector.injectImageLoader(view, appComponent.priceTextFormatterProvider.get());
            RalsaTixViewInjector.injectNavigator(view, appComponent.measureFormatterProvider.get());
        }

        /**
         * The view argument is accepted but not stored. Only the two components and the root are
         * kept.
         */
        private ProductViewInjector(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                    ActivityComponent activityComponent, View view) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
        }
    }

    private Provider<SdkFacade> accountProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<OrderRepository> orderRepositoryProvider2;
    private Provider<UserAgentHolder> chatOrderProvider;
    private Provider<ErrorResponseMapper> errorResponseMapperProvider;
    private Provider<ServerEnvironmentSelector> accountApi;
    private Provider<AuthMapper> authMapperProvider;
    private Provider<ProductDetailsResponseTypeAdapter> productDetailsTypeAdapterProvider;
    private Provider<ProductsResponseTypeAdapter> productsTypeAdapterProvider;

    /** Fragment-scoped component: builds use cases and injects fragments. */
    private static final class FragmentInjector extends ComponentHub {
        private Provider<LorveDexBinder> cartProvider2;
        private Provider<LegalInformationBinder> cartRepositoryProvider;
        private Provider<TalriLioDialogBinder> orderRepositoryProvider;
        private Provider<SydaDorViewModel> paymentRepositoryProvider;
        private Provider<ScanGoCartStateFactory> checkoutRepositoryProvider;
        private Provider<LegalInformationStore> legalInformationStore;
        private Provider<FenleRioBinder> giftCardProvider;
        private Provider<SavedCardsBinder> catalogPagerStore;
        private Provider<IxnoVikStore> ixnoVikStore;
        private Provider<LorveDexStore> lorveDexProvider2;
        private Provider<MenuStore> menuStore;
        /**
         * Handed to every builder created below so that each builder resolves its bindings through
         * this same fragment component rather than a fresh one. It always points to this instance.
         */
        
        /**
         * Application-wide holder. Every use case below reads its repositories, services,
         * preferences and dispatchers from providers held here.
         */
        private final AppComponent appComponent;
        /**
         * Activity-level component. Only the store factory is read from it directly, in
         * savedCardsStoreProvider; the rest pass it on to the builders.
         */
        

        /**
         * Each factory method below returns a new use case on every call; nothing is cached in
         * this class. Callers that need a single shared instance must keep the result themselves.
         */
        private FeatureFlagUseCase featureFlagUseCase() {
            // The providers are read through casts to the exact constructor parameter types. If a
            // provider's binding changes type, this fails at run time with a ClassCastException,
            // not at compile time.
            return new FeatureFlagUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetBannersUseCase getBannersUseCase() {
            // Reads three providers in argument order. Each get() happens when this method runs,
            // not when the component is built.
            return new GetBannersUseCase((DeliveryRepository) appComponent.deliveryRepositoryProvider.get(),
                    (UserService) appComponent.prireTiaStore.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetShownPopupIdsUseCase getShownPopupIdsUseCase() {
            // Preference-only use case. It reads the same UserPreferences provider as the
            // popup-marking, flag, story and scan-and-go session use cases.
            return new GetShownPopupIdsUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * The fragment gets a builder instead of finished dependencies. Each injection creates a
         * new builder that holds all four scopes.
         */
        private FiltersAllFragment injectFiltersAllFragment(FiltersAllFragment fragment) {
            FiltersAllFragment_MembersInjector.injectBuilder(fragment, new FiltersAllBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private ReviewProductFragment injectReviewProductFragment(ReviewProductFragment fragment) {
            ReviewProductFragment_MembersInjector.injectBuilder(fragment, new ReviewProductBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Reads the same preferences provider as getShownPopupIdsUseCase and
         * markPopupShownUseCase.
         */
        private GetFlagUseCase getFlagUseCase() {
            return new GetFlagUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * Pairs with getShownPopupIdsUseCase. Both get their UserPreferences from contextProvider.
         */
        private MarkPopupShownUseCase markPopupShownUseCase() {
            return new MarkPopupShownUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private ObserveAddressesUseCase observeAddressesUseCase() {
            return new ObserveAddressesUseCase((AddressRepository) appComponent.localCache.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Needs feature flags, preferences and dispatchers, in that constructor order.
         */
        private CheckSelriNorShowUseCase checkSelriNorShowUseCase() {
            return new CheckSelriNorShowUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetBrandsUseCase getBrandsUseCase() {
            return new GetBrandsUseCase((app.api2.ProductRepository) appComponent.productRepositoryProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private TaldaDexUseCase taldaDexUseCase() {
            return new TaldaDexUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private FiltersFragment injectFiltersFragment(FiltersFragment fragment) {
            FiltersFragment_MembersInjector.injectBuilder(fragment, new FiltersBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment fragment) {
            // Passes the Provider itself, not an instance. The fragment decides when the
            // SavedCardsBinder is created and can ask for it after injection has returned.
            SavedCardsFragment_MembersInjector.injectController(fragment, catalogPagerStore);
            return fragment;
        }

        /**
         * The class name is written out in full because other classes with similar names, from
         * other packages, are built in this file.
         */
        private app.chat4.ChatFeatureCheckUseCase chatFeatureEnabledUseCase() {
            return new app.chat4.ChatFeatureCheckUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private MarkStorySeenUseCase markStorySeenUseCase() {
            return new MarkStorySeenUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private GetSydaDorUseCase getSydaDorUseCase() {
            return new GetSydaDorUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Same three dependencies, in the same order, as
         * checkSelriNorShowUseCase.
         */
        private CheckPrimeSelectCategoriesShowUseCase checkPrimeSelectCategoriesShowUseCase() {
            return new CheckPrimeSelectCategoriesShowUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * The gift-card order data, gift-card and payment-method providers all read from the
         * single giftCardLocalDataSourceProvider.
         */
        private GetOrderDataProvider getOrderDataProvider() {
            return new GetOrderDataProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private GetShopsByLocationUseCase getShopsByLocationUseCase() {
            return new GetShopsByLocationUseCase((GeoLocationService) appComponent.geoLocationServiceProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private FenleRioFragment injectFenleRioFragment(FenleRioFragment fragment) {
            // Like the saved-cards screen, this hands over the provider, so the controller is not
            // created while injection runs.
            FenleRioFragment_MembersInjector.injectController(fragment, giftCardProvider);
            return fragment;
        }

        private MitaNixDialogFragment injectMitaNixDialogFragment(MitaNixDialogFragment fragment) {
            // The dialog is given a PlainDialogBuilder through injectInjector. Like the other
            // builders it captures all four scopes, including this component through self.
            MitaNixDialogFragment_MembersInjector.injectInjector(fragment, new PlainDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Needs the scan-and-go repository, the AuthCallback read from appConfig, and dispatchers,
         * in that constructor order.
         */
        private IsContainsMarkCodeUseCase isContainsMarkCodeUseCase() {
            return new IsContainsMarkCodeUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(),
                    (AuthCallback) appComponent.appConfig.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Builds a new GetCardsUseCase on every call. The ThemeColors value comes from the
         * application component's analyticsTracker3 provider.
         */
        private SavedCardsExecutorsFactory savedCardsExecutorsFactory() {
            return new SavedCardsExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get(), getCardsUseCase(), cardOperationsUseCase());
        }

        private ObserveCityDetailsUseCase observeCityDetailsUseCase() {
            return new ObserveCityDetailsUseCase((CityStore) appComponent.cityStore.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private IsCheckoutFeatureEnabledUseCase isCheckoutFeatureEnabledUseCase() {
            return new IsCheckoutFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GiftCardProvider giftCardProvider() {
            return new GiftCardProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private GetBuildConfigUseCase getBuildConfigUseCase() {
            return new GetBuildConfigUseCase((SessionStorage) appComponent.cardsRepository.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ImagePopupDialogFragment injectImagePopupDialog(ImagePopupDialogFragment fragment) {
            ImagePopupDialogFragment_MembersInjector.injectBuilder(fragment, new ImagePopupDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private DrataZaDialogFragment injectDrataZaDialogFragment(DrataZaDialogFragment fragment) {
            DrataZaDialogFragment_MembersInjector.injectController(fragment, new DrataZaDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private CheckUserAccessUseCase checkUserAccessUseCase() {
            return new CheckUserAccessUseCase((UserPreferences) appComponent.contextProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Combines three scopes: the store factory from the activity component, the StateKeeper
         * from this fragment's cartProvider, and a new executors factory. The StateKeeper is read
         * with get() here, so it is fixed when the store provider is built, not when the store is
         * used.
         */
        private SavedCardsStoreProvider savedCardsStoreProvider() {
            return new SavedCardsStoreProvider((StoreFactory) authModule.storeFactoryProvider.get(), cartProvider.get(), savedCardsExecutorsFactory());
        }

        private ObserveDarkModeUseCase observeDarkModeUseCase() {
            return new ObserveDarkModeUseCase((UserPreferences) appComponent.contextProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Takes four arguments: user service, preferences, feature flags and dispatchers. Keep
         * this order when the constructor changes.
         */
        private CheckZalmeLiaAvailableUseCase checkZalmeLiaAvailableUseCase() {
            return new CheckZalmeLiaAvailableUseCase((UserService) appComponent.prireTiaStore.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetPaymentMethodsProvider getPaymentMethodsProvider() {
            return new GetPaymentMethodsProvider((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private CheckFeatureUseCase checkFeatureUseCase() {
            return new CheckFeatureUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * The splash animator is injected before the builder. Both are set before the method
         * returns, so the fragment gets both members before it is used, whatever the order of
         * these two calls.
         */
        private InAppReviewDialogFragment injectInAppReviewDialogFragment(InAppReviewDialogFragment fragment) {
            InAppReviewDialogFragment_MembersInjector.injectReviewLauncher(fragment, appComponent.splashAnimatorProvider.get());
            InAppReviewDialogFragment_MembersInjector.injectBuilder(fragment, new InAppReviewBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private QuareFenProductDialogFragment injectQuareFenProductDialogFragment(QuareFenProductDialogFragment fragment) {
            QuareFenProductDialogFragment_MembersInjector.injectController(fragment, new QuareFenProductDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private IsOrderFeatureEnabledUseCase isOrderFeatureEnabledUseCase() {
            return new IsOrderFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.checkout.GetOrderUseCase getOrderUseCase() {
            // The OrderRepository2 comes from cartStoreProvider2, the field typed for
            // OrderRepository2.
            return new app.checkout.GetOrderUseCase((OrderRepository2) appComponent.cartStoreProvider2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ObserveVoiceAssistantEventsUseCase observeVoiceAssistantEventsUseCase() {
            return new ObserveVoiceAssistantEventsUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Preference-only use case, like zalmeLiaSessionActiveUseCase. It does not use dispatchers.
         */
        private ZalmeLiaExpiredUseCase zalmeLiaExpiredUseCase() {
            return new ZalmeLiaExpiredUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private GetCardsUseCase getCardsUseCase() {
            return new GetCardsUseCase((CardService) appComponent.cardServiceProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetStoriesUseCase getStoriesUseCase() {
            return new GetStoriesUseCase((StoriesService) appComponent.storiesServiceProvider.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private TalriLioDialogFragment injectTalriLioDialogFragment(TalriLioDialogFragment fragment) {
            // Passes the provider, not a controller, so the controller is created only when the
            // dialog asks for it.
            TalriLioDialogFragment_MembersInjector.injectController(fragment, orderRepositoryProvider);
            return fragment;
        }

        private QuareFenProductPartialFragment injectQuareFenProductPartialFragment(QuareFenProductPartialFragment fragment) {
            QuareFenProductPartialFragment_MembersInjector.injectController(fragment, new QuareFenBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Another fully written-out name, so it is not confused with the imported
         * IsFeatureEnabledUseCase.
         */
        private app.shops2.IsFeatureEnabledUseCase shopsFeatureEnabledUseCase() {
            return new app.shops2.IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Each call builds fresh scan-and-go use cases, one per argument. It also reads the same
         * checkoutRepositoryProvider state factory that sydaDorReducer uses, so the executors
         * and the reducer work from the same factory binding. The argument order must match the
         * SydaDorExecutorsFactory constructor: several arguments are use cases, so a swap
         * between two of the same type would still compile.
         */
        private SydaDorExecutorsFactory sydaDorExecutorsFactory() {
            return new SydaDorExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get(), sydaDorItemsUseCase(), zalmeLiaCheckoutUseCase(), obveDexUseCase(), getSydaDorUseCase(), sydaDorClearUseCase(), sydaDorUpdateUseCase(),
                    checkoutRepositoryProvider.get(), (AuthCallback) appComponent.appConfig.get());
        }

        private SubscriptionProductListTitle subscriptionProductListTitle() {
            return new SubscriptionProductListTitle((StringFormatter) appComponent.priceTextFormatterProvider.get());
        }

        private ZalmeLiaSessionActiveUseCase zalmeLiaSessionActiveUseCase() {
            return new ZalmeLiaSessionActiveUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        /**
         * Creates a new PaymentMethodsBuilder directly with new for each call, not through a
         * provider.
         */
        private GetCartAndPaymentMethodsAndGooglePayUseCase getCartAndPaymentMethodsAndGooglePayUseCase() {
            return new GetCartAndPaymentMethodsAndGooglePayUseCase(new PaymentMethodsBuilder(), (FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Three members are set: the user agent holder and the SDK facade come from
         * application-level providers, and the controller is passed as a provider. The controller
         * provider is read from cartRepositoryProvider, the field typed for
         * LegalInformationBinder.
         */
        private LegalInformationFragment injectLegalInformationFragment(LegalInformationFragment fragment) {
            LegalInformationFragment_MembersInjector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            LegalInformationFragment_MembersInjector.injectController(fragment, cartRepositoryProvider);
            LegalInformationFragment_MembersInjector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * Five members are set. Only the builder is new for each injection. The other four come
         * from application-level providers, so their lifetime is decided there.
         */
        private BrireRenFragment injectBrireRenFragment(BrireRenFragment fragment) {
            BrireRenFragment_MembersInjector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            BrireRenFragment_MembersInjector.injectBuilder(fragment, new BrireRenBuilder(appComponent, authModule, fragmentScope, self));
            BrireRenFragment_MembersInjector.injectWebViewRegistry(fragment, (WebViewRegistry) appComponent.webViewRegistryProvider.get());
            BrireRenFragment_MembersInjector.injectEnvironmentSelector(fragment, (ServerEnvironmentSelector) appComponent.accountApi.get());
            BrireRenFragment_MembersInjector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * Feature flags plus dispatchers, the same pair used by most of the feature-check use
         * cases in this class.
         */
        private IsFeatureEnabledUseCase isFeatureEnabledUseCase() {
            return new IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Shares checkoutRepositoryProvider with sydaDorExecutorsFactory. If one of them gets a
         * different state factory, the reducer and the executors can build cart state differently.
         */
        private SydaDorReducer sydaDorReducer() {
            return new SydaDorReducer(checkoutRepositoryProvider.get());
        }

        private SubscriptionDetailTitle subscriptionDetailTitle() {
            return new SubscriptionDetailTitle((StringFormatter) appComponent.priceTextFormatterProvider.get());
        }

        private IsPrimeFeatureEnabledUseCase isPrimeFeatureEnabledUseCase() {
            return new IsPrimeFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * A third feature-enabled use case, from its own package, again with flags and
         * dispatchers.
         */
        private app.featureflag.FeatureEnabledUseCase featureEnabledUseCase() {
            return new app.featureflag.FeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Formats price text with the application-level PriceFormatter, passed in together with
         * dispatchers.
         */
        private PriceTextUseCase priceTextUseCase() {
            return new PriceTextUseCase((PriceFormatter) appComponent.priceFormatterProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private LoginFragment injectLoginFragment(LoginFragment fragment) {
            // The login screen gets its builder through injectController, not through
            // injectBuilder.
            LoginFragment_MembersInjector.injectController(fragment, new LoginDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SydaDorFragment injectSydaDorFragment(SydaDorFragment fragment) {
            // Passes the provider for the cart view model, so the view model is created only when
            // the fragment asks for it.
            SydaDorFragment_MembersInjector.injectController(fragment, paymentRepositoryProvider);
            return fragment;
        }

    /**
     * Nested injector for one fragment scope: it reads singletons from the outer component,
     * activity-level providers from authModule, and two providers of its own, and it builds use
     * cases, mappers and fragment members from them.
     */
    

        /**
         * Not final, so it is assigned after construction; it must be set before
         * createCartInteractor or any of its callers runs.
         */
        

        private Provider<ScanProductBinder> productProvider;

        /**
         * Alias of this, handed to the nested builders so they can reach this injector's
         * providers.
         */
        

        private ScanProductFragment injectScanProduct(ScanProductFragment instance) {
            // The provider itself is passed, not a resolved value, so the fragment resolves its
            // dependencies when it asks for them; productProvider must be set before this runs.
            ScanProductInjector.injectDependencies(instance, productProvider);
            // The app configuration object is cast to AppLogger; if the bound type is not
            // that logger, the cast throws at injection time.
            ScanProductInjector.injectAuthCallback(instance, (AppLogger) appComponent.appConfig.get());
            ScanProductInjector.injectBarcodeFactory(instance, (BarcodeAnalyzerFactory) appComponent.barcodeAnalyzerFactoryProvider.get());
            return instance;
        }

        /**
         * Every create method calls get on the providers each time it runs, so each call returns a
         * new use case, while the objects passed in are whatever those providers return.
         */
        private MuteVoiceAssistantUseCase createOrderRepository() {
            return new MuteVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ScanProductStoreProvider createCatalogSource() {
            return new ScanProductStoreProvider((ThemeColors) appComponent.analyticsTracker3.get());
        }

        private ToggleRecognitionVoiceAssistantUseCase createProfileRepository() {
            return new ToggleRecognitionVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ClearCartUseCase createLoyaltyService() {
            return new ClearCartUseCase((CartInteractor) appComponent.userSession.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetGalbeRenUseCase createDeliveryService() {
            return new GetGalbeRenUseCase((app.api2.ProductRepository) appComponent.productRepositoryProvider.get(),(FeatureFlags) appComponent.deliveryRepository2.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ClearUpdateCacheUseCase createStoreService() {
            return new ClearUpdateCacheUseCase((UserPreferences) appComponent.contextProvider.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private OrderPaymentMethodFragment injectOrderPaymentMethod2(OrderPaymentMethodFragment instance) {
            // A new builder is made on every injection and it holds this injector, so each
            // injected fragment gets its own payment method component tied to this fragment scope.
            payment.OrderPaymentMethodInjections.injectPaymentMethod(instance, new OrderPaymentMethodBuilder(appComponent, authModule, fragmentScope, self));
            return instance;
        }

        private SearchEditAddressDialogFragment injectSearchEditAddress(SearchEditAddressDialogFragment instance) {
            // As with the payment fragment, the builder receives this injector through self, so
            // the presenter it supplies can reach the fragment-scoped providers.
            app.address.SearchEditAddressDialogFragmentInjections.injectPresenter(instance, new SearchEditAddressBuilder(appComponent, authModule, fragmentScope, self));
            return instance;
        }

        private ScanProductStoreProvider2 createCartInteractor() {
            // Three dependencies come from three scopes here: the store factory from the activity
            // component, the state keeper from this injector's cartProvider, and the tracker
            // through createCatalogSource, so this call fails if cartProvider has not been
            // assigned first.
            return new ScanProductStoreProvider2((store2.StoreFactory) authModule.storeFactoryProvider.get(),cartProvider.get(),createCatalogSource());
        }

        private UnmuteVoiceAssistantUseCase createOrdersRepository() {
            return new UnmuteVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private ActionVoiceAssistantUseCase createCatalogRepository() {
            return new ActionVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GalbeRenProductToOrderEditMapper createSettingsService() {
            return new GalbeRenProductToOrderEditMapper((MeasureFormatter) appComponent.measureFormatterProvider2.get());
        }

        private GetCurrentLocationUseCase createPromoService() {
            return new GetCurrentLocationUseCase((app.location.LocationProvider) appComponent.addressProvider.get(),(PlatformLocationProvider) appComponent.productApiRepository.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

    // Fragment-level member injection and factories for screen dependencies.
    
        /**
         * Every screen builder gets the same four arguments: appComponent, authModule,
         * fragmentScope and self. Changing the order or type of these fields means changing every
         * builder call below.
         */
        
        private final ActivityComponent fragmentScope;
        private final ActivityComponentImpl authModule;

        private Provider<DeleteAccountBinder> deleteAccountProvider;
        private Provider<IxnoVikBinder> bannerProvider;
        private Provider<BrateVikBinder> promoCodeProvider;
        private Provider<PromotionBinder> promotionDetailProvider;
        private Provider<app.state2.StateKeeper> cartProvider;
        private Provider<DetailFragmentFactory> walletProvider;
        private Provider<PromotionCatalogBinder> catalogProvider;
        private Provider<CyveLorBinder> onboardingProvider;
        /**
         * This is the same object as this. The builders receive it so they can reach this
         * injector's create methods and Provider fields.
         */
        private final FragmentInjector self = this;

        /**
         * The builder is constructed at injection time. The formatter is resolved by a single
         * get() call made now, not later.
         */
        private TalbeVioDialogFragment injectRalsaTix(TalbeVioDialogFragment fragment) {
            TalbeVioInjector.injectFactory(fragment, new TalbeVioBuilder(appComponent, authModule, fragmentScope, self));
            TalbeVioInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            return fragment;
        }

        /**
         * Like every store factory here, this one takes the shared store factory from authModule
         * and the StateKeeper from cartProvider as its first two arguments. The third argument is
         * a newly built helper.
         */
        private PersonalDataStoreFactory createPaymentUseCase() {
            return new PersonalDataStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createPromoHelper());
        }

        private PromoCodePopupDialogFragment injectPromoCodePopup2(PromoCodePopupDialogFragment fragment) {
            PromoCodeInjector.injectFactory(fragment, new PromoCodePopupDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private MiriNexSuccessRetryFragment injectGardaTo(MiriNexSuccessRetryFragment fragment) {
            MiriNexRetryInjector.injectFactory(fragment, new SimpleScreenBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private ProfileFragment injectProfile(ProfileFragment fragment) {
            ProfileInjector.injectFactory(fragment, new ProfileScreenBuilder(appComponent, authModule, fragmentScope, self));
            ProfileInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            return fragment;
        }

        private SaveBooleanFlagUseCase createSettingsUseCase2() {
            return new SaveBooleanFlagUseCase(appComponent.contextProvider.get());
        }

        private PromotionFragment injectPromotion(PromotionFragment fragment) {
            // This passes the Provider itself, not an instance. The fragment decides when, and how
            // often, a PromotionBinder is obtained. Changing this to get() would resolve the
            // binder at injection time instead.
            PromotionCallbackInjector.injectCallback(fragment, promotionDetailProvider);
            return fragment;
        }

        private SnoozePrimeBannerUseCase createCatalogRepository2() {
            return new SnoozePrimeBannerUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get());
        }

        private SetPaymentMethodUseCase createFeedRepository() {
            return new SetPaymentMethodUseCase(appComponent.orderPickupServiceProvider.get(), appComponent.ioDispatcherProvider.get());
        }

        private LorveDexFeature createRestaurantUseCase() {
            // getOrderDataProvider() and createCacheUseCase() are called here again,
            // separately from createRestaurantStore. The feature and the store therefore each get
            // their own instance from these calls.
            return new LorveDexFeature(appComponent.themeColorsProvider.get(), getOrderDataProvider(), createCacheUseCase());
        }

        private DeliveryOptionsStoreFactory createBasketUseCase2() {
            return new DeliveryOptionsStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createCartInteractor2());
        }

        private RateOrderDialogUseCase createAuthRepository() {
            return new RateOrderDialogUseCase(appComponent.cartStoreProvider2.get(), appComponent.ioDispatcherProvider.get());
        }

        private WatchRecommendationEvroTorUseCase createSearchUseCase2() {
            return new WatchRecommendationEvroTorUseCase(appComponent.tokenProvider.get(), appComponent.recommendationRepositoryProvider.get(), appComponent.ioDispatcherProvider.get());
        }

        private ChannelFeatureUseCase createLocationRepository() {
            return new ChannelFeatureUseCase(appComponent.notificationChecker.get(), appComponent.ioDispatcherProvider.get());
        }

        private PrireTiaExecutors createSearchPresenter() {
            // This argument list mirrors createFilterInteractor except for the fourth argument,
            // createUpdateRateUseCase() here versus getUserUseCase() there. Keep the
            // two lists aligned when changing either one.
            return new PrireTiaExecutors(createNotificationUseCase2(), createTaltevanUseCase(), fragmentScope.splashStartupActions(), createUpdateRateUseCase(), appComponent.themeColorsProvider.get());
        }

        private CreateBraroTixFragment injectCreateBraroTix(CreateBraroTixFragment fragment) {
            CreateBraroTixInjector.injectFactory(fragment, new BraroTixBuilder2(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private ValroRioStoreFactory createOrderUseCase2() {
            return new ValroRioStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createSettingsUseCase());
        }

        private SetPromocodeUseCase createProductRepository() {
            return new SetPromocodeUseCase(appComponent.orderPickupServiceProvider.get(), appComponent.cartStoreProvider2.get(), appComponent.ioDispatcherProvider.get());
        }

        private MiriNexFragment injectMiriNex(MiriNexFragment fragment) {
            // This injects the formatter before the factory, unlike the other inject methods,
            // which set the factory first. Both calls finish before the fragment is returned.
            MiriNexInjector.injectDependency(fragment, appComponent.textFormatterProvider.get());
            MiriNexInjector.injectFactory(fragment, new MiriNexBuilder(
                                    appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SetZalmeLiaTimeUseCase createDeliveryUseCase2() {
            return new SetZalmeLiaTimeUseCase(appComponent.contextProvider.get());
        }

        private BelmeTiaFragment injectChooseSort(BelmeTiaFragment fragment) {
            ChooseSortInjector.injectFactory(fragment, new AuthorizationDialogBase(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private DeliveryOptionsExecutorsFactory createCartInteractor2() {
            // The cached-cart use cases are built here from the app-level cart service, not taken
            // from fragmentScope.
            return new DeliveryOptionsExecutorsFactory(new cart.GetCachedCartUseCase((CartService) appComponent.cartServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), createPaymentRepository(), appComponent.themeColorsProvider.get(), createLocationRepository(), appComponent.appConfig.get());
        }

        private LorveDexStoreFactory createRestaurantStore() {
            // getOrderDataProvider() is called twice along this path: once inside
            // createRestaurantUseCase and once here. The feature and the store factory receive
            // separate objects.
            return new LorveDexStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createRestaurantUseCase(), getOrderDataProvider());
        }

        private GetOrderStatusBannersUseCase createCategoryRepository() {
            // The sign-in check comes from fragmentScope. Order and dispatcher providers come from
            // the app component.
            return new GetOrderStatusBannersUseCase(
                    appComponent.cartStoreProvider2.get(),
                    isOrderFeatureEnabledUseCase(),
                    fragmentScope.splashNavigationActions(),
                    appComponent.ioDispatcherProvider.get());
        }

        private RalneVanFragment injectRalneVan(RalneVanFragment fragment) {
            // The presenter builder is attached first and the listener second. The listener is the
            // DualEventNotifier held in the app-level orderStateRepository provider.
            RalneVanBinder.bindPresenter(fragment, new RalneVanBuilder(
                                    appComponent, authModule, fragmentScope, self));
            RalneVanBinder.bindListener(fragment, appComponent.orderStateRepository.get());
            return fragment;
        }

        private TaltevanStoreFactory createFavoritesStore() {
            // createFilterInteractor builds a new executors factory each time, so every
            // TaltevanStoreFactory gets its own executors.
            return new TaltevanStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createFilterInteractor());
        }

        private ObraVanDialogFragment injectPromotionDialog(ObraVanDialogFragment fragment) {
            ObraVanDialogFragment_MembersInjector.injectFactory(fragment, new ObraVanDialogBuilder(appComponent, authModule, fragmentScope, self));
            ObraVanDialogFragment_MembersInjector.injectDependency(fragment, appComponent.qrCodeBitmapGeneratorProvider2.get());
            return fragment;
        }

        private TelteRenFragment injectTelteRen(TelteRenFragment fragment) {
            // injectFactory receives the splash animator and injectDependency receives the
            // builder, which is the reverse of the pattern used by the other inject methods. Each
            // call's argument must match the parameter type that the injector expects.
            TelteRenInjector.injectFactory(fragment, appComponent.splashAnimatorProvider.get());
            TelteRenInjector.injectDependency(fragment, new TelteRenBuilderImpl(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private CardValueStateMapper createLoyaltyUseCase2() {
            return new CardValueStateMapper(appComponent.giftCardListMapperProvider.get());
        }

        private LanneVanFragment injectLanneVan(LanneVanFragment fragment) {
            LanneVanInjector.injectFactory(fragment, new LanneVanBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private CardValueExecutorsFactory createMenuUseCase() {
            // Argument order is positional and must match the CardValueExecutorsFactory
            // constructor. Each create call here builds a new instance.
            return new CardValueExecutorsFactory(
                    createCardValueRepository(),
                    appComponent.themeColorsProvider.get(),
                    createCardValueHelper(),
                    createReviewUseCase(),
                    createBasketUseCase(),
                    createCacheUseCase(),
                    getOrderDataProvider());
        }

        private ChatOrderFragment injectChatOrder(ChatOrderFragment fragment) {
            // Three separate dependencies are set on this fragment: the UserAgentHolder, the
            // screen builder and the SdkFacade. Each one is resolved by get() or new at
            // injection time.
            ChatOrderInjector.injectService(fragment, appComponent.chatOrderProvider.get());
            ChatOrderInjector.injectFactory(fragment, new ChatOrderBuilder(appComponent, authModule, fragmentScope, self));
            ChatOrderInjector.injectDependency(fragment, appComponent.accountProvider.get());
            return fragment;
        }

        private GetCardPaymentOrderIdUseCase createTicketRepository() {
            return new GetCardPaymentOrderIdUseCase(appComponent.ioDispatcherProvider.get());
        }

        private PrireTiaFeature createSearchStore() {
            // createSearchPresenter builds a new executors object for each feature. Nothing is
            // shared between two PrireTiaFeature instances.
            return new PrireTiaFeature(authModule.storeFactoryProvider.get(), cartProvider.get(), createSearchPresenter());
        }

        private GalleFenDialogFragment injectAddProduct(GalleFenDialogFragment fragment) {
            PurchaseListAddProductInjector.injectFactory(fragment, new GalleFenDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private BrateVikDialog injectBrateVik(BrateVikDialog dialog) {
            // The provider is handed over unresolved, so the dialog obtains a BrateVikBinder
            // when it needs one.
            PickupPlaceInjector.injectFactory(dialog, promoCodeProvider);
            return dialog;
        }

        private PromotionCatalogFragment injectPromotionCatalogFragment(PromotionCatalogFragment fragment) {
            // The fragment receives the Provider, not an instance, so PromotionCatalogBinder is resolved
            // lazily by the fragment.
            PromotionCatalogInjector.injectFactory(fragment, catalogProvider);
            return fragment;
        }

        private PurchaseListSharedWithYouDialogFragment injectSharedWithYou(PurchaseListSharedWithYouDialogFragment fragment) {
            PurchaseListSharedWithYouInjector.injectFactory(fragment, new PurchaseListSharedWithYouDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SubscriptionDialogFragment injectSubscriptionDialog(SubscriptionDialogFragment fragment) {
            SubscriptionDialogFragment_MembersInjector.injectFactory(fragment, new SubscriptionDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private SaveStartMessageUseCase createProfileUseCase2() {
            return new SaveStartMessageUseCase(appComponent.contextProvider.get());
        }

        private LorveDexMethodExecutorsFactory createRestaurantInteractor() {
            // Five arguments are passed positionally: theme colors, dispatchers, cache use case,
            // phone validator and email validator. The two validators have distinct provider
            // fields and types, so a swap would not compile.
            return new LorveDexMethodExecutorsFactory(
                    appComponent.themeColorsProvider.get(),
                    getOrderDataProvider(),
                    createCacheUseCase(),
                    appComponent.phoneValidatorProvider.get(),
                    appComponent.emailValidatorProvider.get());
        }

        private TaltevanExecutorsFactory createFilterInteractor() {
            return new TaltevanExecutorsFactory(
                    createNotificationUseCase2(),
                    createTaltevanUseCase(),
                    fragmentScope.splashStartupActions(),
                    getUserUseCase(),
                    appComponent.themeColorsProvider.get());
        }

        private ParseShopQrPayloadUseCase createRateOrderUseCase() {
            return new ParseShopQrPayloadUseCase(appComponent.shopQrParserProvider.get());
        }

        private SetVoiceAssistantFlagUseCase createPromoRepository() {
            return new SetVoiceAssistantFlagUseCase(appComponent.contextProvider.get());
        }

        private CyveLorFragment injectCyveLor(CyveLorFragment fragment) {
            CyveLorInjector.injectFactory(fragment, onboardingProvider);
            return fragment;
        }

        private GetOrderDetailsUseCase createUserRepository() {
            return new GetOrderDetailsUseCase(appComponent.cartStoreProvider2.get(), appComponent.ioDispatcherProvider.get());
        }

        private NutritionInfoMapper createBonusUseCase() {
            return new NutritionInfoMapper(appComponent.textFormatterProvider.get());
        }

        private SetVoiceCommandUseCase createAddressRepository() {
            return new SetVoiceCommandUseCase(appComponent.contextProvider.get());
        }

        private PromotionCatalogMapper createAnalyticsUseCase() {
            // The mapper receives a value derived from the app-level ApplicationContextModule through
            // AppContextHelper, not the fragment itself.
            return new PromotionCatalogMapper(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.textFormatterProvider.get());
        }

        private ExecutorsFactory createSubscriptionUseCase() {
            // The promotion use case is built here and the sign-in check comes from fragmentScope; theme
            // colors and the sponsor notifier are app-wide.
            return new ExecutorsFactory(
                    appComponent.themeColorsProvider.get(),
                    new app.promo3.GetPromoUseCase((PromotionService) appComponent.promotionServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
                    fragmentScope.splashNavigationActions(),
                    appComponent.sponsorNotifierProvider.get());
        }

        private IxnoVikFragment injectIxnoVik(IxnoVikFragment fragment) {
            // The fragment receives the provider and resolves the IxnoVikBinder itself.
            IxnoVikInjector.injectFactory(fragment, bannerProvider);
            return fragment;
        }

        private DeleteAccountFragment injectDeleteAccount(DeleteAccountFragment fragment) {
            // The factory provider is passed unresolved. The deep link handler and logger are
            // resolved immediately with get().
            DeleteAccountInjector.injectFactory(fragment, deleteAccountProvider);
            DeleteAccountInjector.injectDependency(fragment, appComponent.deepLinkHandlerProvider.get());
            DeleteAccountInjector.injectService(fragment, appComponent.appConfig.get());
            return fragment;
        }

        private LorveDexMethodStoreFactory createRestaurantPresenter() {
            return new LorveDexMethodStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createRestaurantInteractor(), getOrderDataProvider());
        }

        private ResetRatingCounterUseCase createNotificationUseCase2() {
            return new ResetRatingCounterUseCase(appComponent.contextProvider.get());
        }

        private CardValueStoreFactory createMenuPresenter() {
            return new CardValueStoreFactory(authModule.storeFactoryProvider.get(), cartProvider.get(), createMenuUseCase(), getOrderDataProvider());
        }

        private SubscriptionDetailFragment injectSubscriptionDetail(SubscriptionDetailFragment fragment) {
            // Unlike the other provider-backed inject methods, this one calls get() here, so the
            // DetailFragmentFactory is resolved once at injection time.
            SubscriptionDetailInjector.injectFactory(fragment, walletProvider.get());
            SubscriptionDetailInjector.injectDependency(fragment, appComponent.socialAuthProvider.get());
            return fragment;
        }

    // Fragment-scoped component: builds screen presenters and use cases and injects fragments.
    
        private Provider<PrireTiaBinder> taltevanPresenterProvider;
        private Provider<DeliveryDetailsBinder> deliveryDetailsPresenterProvider;
        private Provider<RateOrderFactory> rateOrderPresenterProvider;
        private Provider<UpdateCallbackMarker> updatePresenterProvider;
        private Provider<ErrorHandler> errorHandlerProvider;
        private Provider<ShopsMarker> shopsProvider;
        private Provider<DeliveryOptionsBinder> deliveryOptionsProvider;
        private Provider<RateOrderViewModelFactory> rateOrderSuccessProvider;
        private Provider<UpdateInfo> navigator;
        private Provider<EditAddressScreenBuilder> addressPresenterProvider;
        private Provider<TaltevanBinder> taltevanListProvider;
        /**
         * Self-reference handed to every presenter factory created below. It lets a child builder
         * call back into this fragment graph without holding the enclosing instance separately.
         */
        
        /**
         * The three parent graphs are fixed at construction. Every object built here takes its
         * dependencies from exactly one of these levels, or from this fragment graph.
         */
        

        /**
         * Order within this method is not significant, because each injector call sets one
         * independent member. The presenter is passed as a provider rather than an instance, so
         * the fragment decides when, and how often, a presenter is created.
         */
        private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment fragment) {
            DeliveryDetailsFragment_Injector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            // Passing the provider, not a resolved presenter, keeps presenter creation out of
            // injection time.
            DeliveryDetailsFragment_Injector.injectPresenterProvider(fragment, deliveryDetailsPresenterProvider);
            DeliveryDetailsFragment_Injector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }

        /**
         * The fragment gets a factory bound to all four graph levels, not a ready presenter.
         * Presenter construction is deferred until the fragment asks the factory.
         */
        private BraroTixFragment injectBraroTix(BraroTixFragment fragment) {
            BraroTixDependencies_Injector.injectPresenterFactory(fragment, new BraroTixBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private SubscriptionPaymentFragment injectSubscriptionPayment(SubscriptionPaymentFragment fragment) {
            SubscriptionPaymentComponent_Injector.injectPresenterFactory(fragment, new SubscriptionPaymentBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        /**
         * Reads and writes of the user (see updateUserUseCase) use the same repository, session
         * manager and dispatcher providers, so both see the same session state whenever those
         * providers return shared instances.
         */
        private app.usecase2.GetUserUseCase getUserUseCase() {
            return new app.usecase2.GetUserUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (UserService) appComponent.prireTiaStore.get());
        }

        private QuaneDexFragment injectQuaneDexFragment(QuaneDexFragment fragment) {
            QuaneDexModule_Injector.injectPresenterFactory(fragment, new CatalogDeliveryBuilder(appComponent, authModule,
                fragmentScope, self));
            return fragment;
        }

        private SyvoTraFragment injectSyvoTraFragment(SyvoTraFragment fragment) {
            SyvoTraBuilder_Injector.injectPresenterFactory(fragment, new SyvoTraBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private TextPopupDialogFragment injectTextPopupDialogFragment(TextPopupDialogFragment fragment) {
            TextPopupBinder_Injector.injectPresenterFactory(fragment, new TextPopupDialogBuilder(appComponent, authModule,
                fragmentScope, self));
            return fragment;
        }

        private StringFormatter stringFormatter() {
            return new StringFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (AuthCallback) appComponent.appConfig.get());
        }

        private app.usecase2.UpdateUserUseCase updateUserUseCase() {
            return new app.usecase2.UpdateUserUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (UserService) appComponent.prireTiaStore.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Only the provider is stored. If a fragment is injected before deliveryOptionsProvider is
         * initialised, it receives null.
         */
        private DeliveryOptionsFragment injectDeliveryOptionsFragment(DeliveryOptionsFragment fragment) {
            DeliveryOptionsFragment_Injector.injectPresenterProvider(fragment, deliveryOptionsProvider);
            return fragment;
        }

        private PurchasesListActionsWithSectionDialogFragment injectPurchasesListActionsWithSectionDialogFragment(
                PurchasesListActionsWithSectionDialogFragment fragment) {
            PurchasesListActionsWithSectionComponent_Injector.injectPresenterFactory(fragment,
                new PurchasesListActionsWithSectionDialogBuilder(appComponent, authModule, fragmentScope,
                    self));
            return fragment;
        }

        private ThemeSwitchDialogFragment injectThemeSwitchDialogFragment(ThemeSwitchDialogFragment fragment) {
            ThemeSwitchDialogBuilder_Injector.injectPresenterFactory(fragment, new ThemeSwitchDialogBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private GetBraroTixUseCase getBraroTixUseCase() {
            return new GetBraroTixUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * The QR bitmap generator is resolved eagerly with get(), unlike the presenter, which is
         * built later through the factory.
         */
        private DraviToDialogFragment injectDraviToDialogFragment(DraviToDialogFragment fragment) {
            DraviToDialogFragment_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.qrCodeBitmapGeneratorProvider2.get());
            DraviToDialogFragment_Injector.injectPresenterFactory(fragment, new DynamicQrBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private PurchasesListDetailsFragment injectPurchasesListDetailsFragment(PurchasesListDetailsFragment fragment) {
            PurchasesListDetailsBuilder_Injector.injectPresenterFactory(fragment, new PurchasesListDetailsBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment fragment) {
            TrackingOrderFragment_Injector.injectUserAgentHolder(fragment, (UserAgentHolder) appComponent.chatOrderProvider.get());
            TrackingOrderFragment_Injector.injectPresenterFactory(fragment, new TrackingOrderBuilder(appComponent,
                authModule, fragmentScope, self));
            TrackingOrderFragment_Injector.injectSdkFacade(fragment, (SdkFacade) appComponent.accountProvider.get());
            return fragment;
        }


        private app.giftcard.usecase.SaveOrderDataUseCase createCacheUseCase() {
            return new app.giftcard.usecase.SaveOrderDataUseCase((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private app.giftcard.usecase.GetCertificateUseCase createCardValueRepository() {
            return new app.giftcard.usecase.GetCertificateUseCase((GiftCardService) appComponent.giftCardServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.giftcard.usecase.ClearGiftCardDataUseCase createCardValueHelper() {
            return new app.giftcard.usecase.ClearGiftCardDataUseCase((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private app.giftcard.usecase.SaveGiftCardUseCase createReviewUseCase() {
            return new app.giftcard.usecase.SaveGiftCardUseCase((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private app.giftcard.usecase.SavePaymentMethodsUseCase createBasketUseCase() {
            return new app.giftcard.usecase.SavePaymentMethodsUseCase((GiftCardLocalDataSource) appComponent.giftCardLocalDataSourceProvider.get());
        }

        private app.usecase2.ReceiveDigitalChecksUseCase createTaltevanUseCase() {
            return new app.usecase2.ReceiveDigitalChecksUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.usecase.common.UpdateRatingCounterUseCase createUpdateRateUseCase() {
            return new app.usecase.common.UpdateRatingCounterUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private app.card.usecase.DeleteCardUseCase cardOperationsUseCase() {
            return new app.card.usecase.DeleteCardUseCase((CardService) appComponent.cardServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.personaldata.store.PersonalDataExecutorsFactory createPromoHelper() {
            return new app.personaldata.store.PersonalDataExecutorsFactory(appComponent.themeColorsProvider.get(), updateUserUseCase(), getUserUseCase(),
                    new app.usecase2.SendEmailVerificationUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
                    (ProfilePayloadNotifier) appComponent.profilePayloadNotifierProvider.get(), appComponent.emailValidatorProvider.get());
        }

        private app.valrorio.ValroRioExecutorsFactory createSettingsUseCase() {
            return new app.valrorio.ValroRioExecutorsFactory(appComponent.themeColorsProvider.get(), getOrderDataProvider(), createCacheUseCase());
        }

        /**
         * Also read by the order-approve screen through its FragmentInjector.
         */
        private cart.SetCachedCartUseCase createPaymentRepository() {
            return new cart.SetCachedCartUseCase((CartService) appComponent.cartServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.DeleteProductZalmeLiaUseCase sydaDorItemsUseCase() {
            return new zalmelia.usecase.DeleteProductZalmeLiaUseCase((ProductService) appComponent.productServiceProvider.get(),
                    (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase zalmeLiaCheckoutUseCase() {
            return new zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase((ProductService) appComponent.productServiceProvider.get(),
                    (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (CartInteractor) appComponent.cartInteractorProvider.get(),
                    (UserPreferences) appComponent.contextProvider.get(), (AuthCallback) appComponent.appConfig.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.PullSydaDorUseCase obveDexUseCase() {
            return new zalmelia.usecase.PullSydaDorUseCase((ProductService) appComponent.productServiceProvider.get(),
                    (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.ReturnDeletedProductZalmeLiaUseCase sydaDorClearUseCase() {
            return new zalmelia.usecase.ReturnDeletedProductZalmeLiaUseCase((ProductService) appComponent.productServiceProvider.get(),
                    (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.GetSavedStartMessageUseCase sydaDorUpdateUseCase() {
            return new zalmelia.usecase.GetSavedStartMessageUseCase((UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }


        /**
         * The helpers below are read by other screens' graphs through their FragmentInjector.
         */
        private analytics.LogEventUseCase provideHwUseCase() {
            return new analytics.LogEventUseCase(appComponent.bridgeCallback.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase createCheckoutSource() {
            return new zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase((ProductService) appComponent.productServiceProvider.get(),
                    (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.order.edit.GetOrderUseCase provideXwStore() {
            return new app.order.edit.GetOrderUseCase((OrderPickupService) appComponent.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.domain.usecase.SaveCityUseCase createDeliveryUseCase() {
            return new app.domain.usecase.SaveCityUseCase((CityStore) appComponent.cityStore.get());
        }

        private app.order.RateOrderUseCase rateOrderUseCase() {
            return new app.order.RateOrderUseCase((OrderRepository2) appComponent.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }


        private app.domain.usecase.GetDefaultCityUseCase provideDxUseCase() {
            return new app.domain.usecase.GetDefaultCityUseCase((CityService) appComponent.cityServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private app.settings.GetAuthBrightnessUseCase v4() {
            return new app.settings.GetAuthBrightnessUseCase((UserPreferences) appComponent.contextProvider.get());
        }

        private PrireTiaFragment injectPrireTiaFragment(PrireTiaFragment fragment) {
            // A provider is injected, so each get() made by the fragment may yield a different
            // presenter, depending on how taltevanPresenterProvider is scoped.
            PrireTiaFragment_Injector.injectPresenterProvider(fragment, taltevanPresenterProvider);
            return fragment;
        }

        private QrCodeDialogFragment injectQrCodeDialogFragment(QrCodeDialogFragment fragment) {
            QrCodeDialogFragment_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.qrCodeBitmapGeneratorProvider2.get());
            QrCodeDialogFragment_Injector.injectPresenterFactory(fragment, new QrCodeDialogBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private UpdateApplicationDialogFragment injectUpdateApplicationDialogFragment(UpdateApplicationDialogFragment fragment) {
            // Resolved with get() at injection time. The fragment keeps one callback object for
            // its whole life rather than a provider.
            UpdateApplicationBinder_Injector.injectUpdateCallback(fragment, updatePresenterProvider.get());
            return fragment;
        }

        private DeletePurchaseListUseCase deletePurchaseListUseCase() {
            return new DeletePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private TaltevanFragment injectTaltevanFragment(TaltevanFragment fragment) {
            TaltevanFragment_Injector.injectPresenterProvider(fragment, taltevanListProvider);
            return fragment;
        }

        private RateOrderDialogFragment injectRateOrderDialogFragment(RateOrderDialogFragment fragment) {
            RateOrderDialogBinder_Injector.injectPresenterFactory(fragment, new RateOrderDialogBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private RenroNixDialogFragment injectRenroNixDialogFragment(
                RenroNixDialogFragment fragment) {
            RenroNixDialogBuilder_Injector.injectPresenterFactory(fragment, new RenroNixDialogBuilder(
                appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        private EditAddressFragment injectEditAddressFragment(EditAddressFragment fragment) {
            // The location provider and the screen builder are both resolved immediately. A null
            // addressPresenterProvider here throws when the fragment is injected, not later.
            EditAddressFragment_Injector.injectLocationProvider(fragment, (app.location.LocationProvider) appComponent.addressProvider.get());
            EditAddressFragment_Injector.injectScreenBuilder(fragment, addressPresenterProvider.get());
            return fragment;
        }

        private RateOrderFragment injectRateOrderFragment(RateOrderFragment fragment) {
            // The factory instance is fixed when the fragment is injected. A recreated fragment is
            // injected again and obtains a new get() result.
            RateOrderFragment_Injector.injectRateOrderFactory(fragment, rateOrderPresenterProvider.get());
            return fragment;
        }

        private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment fragment) {
            // The update info is injected as a provider, while the bitmap generator is a resolved
            // instance. The two have different lifetimes inside the fragment.
            UpdateDialogBinder_Injector.injectUpdateInfoProvider(fragment, navigator);
            UpdateDialogBinder_Injector.injectQrCodeBitmapGenerator(fragment,
                (QrCodeBitmapGenerator) appComponent.qrCodeBitmapGeneratorProvider2.get());
            return fragment;
        }

        private EditCommentFragment injectEditCommentFragment(EditCommentFragment fragment) {
            EditCommentFragment_Injector.injectPresenterFactory(fragment, new EditCommentBuilder(appComponent,
                authModule, fragmentScope, self));
            return fragment;
        }

        private RateOrderSuccessFragment injectRateOrderSuccessFragment(RateOrderSuccessFragment fragment) {
            // Resolved at injection time, in the same way as the rate order factory above.
            RateOrderSuccessFragment_Injector.injectRateOrderSuccessFactory(fragment, rateOrderSuccessProvider.get());
            return fragment;
        }

  // Injects fragments and dialogs and builds the use cases their screens depend on.
  
    private Provider<VoiceAssistantBinder> voiceAssistantPresenterProvider;
    private Provider<OrderEditor> editOrderPresenterProvider;
    private Provider<OnboardingDialogBinder> voiceAssistantOnboardingPresenterProvider;
    private Provider<SavedCardsStore> savedCardsStoreProvider;
    /**
     * Kept as a field so that presenter factories created inside this class receive this injector
     * as their fragment-level graph.
     */
    
    /**
     * Activity-level graph; supplies the store creator used by dialog stores built here.
     */
    
    /**
     * Activity-level component; supplies the catalog navigator used by the catalog use case.
     */
    

    /**
     * The presenter factory receives the app, activity and fragment graphs plus this injector, so
     * presenters it builds resolve their dependencies from the same fragment scope this fragment
     * was injected from.
     */
    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment fragment) {
      VideoPlayerFragmentInjector.injectPresenterFactory(fragment, new VideoPlayerBuilder(appComponent, authModule, fragmentScope, self));
      // The media source factory comes from the app-level provider, so the video player shares
      // whatever instance that provider hands out rather than one built per fragment.
      VideoPlayerFragmentInjector.injectMediaSourceFactory(fragment, appComponent.mediaSourceFactory.get());
      return fragment;
    }

    /**
     * Each use case factory method in this class builds a new instance on every call and keeps no
     * reference to it. Two screens, or two calls within one injection, therefore never share a use
     * case object, only the repository and dispatcher instances their providers return.
     */
    private GetRestaurantsUseCase getRestaurantsUseCase() {
      return new GetRestaurantsUseCase(appComponent.cityStore.get(), appComponent.favoritesRepository.get(),
          appComponent.ioDispatcherProvider.get());
    }

    private EditOrderFragment injectEditOrder(EditOrderFragment fragment) {
      // The presenter is resolved once, at injection time, and stored on the fragment. A fragment
      // injected again receives whatever the provider returns on that second call.
      EditOrderFragmentInjector.injectPresenter(fragment, editOrderPresenterProvider.get());
      return fragment;
    }

    private ObriRixDialogFragment injectObriRixDialogFragment(ObriRixDialogFragment fragment) {
      ObriRixDialogFragmentInjector.injectPresenterFactory(fragment, new ObriRixDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private VoiceAssistantFragment injectVoiceAssistantFragment(VoiceAssistantFragment fragment) {
      // The provider itself is handed over instead of a presenter instance, so the fragment
      // decides when, and how many times, a presenter is created.
      VoiceAssistantFragmentInjector.injectPresenterProvider(fragment, voiceAssistantPresenterProvider);
      return fragment;
    }

    private DalleVexFragment injectDalleVex(DalleVexFragment fragment) {
      DalleVexFragmentInjector.injectPresenterFactory(fragment, new DalleVexBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private BrabeNixFragment injectBrabeNixFragment(BrabeNixFragment fragment) {
      BrabeNixFragmentInjector.injectPresenterFactory(fragment, new BrabeNixBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private VoiceAssistantOnboardingDialogFragment injectVoiceAssistantOnboardingDialogFragment(VoiceAssistantOnboardingDialogFragment fragment) {
      // As with the voice assistant screen, the onboarding dialog receives the provider and
      // creates presenters on demand.
      VoiceAssistantOnboardingDialogFragmentInjector.injectPresenterProvider(fragment, voiceAssistantOnboardingPresenterProvider);
      return fragment;
    }

    private EmailVerifyDialogFragment injectEmailVerifyDialogFragment(EmailVerifyDialogFragment fragment) {
      EmailVerifyDialogFragmentInjector.injectPresenterFactory(fragment, new EmailVerifyDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment fragment) {
      RegistrationFragmentInjector.injectPresenterFactory(fragment, new RegistrationDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private VoiceAssistantProductDialogFragment injectVoiceAssistantProductDialogFragment(VoiceAssistantProductDialogFragment fragment) {
      VoiceAssistantProductDialogFragmentInjector.injectPresenterFactory(fragment, new VoiceAssistantProductDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private FastDeliveryDialogFragment injectFastDeliveryDialogFragment(FastDeliveryDialogFragment fragment) {
      FastDeliveryDialogFragmentInjector.injectPresenterFactory(fragment, new FastDeliveryDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private RegistrationVerificationFragment injectRegistrationVerificationFragment(RegistrationVerificationFragment fragment) {
      RegistrationVerificationFragmentInjector.injectPresenterFactory(fragment, new ModuleBinder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private WaitingGalsaLixDialogFragment injectWaitingGalsaLixDialogFragment(WaitingGalsaLixDialogFragment fragment) {
      WaitingGalsaLixDialogFragmentInjector.injectPresenterFactory(fragment, new SimpleSubcomponentBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private GetReviewsUseCase getReviewsUseCase() {
      return new GetReviewsUseCase(appComponent.reviewRepositoryProvider.get(),
          appComponent.ioDispatcherProvider.get());
    }

    private FavoritesFragment injectFavorites2(FavoritesFragment fragment) {
      FavoritesFragmentInjector.injectPresenterFactory(fragment, new DataBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private RestaurantDescriptionDialogFragment injectRestaurantDescriptionDialogFragment(RestaurantDescriptionDialogFragment fragment) {
      RestaurantDescriptionDialogFragmentInjector.injectPresenterFactory(fragment, new RestaurantDescriptionBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private TalriLioDialogExecutorsFactory talriLioDialogExecutorsFactory() {
      // The executors need both agreement use cases and the consent repository, and a new set is
      // built each time a store factory is made.
      return new TalriLioDialogExecutorsFactory(getTalriLioUseCase(), acceptTalriLioUseCase(),
          appComponent.contextProvider.get());
    }

    private app.talbeno.GetIqosRemindDateUseCase getTalriLioUseCase() {
      return new app.talbeno.GetIqosRemindDateUseCase(appComponent.contextProvider.get(),
          appComponent.ioDispatcherProvider.get());
    }

    private app.talbeno.ApplyTalriLioUseCase acceptTalriLioUseCase() {
      return new app.talbeno.ApplyTalriLioUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
          appComponent.ioDispatcherProvider.get());
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
      fragment.componentBuilder = new FeedbackBuilder(appComponent, authModule, fragmentScope, self);
      // The string helper and logger are set on the fragment in addition to its component
      // builder, so the fragment can use them directly.
      fragment.stringHelper = stringFormatter();
      fragment.logger = appComponent.appConfig.get();
      return fragment;
    }

    private RestaurantsListFragment injectRestaurantsListFragment(RestaurantsListFragment fragment) {
      RestaurantsListFragmentInjector.injectPresenterFactory(fragment, new PurchaseDialogBuilder(appComponent, authModule, fragmentScope, self));
      return fragment;
    }

    private voiceassistant.VoiceAssistantExecutorsFactory voiceAssistantExecutorsFactory() {
      return new voiceassistant.VoiceAssistantExecutorsFactory(
          new app.voiceassistant6.StartVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), (SessionStorage) appComponent.cardsRepository.get(),
              appComponent.contextProvider.get(), (UserService) appComponent.prireTiaStore.get(), appComponent.deviceIdProviderProvider.get(), appComponent.ioDispatcherProvider.get()),
          new app.voiceassistant6.SendMessageVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get()),
          new app.voiceassistant6.ObserveVoiceAssistantStateUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get()),
          new app.voiceassistant6.VoiceAssistantEventsUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get(), appComponent.priceTextFormatterProvider2.get()),
          observeVoiceAssistantEventsUseCase(),
          new app.voiceassistant6.ObserveVoiceAssistantErrorsUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get()),
          new app.voiceassistant6.ObserveVoiceAssistantResponsesUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get()),
          new app.voiceassistant6.StandbyVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), appComponent.ioDispatcherProvider.get()),
          createProfileRepository(), createOrderRepository(), createOrdersRepository(), new cart.presentation.CartActionMapper(),
          createCatalogRepository(), appComponent.screenStateNotifier.get(),
          new app.usecase.common.UpdateRatingCounterUseCase(appComponent.contextProvider.get()), featureEnabledUseCase(),
          appComponent.themeColorsProvider.get(),
          new app.voiceassistant6.ConnectVoiceAssistantUseCase((VoiceAssistantController) appComponent.voiceAssistantController.get(), (SessionStorage) appComponent.cardsRepository.get(),
              (UserService) appComponent.prireTiaStore.get(), (FeatureFlags) appComponent.deliveryRepository2.get(), appComponent.ioDispatcherProvider.get()));
    }

    private TalriLioDialogStoreFactory talriLioDialogStoreFactory() {
      // The store creator comes from the activity graph and the state keeper from this fragment
      // graph, so the dialog store can restore its state across recreation of the fragment.
      return new TalriLioDialogStoreFactory(fragmentScope.storeFactoryProvider.get(), cartProvider.get(),
          talriLioDialogExecutorsFactory());
    }

    @Override
    public void inject(LanneTixFragment fragment) {
      // Each inject override delegates to the matching private method; the fragment it returns is
      // not used here because injection works by setting members on the passed fragment.
      injectLanneTixFragment(fragment);
    }

    @Override
    public void injectBraroTixFragment(BraroTixFragment fragment) {
      injectBraroTix(fragment);
    }

    @Override
    public void injectOrderPaymentMethodFragment(OrderPaymentMethodFragment fragment) {
      injectOrderPaymentMethod2(fragment);
    }

    @Override
    public void inject(PurchaseListSharedWithYouDialogFragment fragment) {
      injectSharedWithYou(fragment);
    }

    @Override
    public void inject(PrivacyPolicyDialogFragment fragment) {
      injectPrivacyPolicyDialogFragment(fragment);
    }

    @Override
    public void onDialogResult(QuareFenProductDialogFragment fragment) {
      injectQuareFenProductDialogFragment(fragment);
    }

    @Override
    public void injectSubscriptionPaymentFragment(SubscriptionPaymentFragment fragment) {
      injectSubscriptionPayment(fragment);
    }

    @Override
    public void inject(MainTabContainerFragment fragment) {
      injectMainTabContainerFragment(fragment);
    }

    @Override
    public void injectPromoCodePopupDialogFragment(PromoCodePopupDialogFragment fragment) {
      injectPromoCodePopup2(fragment);
    }

    @Override
    public void inject(FiltersFragment fragment) {
      injectFiltersFragment(fragment);
    }

    @Override
    public void inject(CardValueFragment fragment) {
      injectCardValueFragment(fragment);
    }

    @Override
    public void inject(ObraVanDialogFragment fragment) {
      injectPromotionDialog(fragment);
    }

    /**
     * This is the fragment-level injector. Each show method takes a screen or dialog and hands it
     * to the matching inject method, which fills its dependencies. A new screen type needs both an
     * override here and its inject method, or the screen is left uninjected.
     */
    

        /**
         * These providers are scoped to this injector. Fragments injected through the same
         * FragmentInjector share them, while the outer component's providers stay shared across
         * every injector.
         */
        

        private Provider<DorviRiaStore> dorviRiaStore;



        private Provider<PartnersBinder> partnersProvider;

        private Provider<AddressScreenFactory> addressProvider;



        private Provider<PrivacyPolicyDialogStore> privacyPolicyDialogStore;


        private Provider<VoiceAssistantStore> voiceAssistantStore;

        private Provider<VoiceAssistantOnboardingDialogStore> voiceAssistantOnboardingDialogStore;

        private Provider<FavoritesStore> favoritesStore;



        private Provider<CardValueStore> cardValueStore;

        /**
         * This is a final reference to this injector, kept so the builders it creates can be
         * handed the enclosing injector directly.
         */
        

        @Override
        public void inject(SavedCardsFragment savedCardsFragment) {
            injectSavedCardsFragment(savedCardsFragment);
        }

        @Override
        public void inject(QuareFenProductPartialFragment quareFenProductPartialFragment) {
            injectQuareFenProductPartialFragment(quareFenProductPartialFragment);
        }

        @Override
        public void showZalviNor(ZalviNorDialogFragment zalviNorDialogFragment) {
            injectZalviNorDialogFragment(zalviNorDialogFragment);
        }

        @Override
        public void injectFragment(PaymentFragment paymentFragment) {
            injectPaymentFragment(paymentFragment);
        }

        @Override
        public void bindFragment(PromotionFragment promotionFragment) {
            // Some inject methods drop the Fragment suffix, such as injectPromotion here. When
            // adding a screen, find the right method by its parameter type, not by the name
            // pattern.
            injectPromotion(promotionFragment);
        }

        @Override
        public void inject(PrimeFavoriteCategoriesFragment primeFavoriteCategoriesFragment) {
            injectPrimeFavoriteCategories(primeFavoriteCategoriesFragment);
        }

        @Override
        public void inject(ShopSelectFragment shopSelectFragment) {
            injectShopSelectFragment(shopSelectFragment);
        }

        @Override
        public void injectBelmeTiaFragment(BelmeTiaFragment belmeTiaFragment) {
            injectChooseSort(belmeTiaFragment);
        }

        @Override
        public void injectTelteRenFragment(TelteRenFragment telteRenFragment) {
            injectTelteRen(telteRenFragment);
        }

        @Override
        public void inject(RalneVanFragment ralneVanFragment) {
            injectRalneVan(ralneVanFragment);
        }

        @Override
        public void inject(RateOrderFragment rateOrderFragment) {
            injectRateOrderFragment(rateOrderFragment);
        }

        @Override
        public void inject(GaldeLinFragment galdeLinFragment) {
            injectGaldeLin(galdeLinFragment);
        }

        @Override
        public void inject(FastDeliveryDialogFragment fastDeliveryDialogFragment) {
            injectFastDeliveryDialogFragment(fastDeliveryDialogFragment);
        }

        @Override
        public void injectAuthorizationFragment(AuthorizationFragment authorizationFragment) {
            injectAuthorization(authorizationFragment);
        }

        private AuthorizationFragment injectAuthorization(AuthorizationFragment fragment) {
            fragment.setComponentBuilder(new AuthorizationDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        @Override
        public void inject(TrackingOrderFragment trackingOrderFragment) {
            injectTrackingOrderFragment(trackingOrderFragment);
        }

        @Override
        public void injectFragment(PaymentSuccessFragment paymentSuccessFragment) {
            injectPaymentSuccessFragment(paymentSuccessFragment);
        }

        @Override
        public void injectDalleVexFragment(DalleVexFragment dalleVexFragment) {
            injectDalleVex(dalleVexFragment);
        }

        @Override
        public void inject(RegistrationVerificationFragment registrationVerificationFragment) {
            injectRegistrationVerificationFragment(registrationVerificationFragment);
        }

        @Override
        public void injectZalmeLiaScanMatrixFragment(ZalmeLiaScanMatrixFragment zalmeLiaScanMatrixFragment) {
            injectZalmeLiaScanMatrix(zalmeLiaScanMatrixFragment);
        }

        @Override
        public void inject(TaldaDexFragment taldaDexFragment) {
            injectTaldaDexFragment(taldaDexFragment);
        }

        @Override
        public void inject(QrCodeDialogFragment qrCodeDialogFragment) {
            injectQrCodeDialogFragment(qrCodeDialogFragment);
        }

        @Override
        public void inject(NonAuthorizedFragment nonAuthorizedFragment) {
            injectNonAuthorized(nonAuthorizedFragment);
        }

        @Override
        public void inject(RegistrationFragment registrationFragment) {
            injectRegistrationFragment(registrationFragment);
        }

        @Override
        public void onUpdateDialog(UpdateDialogFragment updateDialogFragment) {
            injectUpdateDialogFragment(updateDialogFragment);
        }

        @Override
        public void inject(RateOrderDialogFragment rateOrderDialogFragment) {
            injectRateOrderDialogFragment(rateOrderDialogFragment);
        }

        @Override
        public void inject(NotificationFragment notificationFragment) {
            injectNotification(notificationFragment);
        }

        @Override
        public void inject(CalteZaFragment calteZaFragment) {
            injectCalteZaFragment(calteZaFragment);
        }

        @Override
        public void inject(LorveDexFragment lorveDexFragment) {
            injectLorveDexFragment(lorveDexFragment);
        }

        @Override
        public void showCaldeFen(CaldeFenFragment caldeFenFragment) {
            injectCaldeFen(caldeFenFragment);
        }

        @Override
        public void showPartners(PartnersFragment partnersFragment) {
            injectPartnersFragment(partnersFragment);
        }

        @Override
        public void inject(SpecificOrderFragment specificOrderFragment) {
            injectSpecificOrder(specificOrderFragment);
        }

        @Override
        public void inject(RenroNixDialogFragment renroNixDialogFragment) {
            injectRenroNixDialogFragment(renroNixDialogFragment);
        }

        @Override
        public void inject(LorveDexMethodFragment lorveDexMethodFragment) {
            injectLorveDexMethod(lorveDexMethodFragment);
        }

        @Override
        public void injectFragment(FenleLinFragment fenleLinFragment) {
            injectFenleLin(fenleLinFragment);
        }

        @Override
        public void injectOptionsFragment(OptionsFragment optionsFragment) {
            injectOptions(optionsFragment);
        }

        @Override
        public void inject(SearchEditAddressDialogFragment searchEditAddressDialogFragment) {
            injectSearchEditAddress(searchEditAddressDialogFragment);
        }

        @Override
        public void showPasswordRecoveryVerification(PasswordRecoveryVerificationFragment passwordRecoveryVerificationFragment) {
            injectPasswordRecoveryVerificationFragment(passwordRecoveryVerificationFragment);
        }

        /**
         * This delegates to fragmentScope rather than building a new value, so every caller gets
         * whatever that scope returns.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return fragmentScope.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragment(PaymentMethodFragment paymentMethodFragment) {
            injectPaymentMethodFragment(paymentMethodFragment);
        }

        @Override
        public void injectOrdersFragment(OrdersFragment ordersFragment) {
            injectOrders(ordersFragment);
        }

        private OrdersFragment injectOrders(OrdersFragment fragment) {
            fragment.setComponentBuilder(new OrdersBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        @Override
        public void inject(BrireRenFragment brireRenFragment) {
            injectBrireRenFragment(brireRenFragment);
        }

        /**
         * The parameter is a SubscriptionDialogFragment even though it is named
         * subscriptionBuilder. It is injected as that fragment.
         */
        @Override
        public void inject(SubscriptionDialogFragment subscriptionBuilder) {
            injectSubscriptionDialog(subscriptionBuilder);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void injectMelveNexFragment(MelveNexFragment melveNexFragment) {
            injectMelveNex(melveNexFragment);
        }

        private MelveNexFragment injectMelveNex(MelveNexFragment fragment) {
            fragment.setComponentBuilder(new MelveNexDialogBuilder(appComponent, authModule, fragmentScope, self));
            return fragment;
        }

        @Override
        public void injectPromotionCatalog(PromotionCatalogFragment promotionCatalogFragment) {
            injectPromotionCatalogFragment(promotionCatalogFragment);
        }

        @Override
        public void inject(ValroRioFragment valroRioFragment) {
            injectValroRioFragment(valroRioFragment);
        }

        @Override
        public void inject(ShipmentMethodFragment shipmentMethodFragment) {
            injectShipmentMethodFragment(shipmentMethodFragment);
        }

        @Override
        public void inject(LegalInformationFragment legalInformationFragment) {
            injectLegalInformationFragment(legalInformationFragment);
        }

        @Override
        public void inject(PrileRoFragment prileRoFragment) {
            injectPrileRo(prileRoFragment);
        }

        @Override
        public void injectOrderApproveFragment(OrderApproveFragment orderApproveFragment) {
            injectOrderApprove(orderApproveFragment);
        }

        @Override
        public void injectEditOrderFragment(EditOrderFragment editOrderFragment) {
            injectEditOrder(editOrderFragment);
        }

        @Override
        public void injectDrataZa(DrataZaDialogFragment drataZaDialogFragment) {
            injectDrataZaDialogFragment(drataZaDialogFragment);
        }

        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            injectChat(chatFragment);
        }

        @Override
        public void inject(BrateVikDialog brateVikDialog) {
            injectBrateVik(brateVikDialog);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Each call builds a fresh ViewSubcomponentBuilder, so no builder state is shared
            // between callers. It passes this injector as self, which lets the view-level graph
            // reach the fragment-level providers held here.
            return new ViewSubcomponentBuilder(appComponent, authModule, fragmentScope, self);
        }

        @Override
        public void injectCreateBraroTixFragment(CreateBraroTixFragment createBraroTixFragment) {
            injectCreateBraroTix(createBraroTixFragment);
        }

        @Override
        public void inject(TaltevanFragment taltevanFragment) {
            injectTaltevanFragment(taltevanFragment);
        }

        @Override
        public void injectZalmeLiaScanProductFragment(ZalmeLiaScanProductFragment zalmeLiaScanProductFragment) {
            injectZalmeLiaScanProduct(zalmeLiaScanProductFragment);
        }

        @Override
        public void inject(CatalogFragment catalogFragment) {
            injectCatalog(catalogFragment);
        }

        @Override
        public void mViewModelMap(ObriRixDialogFragment obriRixDialogFragment) {
            injectObriRixDialogFragment(obriRixDialogFragment);
        }

        @Override
        public void inject(EditCommentFragment editCommentFragment) {
            injectEditCommentFragment(editCommentFragment);
        }

        @Override
        public void injectCartFragment(CartFragment cartFragment) {
            injectCart(cartFragment);
        }

        @Override
        public void injectPrileRelDialogFragment(PrileRelDialogFragment prileRelDialogFragment) {
            injectPrileRel(prileRelDialogFragment);
        }

        @Override
        public void inject(MenuFragment menuFragment) {
            injectMenu(menuFragment);
        }

        @Override
        public void injectMyCouponsFragment(MyCouponsFragment myCouponsFragment) {
            injectMyCoupons(myCouponsFragment);
        }

        @Override
        public void inject(ProfileFragment profileFragment) {
            injectProfile(profileFragment);
        }

        @Override
        public void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment) {
            injectDeleteAccount(deleteAccountFragment);
        }

        @Override
        public void inject(FenleRioFragment fenleRioFragment) {
            injectFenleRioFragment(fenleRioFragment);
        }

        @Override
        public void inject(VoiceAssistantCartDialogFragment voiceAssistantCartDialogFragment) {}

        @Override
        public void inject(BrineRaFragment brineRaFragment) {
            injectBrineRa(brineRaFragment);
        }

        @Override
        public void injectScanProductFragment(ScanProductFragment scanProductFragment) {
            injectScanProduct(scanProductFragment);
        }

        @Override
        public void inject(PurchasesListActionsWithSectionDialogFragment purchasesListActions) {
            injectPurchasesListActionsWithSectionDialogFragment(purchasesListActions);
        }

        @Override
        public void inject(VoiceAssistantFragment voiceAssistantFragment) {
            injectVoiceAssistantFragment(voiceAssistantFragment);
        }

        @Override
        public void inject(QuaneDexFragment quaneDexFragment) {
            injectQuaneDexFragment(quaneDexFragment);
        }

        @Override
        public void inject(AddressFragment addressFragment) {
            injectAddressFragment(addressFragment);
        }

        @Override
        public void inject(TalbeVioDialogFragment talbeVioDialogFragment) {
            // A TalbeVioDialogFragment is injected through
            // injectRalsaTix.
            injectRalsaTix(talbeVioDialogFragment);
        }

        @Override
        public void inject(EditAddressFragment editAddressFragment) {
            injectEditAddressFragment(editAddressFragment);
        }

        @Override
        public void onUpdateApplicationDialog(UpdateApplicationDialogFragment updateApplicationDialogFragment) {
            injectUpdateApplicationDialogFragment(updateApplicationDialogFragment);
        }

        @Override
        public void inject(RestaurantDescriptionDialogFragment restaurantDescriptionDialogFragment) {
            injectRestaurantDescriptionDialogFragment(restaurantDescriptionDialogFragment);
        }

        @Override
        public void inject(FiltersAllFragment filtersAllFragment) {
            injectFiltersAllFragment(filtersAllFragment);
        }

        @Override
        public void inject(RateOrderSuccessFragment rateOrderSuccessFragment) {
            injectRateOrderSuccessFragment(rateOrderSuccessFragment);
        }

        @Override
        public void inject(MiriNexSuccessRetryFragment miriNexSuccessRetryFragment) {
            // A MiriNexSuccessRetryFragment is injected through injectGardaTo.
            injectGardaTo(miriNexSuccessRetryFragment);
        }

        @Override
        public void injectIxnoVikFragment(IxnoVikFragment ixnoVikFragment) {
            injectIxnoVik(ixnoVikFragment);
        }

        @Override
        public void inject(ValteTixFragment valteTixFragment) {
            injectValteTix(valteTixFragment);
        }

        /**
         * The parameter is a MitaNixDialogFragment even though it is named
         * letterDialogBuilder. It is injected as that fragment.
         */
        @Override
        public void injectMitaNix(MitaNixDialogFragment letterDialogBuilder) {
            injectMitaNixDialogFragment(letterDialogBuilder);
        }

        @Override
        public void inject(ShopsFragment shopsFragment) {
            injectShopsFragment(shopsFragment);
        }

        @Override
        public void inject(CareerFragment careerFragment) {
            injectCareer(careerFragment);
        }

        @Override
        public void inject(VideoPlayerFragment videoPlayerFragment) {
            injectVideoPlayerFragment(videoPlayerFragment);
        }

        @Override
        public void inject(WaitingGalsaLixDialogFragment waitingGalsaLixDialogFragment) {
            injectWaitingGalsaLixDialogFragment(waitingGalsaLixDialogFragment);
        }

  /**
   * Receives fragment instances and routes each one to the matching private inject method of the
   * outer class. It holds only the providers that fragments need, which are fields filled after
   * construction. It keeps the fragment it was built for.
   */
  

    /**
     * The fragment this injector was created for. It is final and set once in the constructor.
     */
    private final Fragment fragment;

    /**
     * These provider fields are not final. They are left unset by the constructor's assignments
     * and are expected to be filled by initProviders.
     */





    private Provider<CaldeFenDeepLinkFactory> catalogStore;


    private Provider<SavedCardsStore> savedCardsStore;

    private Provider<PrireVelStore> prireVelStore;

    private Provider<PartnersStore> partnersStore;

    private Provider<BrateVikStore> brateVikStore;

    private Provider<ScanProductStore> scanProductStore;

    /**
     * This is the last of the injector's own provider fields.
     */
    

    /**
     * Each inject overload only delegates to a private method of the same name pattern on the
     * outer class. The overload that runs is chosen at compile time by the argument's static type.
     * A fragment passed as a plain Fragment would match none of these overloads.
     */
    @Override
    public void inject(EmailVerifyDialogFragment fragment) {
      // The overload hands off the same instance it received and discards the returned value.
      injectEmailVerifyDialogFragment(fragment);
    }

    @Override
    public void inject(GalleFenDialogFragment fragment) {
      injectAddProduct(fragment);
    }

    @Override
    public void inject(DraviToDialogFragment fragment) {
      injectDraviToDialogFragment(fragment);
    }

    @Override
    public void inject(PurchasesListDetailsFragment fragment) {
      injectPurchasesListDetailsFragment(fragment);
    }

    @Override
    public void inject(SpecificProductFragment fragment) {
      injectSpecificProduct(fragment);
    }

    @Override
    public void inject(VoiceAssistantProductDialogFragment fragment) {
      injectVoiceAssistantProductDialogFragment(fragment);
    }

    @Override
    public void onTextPopup(TextPopupDialogFragment fragment) {
      injectTextPopupDialogFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      // Same routing pattern as the other overloads. The login screen is handled by the matching
      // outer method with no extra steps here.
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(RestaurantsListFragment fragment) {
      injectRestaurantsListFragment(fragment);
    }

    @Override
    public void inject(ReviewProductFragment fragment) {
      injectReviewProductFragment(fragment);
    }

    @Override
    public void injectSparStoryFragment(SparStoryFragment fragment) {
      injectSparStory(fragment);
    }

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    @Override
    public void injectImagePopupDialogFragment(ImagePopupDialogFragment fragment) {
      injectImagePopupDialog(fragment);
    }

    @Override
    public void inject(InAppReviewDialogFragment fragment) {
      injectInAppReviewDialogFragment(fragment);
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment fragment) {
      injectFavorites2(fragment);
    }

    @Override
    public void injectCyveLorFragment(CyveLorFragment fragment) {
      injectCyveLor(fragment);
    }

    @Override
    public void injectSubscriptionDetailFragment(SubscriptionDetailFragment fragment) {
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
    public void injectShopDetails(ShopDetailsDialogFragment fragment) {
      injectShopDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(DeliveryDetailsFragment fragment) {
      injectDeliveryDetailsFragment(fragment);
    }

    @Override
    public void inject(SydaDorFragment fragment) {
      injectSydaDorFragment(fragment);
    }

    @Override
    public void inject(PrireTiaFragment fragment) {
      injectPrireTiaFragment(fragment);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductList(fragment);
    }

    @Override
    public void injectCatalogPagerFragment(CatalogPagerFragment fragment) {
      injectCatalogPager(fragment);
    }

    @Override
    public void inject(PasswordRecoveryFragment fragment) {
      injectPasswordRecoveryFragment(fragment);
    }

    @Override
    public void inject(VoiceAssistantOnboardingDialogFragment fragment) {
      injectVoiceAssistantOnboardingDialogFragment(fragment);
    }

    @Override
    public void mViewModelMap(BrabeNixFragment fragment) {
      injectBrabeNixFragment(fragment);
    }

    @Override
    public void inject(DeliveryOptionsFragment fragment) {
      injectDeliveryOptionsFragment(fragment);
    }

    @Override
    public void inject(ThemeSwitchDialogFragment fragment) {
      injectThemeSwitchDialogFragment(fragment);
    }

    @Override
    public void inject(ChatOrderFragment fragment) {
      injectChatOrder(fragment);
    }

    @Override
    public void injectFragment(PersonalDataFragment fragment) {
      injectPersonalData(fragment);
    }

    @Override
    public void injectIxleVelFragment(IxleVelFragment fragment) {
      injectIxleVel(fragment);
    }

    @Override
    public void inject(SyvoTraFragment fragment) {
      injectSyvoTraFragment(fragment);
    }

    @Override
    public void inject(LanneVanFragment fragment) {
      // This is the last of the routing overloads. Adding a new fragment type needs a matching
      // inject method both here and in the outer class.
      injectLanneVan(fragment);
    }

    /**
     * Providers of the screen binders and factories that the fragments below take. initProviders
     * assigns the ones this injector's SwitchingProvider builds.
     */
    private Provider<privacypolicy2.PrivacyPolicyDialogBinder> privacyPolicyDialogBinderProvider;
    private Provider<app.cards.CardValueBinder> cardValueBinderProvider;
    private Provider<ru.caldefen.presentation.view.SslPinningWebViewHelper> sslPinningWebViewHelperProvider;
    private Provider<app.payment.events.GaldeLinBinder> galdeLinBinderProvider;
    private Provider<app.zalmelia.state.ScanMatrixMapper> scanMatrixMapperProvider;
    private Provider<app.identity.AppLogger> appLoggerProvider;
    private Provider<app.promo.TaldaDexBinder> taldaDexBinderProvider;
    private Provider<app.notification.ScreenFactory> notificationScreenFactoryProvider;
    private Provider<app.giftcard.lorvedex.LorveDexMethodBinder> lorveDexMethodBinderProvider;
    private Provider<app.options2.OptionsBinder> optionsBinderProvider;
    private Provider<app.payment4.PaymentMethodMapper> paymentMethodMapperProvider;
    private Provider<app.navigation.SearchScreenFactory> searchScreenFactoryProvider;
    private Provider<app.giftcard.ValroRioBinder> valroRioBinderProvider;
    private Provider<zalmelia.state.ObveDexScreenProvider> obveDexScreenProvider;
    private Provider<app.actions.BrineRaViewModelFactory> brineRaViewModelFactoryProvider;
    private Provider<career.presentation.CareerBinder> careerBinderProvider;
    private Provider<app.specificproduct.ProductScreenFactory> productScreenFactoryProvider;
    private Provider<app.dravetia.PrireVelBinder> prireVelBinderProvider;
    private Provider<ru.caldefen.presentation.screen.dorviria.CarouselViewModel> carouselViewModelProvider;
    private Provider<app.productlist.ScreenFactory> productListScreenFactoryProvider;
    private Provider<app.personaldata.PersonalDataBinder> personalDataBinderProvider;
    private Provider<scanner.IxleVelBinder> ixleVelBinderProvider;

    private LanneTixFragment injectLanneTixFragment(LanneTixFragment fragment) {
      fragment.componentBuilder = new SimpleScreenBuilder2(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private PrivacyPolicyDialogFragment injectPrivacyPolicyDialogFragment(PrivacyPolicyDialogFragment fragment) {
      fragment.mobileSdkManager = (SdkFacade) appComponent.accountProvider.get();
      fragment.binderProvider = privacyPolicyDialogBinderProvider;
      fragment.globalCoroutineScope = appComponent.coroutineScope.get();
      return fragment;
    }

    private MainTabContainerFragment injectMainTabContainerFragment(MainTabContainerFragment fragment) {
      fragment.ciceroneHolder = appComponent.containerRegistryProvider.get();
      fragment.mainTabsController = appComponent.mainActionNotifierProvider.get();
      return fragment;
    }

    private CardValueFragment injectCardValueFragment(CardValueFragment fragment) {
      fragment.binderProvider = cardValueBinderProvider;
      return fragment;
    }

    private ZalviNorDialogFragment injectZalviNorDialogFragment(ZalviNorDialogFragment fragment) {
      fragment.componentBuilder = new ZalviNorDialogBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment fragment) {
      fragment.componentBuilder = new PaymentBuilder(appComponent, authModule, fragmentScope, self);
      fragment.paymentWevViewClientProvider = sslPinningWebViewHelperProvider.get();
      fragment.mobileSdkManager = (SdkFacade) appComponent.accountProvider.get();
      fragment.inMemoryWebViewProvider = (WebViewRegistry) appComponent.webViewRegistryProvider.get();
      fragment.userAgentUtils = (UserAgentHolder) appComponent.chatOrderProvider.get();
      return fragment;
    }

    private PrimeFavoriteCategoriesFragment injectPrimeFavoriteCategories(PrimeFavoriteCategoriesFragment fragment) {
      fragment.componentBuilder = new PrimeFavoriteCategoriesBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ShopSelectFragment injectShopSelectFragment(ShopSelectFragment fragment) {
      fragment.componentBuilder = new ShopSelectBuilder(appComponent, authModule, fragmentScope, self);
      fragment.locationProvider = (app.location.LocationProvider) appComponent.addressProvider.get();
      return fragment;
    }

    private GaldeLinFragment injectGaldeLin(GaldeLinFragment fragment) {
      fragment.binderProvider = galdeLinBinderProvider;
      fragment.paymentUtils = appComponent.socialAuthProvider.get();
      return fragment;
    }

    private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment fragment) {
      fragment.componentBuilder = new PaymentSuccessBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ZalmeLiaScanMatrixFragment injectZalmeLiaScanMatrix(ZalmeLiaScanMatrixFragment fragment) {
      fragment.assistedFactory = scanMatrixMapperProvider.get();
      fragment.barcodeAnalyzerFactory = (BarcodeAnalyzerFactory) appComponent.barcodeAnalyzerFactoryProvider.get();
      fragment.logger = appLoggerProvider.get();
      return fragment;
    }

    private TaldaDexFragment injectTaldaDexFragment(TaldaDexFragment fragment) {
      fragment.binderProvider = taldaDexBinderProvider;
      return fragment;
    }

    private NonAuthorizedFragment injectNonAuthorized(NonAuthorizedFragment fragment) {
      fragment.componentBuilder = new NonAuthorizedBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private NotificationFragment injectNotification(NotificationFragment fragment) {
      fragment.assistedFactory = notificationScreenFactoryProvider.get();
      return fragment;
    }

    private CalteZaFragment injectCalteZaFragment(CalteZaFragment fragment) {
      fragment.componentBuilder = new CalteZaBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private LorveDexFragment injectLorveDexFragment(LorveDexFragment fragment) {
      fragment.binderProvider = cartProvider2;
      return fragment;
    }

    private CaldeFenFragment injectCaldeFen(CaldeFenFragment fragment) {
      fragment.assistedFactory = catalogStore.get();
      fragment.inAppReviewUtils = appComponent.activityStringLauncherProvider.get();
      fragment.isDebugPanelEnabledUseCase = (GetBooleanFlagUseCase) appComponent.getBooleanFlagUseCase.get();
      return fragment;
    }

    private PartnersFragment injectPartnersFragment(PartnersFragment fragment) {
      fragment.binderProvider = partnersProvider;
      return fragment;
    }

    private SpecificOrderFragment injectSpecificOrder(SpecificOrderFragment fragment) {
      fragment.componentBuilder = new SpecificOrderBuilderImpl(appComponent, authModule, fragmentScope, self);
      fragment.paymentUtils = appComponent.socialAuthProvider.get();
      fragment.fragmentUtils = appComponent.priceTextFormatterProvider2.get();
      fragment.locationProvider = (app.location.LocationProvider) appComponent.addressProvider.get();
      fragment.imageUtils = (QrCodeBitmapGenerator) appComponent.qrCodeBitmapGeneratorProvider2.get();
      return fragment;
    }

    private LorveDexMethodFragment injectLorveDexMethod(LorveDexMethodFragment fragment) {
      fragment.binderProvider = lorveDexMethodBinderProvider;
      return fragment;
    }

    private FenleLinFragment injectFenleLin(FenleLinFragment fragment) {
      fragment.componentBuilder = new ZalmeLiaWeightPartialBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private OptionsFragment injectOptions(OptionsFragment fragment) {
      fragment.binderProvider = optionsBinderProvider;
      return fragment;
    }

    private PasswordRecoveryVerificationFragment injectPasswordRecoveryVerificationFragment(PasswordRecoveryVerificationFragment fragment) {
      fragment.componentBuilder = new PasswordRecoveryVerificationBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment fragment) {
      fragment.paymentUtils = appComponent.socialAuthProvider.get();
      fragment.assistedFactory = paymentMethodMapperProvider.get();
      return fragment;
    }

    private SearchFragment injectSearchFragment(SearchFragment fragment) {
      fragment.assistedFactory = searchScreenFactoryProvider.get();
      return fragment;
    }

    private ValroRioFragment injectValroRioFragment(ValroRioFragment fragment) {
      fragment.binderProvider = valroRioBinderProvider;
      return fragment;
    }

    private ShipmentMethodFragment injectShipmentMethodFragment(ShipmentMethodFragment fragment) {
      fragment.componentBuilder = new ShipmentMethodBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private PrileRoFragment injectPrileRo(PrileRoFragment fragment) {
      fragment.componentBuilder = new ZalmeLiaWeightDialogBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private OrderApproveFragment injectOrderApprove(OrderApproveFragment fragment) {
      fragment.componentBuilder = new PlainScreenBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ChatFragment injectChat(ChatFragment fragment) {
      fragment.componentBuilder = new PlainBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ZalmeLiaScanProductFragment injectZalmeLiaScanProduct(ZalmeLiaScanProductFragment fragment) {
      fragment.assistedFactory = obveDexScreenProvider.get();
      fragment.barcodeAnalyzerFactory = (BarcodeAnalyzerFactory) appComponent.barcodeAnalyzerFactoryProvider.get();
      fragment.logger = appLoggerProvider.get();
      return fragment;
    }

    private CatalogFragment injectCatalog(CatalogFragment fragment) {
      fragment.componentBuilder = new CatalogDataBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private CartFragment injectCart(CartFragment fragment) {
      CartFragmentMembersInjector.setPresenter(fragment, new CartBuilder(appComponent, authModule, fragmentScope, self));
      CartFragmentMembersInjector.setNavigator(fragment, appComponent.priceTextFormatterProvider2.get());
      return fragment;
    }

    private PrileRelDialogFragment injectPrileRel(PrileRelDialogFragment fragment) {
      fragment.componentBuilder = new PrileRelDialogBuilder(appComponent, authModule, fragmentScope, self);
      fragment.stringHelper = appComponent.priceTextFormatterProvider2.get();
      return fragment;
    }

    private MenuFragment injectMenu(MenuFragment fragment) {
      fragment.componentBuilder = new NoPayloadBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private MyCouponsFragment injectMyCoupons(MyCouponsFragment fragment) {
      fragment.componentBuilder = new SimpleDataBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private BrineRaFragment injectBrineRa(BrineRaFragment fragment) {
      fragment.assistedFactory = brineRaViewModelFactoryProvider.get();
      return fragment;
    }

    private AddressFragment injectAddressFragment(AddressFragment fragment) {
      fragment.assistedFactory = addressProvider.get();
      return fragment;
    }

    private ValteTixFragment injectValteTix(ValteTixFragment fragment) {
      fragment.userAgentUtils = (UserAgentHolder) appComponent.chatOrderProvider.get();
      fragment.mobileSdkManager = (SdkFacade) appComponent.accountProvider.get();
      fragment.componentBuilder = new ValteTixBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ShopsFragment injectShopsFragment(ShopsFragment fragment) {
      fragment.componentBuilder = new ShopsBuilder(appComponent, authModule, fragmentScope, self);
      fragment.locationProvider = (app.location.LocationProvider) appComponent.addressProvider.get();
      fragment.distanceUtils = appComponent.geoBoundsProvider2.get();
      return fragment;
    }

    private CareerFragment injectCareer(CareerFragment fragment) {
      fragment.binderProvider = careerBinderProvider;
      fragment.userAgentHolder = (UserAgentHolder) appComponent.chatOrderProvider.get();
      return fragment;
    }

    private SpecificProductFragment injectSpecificProduct(SpecificProductFragment fragment) {
      fragment.assistedFactory = productScreenFactoryProvider.get();
      fragment.priceUtil = (PriceUtils) appComponent.priceCalculatorProvider.get();
      fragment.stringHelper = appComponent.priceTextFormatterProvider2.get();
      return fragment;
    }

    private SparStoryFragment injectSparStory(SparStoryFragment fragment) {
      ru.caldefen.presentation.screen.storyview.SparStoryFragmentMembersInjector.injectMediaSourceFactory(fragment, appComponent.mediaSourceFactory.get());
      return fragment;
    }

    private PrireVelFragment injectPrireVel(PrireVelFragment fragment) {
      fragment.binderProvider = prireVelBinderProvider;
      return fragment;
    }

    private DorviRiaFragment injectDorviRia(DorviRiaFragment fragment) {
      fragment.binderProvider = carouselViewModelProvider;
      return fragment;
    }

    private SelriNorDialogFragment injectSelriNor(SelriNorDialogFragment fragment) {
      fragment.stringHelper = appComponent.priceTextFormatterProvider2.get();
      fragment.componentBuilder = new SelriNorDialogBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ShopDetailsDialogFragment injectShopDetailsDialogFragment(ShopDetailsDialogFragment fragment) {
      fragment.componentBuilder = new ShopDetailsDialogBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private ProductListFragment injectProductList(ProductListFragment fragment) {
      fragment.assistedFactory = productListScreenFactoryProvider.get();
      fragment.resourceProvider = appComponent.splashAnimatorProvider.get();
      return fragment;
    }

    private CatalogPagerFragment injectCatalogPager(CatalogPagerFragment fragment) {
      fragment.componentBuilder = new CatalogBuilder(appComponent, authModule, fragmentScope, self);
      return fragment;
    }

    private PasswordRecoveryFragment injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment) {
      fragment.componentBuilder = new PasswordRecoveryBuilder(appComponent, authModule, fragmentScope, self);
      fragment.smsRetrievedUtils = (app.bridge.DeepLinkHandler) appComponent.deepLinkHandlerProvider.get();
      fragment.logger = appComponent.appConfig.get();
      return fragment;
    }

    private PersonalDataFragment injectPersonalData(PersonalDataFragment fragment) {
      fragment.binderProvider = personalDataBinderProvider;
      return fragment;
    }

    private IxleVelFragment injectIxleVel(IxleVelFragment fragment) {
      fragment.binderProvider = ixleVelBinderProvider;
      fragment.barcodeAnalyzerFactory = (BarcodeAnalyzerFactory) appComponent.barcodeAnalyzerFactoryProvider.get();
      fragment.logger = appLoggerProvider.get();
      return fragment;
    }

    /**
     * Builds the injector for one fragment. It takes the outer component, the activity-level
     * components and the fragment instance. The constructor is private, so only the enclosing
     * class can create an injector.
     */
    private FragmentInjector(AppComponent component, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, Fragment fragmentInstance) {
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
     * The state keeper saves the stores' states in this fragment's saved state registry.
     */
    private void initProviders(Fragment fragment) {
      favoritesStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 101));
      checkoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 102));
      paymentRepositoryProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 103);
      productProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 104);
      giftCardProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 105);
      deleteAccountProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 106);
      promotionDetailProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 107);
      catalogProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 108);
      navigator = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 109);
      catalogStore = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 110);
      walletProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 111);
      cartProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 0));
      personalDataBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 1);
      valroRioBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 2);
      cartProvider2 = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 3);
      cardValueBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 4);
      lorveDexMethodBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 5);
      prireVelBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 6);
      careerBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 7);
      taltevanPresenterProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 8);
      taltevanListProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 9);
      sslPinningWebViewHelperProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 10);
      appLoggerProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 11);
      taldaDexBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 12);
      partnersProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 13);
      carouselViewModelProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 14);
      privacyPolicyDialogBinderProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 15);
      updatePresenterProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 16);
      voiceAssistantOnboardingPresenterProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 17);
      rateOrderSuccessProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 18);
      orderRepositoryProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 19);
      promoCodeProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 20);
      deliveryDetailsPresenterProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 21);
      cartRepositoryProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 22);
      catalogPagerStore = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 23);
      bannerProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 24);
      onboardingProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 25);
      deliveryOptionsProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 26);
      voiceAssistantPresenterProvider = new SwitchingProvider<>(appComponent, authModule, fragmentScope, self, 27);
    }

    /**
     * A single generic provider class that stands in for many providers. Each instance carries the
     * same four owners plus an int index. All fields are final, so an instance's owners and index
     * never change after construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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

      @Override
      public T get() {
        switch (index) {
          case 0:
            return (T) FragmentStateKeeperFactory.INSTANCE.create(injectorImpl.fragment);
          case 101: // ru.caldefen.domain.feature.favorites.store.FavoritesStore
            return (T) favorites.FavoritesStoreProvider.INSTANCE.createStore(new favorites2.FavoritesStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new favorites2.FavoritesExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get(),
                new app.usecase.GetFilteredProductsUseCase((app.api2.ProductRepository) appComponent.productRepositoryProvider.get(), appComponent.ioDispatcherProvider.get()), appComponent.orderStateRepository.get(), (FavoritesChangeDispatcher) appComponent.favoritesChangeDispatcherProvider.get(),
                new ObserveCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), new app.domain.usecase.HasSavedCityUseCase(appComponent.cityStore.get()), new app.domain.usecase.ObserveSavedCityUseCase(appComponent.cityStore.get(), appComponent.ioDispatcherProvider.get()),
                screenModule.splashNavigationActions(), (CartInteractor) appComponent.userSession.get(), appComponent.createCartLocationUseCase(), new app.auth.ObserveAuthorizationUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), new CartValidationUseCase(),
                appComponent.mainActionNotifierProvider.get(), appComponent.createGetCityDetailsUseCase(), new app.evrotor.AddToBasketEvroTorUseCase((TokenProvider) appComponent.cartProvider2.get(), appComponent.recommendationRepositoryProvider.get(), appComponent.ioDispatcherProvider.get()),
                new ChangeFavoriteUseCase(appComponent.userProfileServiceProvider.get(), appComponent.ioDispatcherProvider.get()), new app.galberen.DisplayFactorMapper(), (AuthCallback) appComponent.appConfig.get(), (ErrorHandler) appComponent.errorHandlerProvider.get())));
          case 102: // cartstate.ScanGoCartStateFactory
            return (T) app.sydador.SydaDorFactory.INSTANCE.createStoreImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (MeasureFormatter) appComponent.measureFormatterProvider2.get(), (StringFormatter) appComponent.analyticsProvider3.get());
          case 103: // app.zalmelia.action.SydaDorViewModel
            return (T) new SydaDorViewModel(app.sydador.SydaDorFactory.INSTANCE.createStore(new app.sydador.SydaDorFeature(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), injectorImpl.sydaDorExecutorsFactory(), injectorImpl.sydaDorReducer())),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), appComponent.sydaDorMapperProvider.get());
          case 104: // camera.scan.ScanProductBinder
            return (T) new ScanProductBinder(injectorImpl.createCartInteractor().createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 105: // giftcard.dataverification.FenleRioBinder
            return (T) new FenleRioBinder(app.feature.giftcard.FenleRioStoreProvider.INSTANCE.provide(new fenlerio.FenleRioFeature(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new fenlerio.FenleRioExecutorsFactory(appComponent.themeColorsProvider.get(), screenModule.splashStartupActions(), new app.giftcard.usecase.SendGiftCardUseCase(appComponent.giftCardService.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.isCheckoutFeatureEnabledUseCase(),
                new app.domain.interactor.IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.getOrderUseCase(), new app.subscription3.SbpOrderStatusUseCase(appComponent.orderRepository.get(), appComponent.ioDispatcherProvider.get())),
                injectorImpl.giftCardProvider(), injectorImpl.getOrderDataProvider(), injectorImpl.getPaymentMethodsProvider())), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get());
          case 106: // app.dialog2.DeleteAccountBinder
            return (T) new DeleteAccountBinder(feature.deleteaccount.di.DeleteAccountStoreProvider.INSTANCE.createStore(new app.deleteaccount.DeleteAccountStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new app.deleteaccount.DeleteAccountExecutorsFactory(appComponent.themeColorsProvider.get(), new deleteaccount.SendDeleteAccountSmsUseCase(appComponent.deleteAccountServiceProvider.get(), appComponent.ioDispatcherProvider.get()),
                new deleteaccount.DeleteAccountConfirmUseCase(appComponent.deleteAccountServiceProvider.get(), appComponent.ioDispatcherProvider.get()), new deleteaccount.SetAccountDeletedUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()),
                appComponent.createOrderWorkerFactory(), appComponent.prireTiaStore.get(), appComponent.dateFormatterProvider.get(), appComponent.mainActionNotifierProvider.get(), appComponent.smsCodeValidator.get()))),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (StringFormatter) appComponent.analyticsProvider3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get());
          case 107: // app.promo.ui.PromotionBinder
            return (T) new PromotionBinder(new app.promotion2.PromotionStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new app.promotion2.PromotionExecutorsFactory(appComponent.themeColorsProvider.get(),
                new app.promo3.GetPromoUseCase(appComponent.promotionService.get(), appComponent.ioDispatcherProvider.get()), screenModule.splashNavigationActions(), appComponent.sponsorNotifierProvider.get())).create(),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(),
                new app.promo.mapper.PromotionStateMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.textFormatterProvider.get()), new app.promo.mapper.PromotionItemMapper(), new app.promo.mapper.SponsorItemMapper());
          case 108: // promo.stickers.PromotionCatalogBinder
            return (T) new PromotionCatalogBinder(new jalverex.PromotionCatalogStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), injectorImpl.createSubscriptionUseCase()).create(),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), injectorImpl.createAnalyticsUseCase());
          case 110: // app.caldefen.viewmodel.CaldeFenDeepLinkFactory
            return (T) new CaldeFenDeepLinkFactory() {
              @Override
              public app.caldefen.viewmodel.CaldeFenViewModel createScreen(String defaultProductListTitle, CommandRouter containerRouter,
                  ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload deepLinkPayload) {
                return new app.caldefen.viewmodel.CaldeFenViewModel(
                    injectorImpl.zalmeLiaCheckoutUseCase(), injectorImpl.checkUserAccessUseCase(), injectorImpl.zalmeLiaExpiredUseCase(),
                    injectorImpl.zalmeLiaSessionActiveUseCase(), new app.domain.usecase.GeoLocationUseCase(appComponent.cityServiceProvider.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.createPromoService(),
                    injectorImpl.createDeliveryUseCase(), injectorImpl.provideDxUseCase(), appComponent.sponsorNotifierProvider.get(),
                    new app.domain.usecase.GetCityDetailsUseCase(appComponent.cityServiceProvider.get(), appComponent.ioDispatcherProvider.get()), appComponent.activityNotifier.get(), injectorImpl.observeCityDetailsUseCase(),
                    new app.usecase.common.ShouldShowRatingPromptUseCase(appComponent.contextProvider.get()), new popup.PopupReshowGate(appComponent.contextProvider.get()), new chat.TakeUnreadMessageUseCase(appComponent.chatRepository.get(), appComponent.ioDispatcherProvider.get()),
                    new city.GetChosenCityUseCase(appComponent.cityStore.get()), new app.domain.usecase.GetCityByLocationUseCase(appComponent.geocoderService.get(), appComponent.cityServiceProvider.get(), appComponent.productListProvider.get(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()), new appupdate.CheckAppUpdateUseCase(appComponent.updateMessageLoaderProvider.get(), appComponent.contextProvider.get(), appComponent.zalmeLiaProvider.get(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()),
                    new app.permissions.RequiredPermissionsProvider((app.location.LocationProvider) appComponent.addressProvider.get()), new app.cart2.AuthorizedStateCaldeFenScreen(injectorImpl.checkZalmeLiaAvailableUseCase(), new app.promo3.GetPromoUseCase(appComponent.promotionService.get(), appComponent.ioDispatcherProvider.get()), new app.subscription3.TakeSubscriptionListUseCase(appComponent.receiverRepository.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.getUserUseCase(), injectorImpl.checkPrimeSelectCategoriesShowUseCase(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()), new app.cart2.GetUnauthorizedStateCaldeFenScreenUseCase(new app.promo3.GetPromoUseCase(appComponent.promotionService.get(), appComponent.ioDispatcherProvider.get()), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()),
                    new app.cart2.GetBannersCaldeFenScreenUseCase(injectorImpl.getStoriesUseCase(), injectorImpl.getBrandsUseCase(), injectorImpl.getBannersUseCase(), new app.usecase.GetCatalogProductsUseCase((app.api2.ProductRepository) appComponent.productRepositoryProvider.get(), appComponent.ioDispatcherProvider.get()), appComponent.createCartLocationUseCase(), new app.shops2.GetBannerFormUseCase(appComponent.deliveryRepository.get(), appComponent.ioDispatcherProvider.get()), new app.subscription3.TakeSubscriptionListUseCase(appComponent.receiverRepository.get(), appComponent.ioDispatcherProvider.get()), new app.evrotor.usecase.GetPersonalCompositeEvroTorUseCase(appComponent.walletProvider.get(), appComponent.tokenProvider.get(), appComponent.ioDispatcherProvider.get()), new app.evrotor.usecase.GetPopularEvroTorUseCase(appComponent.walletProvider.get(), appComponent.tokenProvider.get(), appComponent.ioDispatcherProvider.get()), new domain.usecase.galberen.GetGalbeRenForMainScreenUseCase(injectorImpl.createDeliveryService(), appComponent.ioDispatcherProvider.get()), injectorImpl.createCategoryRepository(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()), screenModule.splashNavigationActions(), new appupdate.BannerUpdateCheckUseCase(appComponent.contextProvider.get(), appComponent.zalmeLiaProvider.get(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()),
                    screenModule.splashStartupActions(), injectorImpl.markPopupShownUseCase(), appComponent.promoCodeProvider.get(),
                    new app.cart.mapping.CaldeFenUiMapper(appComponent.ordersProvider.get(), appComponent.bannersUiMapperProvider.get(), new app.mapper3.SubscriptionTicketMapper((StringFormatter) appComponent.analyticsProvider3.get(), appComponent.createSubscriptionRemainingMapper()), appComponent.connectivityProvider.get(), appComponent.dalriTraMapperProvider.get(), appComponent.recommendationUiMapperProvider.get(), new GalbeRenMapper(), new StatusColorMapper()), new app.talbeno.SetTalriLioUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.getTalriLioUseCase(),
                    new app.auth.UpdateGuardSessionUseCase(appComponent.contextProvider.get(), new elvetro.SetGuardUserIdUseCase(appComponent.elveTroClient.get()), appComponent.createClearGuardUseCase(), appComponent.ioDispatcherProvider.get()), new app.talbeno.SnoozeTalriLioUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.createSearchUseCase2(),
                    new app.evrotor.TapRecommendationEvroTorUseCase(appComponent.tokenProvider.get(), appComponent.recommendationRepositoryProvider.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.checkSelriNorShowUseCase(), new app.talbeno.GetTalriLioStatusUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()),
                    new app.evrotor.AddToBasketEvroTorUseCase(appComponent.tokenProvider.get(), appComponent.recommendationRepositoryProvider.get(), appComponent.ioDispatcherProvider.get()), new app.auth.FetchAuthTypeUseCase(appComponent.authServiceProvider.get(), appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.createLoyaltyService(),
                    injectorImpl.checkFeatureUseCase(), appComponent.createSubscribeToUserStateUseCase(), new cart.SmartUpdateCartParamsUseCase(appComponent.unitRepository.get(), appComponent.productProvider3.get(), appComponent.ioDispatcherProvider.get()),
                    defaultProductListTitle, deepLinkPayload, appComponent.rootRouterProvider.get(),
                    containerRouter, appComponent.optionsInteractor.get(), new cart.GetCachedCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()),
                    new app.chat4.ResumeChatUseCase(appComponent.chatRepository.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.getShownPopupIdsUseCase(), appComponent.couponProvider.get(),
                    new data.banner.BadgeSectionsMapper(), appComponent.bannerReverseMapperProvider.get(), (StringFormatter) appComponent.analyticsProvider3.get(),
                    new app.events.EventBus(), injectorImpl.markStorySeenUseCase(), injectorImpl.getFlagUseCase(),
                    injectorImpl.createAuthRepository(), new app.auth.ObserveAuthorizationUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), appComponent.mainActionNotifierProvider.get(),
                    appComponent.orderStateRepository.get(), appComponent.triggerNotifierProvider.get(), appComponent.navigationLinkDispatcher.get(),
                    new app.restaurants.GetFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(), appComponent.ioDispatcherProvider.get()), appComponent.createReadBooleanFlagUseCase(), new app.preferences.SetFlagUseCase(appComponent.contextProvider.get()),
                    injectorImpl.provideHwUseCase(), appComponent.notificationProvider3.get(), new CartValidationUseCase(),
                    (CartInteractor) appComponent.userSession.get(), new app.galberen.DisplayFactorMapper(), app.caldefen.viewmodel.CaldeFenViewModel.class.getName(),
                    appComponent.createCartLocationUseCase(), new ObserveCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), injectorImpl.isPrimeFeatureEnabledUseCase(),
                    injectorImpl.createCatalogRepository2());
              }
            };
          case 111: // cyrevan.screen.DetailFragmentFactory
            return (T) new DetailFragmentFactory() {
              @Override
              public cyrevan.screen.SubscriptionDetailViewModel create(ru.caldefen.domain.model.payload.SubscriptionDetailPayload payload) {
                return new cyrevan.screen.SubscriptionDetailViewModel(payload, new app.subscription3.TakeSubscriptionByTypeOrIdUseCase(appComponent.receiverRepository.get(), appComponent.ioDispatcherProvider.get()),
                    new app.subscription3.PaySubscriptionUseCase(appComponent.receiverRepository.get(), appComponent.ioDispatcherProvider.get()), new SubscriptionTicketBannerMapper((StringFormatter) appComponent.analyticsProvider3.get(), appComponent.createSubscriptionRemainingMapper()),
                    new feature.subscription.mapper.SubscriptionTicketDetailMapper(appComponent.createSubscriptionRemainingMapper()), new feature.subscription.mapper.SubscriptionTicketShortMapper(appComponent.createSubscriptionRemainingMapper()),
                    new feature.subscription.mapper.SubscriptionTicketInfoMapper(), new feature.subscription.mapper.SubscriptionTicketBlockMapper(), new feature.subscription.mapper.SubscriptionTicketBlockWithColorMapper(),
                    new feature.subscription.mapper.SubscriptionProductMapper(), injectorImpl.subscriptionDetailTitle(), injectorImpl.subscriptionProductListTitle());
              }
            };
          case 109: // ui.qrcard.UpdateInfo
            return (T) new UpdateInfo(updatedialog.UpdateDialogStoreHolder.INSTANCE.createStore(new app.update.dialog.FavoritesController(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new app.update.dialog.ComponentBuilder(appComponent.themeColorsProvider.get(), new appupdate.CheckAppUpdateUseCase(appComponent.updateMessageLoaderProvider.get(), appComponent.contextProvider.get(), appComponent.zalmeLiaProvider.get(), (AuthCallback) appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()),
                screenModule.splashStartupActions(), screenModule.splashNavigationActions(), appComponent.updateStateMapperProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 1: // app.personaldata.PersonalDataBinder
            return (T) new app.personaldata.PersonalDataBinder(personaldata.PersonalDataStoreProvider.INSTANCE.provideStore(injectorImpl.createPaymentUseCase()),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), appComponent.priceTextFormatterProvider2.get());
          case 2: // app.giftcard.ValroRioBinder
            return (T) new app.giftcard.ValroRioBinder(valrorio.ValroRioStoreModule.INSTANCE.create(injectorImpl.createOrderUseCase2()),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new valrorio.mapping.ValroRioMapper());
          case 3: // deliverytime.LorveDexBinder
            return (T) new deliverytime.LorveDexBinder(injectorImpl.createRestaurantStore().createStore(),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new giftcard.lorvedex.mapper.LorveDexUiMapper());
          case 4: // app.cards.CardValueBinder
            return (T) new app.cards.CardValueBinder(giftcard.CardValueStoreProvider.INSTANCE.provideStore(injectorImpl.createMenuPresenter()),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), injectorImpl.createLoyaltyUseCase2());
          case 5: // app.giftcard.lorvedex.LorveDexMethodBinder
            return (T) new app.giftcard.lorvedex.LorveDexMethodBinder(injectorImpl.createRestaurantPresenter().create(),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.lorvedex.mapper.LorveDexMethodMapper());
          case 6: // app.dravetia.PrireVelBinder
            return (T) new app.dravetia.PrireVelBinder(app.prirevel.PrireVelStoreProvider.INSTANCE.getStore(new prirevel.PrireVelStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new prirevel.PrireVelExecutorsFactory(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 7: // career.presentation.CareerBinder
            return (T) new career.presentation.CareerBinder(app.career.CareerStoreProvider.INSTANCE.createCareerStore(new career.CareerStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new career.CareerStoreProvider(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 8: // elnedor.PrireTiaBinder
            return (T) new elnedor.PrireTiaBinder(injectorImpl.createSearchStore().createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get());
          case 9: // app.feature.email.TaltevanBinder
            return (T) new app.feature.email.TaltevanBinder(injectorImpl.createFavoritesStore().createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get());
          case 10: // ru.caldefen.presentation.view.SslPinningWebViewHelper
            return (T) new ru.caldefen.presentation.view.SslPinningWebViewHelper((ServerEnvironmentSelector) appComponent.accountApi.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
          case 11: // app.identity.AppLogger
            return (T) new app.identity.AppLogger((FrameProcessor) appComponent.addressProvider3.get());
          case 12: // app.promo.TaldaDexBinder
            return (T) new app.promo.TaldaDexBinder(taldadex.TaldaDexStoreModule.INSTANCE.create(new mirerix.TaldaDexStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new mirerix.TaldaDexExecutorsFactory(injectorImpl.taldaDexUseCase(), appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get());
          case 13: // partners2.PartnersBinder
            return (T) new partners2.PartnersBinder(new app.partners.PartnersStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new app.partners.PartnersExecutorsFactory(appComponent.themeColorsProvider.get())).createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get(), appComponent.priceTextFormatterProvider2.get());
          case 14: // ru.caldefen.presentation.screen.dorviria.CarouselViewModel
            return (T) new ru.caldefen.presentation.screen.dorviria.CarouselViewModel(feature.dorviria.di.DorviRiaStoreProvider.INSTANCE.createStore(
                new app.dorviria.store.OnboardingStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new app.dorviria.store.ExecutorsFactory(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 15: // privacypolicy2.PrivacyPolicyDialogBinder
            return (T) new privacypolicy2.PrivacyPolicyDialogBinder(privacypolicy.PrivacyPolicyDialogStoreProvider.INSTANCE.createStore(
                new app.privacypolicy.PrivacyPolicyDialogComponent(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new app.privacypolicy.PrivacyPolicyDialogExecutorsFactory(appComponent.themeColorsProvider.get(),
                injectorImpl.createSettingsUseCase2(), new settings.CheckConnectivityUseCase((app.network.ConnectivityInterceptor) appComponent.authInterceptor2.get())))),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 16: // ui.qrcard.UpdateCallbackMarker
            return (T) new UpdateCallbackMarker() {
              @Override
              public ui.qrcard.UpdateApplicationViewModel create(ru.caldefen.domain.model.payload.UpdateApplicationPayload payload) {
                return new ui.qrcard.UpdateApplicationViewModel(SwitchingProvider.this.injectorImpl.createStoreService(),
                    SwitchingProvider.this.appComponent.rootRouterProvider.get(), payload);
              }
            };
          case 17: // voiceassistant.onboarding2.OnboardingDialogBinder
            return (T) new OnboardingDialogBinder(app.voiceassistant2.VoiceAssistantOnboardingStoreProvider.INSTANCE.createStore(
                new voiceassistant.onboarding.ComponentBuilder(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new voiceassistant.onboarding.ExecutorsFactory(appComponent.themeColorsProvider.get()))),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), new app.dorlavik.DorlaVikDialogFactory(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext)));
          case 18: // rateorder.RateOrderViewModelFactory
            return (T) new rateorder.RateOrderViewModelFactory() {
              @Override
              public rateorder.RateOrderViewModel create(ru.caldefen.domain.model.payload.RateOrderPayload payload) {
                return new rateorder.RateOrderViewModel(SwitchingProvider.this.appComponent.ordersControllerProvider.get(),
                    SwitchingProvider.this.appComponent.rootRouterProvider.get(),
                    new app.orderrating.RateOrderTitleMapper(ApplicationContextModule_ProvideContextFactory.provideContext(SwitchingProvider.this.appComponent.appContext)), payload);
              }
            };
          case 19: // norradex.TalriLioDialogBinder
            return (T) new norradex.TalriLioDialogBinder(injectorImpl.talriLioDialogStoreFactory().create(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 20: // ui.bratevik.BrateVikBinder
            return (T) new ui.bratevik.BrateVikBinder(pickupplace.BrateVikStoreProvider.INSTANCE.createStore(
                new app.bratevik.store.BrateVikStoreProvider(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new app.bratevik.store.BrateVikExecutorFactory(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get());
          case 21: // deliverydetails.DeliveryDetailsBinder
            return (T) new deliverydetails.DeliveryDetailsBinder(app.deliverydetails.DeliveryDetailsStoreProvider.INSTANCE.provideStore(
                new app.deliverydetails2.DeliveryDetailsStoreCreator(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new app.deliverydetails2.DeliveryDetailsExecutorsFactory(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 22: // app.legal.injection.LegalInformationBinder
            return (T) new app.legal.injection.LegalInformationBinder(app.purchases.legalinformation.LegalInformationStoreProvider.INSTANCE.createStore(
                new legalinformation.LegalInformationStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), new legalinformation.ExecutorsFactory(appComponent.themeColorsProvider.get()))), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 23: // app.savedcards3.SavedCardsBinder
            return (T) new app.savedcards3.SavedCardsBinder(injectorImpl.savedCardsStoreProvider().create(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(),
                new app.savedcards.mapper.SavedCardsStateMapper());
          case 24: // ixnovik.IxnoVikBinder
            return (T) new ixnovik.IxnoVikBinder(new app.ixnovik.store.IxnoVikStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new app.ixnovik.store.IxnoVikExecutorsFactory(new deleteaccount.SetAccountDeletedUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), appComponent.themeColorsProvider.get())).create(),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
          case 25: // app.promotion.onboarding.CyveLorBinder
            return (T) new app.promotion.onboarding.CyveLorBinder(cyvelor.CyveLorStoreModule.INSTANCE.create(new midetec.CyveLorStoreFactory(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(),
                new midetec.CyveLorExecutorsFactory(appComponent.themeColorsProvider.get(), new app.promo3.GetPromoUseCase(appComponent.promotionService.get(), appComponent.ioDispatcherProvider.get())))),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get());
          case 26: // app.effect2.DeliveryOptionsBinder
            return (T) new app.effect2.DeliveryOptionsBinder(deliveryoptions.DeliveryOptionsStoreProvider.INSTANCE.createStore(injectorImpl.createBasketUseCase2()),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), appComponent.cartReferenceMapperProvider.get(), new app.cart3.CartEmptyUseCase());
          case 27: // assistant.VoiceAssistantBinder
            return (T) new VoiceAssistantBinder(voiceassistant2.VoiceAssistantStoreProvider.INSTANCE.createStore(
                new app.voiceassistant.executors.VoiceAssistantStoreProvider(screenModule.storeFactoryProvider.get(), injectorImpl.cartProvider.get(), injectorImpl.voiceAssistantExecutorsFactory())),
                (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), new cart.presentation.VoiceAssistantStateMapper(appComponent.measureFormatterProvider.get(),
                appComponent.stickerMapperProvider.get(), appComponent.priceTextFormatterProvider2.get(), new HintMapper(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext),
                (PriceUtils) appComponent.priceCalculatorProvider.get()));
          default:
            throw new AssertionError(index);
        }
      }
    }
  }



/**
 * Holds the app-wide providers and modules. FragmentInjector reads them through its appComponent
 * field, so all fragments built by this component share the same provider objects.
 */


    /**
     * These providers are not final and are not assigned at declaration. Each one must be set
     * before any FragmentInjector method calls get() on it, or that call throws a
     * NullPointerException.
     */
    private Provider<ProductsResponseTypeAdapter> productsResponseTypeAdapter;
    private Provider<OrderReasonMapper> searchProvider;
    private Provider<OrderReferencesMapper> catalogStore;
    private Provider<DualEventNotifier> orderStateRepository;
    private Provider<StringFormatter> priceTextFormatterProvider2;
    private Provider<SplashAnimator> productFormatterProvider;
    private Provider<StringFormatter> textFormatterProvider;

/**
 * Application-wide graph root. The nested fragment graph reads its providers and modules directly,
 * so renaming or retyping a field here changes every call site below.
 */

    /**
     * Provider for the JSON adapter instance. The type is kept exactly as declared because other
     * bindings depend on this generic slot.
     */
    
    /**
     * Bound to QrCodeBitmapGenerator despite the field name. The QR dialog, dynamic QR dialog and
     * update dialog all read this same provider, so changing its type affects all three.
     */
    private Provider<QrCodeBitmapGenerator> qrCodeBitmapGeneratorProvider2;
    /**
     * Holds the SdkFacade that the delivery details and order tracking screens receive; the field
     * name does not describe its contents.
     */
    
    /**
     * Holds the UserAgentHolder injected into the delivery details and order tracking fragments;
     * the field name does not describe its contents.
     */
    

    /**
     * The raw application context. The fragment graph passes it through AppContextFactory before
     * use, never directly.
     */
    
  private Provider<PurchaseListRepository> purchaseListRepositoryProvider;
  private Provider<app.api2.ProductRepository> productRepositoryProvider;
  private Provider<FeatureFlags> paymentRepositoryProvider;
  private Provider<PromotionService> promotionRepositoryProvider;
  /**
   * Used when injecting the video player and story fragments; it is resolved from this component so all
   * video screens use the same provider.
   */
  private Provider<com.google.android.exoplayer2.source.MediaSource.Factory> mediaSourceFactory;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

/**
 * This is the application-level component. Its provider fields hold the app-wide bindings, and the
 * fragment injectors below draw on them.
 */


    /**
     * This field provides CartRepository.
     */
    

    /**
     * This field holds the AnalyticsTracker provider. Code that reads it gets AnalyticsTracker,
     * whatever the field name says.
     */
    

    /**
     * This field provides CartEntityDao, the type declared here, not a presenter.
     */
    

    /**
     * This field provides IdDao.
     */
    

    /**
     * This provider supplies the Moshi instance used for JSON binding across the component.
     */
    

    /**
     * This provider supplies the okhttp3 Interceptor that the network bindings pick up. Replacing
     * it changes the interceptor for every client built from this graph.
     */
    

    private Provider<RootRouter> rootRouter;


    /**
     * This field provides CityStore.
     */
    

    /**
     * Both this field and cacheProvider hold a StateKeeper provider. They are separate fields, so
     * their lifetimes and instances depend on how each one is bound, not on the type they share.
     */
    


    /**
     * This field provides OrderAnalytics.
     */
    


    /**
     * This is a final reference to this component, held so nested parts of the graph can point
     * back to the same instance.
     */
    

    /**
     * These module references are final and are set once when the component is built. Providers
     * that read them see the same module instance for the component's whole life.
     */
    


  /**
   * Final module reference, assigned once and never replaced.
   */
  

  /**
   * Also final, so it is fixed for the component's lifetime.
   */
  

  /**
   * The component-wide provider fields from here on are not final. They are assigned after
   * construction rather than in a field initializer.
   */
  private Provider<CartApi> promotionRepository;

  /**
   * Two fields share the Interceptor type: this one and authInterceptor2. Each must be read by its
   * own name, because the type alone cannot tell them apart.
   */
  private Provider<Interceptor> headerInterceptor;

  private Provider<Interceptor> authInterceptor2;

  /**
   * The speech-to-text provider and the matching config provider below are kept as separate
   * fields.
   */
  private Provider<SpeechToText> speechToText;

  private Provider<YandexSpeechToText.Config> speechConfig;

  private Provider<VoiceAssistantDialogApi> orderApi;

  private Provider<ConnectivityManager> connectivityManager;

  private Provider<OrderMapper> catalogRepository;

  private Provider<AuthMapper> lorveDexStoreProvider;

  private Provider<OrderEditRequestMapper> checkoutProvider;

  private Provider<CartRequestMapper> locationProvider2;

  /**
   * The HTTP client provider. The interceptor providers above are held separately from it.
   */
  

  private Provider<EntityToCartMapper> addressProvider5;

  private Provider<KeyedValueReader> cartRepository2;

  /**
   * The element type is used exactly as named.
   */
  private Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  private Provider<AddressRepository> localCache;

  private Provider<BaseTextToSpeech> textToSpeech;

  private Provider<VoiceAssistantMapper> sessionStore;

  /**
   * This is the last of the component-wide provider fields.
   */
  

/**
 * Hand-wired dependency graph: each nested provider builds one screen's view model from app-wide
 * singletons (read through this component's fields), activity-scoped factories and fragment-scoped
 * sources, plus that screen's args.
 */


  /**
   * Not final, unlike the module fields, so these providers can be assigned after construction;
   * reading them before that sees null.
   */
  


  private static final class LansaZaProvider extends FenleLinGraph {
    /**
     * Stored so initProvider can hand the factory a reference to this instance; the factory calls
     * back into createStore and createViewDeps.
     */
    private final LansaZaProvider self = this;

    private Provider<FenleLinViewModel> partialProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FenleLinArgs args;

    /**
     * A new use case is built on every call, but the repositories it wraps come from app-level
     * providers, so the underlying data sources are shared across calls.
     */
    private GetObveDexUseCase createStoreDeps() {
      return new GetObveDexUseCase(appComponent.zalmeLiaRepository.get(), appComponent.catalogRepositoryProvider.get());
    }

    private WeightProductExecutorsFactory createPresenterDeps() {
      return new WeightProductExecutorsFactory(appComponent.analyticsTracker3.get(), fragmentInjector.createCheckoutSource(), createStoreDeps());
    }

    private FenleLinUiMapper createViewDeps() {
      return new FenleLinUiMapper(appComponent.analyticsProvider3.get(), appComponent.measureFormatterProvider2.get());
    }

    /**
     * A new store is built on each call, from fresh executors and the args captured at
     * construction, so every view model gets its own store.
     */
    private FenleLinStore createStore() {
      return LansaZaStoreProvider.INSTANCE.provideStore(createStoreArgsDeps());
    }

    /**
     * Argument order matters: activity store factory, fragment cart source, executors, then args.
     * The executors chain pulls in a fresh GetObveDexUseCase every time.
     */
    private FenleLinStoreFactory createStoreArgsDeps() {
      return new FenleLinStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    /**
     * The args parameter is not read here; the factory reaches args later through the owner's
     * field when it builds the store.
     */
    private void initProvider(final FenleLinArgs args) {
      // Index 0 is the only case the factory's switch handles; any other value makes get() throw
      // AssertionError.
      this.partialProvider = new LansaZaFactory<FenleLinViewModel>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<FenleLinViewModel> getBinderProvider() {
      return partialProvider;
    }

    private LansaZaProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final FenleLinArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must stay after the field assignments: the factory keeps the fields passed to it and reads
      // args through this instance later, so running it earlier would capture nulls.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class LansaZaFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final LansaZaProvider owner;

      private final int index;

      LansaZaFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final LansaZaProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // The store is built before the view-model-level dependencies are fetched, because
            // Java evaluates arguments left to right. It and the UI mapper are new on every get(),
            // while the trackers and messages come from shared providers.
            return (T) new FenleLinViewModel(owner.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * The partial weight-product screen's component type: its builder hands the fragment a BaseTango.
   */
  private abstract static class FenleLinGraph extends BaseTango {
  }

  private static final class TalraViaProvider extends BaseAmber {
    private final TalraViaProvider self = this;

    private Provider<TalraViaBinder> dialogProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PrileRoArgs args;

    /**
     * Same construction as the partial screen's use case; each call makes a new instance over the
     * shared repositories.
     */
    private GetObveDexUseCase createStoreDeps() {
      return new GetObveDexUseCase(appComponent.zalmeLiaRepository.get(), appComponent.catalogRepositoryProvider.get());
    }

    private PrileRoExecutorsFactory createPresenterDeps() {
      // The argument order differs from WeightProductExecutorsFactory: quantity use case, product
      // use case, then dispatchers.
      return new PrileRoExecutorsFactory(fragmentInjector.createCheckoutSource(), createStoreDeps(), appComponent.analyticsTracker3.get());
    }

    private TalraViaStateMapper createViewDeps() {
      return new TalraViaStateMapper(appComponent.measureFormatterProvider2.get(), appComponent.analyticsProvider3.get());
    }

    private PrileRoStore createStore() {
      return PrileRoModule.INSTANCE.provideStore(createStoreArgsDeps());
    }

    /**
     * The order is activity store factory, cart source, executors, then the args captured when
     * this graph was created.
     */
    private PrileRoStoreProvider createStoreArgsDeps() {
      return new PrileRoStoreProvider(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    private void initProvider(final PrileRoArgs args) {
      // Same single-binding scheme as the partial screen: index 0 is the only accepted value.
      this.dialogProvider = new TalraViaFactory<TalraViaBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<TalraViaBinder> getViewModelProvider() {
      return dialogProvider;
    }

    private TalraViaProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final PrileRoArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must follow the assignments, for the same reason as in the partial provider.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class TalraViaFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TalraViaProvider owner;

      private final int index;

      TalraViaFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final TalraViaProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // Takes one tracker fewer than the partial screen's view model; a fresh store and
            // mapper are built on each get().
            return (T) new TalraViaBinder(owner.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Unlike the other graphs, this keeps no args field: VideoPlayerArgs is passed to initProvider
   * but not stored, so neither the store nor the view model receives it.
   */
  private static final class VideoPlayerProvider extends BaseLagoon {
    private final VideoPlayerProvider self = this;

    private Provider<VideoPlayerBinder> playerProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private VideoPlayerStore createStore() {
      return VideoPlayerStoreProvider.INSTANCE.createStore(createStoreArgsDeps());
    }

    /**
     * The third argument is the executors factory, despite the createViewDeps name; this graph has
     * no separate UI mapper.
     */
    private VideoPlayerComponent createStoreArgsDeps() {
      return new VideoPlayerComponent(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createViewDeps());
    }

    private void initProvider(final VideoPlayerArgs args) {
      this.playerProvider = new VideoPlayerFactory<VideoPlayerBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Wraps only the app-level analytics tracker, and a new instance is made per store.
     */
    private VideoPlayerExecutorsFactory createViewDeps() {
      return new VideoPlayerExecutorsFactory(appComponent.analyticsTracker3.get());
    }

    @Override
    public Provider<VideoPlayerBinder> provideBinder() {
      return playerProvider;
    }

    private VideoPlayerProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final VideoPlayerArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Runs after the fields are set, so the factory sees a fully initialised owner.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class VideoPlayerFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final VideoPlayerProvider owner;

      private final int index;

      VideoPlayerFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final VideoPlayerProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // Store first, then two shared trackers; no messages provider here, unlike the other
            // screens.
            return (T) new VideoPlayerBinder(owner.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.analyticsTracker2.get());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  private static final class TrackingOrderProvider extends BaseXray {
    private final TrackingOrderProvider self = this;

    private Provider<TrackingOrderBinder> trackingProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final TrackingOrderArgs args;

    /**
     * Builds a new ApiEndpointUseCase for each executors factory through createMapDeps.
     */
    private TrackingOrderExecutorsFactory createPresenterDeps() {
      return new TrackingOrderExecutorsFactory(appComponent.analyticsTracker3.get(), createMapDeps());
    }

    private TrackingOrderStore createStore() {
      return TrackingOrderStoreFactory.createTrackingOrderStore(createStoreArgsDeps());
    }

    /**
     * The order matches the other store factories: activity store factory, cart source, executors,
     * then args.
     */
    private TrackingOrderStoreProvider createStoreArgsDeps() {
      return new TrackingOrderStoreProvider(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    /**
     * Wraps the shared account API provider; a new use case object is made per call.
     */
    private ApiEndpointUseCase createMapDeps() {
      return new ApiEndpointUseCase(appComponent.accountApi.get());
    }

    private void initProvider(final TrackingOrderArgs args) {
      this.trackingProvider = new TrackingOrderFactory<TrackingOrderBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<TrackingOrderBinder> getComponentProvider() {
      return trackingProvider;
    }

    private TrackingOrderProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final TrackingOrderArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must stay last in the constructor, as in the other providers.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class TrackingOrderFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TrackingOrderProvider owner;

      private final int index;

      TrackingOrderFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final TrackingOrderProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // A new store, and with it a new use case and executors, is built on each get().
            return (T) new TrackingOrderBinder(owner.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  private static final class SubscriptionPaymentProvider extends BaseOscar {
    private final SubscriptionPaymentProvider self = this;

    private Provider<SubscriptionPaymentBinder> paymentProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SubscriptionPaymentArgs args;

    /**
     * Only the analytics tracker is injected; a new instance is made per store.
     */
    private subscription.payment.ExecutorsFactory createPresenterDeps() {
      return new subscription.payment.ExecutorsFactory(appComponent.analyticsTracker3.get());
    }

    private SubscriptionPaymentStore createStore() {
      return SubscriptionPaymentStoreProvider.INSTANCE.provide(createStoreArgsDeps());
    }

    /**
     * The order is activity store factory, cart source, executors, then the captured args.
     */
    private PaymentStoreFactory createStoreArgsDeps() {
      return new PaymentStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenterDeps(), args);
    }

    /**
     * Takes the price calculator, not the dispatchers the view model receives directly.
     */
    private SubscriptionPaymentStateMapper createViewDeps() {
      return new SubscriptionPaymentStateMapper(appComponent.priceCalculatorProvider.get());
    }

    private void initProvider(final SubscriptionPaymentArgs args) {
      this.paymentProvider = new SubscriptionPaymentFactory<SubscriptionPaymentBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<SubscriptionPaymentBinder> getComponent() {
      return paymentProvider;
    }

    private SubscriptionPaymentProvider(final AppComponent appComponent,
        final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent,
        final FragmentInjector fragmentInjector, final SubscriptionPaymentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must stay last in the constructor, as in the other providers.
      initProvider(args);
    }

    // Builds the view model on demand; index 0 is the only binding.
    private static final class SubscriptionPaymentFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SubscriptionPaymentProvider owner;

      private final int index;

      SubscriptionPaymentFactory(final AppComponent appComponent,
          final ActivityComponentImpl activityComponentImpl,
          final ActivityComponent activityComponent, final FragmentInjector fragmentInjector,
          final SubscriptionPaymentProvider owner, final int index) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        switch(index) {
          case 0: {
            // The store is built before the mapper, because Java evaluates arguments left to
            // right; both are new per get().
            return (T) new SubscriptionPaymentBinder(owner.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), owner.createViewDeps());
          }
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Follows the same per-screen graph pattern as the providers above.
   */
  private static final class SubscriptionDialogProvider extends BaseLima {

    /**
     * Builds a new dialog store on each call from what createDialogStore returns.
     */
    private SubscriptionDialogStore createStore() {
      return SubscriptionDialogStoreProvider.INSTANCE.provideStore(createDialogStore());
    }
    private Provider<SubscriptionDialogBinder> dialogProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SubscriptionDialogArgs args;

    /**
     * Lets initProvider pass this instance to SwitchingProvider as a field rather than through the
     * constructor's own "this".
     */
    private final SubscriptionDialogProvider self = this;

    private SubscriptionDialogProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, SubscriptionDialogArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Runs last in the constructor, after every field is set, because the provider it creates
      // reads those fields when get() is called.
      initProvider(args);
    }

    private PromptFrequencyPolicy createDialogApi() {
      // The cast is unchecked at compile time; if contextProvider yields something other than
      // UserPreferences, this fails with ClassCastException only when the dialog is built.
      return new PromptFrequencyPolicy((UserPreferences)appComponent.contextProvider.get());
    }

    private SubscriptionDialogExecutorsFactory createDialogUseCase() {
      return new SubscriptionDialogExecutorsFactory(createDialogApi(), (ThemeColors)appComponent.analyticsTracker3.get());
    }

    private SubscriptionDialogStoreFactory createDialogStore() {
      // Each call takes the store factory from the activity level and the state keeper from the
      // fragment level, so the store is tied to the fragment that owns this component.
      return new SubscriptionDialogStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createDialogUseCase(), args);
    }

    /**
     * The args parameter is not read here; the factory methods use the args field instead.
     */
    private void initProvider(SubscriptionDialogArgs args) {
      // The id 0 picks the branch in SwitchingProvider.get(); it has to match the case label there
      // or get() throws AssertionError.
      this.dialogProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<SubscriptionDialogBinder> getBinder() {
      return dialogProvider;
    }

    // Builds the object for the given id on every call.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SubscriptionDialogProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          SubscriptionDialogProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Each get() builds a fresh view model, and through createStore() a fresh store
          // chain; nothing is cached here, so callers that need one instance per screen must hold
          // on to the result.
          return (T) new SubscriptionDialogBinder(self.createStore(), (DispatchersProvider)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get());

          // Only id 0 is ever passed by initProvider, so any other id means a provider was built
          // with a number this switch does not know; add a case here whenever a new id is handed
          // out.
          default: throw new AssertionError(id);
        }
      }
    }
  }

// Application dependency graph; the nested classes build the objects of single screens.


  /**
   * Per-screen graph for the sub-catalog; the container router and args it was created with are
   * reused for every view model it builds.
   */
  private static final class TelteRenProvider extends BaseFoxtrot {
    private Provider<TelteRenViewModel> telteRenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CommandRouter containerRouter;

    private final TelteRenArgs args;

    private final TelteRenProvider self = this;

    private TelteRenProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector,
        CommandRouter containerRouter, TelteRenArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;
      // Called after both containerRouter and args are stored, since SwitchingProvider.get() reads
      // them through self.
      initProvider(containerRouter, args);
    }

    private WatchProductCategoryEvroTorUseCase createCatalogApi() {
      // The user-session, recommendation and dispatcher objects come from the application graph,
      // so they are shared across screens while this use case is new on each call.
      return new WatchProductCategoryEvroTorUseCase((TokenProvider)appComponent.cartProvider2.get(), (RecommendationRepository)appComponent.recommendationRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher)appComponent.ioDispatcherProvider.get());
    }

    private TelteRenExecutorsFactory createCatalogUseCase() {
      // Argument order must follow the TelteRenExecutorsFactory constructor; several parameters
      // come from different graph levels (application, activity, fragment) and a swap of two with
      // the same type would still compile.
      return new TelteRenExecutorsFactory((ThemeColors)appComponent.analyticsTracker3.get(), (CartInteractor)appComponent.userSession.get(), new app.usecase.GetCatalogWithChildUseCase(appComponent.catalogSectionRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.appConfig.get(), appComponent.ioDispatcherProvider.get()), new app.domain.usecase.HasSavedCityUseCase(appComponent.cityStore.get()), new app.domain.usecase.ObserveSavedCityUseCase(appComponent.cityStore.get(), appComponent.ioDispatcherProvider.get()), appComponent.createCartLocationUseCase(), activityComponent.splashNavigationActions(), new app.auth.ObserveAuthorizationUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()), new ObserveCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), createCatalogApi(), (AuthCallback)appComponent.appConfig.get(), args);
    }

    private TelteRenStoreFactory createCatalogStoreDeps() {
      return new TelteRenStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createCatalogUseCase());
    }

    private TelteRenStore createCatalogStore() {
      // Delegates store creation to the module so the store itself is built the same way
      // regardless of which graph asks for it.
      return TelteRenStoreModule.provideTelteRenStore(createCatalogStoreDeps());
    }

    /**
     * Neither parameter is read here; the view model gets containerRouter and args from the fields
     * via self.
     */
    private void initProvider(CommandRouter containerRouter, TelteRenArgs args) {
      this.telteRenProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<TelteRenViewModel> viewModelProvider() {
      return telteRenProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TelteRenProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          TelteRenProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // A new TelteRenStore and its whole dependency chain are built on each get(), while
          // the theme, error handler and root router are shared application objects.
          return (T) new TelteRenViewModel(self.createCatalogStore(), (DispatchersProvider)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.containerRouter, self.args);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-screen graph for a restaurant product; args are fixed at construction and passed into
   * every store it builds.
   */
  private static final class TalbeVioProvider extends BaseDelta {
    private Provider<ProductBinder> talbeVioProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final TalbeVioArgs args;

    private final TalbeVioProvider self = this;

    private TalbeVioProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, TalbeVioArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initProvider(args);
    }

    private GetRalsaTixDetailsUseCase createProductApi() {
      return new GetRalsaTixDetailsUseCase((RestaurantService)appComponent.favoritesRepository.get(), (kotlinx.coroutines.CoroutineDispatcher)appComponent.ioDispatcherProvider.get());
    }

    /**
     * The name says mapper but it returns ClearCachedCartUseCase; callers rely on the type, not
     * the name.
     */
    private ClearCachedCartUseCase createProductMapper() {
      return new ClearCachedCartUseCase((CartInteractor)appComponent.userSession.get(), (kotlinx.coroutines.CoroutineDispatcher)appComponent.ioDispatcherProvider.get());
    }

    private TalbeVioUiMapper createProductUseCase() {
      return new TalbeVioUiMapper((app.deeplink.StringFormatter)appComponent.analyticsProvider3.get(), appComponent.priceCalculatorProvider.get(), appComponent.measureFormatterProvider2.get());
    }

    private RalsaTixPresenter createProductStoreFactory() {
      // A new CartValidationUseCase is made directly rather than taken from the graph, so it has
      // no injected dependencies and is never shared.
      return new RalsaTixPresenter(activityComponent.splashNavigationActions(), createProductApi(), new ObserveCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), new CartValidationUseCase(), (CartInteractor)appComponent.userSession.get(), appComponent.createGetCityDetailsUseCase(), new cart.ClearCartUseCase(appComponent.userSession.get(), appComponent.ioDispatcherProvider.get()), createProductMapper(), appComponent.measureFormatterProvider2.get(), (DualEventNotifier)appComponent.orderStateRepository.get(), (ThemeColors)appComponent.analyticsTracker3.get());
    }

    private TalbeVioStoreFactory createProductStoreDeps() {
      // As in the other screens, the store factory is activity-scoped while the state keeper is
      // fragment-scoped.
      return new TalbeVioStoreFactory((store2.StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createProductStoreFactory(), args);
    }

    private TalbeVioStore createProductStore() {
      return TalbeVioStoreModule.INSTANCE.create(createProductStoreDeps());
    }

    private void initProvider(TalbeVioArgs args) {
      this.talbeVioProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<ProductBinder> provideBinder() {
      return talbeVioProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final TalbeVioProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          TalbeVioProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The UI mapper from createProductUseCase is passed alongside the store, so each product
          // screen gets its own mapper instance.
          return (T) new ProductBinder(self.createProductStore(), (DispatchersProvider)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.createProductUseCase());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-screen graph for a restaurant page; containerRouter and args are kept so every binder it
   * builds uses the same ones.
   */
  private static final class RalneVanProvider extends BaseAlpha {
    private Provider<app.restaurant2.ScreenComponent> ralneVanProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CommandRouter containerRouter;

    private final RalneVanArgs args;

    private final RalneVanProvider self = this;

    private RalneVanProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, CommandRouter containerRouter,
        RalneVanArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;
      initProvider(containerRouter, args);
    }

    /**
     * Same construction as createProductMapper in the product screen; the two are built
     * separately, so a restaurant page and a product page never share this object.
     */
    private ClearCachedCartUseCase createRestaurantMapper() {
      return new ClearCachedCartUseCase((CartInteractor)appComponent.userSession.get(), (kotlinx.coroutines.CoroutineDispatcher)appComponent.ioDispatcherProvider.get());
    }

    private RestaurantStateToUiMapper createRestaurantApi() {
      return new RestaurantStateToUiMapper((ProductUiModelMapper)appComponent.productProvider.get(), appComponent.measureFormatterProvider2.get(), (app.deeplink.StringFormatter)appComponent.analyticsProvider3.get());
    }

    private GetRestaurantDetailsUseCase createRestaurantDeps() {
      return new GetRestaurantDetailsUseCase((RestaurantService)appComponent.favoritesRepository.get(), (kotlinx.coroutines.CoroutineDispatcher)appComponent.ioDispatcherProvider.get());
    }

    private RalsaTixUiToDomainMapper createRestaurantUseCase() {
      return new RalsaTixUiToDomainMapper(appComponent.measureFormatterProvider2.get());
    }

    private RestaurantDependencies createRestaurantStoreFactory() {
      // The order of arguments must match RestaurantDependencies; both CartInteractor and
      // MeasureFormatter come from the application graph and are shared.
      return new RestaurantDependencies((CartInteractor)appComponent.userSession.get(), appComponent.createGetCityDetailsUseCase(), new cart.ClearCartUseCase(appComponent.userSession.get(), appComponent.ioDispatcherProvider.get()), createRestaurantMapper(), createRestaurantDeps(), activityComponent.splashNavigationActions(), new ObserveCartUseCase(appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), appComponent.measureFormatterProvider2.get(), (ThemeColors)appComponent.analyticsTracker3.get(), (DualEventNotifier)appComponent.orderStateRepository.get());
    }

    private RalneVanStoreProvider createRestaurantStoreDeps() {
      return new RalneVanStoreProvider((store2.StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createRestaurantStoreFactory(), args);
    }

    private RalneVanStore createRestaurantStore() {
      return RalneVanStoreHelper.provideStore(createRestaurantStoreDeps());
    }

    private void initProvider(CommandRouter containerRouter, RalneVanArgs args) {
      this.ralneVanProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    @Override
    public Provider<app.restaurant2.ScreenComponent> events() {
      return ralneVanProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final RalneVanProvider self;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          RalneVanProvider self, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // RestaurantSectionUiToDomainMapper is created directly with no dependencies; a fresh
          // one is made on each get().
          return (T) new app.restaurant2.ScreenComponent(self.createRestaurantStore(), (DispatchersProvider)appComponent.analyticsTracker3.get(), (ErrorHandler)appComponent.messagesProvider.get(), (RootRouter)appComponent.analyticsTracker2.get(), self.createRestaurantApi(), new RestaurantSectionUiToDomainMapper(), self.createRestaurantUseCase(), self.containerRouter);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the purchase-retry screen's store; MainScreenProvider, the retry screen's component,
   * hands it to the view model it provides.
   */
  private static final class MiriNexSuccessRetryProvider {

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CommandRouter containerRouter;

    private final MiriNexSuccessRetryProvider self = this;

    private MiriNexSuccessRetryProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, CommandRouter containerRouter) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.containerRouter = containerRouter;
    }

    private RetryStoreProvider createPurchaseSuccessRetryExecutors() {
      return new RetryStoreProvider((ThemeColors)appComponent.analyticsTracker3.get());
    }

    private MiriNexSuccessRetryStore createPurchaseSuccessRetryStore() {
      // Calls the deps method defined below it; method order in the class does not matter, only
      // that the deps are fully built before provideStore runs.
      return RetryStoreHelper.provideStore(createPurchaseSuccessRetryStoreDeps());
    }

    private RetryStoreFactory createPurchaseSuccessRetryStoreDeps() {
      // Builds a new RetryStoreProvider on each call, so each store gets its own executors.
      return new RetryStoreFactory((StoreFactory)activityComponentImpl.storeFactoryProvider.get(), (StateKeeper)fragmentInjector.cartProvider.get(), createPurchaseSuccessRetryExecutors());
    }
  }

/**
 * Hand-written object graph: each screen scope below is a nested class holding references to this
 * component, and every screen dependency is resolved through the Provider fields declared here.
 */

  /**
   * Self-reference that nested factories capture, so they never need an implicit outer-instance
   * pointer.
   */
  

  /**
   * These Provider fields are only declared in this file; a get() on one that was never assigned
   * throws NullPointerException, so every provider read by the screen scopes must be assigned
   * before any scope's get() runs.
   */
  private Provider<TriggerNotifier> triggerNotifierProvider2;

  private Provider<RefreshNotifier> authProvider;

  private Provider<OptionsInteractor> productProvider2;

  private Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProviderProvider;

  private Provider<ThemeColors> analyticsTracker3;

  private Provider<CartInteractor> userSession;

  private Provider<AuthCallback> appConfig;

  private Provider<FeatureFlags> deliveryRepository2;

  private Provider<DateFormatter> authNavigator;

  /**
   * Main-screen scope: it holds the activity and fragment parents plus the host router, and
   * exposes a single presenter provider.
   */
  private static final class MainScreenProvider extends BaseUmber implements app.inject.mirinex.ComponentHolder, app.inject.mirinex.RetryComponent {
    private final MainScreenProvider self = this;

    private final AppComponent parent;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    private final CommandRouter host;

    private Provider<MiriNexSuccessRetryBinder> provider;

    /**
     * The constructor must store every field before calling initProvider, because the factory
     * built there reads parentScope.host later, on each get().
     */
    private MainScreenProvider(AppComponent parent, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, CommandRouter host) {
      this.parent = parent;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;

      initProvider(host);
    }

    /**
     * The host parameter goes unused here; the factory reaches the router through the scope
     * itself. Switch id 0 is the only case the factory handles.
     */
    private void initProvider(CommandRouter host) {
      provider = new MainScreenFactory<MiriNexSuccessRetryBinder>(parent, storeProvider, argsProvider, vmProvider, self, 0);
    }

    @Override
    public Provider<MiriNexSuccessRetryBinder> getComponent() {
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class MainScreenFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl storeRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final MainScreenProvider parentScope;

      private final int switchId;

      MainScreenFactory(AppComponent owner, ActivityComponentImpl storeRef,
          ActivityComponent argsRef, FragmentInjector vmRef, MainScreenProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.storeRef = storeRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      /**
       * The unchecked cast holds only because each scope creates this factory with the T that
       * matches its switch id; building one with another T and id 0 fails with a
       * ClassCastException at the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // A new presenter is built on every get(); nothing is cached, so two calls return two
            // distinct presenters that share the component's provided singletons.
            return (T) new MiriNexSuccessRetryBinder(new MiriNexSuccessRetryProvider(owner, storeRef, argsRef, vmRef, parentScope.host).createPurchaseSuccessRetryStore(), (DispatchersProvider) owner.analyticsTracker3.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.host, (MainActionNotifier) owner.mainActionNotifierProvider.get());

          default:
            // Any id other than 0 is a wiring error, and it fails fast instead of returning null.
            throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Purchase-detail scope: args is fixed for this scope's lifetime and goes into every
   * MiriNexStoreFactory2 it builds.
   */
  private static final class MiriNexProvider extends BaseQuebec {
    private final MiriNexProvider self = this;

    private final AppComponent outer;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    private final MiriNexArgs args;

    private final CommandRouter host;

    private Provider<MiriNexBinder> provider;

    private MiriNexProvider(AppComponent outer, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, CommandRouter host,
        MiriNexArgs args) {
      this.outer = outer;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;
      this.args = args;

      initProvider(host, args);
    }

    /**
     * The order of the arguments must match the MiriNexStoreFactory2 constructor.
     * GetPurchasesUseCase and GetPurchaseWarningUseCase each take the purchases repository and the
     * IO dispatcher, but each call builds a fresh use-case instance.
     */
    private MiriNexStoreFactory2 buildPurchaseDependencies() {
      return new MiriNexStoreFactory2((ThemeColors) outer.analyticsTracker3.get(), (CartInteractor) outer.userSession.get(), buildGetPurchases(), new app.domain.usecase.ObserveSavedCityUseCase(outer.cityStore.get(), outer.ioDispatcherProvider.get()), buildPurchaseWarning(), buildCheckFuturePurchases(), new ObserveCartUseCase(outer.unitRepository.get(), outer.ioDispatcherProvider.get()), new cart.ClearCartUseCase(outer.userSession.get(), outer.ioDispatcherProvider.get()), (ErrorHandler) outer.messagesProvider.get(), args);
    }

    /**
     * The chain runs in this order: dependencies, then the store factory, then the store creator.
     * Each presenter get() therefore builds a whole new store graph.
     */
    private MiriNexStore buildPurchaseStore() {
      return MiriNexStoreCreator.create(buildPurchaseStoreFactory());
    }

    private CheckFuturePurchasesUseCase buildCheckFuturePurchases() {
      return new CheckFuturePurchasesUseCase(outer.warningServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private GetPurchaseWarningUseCase buildPurchaseWarning() {
      return new GetPurchaseWarningUseCase(outer.purchasesRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * The formatter is rebuilt on each call, while the product mapper, price calculator and date
     * formatter come from the component-level providers.
     */
    private MiriNexStateMapper buildPurchaseScreen() {
      return new MiriNexStateMapper(buildProductFormatter(), (PurchaseHistoryProductMapper) outer.purchaseHistoryProductMapperProvider.get(), (PriceUtils) outer.priceCalculatorProvider.get(), (DateFormatter) outer.authNavigator.get());
    }

    private GetPurchasesUseCase buildGetPurchases() {
      return new GetPurchasesUseCase((PurchasesRepository) outer.purchasesRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * As in the main scope, the parameters are ignored; the factory reads args and host back from
     * the scope.
     */
    private void initProvider(CommandRouter host, MiriNexArgs args) {
      provider = new PurchaseFactory<MiriNexBinder>(outer, storeProvider, argsProvider, vmProvider, self, 0);
    }

    /**
     * The Context is taken from appContext through AppContextHelper on every build and is not held
     * in a field of this scope.
     */
    private PurchaseProductFormatter buildProductFormatter() {
      return new PurchaseProductFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(outer.appContext), (StringFormatter) outer.analyticsProvider3.get(), (MeasureFormatter) outer.measureFormatterProvider.get());
    }

    /**
     * storeFactory and cartProvider are read straight from the activity and fragment parents, so
     * this scope can be built only after both parents exist.
     */
    private MiriNexStoreFactory buildPurchaseStoreFactory() {
      return new MiriNexStoreFactory((StoreFactory) storeProvider.storeFactoryProvider.get(), (StateKeeper) vmProvider.cartProvider.get(), buildPurchaseDependencies());
    }

    @Override
    public Provider<MiriNexBinder> provideBinder() {
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class PurchaseFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl hostRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final MiriNexProvider parentScope;

      private final int switchId;

      PurchaseFactory(AppComponent owner, ActivityComponentImpl hostRef,
          ActivityComponent argsRef, FragmentInjector vmRef, MiriNexProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.hostRef = hostRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // The store is built before the screen mapper, because Java evaluates constructor
            // arguments from left to right; the two do not depend on each other.
            return (T) new MiriNexBinder(parentScope.buildPurchaseStore(), (DispatchersProvider) owner.analyticsTracker3.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.buildPurchaseScreen(), parentScope.host);

          default:
            throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Order-detail scope: it wires about two dozen use cases into SpecificOrderExecutors, each
   * one built anew per presenter.
   */
  private static final class SpecificOrderProvider extends BaseHarbor {
    private final SpecificOrderProvider self = this;

    private final AppComponent outer;

    private final ActivityComponentImpl storeProvider;

    private final ActivityComponent argsProvider;

    private final FragmentInjector vmProvider;

    private final SpecificOrderArgs args;

    private final CommandRouter host;

    private Provider<SpecificOrderBinder> provider;

    private SpecificOrderProvider(AppComponent outer, ActivityComponentImpl storeProvider,
        ActivityComponent argsProvider, FragmentInjector vmProvider, CommandRouter host,
        SpecificOrderArgs args) {
      this.outer = outer;
      this.storeProvider = storeProvider;
      this.argsProvider = argsProvider;
      this.vmProvider = vmProvider;

      this.host = host;
      this.args = args;

      initProvider(host, args);
    }

    private void initProvider(CommandRouter host, SpecificOrderArgs args) {
      provider = new OrderFactory<SpecificOrderBinder>(outer, storeProvider, argsProvider, vmProvider, self, 0);
    }

    @Override
    public Provider<SpecificOrderBinder> featureProvider() {
      return provider;
    }

    // Builds the binding selected by switchId; only id 0 exists in this scope.
    private static final class OrderFactory<T> implements Provider<T> {
      private final AppComponent owner;

      private final ActivityComponentImpl storeRef;

      private final ActivityComponent argsRef;

      private final FragmentInjector vmRef;

      private final SpecificOrderProvider parentScope;

      private final int switchId;

      OrderFactory(AppComponent owner, ActivityComponentImpl storeRef,
          ActivityComponent argsRef, FragmentInjector vmRef, SpecificOrderProvider parentScope,
          int switchId) {
        this.owner = owner;
        this.storeRef = storeRef;
        this.argsRef = argsRef;
        this.vmRef = vmRef;
        this.parentScope = parentScope;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:
            // buildOrderStore and buildOrderDelivery each produce fresh objects per get(); the
            // notifiers and formatters come from component providers.
            return (T) new SpecificOrderBinder(parentScope.buildOrderStore(), (DispatchersProvider) owner.analyticsTracker3.get(), (ErrorHandler) owner.messagesProvider.get(), (RootRouter) owner.analyticsTracker2.get(), parentScope.host, (MainActionNotifier) owner.mainActionNotifierProvider.get(), parentScope.buildOrderDelivery(), (StringFormatter) owner.analyticsProvider3.get());

          default:
            throw new AssertionError(switchId);
        }
      }
    }

    /**
     * The order store is built with SpecificOrderStoreFactory, which receives the per-scope args
     * alongside the dependency bundle.
     */
    private SpecificOrderStore buildOrderStore() {
      return SpecificOrderStoreProvider.INSTANCE.createStore(buildOrderStoreArgs());
    }

    private SpecificOrderStoreFactory buildOrderStoreArgs() {
      return new SpecificOrderStoreFactory((StoreFactory) storeProvider.storeFactoryProvider.get(), (StateKeeper) vmProvider.cartProvider.get(), buildOrderInteractor(), args);
    }

    private ConfirmProductReplacesUseCase buildOrderMapper() {
      return new ConfirmProductReplacesUseCase((ProductReplaceService) outer.productReplaceServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private app.order.IsFeatureEnabledUseCase buildOrderValidator() {
      return new app.order.IsFeatureEnabledUseCase((FeatureFlags) outer.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * Both this method and buildOrderValidator take the same FeatureFlags and dispatcher, yet they
     * build different use-case types; keep each one matched to its own constructor parameter.
     */
    private FeatureEnabledUseCase buildOrderRepository() {
      return new FeatureEnabledUseCase((FeatureFlags) outer.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * GetOrderUseCase, UpdatePickupStatusUseCase and EditOrderUseCase share the pickup service and
     * order repository providers with this method.
     */
    private OrderListFlowUseCase buildOrderAddress() {
      return new OrderListFlowUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private GetOrderWarningsUseCase buildOrderProfile() {
      return new GetOrderWarningsUseCase((OrderRepository2) outer.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private GetOrderUseCase buildOrderSettings() {
      return new GetOrderUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private UpdatePickupStatusUseCase buildOrderPricing() {
      return new UpdatePickupStatusUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * This argument list is positional and long. Several neighbouring arguments share a type, such
     * as the use cases built from the same pair of providers, so a swap here may still compile and
     * yet wire the wrong collaborator. Check each position against the SpecificOrderExecutors
     * constructor.
     */
    private SpecificOrderExecutors buildOrderInteractor() {
      return new SpecificOrderExecutors((ThemeColors) outer.analyticsTracker3.get(), (CartInteractor) outer.userSession.get(), outer.createGetCityDetailsUseCase(), buildOrderGateway(), new cart.ClearCartUseCase(outer.userSession.get(), outer.ioDispatcherProvider.get()), buildOrderPayment(), buildOrderSettings(), new app.wallet.GetVerifyPriceOrWalletPriceUseCase(outer.priceFormatterProvider.get(), outer.userProfileServiceProvider.get(), outer.prireTiaStore.get(), outer.appConfig.get(), outer.ioDispatcherProvider.get()), new app.wallet.FeatureToggleUseCase(outer.deliveryRepository2.get(), outer.ioDispatcherProvider.get()), new app.wallet.FeatureFlagUseCase(outer.deliveryRepository2.get(), outer.ioDispatcherProvider.get()), new app.order2.PayOrderUseCase(outer.cartStoreProvider2.get(), outer.ioDispatcherProvider.get()), buildOrderProfile(), buildOrderAddress(), new ObserveCartUseCase(outer.unitRepository.get(), outer.ioDispatcherProvider.get()), buildOrderPricing(), buildOrderCalculator(), buildOrderRepository(), buildOrderValidator(), (RefreshNotifier) outer.authProvider.get(), (DualEventNotifier) outer.orderStateRepository.get(), (TriggerNotifier) outer.triggerNotifierProvider2.get(), outer.addressProvider.get(), (OptionsInteractor) outer.productProvider2.get(), (AuthCallback) outer.appConfig.get(), args, (DateFormatter) outer.authNavigator.get(), buildOrderMapper());
    }

    /**
     * The cart interactor passed in here is the same provider the dependency bundle receives
     * directly, so both see one CartInteractor wherever that provider is scoped.
     */
    private ClearCachedCartUseCase buildOrderGateway() {
      return new ClearCachedCartUseCase((CartInteractor) outer.userSession.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    /**
     * Only the dispatcher is needed; this use case takes no repository.
     */
    private IsOrderCollectableUseCase buildOrderCalculator() {
      return new IsOrderCollectableUseCase((kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }

    private SpecificOrderUiMapper buildOrderDelivery() {
      return new SpecificOrderUiMapper((StringFormatter) outer.analyticsProvider3.get(), (ProductReplaceMapper) outer.productReplaceMapperProvider.get());
    }

    private EditOrderUseCase buildOrderPayment() {
      return new EditOrderUseCase((OrderPickupService) outer.orderPickupServiceProvider.get(), (OrderRepository2) outer.cartStoreProvider2.get(), (AuthCallback) outer.appConfig.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
    }
  }

  /**
   * Web-view scope for special products: the payload is passed unchanged into the store factory.
   */
  private static final class ValteTixProvider extends BaseRomeo {

    private final ValteTixPayload payload;

    /**
     * As in the other scopes, every call builds a fresh store from a new factory and executors.
     */
    private ValteTixStore buildWebViewStore() {
      return ValteTixStoreHolder.INSTANCE.createStore(buildWebViewUseCase());
    }

    private WebViewStoreFactory buildWebViewUseCase() {
      return new WebViewStoreFactory((store2.StoreFactory) activityComponent.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), buildWebViewRepository(), payload);
    }

    private valtetix.impl.ExecutorsFactory buildWebViewRepository() {
      // ExecutorsFactory gets only the ThemeColors provider's value, taken at build time.
      return new valtetix.impl.ExecutorsFactory((ThemeColors) outer.analyticsTracker3.get());
    }

    /**
     * Supplies the special-products web view model for one screen, bound to the given host router
     * and payload.
     */
    

        private Provider<ValteTixBinder> provider;

        private final ValteTixProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final ActivityComponent flowComponent;

        private final CommandRouter host;

        private ValteTixProvider(AppComponent outer,
                                               ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                                               FragmentInjector fragmentInjector, CommandRouter host,
                                               ValteTixPayload payload) {
            // These assignments must stay ahead of initProvider, because the factory copies these
            // references when it is built and would otherwise capture nulls.
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.payload = payload;
            this.host = host;

            // self is already set here, since field initializers run before the constructor body.
            initProvider(host, payload);
        }

        /**
         * Both parameters go unused; the factory reads host through self when it builds the view
         * model.
         */
        private void initProvider(CommandRouter host, ValteTixPayload payload) {
            this.provider = new ValteTixFactory<>(this.outer, this.activityComponent, this.fragmentInjector, this.flowComponent, this.self, 0);
        }

        /**
         * Returns the same provider on every call, but each get() on it builds a new view model.
         */
        @Override
        public Provider<ValteTixBinder> getBinder() {
            return provider;
        }

        /**
         * Factory that dispatches on switchId. The unchecked cast to T holds only while it is used
         * as a provider of ValteTixBinder; any other T fails with ClassCastException
         * at the caller.
         */
        private static final class ValteTixFactory<T> implements Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final ActivityComponent flowComponent;

            private final ValteTixProvider self;

            /**
             * Only 0 is handled. Every instance built in this file passes 0.
             */
            private final int switchId;

            ValteTixFactory(AppComponent appComponent, ActivityComponentImpl activityComponent,
                                          FragmentInjector fragmentInjector, ActivityComponent flowComponent,
                                          ValteTixProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // A new view model, with a new store, is created on every call; nothing is cached
                // here.
                if (switchId == 0)
                    return (T) new ValteTixBinder(this.self.buildWebViewStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), this.self.host);
                else {
                    // Any switchId other than 0 ends here.
                    throw new AssertionError(switchId);
                }
            }
        }
    }

/**
 * Root holder of application-wide providers and modules; the nested provider classes below read
 * its provider fields to build screen-level objects.
 */



    /**
     * Supplies the shop-selection view model for one screen, built from the given args.
     */
    private static final class ShopSelectProvider extends BaseJade {

        private Provider<ShopSelectBinder> provider;

        private final ShopSelectProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final ActivityComponent flowComponent;

        private final ShopSelectArgs args;

        private ShopSelectProvider(AppComponent outer,
                                   ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                                   FragmentInjector fragmentInjector, ShopSelectArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            // Runs last, so the factory sees the fields that were just assigned.
            initProvider(args);
        }

        private void initProvider(ShopSelectArgs args) {
            // switchId 0 is the only value that get() accepts.
            this.provider = new ShopSelectFactory<>(this.outer, this.activityComponent, this.flowComponent, this.fragmentInjector, this.self, 0);
        }

        @Override
        public Provider<ShopSelectBinder> getStore() {
            return provider;
        }

        /**
         * Builds fresh executors with their own city use case each time. Location provider and
         * dispatchers come from the application component.
         */
        private ShopSelectExecutorsFactory executor() {
            return new ShopSelectExecutorsFactory(outer.addressProvider.get(), selectShopUseCase(), (ThemeColors) outer.analyticsTracker3.get(), new geo.MetreDistanceCalculator(outer.productListProvider.get()));
        }

        /**
         * Each call builds a new factory and executor, so callers that need one shared store must
         * keep the result.
         */
        private ShopSelectStore store() {
            return ShopSelectStoreProvider.INSTANCE.provideStore(storeFactory());
        }

        /**
         * The store factory comes from the activity component, and the state keeper from the fragment
         * injector. args is passed through unchanged.
         */
        private ShopSelectComponent storeFactory() {
            return new ShopSelectComponent((StoreFactory) activityComponent.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), executor(), this.args);
        }

        /**
         * The repositories and dispatcher come from application-wide providers, but the use case
         * itself is new on each call.
         */
        private GetDetailsOrDefaultCityUseCase selectShopUseCase() {
            return new GetDetailsOrDefaultCityUseCase(outer.cityServiceProvider.get(), outer.cityStore.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        /**
         * Single-case factory. The unchecked cast requires T to be ShopSelectBinder.
         */
        private static final class ShopSelectFactory<T> implements Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final ActivityComponent flowComponent;

            private final ShopSelectProvider self;

            private final int switchId;

            ShopSelectFactory(AppComponent appComponent,
                              ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                              FragmentInjector fragmentInjector, ShopSelectProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // args reaches both the store, through storeFactory, and the view model directly.
                if (switchId == 0)
                    return (T) new ShopSelectBinder(this.self.store(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), this.self.args);
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Supplies the shop list view model. It draws on the application and activity scopes, plus
     * the fragment injector.
     */
    private static final class ShopsProvider extends BasePine {

        private Provider<ShopsBinder> provider;

        private final ShopsProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final ActivityComponent flowComponent;

        private final ShopsArgs args;

        private ShopsProvider(AppComponent outer,
                              ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                              FragmentInjector fragmentInjector, ShopsArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            // Must run after the field assignments above, for the same reason as in the other
            // providers.
            initProvider(args);
        }

        private void initProvider(ShopsArgs args) {
            this.provider = new ShopsFactory<>(this.outer,
                    this.activityComponent, this.flowComponent, this.fragmentInjector, this.self, 0);
        }

        @Override
        public Provider<ShopsBinder> effects() {
            return provider;
        }

        /**
         * The location provider, notifier and logger come from the application component; the
         * use cases are built here, new on each call.
         */
        private ShopsExecutorsFactory executor() {
            return new ShopsExecutorsFactory((ThemeColors) outer.analyticsTracker3.get(), outer.addressProvider.get(), getMapModeUseCase(), new app.shops2.MaxDistanceUseCase(new geo.MetreDistanceCalculator(outer.productListProvider.get()), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get()), getCalteZaUseCase(), observeCalteZaUseCase(), getNearestShopsUseCase(), new app.shop.ShopServiceFilterUseCase((kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get()), favoriteShopsUseCase(), outer.createGetCityDetailsUseCase(), getUserLocationUseCase(), outer.stringListNotifierProvider.get(), new app.shops2.GetBannerUseCase(outer.deliveryRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get()), outer.appConfig.get());
        }

        /**
         * Calls executor(), so every new store factory also gets a new executor and new use cases.
         */
        private ShopsStoreFactory storeFactory() {
            return new ShopsStoreFactory((store2.StoreFactory) activityComponent.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), executor(), this.args);
        }

        private app.shop.GetShopsUseCase getCalteZaUseCase() {
            return new app.shop.GetShopsUseCase(outer.geoLocationServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        /**
         * Returns a new store on each call. ShopsFactory.get() calls it once per view model.
         */
        private ShopsStore store() {
            return ShopsStoreProvider.INSTANCE.provide(storeFactory());
        }

        private GetNearestShopsUseCase getNearestShopsUseCase() {
            return new GetNearestShopsUseCase(new geo.MetreDistanceCalculator(outer.productListProvider.get()), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        private app.shop.GetShopServicesUseCase observeCalteZaUseCase() {
            return new app.shop.GetShopServicesUseCase(outer.geoLocationServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        private app.shops2.ShopsCenterUseCase getMapModeUseCase() {
            return new app.shops2.ShopsCenterUseCase((kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        private app.shop.ShopSearchUseCase favoriteShopsUseCase() {
            return new app.shop.ShopSearchUseCase(new geo.MetreDistanceCalculator(outer.productListProvider.get()), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        private app.domain.usecase.GetCityDetailsUseCase getUserLocationUseCase() {
            return new app.domain.usecase.GetCityDetailsUseCase(outer.cityServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        /**
         * Single-case factory. T must be ShopsBinder, or the caller gets a ClassCastException.
         */
        private static final class ShopsFactory<T> implements Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final ActivityComponent flowComponent;

            private final ShopsProvider self;

            private final int switchId;

            ShopsFactory(AppComponent appComponent,
                         ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                         FragmentInjector fragmentInjector, ShopsProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // The store is created per binder; the rest come from the application
                // component.
                if (switchId == 0)
                    return (T) new ShopsBinder(this.self.store(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), new support.GetSupportPhoneUseCase(), appComponent.shopMapperProvider.get(), appComponent.shopServiceMapperProvider.get(), appComponent.domainPointToPointMapperProvider.get(), appComponent.domainCameraPositionToCameraPositionMapperProvider.get(), appComponent.pointToDomainPointMapperProvider.get(), appComponent.cameraPositionToDomainMapperProvider.get(), appComponent.visibleRegionToDomainMapperProvider.get());
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Supplies the shop filters view model for one screen, built from the given args.
     */
    private static final class CalteZaProvider extends BaseDrift {

        private Provider<CalteZaBinder> provider;

        private final CalteZaProvider self = this;

        private final AppComponent outer;

        private final ActivityComponentImpl activityComponent;

        private final FragmentInjector fragmentInjector;

        private final ActivityComponent flowComponent;

        private final CalteZaArgs args;

        private CalteZaProvider(AppComponent outer,
                                ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                                FragmentInjector fragmentInjector, CalteZaArgs args) {
            this.outer = outer;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.flowComponent = flowComponent;
            this.args = args;

            initProvider(args);
        }

        private void initProvider(CalteZaArgs args) {
            this.provider = new CalteZaFactory<>(this.outer, this.activityComponent, this.flowComponent, this.fragmentInjector, this.self, 0);
        }

        @Override
        public Provider<CalteZaBinder> provide() {
            return provider;
        }

        /**
         * Gets its own GetShopServicesUseCase, separate from the one built in ShopsProvider.
         */
        private CalteZaExecutorsFactory executor() {
            return new CalteZaExecutorsFactory((ThemeColors) outer.analyticsTracker3.get(), getCalteZaUseCase(), outer.stringListNotifierProvider.get());
        }

        /**
         * Each call yields a new store, built on a new factory and executor.
         */
        private CalteZaStore store() {
            return CalteZaStoreProvider.INSTANCE.provideStore(storeFactory());
        }

        /**
         * The arg order matches the other store factories: creator, state keeper, executors, args.
         */
        private CalteZaStoreFactory storeFactory() {
            return new CalteZaStoreFactory((store2.StoreFactory) activityComponent.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), executor(), this.args);
        }

        private app.shop.GetShopServicesUseCase getCalteZaUseCase() {
            return new app.shop.GetShopServicesUseCase(outer.geoLocationServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) outer.ioDispatcherProvider.get());
        }

        /**
         * Single-case factory. The unchecked cast requires T to be CalteZaBinder.
         */
        private static final class CalteZaFactory<T> implements Provider<T> {

            private final AppComponent appComponent;

            private final ActivityComponentImpl activityComponent;

            private final FragmentInjector fragmentInjector;

            private final ActivityComponent flowComponent;

            private final CalteZaProvider self;

            private final int switchId;

            CalteZaFactory(AppComponent appComponent,
                               ActivityComponentImpl activityComponent, ActivityComponent flowComponent,
                               FragmentInjector fragmentInjector, CalteZaProvider self, int switchId) {
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.flowComponent = flowComponent;
                this.self = self;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // Each call builds a new view model, and with it a new store.
                if (switchId == 0)
                    return (T) new CalteZaBinder(this.self.store(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), appComponent.shopServiceMapperProvider.get());
                else {
                    throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Supplies the objects behind the shipment method screen. The payload goes to the executor
     * rather than the store factory.
     */
    private static final class ShipmentMethodProvider extends BaseFjord {

        private Provider<ShipmentMethodBinder> provider;

        private final ShipmentMethodProvider self = this;

        private final AppComponent appComponent;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentInjector fragmentInjector;

        private final ShipmentMethodPayload payload;

        /**
         * The payload parameter is unused; the executor reads the field instead.
         */
        private void initProvider(ShipmentMethodPayload payload) {
            this.provider = new ShipmentMethodFactory<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
        }

        /**
         * Unlike the other store factories, this one takes no args; screen input reaches the
         * executor only through payload.
         */
        private ShipmentMethodStoreFactory storeFactory() {
            return new ShipmentMethodStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), executor());
        }

        /**
         * Each call builds a new store factory and executor.
         */
        private ShipmentMethodStore store() {
            return ShipmentMethodStoreProvider.INSTANCE.createStore(storeFactory());
        }

        private app.address3.GetAddressesUseCase getAddressesUseCase() {
            return new app.address3.GetAddressesUseCase(new GetAddressesUseCaseDelegate(appComponent.appConfig.get(), appComponent.localCache.get(), appComponent.addressService.get()), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Cart interactor, stores and notifier come from the application component. Every use
         * case built in this class is new on each call.
         */
        private ShipmentMethodExecutorsFactory executor() {
            return new ShipmentMethodExecutorsFactory((CartInteractor) appComponent.userSession.get(), getAddressesUseCase(), new cart.GetCachedCartUseCase(appComponent.unitRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), appComponent.createGetCityDetailsUseCase(), createShipmentMethodInteractor2(), new GetRestaurantDetailsUseCase(appComponent.favoritesRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), new app.feature2.IsFeatureEnabledUseCase(appComponent.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), new app.domain.usecase.CityDetailsValidator(), new app.domain.usecase.SaveCityUseCase(appComponent.cityStore.get()), new cart.UpdateDeliveryTypeUseCase(appComponent.unitRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), (ThemeColors) appComponent.analyticsTracker3.get(), appComponent.orderStateRepository.get(), this.payload);
        }

    private final ActivityComponent activityComponent;

    @Override
    public Provider<ShipmentMethodBinder> provideBinder() {
      return provider;
    }

    /**
     * Builds a fresh use case from the application-wide city, user and catalog bindings on every
     * call.
     */
    private GetDetailsOrDefaultCityUseCase createShipmentMethodInteractor2() {
      return new GetDetailsOrDefaultCityUseCase(appComponent.cityServiceProvider.get(), appComponent.cityStore.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private ShipmentMethodProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, ShipmentMethodPayload payload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      // initProvider is called last so the provider it creates sees every field already assigned;
      // moving it above the assignments would hand the factory a half-built object.
      initProvider(payload);

    }

    /**
     * Provider that defers construction until get() and reads its dependencies through the
     * enclosing provider, so object graphs are created lazily on each request rather than when the
     * subcomponent is built.
     */
    private static final class ShipmentMethodFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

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
        // switchId is fixed at construction and selects which binding get() builds; this
        // subcomponent only ever creates id 0, so any other value is a wiring mistake and fails
        // fast with AssertionError.
        switch (switchId) {
          case 0: // ShipmentMethodBinder
          // Each call to get() builds a new binder with a new store chain; nothing here caches
          // the result, so callers that need one instance per screen must hold on to what they
          // receive.
          return (T) new ShipmentMethodBinder(provider.store(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

/**
 * Root component holding the application-wide modules and providers; the nested screen classes
 * reach into its provider fields directly to build per-screen graphs.
 */


  /**
   * Per-screen subgraph for address search and edit; it holds the screen's args and the parent
   * components, and builds the presenter's dependencies on demand.
   */
  private static final class SearchEditAddressScreen extends BaseBravo {
    private Provider<SearchEditAddressBinder> presenterProvider;

    private final SearchEditAddressScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final SearchEditAddressArgs args;

    @Override
    public Provider<SearchEditAddressBinder> provideBinder() {
      return presenterProvider;
    }

    private void initPresenter(SearchEditAddressArgs args) {
      // The provider keeps a reference to this screen, so it must only be created after args and
      // the parent components are set; the constructor calls this as its final step.
      this.presenterProvider = new SearchEditAddressProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * The executors factory gets a newly built gateway on every call; no gateway instance is
     * shared between stores.
     */
    private SearchEditAddressExecutorsFactory createSearchEditAddressUseCase() {
      return new SearchEditAddressExecutorsFactory(createSearchEditAddressGateway(), (ThemeColors) appComponent.analyticsTracker3.get());
    }

    private SearchEditAddressStoreProvider createSearchEditAddressStoreArgs() {
      // The store receives the activity-scoped store factory, the fragment-scoped cart and the
      // args passed at construction, so its lifetime follows whichever of these is shortest.
      return new SearchEditAddressStoreProvider((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createSearchEditAddressUseCase(), args);
    }

    private AddressSearchStateMapper createAddressRepository() {
      return new AddressSearchStateMapper(appComponent.productListProvider.get());
    }

    private SearchEditAddressStore createSearchEditAddressStore() {
      return SearchEditAddressStoreFactory.create(createSearchEditAddressStoreArgs());
    }

    private AddressSearchUseCase createSearchEditAddressGateway() {
      return new AddressSearchUseCase(appComponent.geocoderService.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    /**
     * All fields are assigned before initPresenter runs, because the provider created there calls
     * back into this instance.
     */
    private SearchEditAddressScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, SearchEditAddressArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initPresenter(args);

    }

    private static final class SearchEditAddressProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final SearchEditAddressScreen screen;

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
        // Only id 0 is ever constructed for this screen; any other value is treated as a
        // programming error.
        switch (switchId) {
          case 0: // SearchEditAddressBinder
          // The store and the address mapper are built anew for every get(), while the
          // dispatchers, error handler and router come from application-wide providers.
          return (T) new SearchEditAddressBinder(screen.createSearchEditAddressStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), screen.createAddressRepository()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Per-screen subgraph for card payment; args passed in here reach the executors factory together
   * with the payment navigator.
   */
  private static final class BrireRenScreen extends ScreenBaseO {
    private Provider<BrireRenBinder> presenterProvider;

    private final BrireRenScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final BrireRenArgs args;

    @Override
    public Provider<BrireRenBinder> componentProvider() {
      return presenterProvider;
    }

    private void initProvider(BrireRenArgs args) {
      this.presenterProvider = new BrireRenProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private BrireRenExecutorsFactory createBrireRenInteractor() {
      // The URL use case is created inside this call, so each executors factory has its own
      // instance bound to the shared account API.
      return new BrireRenExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get(), createPaymentMethodSource(), args, (WebViewRegistry) appComponent.webViewRegistryProvider.get());
    }

    private BuildOrderUrlUseCase createPaymentMethodSource() {
      return new BuildOrderUrlUseCase((ServerEnvironmentSelector) appComponent.accountApi.get());
    }

    private BrireRenStoreFactory createBrireRenGateway() {
      return new BrireRenStoreFactory((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createBrireRenInteractor());
    }

    private BrireRenStore createBrireRenStore() {
      // The store is built through the module's static factory from a newly assembled gateway;
      // calling this twice gives two independent stores.
      return app.jaldavo.BrireRenStoreFactory.createBrireRenStore(createBrireRenGateway());
    }

    private BrireRenScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, BrireRenArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // initProvider must stay after the field assignments, since the provider reads appComponent
      // and fragmentInjector from this screen when get() runs.
      initProvider(args);

    }

    private static final class BrireRenProvider<T> implements Provider<T> {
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
        switch (switchId) {
          case 0: // BrireRenBinder
          // The presenter takes a newly created store; dispatchers, error handler and router are shared app-wide
          // singletons fetched through their providers.
          return (T) new BrireRenBinder(screen.createBrireRenStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Per-screen subgraph for entering a partial scanned amount; it combines the fragment's checkout
   * source with the scan-and-go product lookup.
   */
  private static final class QuareFenProductPartialScreen extends BaseZinc {
    private Provider<QuareFenProductPartialBinder> presenterProvider;

    private final QuareFenProductPartialScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuareFenProductPartialArgs args;

    @Override
    public Provider<QuareFenProductPartialBinder> getBinder() {
      return presenterProvider;
    }

    private void initProvider(QuareFenProductPartialArgs args) {
      this.presenterProvider = new QuareFenProductPartialProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private GetObveDexUseCase createQuareFenSource() {
      return new GetObveDexUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private quarefen.ExecutorsFactory createQuareFenInteractor() {
      // The checkout source is requested from the fragment injector, so it follows that
      // component's scope rather than the application's.
      return new quarefen.ExecutorsFactory(fragmentInjector.createCheckoutSource(), createQuareFenSource(), appComponent.analyticsTracker3.get());
    }

    private ScanGoAmountProductMapper createQuareFenGateway() {
      // The mapper's formatters are application-wide, unlike the store factory below, which
      // gets the fragment-scoped state keeper.
      return new ScanGoAmountProductMapper((MeasureFormatter) appComponent.measureFormatterProvider2.get(), (StringFormatter) appComponent.analyticsProvider3.get());
    }

    private QuareFenProductPartialStoreFactory createQuareFenProductPartialStoreFactory() {
      return new QuareFenProductPartialStoreFactory((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createQuareFenInteractor(), args);
    }

    private QuareFenProductPartialStore createQuareFenProductPartialStore() {
      return QuareFenProductPartialStoreProvider.INSTANCE.provide(createQuareFenProductPartialStoreFactory());
    }

    private QuareFenProductPartialScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, QuareFenProductPartialArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called last so that args and all parent components are available to the provider.
      initProvider(args);

    }

    private static final class QuareFenProductPartialProvider<T> implements Provider<T> {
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
        switch (switchId) {
          case 0: // QuareFenProductPartialBinder
          // Both the store and the mapper are freshly constructed for each presenter instance.
          return (T) new QuareFenProductPartialBinder(screen.createQuareFenProductPartialStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), screen.createQuareFenGateway()); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Per-screen subgraph for product reviews; unlike the other screens it also keeps the container
   * router and passes it straight to the view model.
   */
  private static final class ReviewProductScreen extends BaseIvory {
    private Provider<ReviewProductBinder> presenterProvider;

    private final ReviewProductScreen self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final ReviewProductArgs args;

    private final CommandRouter router;

    @Override
    public Provider<ReviewProductBinder> reviewStates() {
      return presenterProvider;
    }

    /**
     * router and args are accepted but not read here; the provider reaches both through the screen
     * instance.
     */
    private void initProvider(CommandRouter router, ReviewProductArgs args) {
      this.presenterProvider = new ReviewProductProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private ReviewProductStoreFactory createReviewProductInteractor() {
      return new ReviewProductStoreFactory((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createReviewProductGateway(), args);
    }

    private ReviewProductExecutors createReviewProductGateway() {
      // The executors combine a fragment-level use case, an activity-level sign-in check and
      // the app-level review notifier, which ties this graph to all three scopes.
      return new ReviewProductExecutors(fragmentInjector.getReviewsUseCase(), activityComponent.splashNavigationActions(), appComponent.updateNotifierProvider.get(), appComponent.analyticsTracker3.get());
    }

    private ReviewStateMapper createReviewProductRepository() {
      // The app context is resolved through AppContextHelper on each call instead of being stored
      // in the mapper's graph.
      return new ReviewStateMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), (DateFormatter) appComponent.authNavigator.get(), (StringFormatter) appComponent.analyticsProvider3.get());
    }

    private ReviewProductStore createReviewProductStore() {
      return ReviewProductStoreModule.INSTANCE.create(createReviewProductInteractor());
    }

    private ReviewProductScreen(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, CommandRouter router, ReviewProductArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // router must be assigned before initProvider, because the view model reads screen.router
      // whenever get() builds it.
      this.router = router;
      initProvider(router, args);

    }

    private static final class ReviewProductProvider<T> implements Provider<T> {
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
        switch (switchId) {
          case 0: // ReviewProductBinder
          // The view model gets the router held by this screen, so all view models built by this
          // provider share the same router instance.
          return (T) new ReviewProductBinder(screen.createReviewProductStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), screen.createReviewProductRepository(), screen.router); 

          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Holds the parents and args for the in-app review dialog; it declares a dialog provider field
   * but assigns nothing here.
   */
  private static final class InAppReviewDialogComponent extends BaseFern {
    private Provider<InAppReviewDialogBinder> dialogProvider;

		private final InAppReviewDialogArgs args;

		@Override
		public Provider<InAppReviewDialogBinder> formStates() {
			return this.reviewStateProvider;
		}

		/**
		 * Gets the store factory from the activity scope and the state keeper from the fragment
		 * scope, so a store built here keeps its state only as long as that fragment's state
		 * keeper does.
		 */
		private ReviewDialogStoreFactory createReviewInteractor() {
			return new ReviewDialogStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.cartProvider.get(),
				this.createReviewActions(),
				this.args
			);
		}

		/**
		 * The args parameter is not read here; the store receives args later through the field,
		 * when createReviewInteractor runs.
		 */
		private void initStateProvider(InAppReviewDialogArgs args) {
			this.reviewStateProvider = new InAppReviewDialogProvider<>(
				this.outerComponent,
				this.activityComponentImpl,
				this.activityComponent,
				this.fragmentInjector,
				this.self,
				0
			);
		}

		private app.review.dialog.ExecutorsFactory createReviewActions() {
			return new app.review.dialog.ExecutorsFactory((ThemeColors) this.outerComponent.themeColorsProvider.get());
		}

		/**
		 * Builds the whole chain each time it is called, innermost first: executors, then the
		 * store factory, then the store.
		 */
		private InAppReviewDialogStore createReviewStore() {
			return InAppReviewDialogStoreModule.INSTANCE.create(this.createReviewInteractor());
		}

		/**
		 * Lets the provider reach this component's private factory methods without a separate
		 * reference being passed in.
		 */
		private final InAppReviewDialogComponent self = this;
		private final AppComponent outerComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<InAppReviewDialogBinder> reviewStateProvider;

		private InAppReviewDialogComponent(
			AppComponent outerComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			InAppReviewDialogArgs args
		) {
			this.outerComponent = outerComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Must stay last in the constructor: the provider keeps a reference to this component
			// and later reads fields such as args through it, so every field has to be assigned
			// before the provider can be handed out.
			this.initStateProvider(args);
		}

		/**
		 * A single class covers every binding of this component and picks one by moduleId; only
		 * binding 0, the screen, exists here.
		 */
		private static final class InAppReviewDialogProvider<T> implements Provider<T> {
			InAppReviewDialogProvider(
				AppComponent outerComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				InAppReviewDialogComponent parent,
				int moduleId
			) {
				this.outerComponent = outerComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.parent = parent;
				this.moduleId = moduleId;
			}

			@Override
			public T get() {
				// The index is fixed at 0 by initStateProvider, so only case 0 is ever taken; a
				// provider built with any other index fails on its first get() with an
				// AssertionError carrying that index.
				switch (this.moduleId) {
					case 0:
						// Each get() builds a new screen with a new store, because
						// createReviewStore() and the factories beneath it are plain methods with
						// no caching; two calls give two stores that share no state.
						return (T) (new InAppReviewDialogBinder(
							this.parent.createReviewStore(),
							(DispatchersProvider) this.outerComponent.themeColorsProvider.get(),
							(ErrorHandler) this.outerComponent.errorHandlerProvider.get(),
							(RootRouter) this.outerComponent.rootRouterProvider.get()
						));
					default:
						throw new AssertionError(this.moduleId);
				}
			}

			private final AppComponent outerComponent;
			private final ActivityComponentImpl activityComponentImpl;
			private final ActivityComponent activityComponent;
			private final FragmentInjector fragmentInjector;
			private final InAppReviewDialogComponent parent;
			private final int moduleId;
		}
	}

/**
 * Root dependency graph; each nested component holds only one screen's argument and creates that
 * screen's store and executors anew on each request, while theme colours, router, error handler
 * and price formatter come from this component's shared providers.
 */


	private static final class RestaurantsListComponent extends RestaurantsListSubcomponent {

		@Override
		public Provider<RestaurantsListBinder> getComponent() {
			return restaurantsListStateProvider;
		}

		/**
		 * The city use case is built here from the app-level city store and the restaurants use case from the
		 * fragment component; both are asked for again on every call.
		 */
		private RestaurantsListExecutorsFactory createRestaurantsInteractor() {
			return new RestaurantsListExecutorsFactory(
				(ThemeColors) appComponent.themeColorsProvider.get(),
				new app.domain.usecase.ObserveSavedCityUseCase(appComponent.cityStore.get(), appComponent.ioDispatcherProvider.get()),
				fragmentInjector.getRestaurantsUseCase()
			);
		}

		private RestaurantsListStore createRestaurantsStore() {
			return this.createRestaurantsActions().createStore();
		}

		/**
		 * Despite the name, this returns the store provider that wraps the executors, not the
		 * executors themselves.
		 */
		private RestaurantsListStoreProvider createRestaurantsActions() {
			return new RestaurantsListStoreProvider(
				(store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.cartProvider.get(),
				this.createRestaurantsInteractor()
			);
		}

		/**
		 * The router parameter is not used; the provider reads the router field through the
		 * component.
		 */
		private void initStateProvider(CommandRouter router) {
			this.restaurantsListStateProvider = new RestaurantsListProvider<>(
				appComponent,
				activityComponentImpl,
				activityComponent,
				fragmentInjector,
				this.self,
				0
			);
		}

		private final CommandRouter router;
		private final RestaurantsListComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<RestaurantsListBinder> restaurantsListStateProvider;

		private RestaurantsListComponent(
			AppComponent appComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			CommandRouter router
		) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.router = router;
			// Called last for the same reason as in the other components: the provider reads
			// router and the factory methods through this component, so every field must already
			// be set.
			this.initStateProvider(router);
		}

		private static final class RestaurantsListProvider<T> implements Provider<T> {
			RestaurantsListProvider(
				AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				RestaurantsListComponent component,
				int index
			) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.component = component;
				this.index = index;
			}

			@Override
			public T get() {
				// Fixed at 0 by initStateProvider; any other value ends in an AssertionError.
				switch (this.index) {
					case 0:
						// The router passed to the screen is the one given to this component's
						// constructor, so each restaurants list screen sends its navigation to the
						// container it was created for, not to the root router alone.
						return (T) (new RestaurantsListBinder(
							this.component.createRestaurantsStore(),
							(DispatchersProvider) this.appComponent.themeColorsProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get(),
							(StringFormatter) this.appComponent.priceTextFormatterProvider.get(),
							this.component.router
						));
					default:
						throw new AssertionError(this.index);
				}
			}

			private final AppComponent appComponent;
			private final ActivityComponentImpl activityComponentImpl;
			private final ActivityComponent activityComponent;
			private final FragmentInjector fragmentInjector;
			private final RestaurantsListComponent component;
			private final int index;
		}
	}

	private static final class RestaurantDescriptionDialogComponent extends RestaurantDescriptionDialogSubcomponent {

		private RestaurantDescriptionDialogStore createDescriptionStore() {
			return this.createDescriptionActions().createStore();
		}

		/**
		 * Args reach the store here, so each dialog store starts from the arguments this component
		 * was built with.
		 */
		private RestaurantDescriptionDialogStoreProvider createDescriptionActions() {
			return new RestaurantDescriptionDialogStoreProvider(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.cartProvider.get(),
				this.createDescriptionInteractor(),
				this.args
			);
		}

		private void initStateProvider(RestaurantDescriptionDialogArgs args) {
			this.descriptionStateProvider = new RestaurantDescriptionDialogProvider<>(
				this.appComponent,
				this.activityComponentImpl,
				this.activityComponent,
				this.fragmentInjector,
				this.self,
				0
			);
		}

		private RestaurantDescriptionExecutorsFactory createDescriptionInteractor() {
			return new RestaurantDescriptionExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get());
		}

		@Override
		public Provider<RestaurantDescriptionDialogBinder> getBinder() {
			return descriptionStateProvider;
		}

		private static final class RestaurantDescriptionDialogProvider<T> implements Provider<T> {
			RestaurantDescriptionDialogProvider(
				AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				RestaurantDescriptionDialogComponent component,
				int index
			) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.component = component;
				this.index = index;
			}

			@Override
			public T get() {
				// Fixed at 0 by initStateProvider; any other value ends in an AssertionError.
				switch (this.index) {
					case 0:
						return (T) (new RestaurantDescriptionDialogBinder(
							this.component.createDescriptionStore(),
							(DispatchersProvider) this.appComponent.themeColorsProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(StringFormatter) this.appComponent.priceTextFormatterProvider.get()
						));
					default:
						throw new AssertionError(this.index);
				}
			}

			private final AppComponent appComponent;
			private final ActivityComponentImpl activityComponentImpl;
			private final ActivityComponent activityComponent;
			private final FragmentInjector fragmentInjector;
			private final RestaurantDescriptionDialogComponent component;
			private final int index;
		}

		private final RestaurantDescriptionDialogArgs args;
		private final RestaurantDescriptionDialogComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<RestaurantDescriptionDialogBinder> descriptionStateProvider;

		private RestaurantDescriptionDialogComponent(
			AppComponent appComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			RestaurantDescriptionDialogArgs args
		) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Kept last so that args and the scope references are set before the provider can call
			// back into this component.
			this.initStateProvider(args);
		}
	}

	private static final class BrabeNixComponent extends BrabeNixSubcomponent {

		private BrabeNixStore createRedirectStore() {
			return BrabeNixStoreModule.INSTANCE.provideBrabeNixStore(this.createRedirectActions());
		}

		private BrabeNixStoreFactory createRedirectActions() {
			return new BrabeNixStoreFactory(
				(store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.cartProvider.get(),
				this.createRedirectInteractor()
			);
		}

		/**
		 * The payload parameter is not used; createRedirectInteractor reads the field instead.
		 */
		private void initStateProvider(BrabeNixPayload payload) {
			this.redirectStateProvider = new BrabeNixProvider<>(
				this.appComponent,
				this.activityComponentImpl,
				this.activityComponent,
				this.fragmentInjector,
				this.self,
				0
			);
		}

		/**
		 * The payload from the constructor goes straight into the executors; every screen made by
		 * this component acts on that same payload.
		 */
		private brabenix.BrabeNixComponent createRedirectInteractor() {
			return new brabenix.BrabeNixComponent(
				this.payload,
				(OptionsInteractor) this.appComponent.optionsInteractorProvider.get(),
				(ThemeColors) this.appComponent.themeColorsProvider.get()
			);
		}

		@Override
		public Provider<BrabeNixBinder> provideBinder() {
			return this.redirectStateProvider;
		}

		private static final class BrabeNixProvider<T> implements Provider<T> {
			BrabeNixProvider(
				AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				BrabeNixComponent component,
				int index
			) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.component = component;
				this.index = index;
			}

			@Override
			public T get() {
				// Fixed at 0 by initStateProvider; any other value ends in an AssertionError.
				switch (this.index) {
					case 0:
						// This screen is not given the error handler, unlike the other screens in
						// this file.
						return (T) (new BrabeNixBinder(
							this.component.createRedirectStore(),
							(DispatchersProvider) this.appComponent.themeColorsProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get()
						));
					default:
						throw new AssertionError(this.index);
				}
			}

			private final AppComponent appComponent;
			private final ActivityComponentImpl activityComponentImpl;
			private final ActivityComponent activityComponent;
			private final FragmentInjector fragmentInjector;
			private final BrabeNixComponent component;
			private final int index;
		}

		private final BrabeNixPayload payload;
		private final BrabeNixComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<BrabeNixBinder> redirectStateProvider;

		private BrabeNixComponent(
			AppComponent appComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			BrabeNixPayload payload
		) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.payload = payload;
			// Kept last so that the payload is set before the provider can build a screen.
			this.initStateProvider(payload);
		}
	}

	private static final class ObriRixDialogComponent extends ObriRixDialogSubcomponent {

		/**
		 * Each executors factory gets its own add-review and start-edit use cases; both share the
		 * root's review repository and dispatcher.
		 */
		private ObriRixDialogExecutorsFactory createObriRixActions() {
			return new ObriRixDialogExecutorsFactory(
				this.createAddReviewUseCase(),
				(ThemeColors) this.appComponent.themeColorsProvider.get(),
				this.createStartEditReviewUseCase()
			);
		}

		private ObriRixDialogStore createObriRixStore() {
			return ObriRixDialogStoreProvider.INSTANCE.createStore(this.createObriRixInteractor());
		}

		/**
		 * Args are passed into the store factory, so the rating dialog opens with the purchase
		 * data this component was created with.
		 */
		private app.obririx.ObriRixDialogComponent createObriRixInteractor() {
			return new app.obririx.ObriRixDialogComponent(
				(store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.cartProvider.get(),
				this.createObriRixActions(),
				this.args
			);
		}

		/**
		 * A new use case is made on each call, so nothing kept in one use case carries over into
		 * another store.
		 */
		private StartEditReviewUseCase createStartEditReviewUseCase() {
			return new StartEditReviewUseCase(
				(ReviewRepository) this.appComponent.reviewRepositoryProvider.get(),
				(kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()
			);
		}

		private AddReviewUseCase createAddReviewUseCase() {
			return new AddReviewUseCase(
				(ReviewRepository) this.appComponent.reviewRepositoryProvider.get(),
				(kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()
			);
		}

		private void initStateProvider(ObriRixDialogArgs args) {
			this.obriRixStateProvider = new ObriRixDialogProvider<>(
				this.appComponent,
				this.activityComponentImpl,
				this.activityComponent,
				this.fragmentInjector,
				this.self,
				0
			);
		}

		@Override
		public Provider<ObriRixDialogBinder> getBinder() {
			return this.obriRixStateProvider;
		}

		private static final class ObriRixDialogProvider<T> implements Provider<T> {
			ObriRixDialogProvider(
				AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				ObriRixDialogComponent component,
				int index
			) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.component = component;
				this.index = index;
			}

			@Override
			public T get() {
				// Fixed at 0 by initStateProvider; any other value ends in an AssertionError.
				switch (this.index) {
					case 0:
						return (T) (new ObriRixDialogBinder(
							this.component.createObriRixStore(),
							(DispatchersProvider) this.appComponent.themeColorsProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get()
						));
					default:
						throw new AssertionError(this.index);
				}
			}

			private final AppComponent appComponent;
			private final ActivityComponentImpl activityComponentImpl;
			private final ActivityComponent activityComponent;
			private final FragmentInjector fragmentInjector;
			private final ObriRixDialogComponent component;
			private final int index;
		}

		private final ObriRixDialogArgs args;
		private final ObriRixDialogComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<ObriRixDialogBinder> obriRixStateProvider;

		private ObriRixDialogComponent(
			AppComponent appComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			ObriRixDialogArgs args
		) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Kept last so that args is set before the provider can build a store.
			this.initStateProvider(args);
		}
	}

	/**
	 * Holds the details screen's args and router; its store provider is built from the activity
	 * store factory, the fragment state keeper, the details executors and args.
	 */

	/**
	 * Shared root providers are kept as fields here so that every nested component reads the same
	 * instances through its appComponent reference.
	 */
	
	private Provider<LocationProvider> locationProvider;

/**
 * Root holder for app-wide providers; the nested screen providers below read its provider fields
 * directly and cast each result to the type the consumer expects.
 */


    /**
     * Set by a field initializer, so it is already non-null when constructor code runs.
     */
    

    private Provider<PurchaseProductMapper> purchaseProductMapperProvider2;

    /**
     * Builds the purchase list details screen feature from app, activity and fragment scoped
     * dependencies plus the screen's own args and navigator.
     */
    private static final class PurchaseListDetailsProvider extends BaseKelp {

        /**
         * Assigned before the constructor body runs, so initFactory can hand this instance to the
         * Factory.
         */
        private final PurchaseListDetailsProvider self = this;
        private Provider<PurchasesListDetailsBinder> purchasesListStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PurchasesListDetailsArgs args;
        private final Router router;

        /**
         * Args are passed through so that the details store works on the list this component was
         * opened for.
         */
        private PurchasesListDetailsStoreProvider createPurchasesListInteractor() {
            return new PurchasesListDetailsStoreProvider(
                (store2.StoreFactory) this.activityImpl.storeFactoryProvider.get(),
                (StateKeeper) this.fragmentInjector.cartProvider.get(),
                this.createDetailsStoreFactory(),
                this.args
            );
        }

        /**
         * Reads feature flags through the root's flag source and runs on the root dispatcher; a
         * new use case is made on each call.
         */
        private GetFeatureFlagUseCase createGetFeatureFlagUseCase() {
            return new GetFeatureFlagUseCase(
                (FeatureFlags) this.appComponent.featureFlagsProvider.get(),
                (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()
            );
        }

        /**
         * A new mapper on every call; the product mapper comes from the app-level detailsSource
         * provider.
         */
        private PurchasesListDetailsMapper createDetailsReducer() {
            return new PurchasesListDetailsMapper((PurchaseProductMapper) appComponent.purchaseProductMapperProvider2.get());
        }
        /**
         * The Factory copies appComponent, activityImpl, activityComponent and fragmentInjector
         * when it is built, so this must run only after the constructor has assigned them, or the
         * Factory would hold nulls.
         */
        private void initFactory(PurchasesListDetailsArgs purchasesListDetailsArgs, Router templatesNavigator) {
            purchasesListStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Each use case here is built fresh per call from the same four inputs: the purchase list
         * repository, the cart service, the city details use case and the shared coroutine
         * dispatchers.
         */
        private ChangeProductQuantityUseCase createDetailsDataSource() {
            return new ChangeProductQuantityUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    appComponent.createGetCityDetailsUseCase(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()
            );
        }

        /**
         * Argument order must match the PurchasesListDetailsExecutorsFactory constructor exactly,
         * because several parameters share provider sources. Each call builds its own set of use
         * cases, so two executor factories never share use case instances.
         */
        private PurchasesListDetailsExecutorsFactory createDetailsStoreFactory() {
            return new PurchasesListDetailsExecutorsFactory(
                    addDetailsUseCase(),
                    new app.domain.usecase.ObserveSavedCityUseCase(appComponent.cityStore.get(), appComponent.ioDispatcherProvider.get()),
                    (ThemeColors)appComponent.analyticsTracker3.get(),
                    activityComponent.splashNavigationActions(),
                    new GetCachedCartUseCase((CartService) appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()),
                    fragmentInjector.createLoyaltyService(),
                    (CartInteractor)appComponent.userSession.get(),
                    new CartValidationUseCase(),
                    appComponent.createGetCityDetailsUseCase(),
                    createDetailsRepository(),
                    createDetailsApi(),
                    new ChangeFavoriteUseCase(appComponent.userProfileServiceProvider.get(), appComponent.ioDispatcherProvider.get()),
                    createDetailsDataSource(),
                    appComponent.orderStateRepository.get(),
                    appComponent.purchaseListNotifierProvider.get(),
                    (FavoritesChangeDispatcher) appComponent.favoritesChangeDispatcherProvider.get(),
                    createGetFeatureFlagUseCase()
            );
        }

        private ChangeProductStatusUseCase createDetailsApi() {
            return new ChangeProductStatusUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    appComponent.createGetCityDetailsUseCase(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()
            );
        }

        private DeleteProductsFromPurchasesListUseCase createDetailsRepository() {
            return new DeleteProductsFromPurchasesListUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    appComponent.createGetCityDetailsUseCase(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()
            );
        }

        private GetPurchasesListDetailsUseCase addDetailsUseCase() {
            return new GetPurchasesListDetailsUseCase(
                    (PurchaseListRepository) appComponent.purchaseListRepository.get(),
                    (CartService) appComponent.unitRepository.get(),
                    appComponent.createGetCityDetailsUseCase(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()
            );
        }

        /**
         * Called from Factory.get, so every feature gets its own store instance.
         */
        private PurchasesListDetailsStore provideDetailsStore() {

            return app.purchases.listdetails.PurchasesListDetailsStoreProvider.INSTANCE.createStore(
                    this.createPurchasesListInteractor()
            );

        }


        /**
         * Returns the same provider object each time; the provider itself builds a new feature on
         * every get().
         */
        @Override
        public Provider<PurchasesListDetailsBinder> provideComponent() {
            return 
                    purchasesListStateProvider;
                
        }

        /**
         * Fields are assigned first and initFactory runs last, since the Factory captures their
         * current values.
         */
        private PurchaseListDetailsProvider(
                
                final AppComponent appComponent2, 
                final ActivityComponentImpl activityComponentImpl, 
                final ActivityComponent activityComponent, 
                final FragmentInjector fragmentInjector, 
                final PurchasesListDetailsArgs purchasesListDetailsArgs, 
                final Router templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = purchasesListDetailsArgs;
            this.router = templatesNavigator;
            this.initFactory(purchasesListDetailsArgs, templatesNavigator);
        }

        /**
         * Provider keyed by a binding index; index 0 is the only value this class accepts.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PurchaseListDetailsProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final PurchaseListDetailsProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // Any other index means the Factory was built with the wrong id; the
                // AssertionError carries that index.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // No caching: each get() builds a new store, reducer and feature, while the
                // app-level singletons it pulls come from their own providers.
                return (T) new PurchasesListDetailsBinder(
                        provider.provideDetailsStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get(),
                        (RootRouter) appComponent.analyticsTracker2.get(),
                        provider.router,
                        provider.createDetailsReducer()
                );
            }
        }
    }

    /**
     * Builds the purchase history screen feature; same layout as the details provider, with the
     * history args fed into the store factory.
     */
    private static final class SyvoTraProvider extends BaseEcho {

        /**
         * Non-null before the constructor body, so initHistoryProvider can pass it on.
         */
        private final SyvoTraProvider self = this;
        private Provider<SyvoTraBinder> historyStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final SyvoTraArgs args;
        private final CommandRouter router;

        /**
         * Store creation goes through the helper, which receives a freshly built store factory
         * each time.
         */
        private SyvoTraStore createHistoryStore() {
            return SyvoTraStoreProvider.INSTANCE.provideStore(createHistoryRepositoryFactory());
        }

        /**
         * The price text formatter is fetched twice per build, here and inside createHistoryDeps;
         * both go through the same app-level provider.
         */
        private SyvoTraStateMapper createHistoryViewModel() {
            return new SyvoTraStateMapper(
                    (StringFormatter) AppComponent.SyvoTraProvider.this.appComponent.analyticsProvider3.get(),
                    createHistoryDeps(),
                    (PriceUtils) AppComponent.SyvoTraProvider.this.appComponent.priceCalculatorProvider.get(),
                    (PurchaseHistoryProductMapper) AppComponent.SyvoTraProvider.this.appComponent.purchaseHistoryProductMapperProvider.get()
            );
        }

        private GetPurchasesUseCase createHistoryApi() {
            return new GetPurchasesUseCase(
                    (PurchasesRepository) AppComponent.SyvoTraProvider.this.appComponent.purchasesRepositoryProvider.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) AppComponent.SyvoTraProvider.this.appComponent.ioDispatcherProvider.get()
            );
        }

        /**
         * Uses the activity's store factory and the fragment's state keeper together with the
         * screen args, so the store is tied to this fragment's saved state.
         */
        private SyvoTraStoreFactory createHistoryRepositoryFactory() {
            return new SyvoTraStoreFactory(
                    (StoreFactory) AppComponent.SyvoTraProvider.this.activityImpl.storeFactoryProvider.get(),
                    (StateKeeper) AppComponent.SyvoTraProvider.this.fragmentInjector.cartProvider.get(),
                    createHistoryUseCase(),
                    args
            );
        }

        /**
         * Must follow the field assignments in the constructor, since the Factory copies those
         * fields when created.
         */
        private void initHistoryProvider(SyvoTraArgs syvoTraArgs, CommandRouter templatesNavigator) {
            historyStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * The app context is resolved on each call rather than taken from a
         * provider.
         */
        private PurchaseProductFormatter createHistoryDeps() {
            return new PurchaseProductFormatter(
                    ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.SyvoTraProvider.this.appComponent.appContext),
                    (StringFormatter) AppComponent.SyvoTraProvider.this.appComponent.analyticsProvider3.get(),
                    (MeasureFormatter) AppComponent.SyvoTraProvider.this.appComponent.measureFormatterProvider2.get()
            );
        }

        /**
         * Argument order follows the ExecutorsFactory constructor: purchases use case, saved-city use
         * case, then theme colours.
         */
        private syvoTra.SyvoTraExecutorsFactory createHistoryUseCase() {
            return new syvoTra.SyvoTraExecutorsFactory(createHistoryApi(),
                    new app.domain.usecase.ObserveSavedCityUseCase(AppComponent.SyvoTraProvider.this.appComponent.cityStore.get(), AppComponent.SyvoTraProvider.this.appComponent.ioDispatcherProvider.get()),
                    (ThemeColors) AppComponent.SyvoTraProvider.this.appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<SyvoTraBinder> binderProvider() {
            return 
                    historyStateProvider;
                
        }

        /**
         * The navigator is kept in router and read by Factory.get when the feature is built.
         */
        private SyvoTraProvider(final AppComponent appComponent2, final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final SyvoTraArgs syvoTraArgs, final CommandRouter templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = syvoTraArgs;
            this.router = templatesNavigator;
            this.initHistoryProvider(syvoTraArgs, templatesNavigator);
        }

        /**
         * Single-binding provider; only index 0 is valid.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final SyvoTraProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final SyvoTraProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // A non-zero index means the Factory was built with the wrong id; the error
                // reports that index.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // A new store and state mapper are built on every get(); nothing is cached at this
                // level.
                return (T) new SyvoTraBinder(
                        this.provider.createHistoryStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get(),
                        (RootRouter) appComponent.analyticsTracker2.get(),
                        appComponent.mainActionNotifierProvider.get(),
                        this.provider.router,
                        this.provider.createHistoryViewModel()
                );
            }
        }
    }

    /**
     * Builds the purchase lists screen feature from the lists store, the shared app services and
     * this screen's navigator.
     */
    private static final class BraroTixProvider extends BaseIsle {

        private final BraroTixProvider self = this;
        private Provider<BraroTixBinder> braroTixStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final BraroTixArgs args;
        private final CommandRouter router;

        /**
         * Relies on the constructor having set the fields first, since the Factory copies them at
         * construction.
         */
        private void initListsProvider(BraroTixArgs braroTixArgs, CommandRouter templatesNavigator) {
            braroTixStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Combines the fragment's lists use case with a delete use case, the theme colours and the
         * list notifier; a fresh executors factory per store build.
         */
        private BraroTixExecutorsFactory createListsRepository() {

            return new BraroTixExecutorsFactory(AppComponent.BraroTixProvider.this.fragmentInjector.getBraroTixUseCase(), createListsApi(), (ThemeColors)AppComponent.BraroTixProvider.this.appComponent.analyticsTracker3.get(), AppComponent.BraroTixProvider.this.appComponent.purchaseListNotifierProvider.get());

        }

        private BraroTixStore provideBraroTixStore() {

            return BraroTixStoreProvider.INSTANCE.provide(createListsStoreFactory());

        }

        /**
         * Args are passed into the store creator, so the starting state comes from the arguments
         * this provider was created with.
         */
        private BraroTixStoreCreator createListsStoreFactory() {

            return new BraroTixStoreCreator((store2.StoreFactory)AppComponent.BraroTixProvider.this.activityImpl.storeFactoryProvider.get(), (StateKeeper)AppComponent.BraroTixProvider.this.fragmentInjector.cartProvider.get(), createListsRepository(), args);
        }

        private app.ralbera.DeletePurchaseListUseCase createListsApi() {

            return new app.ralbera.DeletePurchaseListUseCase((PurchaseListRepository)AppComponent.BraroTixProvider.this.appComponent.purchaseListRepository.get(), (kotlinx.coroutines.CoroutineDispatcher)AppComponent.BraroTixProvider.this.appComponent.ioDispatcherProvider.get());
        }

        /**
         * Returns the provider; each get() on it yields a new feature.
         */
        @Override
        public Provider<BraroTixBinder> routerLazy() {
            return

                    braroTixStateProvider;

        }

        /**
         * initListsProvider must stay the last statement; moving it up would give the Factory null
         * dependencies.
         */
        private BraroTixProvider(final AppComponent appComponent2, final ActivityComponentImpl activityComponentImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final BraroTixArgs braroTixArgs, final CommandRouter templatesNavigator) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = braroTixArgs;
            this.router = templatesNavigator;
            this.initListsProvider(braroTixArgs, templatesNavigator);
        }

        /**
         * Provider for binding index 0 only.
         */
        private static final class Factory<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final BraroTixProvider provider;
            private final int index;

            Factory(final AppComponent appComponent, final ActivityComponentImpl activityImpl, final ActivityComponent activityComponent, final FragmentInjector fragmentInjector, final BraroTixProvider provider, final int index) {
                this.appComponent = appComponent;
                this.activityImpl = activityImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.provider = provider;
                this.index = index;
            }

            // Binding id 0 is the only one this subcomponent provides
            @Override
            public T get() {
                // Any other index is rejected with an AssertionError carrying the value.
                if (index != 0) {
                    throw new AssertionError(index);
                }
                // The state mapper and result helper are created per get(), so no mapping state is
                // shared between feature instances.
                return (T) new BraroTixBinder(this.provider.provideBraroTixStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), (RootRouter) appComponent.analyticsTracker2.get(), this.provider.router, new BraroTixStateMapper(), new CreateBraroTixResultHelper());
            }

        }
    }

    /**
     * Builds the profile store for the profile screen; the payload is handed into the store
     * factory with the fragment's state keeper.
     */
    private static final class ProfileProvider extends ScreenBaseU {

        private final ProfileProvider self = this;
        private Provider<ProfileStore2> profileStateProvider;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final CommandRouter router;
        private final ProfileScreenPayload payload;

        /**
         * Uses the activity-scoped store factory and the fragment-scoped state keeper, so the
         * store lives with this fragment's saved state.
         */
        private ProfileStoreFactory createProfileStoreFactory() {
            return new ProfileStoreFactory((store2.StoreFactory) activityImpl.storeFactoryProvider.get(),
                    (app.state2.StateKeeper) fragmentInjector.cartProvider.get(), createProfileUseCase(), payload);
        }

        private ProfileStore provideProfileStore() {
            return ProfileStoreModule.INSTANCE.provideProfileStore(createProfileStoreFactory());
        }

        /**
         * Both feature flag use cases in this provider read the same app-level flags provider and
         * the shared dispatchers.
         */
        private coupons.IsFeatureEnabledUseCase createProfileApi() {
            return new coupons.IsFeatureEnabledUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private GetUserResultUseCase createProfileStorage() {
            return new GetUserResultUseCase((UserProfileService) appComponent.userProfileServiceProvider.get(),
                    (UserService) appComponent.prireTiaStore.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        private void initProfileProvider(CommandRouter templatesNavigator, ProfileScreenPayload profileScreenPayload) {
            profileStateProvider = new Factory<>(appComponent, activityImpl, activityComponent, fragmentInjector, self, 0);
        }

        /**
         * Argument order has to match the ProfileExecutorsFactory constructor; several
         * collaborators come from app-level providers, the sign-in check
         * from the activity component.
         */
        private ProfileExecutorsFactory createProfileUseCase() {
            return new ProfileExecutorsFactory(
                    activityComponent.splashNavigationActions(),
                    createProfileStorage(),
                    appComponent.createSubscribeToUserStateUseCase(),
                    createProfileApi(),
                    createProfileRepository(),
                    new app.ralbera.GetOtherFeatureFlagUseCase((FeatureFlags) appComponent.deliveryRepository2.get(), appComponent.ioDispatcherProvider.get()),
                    appComponent.createOrderWorkerFactory(),
                    appComponent.mainActionNotifierProvider.get(),
                    appComponent.profilePayloadNotifierProvider.get(),
                    appComponent.lifecycleNotifierProvider.get(),
                    (AuthCallback) appComponent.appConfig.get(),
                    (ThemeColors) appComponent.analyticsTracker3.get());
        }

        private app.card.usecase.CheckFeatureUseCase createProfileRepository() {
            return new app.card.usecase.CheckFeatureUseCase((FeatureFlags) appComponent.deliveryRepository2.get(),
                    (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
        }

        /**
         * Returns the same provider object on every call.
         */
        @Override
        public Provider<ProfileStore2> provideComponent() {

            return  profileStateProvider;

        }

        /**
         * Fields are set before initProfileProvider, which passes them on to the Factory.
         */
        private ProfileProvider(
                AppComponent appComponent2,
                ActivityComponentImpl activityComponentImpl,
                ActivityComponent activityComponent,
                FragmentInjector fragmentInjector, final CommandRouter templatesNavigator, final ProfileScreenPayload profileScreenPayload) {
            this.appComponent = appComponent2;
            this.activityImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.router = templatesNavigator;
            this.payload = profileScreenPayload;
            this.initProfileProvider(templatesNavigator, profileScreenPayload);
        }

        private static final class Factory<T> implements Provider<T> {

    /**
     * Provider that builds the profile binding on demand. It keeps the same four parent references
     * as the screen so that objects are resolved from the right scope when get() runs, not when
     * the provider is created.
     */
    
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final ProfileProvider provider;

      private final int id;

      Factory(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          ProfileProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      /**
       * The cast to T is unchecked because one provider class serves its binding through a generic
       * Provider<T>; the id decides what is actually returned.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each provider here serves a single binding, id 0.
        switch (id) {
          case 0:
          // Builds a new ProfileStore2 on every call and keeps no instance, so each get() pulls
          // the shared app-level router, error handler and theme colors but creates a fresh
          // ReadAllMessagesUseCase mapper. The CommandRouter and store come from the enclosing ProfileProvider,
          // which ties the component to that screen's instance.
          return (T) new ProfileStore2((RootRouter) appComponent.rootRouterProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), provider.router, provider.provideProfileStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), new app.mapper3.ReadAllMessagesUseCase());

          // Only id 0 is ever passed in, so reaching here means a provider was built with an
          // unregistered id; failing loudly beats returning null through an unchecked cast.
          default: throw new AssertionError(id);
        }
      }
    }
  }

// Application dependency graph.


  private static final class LanneTixProvider extends LanneTixScreenComponent {
    private Provider<LanneTixBinder> componentProvider;

    /**
     * Holds this screen instance so the store provider can call its private factory methods; the
     * provider stores only the reference and calls nothing until get().
     */
    private final LanneTixProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Runs last in the constructor, after every scope field is set. The provider reads those
     * fields only later, in get(), so moving this call earlier is harmless as long as nothing
     * calls get() inside the constructor.
     */
    private void initialize() {
      componentProvider = new LanneTixStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private LanneTixExecutorsFactory createExecutorsFactory() {
      return new LanneTixExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get(), createLanneTixUseCase(), createLanneTixStatusUseCase());
    }

    /**
     * Each call goes through the whole chain: store factory, executors factory and both use cases.
     * Two calls give two independent stores that share only the singletons from the parent scopes.
     */
    private LanneTixStore createLanneTixStore() {
      return app.lannetix.LanneTixStoreProvider.INSTANCE.createStore(createStoreFactory());
    }

    private app.aldetro.LanneTixStoreProvider createStoreFactory() {
      // StoreFactory comes from the activity scope and the state keeper from the fragment scope.
      // Swapping the sources would change which lifetime the store is bound to.
      return new app.aldetro.LanneTixStoreProvider((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory());
    }

    private LanneTixUseCase createLanneTixUseCase() {
      // Both raffle use cases get the same repository and background dispatcher providers, but
      // each is a separate instance created per store.
      return new LanneTixUseCase((RatingService) appComponent.ratingServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private LanneTixStatusUseCase createLanneTixStatusUseCase() {
      return new LanneTixStatusUseCase((RatingService) appComponent.ratingServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    @Override
    public Provider<LanneTixBinder> getEvents() {
      return componentProvider;
    }

    private LanneTixProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      initialize();
    }

    private static final class LanneTixStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final LanneTixProvider provider;

      private final int id;

      LanneTixStoreProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          LanneTixProvider provider, int id) {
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
          case 0:
          // Builds a new binder, and so a new store, on each get(); callers that need one store
          // per screen must keep the result themselves.
          return (T) new LanneTixBinder(provider.createLanneTixStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get());

          // Only id 0 is wired up in initialize(), so any other id is a wiring mistake and fails
          // at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class PrimeFavoriteCategoriesProvider extends PrimeFavoriteCategoriesScreenComponent {
    private Provider<PrimeFavoriteCategoriesBinder> componentProvider;

    /**
     * Same self-reference pattern as the raffle screen, handed to the store provider as its owner.
     */
    private final PrimeFavoriteCategoriesProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PrimeFavoriteCategoriesArgs args;

    private SubscriptionCategoriesUseCase createSubscriptionCategoriesUseCase() {
      return new SubscriptionCategoriesUseCase((SubscriptionTicketService) appComponent.receiverRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private IsPrimeBannerHiddenUseCase createIsPrimeBannerHiddenUseCase() {
      return new IsPrimeBannerHiddenUseCase((UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    /**
     * The args parameter is not read here. The executors factory reads the args field when a store
     * is built, so that field must be set before get() is called.
     */
    private void initialize(PrimeFavoriteCategoriesArgs args) {
      componentProvider = new PrimeFavoriteCategoriesStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private PrimeFavoriteCategoriesExecutorsFactory createExecutorsFactory() {
      // The order of arguments must match the executors factory constructor. The screen args are
      // passed last, so each store sees the args this screen was created with.
      return new PrimeFavoriteCategoriesExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get(), createSubscriptionCategoriesUseCase(), createGetPrimeFavoriteCategoriesUseCase(), createSetSelectCategoriesShownUseCase(), createIsPrimeBannerHiddenUseCase(), args);
    }

    private PrimeFavoriteCategoriesStore createPrimeFavoriteCategoriesStore() {
      return app.purchases.favoritecategories.PrimeFavoriteCategoriesStoreProvider.INSTANCE.createStore(createStoreFactory());
    }

    private PrimeFavoriteCategoriesFeature createStoreFactory() {
      return new PrimeFavoriteCategoriesFeature((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory());
    }

    private SetSelectCategoriesShownUseCase createSetSelectCategoriesShownUseCase() {
      return new SetSelectCategoriesShownUseCase((UserPreferences) appComponent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private GetPrimeFavoriteCategoriesUseCase createGetPrimeFavoriteCategoriesUseCase() {
      return new GetPrimeFavoriteCategoriesUseCase((SubscriptionTicketService) appComponent.receiverRepository.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    @Override
    public Provider<PrimeFavoriteCategoriesBinder> getComponent() {
      return componentProvider;
    }

    private PrimeFavoriteCategoriesProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, PrimeFavoriteCategoriesArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      // Assigned before initialize() so the field is always set by the time any provider call can
      // reach createExecutorsFactory().
      this.args = args;
      initialize(args);
    }

    private static final class PrimeFavoriteCategoriesStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PrimeFavoriteCategoriesProvider provider;

      private final int id;

      PrimeFavoriteCategoriesStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PrimeFavoriteCategoriesProvider provider, int id) {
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
          case 0:
          // The ticket banner mapper is created anew on each
          // get(), not taken from an app-level singleton.
          return (T) new PrimeFavoriteCategoriesBinder(provider.createPrimeFavoriteCategoriesStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), new PrimeCategoryMapper(), new SubscriptionTicketBannerMapper((StringFormatter) appComponent.analyticsProvider3.get(), appComponent.createSubscriptionRemainingMapper()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class PaymentSuccessProvider extends PaymentSuccessScreenComponent {
    private Provider<PaymentSuccessBinder> componentProvider;

    private final PaymentSuccessProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PaymentSuccessArgs args;

    private PaymentSuccessStoreCreator createStoreFactory() {
      return new PaymentSuccessStoreCreator((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory());
    }

    /**
     * Like the other screens, the args parameter is unused; createExecutorsFactory() reads the
     * args field instead.
     */
    private void initialize(PaymentSuccessArgs args) {
      componentProvider = new PaymentSuccessStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private PaymentSuccessExecutorsFactory createExecutorsFactory() {
      // This factory draws from three scopes: app-level notifiers, interactor and auth callback;
      // fragment-level location repository and the use case from provideHwUseCase(); and a use
      // case created per store. The screen args are passed last.
      return new PaymentSuccessExecutorsFactory(appComponent.screenStateNotifierProvider.get(), (ThemeColors) appComponent.themeColorsProvider.get(),
          (MainScreenPayloadNotifier) appComponent.mainScreenPayloadNotifierProvider.get(),
          (OptionsInteractor) appComponent.optionsInteractorProvider.get(), createGetOrderUseCase(), fragmentInjector.createLocationRepository(), fragmentInjector.provideHwUseCase(),
          appComponent.resetNotifierProvider.get(), appComponent.triggerNotifierProvider2.get(),
          (AuthCallback) appComponent.authCallbackProvider.get(), args);
    }

    private PaymentSuccessMapper createPaymentSuccessMapper() {
      return new PaymentSuccessMapper((StringFormatter) appComponent.priceTextFormatterProvider.get());
    }

    private PaymentSuccessStore createPaymentSuccessStore() {
      return app.feature.paymentsuccess.PaymentSuccessStoreProvider.INSTANCE.provide(createStoreFactory());
    }

    /**
     * A GetOrderUseCase is built on each call and is not shared with the payment screen's
     * instance, even though the repositories behind it are.
     */
    private GetOrderUseCase createGetOrderUseCase() {
      return new GetOrderUseCase(appComponent.orderPickupServiceProvider.get(),
          appComponent.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    @Override
    public Provider<PaymentSuccessBinder> getComponent() {
      return componentProvider;
    }

    private PaymentSuccessProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, PaymentSuccessArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initialize(args);
    }

    private static final class PaymentSuccessStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PaymentSuccessProvider provider;

      private final int id;

      PaymentSuccessStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PaymentSuccessProvider provider, int id) {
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
          case 0:
          // The mapper is created per component from the shared price formatter, so its formatting
          // follows whatever formatter the app scope provides.
          return (T) new PaymentSuccessBinder(provider.createPaymentSuccessStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), provider.createPaymentSuccessMapper());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class PaymentProvider extends PaymentScreenComponent {
    private Provider<PaymentBinder> componentProvider;

    private final PaymentProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PaymentArgs args;

    private void initialize(PaymentArgs args) {
      // The single store binding uses id 0; get() handles that id and rejects any other.
      componentProvider = new PaymentStoreProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private PaymentExecutorsFactory createExecutorsFactory() {
      // The args and WebViewRegistry go into the executors, so every payment store built by this
      // screen works with the same arguments and the same app-level registry.
      return new PaymentExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get(), createGetOrderUseCase(), createOrderUrlUseCase(),
          appComponent.screenStateNotifierProvider.get(), (OptionsInteractor) appComponent.optionsInteractorProvider.get(), args,
          (WebViewRegistry) appComponent.webViewRegistryProvider.get());
    }

    private PaymentStore createPaymentStore() {
      return payment2.PaymentStoreProvider.INSTANCE.provideStore(createStoreFactory());
    }

    private app.payment2.PaymentStoreProvider createStoreFactory() {
      return new app.payment2.PaymentStoreProvider((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory());
    }

    private GetOrderUseCase createGetOrderUseCase() {
      return new GetOrderUseCase(appComponent.orderPickupServiceProvider.get(),
          appComponent.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());
    }

    private OrderUrlUseCase createOrderUrlUseCase() {
      // The order URL depends on the server environment chosen at app level, resolved each time a
      // store is built.
      return new OrderUrlUseCase((ServerEnvironmentSelector) appComponent.accountApi.get());
    }

    @Override
    public Provider<PaymentBinder> provideComponent() {
      return componentProvider;
    }

    private PaymentProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector, PaymentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initialize(args);
    }

    private static final class PaymentStoreProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PaymentProvider provider;

      private final int id;

      PaymentStoreProvider(AppComponent appComponent,
          ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
          FragmentInjector fragmentInjector, PaymentProvider provider, int id) {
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
          case 0:
          // The payment component gets the main-screen payload notifier and trigger notifier
          // straight from the app scope, so events it sends reach listeners outside this screen.
          return (T) new PaymentBinder(provider.createPaymentStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), (ErrorHandler) appComponent.errorHandlerProvider.get(), (RootRouter) appComponent.rootRouterProvider.get(), (MainScreenPayloadNotifier) appComponent.mainScreenPayloadNotifierProvider.get(), appComponent.triggerNotifierProvider2.get());

          // An unknown id means the provider was wired wrongly; failing loudly stops a wrong
          // object from leaving through the unchecked cast.
          default: throw new AssertionError(id);
        }
      }
    }
  }

/**
 * Root of the object graph. Screen providers nested below take this instance and pull shared
 * dependencies from its provider fields each time they build a screen.
 */

  /**
   * Not final, unlike the modules below. It must be assigned before any password recovery view
   * model is requested, because createFetchAuthTokenUseCaseDelegate reads it at that point.
   */
  private Provider<app.sync.TokenProvider> tokenProvider;

  /**
   * Builds the dependency graph for one password recovery verification screen, bound to the given
   * args. Nothing is built in the constructor. The store, executors and use cases are created only
   * when the view model provider's get() runs.
   */
  private static final class PasswordRecoveryVerificationProvider extends BaseJetty {
    private Provider<PasswordRecoveryVerificationViewModel> viewModelProvider;

    /**
     * Field initializers run before the constructor body, so this is already set when initProvider
     * passes it to the SwitchingProvider.
     */
    private final PasswordRecoveryVerificationProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PasswordRecoveryVerificationArgs args;

    private PasswordRecoveryVerificationProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, PasswordRecoveryVerificationArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Called last so that every field the SwitchingProvider reaches through this instance is
      // assigned. The args parameter is not read here. The store factory reads the args field only
      // later, when get() runs.
      initProvider(args);
    }

    /**
     * The same provider object is returned on every call, but each get() on it builds a new view
     * model with its own store.
     */
    @Override
    public Provider<PasswordRecoveryVerificationViewModel> getViewModelProvider() {
      return viewModelProvider;
    }

    private void initProvider(final PasswordRecoveryVerificationArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    /**
     * Each call wires a new store through a new factory, so two view models never share a store.
     */
    private PasswordRecoveryVerificationStore createStore() {
      return passwordrecovery2.PasswordRecoveryVerificationStoreProvider.INSTANCE.createStore(createStoreFactory());
    }

    private PasswordRecoveryVerificationStoreFactory createStoreFactory() {
      // The store factory comes from the activity-retained component and the state keeper from the
      // fragment component. This screen's store therefore runs within those outer lifetimes, while
      // executors and args are specific to this screen.
      return new PasswordRecoveryVerificationStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createExecutorsFactory(), args);
    }

    private PasswordRecoveryVerificationExecutorsFactory createExecutorsFactory() {
      return new PasswordRecoveryVerificationExecutorsFactory(appComponent.analyticsTracker3.get(), createFetchRecoverySmsUseCase(), app.di.DispatcherProvider.provide(appComponent.networkModule));
    }

    private FetchRecoverySmsUseCase createFetchRecoverySmsUseCase() {
      return new FetchRecoverySmsUseCase(appComponent.registrationServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * Picks what to build by id. Only id 0, the view model, is used, and any other id fails with
     * AssertionError. The switch keeps room for more ids without adding new provider classes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PasswordRecoveryVerificationProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
          PasswordRecoveryVerificationProvider provider, int id) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.provider = provider;
        this.id = id;
      }

      /**
       * The unchecked cast is sound only while id 0 is paired with T being the view model type, as
       * initProvider sets it up.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  {
          return (T) new PasswordRecoveryVerificationViewModel(provider.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Same shape as the verification provider, for the password recovery screen. Its executors also
   * need the phone and email validators and a recovery request use case from the activity
   * component.
   */
  private static final class PasswordRecoveryProvider extends BaseDune {
    private Provider<PasswordRecoveryBinder> viewModelProvider;

    private final PasswordRecoveryProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PasswordRecoveryArgs args;

    private PasswordRecoveryProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector,
        PasswordRecoveryArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Must run after args is assigned, because the SwitchingProvider later reaches the args
      // through createStoreFactory.
      initProvider(args);
    }

    @Override
    public Provider<PasswordRecoveryBinder> provider() {
      return viewModelProvider;
    }

    private void initProvider(final PasswordRecoveryArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private PasswordRecoveryStore createStore() {
      return createStoreFactory().createStore();
    }

    private PasswordRecoveryStoreFactory createStoreFactory() {
      return new PasswordRecoveryStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createExecutorsFactory(), args);
    }

    private PasswordRecoveryExecutorsFactory createExecutorsFactory() {
      return new PasswordRecoveryExecutorsFactory(appComponent.analyticsTracker3.get(), fragmentInjector.getUserUseCase(), createRecoverPasswordUseCase(), ExecutorProvider.provide(appComponent.networkModule), app.di.SmsCodeValidatorProvider.provide(appComponent.networkModule));
    }

    private RecoverPasswordUseCase createRecoverPasswordUseCase() {
      return new RecoverPasswordUseCase(createFetchAuthTokenUseCaseDelegate(), appComponent.registrationServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * Reads AppComponent.tokenProvider, which is not final. A view model requested before that
     * field is set fails here with a NullPointerException.
     */
    private FetchAuthTokenUseCaseDelegate createFetchAuthTokenUseCaseDelegate() {
      return new FetchAuthTokenUseCaseDelegate(appComponent.contextProvider.get(), appComponent.authServiceProvider.get(), appComponent.tokenProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final PasswordRecoveryProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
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
          // The support phone use case has no dependencies, so each view model gets a new instance
          // directly rather than one from a provider.
          return (T) new PasswordRecoveryBinder(provider.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), new GetSupportPhoneUseCase(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Graph for the orders screen. Unlike the other screens, it also holds a container router that
   * is handed straight to the view model.
   */
  private static final class OrdersProvider extends BaseMaple {
    private Provider<OrdersViewModel> viewModelProvider;

    private final OrdersProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final OrdersArgs args;

    private final CommandRouter router;

    private OrdersProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
        ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router,
        OrdersArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // Assigned before initProvider. The SwitchingProvider does not copy the router; it reads
      // provider.router when get() runs.
      this.router = router;
      initProvider(router, args);
    }

    @Override
    public Provider<OrdersViewModel> provider() {
      return viewModelProvider;
    }

    private void initProvider(final CommandRouter router, final OrdersArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private OrdersStore createStore() {
      return orders.OrdersStoreCreator.INSTANCE.createStore(createStoreFactory());
    }

    private OrdersStoreFactory createStoreFactory() {
      // The executors factory is passed in the position the other screens use for executors. Here
      // it comes from createStoreDeps.
      return new OrdersStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createStoreDeps(), args);
    }

    /**
     * A new mapper is built for every view model, using the shared price text formatter from
     * AppComponent.
     */
    private OrdersStateMapper createStateMapper() {
      return new OrdersStateMapper(appComponent.priceTextFormatterProvider.get());
    }

    private OrdersExecutorsFactory createStoreDeps() {
      return new OrdersExecutorsFactory(createOrdersPageUseCase(), createIsOrderCollectableUseCase(), appComponent.ordersControllerProvider.get(), appComponent.analyticsTracker3.get());
    }

    /**
     * OrdersPageUseCase and IsOrderCollectableUseCase each take the background dispatcher from the
     * same AppComponent provider. Whether they share one instance depends on that provider.
     */
    private OrdersPageUseCase createOrdersPageUseCase() {
      return new OrdersPageUseCase(appComponent.cartStoreProvider2.get(), appComponent.ioDispatcherProvider.get());
    }

    private IsOrderCollectableUseCase createIsOrderCollectableUseCase() {
      return new IsOrderCollectableUseCase(appComponent.ioDispatcherProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final OrdersProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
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
          // Argument order must match the OrdersViewModel constructor. The router is the same
          // instance for every view model built by this provider.
          return (T) new OrdersViewModel(provider.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), provider.router, provider.createStateMapper());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Graph for the order payment method screen. Its executors combine app-wide repositories with a
   * sign-in check from the activity and an order use case from the fragment component.
   */
  private static final class OrderPaymentMethodProvider extends ScreenBaseM {
    private Provider<OrderPaymentMethodBinder> viewModelProvider;

    private final OrderPaymentMethodProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final OrderPaymentMethodArgs args;

    private OrderPaymentMethodProvider(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, OrderPaymentMethodArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initProvider(args);
    }

    @Override
    public Provider<OrderPaymentMethodBinder> getStates() {
      return viewModelProvider;
    }

    private void initProvider(final OrderPaymentMethodArgs args) {
      this.viewModelProvider = new SwitchingProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, self, 0);
    }

    private OrderPaymentMethodStore createStore() {
      return createStoreFactory().createStore();
    }

    private OrderPaymentMethodStoreFactory createStoreFactory() {
      return new OrderPaymentMethodStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createExecutors(), args);
    }

    private OrderPaymentMethodExecutorsFactory createExecutors() {
      // Both payment use cases are built fresh for each executors instance. The remote one is
      // reached only through the screen use case.
      return new OrderPaymentMethodExecutorsFactory(appComponent.analyticsTracker3.get(), createScreenUseCase(), createChangeOrderPaymentsUseCase(), activityComponent.splashNavigationActions(), fragmentInjector.getOrderUseCase(), appComponent.mainNavigatorProvider.get(), appComponent.triggerNotifierProvider2.get(), appComponent.screenStateNotifierProvider.get());
    }

    private OrderPaymentMethodScreenUseCase createScreenUseCase() {
      // The screen use case wraps its own ChangeOrderPaymentsRemoteUseCase, separate from the
      // ChangeOrderPaymentsUseCase passed next to it in createExecutors.
      return new OrderPaymentMethodScreenUseCase(createChangeOrderPaymentsRemoteUseCase(), appComponent.deliveryRepository2.get(), appComponent.ioDispatcherProvider.get());
    }

    private ChangeOrderPaymentsRemoteUseCase createChangeOrderPaymentsRemoteUseCase() {
      return new ChangeOrderPaymentsRemoteUseCase(appComponent.orderPaymentServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    private ChangeOrderPaymentsUseCase createChangeOrderPaymentsUseCase() {
      return new ChangeOrderPaymentsUseCase(appComponent.orderPaymentServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final OrderPaymentMethodProvider provider;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
          ActivityComponent activityComponent, FragmentInjector fragmentInjector,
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
          // The state mapper takes no dependencies and is created per view model.
          return (T) new OrderPaymentMethodBinder(provider.createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.analyticsTracker2.get(), new PaymentMethodStateMapper());
          }
          default: {
          throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Holds the graph pieces for the order approve store. The view model provider is stored in
   * screenState, and createStore returns the executors factory, not a store.
   */
  private static final class DeliveryProvider extends ScreenBaseB {
    private Provider<OrderApproveBinder> screenState;

    private final DeliveryProvider self = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent factoryHolder;

    private final FragmentInjector fragmentInjector;

    /**
     * Uses id 0, so screenState.get() yields an OrderApproveBinder through the
     * SearchScreenFactory's single case.
     */
    private void initState() {
      this.screenState = new SearchScreenFactory<>(appComponent, activityComponentImpl, factoryHolder, fragmentInjector, self, 0);
    }

    private OrderApproveFragmentStore createFragmentStore() {
      return app.order.approve.OrderApproveFragmentStoreModule.INSTANCE.provideOrderApproveFragmentStore(createStoreFactory());
    }

    private OrderApproveStoreFactory createStoreFactory() {
      // Passes the executors factory from createStore as the third argument. The actual store is
      // produced in createFragmentStore from this factory.
      return new OrderApproveStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createStore());
    }

    private OrderApproveExecutorsFactory createStore() {
      // The cached-cart use case is built here from the app-level cart service; the address and
      // restaurant use cases come from createSearchRequest and createSearchFilters.
      return new OrderApproveExecutorsFactory(createSearchRequest(), fragmentInjector.createPaymentRepository(), new GetCachedCartUseCase((CartService) appComponent.unitRepository.get(), appComponent.ioDispatcherProvider.get()), createGetShopByIdUseCase(), createSearchFilters(), appComponent.analyticsTracker3.get());
    }

    private GetShopByIdUseCase createGetShopByIdUseCase() {
      return new GetShopByIdUseCase(appComponent.geoLocationServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * Builds a new use case on every call from the shared address repository and background dispatcher
     * providers. No instance is kept here.
     */
    private GetCachedAddressUseCase createSearchRequest() {
      return new GetCachedAddressUseCase(this.appComponent.localCache.get(), this.appComponent.ioDispatcherProvider.get());
    }

    private GetRestaurantDetailsUseCase createSearchFilters() {
      return new GetRestaurantDetailsUseCase(this.appComponent.favoritesRepository.get(), this.appComponent.ioDispatcherProvider.get());
    }

    /**
     * Lazy provider for one binding, selected by `index`. It holds the owning screen provider
     * through `self` so the store is created inside `get()`, after construction has finished.
     */
    private static final class SearchScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent factoryHolder;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.DeliveryProvider self;

      SearchScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent factoryHolder, FragmentInjector fragmentInjector, AppComponent.DeliveryProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.factoryHolder = factoryHolder;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Each factory serves a single binding; any other index means broken wiring.
        if (this.index == 0)
          return (T)new OrderApproveBinder(this.self.createFragmentStore(), (DispatchersProvider) this.appComponent.themeColorsProvider.get(), (ErrorHandler) this.appComponent.errorHandlerProvider.get(), this.appComponent.rootRouterProvider.get(), this.appComponent.orderApproveStateMapperProvider.get()); 
        throw new AssertionError(this.index);
      }
    }

    /**
     * Returns whatever `screenState` holds. It stays null until `initState()`
     * assigns it.
     */
    @Override
    public Provider<OrderApproveBinder> get() {
      return this.screenState;
    }

    /**
     * All four collaborators must be assigned before `initState()`. The factory created there
     * copies them, and a field assigned afterwards would reach the factory as null.
     */
    private DeliveryProvider(AppComponent appComponent, ActivityComponentImpl activityComponent, ActivityComponent helper, FragmentInjector fragmentInjector) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponent;
      this.factoryHolder = helper;
      this.fragmentInjector = fragmentInjector;
      initState();
    }
  }

  /**
   * Screen graph for the filters-all binder. Every `get()` on the binder provider builds a new
   * store factory, a new store and a new binder, because this class caches nothing.
   */
  private static final class FiltersAllScreenProvider extends ScreenBaseH {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FiltersAllArgs args;

    private final FiltersAllScreenProvider self = this;

    private Provider<FiltersAllBinder> screenProvider;

    /**
     * Combines the activity-level store factory, the fragment-level state keeper, new executors
     * and the screen arguments. The arguments are the ones captured at construction.
     */
    private FiltersAllStoreFactory createStore() {
      return new FiltersAllStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.cartProvider.get(), createRequest(), this.args);
    }

    /**
     * The `args` parameter is not read here. The factory takes the stored fields instead. Index 0
     * is the only value its `get()` accepts.
     */
    private void initState(FiltersAllArgs args) {
      this.screenProvider = new FiltersAllScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * The executors read `this.args` as well, so they see the same arguments as the store factory.
     */
    private filtersall.store.impl.ExecutorsFactory createRequest() {
      return new filtersall.store.impl.ExecutorsFactory(this.appComponent.themeColorsProvider.get(), this.args);
    }

    /**
     * The holder builds the store from a freshly created factory. Calling this twice gives two
     * separate factory instances.
     */
    private FiltersAllStore createFiltersAllStore() {
      return FiltersAllStoreCreator.INSTANCE.createStore(createStore());
    }

    @Override
    public Provider<FiltersAllBinder> getBinder() {
      return this.screenProvider;
    }

    /**
     * Fields are assigned before `initState`. The factory copies `appComponent`, `activityImpl`,
     * `activityComponent` and `fragmentInjector` by value, so reordering these lines would freeze
     * nulls into it.
     */
    private FiltersAllScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FiltersAllArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initState(args);
    }

    /**
     * The index selects the binding. Any value other than 0 fails fast with an `AssertionError`
     * when `get()` is called, not when the factory is constructed.
     */
    private static final class FiltersAllScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.FiltersAllScreenProvider self;

      FiltersAllScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FiltersAllScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Only index 0 is wired. It resolves the store first and then the dispatchers, router
        // and filter selection providers.
        if (this.index == 0)
          return (T)new FiltersAllBinder(this.self.createFiltersAllStore(), (DispatchersProvider) this.appComponent.themeColorsProvider.get(), this.appComponent.rootRouterProvider.get(), this.appComponent.filterSectionSelectionNotifierProvider.get()); 
        throw new AssertionError(this.index);
      }
    }
  }

  /**
   * Screen graph for the filters screen model. It has the same shape as the filters-all graph, but
   * its executors also need the sign-in check, cart interactor and filter notifiers.
   */
  private static final class FiltersScreenProvider extends BaseTimber {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FiltersArgs args;

    private Provider<FiltersBinder> screenProvider;

    private final FiltersScreenProvider self = this;

    /**
     * This is invoked on every `FiltersBinder` creation, so each model gets its own store
     * factory and executors.
     */
    private FiltersStoreFactory createStore() {
      return new FiltersStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.cartProvider.get(), createRequest(), this.args);
    }

    /**
     * The `args` parameter is not read here. The factory captures the fields already set in the
     * constructor, so this must run after they are assigned.
     */
    private void initState(FiltersArgs args) {
      this.screenProvider = new FiltersScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * The products use case, `createCartLocationUseCase()` and `splashNavigationActions()` are built by
     * method calls, not provider lookups. They run again each time executors are built.
     */
    private FiltersExecutorsFactory createRequest() {
      return new FiltersExecutorsFactory(new app.usecase.GetProductsUseCase2(this.appComponent.productRepositoryProvider.get(), this.appComponent.ioDispatcherProvider.get()), this.appComponent.userSession.get(), this.appComponent.createCartLocationUseCase(), this.activityComponent.splashNavigationActions(), this.appComponent.filterSectionSelectionNotifierProvider.get(), this.appComponent.filterSectionNotifierProvider.get(), this.appComponent.themeColorsProvider.get());
    }

    private FiltersStore createFiltersStore() {
      return createStore().createStore();
    }

    /**
     * Assignment order matters: `initState` must come last so the factory copies non-null
     * collaborators.
     */
    private FiltersScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FiltersArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initState(args);
    }

    private static final class FiltersScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.FiltersScreenProvider self;

      FiltersScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FiltersScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      /**
       * Index 0 is the sole binding. The store is created before the other providers are read.
       */
      @Override
      public T get() {
        if (this.index == 0)
          return (T)new FiltersBinder(this.self.createFiltersStore(), (DispatchersProvider) this.appComponent.themeColorsProvider.get(), (ErrorHandler) this.appComponent.errorHandlerProvider.get(), this.appComponent.rootRouterProvider.get()); 
        throw new AssertionError(this.index);
      }
    }

    @Override
    public Provider<FiltersBinder> getState() {
      return this.screenProvider;
    }
  }

  /**
   * Screen graph for the feedback form. Despite the name, it creates graph objects rather than
   * declaring bindings.
   */
  private static final class FeedbackModule extends ScreenBaseQ {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final FeedbackArgs args;

    private final FeedbackModule self = this;

    private Provider<FeedbackBinder> screenProvider;

    /**
     * Each call creates a new executors factory through `createRequest()`, which also builds a new
     * send-feedback use case.
     */
    private FeedbackStoreProvider createStore() {
      return new FeedbackStoreProvider(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.cartProvider.get(), createRequest(), this.args);
    }

    @Override
    public Provider<FeedbackBinder> provideBuilder() {
      return this.screenProvider;
    }

    /**
     * Index 0 is the only binding `FeedbackProvider.get()` accepts. The `args` parameter is not
     * read, and the stored field is used instead.
     */
    private void initState(FeedbackArgs args) {
      this.screenProvider = new FeedbackProvider<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * Builds a new use case per call from the user profile service, preferences and background dispatcher providers.
     */
    private support.SendFeedbackUseCase createRouter() {
      return new support.SendFeedbackUseCase(this.appComponent.userProfileServiceProvider.get(), this.appComponent.contextProvider.get(), this.appComponent.ioDispatcherProvider.get());
    }

    /**
     * The router comes from the activity component and is resolved for every new executors
     * factory.
     */
    private FeedbackExecutorsFactory createRequest() {
      return new FeedbackExecutorsFactory(this.activityComponent.splashNavigationActions(), createRouter(), app.di.DispatcherProvider.provide(this.appComponent.networkModule), this.appComponent.themeColorsProvider.get());
    }

    private FeedbackStore createFeedbackStore() {
      return app.feedback.FeedbackStoreModule.INSTANCE.provideFeedbackStore(createStore());
    }

    /**
     * Fields are set before `initState`, which hands them to the provider.
     */
    private FeedbackModule(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FeedbackArgs args) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      initState(args);
    }

    private static final class FeedbackProvider<T> implements Provider<T> {

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final AppComponent.FeedbackModule self;

      private final int index;

      FeedbackProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.FeedbackModule self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      /**
       * Only index 0 is wired. Any other index throws `AssertionError`, carrying the index, when
       * `get()` is called.
       */
      @Override
      public T get() {
        if (this.index == 0)
          return (T)new FeedbackBinder(this.self.createFeedbackStore(), (DispatchersProvider) this.appComponent.themeColorsProvider.get(), new GetSupportPhoneUseCase(), (ErrorHandler) this.appComponent.errorHandlerProvider.get(), this.appComponent.rootRouterProvider.get()); 
        throw new AssertionError(this.index);
      }

    /**
     * A provider dispatches on an integer key to decide what to build. All scope references are
     * captured at construction, and nothing is resolved until get() is called.
     */
    
      private final AppComponent appComponent;
    }

  /**
   * This is a per-screen scope for the feedback form. It holds the parent component, activity and
   * fragment scopes, so its providers can mix app-wide singletons with screen-local objects.
   */
  
  }

  /**
   * Screen graph for the non-authorized screen. Store creation is deferred to `get()`, so
   * constructing this object does not touch any provider.
   */
  private static final class NonAuthorizedScreenProvider extends BaseNectar {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final NonAuthorizedPayload payload;

    private Provider<NonAuthorizedBinder> screenProvider;

    private final NonAuthorizedScreenProvider self = this;

    /**
     * The chain runs store, then store factory, then executors. Each step creates new objects, so
     * one call yields a fully independent store.
     */
    private NonAuthorizedStore createStore() {
      return feature.nonauthorized.di.NonAuthorizedStoreProvider.INSTANCE.createStore(createArgsHolder());
    }

    @Override
    public Provider<NonAuthorizedBinder> getBinder() {
      return this.screenProvider;
    }

    /**
     * Passes `payload` straight through. The executors receive the same payload instance.
     */
    private NonAuthorizedStoreFactory createArgsHolder() {
      return new NonAuthorizedStoreFactory(this.activityImpl.storeFactoryProvider.get(), this.fragmentInjector.cartProvider.get(), createRouterHelper(), this.payload);
    }

    /**
     * The `payload` parameter is not read here. The field assigned in the constructor is used
     * through `self`.
     */
    private void initState(NonAuthorizedPayload payload) {
      this.screenProvider = new NonAuthorizedScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    /**
     * The auth type use case and `createGetSessionUseCase()` are built once per executors instance.
     */
    private NonAuthorizedExecutorsFactory createRouterHelper() {
      return new NonAuthorizedExecutorsFactory(this.payload, this.appComponent.themeColorsProvider.get(), new app.auth.FetchAuthTypeUseCase(this.appComponent.authServiceProvider.get(), this.appComponent.contextProvider.get(), this.appComponent.ioDispatcherProvider.get()), this.appComponent.createGetSessionUseCase());
    }

    /**
     * `payload` must be assigned before `initState`, because `get()` reads it through `self`
     * later.
     */
    private NonAuthorizedScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, NonAuthorizedPayload payload) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      initState(payload);
    }

    private static final class NonAuthorizedScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.NonAuthorizedScreenProvider self;

      NonAuthorizedScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.NonAuthorizedScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      /**
       * Argument order differs from the other screens. The store is the third argument here, after
       * the root router and main tab notifier providers.
       */
      @Override
      public T get() {
        if (this.index == 0)
          return (T)new NonAuthorizedBinder(this.appComponent.rootRouterProvider.get(), this.appComponent.mainActionNotifierProvider.get(), this.self.createStore(), (DispatchersProvider) this.appComponent.themeColorsProvider.get()); 
        throw new AssertionError(this.index);
      }
    }
  }

  /**
   * Screen graph for the menu view model. Unlike the other screens, the store comes from the
   * fragment-level `menuStore` provider and is not created here.
   */
  private static final class MenuScreenProvider extends ScreenBaseG {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CommandRouter router;

    private final MenuScreenProvider self = this;

    private Provider<MenuViewModel> screenProvider;

    /**
     * The `router` parameter is not read here. `get()` reads `self.router`, so the field must be
     * assigned before any `get()` call.
     */
    private void initState(CommandRouter router) {
      this.screenProvider = new MenuScreenFactory<>(this.appComponent, this.activityImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    @Override
    public Provider<MenuViewModel> getComponent() {
      return this.screenProvider;
    }

    private static final class MenuScreenFactory<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityComponentImpl activityImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final int index;

      private final AppComponent.MenuScreenProvider self;

      MenuScreenFactory(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, AppComponent.MenuScreenProvider self, int index) {
        this.appComponent = appComponent;
        this.activityImpl = activityImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.self = self;
        this.index = index;
      }

      /**
       * The router is the one captured at construction. Every view model from this provider shares
       * that router instance.
       */
      @Override
      public T get() {
        if (this.index == 0)
          return (T)new MenuViewModel(this.fragmentInjector.menuStore.get(), (DispatchersProvider) this.appComponent.themeColorsProvider.get(), (ErrorHandler) this.appComponent.errorHandlerProvider.get(), this.self.router, this.appComponent.rootRouterProvider.get()); 
        throw new AssertionError(this.index);
      }
    }

    /**
     * `router` is assigned before `initState`. This keeps the order consistent with the other
     * screens, although the factory only dereferences it lazily.
     */
    private MenuScreenProvider(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router) {
      this.appComponent = appComponent;
      this.activityImpl = activityImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.router = router;
      initState(router);
    }
  }

/**
 * Компонент приложения.
 */


  /**
   * This is a reference to the component itself, held as a field so providers and nested modules
   * can capture it. It is assigned during field initialisation, before any constructor body runs.
   */
  

  private static final class FavoritesModule extends BaseMike {
    private final FavoritesModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final CommandRouter router;
    private Provider<FavoritesBinder> favoritesScreenProvider;

    @SuppressWarnings("unchecked")
    private void initialize(CommandRouter router) {
      // The provider only stores the scope references here. Fields it reads later, such as router
      // and the parent components, must already be assigned before get() is first called.
      this.favoritesScreenProvider = new FavoritesProvider<FavoritesBinder>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    private FavoriteFilterUiMapper createFavoritesStoreDependencies() {
      // A fresh filter mapper is created per call. Its only input is the application context taken
      // from the root component.
      return new FavoriteFilterUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appContext));
    }

    private FavoritesUiMapper createFavoritesDependencies() {
      // Each call builds a new mapper chain. The product-list and measure mappers come from the
      // root component's providers, whose lifetimes are decided there.
      return new FavoritesUiMapper((ProductListUiMapper) this.appComponent.productListProvider2.get(), createFavoritesStoreDependencies(), (MeasureFormatter) this.appComponent.measureFormatterProvider2.get());
    }

    @Override
    public Provider<FavoritesBinder> getStateFlow() {
      return this.favoritesScreenProvider;
    }

    /**
     * The field assignments must stay above initialize(). The provider created there holds this
     * instance and reads its fields when get() runs.
     */
    private FavoritesModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.router = router;
      initialize(router);
    }

    private static final class FavoritesProvider<T> implements Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final FavoritesModule favoritesModule;
      private final int key;

      FavoritesProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, FavoritesModule favoritesModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.favoritesModule = favoritesModule;
        this.key = key;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // The favorites store comes from the fragment scope. The
          // router is the one passed into this module, not the root router.
          T t = (T) new FavoritesBinder((FavoritesStore) this.fragmentInjector.favoritesStore.get(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), favoritesModule.router, favoritesModule.createFavoritesDependencies());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * This is a screen scope for editing order receiver data. The args and router are fixed per
   * instance, and every screen built from it shares them.
   */
  private static final class DalleVexModule extends BaseOpal {
    private final DalleVexModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final DalleVexArgs args;
    private final CommandRouter router;
    private Provider<DalleVexBinder> screenProvider;

    @SuppressWarnings("unchecked")
    private void initialize(CommandRouter router, DalleVexArgs args) {
      // The args parameter is unused here. The provider reads the args field through the module
      // instead, which is why the field is assigned before this call.
      this.screenProvider = new DalleVexProvider<DalleVexBinder>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    private ComponentBuilder createDalleVexStoreDependencies() {
      // The state keeper is taken from the fragment scope, and the store factory from the activity
      // scope. The same args object goes both to the store dependencies and to the presenter args.
      return new ComponentBuilder((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createDalleVexPresenterArgs(), this.args);
    }

    private DalleVexExecutorsFactory createDalleVexPresenterArgs() {
      // This builds a new use case on every call. Each store dependency object therefore gets its
      // own ChangeReceiverDataUseCase.
      return new DalleVexExecutorsFactory(new app.order.edit.GetOrderUseCase((OrderPickupService) this.appComponent.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()), createDalleVexDependencies(), (StringFormatter) this.appComponent.analyticsProvider3.get(), (ThemeColors) this.appComponent.analyticsTracker3.get(), this.args);
    }

    private ChangeReceiverDataUseCase createDalleVexDependencies() {
      // The order service and dispatcher come from root-component providers. Swapping either
      // affects every screen that edits orders, including the comment editor below.
      return new ChangeReceiverDataUseCase((OrderPickupService) this.appComponent.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
    }

    private DalleVexStore createDalleVexStore() {
      // A new store is created each time the screen provider's get() runs. The dependency graph
      // above is rebuilt from scratch with it.
      return DalleVexStoreFactory.createDalleVexStore(createDalleVexStoreDependencies());
    }

    @Override
    public Provider<DalleVexBinder> getBinder() {
      return this.screenProvider;
    }

    private DalleVexModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router, DalleVexArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.router = router;
      // This call must run after all fields are set, for the same reason as in the other screen
      // modules.
      initialize(router, args);
    }

    private static final class DalleVexProvider<T> implements Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final DalleVexModule dalleVexModule;
      private final int key;

      DalleVexProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DalleVexModule dalleVexModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.dalleVexModule = dalleVexModule;
        this.key = key;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // Receiver editing needs a router distinct from the root one. The screen gets both the
          // root router and this module's container router.
          T t = (T) new DalleVexBinder(dalleVexModule.createDalleVexStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), dalleVexModule.router);
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * This is a screen scope for editing an order comment. It mirrors the receiver scope, but the
   * use case and the store creator are different.
   */
  private static final class EditCommentModule extends BaseYankee {
    private final EditCommentModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final EditCommentArgs args;
    private final CommandRouter router;
    private Provider<EditCommentBinder> viewStateProvider;

    @SuppressWarnings("unchecked")
    private void initialize(CommandRouter router, EditCommentArgs args) {
      this.viewStateProvider = new EditCommentProvider<EditCommentBinder>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    private EditCommentFeature createEditCommentPresenterDependencies() {
      // The location repository is created by the fragment scope on each call, not taken from a
      // provider field.
      return new EditCommentFeature(new app.order.edit.GetOrderUseCase((OrderPickupService) this.appComponent.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()), createEditCommentDependenciesFactory(), (ThemeColors) this.appComponent.analyticsTracker3.get(), this.fragmentInjector.createLocationRepository(), (AuthCallback) this.appComponent.appConfig.get());
    }

    private EditCommentStoreFactory createEditCommentStoreDependencies() {
      // The store factory here carries dependencies rather than creating stores itself. The store
      // is built by EditCommentStoreProvider from this object.
      return new EditCommentStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createEditCommentPresenterDependencies(), this.args);
    }

    private EditOrderCommentUseCase createEditCommentDependenciesFactory() {
      return new EditOrderCommentUseCase((OrderPickupService) this.appComponent.orderPickupServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
    }

    private EditCommentStore createEditCommentStore() {
      // Each call yields a new store with a freshly built dependency chain.
      return EditCommentStoreProvider.INSTANCE.provideStore(createEditCommentStoreDependencies());
    }

    @Override
    public Provider<EditCommentBinder> getViewState() {
      return this.viewStateProvider;
    }

    private EditCommentModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router, EditCommentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.router = router;
      initialize(router, args);
    }

    private static final class EditCommentProvider<T> implements Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final EditCommentModule editCommentModule;
      private final int key;

      EditCommentProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, EditCommentModule editCommentModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.editCommentModule = editCommentModule;
        this.key = key;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // Unlike the receiver screen, this screen also takes a cart reference mapper from the
          // root component.
          T t = (T) new EditCommentBinder(editCommentModule.createEditCommentStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), editCommentModule.router, (CartReferenceMapper) this.appComponent.cartProvider.get());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * This is a screen scope for the dynamic QR code. It has no router field, so the screen only
   * navigates through the root router.
   */
  private static final class DraviToModule extends BaseLoom {
    private final DraviToModule self = this;
    private final AppComponent appComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final ActivityComponent activityComponent;
    private final FragmentInjector fragmentInjector;
    private final DraviToArgs args;
    private Provider<DraviToBinder> screenProvider;

    @SuppressWarnings("unchecked")
    private void initialize(DraviToArgs args) {
      this.screenProvider = new DraviToProvider<DraviToBinder>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.self, 0);
    }

    private DraviToExecutorsFactory createDraviToPresenterDependencies() {
      // The dependency order follows the constructor's parameters. The feature-check and QR use
      // cases are built fresh for each presenter dependency object.
      return new DraviToExecutorsFactory((DateFormatter) this.appComponent.authNavigator.get(), createDraviToViewModelFactory(), createDraviToRepositoryFactory(), new GetAuthBrightnessUseCase((UserPreferences) this.appComponent.contextProvider.get()), (AuthCallback) this.appComponent.appConfig.get(), (ThemeColors) this.appComponent.analyticsTracker3.get());
    }

    private FeatureCheckUseCase createDraviToViewModelFactory() {
      // Feature flags and the dispatcher come from the root component. The check is only as
      // current as whatever that flags provider returns.
      return new FeatureCheckUseCase((FeatureFlags) this.appComponent.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
    }

    private DraviToUseCase createDraviToRepositoryFactory() {
      // The QR data is obtained through the user profile service, and it runs on the same
      // dispatcher the other use cases in this file use.
      return new DraviToUseCase((UserProfileService) this.appComponent.userProfileServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
    }

    private DraviToStoreFactory createDraviToStoreDependencies() {
      return new DraviToStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createDraviToPresenterDependencies(), this.args);
    }

    private DraviToStore createDraviToStore() {
      // A new store is created on every call. The state keeper from the fragment scope is what
      // lets state survive when the screen is recreated.
      return createDraviToStoreDependencies().create();
    }

    @Override
    public Provider<DraviToBinder> getEffects() {
      return this.screenProvider;
    }

    private DraviToModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DraviToArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      // This runs after the args field is assigned, because the provider reaches the args through
      // this module.
      initialize(args);
    }

    private static final class DraviToProvider<T> implements Provider<T> {
      private final AppComponent appComponent;
      private final ActivityComponentImpl activityComponentImpl;
      private final ActivityComponent activityComponent;
      private final FragmentInjector fragmentInjector;
      private final DraviToModule draviToModule;
      private final int key;

      DraviToProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DraviToModule draviToModule, int key) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponent;
        this.fragmentInjector = fragmentInjector;
        this.draviToModule = draviToModule;
        this.key = key;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (key) {
          case 0:
          // The screen receives a price formatter in place of a container router. It has no
          // screen-local navigation.
          T t = (T) new DraviToBinder(draviToModule.createDraviToStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), (StringFormatter) this.appComponent.analyticsProvider3.get());
          return t;
          default:
          throw new AssertionError(key);
        }
      }
    }
  }

  /**
   * This is a screen scope for choosing a delivery interval. The payload is fixed for this
   * instance and is what identifies the order being scheduled.
   */
  private static final class QuaneDexModule extends TextPopupNavigationScreenBase {

    private GetIntervalsScreenUseCase createQuaneDexDependencies() {
      // Both interval lookup and city resolution run on the shared dispatcher. Dates are formatted
      // with the app-wide formatter, so interval labels match the other screens that use it.
      return new GetIntervalsScreenUseCase(createDialogs(), createRouter(), (DateFormatter) this.appComponent.authNavigator.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
    }

    private QuaneDexStore createQuaneDexStore() {
      // Each call builds a new delivery interval store from a freshly created dependency object.
      return QuaneDexStoreCreator.INSTANCE.createStore(createStoreFactory());
    }

  /**
   * Per-screen graph for the delivery-interval screen. It holds the activity and fragment scoped
   * parents plus the payload and router this screen was opened with.
   */
  
    private Provider<QuaneDexBinder> screenProvider;

    private final QuaneDexModule selfModule = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuaneDexPayload payload;

    private final CommandRouter containerRouter;

    @Override
    public Provider<QuaneDexBinder> getBinderProvider() {
      return screenProvider;
    }

    /**
     * initScreen must stay last. The Factory it builds is given appComponent,
     * activityComponentImpl, activityComponent and fragmentInjector as arguments, so these fields
     * must already be assigned or the Factory would hold nulls.
     */
    private QuaneDexModule(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  CommandRouter containerRouter,  QuaneDexPayload payload) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.payload = payload;
      this.containerRouter = containerRouter;

      initScreen(containerRouter, payload);
    }

    private void initScreen(  CommandRouter containerRouter,  QuaneDexPayload payload) {
      // Index 0 is the only case Factory.get() handles. Any other index throws AssertionError on
      // the first get(), not here.
      this.screenProvider = new Factory<QuaneDexBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfModule, (int) (0));
    }

    /**
     * Builds a new store factory on every call. Its presenter dependencies are also rebuilt here
     * rather than shared.
     */
    private QuaneDexStoreFactory createStoreFactory() {
      return new QuaneDexStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createPresenter(), payload);
    }

    /**
     * createSettings() and createInteractor() each build a new DayOfWeekMapper. This mapper
     * therefore holds two distinct DayOfWeekMapper instances, one direct and one inside the
     * settings mapper.
     */
    private QuaneDexStateMapper createDeliveryRepository() {
      return new QuaneDexStateMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), createSettings(), createInteractor());
    }

    private DateQuaneDexToUiMapper createSettings() {
      return new DateQuaneDexToUiMapper(createInteractor());
    }

    /**
     * Not cached. Every caller gets its own mapper, built from the app context and the shared date
     * formatter.
     */
    private DayOfWeekMapper createInteractor() {
      return new DayOfWeekMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext), appComponent.dateFormatterProvider.get());
    }

    private GetDetailsOrDefaultCityUseCase createRouter() {
      return new GetDetailsOrDefaultCityUseCase(appComponent.cityServiceProvider.get(), appComponent.cityStoreProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    private app.quanedex.ExecutorsFactory createPresenter() {
      return new app.quanedex.ExecutorsFactory(createQuaneDexDependencies(), createController(), appComponent.themeColorsProvider.get());
    }

    private SetIntervalUseCase createNavigation() {
      return new SetIntervalUseCase(appComponent.orderPickupServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * PickupShopFinder is built directly, not provided, so each controller gets its own instance.
     * The dispatcher passed here is the same provider output used by the nested use cases.
     */
    private ConfirmIntervalScreenUseCase createController() {
      return new ConfirmIntervalScreenUseCase(appComponent.userSession.get(), new GetCachedCartUseCase(appComponent.cartServiceProvider.get(), appComponent.ioDispatcherProvider.get()), new app.domain.usecase.SaveCityUseCase(appComponent.cityStoreProvider.get()), createRouter(), new PickupShopFinder(), createNavigation(), appComponent.ioDispatcherProvider.get());
    }

    private GetIntervalsUseCase createDialogs() {
      return new GetIntervalsUseCase(appComponent.shopAvailabilityServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * Index-switched provider. One class serves every binding in this module, and the int chosen
     * at construction selects which object get() builds.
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
        switch (index) {
          case 0: 
          // The containerRouter is read from the module at call time. The settings mapper passed
          // last is a different instance from the one inside the state mapper.
          return (T) new QuaneDexBinder(deliveryModule.createQuaneDexStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), appComponent.mainActionNotifierProvider.get(), appComponent.dualEventNotifierProvider.get(), deliveryModule.containerRouter, deliveryModule.createDeliveryRepository(), new DateQuaneDexUiToModelMapper(), deliveryModule.createSettings()); 

          default: 
          // Reached only if a Factory was created with an index other than 0.
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

/**
 * Root component. Nested screen classes reach into its provider fields directly, so those
 * providers must be set before any screen factory's get() runs.
 */


  private Provider<AuthCallback> authCallbackProvider;



  private final RouterHolder routerModule;



  /**
   * Per-screen graph for creating purchase lists, bound to the args and router it was opened with.
   */
  private static final class CreateBraroTixScreenProvider extends StoreScreenBase {
    private final CreateBraroTixScreenProvider selfProvider = this;

    private Provider<CreateBraroTixBinder> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CreateBraroTixFragmentArgs args;

    private final CommandRouter containerRouter;

    @Override
    public Provider<CreateBraroTixBinder> entryProvider() {
      return screenProvider;
    }

    /**
     * initScreen runs after every field assignment. The Factory reads args and containerRouter
     * through selfProvider when get() is called.
     */
    private CreateBraroTixScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  CommandRouter containerRouter,  CreateBraroTixFragmentArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
      this.containerRouter = containerRouter;

      initScreen(containerRouter, args);
    }

    private void initScreen(  CommandRouter containerRouter,  CreateBraroTixFragmentArgs args) {
      this.screenProvider = new Factory<CreateBraroTixBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    /**
     * The store is obtained through the store module's static proxy, using a freshly built
     * component each call.
     */
    private CreateBraroTixStore createStore() {
      return createViewModel().createStore();
    }

    private CreateBraroTixComponent createViewModel() {
      return new CreateBraroTixComponent(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createInteractor(), args);
    }

    /**
     * The data source and the repository both wrap the same purchase list repository provider, but
     * each use case is a separate instance.
     */
    private CreateBraroTixExecutorsFactory createInteractor() {
      return new CreateBraroTixExecutorsFactory(appComponent.themeColorsProvider.get(), createDataSource(), createRepository(), appComponent.purchaseListNotifierProvider.get());
    }

    private GetPurchaseListByNameUseCase createDataSource() {
      return new GetPurchaseListByNameUseCase(appComponent.purchaseListRepositoryProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    private AddProductToPurchaseListUseCase createRepository() {
      return new AddProductToPurchaseListUseCase(appComponent.purchaseListRepositoryProvider.get(), appComponent.ioDispatcherProvider.get());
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
          return (T) new CreateBraroTixBinder(selfProvider.createStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get(), selfProvider.containerRouter, new CreateBraroTixStateMapper(), new CreateBraroTixResultHelper()); 

          default: 
          // Only index 0 is wired, and any other value fails here.
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Per-screen graph for the coupons screen. Unlike the other screens, it takes no args, only the
   * router.
   */
  private static final class MyCouponsScreenProvider extends BaseJuliet {
    private final MyCouponsScreenProvider selfProvider = this;

    private Provider<CouponsBinder> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final CommandRouter containerRouter;

    @Override
    public Provider<CouponsBinder> getComponent() {
      return screenProvider;
    }

    private MyCouponsScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  CommandRouter containerRouter) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.containerRouter = containerRouter;

      initScreen(containerRouter);
    }

    private void initScreen(  CommandRouter containerRouter) {
      this.screenProvider = new Factory<CouponsBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    private GetCouponCategoriesUseCase createRouter() {
      return new GetCouponCategoriesUseCase(appComponent.couponCategoryRepositoryProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    private CouponCategoryMapper createRepository() {
      return new CouponCategoryMapper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext));
    }

    private DecreaseUnreadDiscountsUserLocalUseCase createNavigation() {
      return new DecreaseUnreadDiscountsUserLocalUseCase(appComponent.userServiceProvider.get(), appComponent.ioDispatcherProvider.get());
    }

    /**
     * createRouter() and createNavigation() supply the category and unread-discount use cases.
     * Both are rebuilt for each interactor.
     */
    private MyCouponsExecutorsFactory createInteractor() {
      return new MyCouponsExecutorsFactory(createRouter(), appComponent.themeColorsProvider.get(), appComponent.referenceDataServiceProvider.get(), appComponent.actionPayloadMapperProvider.get(), appComponent.mainScreenPayloadNotifierProvider.get(), createNavigation());
    }

    private MyCouponsStoreFactory createDataSource() {
      return new MyCouponsStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createInteractor());
    }

    /**
     * Chain on each call: the data source builds the interactor, which builds its use cases.
     * Nothing in this chain is shared between calls.
     */
    private MyCouponsStore createStore() {
      return MyCouponsStoreProvider.INSTANCE.provideMyCouponsStore(createDataSource());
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
          // createRepository() here yields the CouponCategoryMapper passed to the screen, which is
          // separate from anything used inside the store.
          return (T) new CouponsBinder(selfProvider.createStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), appComponent.errorHandlerProvider.get(), selfProvider.containerRouter, selfProvider.createRepository()); 

          default: 
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Per-screen graph for the chats pager. Its args flow only into the store factory.
   */
  private static final class LanneVanScreenProvider extends BaseEbony {
    private final LanneVanScreenProvider selfProvider = this;

    private Provider<LanneVanBinder> screenProvider;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final LanneVanArgs args;

    @Override
    public Provider<LanneVanBinder> getState() {
      return screenProvider;
    }

    /**
     * It holds no router; the screen built in Factory.get() takes only the store and the app-level
     * trackers.
     */
    private LanneVanScreenProvider(  AppComponent appComponent,  ActivityComponentImpl activityComponentImpl,  ActivityComponent activityComponent,   FragmentInjector fragmentInjector,  LanneVanArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;

      initScreen(args);
    }

    private void initScreen(  LanneVanArgs args) {
      this.screenProvider = new Factory<LanneVanBinder>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfProvider, (int) (0));
    }

    private StoreFactoryProvider createDialogs() {
      return new StoreFactoryProvider(appComponent.themeColorsProvider.get());
    }

    /**
     * Each call creates a new StoreFactoryProvider through createDialogs().
     */
    private LanneVanStoreFactory createRouter() {
      return new LanneVanStoreFactory(activityComponentImpl.storeFactoryProvider.get(), fragmentInjector.cartProvider.get(), createDialogs(), args);
    }

    private LanneVanStore createStore() {
      return LanneVanStoreProvider.INSTANCE.createStore(createRouter());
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
          // A new store is built every get(). State survives only through the fragment's state
          // keeper passed to the store factory.
          return (T) new LanneVanBinder(selfProvider.createStore(), (DispatchersProvider) appComponent.themeColorsProvider.get(), appComponent.errorHandlerProvider.get(), appComponent.rootRouterProvider.get()); 

          default: 
          throw new java.lang.AssertionError(index);
        }
      }
    }
  }

  /**
   * Holds parent graphs for the chat order view. The stateProvider field stays null here because
   * nothing in this class assigns it.
   */
  private static final class ChatOrderComponent extends ScreenBaseS {

    /**
     * Per-screen graph for chat orders. It carries ChatOrderArgs through to the store provider.
     */
    
        private Provider<ChatOrderState> stateProvider;
        private final ActivityComponent chatDeps;
        private final ChatOrderArgs args;
        private final ActivityComponentImpl deps;
        private final ChatOrderComponent self;
        private final AppComponent parent;
        private final FragmentInjector sessionDeps;

        /**
         * args is assigned before initProvider, because createChatOrderRepository reads this.args
         * when state is first requested.
         */
        private ChatOrderComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent chatDeps, FragmentInjector sessionDeps, ChatOrderArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.chatDeps = chatDeps;
            this.sessionDeps = sessionDeps;
            this.args = args;
            initProvider(args);
        }

        @Override
        public Provider<ChatOrderState> provideBinder() {
            return this.stateProvider;
        }

        private ChatFeatureCheckUseCase createChatOrderMapper() {
            return new ChatFeatureCheckUseCase((FeatureFlags) this.parent.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        /**
         * The server environment selector and user preferences come from the root, so every TokenizedEndpointUseCase made
         * here shares those instances, whatever their scope.
         */
        private TokenizedEndpointUseCase createChatApi() {
            return new TokenizedEndpointUseCase((ServerEnvironmentSelector) this.parent.accountApi.get(), (UserPreferences) this.parent.contextProvider.get());
        }

        private ChatOrderDataSource createChatOrderDataSource() {
            return new ChatOrderDataSource((ThemeColors) this.parent.themeColorsProvider.get(), createChatApi(), createChatOrderMapper(), (AuthCallback) this.parent.appConfig.get(), (UriResolver) this.parent.sessionProvider.get());
        }

        /**
         * Argument order is store factory, cart, data source, args. The data source is rebuilt on
         * every call.
         */
        private ChatOrderStoreProvider createChatOrderRepository() {
            return new ChatOrderStoreProvider(this.deps.storeFactoryProvider.get(), this.sessionDeps.cartProvider.get(), createChatOrderDataSource(), this.args);
        }

        private void initProvider(ChatOrderArgs args) {
            this.stateProvider = new ChatOrderStateProvider<>(this.parent, this.deps, this.chatDeps, this.sessionDeps, this.self, 0);
        }

        /**
         * Provider for the order state. Each get() creates a new ChatOrderState backed by a new
         * store.
         */
        private static final class ChatOrderStateProvider<T> implements Provider<T> {
            private final ActivityComponentImpl chatDeps;
            private final ChatOrderComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final FragmentInjector sessionDeps;

            ChatOrderStateProvider(AppComponent root, ActivityComponentImpl chatDeps, ActivityComponent deps, FragmentInjector sessionDeps, ChatOrderComponent component, int errorCode) {
                this.root = root;
                this.chatDeps = chatDeps;
                this.deps = deps;
                this.sessionDeps = sessionDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    // Only id 0 is valid. Any other id throws an AssertionError carrying that id.
                    throw new AssertionError(this.errorCode);
                }
                return (T) new ChatOrderState(this.component.createChatOrderStore(), (DispatchersProvider) this.root.themeColorsProvider.get(), (RootRouter) this.root.analyticsTracker2.get());
            }
        }

        private ChatOrderStore createChatOrderStore() {
            return app.chatorder.ChatOrderStoreProvider.INSTANCE.createStore(createChatOrderRepository());
        }
    }

/**
 * Root object graph. Each nested component keeps a reference to this instance and reads its
 * providers directly, so the nested components share its app-wide bindings.
 */

    /**
     * Nested providers receive this reference instead of "this" so one name is used for the root
     * in every constructor call.
     */
    

    /**
     * Per-screen graph for the catalog. It combines root bindings with activity-level and
     * fragment-level dependencies and the screen's CatalogArgs.
     */
    private static final class CatalogComponent extends ScreenBaseZ {
        private Provider<CatalogBinder> stateProvider;
        private final CatalogComponent self;
        private final ActivityComponent catalogDeps;
        private final CatalogArgs args;
        private final ActivityComponentImpl deps;
        private final AppComponent parent;
        private final CommandRouter router;
        private final FragmentInjector pagerDeps;

        /**
         * Every field is assigned before initProvider runs, because the state provider captures
         * this component and later reads its fields.
         */
        private CatalogComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent catalogDeps, FragmentInjector pagerDeps, CommandRouter router, CatalogArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.catalogDeps = catalogDeps;
            this.pagerDeps = pagerDeps;
            this.args = args;
            this.router = router;
            initProvider(router, args);
        }

        @Override
        public Provider<CatalogBinder> getBinder() {
            return this.stateProvider;
        }

        /**
         * Builds a new CatalogExecutorsFactory on each call. Each of its dependencies is fetched from its
         * provider at that moment rather than held by this component.
         */
        private CatalogExecutorsFactory createCatalogRepository() {
            return new CatalogExecutorsFactory(this.catalogDeps.hasSavedCityUseCase(), this.catalogDeps.splashNavigationActions(), (CartInteractor) this.parent.userSession.get(), this.parent.createCartLocationUseCase(), createCatalogMapper(), new app.auth.ObserveAuthorizationUseCase((UserPreferences) this.parent.contextProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), new app.domain.usecase.ObserveSavedCityUseCase((CityStore) this.parent.cityStoreProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), (ThemeColors) this.parent.themeColorsProvider.get());
        }

        /**
         * A new GetCatalogUseCase is made for every executors instance. It is never shared between
         * calls.
         */
        private app.usecase.GetCatalogUseCase createCatalogMapper() {
            return new app.usecase.GetCatalogUseCase((CatalogSectionRepository) this.parent.catalogSectionRepositoryProvider.get(), (app.api2.ProductRepository) this.parent.productRepositoryProvider.get(), (AuthCallback) this.parent.appConfig.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private void initProvider(CommandRouter router, CatalogArgs args) {
            // Binding id 0 is the only id this component creates.
            this.stateProvider = new CatalogStateProvider<>(this.parent, this.self, 0);
        }

        /**
         * The store is built with the use case made on the line below, so each store gets its own
         * executors and mapper chain.
         */
        private CatalogStore createCatalogStore() {
            return createCatalogUseCase().createStore();
        }

        /**
         * Argument order matches the app.catalog2.CatalogStoreFactory constructor: store factory, cart,
         * executors, then the screen args.
         */
        private app.catalog2.CatalogStoreFactory createCatalogUseCase() {
            return new app.catalog2.CatalogStoreFactory(this.deps.storeFactoryProvider.get(), this.pagerDeps.cartProvider.get(), createCatalogRepository(), this.args);
        }

        private static final class CatalogStateProvider<T> implements Provider<T> {
            private final AppComponent root;
            private final CatalogComponent component;
            private final int errorCode;

            CatalogStateProvider(AppComponent root, CatalogComponent component, int errorCode) {
                this.root = root;
                this.component = component;
                this.errorCode = errorCode;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (this.errorCode != 0) {
                    throw new AssertionError(this.errorCode);
                }
                return (T) new CatalogBinder(this.component.createCatalogStore(), (DispatchersProvider) this.root.themeColorsProvider.get(), (ErrorHandler) this.root.messagesProvider.get(), (RootRouter) this.root.analyticsTracker2.get(), new catalog.mapper.CatalogSectionMapper(), this.component.router);
            }
        }
    }

    /**
     * Per-screen graph for the catalog pager. It has the same shape as CatalogComponent but builds
     * a CatalogPagerState.
     */
    private static final class CatalogPagerComponent extends BaseGranite {
        private Provider<CatalogPagerState> stateProvider;
        private final CatalogPagerComponent self;
        private final ActivityComponent catalogDeps;
        private final CatalogArgs args;
        private final ActivityComponentImpl deps;
        private final AppComponent parent;
        private final CommandRouter router;
        private final FragmentInjector pagerDeps;

        /**
         * Fields must be set before initProvider, because CatalogPagerStateProvider reads
         * component.args and component.router when get() runs.
         */
        private CatalogPagerComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent catalogDeps, FragmentInjector pagerDeps, CommandRouter router, CatalogArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.catalogDeps = catalogDeps;
            this.pagerDeps = pagerDeps;
            this.router = router;
            this.args = args;
            initProvider(router, args);
        }

        @Override
        public Provider<CatalogPagerState> getState() {
            return this.stateProvider;
        }

        /**
         * Executors take the pager use case from the fragment injector and the dispatcher from the
         * activity component, not from the root.
         */
        private CatalogPagerExecutorsFactory createCatalogPagerSource() {
            return new CatalogPagerExecutorsFactory((ThemeColors) this.parent.themeColorsProvider.get(), new app.restaurants.GetFeatureEnabledUseCase((FeatureFlags) this.parent.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), new app.domain.usecase.ObserveSavedCityUseCase((CityStore) this.parent.cityStoreProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), this.parent.createGetCityDetailsUseCase(), (ActivityNotifier) this.parent.activityNotifier.get(), (AuthCallback) this.parent.appConfig.get());
        }

        private app.catalog.CatalogPagerComponent createCatalogPagerUseCase() {
            return new app.catalog.CatalogPagerComponent(this.deps.storeFactoryProvider.get(), this.pagerDeps.cartProvider.get(), createCatalogPagerSource(), this.args);
        }

        private void initProvider(CommandRouter router, CatalogArgs args) {
            // Id 0 is the only id get() accepts. Any other value makes every later get() throw.
            this.stateProvider = new CatalogPagerStateProvider<>(this.parent, this.deps, this.catalogDeps, this.pagerDeps, this.self, 0);
        }

        /**
         * Provider for the pager state. Each get() builds a new CatalogPagerState with a new
         * store, so callers that need one shared state must keep what they get.
         */
        private static final class CatalogPagerStateProvider<T> implements Provider<T> {
            private final CatalogPagerComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final ActivityComponentImpl catalogDeps;
            private final FragmentInjector pagerDeps;

            /**
             * The ActivityComponentImpl comes second and the ActivityComponent third. Swapping
             * them at a call site will not compile, because the types differ.
             */
            CatalogPagerStateProvider(AppComponent root, ActivityComponentImpl catalogDeps, ActivityComponent deps, FragmentInjector pagerDeps, CatalogPagerComponent component, int errorCode) {
                this.root = root;
                this.catalogDeps = catalogDeps;
                this.deps = deps;
                this.pagerDeps = pagerDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    // An unknown id fails at the first get(), not at construction, so a wrong id
                    // goes unnoticed until the state is requested.
                    throw new AssertionError(this.errorCode);
                }
                // args and router are read from the component at call time. They are the values
                // fixed when the component was constructed.
                return (T) new CatalogPagerState(this.component.createCatalogPagerStore(), (DispatchersProvider) this.root.themeColorsProvider.get(), (RootRouter) this.root.analyticsTracker2.get(), (MainActionNotifier) this.root.mainActionNotifierProvider.get(), (ErrorHandler) this.root.messagesProvider.get(), this.component.args, this.component.router);
            }
        }

        private CatalogPagerStore createCatalogPagerStore() {
            return CatalogPagerStoreModule.INSTANCE.provideCatalogPagerStore(createCatalogPagerUseCase());
        }
    }

    /**
     * Per-screen graph for chat. Every chat use case gets the same ChatRepository binding from the
     * root.
     */
    private static final class ChatComponent extends BaseGolf {
        private Provider<ChatState> stateProvider;
        private final ActivityComponent chatDeps;
        private final ActivityComponentImpl deps;
        private final ChatComponent self;
        private final AppComponent parent;
        private final FragmentInjector sessionDeps;

        /**
         * initProvider runs last, after sessionDeps and chatDeps are set, because the chat data
         * source reads both when state is built.
         */
        private ChatComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent chatDeps, FragmentInjector sessionDeps) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.chatDeps = chatDeps;
            this.sessionDeps = sessionDeps;
            initProvider();
        }

        @Override
        public Provider<ChatState> getState() {
            return this.stateProvider;
        }

        private StartChatUseCase createChatRemote() {
            return new StartChatUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (AuthCallback) this.parent.appConfig.get(), (FeatureFlags) this.parent.deliveryRepository2.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        /**
         * Factory-made use cases pass through an apply step that sets feature flags and a
         * dispatcher after construction. Use cases built with "new" receive their dispatcher
         * through the constructor instead.
         */
        private SendMessageUseCase createChatFeed() {
            return new SendMessageUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private SendFileUseCase createChatSession() {
            return new SendFileUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private UriToFileUseCase createChatNotifier() {
            return new UriToFileUseCase((UriResolver) this.parent.sessionProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private ObserveChatsUseCase createChatSocket() {
            return new ObserveChatsUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private ReadAllMessagesUseCase createChatHistory() {
            return new ReadAllMessagesUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        private LoadPreviousUseCase createChatUpdates() {
            return new LoadPreviousUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get());
        }

        /**
         * The order of constructor arguments must match ChatExecutors. Each call makes a fresh set
         * of eight use cases.
         */
        private ChatExecutors createChatDataSource() {
            return new ChatExecutors((ThemeColors) this.parent.themeColorsProvider.get(), createChatRemote(), createChatFeed(), createChatSession(), createChatUpdates(), createChatHistory(), createChatNotifier(), createChatSocket(), new app.chat4.ConnectChatUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), this.sessionDeps.getUserUseCase(), new app.chat4.ResumeChatUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.parent.ioDispatcherProvider.get()), (AuthCallback) this.parent.appConfig.get(), (UriResolver) this.parent.sessionProvider.get());
        }

        private ChatStoreProvider createChatRepository() {
            return new ChatStoreProvider(this.deps.storeFactoryProvider.get(), this.sessionDeps.cartProvider.get(), createChatDataSource());
        }

        private void initProvider() {
            this.stateProvider = new ChatStateProvider<>(this.parent, this.deps, this.chatDeps, this.sessionDeps, this.self, 0);
        }

        /**
         * Provider for the chat state. Each get() creates a new ChatState and, with it, a new
         * ChatStore and a new set of use cases.
         */
        private static final class ChatStateProvider<T> implements Provider<T> {
            private final ChatComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final ActivityComponentImpl chatDeps;
            private final FragmentInjector sessionDeps;

            ChatStateProvider(AppComponent root, ActivityComponentImpl chatDeps, ActivityComponent deps, FragmentInjector sessionDeps, ChatComponent component, int errorCode) {
                this.root = root;
                this.chatDeps = chatDeps;
                this.deps = deps;
                this.sessionDeps = sessionDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    // Only id 0 is valid. Any other id throws on every get() call.
                    throw new AssertionError(this.errorCode);
                }
                return (T) new ChatState(this.component.createChatStore(), (DispatchersProvider) this.root.themeColorsProvider.get(), (ErrorHandler) this.root.messagesProvider.get(), (RootRouter) this.root.analyticsTracker2.get(), (ChatMessageMapper) this.root.chatMessageMapperProvider.get());
            }
        }

        private ChatStore createChatStore() {
            return ChatStoreCreator.INSTANCE.createStore(createChatRepository());
        }
    }

/**
 * Root graph for the app. The nested screen components below reach into its providers directly, so
 * each screen shares the app-level objects those providers hand out rather than owning its own
 * copies.
 */


    /**
     * Graph for the login screen. It is built with one set of LoginArgs, and every store it
     * creates is bound to those args for as long as the component lives.
     */
    private static final class LoginComponent extends ScreenBaseK {
        /**
         * The nested provider receives this reference. Being assigned in a field initializer, it
         * is set before the constructor body runs initLoginScreen.
         */
        private final LoginComponent selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent authPart;
        private final FragmentInjector fragmentInjector;
        private final LoginArgs args;
        private Provider<LoginViewModel> stateProvider;

        /**
         * Single-binding provider. switchId picks what get() builds, and 0 is the only value
         * handled here.
         */
        private static final class LoginStoreProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final LoginComponent loginComponent;
            private final int switchId;

            LoginStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, LoginComponent loginComponent2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.loginComponent = loginComponent2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // Any index other than 0 ends in AssertionError, so a new binding added to this
                // component needs its own branch here.
                int i = this.switchId;
                if (i == 0) {
                    // Each call builds a new LoginViewModel with a new store and executor chain.
                    // Only the app-level dependencies come from shared providers.
                    return (T) new LoginViewModel(this.loginComponent.createLoginStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), new GetSupportPhoneUseCase(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get());
                }
                // Reached only when the provider was built with an index this switch does not
                // know.
                throw new AssertionError(this.switchId);
            }
        }

        /**
         * Called from the provider on every get(), so two view models never share a store.
         */
        private LoginStore createLoginStore() {
            return app.login.di.LoginStoreProvider.INSTANCE.provideLoginStore(createLoginExecutor());
        }

        private LoginStoreFactory createLoginExecutor() {
            // The store factory comes from the activity scope and the other provider from the
            // fragment scope, so this store lives no longer than the activity and fragment that
            // created this component.
            return new LoginStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createLoginRepository(), this.args);
        }

        private LoginExecutorsFactory createLoginRepository() {
            // The order of the arguments must match the LoginExecutorsFactory constructor.
            // PhoneValidator and ThemeColors are app-level singletons shared with the
            // authorization screen.
            return new LoginExecutorsFactory(new app.domain.usecase.GetDefaultCityUseCase((CityService) this.appComponent.cityServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()), this.appComponent.createCartLocationUseCase(), (CartInteractor) this.appComponent.userSession.get(), createLoginMapper(), this.fragmentInjector.getUserUseCase(), provideLoginRepository(), (PhoneValidator) this.appComponent.phoneValidatorProvider.get(), (ThemeColors) this.appComponent.analyticsTracker3.get());
        }

        private LoginUseCase createLoginMapper() {
            // The dispatcher comes from the app graph, so this use case runs on the same
            // dispatcher as the other auth use cases.
            return new LoginUseCase(createLoginDataSource(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        private FetchAuthTokenUseCaseDelegate createLoginDataSource() {
            // The same three dependencies are wired into createSmsDataSource, so token fetching
            // behaves the same on the login and SMS screens.
            return new FetchAuthTokenUseCaseDelegate((UserPreferences) this.appComponent.contextProvider.get(), (AuthService) this.appComponent.authServiceProvider.get(), (TokenProvider) this.appComponent.cartProvider2.get());
        }

        private void initLoginScreen(LoginArgs args2) {
            this.stateProvider = new LoginStoreProvider<>(this.appComponent, this.activityComponentImpl, this.authPart, this.fragmentInjector, this.selfRef, 0);
        }

        private app.evrotor.SetContactEvroTorUseCase provideLoginRepository() {
            return new app.evrotor.SetContactEvroTorUseCase((TokenProvider) this.appComponent.cartProvider2.get(), (RecommendationRepository) this.appComponent.recommendationRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        @Override
        public Provider<LoginViewModel> getComponent() {
            // This is filled by initLoginScreen in the constructor. If it is read before that call
            // has run, it returns null.
            return this.stateProvider;
        }

        private LoginComponent(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent authPart2, FragmentInjector fragmentInjector2, LoginArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.authPart = authPart2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // This must run after args and the other fields are assigned, because the provider it
            // sets up reads them when get() is called.
            initLoginScreen(args2);
        }
    }

    /**
     * Graph for the authorization dialog, bound to one AuthorizationArgs.
     */
    private static final class AuthorizationDialogModule extends BasePapa {
        private final AuthorizationDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final AuthorizationArgs args;
        private Provider<AuthorizationViewModel> stateProvider;

        /**
         * The argument is not read here. The provider reaches the args through the module
         * reference it receives.
         */
        private void initStateProvider(final AuthorizationArgs args2) {
            this.stateProvider = new AuthorizationStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class AuthorizationStoreProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final AuthorizationDialogModule authorizationDialogModule;
            private final int switchId;

            AuthorizationStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, AuthorizationDialogModule authorizationDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.authorizationDialogModule = authorizationDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                int i = this.switchId;
                // Only index 0 is handled, and any other value throws.
                if (i == 0) {
                    // Each get() builds a new view model with its own store chain.
                    return (T) new AuthorizationViewModel(this.authorizationDialogModule.createAuthorizationStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        private AuthorizationStore createAuthorizationStore() {
            return AuthorizationStoreModule.INSTANCE.provideAuthorizationStore(createAuthorizationExecutor());
        }

        private auth.authorization.executors.AuthorizationStoreProvider createAuthorizationExecutor() {
            // The args given at construction are passed to the executor, so every store made by
            // this module shares them.
            return new auth.authorization.executors.AuthorizationStoreProvider((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (app.state2.StateKeeper) this.fragmentInjector.cartProvider.get(), createAuthorizationUseCase(), this.args);
        }

        private AuthorizationExecutorsFactory createAuthorizationUseCase() {
            return new AuthorizationExecutorsFactory(createAuthorizationNavigator(), (PhoneValidator) this.appComponent.phoneValidatorProvider.get(), (ThemeColors) this.appComponent.analyticsTracker3.get());
        }

        private CheckIfUserExistsUseCase createAuthorizationNavigator() {
            // Only this screen uses RegistrationService, to check whether the user already exists
            // before the next auth step.
            return new CheckIfUserExistsUseCase((RegistrationService) this.appComponent.registrationServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        @Override
        public Provider<AuthorizationViewModel> getState() {
            // Set by the constructor through initStateProvider, so it is non-null once
            // construction finishes.
            return this.stateProvider;
        }

        private AuthorizationDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, AuthorizationArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // Called last, after every field it depends on has been assigned.
            initStateProvider(args2);
        }
    }

    /**
     * Graph for the SMS auth dialog. It has the most dependencies: a request, a confirm and a
     * login use case, plus code validation.
     */
    private static final class MelveNexDialogModule extends BaseIndia {
        private final MelveNexDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final MelveNexArgs args;
        private Provider<MelveNexBinder> stateProvider;

        private void initStateProvider(final MelveNexArgs args2) {
            this.stateProvider = new MelveNexStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class MelveNexStoreProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final MelveNexDialogModule melveNexDialogModule;
            private final int switchId;

            MelveNexStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, MelveNexDialogModule melveNexDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.melveNexDialogModule = melveNexDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                int i = this.switchId;
                if (i == 0) {
                    // Unlike the login and authorization view models, this one also takes a
                    // StringFormatter from the app graph.
                    return (T) new MelveNexBinder(this.melveNexDialogModule.createMelveNexStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (ErrorHandler) this.appComponent.messagesProvider.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), (StringFormatter) this.appComponent.analyticsProvider3.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        private MelveNexStore createMelveNexStore() {
            return app.smsauth.MelveNexStoreProvider.INSTANCE.createMelveNexStore(createSmsExecutor());
        }

        private MelveNexStoreFactory createSmsExecutor() {
            return new MelveNexStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createSmsUseCase(), this.args);
        }

        private MelveNexExecutorsFactory createSmsUseCase() {
            // The argument order is fixed by the factory constructor. The three use cases are
            // built fresh on each call, while the formatter, validator and callback are shared
            // app-level objects.
            return new MelveNexExecutorsFactory((ThemeColors) this.appComponent.analyticsTracker3.get(), createSmsGateway(), createSmsRouter(), createSmsMapper(), (DateFormatter) this.appComponent.authNavigator.get(), SmsCodeValidatorProvider.provide(this.appComponent.networkModule), (AuthCallback) this.appComponent.appConfig.get());
        }

        private RequestSmsCodeUseCase createSmsGateway() {
            // Requesting an SMS code and confirming the phone both use the app's AuthService and
            // dispatcher, so both calls go through one client.
            return new RequestSmsCodeUseCase((AuthService) this.appComponent.authServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        private LoginUseCase createSmsMapper() {
            // This is built the same way as the login screen's chain, but as a separate instance,
            // so the two screens share no use case state.
            return new LoginUseCase(createSmsDataSource(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        private FetchAuthTokenUseCaseDelegate createSmsDataSource() {
            return new FetchAuthTokenUseCaseDelegate((UserPreferences) this.appComponent.contextProvider.get(), (AuthService) this.appComponent.authServiceProvider.get(), (TokenProvider) this.appComponent.cartProvider2.get());
        }

        private ConfirmPhoneUseCase createSmsRouter() {
            return new ConfirmPhoneUseCase((AuthService) this.appComponent.authServiceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get());
        }

        @Override
        public Provider<MelveNexBinder> getComponentProvider() {
            return this.stateProvider;
        }

        private MelveNexDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, MelveNexArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // The fields it reads have all been assigned by the lines above.
            initStateProvider(args2);
        }
    }

    /**
     * Graph for the promo code popup, bound to one PromoCodePopupDialogArgs.
     */
    private static final class PromoCodeDialogModule extends ScreenBaseT {
        private final PromoCodeDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PromoCodePopupDialogArgs args;
        private Provider<PromoCodePopupDialogBinder> stateProvider;

        private void initStateProvider(final PromoCodePopupDialogArgs args2) {
            this.stateProvider = new PromoCodeStoreProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class PromoCodeStoreProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PromoCodeDialogModule promoCodeDialogModule;
            private final int switchId;

            PromoCodeStoreProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, PromoCodeDialogModule promoCodeDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.promoCodeDialogModule = promoCodeDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                int i = this.switchId;
                if (i == 0) {
                    // The view model takes only the store and ThemeColors. It does not get the
                    // error handler or the router.
                    return (T) new PromoCodePopupDialogBinder(this.promoCodeDialogModule.createPromoCodeStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get());
                }
                throw new AssertionError(this.switchId);
            }
        }

        private PromoCodePopupDialogStore createPromoCodeStore() {
            return createPromoCodeExecutor().create();
        }

        private PromoCodePopupDialogStoreFactory createPromoCodeExecutor() {
            return new PromoCodePopupDialogStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createPromoCodeRepository(), this.args);
        }

        private PromoCodePopupExecutorFactory createPromoCodeRepository() {
            // This use case comes from the fragment scope, and the image popup uses the same one,
            // so both popups share one source.
            return new PromoCodePopupExecutorFactory(new LogEventUseCase((BridgeCallback) this.appComponent.bridgeCallback.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()), (ThemeColors) this.appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<PromoCodePopupDialogBinder> getViewModelProvider() {
            return this.stateProvider;
        }

        private PromoCodeDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, PromoCodePopupDialogArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // This must stay after the field assignments, for the same reason as in the other
            // screen components.
            initStateProvider(args2);
        }
    }

    /**
     * Graph for the image popup, bound to one ImagePopupDialogArgs.
     */
    private static final class ImagePopupDialogModule extends BaseBeacon {
        private final ImagePopupDialogModule selfRef = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final ImagePopupDialogArgs args;
        private Provider<ImagePopupDialogBinder> stateProvider;

        private void initStateProvider(final ImagePopupDialogArgs args2) {
            this.stateProvider = new ImagePopupProvider<>(this.appComponent, this.activityComponentImpl, this.activityComponent, this.fragmentInjector, this.selfRef, 0);
        }

        private static final class ImagePopupProvider<T> implements Provider<T> {
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final ImagePopupDialogModule imagePopupDialogModule;

            ImagePopupProvider(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, ImagePopupDialogModule imagePopupDialogModule2, int index) {
                this.appComponent = appComponent2;
                this.activityComponentImpl = activityComponentImpl2;
                this.activityComponent = activityComponent2;
                this.fragmentInjector = fragmentInjector2;
                this.imagePopupDialogModule = imagePopupDialogModule2;
                this.switchId = index;
            }

            @Override
            public T get() {
                // switchId is stored but never checked here. Every call builds an
                // ImagePopupDialogBinder whatever the index.
                return (T) new ImagePopupDialogBinder(this.imagePopupDialogModule.createImagePopupStore(), (DispatchersProvider) this.appComponent.analyticsTracker3.get(), (RootRouter) this.appComponent.analyticsTracker2.get(), (ErrorHandler) this.appComponent.messagesProvider.get());
            }
			private final AppComponent appComponent;

			private final int switchId;
		}

        private ImagePopupDialogStore createImagePopupStore() {
            return ImagePopupStoreCreator.INSTANCE.createStore(createImagePopupExecutor());
        }

        private ImagePopupDialogStoreFactory createImagePopupExecutor() {
            // The same scope split as the other screens: the store factory is activity-scoped and
            // the other provider is fragment-scoped.
            return new ImagePopupDialogStoreFactory((store2.StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) this.fragmentInjector.cartProvider.get(), createImagePopupRepository(), this.args);
        }

        private ImagePopupDialogExecutorsFactory createImagePopupRepository() {
            return new ImagePopupDialogExecutorsFactory(new LogEventUseCase((BridgeCallback) this.appComponent.bridgeCallback.get(), (kotlinx.coroutines.CoroutineDispatcher) this.appComponent.ioDispatcherProvider.get()), (ThemeColors) this.appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<ImagePopupDialogBinder> getContent() {
            return this.stateProvider;
        }

        private ImagePopupDialogModule(AppComponent appComponent2, ActivityComponentImpl activityComponentImpl2, ActivityComponent activityComponent2, FragmentInjector fragmentInjector2, ImagePopupDialogArgs args2) {
            this.appComponent = appComponent2;
            this.activityComponentImpl = activityComponentImpl2;
            this.activityComponent = activityComponent2;
            this.fragmentInjector = fragmentInjector2;
            this.args = args2;
            // This runs after the fields are set, so the provider it creates sees the args and the
            // injectors.
            initStateProvider(args2);
        }
	}

/**
 * Hand-written dependency graph for the app: each dialog gets a nested module that builds its
 * presenter from app-wide providers, activity-scoped providers and fragment-scoped helpers.
 */


	private static final class VoiceAssistantProductModule extends BaseEmber {
		private Provider<VoiceAssistantProductDialogBinder> effectsProvider;

		private final VoiceAssistantProductModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final VoiceAssistantProductDialogArgs args;

		private VoiceAssistantProductDialogStore createStore() {
			return createState().create();
		}

		/**
		 * Checkout and bonus-style use cases come from the fragment injector, so they live in the
		 * fragment scope, while cart, preferences and dispatchers are app-wide.
		 */
		private VoiceAssistantProductDialogFeature createInteractor() {
			return new VoiceAssistantProductDialogFeature(
					new app.talbeno.GetTalriLioStatusUseCase(appComponent.contextProvider.get(), appComponent.ioDispatcherProvider.get()),
					appComponent.priceCalculatorProvider.get(),
					appComponent.measureFormatterProvider.get(),
					fragmentInjector.getReviewsUseCase(),
					appComponent.themeColorsProvider.get());
		}

		/**
		 * The Android context is taken from the app context at call time and is not held by this
		 * module.
		 */
		private ProductCounterUiMapper createPresenter() {
			return new ProductCounterUiMapper(
					ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContext),
					appComponent.priceTextFormatterProvider.get(),
					appComponent.measureFormatterProvider.get(),
					appComponent.priceCalculatorProvider.get(),
					(VaProductMapper) appComponent.productDetailsProvider.get(),
					appComponent.reviewListMapperProvider.get(),
					fragmentInjector.createBonusUseCase());
		}

		/**
		 * Builds the whole chain on each call: interactor first, then the factory that wraps it
		 * together with the activity store factory, state keeper and dialog args.
		 */
		private VoiceAssistantProductStoreFactory createState() {
			return new VoiceAssistantProductStoreFactory(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.cartProvider.get(),
					createInteractor(),
					args);
		}

		/**
		 * The args parameter is not read here; the module keeps its own copy in the field, which
		 * createState() passes on to the store factory.
		 */
		private void initDialog(VoiceAssistantProductDialogArgs args) {
			this.effectsProvider = new VoiceAssistantProductProvider<VoiceAssistantProductDialogBinder>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<VoiceAssistantProductDialogBinder> getBinder() {
			// Returns the same provider created in the constructor; it is never null once
			// construction finishes.
			return this.effectsProvider;
		}

		private VoiceAssistantProductModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				VoiceAssistantProductDialogArgs args) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Must run last: the provider keeps a reference to this module and later reads args
			// and the injected parents through it, so those fields have to be assigned first.
			initDialog(args);
		}

		private static final class VoiceAssistantProductProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ActivityComponentImpl activityComponentImpl;

			private final ActivityComponent activityComponent;

			private final FragmentInjector fragmentInjector;

			private final VoiceAssistantProductModule module;

			private final int index;

			@SuppressWarnings("unchecked")
			VoiceAssistantProductProvider(AppComponent appComponent,
					ActivityComponentImpl activityComponentImpl,
					ActivityComponent activityComponent,
					FragmentInjector fragmentInjector,
					VoiceAssistantProductModule module,
					int index) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// A new store, interactor and counter mapper are built on each call, so two get()
				// calls yield two independent effects objects sharing only the app-wide
				// singletons.
				switch (index) {
				case 0:
					return (T) new VoiceAssistantProductDialogBinder(
							module.createStore(),
							(DispatchersProvider) appComponent.themeColorsProvider.get(),
							module.createPresenter(),
							appComponent.rootRouterProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	private static final class RenroNixModule extends BaseBasil {
		private Provider<RenroNixDialogBinder> presenterProvider;

		private final RenroNixModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final RenroNixDialogArgs args;

		/**
		 * Depends on createRepository(), so a fresh dialog store factory bound to this module's
		 * args is made for every store.
		 */
		private RenroNixStoreFactory createUseCase() {
			return new RenroNixStoreFactory(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.cartProvider.get(),
					createRepository());
		}

		private RenroNixDialogStoreFactory createRepository() {
			return new RenroNixDialogStoreFactory(
					appComponent.themeColorsProvider.get(),
					args);
		}

		private void initDialog(RenroNixDialogArgs args) {
			this.presenterProvider = new RenroNixProvider<RenroNixDialogBinder>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		/**
		 * The store is built from the factory chain each time; state survives recreation only
		 * through the fragment's state keeper passed in createUseCase().
		 */
		private RenroNixDialogStore createStore() {
			return RenroNixDialogStoreProvider.INSTANCE.createStore(createUseCase());
		}

		@Override
		public Provider<RenroNixDialogBinder> getProvider() {
			return this.presenterProvider;
		}

		private RenroNixModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				RenroNixDialogArgs args) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Assigned fields must be set before this call because the provider reads them lazily
			// through the module reference.
			initDialog(args);
		}

		private static final class RenroNixProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ActivityComponentImpl activityComponentImpl;

			private final ActivityComponent activityComponent;

			private final FragmentInjector fragmentInjector;

			private final RenroNixModule module;

			private final int index;

			@SuppressWarnings("unchecked")
			RenroNixProvider(AppComponent appComponent,
					ActivityComponentImpl activityComponentImpl,
					ActivityComponent activityComponent,
					FragmentInjector fragmentInjector,
					RenroNixModule module,
					int index) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// Only index 0 exists; the presenter receives a new store plus the shared
				// dispatchers and router.
				switch (index) {
				case 0:
					return (T) new RenroNixDialogBinder(
							module.createStore(),
							(DispatchersProvider) appComponent.themeColorsProvider.get(),
							appComponent.rootRouterProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	private static final class ThemeSwitchModule extends BaseVictor {
		private Provider<ThemeSwitchStoreBridge> presenterProvider;

		private final ThemeSwitchModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		/**
		 * Wires the app context, the dark-mode use case and dispatchers into the store factory; a
		 * new use case is made per call.
		 */
		private ThemeSwitchDialogStoreFactory createGateway() {
			return new ThemeSwitchDialogStoreFactory(
					appComponent.createGetDarkModeUseCase(),
					createDataSource(),
					appComponent.themeColorsProvider.get());
		}

		private ThemeSwitchDialogStore createStore() {
			return ThemeSwitchDialogStoreProvider.INSTANCE.provideStore(createInteractor());
		}

		private ThemeSwitchDialogComponent createInteractor() {
			return new ThemeSwitchDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.cartProvider.get(),
					createGateway());
		}

		/**
		 * Combines the stored dark-mode setting with the theme manager so a choice is both saved
		 * and applied.
		 */
		private SetDarkModeUseCase createDataSource() {
			return new SetDarkModeUseCase(
					appComponent.requestListenerRegistrarProvider.get(),
					appComponent.contextProvider.get());
		}

		private void initDialog(ThemeSwitchDialogArgs args) {
			this.presenterProvider = new ThemeSwitchProvider<ThemeSwitchStoreBridge>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<ThemeSwitchStoreBridge> getBinder() {
			return this.presenterProvider;
		}

		/**
		 * The theme dialog args are accepted but not stored; nothing in this module reads them
		 * after construction.
		 */
		private ThemeSwitchModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				ThemeSwitchDialogArgs args) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			initDialog(args);
		}

		private static final class ThemeSwitchProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ActivityComponentImpl activityComponentImpl;

			private final ActivityComponent activityComponent;

			private final FragmentInjector fragmentInjector;

			private final ThemeSwitchModule module;

			private final int index;

			@SuppressWarnings("unchecked")
			ThemeSwitchProvider(AppComponent appComponent,
					ActivityComponentImpl activityComponentImpl,
					ActivityComponent activityComponent,
					FragmentInjector fragmentInjector,
					ThemeSwitchModule module,
					int index) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// Only index 0 is valid; anything else is a wiring error and throws.
				switch (index) {
				case 0:
					return (T) new ThemeSwitchStoreBridge(
							module.createStore(),
							(DispatchersProvider) appComponent.themeColorsProvider.get(),
							appComponent.messagesProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	private static final class ObraVanModule extends ScreenBaseW {
		private Provider<ObraVanDialogBinder> presenterProvider;

		private final ObraVanModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final ObraVanDialogArgs args;

		/**
		 * Chain order: repository use case, then executors factory, then the dialog component,
		 * then the store; each call rebuilds all of them.
		 */
		private ObraVanDialogExecutorsFactory createDataSource() {
			return new ObraVanDialogExecutorsFactory(
					createRepository(),
					appComponent.themeColorsProvider.get());
		}

		private ObraVanDialogStore createStore() {
			return ObraVanDialogStoreProvider.INSTANCE.createStore(createInteractor());
		}

		private ObraVanDialogComponent createInteractor() {
			return new ObraVanDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.cartProvider.get(),
					createDataSource(),
					args);
		}

		/**
		 * Joins promotion and catalog repositories, both app-wide singletons taken from the parent
		 * component.
		 */
		private GetPromoProductUseCase createRepository() {
			return new GetPromoProductUseCase(
					appComponent.promotionRepositoryProvider.get(),
					appComponent.catalogRepositoryProvider.get());
		}

		private void initDialog(ObraVanDialogArgs args) {
			this.presenterProvider = new ObraVanProvider<ObraVanDialogBinder>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<ObraVanDialogBinder> getFactory() {
			return this.presenterProvider;
		}

		private ObraVanModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				ObraVanDialogArgs args) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Runs after args is assigned so the provider, which reaches args through this module,
			// never sees it unset.
			initDialog(args);
		}

		private static final class ObraVanProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ActivityComponentImpl activityComponentImpl;

			private final ActivityComponent activityComponent;

			private final FragmentInjector fragmentInjector;

			private final ObraVanModule module;

			private final int index;

			@SuppressWarnings("unchecked")
			ObraVanProvider(AppComponent appComponent,
					ActivityComponentImpl activityComponentImpl,
					ActivityComponent activityComponent,
					FragmentInjector fragmentInjector,
					ObraVanModule module,
					int index) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// Besides store and dispatchers, this presenter also gets messages and the price formatter,
				// unlike the shop details one.
				switch (index) {
				case 0:
					return (T) new ObraVanDialogBinder(
							module.createStore(),
							(DispatchersProvider) appComponent.themeColorsProvider.get(),
							appComponent.messagesProvider.get(),
							appComponent.analyticsProvider3.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	private static final class ShopDetailsModule extends BaseWhiskey {
		private Provider<ShopDetailsDialogBinder> presenterProvider;

		private final ShopDetailsModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final ShopDetailsDialogArgs args;

		private ShopDetailsDialogStore createStore() {
			return ShopDetailsStoreProvider.INSTANCE.createStore(createInteractor());
		}

		/**
		 * Passes the dialog args through to the component so the store is bound to the shop these
		 * args name.
		 */
		private ShopDetailsDialogComponent createInteractor() {
			return new ShopDetailsDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.cartProvider.get(),
					createRepository(),
					args);
		}

		private void initDialog(ShopDetailsDialogArgs args) {
			this.presenterProvider = new ShopDetailsProvider<ShopDetailsDialogBinder>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		/**
		 * Only needs dispatchers; no repository is passed despite the method name.
		 */
		private shopdetails.dialog.ExecutorsFactory createRepository() {
			return new shopdetails.dialog.ExecutorsFactory(appComponent.themeColorsProvider.get());
		}

		@Override
		public Provider<ShopDetailsDialogBinder> binderProvider() {
			return this.presenterProvider;
		}

		private ShopDetailsModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl,
				ActivityComponent activityComponent,
				FragmentInjector fragmentInjector,
				ShopDetailsDialogArgs args) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.args = args;
			// Called last so the provider created here can safely read every field through the
			// module reference.
			initDialog(args);
		}

		private static final class ShopDetailsProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ActivityComponentImpl activityComponentImpl;

			private final ActivityComponent activityComponent;

			private final FragmentInjector fragmentInjector;

			private final ShopDetailsModule module;

			private final int index;

			@SuppressWarnings("unchecked")
			ShopDetailsProvider(AppComponent appComponent,
					ActivityComponentImpl activityComponentImpl,
					ActivityComponent activityComponent,
					FragmentInjector fragmentInjector,
					ShopDetailsModule module,
					int index) {
				this.appComponent = appComponent;
				this.activityComponentImpl = activityComponentImpl;
				this.activityComponent = activityComponent;
				this.fragmentInjector = fragmentInjector;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// Only index 0 is handled; the presenter takes just a new store and the shared
				// dispatchers.
				switch (index) {
				case 0:
					return (T) new ShopDetailsDialogBinder(
							module.createStore(),
							(DispatchersProvider) appComponent.themeColorsProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}


/**
 * Root component for the dialog features below. Each nested class builds one dialog's view model
 * from app-scoped providers held here, an activity-level store factory and a fragment-level state
 * keeper, so a dialog's object graph spans all three scopes.
 */



  /**
   * Not final, unlike the module fields above, so it can be assigned after construction.
   */
  

  /**
   * Scope for the Scan&Go amount-product dialog. It holds the dialog arguments and the parent
   * scopes, and it builds a fresh store and view model each time its provider is asked.
   */
  private static final class ReservedDialogModule extends BaseCedar {

    private Provider<QuareFenProductDialogBinder> viewModelProvider;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initProvider passes it to the provider.
     */
    private final ReservedDialogModule zalmeLiaDialogModule = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QuareFenProductDialogArgs args;

    /**
     * A new interactor on every call. The repository and background dispatcher come from whatever
     * the app-level providers return.
     */
    private GetObveDexUseCase createProductInteractor() {

      return new GetObveDexUseCase((ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get() , (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());

    }

    /**
     * The same args instance passed to the constructor goes into every store this dialog builds.
     */
    private QuareFenProductDialogComponent createStoreProvider() {

      return new QuareFenProductDialogComponent((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (app.state2.StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The parameter is not read. The provider reaches the args later through the enclosing
     * instance, so args must be assigned before the first get() call.
     */
    private void initProvider(QuareFenProductDialogArgs quareFenProductDialogArgs) {

      // Id 0 is the only id the provider accepts. Any other value fails in get().
      this.viewModelProvider = new QuareFenProductProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , zalmeLiaDialogModule , 0);

    }

    /**
     * Builds the executor dependencies: the enabled-check use case, the product interactor, the
     * fragment's Scan&Go session and the theme colors. None of them is cached, so each store gets
     * its own instances.
     */
    private QuareFenProductDialogExecutorsFactory createExecutorsFactory() {

      return new QuareFenProductDialogExecutorsFactory(createEnsureZalmeLiaEnabledUseCase() , createProductInteractor() , new ChangeProductQuantityByArticleZalmeLiaUseCase((ProductService) appComponent.productServiceProvider.get(), (ZalmeLiaRepository) appComponent.zalmeLiaRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()) , (ThemeColors) appComponent.themeColorsProvider.get());

    }

    private QuareFenProductMapper createPriceTextFormatter() {

      return new QuareFenProductMapper((MeasureFormatter) appComponent.measureFormatterProvider.get() , (StringFormatter) appComponent.priceTextFormatterProvider.get());

    }

    /**
     * Each call creates a new store provider and a new store. Nothing here keeps a store between
     * calls, so any state that has to survive must go through the StateKeeper from the fragment
     * scope.
     */
    private QuareFenProductDialogStore createStore() {

      return QuareFenProductStoreProvider.INSTANCE.provideStore(createStoreProvider());

    }

    private EnsureZalmeLiaEnabledUseCase createEnsureZalmeLiaEnabledUseCase() {

      return new EnsureZalmeLiaEnabledUseCase((UserPreferences) appComponent.contextProvider.get());

    }

    /**
     * The same provider instance is returned on every call, but each get() on it builds a new view
     * model.
     */
    @Override
    public Provider<QuareFenProductDialogBinder> getChannels() {

      return viewModelProvider;

    }

    private ReservedDialogModule(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QuareFenProductDialogArgs quareFenProductDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = quareFenProductDialogArgs;

      // Must stay the last statement. args and the parent references are assigned first so that a
      // later get() sees them set.
      initProvider(quareFenProductDialogArgs);

    }

    /**
     * Provider that selects what to build by a fixed id. Only 0 is handled here, and it builds the
     * amount-product view model.
     */
    private static final class QuareFenProductProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final ReservedDialogModule zalmeLiaDialogModule;

      private final int id;

      QuareFenProductProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, ReservedDialogModule zalmeLiaDialogModule, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.zalmeLiaDialogModule = zalmeLiaDialogModule;

        this.id = id;

      }

      @Override
      public T get() {

        // Any id other than 0 has no binding, so it stops with an AssertionError carrying the id
        // rather than returning null.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast to T is unchecked. It only holds because this provider is typed as
        // Provider<QuareFenProductDialogBinder> where it is created.
        return (T) new QuareFenProductDialogBinder(zalmeLiaDialogModule.createStore() , (RootRouter) appComponent.rootRouterProvider.get() , (DispatchersProvider) appComponent.themeColorsProvider.get() , (ErrorHandler) appComponent.errorHandlerProvider.get() , zalmeLiaDialogModule.createPriceTextFormatter());

      }

    }

  }

  /**
   * Scope for the excise-sticker scan dialog. Its layout matches the Scan&Go dialog scope: args
   * stored once, with the store and view model rebuilt on each get().
   */
  private static final class DrataZaComponent extends ScreenBaseF {

    private Provider<DrataZaDialogBinder> viewModelProvider;

    private final DrataZaComponent drataZaDialogBuilder = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final DrataZaDialogArgs args;

    private DrataZaDialogStore createStore() {

      return DrataZaDialogStoreProvider.INSTANCE.provideStore(createStoreProvider());

    }

    private StoreHolder createStoreProvider() {

      return new StoreHolder((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (app.state2.StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The parameter is unused. The args field is read when the store provider is created.
     */
    private void initProvider(DrataZaDialogArgs drataZaDialogArgs) {

      this.viewModelProvider = new DrataZaProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , drataZaDialogBuilder , 0);

    }

    /**
     * The executors need only the theme colors. The dialog arguments go to the store provider
     * instead.
     */
    private StoreExecutorFactory createExecutorsFactory() {

      return new StoreExecutorFactory((app.dispatchers.DispatchersProvider) appComponent.themeColorsProvider.get());

    }

    @Override
    public Provider<DrataZaDialogBinder> getBinder() {

      return viewModelProvider;

    }

    private DrataZaComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DrataZaDialogArgs drataZaDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = drataZaDialogArgs;

      initProvider(drataZaDialogArgs);

    }

    private static final class DrataZaProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final DrataZaComponent drataZaDialogBuilder;

      private final int id;

      DrataZaProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, DrataZaComponent drataZaDialogBuilder, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.drataZaDialogBuilder = drataZaDialogBuilder;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 is bound. Other ids throw with the id as the message.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. It is valid only because the provider is created as
        // Provider<DrataZaDialogBinder>.
        return (T) new DrataZaDialogBinder(drataZaDialogBuilder.createStore() , (DispatchersProvider) appComponent.themeColorsProvider.get() , (RootRouter) appComponent.rootRouterProvider.get());

      }

    }

  }

  /**
   * Scope for the Sber availability dialog. Unlike its siblings it takes no dialog arguments, so
   * the store provider is built with three parameters instead of four.
   */
  private static final class MitaNixComponent extends BaseNovember {

    private Provider<MitaNixDialogBinder> viewModelProvider;

    private final MitaNixComponent mitaNixComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private MitaNixDialogStore createStore() {

      return MitaNixStoreProvider.INSTANCE.createStore(createStoreProvider());

    }

    private MitaNixDialogStoreProvider createStoreProvider() {

      return new MitaNixDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory());

    }

    /**
     * No args to pass, so the provider captures only the parent scopes and this component.
     */
    private void initProvider() {

      this.viewModelProvider = new MitaNixProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , mitaNixComponent , 0);

    }

    private MitaNixExecutorsFactory createExecutorsFactory() {

      return new MitaNixExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get());

    }

    @Override
    public Provider<MitaNixDialogBinder> getBinder() {

      return viewModelProvider;

    }

    private MitaNixComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      initProvider();

    }

    private static final class MitaNixProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final MitaNixComponent mitaNixComponent;

      private final int id;

      MitaNixProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, MitaNixComponent mitaNixComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.mitaNixComponent = mitaNixComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 is bound. Other ids throw with the id as the message.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. It relies on the provider being typed as
        // Provider<MitaNixDialogBinder>.
        return (T) new MitaNixDialogBinder(mitaNixComponent.createStore() , (DispatchersProvider) appComponent.themeColorsProvider.get());

      }

    }

  }

  /**
   * Scope for the rate-order dialog. The args reach both the store provider and the executors, so
   * both see the same instance.
   */
  private static final class RateOrderComponent extends BaseYarrow {

    private Provider<RateOrderDialogBinder> viewModelProvider;

    private final RateOrderComponent rateOrderComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final RateOrderDialogArgs args;

    private RateOrderDialogStore createStore() {

      return jalterex.RateOrderDialogStoreProvider.INSTANCE.createStore(createStoreProvider());

    }

    private RateOrderDialogStoreProvider createStoreProvider() {

      return new RateOrderDialogStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The parameter is unused. The args field is read later through the component reference.
     */
    private void initProvider(RateOrderDialogArgs rateOrderDialogArgs) {

      this.viewModelProvider = new RateOrderProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , rateOrderComponent , 0);

    }

    /**
     * The rate-order use case comes from the fragment scope, so it is fetched fresh for every
     * executors factory.
     */
    private RateOrderDialogExecutorsFactory createExecutorsFactory() {

      return new RateOrderDialogExecutorsFactory(new app.order.RateOrderUseCase((OrderRepository2) appComponent.cartStoreProvider2.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()) , args , (ThemeColors) appComponent.themeColorsProvider.get());

    }

    @Override
    public Provider<RateOrderDialogBinder> getState() {

      return viewModelProvider;

    }

    private RateOrderComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, RateOrderDialogArgs rateOrderDialogArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = rateOrderDialogArgs;

      initProvider(rateOrderDialogArgs);

    }

    private static final class RateOrderProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final RateOrderComponent rateOrderComponent;

      private final int id;

      RateOrderProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, RateOrderComponent rateOrderComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.rateOrderComponent = rateOrderComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 is bound. Other ids throw with the id as the message.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. The store is built first, then the app-level theme colors, error
        // handler and root router are fetched.
        return (T) new RateOrderDialogBinder(rateOrderComponent.createStore() , (DispatchersProvider) appComponent.themeColorsProvider.get() , (ErrorHandler) appComponent.errorHandlerProvider.get() , (RootRouter) appComponent.rootRouterProvider.get());

      }

    }

  }

  /**
   * Scope for the QR code dialog. The executors get the navigation link dispatcher together with
   * the theme colors.
   */
  private static final class QrCodeComponent extends QrCodeComponentBase {

    private Provider<QrCodeDialogBinder> viewModelProvider;

    private final QrCodeComponent qrCodeComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final QrCodeArgs args;

    private QrCodeDialogStore createStore() {

      return QrCodeDialogStoreProvider.INSTANCE.createStore(createStoreProvider());

    }

    /**
     * Despite the method name, this returns a QrCodeDialogStoreFactory. It is built with the same
     * four parameters as the other dialogs' store providers.
     */
    private QrCodeDialogStoreFactory createStoreProvider() {

      return new QrCodeDialogStoreFactory((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The parameter is unused. The args field is read when the store provider is created.
     */
    private void initProvider(QrCodeArgs qrCodeArgs) {

      this.viewModelProvider = new QrCodeProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , qrCodeComponent , 0);

    }

    private qrcode.ExecutorsFactory createExecutorsFactory() {

      return new qrcode.ExecutorsFactory((NavigationLinkDispatcher) appComponent.navigationLinkDispatcherProvider.get() , (ThemeColors) appComponent.themeColorsProvider.get());

    }

    @Override
    public Provider<QrCodeDialogBinder> getBinder() {

      return viewModelProvider;

    }

    private QrCodeComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QrCodeArgs qrCodeArgs) {

      this.appComponent = appComponent;

      this.activityComponentImpl = activityComponentImpl;

      this.activityComponent = activityComponent;

      this.fragmentInjector = fragmentInjector;

      this.args = qrCodeArgs;

      initProvider(qrCodeArgs);

    }

    private static final class QrCodeProvider<T> implements Provider<T> {

      private final AppComponent appComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final ActivityComponent activityComponent;

      private final FragmentInjector fragmentInjector;

      private final QrCodeComponent qrCodeComponent;

      private final int id;

      QrCodeProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector, QrCodeComponent qrCodeComponent, int id) {

        this.appComponent = appComponent;

        this.activityComponentImpl = activityComponentImpl;

        this.activityComponent = activityComponent;

        this.fragmentInjector = fragmentInjector;

        this.qrCodeComponent = qrCodeComponent;

        this.id = id;

      }

      @Override
      public T get() {

        // Only id 0 is bound. Other ids throw with the id as the message.
        if (id != 0) {

          throw new AssertionError(id);

        }

        // The cast is unchecked. It is valid only because the provider is typed as
        // Provider<QrCodeDialogBinder>.
        return (T) new QrCodeDialogBinder(qrCodeComponent.createStore() , (DispatchersProvider) appComponent.themeColorsProvider.get());

      }

    }

  }

  /**
   * Scope for the dialog that shows a purchase list shared with the user. Sharing goes through a
   * use case built from the app-level purchase list repository.
   */
  private static final class PurchaseListSharedWithYouComponent extends PurchaseListSharedWithYouComponentBase {

    private final PurchaseListSharedWithYouComponent selfComponent = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final PurchaseListSharedWithYouDialogArgs args;

    /**
     * A new share use case is built for each executors factory, so no repository call state is
     * shared between stores.
     */
    private PurchaseListSharedWithYouDialogExecutorsFactory createExecutorsFactory() {

      return new PurchaseListSharedWithYouDialogExecutorsFactory((ThemeColors) appComponent.themeColorsProvider.get() , createSharePurchaseListUseCase());

    }

    private PurchaseListSharedWithYouDialogStore createStore() {

      return PurchaseListSharedWithYouDialogStoreProvider.INSTANCE.provideStore(createStoreProvider());

    }

    private PurchaseListSharedWithYouDialogComponent createStoreProvider() {

      return new PurchaseListSharedWithYouDialogComponent((store2.StoreFactory) activityComponentImpl.storeFactoryProvider.get() , (app.state2.StateKeeper) fragmentInjector.cartProvider.get() , createExecutorsFactory() , args);

    }

    /**
     * The repository and background dispatcher are read from the app-level providers on every
     * call.
     */
    private SharePurchaseListUseCase createSharePurchaseListUseCase() {

      return new SharePurchaseListUseCase((PurchaseListRepository) appComponent.purchaseListRepositoryProvider.get() , (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get());

    }

    /**
     * The parameter is unused. The provider is created with id 0 and receives this component so
     * that it can build the store later from the stored args.
     */
    private void initProvider(PurchaseListSharedWithYouDialogArgs purchaseListSharedWithYouDialogArgs) {

      this.componentProvider = new PurchaseListSharedWithYouProvider<>(appComponent , activityComponentImpl , activityComponent , fragmentInjector , selfComponent , 0);

    }

    /**
     * Subcomponent scoped to one shared-with-you dialog. It combines app-wide singletons, activity
     * and fragment dependencies, and the dialog's args.
     */
    

        private Provider<PurchaseListSharedWithYouDialogBinder> componentProvider;
        /**
         * Holds the same reference as this. It is handed to the provider so the provider can call
         * back into the private factory methods.
         */
        

        private PurchaseListSharedWithYouComponent(AppComponent appComponent,
                                                    ActivityComponentImpl activityComponentImpl,
                                                    ActivityComponent activityComponent,
                                                    FragmentInjector fragmentInjector,
                                                    PurchaseListSharedWithYouDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = args;
            // This runs last, after every field is assigned, because the provider captures this
            // component and reads its fields when get() is called.
            initProvider(args);
        }

        @Override
        public Provider<PurchaseListSharedWithYouDialogBinder> observeBinder() {
            return componentProvider;
        }

        /**
         * Produces the presenter for this dialog. The id picks the binding, and only 0 is defined.
         */
        private static final class PurchaseListSharedWithYouProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PurchaseListSharedWithYouComponent component;
            private final int id;

            PurchaseListSharedWithYouProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                              ActivityComponent activityComponent, FragmentInjector fragmentInjector,
                                              PurchaseListSharedWithYouComponent component, int id) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // This provider serves a single binding.
                if (id != 0) {
                    // Any id other than 0 means the provider was built with a binding this class
                    // cannot produce, so it fails immediately with the id as the message instead
                    // of returning a wrong object.
                    throw new AssertionError(id);
                }
                // Each get() builds a new presenter with a new store, so two calls give two
                // independent presenters. The cast to T is unchecked and holds only while the
                // provider is typed as Provider<PurchaseListSharedWithYouDialogBinder>.
                return (T) new PurchaseListSharedWithYouDialogBinder(component.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.errorHandlerProvider.get());
            }
        }
    }

// Dependency graph that builds the purchase list, prime subscription, fast delivery
// and e-mail verification dialog components together with their providers.


    /**
     * Not final, unlike the module fields, so it is assigned after construction.
     */
    
    /**
     * App-wide dependencies shared by every subcomponent below. Each subcomponent reads them
     * through its appComponent reference.
     */
    

    /**
     * Subcomponent for the add-product-to-purchase-list dialog. It lives as long as the dialog
     * args it was created with.
     */
    private static final class GalleFenComponent extends GalleFenSubcomponent {

        private Provider<GalleFenDialogBinder> componentProvider;
        private final GalleFenComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final GalleFenDialogArgs args;

        private GalleFenComponent(AppComponent appComponent,
                                                 ActivityComponentImpl activityComponentImpl,
                                                 ActivityComponent activityComponent,
                                                 FragmentInjector fragmentInjector,
                                                 GalleFenDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = args;
            // Called last so the provider sees a fully initialised component.
            initProvider(args);
        }

        /**
         * This order of dependencies must match the GalleFenDialogStoreProvider
         * constructor: store factory, cart, interactor, then the dialog args.
         */
        private GalleFenDialogStoreProvider createStoreParams() {
            return new GalleFenDialogStoreProvider(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createInteractor(),
                    args
            );
        }

        private GalleFenDialogStore createDialogStore() {
            // Each call builds a fresh store from freshly built params, so no store state carries
            // over between presenters.
            return GalleFenStoreProvider.INSTANCE.createStore(createStoreParams());
        }

        /**
         * The args parameter is not read here. The store reaches the args through the field set in
         * the constructor.
         */
        private void initProvider(GalleFenDialogArgs args) {
            this.componentProvider = new GalleFenProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<GalleFenDialogBinder> getRelay() {
            return componentProvider;
        }

        /**
         * A new interactor is created on every store build. It shares the app-level purchase list
         * notifier, so changes reach other screens through that notifier.
         */
        private AddProductExecutorsFactory createInteractor() {
            return new AddProductExecutorsFactory(
                    appComponent.analyticsTracker3.get(),
                    createDataSource(),
                    appComponent.purchaseListNotifierProvider.get()
            );
        }

        /**
         * Combines the purchase list and catalog repositories, both taken from app-level
         * providers.
         */
        private AddProductToPurchaseListUseCase createDataSource() {
            return new AddProductToPurchaseListUseCase(
                    appComponent.purchaseListRepositoryProvider.get(),
                    appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Provider for the add-product presenter. Only id 0 is served.
         */
        private static final class GalleFenProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final GalleFenComponent component;
            private final int id;

            GalleFenProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                           ActivityComponent activityComponent, FragmentInjector fragmentInjector,
                                           GalleFenComponent component, int id) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // This provider serves a single binding.
                if (id != 0) {
                    // Fails fast when the provider was built with an id this class has no binding
                    // for.
                    throw new AssertionError(id);
                }
                // A new presenter, store, interactor and use case are built on every call, and
                // nothing is cached here. The UI mapper and result helper are also new instances
                // each time. Analytics, error handler and router come from app-level providers.
                return (T) new GalleFenDialogBinder(component.createDialogStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.errorHandlerProvider.get(),
                        appComponent.rootRouterProvider.get(), new PurchaseListUiMapper(),
                        new CreateBraroTixResultHelper());
            }
        }
    }

    /**
     * Subcomponent for the purchase list section actions dialog, built around the given args.
     */
    private static final class PurchasesListActionsWithSectionComponent extends PurchasesListActionsWithSectionComponentBase {

        private Provider<PurchasesListActionsWithSectionDialogBinder> componentProvider;
        private final PurchasesListActionsWithSectionComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PurchasesListActionsWithSectionDialogArgs args;

        private PurchasesListActionsWithSectionComponent(AppComponent appComponent,
                                                          ActivityComponentImpl activityComponentImpl,
                                                          ActivityComponent activityComponent,
                                                          FragmentInjector fragmentInjector,
                                                          PurchasesListActionsWithSectionDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = args;
            initProvider(args);
        }

        /**
         * The argument order must match the PurchasesListActionsStoreFactory constructor: store
         * factory, cart, executors factory, then args.
         */
        private PurchasesListActionsStoreFactory createStoreParams() {
            return new PurchasesListActionsStoreFactory(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        private PurchasesListActionsWithSectionDialogStore createDialogStore() {
            // A new store is created on each call, so each presenter owns its own store.
            return createStoreParams().invoke();
        }

        /**
         * The args parameter is not read. The store uses the args field.
         */
        private void initProvider(PurchasesListActionsWithSectionDialogArgs args) {
            this.componentProvider = new PurchasesListActionsWithSectionProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<PurchasesListActionsWithSectionDialogBinder> binder() {
            return componentProvider;
        }

        /**
         * The executors only receive the analytics tracker. They take no repository.
         */
        private PurchasesListActionsExecutorsFactory createDataSource() {
            return new PurchasesListActionsExecutorsFactory(
                    appComponent.analyticsTracker3.get()
            );
        }

        private static final class PurchasesListActionsWithSectionProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PurchasesListActionsWithSectionComponent component;
            private final int id;

            PurchasesListActionsWithSectionProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                                    ActivityComponent activityComponent, FragmentInjector fragmentInjector,
                                                    PurchasesListActionsWithSectionComponent component, int id) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // This provider serves a single binding.
                if (id != 0) {
                    // Fails fast when the provider was built with an id this class has no binding
                    // for.
                    throw new AssertionError(id);
                }
                // This presenter receives only the store and dispatchers. It gets no router and no
                // error handler.
                return (T) new PurchasesListActionsWithSectionDialogBinder(component.createDialogStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the prime subscription continue dialog. Its args are accepted but not kept,
     * so the store is built without them.
     */
    private static final class SelriNorComponent extends SelriNorComponentBase {

        private Provider<SelriNorDialogBinder> componentProvider;
        private final SelriNorComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        private SelriNorComponent(AppComponent appComponent,
                                                    ActivityComponentImpl activityComponentImpl,
                                                    ActivityComponent activityComponent,
                                                    FragmentInjector fragmentInjector,
                                                    SelriNorDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            // The args are only forwarded here and are never kept as a field.
            initProvider(args);
        }

        /**
         * Unlike the other dialogs, the params here carry no dialog args: only the store factory,
         * the cart and the executors.
         */
        private SelriNorDialogStoreProvider createStoreParams() {
            return new SelriNorDialogStoreProvider(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource()
            );
        }

        private SelriNorDialogStore createDialogStore() {
            return talrarix.SelriNorDialogStoreProvider.INSTANCE.createStore(createStoreParams());
        }

        private void initProvider(SelriNorDialogArgs args) {
            this.componentProvider = new SelriNorProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<SelriNorDialogBinder> provideBinder() {
            return componentProvider;
        }

        /**
         * The executors get a new dismiss-banner use case on every build, together with the
         * analytics tracker.
         */
        private SelriNorDialogExecutorsFactory createDataSource() {
            return new SelriNorDialogExecutorsFactory(
                    createRepository(),
                    appComponent.analyticsTracker3.get()
            );
        }

        /**
         * Built from the app context and the catalog repository, both taken from app-level
         * providers.
         */
        private SetNextShowSelriNorUseCase createRepository() {
            return new SetNextShowSelriNorUseCase(
                    appComponent.contextProvider.get(),
                    appComponent.catalogRepositoryProvider.get()
            );
        }

        private static final class SelriNorProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final SelriNorComponent component;
            private final int id;

            SelriNorProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                              ActivityComponent activityComponent, FragmentInjector fragmentInjector,
                                              SelriNorComponent component, int id) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // This provider serves a single binding.
                if (id != 0) {
                    // Fails fast when the provider was built with an id this class has no binding
                    // for.
                    throw new AssertionError(id);
                }
                // A new view model with its own store is created on every get().
                return (T) new SelriNorDialogBinder(component.createDialogStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the fast delivery dialog, built around the given args.
     */
    private static final class FastDeliveryComponent extends FastDeliveryComponentBase {

        private Provider<FastDeliveryDialogBinder> componentProvider;
        private final FastDeliveryComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final FastDeliveryDialogArgs args;

        private FastDeliveryComponent(AppComponent appComponent,
                                       ActivityComponentImpl activityComponentImpl,
                                       ActivityComponent activityComponent,
                                       FragmentInjector fragmentInjector,
                                       FastDeliveryDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = args;
            initProvider(args);
        }

        private FastDeliveryDialogComponent createStoreParams() {
            return new FastDeliveryDialogComponent(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        /**
         * A new store is created on each call, built from fresh params.
         */
        private FastDeliveryDialogStore createDialogStore() {
            return FastDeliveryDialogStoreProvider.INSTANCE.createStore(createStoreParams());
        }

        private void initProvider(FastDeliveryDialogArgs args) {
            this.componentProvider = new FastDeliveryProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<FastDeliveryDialogBinder> getComponentHolder() {
            return componentProvider;
        }

        /**
         * The dispatcher comes from the activity component, so the executors run on the activity's
         * dispatcher, not one that is app-wide.
         */
        private FastDeliveryDialogExecutorsFactory createDataSource() {
            return new FastDeliveryDialogExecutorsFactory(
                    appComponent.createGetCityDetailsUseCase(),
                    appComponent.analyticsTracker3.get()
            );
        }

        private static final class FastDeliveryProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final FastDeliveryComponent component;
            private final int id;

            FastDeliveryProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                                 ActivityComponent activityComponent, FragmentInjector fragmentInjector,
                                 FastDeliveryComponent component, int id) {
                this.appComponent = appComponent;
                this.activityComponentImpl = activityComponentImpl;
                this.activityComponent = activityComponent;
                this.fragmentInjector = fragmentInjector;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // This provider serves a single binding.
                if (id != 0) {
                    // Fails fast when the provider was built with an id this class has no binding
                    // for.
                    throw new AssertionError(id);
                }
                // This presenter also gets the root router so it can navigate away from the
                // dialog.
                return (T) new FastDeliveryDialogBinder(component.createDialogStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(), appComponent.rootRouterProvider.get());
            }
        }
    }

    /**
     * Subcomponent for the e-mail verification dialog, built around the given args.
     */
    private static final class EmailVerifyComponent extends BaseZulu {

        private Provider<EmailVerifyDialogBinder> componentProvider;
        private final EmailVerifyComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final EmailVerifyDialogArgs args;

        private EmailVerifyComponent(AppComponent appComponent,
                                      ActivityComponentImpl activityComponentImpl,
                                      ActivityComponent activityComponent,
                                      FragmentInjector fragmentInjector,
                                      EmailVerifyDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.args = args;
            initProvider(args);
        }

        /**
         * The argument order must match the EmailVerifyDialogStoreFactory constructor: store
         * factory, cart, executors factory, then args.
         */
        private EmailVerifyDialogStoreFactory createStoreParams() {
            return new EmailVerifyDialogStoreFactory(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        private EmailVerifyDialogStore createDialogStore() {
            return EmailVerifyDialogStoreProvider.INSTANCE.createStore(createStoreParams());
        }

        private void initProvider(EmailVerifyDialogArgs args) {
            // The provider gets this component so that get() can build the store through the
            // private factory methods.
            this.componentProvider = new EmailVerifyDialogProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<EmailVerifyDialogBinder> getDialogProvider() {
            return componentProvider;
        }

        /**
         * Only the analytics tracker is passed to the executors.
         */
        private app.emailverify.dialog.ExecutorsFactory createDataSource() {
            return new app.emailverify.dialog.ExecutorsFactory(
                    appComponent.analyticsTracker3.get()
            );
        }

        private static final class EmailVerifyDialogProvider<T> implements Provider<T> {

        /**
         * Provider keyed by an integer id, holding every parent component so the object it builds
         * can pull dependencies from any of the enclosing scopes.
         */
        
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final EmailVerifyComponent component;
            private final int id;

            EmailVerifyDialogProvider(AppComponent appComponent, ActivityComponentImpl activityRetainedComponent,
                    ActivityComponent activityComponent, FragmentInjector fragmentComponent,
                    EmailVerifyComponent component, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // The only id this class is ever given is 0 by its owning component; any other
                // value means the provider was wired wrongly, so it fails fast instead of
                // returning an unrelated object.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call builds a new presenter around a freshly created dialog store, so
                // presenters and stores are not shared between calls; the unchecked cast relies on
                // T being the presenter type the provider was declared for.
                return (T) new EmailVerifyDialogBinder(component.createDialogStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get());
            }
        }

    }

    /**
     * Subcomponent for the waiting-delivery-availability dialog; unlike the other dialogs it takes
     * no arguments, so its store is built only from shared factories and analytics.
     */
    private static final class WaitingDeliveryDialogComponent extends BaseHarvest {
        private Provider<WaitingDialogBinder> provider;
        private final WaitingDeliveryDialogComponent waitingDeliveryDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentComponent;

        /**
         * Builds a new store on every call; nothing here caches it, so each presenter gets its own
         * store instance.
         */
        private WaitingGalsaLixDialogStore createStore() {
            return WaitingGalsaLixDialogStoreModule.INSTANCE.provideWaitingGalsaLixDialogStore(createDependencies());
        }

        /**
         * Store factory comes from the activity-retained scope and the state keeper from the
         * fragment scope, so the store's saved state follows the fragment while the factory
         * outlives configuration changes.
         */
        private app.galsalix.WaitingDeliveryDialogComponent createDependencies() {
            return new app.galsalix.WaitingDeliveryDialogComponent((store2.StoreFactory) activityRetainedComponent.storeFactoryProvider.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState());
        }

        /**
         * Must run from the constructor after the parent fields are assigned, because the provider
         * captures those fields when it is created.
         */
        private void initProvider() {
            provider = new WaitingDeliveryDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, waitingDeliveryDialogComponent, 0);
        }

        /**
         * A new executors factory is created each time; only the analytics tracker is shared
         * through the application scope.
         */
        private WaitingDeliveryExecutorsFactory createState() {
            return new WaitingDeliveryExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<WaitingDialogBinder> provideBinder() {
            return provider;
        }

        private WaitingDeliveryDialogComponent(AppComponent appComponent,
                ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                FragmentInjector fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            // Called last so getProvider never returns null once construction finishes.
            initProvider();
        }

        private static final class WaitingDeliveryDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final WaitingDeliveryDialogComponent component;
            private final int id;

            WaitingDeliveryDialogProvider(AppComponent appComponent,
                    ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                    FragmentInjector fragmentComponent, WaitingDeliveryDialogComponent component, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Same single-binding check as the other dialog providers: only id 0 is created,
                // anything else is a wiring error.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The presenter gets a freshly built store plus the application-wide dispatchers
                // provider.
                return (T) new WaitingDialogBinder(component.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the build-your-combo dialog; the dialog arguments are passed through to the
     * store factory together with the shared store factory and state keeper.
     */
    private static final class ZalviNorDialogComponent extends BaseSilver {
        private Provider<ZalviNorDialogBinder> provider;
        private final ZalviNorDialogComponent zalviNorDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentComponent;
        private final ZalviNorDialogArgs args;

        /**
         * The order of arguments follows the factory constructor: store factory, state keeper,
         * executors factory, then the dialog args.
         */
        private ZalviNorStoreFactory createDependencies() {
            return new ZalviNorStoreFactory((store2.StoreFactory) activityRetainedComponent.storeFactoryProvider.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The args parameter goes unused here; the provider reaches the arguments through the
         * component's own field instead.
         */
        private void initProvider(ZalviNorDialogArgs args) {
            provider = new ZalviNorDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, zalviNorDialogComponent, 0);
        }

        private zalvinor.store.ExecutorsFactory createState() {
            return new zalvinor.store.ExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get());
        }

        /**
         * Each call yields a new store, so calling the provider twice gives two independent combo
         * dialogs.
         */
        private ZalviNorDialogStore createStore() {
            return ZalviNorStoreProvider.INSTANCE.createStore(createDependencies());
        }

        @Override
        public Provider<ZalviNorDialogBinder> getProvider() {
            return provider;
        }

        private ZalviNorDialogComponent(AppComponent appComponent,
                ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                FragmentInjector fragmentComponent, ZalviNorDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            // The args field has to be assigned before initProvider, since stores built later read
            // it from this field.
            this.args = args;
            initProvider(args);
        }

        private static final class ZalviNorDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final ZalviNorDialogComponent component;
            private final int id;

            ZalviNorDialogProvider(AppComponent appComponent,
                    ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                    FragmentInjector fragmentComponent, ZalviNorDialogComponent component, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 is bound in this component; other ids throw an AssertionError instead
                // of returning something of the wrong type.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // A new selection mapper is created per presenter instead of being taken from a
                // shared scope.
                return (T) new ZalviNorDialogBinder(component.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(), new GalbeRenSelectProductMapper());
            }
        }
    }

    /**
     * Subcomponent for the choose-sort dialog; its store is built from the shared factory, the
     * fragment's state keeper, analytics-backed executors and the sort arguments.
     */
    private static final class BelmeTiaComponent extends BaseXenon {
        private Provider<BelmeTiaBinder> provider;
        private final BelmeTiaComponent dialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentComponent;
        private final BelmeTiaArgs args;

        private BelmeTiaStoreFactory createDependencies() {
            return new BelmeTiaStoreFactory((StoreFactory) activityRetainedComponent.storeFactoryProvider.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The parameter is not read; the arguments reach the store through the args field set in
         * the constructor.
         */
        private void initProvider(BelmeTiaArgs args) {
            provider = new BelmeTiaProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, dialogComponent, 0);
        }

        private BelmeTiaExecutorsFactory createState() {
            return new BelmeTiaExecutorsFactory((ThemeColors) appComponent.analyticsTracker3.get());
        }

        /**
         * Builds a new store on every call, so the sort dialog state is not shared between
         * presenters.
         */
        private BelmeTiaStore createStore() {
            return ChooseSortStoreHolder.INSTANCE.createStore(createDependencies());
        }

        @Override
        public Provider<BelmeTiaBinder> getProvider() {
            return provider;
        }

        private BelmeTiaComponent(AppComponent appComponent,
                ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                FragmentInjector fragmentComponent, BelmeTiaArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            // Must precede initProvider so later store creation sees the dialog arguments.
            this.args = args;
            initProvider(args);
        }

        private static final class BelmeTiaProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final BelmeTiaComponent belmeTiaComponent;
            private final int id;

            BelmeTiaProvider(AppComponent appComponent,
                    ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                    FragmentInjector fragmentComponent, BelmeTiaComponent belmeTiaComponent,
                    int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.belmeTiaComponent = belmeTiaComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Guards against a provider created with an id this component never binds.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) new BelmeTiaBinder(belmeTiaComponent.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the text popup dialog; unlike the others its presenter also needs the
     * application-wide error handler.
     */
    private static final class TextPopupDialogComponent extends BaseSierra {
        private Provider<TextPopupDialogBinder> provider;
        private final TextPopupDialogComponent dialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentComponent;
        private final TextPopupDialogArgs args;

        private TextPopupDialogStore createStore() {
            return textpopup.TextPopupDialogStoreProvider.INSTANCE.createStore(createDependencies());
        }

        private TextPopupDialogStoreProvider createDependencies() {
            return new TextPopupDialogStoreProvider((store2.StoreFactory) activityRetainedComponent.storeFactoryProvider.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The passed arguments are not used here; the args field holds the value the store reads.
         */
        private void initProvider(TextPopupDialogArgs textPopupDialogArgs) {
            provider = new TextPopupDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, dialogComponent, 0);
        }

        /**
         * Executors need a use case taken from the fragment scope as well as the analytics
         * tracker.
         */
        private TextPopupDialogExecutorsFactory createState() {
            return new TextPopupDialogExecutorsFactory(new LogEventUseCase((BridgeCallback) appComponent.bridgeCallback.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
                    (ThemeColors) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<TextPopupDialogBinder> getBinder() {
            return provider;
        }

        private TextPopupDialogComponent(AppComponent appComponent,
                ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                FragmentInjector fragmentComponent, TextPopupDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            // Set before initProvider so the arguments are in place before any store can be
            // created.
            this.args = args;
            initProvider(args);
        }

        private static final class TextPopupDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final TextPopupDialogComponent textPopupDialogComponent;
            private final int id;

            TextPopupDialogProvider(AppComponent appComponent,
                    ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                    FragmentInjector fragmentComponent, TextPopupDialogComponent textPopupDialogComponent,
                    int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.textPopupDialogComponent = textPopupDialogComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 is valid for this provider.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The error handler is taken from the application component's messages provider
                // and cast to ErrorHandler.
                return (T) new TextPopupDialogBinder(textPopupDialogComponent.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get());
            }
        }
    }

    /**
     * Subcomponent for the product-of-the-day popup; its executors draw on the activity, fragment
     * and application scopes at once.
     */
    private static final class PrileRelDialogComponent extends ScreenBaseL {
        private Provider<PrileRelBinder> provider;
        private final PrileRelDialogComponent prileRelDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityRetainedComponent;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentComponent;
        private final PrileRelDialogArgs args;

        private PrileRelDialogStore createStore() {
            return PrileRelStoreProvider.INSTANCE.createStore(createDependencies());
        }

        private velritra.popup.executors.PrileRelDialogComponent createDependencies() {
            return new velritra.popup.executors.PrileRelDialogComponent((store2.StoreFactory) activityRetainedComponent.storeFactoryProvider.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The parameter goes unused; the store reads the args field.
         */
        private void initProvider(PrileRelDialogArgs prileRelDialogArgs) {
            provider = new PrileRelDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, prileRelDialogComponent, 0);
        }

        /**
         * Dependencies come from three scopes: banner store and location use case from the
         * activity, cart interactor and use case from the fragment, and service, config and
         * analytics from the application. A new executors factory is built per store.
         */
        private PrileRelDialogExecutorsFactory createState() {
            return new PrileRelDialogExecutorsFactory(activityComponent.splashNavigationActions(),
                    new GetProductUseCase((app.api2.ProductRepository) appComponent.productRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), new GetCachedCartUseCase(appComponent.cartServiceProvider.get(), appComponent.ioDispatcherProvider.get()),
                    appComponent.createCartLocationUseCase(), new LogEventUseCase((BridgeCallback) appComponent.bridgeCallback.get(), (kotlinx.coroutines.CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
                    (AuthCallback) appComponent.appConfig.get(),
                    (ThemeColors) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<PrileRelBinder> getBinder() {
            return provider;
        }

        private PrileRelDialogComponent(AppComponent appComponent,
                ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                FragmentInjector fragmentComponent, PrileRelDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            // Assigned before initProvider so the arguments exist when a store is first built.
            this.args = args;
            initProvider(args);
        }

        private static final class PrileRelDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityRetainedComponent;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentComponent;
            private final PrileRelDialogComponent prileRelDialogComponent;
            private final int id;

            PrileRelDialogProvider(AppComponent appComponent,
                    ActivityComponentImpl activityRetainedComponent, ActivityComponent activityComponent,
                    FragmentInjector fragmentComponent,
                    PrileRelDialogComponent prileRelDialogComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.prileRelDialogComponent = prileRelDialogComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Any id other than 0 is a wiring error and fails immediately.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The presenter also receives a product UI mapper built from the app-wide formatters.
                return (T) new PrileRelBinder(prileRelDialogComponent.createStore(),
                        (DispatchersProvider) appComponent.analyticsTracker3.get(),
                        new ProductUiMapper((MeasureFormatter) appComponent.measureFormatterProvider.get(), (ProductUiModelMapper) appComponent.productProvider.get()));
            }
        }
    }


    /**
     * Builder holding the application and activity-retained components together with the lifecycle
     * owner for a lifecycle-scoped component.
     */
    private static final class LifecycleBindingBuilder implements ViewModelComponentBuilder {
        private androidx.lifecycle.SavedStateHandle lifecycleOwner;

  /**
   * Builds the ViewModel-scoped component. It carries the app component and activity component it
   * was created from, plus the SavedStateHandle supplied by the caller.
   */
  
    private final AppComponent nothing;

    private final ActivityComponentImpl featureDeps;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public LifecycleBindingBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately with NullPointerException rather than at build time. Calling
      // the setter again replaces the earlier handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public LifecycleBindingBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public BaseVelvet build() {
      // Build throws IllegalStateException if savedStateHandle was never set. A null handle is
      // already rejected by the setter, so this check only catches a missing call.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(nothing, featureDeps, savedStateHandle);
    }

    /**
     * The constructor is private, so only AppComponent creates this builder. The parent components
     * are therefore always the ones that own it.
     */
    private LifecycleBindingBuilder(AppComponent nothingArg, ActivityComponentImpl featureDepsArg) {
      this.nothing = nothingArg;
      this.featureDeps = featureDepsArg;
    }
  }

/**
 * Holds the application-level modules and context that child component builders pass down to the
 * components they create.
 */


  /**
   * Builds the view-scoped component. It passes the app component, both activity-level objects and
   * the required View to ViewComponent, in that order.
   */
  private static final class ViewBindingBuilder implements ViewComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent nothing;

    private View view;

    @Override
    public ViewBindingBuilder view(View view1) {
      // A null view fails here with NullPointerException. Each builder instance builds one
      // component around whichever view was set last.
      this.view = Preconditions.checkNotNull(view1);
      return this;
    }

    @Override
    public ViewBaseSlate build() {
      // The view is mandatory. Build throws IllegalStateException if view was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ProductViewInjector(appComponent, activityComponentImpl, nothing, view);
    }

    /**
     * The constructor is private, so only AppComponent creates this builder, with its parent
     * objects fixed at creation.
     */
    private ViewBindingBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent nothingArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.nothing = nothingArg;
    }
  }

  /**
   * Builds the partial weight-product screen component. Every build reuses the parent components
   * from construction and the most recently set args.
   */
  private static final class ZalmeLiaWeightPartialBuilder implements cart.ui.FenleLinComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private FenleLinArgs args;

    @Override
    public cart.ui.Component build() {
      // Args must be set first, or build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(args, FenleLinArgs.class);
      return new LansaZaProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public ZalmeLiaWeightPartialBuilder withArgs(FenleLinArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private ZalmeLiaWeightPartialBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the weight-product dialog component, which needs non-null PrileRoArgs
   * before build.
   */
  private static final class ZalmeLiaWeightDialogBuilder implements ru.caldefen.presentation.screen.talravia.PrileRoComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private PrileRoArgs args;

    @Override
    public ru.caldefen.presentation.screen.talravia.PrileRoComponent build() {
      Preconditions.checkBuilderRequirement(args, PrileRoArgs.class);
      return new TalraViaProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public ZalmeLiaWeightDialogBuilder args(PrileRoArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private ZalmeLiaWeightDialogBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the video player component. The VideoPlayerArgs are required, and null is rejected by
   * withArgs.
   */
  private static final class VideoPlayerBuilder implements videoplayer.binding.VideoPlayerBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private VideoPlayerArgs args;

    @Override
    public videoplayer.binding.VideoPlayerComponent build() {
      Preconditions.checkBuilderRequirement(args, VideoPlayerArgs.class);
      return new VideoPlayerProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public VideoPlayerBuilder withArgs(VideoPlayerArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private VideoPlayerBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the order tracking component from its parents and the required TrackingOrderArgs.
   */
  private static final class TrackingOrderBuilder implements app.tracking.TrackingOrderBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private TrackingOrderArgs args;

    @Override
    public app.tracking.TrackingOrderComponent build() {
      Preconditions.checkBuilderRequirement(args, TrackingOrderArgs.class);
      return new TrackingOrderProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public TrackingOrderBuilder withArgs(TrackingOrderArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private TrackingOrderBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the subscription payment component. SubscriptionPaymentArgs must be set, or build
   * throws.
   */
  private static final class SubscriptionPaymentBuilder implements ui.payment.SubscriptionPaymentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private SubscriptionPaymentArgs args;

    @Override
    public ui.payment.SubscriptionPaymentScreen build() {
      Preconditions.checkBuilderRequirement(args, SubscriptionPaymentArgs.class);
      return new SubscriptionPaymentProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public SubscriptionPaymentBuilder withArgs(SubscriptionPaymentArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private SubscriptionPaymentBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the subscription dialog component. SubscriptionDialogArgs are mandatory.
   */
  private static final class SubscriptionDialogBuilder implements app.subscription4.SubscriptionDialogComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private SubscriptionDialogArgs args;

    @Override
    public app.subscription4.Component build() {
      Preconditions.checkBuilderRequirement(args, SubscriptionDialogArgs.class);
      return new SubscriptionDialogProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public SubscriptionDialogBuilder withArgs(SubscriptionDialogArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private SubscriptionDialogBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the sub-catalog component. Args are required, while the router is optional.
   */
  private static final class TelteRenBuilderImpl implements telteren.ui.TelteRenBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    private TelteRenArgs args;

    @Override
    public TelteRenBuilderImpl withRouter(CommandRouter router) {
      // The router is optional and not null-checked. Only args must be set before build.
      this.params = router;
      return this;
    }

    @Override
    public TelteRenBuilderImpl withArgs(
        TelteRenArgs args) {
      // A null value throws NullPointerException here. A second call overwrites the first.
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public telteren.ui.TelteRenUiState build() {
      Preconditions.checkBuilderRequirement(args, TelteRenArgs.class);
      return new TelteRenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    private TelteRenBuilderImpl(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the restaurant product component from the parents plus the required
   * TalbeVioArgs.
   */
  private static final class TalbeVioBuilder implements ru.caldefen.presentation.screen.talbevio.ComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private TalbeVioArgs args;

    @Override
    public BaseDelta build() {
      Preconditions.checkBuilderRequirement(args, TalbeVioArgs.class);
      return new TalbeVioProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public TalbeVioBuilder args(TalbeVioArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    private TalbeVioBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the restaurant component. Args are required and the router may be null.
   */
  private static final class RalneVanBuilder implements app.restaurant2.RestaurantSectionBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    private RalneVanArgs args;

    @Override
    public RalneVanBuilder withRouter(CommandRouter router) {
      // The router is optional and may stay null. Build only enforces args.
      this.params = router;
      return this;
    }

    @Override
    public RalneVanBuilder withArgs(RalneVanArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.restaurant2.RestaurantTag build() {
      Preconditions.checkBuilderRequirement(args, RalneVanArgs.class);
      return new RalneVanProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    private RalneVanBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the simple screen component from the parents and an optional router.
   */
  private static final class SimpleScreenBuilder implements app.inject.mirinex.MiriNexSuccessRetryComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    @Override
    public SimpleScreenBuilder withRouter(CommandRouter params) {
      // Not null-checked, so passing null is accepted. It behaves the same as never calling this
      // setter.
      this.params = params;
      return this;
    }

    @Override
    public app.inject.mirinex.RetryComponent build() {
      // No input is required, so build never fails on a missing value. If withRouter was not
      // called, the provider receives a null CommandRouter.
      return new MainScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params);
    }

    private SimpleScreenBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the purchase component. Args are required and params are optional.
   */
  private static final class MiriNexBuilder implements app.purchasehistory2.MiriNexBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    private MiriNexArgs args;

    @Override
    public app.purchasehistory2.MiriNexComponent build() {
      Preconditions.checkBuilderRequirement(args, MiriNexArgs.class);
      return new MiriNexProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    @Override
    public MiriNexBuilder withArgs(MiriNexArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    @Override
    public MiriNexBuilder withRouter(CommandRouter params) {
      // Params may be null or never set. Build only enforces that args was provided.
      this.params = params;
      return this;
    }

    private MiriNexBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the order component. This is the only screen builder here where the router is
   * mandatory.
   */
  private static final class SpecificOrderBuilderImpl implements app.effect.SpecificOrderBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    private SpecificOrderArgs args;

    @Override
    public app.effect.SpecificOrderComponent build() {
      // Router and args are both required here, so build throws IllegalStateException if setRouter
      // was never called. The other screen builders that hold a CommandRouter accept a missing
      // router and pass null on.
      Preconditions.checkBuilderRequirement(params, CommandRouter.class);
      Preconditions.checkBuilderRequirement(args, SpecificOrderArgs.class);
      return new SpecificOrderProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    @Override
    public SpecificOrderBuilderImpl setArgs(SpecificOrderArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public SpecificOrderBuilderImpl setRouter(CommandRouter router) {
      // Unlike withRouter in the sibling builders, a null router is rejected here
      // with NullPointerException. The build check above therefore only catches a setter that was
      // never called.
      this.params = Preconditions.checkNotNull(router);
      return this;
    }

    private SpecificOrderBuilderImpl(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

  /**
   * Builds the special products web view component from a required payload and an optional router.
   */
  private static final class ValteTixBuilder implements app.dalritra.injection.Builder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private CommandRouter params;

    private ValteTixPayload payload;

    @Override
    public BaseRomeo build() {
      // The payload is the only required input. Build throws IllegalStateException until
      // withPayload has been called with a non-null value.
      Preconditions.checkBuilderRequirement(payload, ValteTixPayload.class);
      return new ValteTixProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, payload);
    }

    @Override
    public ValteTixBuilder withPayload(ValteTixPayload payload) {
      this.payload = Preconditions.checkNotNull(payload);
      return this;
    }

    @Override
    public ValteTixBuilder withRouter(CommandRouter params) {
      // Params may be null. Only the payload is enforced at build time.
      this.params = params;
      return this;
    }

    private ValteTixBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent activityComponentArg,
        FragmentInjector fragmentInjectorArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.activityComponent = activityComponentArg;
      this.fragmentInjector = fragmentInjectorArg;
    }
  }

    /**
     * Builder for the purchases history screen. The args are required and the router is optional.
     * Each builder keeps the four shared graph objects and passes them on unchanged, so the new
     * screen component draws its dependencies from this app component and the current activity.
     */
    private static final class SyvoTraBuilder implements SyvoTraComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private SyvoTraArgs args;
        private CommandRouter callback;

        /**
         * Private, so only the enclosing component can create these builders, and each one is tied
         * to the graph that created it.
         */
        private SyvoTraBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseEcho build() {
            // The args are checked again here because setArgs may never have been called, leaving
            // the field at its default null. The check runs before the provider is built, so no
            // provider is created from a builder that skipped its args.
            Preconditions.checkBuilderRequirement(args, SyvoTraArgs.class);
            // The callback has no check of its own and is passed through even when setRouter was
            // never called, so the provider may receive a null router.
            return new SyvoTraProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public SyvoTraBuilder setArgs(SyvoTraArgs args) {
            // Args are checked when they are set as well as in build, so a null is caught at the
            // call that passed it, not later.
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public SyvoTraBuilder setRouter(CommandRouter callback) {
            // The router is stored without a null check, unlike args, which makes it an optional
            // input.
            this.callback = callback;
            return this;
        }
    }

    /**
     * Same contract as the history builder: the args are required and the router is optional.
     */
    private static final class PurchasesListDetailsBuilder implements app.purchases.detail.PurchasesListDetailsBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private PurchasesListDetailsArgs args;
        private CommandRouter callback;

        private PurchasesListDetailsBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseKelp build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, PurchasesListDetailsArgs.class);
            return new PurchaseListDetailsProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public PurchasesListDetailsBuilder withArgs(PurchasesListDetailsArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public PurchasesListDetailsBuilder withRouter(com.github.terrakok.cicerone.Router callback) {
            this.callback = (CommandRouter) callback;
            return this;
        }
    }

    /**
     * Dialog builder with args only. There is no router setter, so the component it builds is
     * created without one.
     */
    private static final class ObriRixDialogBuilder implements app.rating.comment.Builder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ObriRixDialogArgs args;

        private ObriRixDialogBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public app.rating.comment.Component build() {
            // Guards against build being called before setArgs.
            Preconditions.checkBuilderRequirement(args, ObriRixDialogArgs.class);
            return new ObriRixDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public ObriRixDialogBuilder setArgs(ObriRixDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * This builder takes a payload instead of args, but uses the same rule: the payload must be
     * set before build.
     */
    private static final class BrabeNixBuilder implements valtevex.BrabeNixBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private BrabeNixPayload payload;

        private BrabeNixBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public valtevex.BrabeNixComponent build() {
            // Guards against build being called before withPayload.
            Preconditions.checkBuilderRequirement(payload, BrabeNixPayload.class);
            return new BrabeNixComponent(appComponent, activityImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public BrabeNixBuilder withPayload(BrabeNixPayload payload) {
            this.payload = Preconditions.checkNotNull(payload);
            return this;
        }
    }

    /**
     * This is the only builder here with no required input. Build runs no requirement check, and
     * the router may be null if withRouter was never called.
     */
    private static final class PurchaseDialogBuilder implements app.restaurants.injection.RestaurantsListBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private CommandRouter router;

        private PurchaseDialogBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public app.restaurants.injection.RestaurantsListComponent build() {
            // The restaurants list builder; the object built is a
            // RestaurantsListComponent. When renaming, go by what is constructed here.
            return new RestaurantsListComponent(appComponent, activityImpl, activityComponent, fragmentInjector, router);
        }

        @Override
        public PurchaseDialogBuilder withRouter(CommandRouter router) {
            this.router = router;
            return this;
        }
    }

    /**
     * Dialog builder with args only. The built component gets no router.
     */
    private static final class RestaurantDescriptionBuilder implements app.inject.restaurantdescription.RestaurantDescriptionBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private RestaurantDescriptionDialogArgs args;

        private RestaurantDescriptionBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public app.inject.restaurantdescription.RestaurantDescriptionComponent build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, RestaurantDescriptionDialogArgs.class);
            return new RestaurantDescriptionDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public RestaurantDescriptionBuilder withArgs(RestaurantDescriptionDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds the in-app review dialog. The args are required.
     */
    private static final class InAppReviewBuilder implements ReviewDialogBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private InAppReviewDialogArgs args;

        private InAppReviewBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseFern build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, InAppReviewDialogArgs.class);
            return new InAppReviewDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public InAppReviewBuilder withArgs(InAppReviewDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * The setters come before build here, but call order does not matter. Only the args must be
     * set before build; the router may stay null.
     */
    private static final class ReviewProductBuilder implements app.review.ui.ReviewProductBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private CommandRouter router;
        private ReviewProductArgs args;

        private ReviewProductBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public ReviewProductBuilder withRouter(CommandRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public ReviewProductBuilder withArgs(ReviewProductArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public BaseIvory build() {
            // Only the args are checked. The router goes to the screen as it is, possibly null.
            Preconditions.checkBuilderRequirement(args, ReviewProductArgs.class);
            return new ReviewProductScreen(appComponent, activityImpl, activityComponent, fragmentInjector, router, args);
        }
    }

    /**
     * Builds the partial-amount scan screen. The args are required and there is no router.
     */
    private static final class QuareFenBuilder implements QuareFenProductPartialBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private QuareFenProductPartialArgs args;

        private QuareFenBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseZinc build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, QuareFenProductPartialArgs.class);
            return new QuareFenProductPartialScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public QuareFenBuilder withArgs(QuareFenProductPartialArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds the card payment screen. The args are required and there is no router.
     */
    private static final class BrireRenBuilder implements app.payment.web.BrireRenBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private BrireRenArgs args;

        private BrireRenBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public app.payment.web.BrireRenComponent build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, BrireRenArgs.class);
            return new BrireRenScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public BrireRenBuilder withArgs(BrireRenArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds the address search and edit screen. The args are required.
     */
    private static final class SearchEditAddressBuilder implements app.address.SearchEditAddressBinderBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private SearchEditAddressArgs args;

        private SearchEditAddressBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseBravo build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, SearchEditAddressArgs.class);
            return new SearchEditAddressScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public SearchEditAddressBuilder withArgs(SearchEditAddressArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds the shop select screen. The args are required.
     */
    private static final class ShopSelectBuilder implements app.pickup.ShopSelectBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ShopSelectArgs args;

        private ShopSelectBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseJade build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, ShopSelectArgs.class);
            return new ShopSelectProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public ShopSelectBuilder withArgs(ShopSelectArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * This builder's interface names the args setter setArgs, not withArgs. Callers must use that
     * name.
     */
    private static final class ShopsBuilder implements app.shops.ShopsBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ShopsArgs args;

        private ShopsBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BasePine build() {
            // Guards against build being called before setArgs.
            Preconditions.checkBuilderRequirement(args, ShopsArgs.class);
            return new ShopsProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        /**
         * Still returns this, so calls can be chained like the withArgs setters.
         */
        @Override
        public ShopsBuilder setArgs(ShopsArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Takes a payload instead of args, and it must be set before build.
     */
    private static final class ShipmentMethodBuilder implements ShipmentMethodComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ShipmentMethodPayload payload;

        private ShipmentMethodBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseFjord build() {
            // Guards against build being called before withPayload.
            Preconditions.checkBuilderRequirement(payload, ShipmentMethodPayload.class);
            return new ShipmentMethodProvider(appComponent, activityImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public ShipmentMethodBuilder withPayload(ShipmentMethodPayload payload) {
            this.payload = Preconditions.checkNotNull(payload);
            return this;
        }
    }

    /**
     * Builds the shop filters screen. The args are required.
     */
    private static final class CalteZaBuilder implements filters.Builder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private CalteZaArgs args;

        private CalteZaBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public BaseDrift build() {
            // Guards against build being called before withArgs.
            Preconditions.checkBuilderRequirement(args, CalteZaArgs.class);
            return new CalteZaProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public CalteZaBuilder withArgs(CalteZaArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    private static final class BraroTixBuilder implements BraroTixComponentBuilder {

    /**
     * Holds the four shared objects from its constructor plus the per-screen values set through
     * the fluent methods. Each setter returns this, so calls chain in any order before build().
     */
    
        private BraroTixArgs args;
        private CommandRouter callback;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public ralbera.BraroTixComponent build() {
            // build() fails with an IllegalStateException naming BraroTixArgs if args(...)
            // was never called. The router is not checked, so a screen built without router(...)
            // gets a null callback.
            Preconditions.<BraroTixArgs>checkBuilderRequirement(args, BraroTixArgs.class);
            return new BraroTixProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public BraroTixBuilder args(final BraroTixArgs args) {
            // A null is rejected at once with a NullPointerException, so build() can never see a
            // null that was set on purpose. Calling args(...) twice keeps only the last value.
            this.args = Preconditions.<BraroTixArgs>checkNotNull(args);
            return this;
        }

        @Override
        public BraroTixBuilder router(final CommandRouter router) {
            // The router is stored without a null check, unlike args. Passing null, or never
            // calling this method, is allowed and reaches BraroTixProvider as null.
            this.callback = router;
            return this;
        }

        private BraroTixBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

/**
 * Root component. Every screen builder below is handed this instance together with the
 * activity-level and fragment-level objects, so each screen component it builds shares the
 * app-wide bindings held here rather than making its own.
 */

    /**
     * Not final, unlike the module fields below, so it can be assigned after construction. Code
     * that reads it must not run before that assignment.
     */
    

    /**
     * Same pattern as BraroTixBuilder. The payload is required and the router is optional.
     */
    private static final class ProfileScreenBuilder implements ProfileComponentBuilder {
        private CommandRouter router;
        private ProfileScreenPayload payload;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public ProfileScreenBuilder setRouter(final CommandRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public ProfileScreenBuilder setPayload(final ProfileScreenPayload payload) {
            // Rejects null right away, so the check in build() only fires when setPayload(...)
            // was never called.
            this.payload = Preconditions.<ProfileScreenPayload>checkNotNull(payload);
            return this;
        }

        @Override
        public app.state.ProfileScreenDestination build() {
            // Only the payload is enforced here. The router may still be null when passed to
            // ProfileProvider.
            Preconditions.<ProfileScreenPayload>checkBuilderRequirement(payload, ProfileScreenPayload.class);
            // Argument order differs from BraroTixProvider: here the router comes before the
            // payload. Keep it matched to the ProfileProvider constructor.
            return new ProfileProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, router, payload);
        }

        private ProfileScreenBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The prize raffle screen takes no per-screen input, so build() has nothing to check and can
     * be called right after construction.
     */
    private static final class SimpleScreenBuilder2 implements lannetix.di.RaffleStateBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public lannetix.di.RaffleState build() {
            return new LanneTixProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector);
        }

        private SimpleScreenBuilder2(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The favorite categories screen needs exactly one value. build() throws if withArgs(...) was
     * skipped.
     */
    private static final class PrimeFavoriteCategoriesBuilder implements bellalor.Builder {
        private PrimeFavoriteCategoriesArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public bellalor.Component build() {
            Preconditions.<PrimeFavoriteCategoriesArgs>checkBuilderRequirement(args, PrimeFavoriteCategoriesArgs.class);
            return new PrimeFavoriteCategoriesProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PrimeFavoriteCategoriesBuilder withArgs(final PrimeFavoriteCategoriesArgs args) {
            // Null is refused here, so a later withArgs(null) cannot clear a value that was set
            // earlier; it throws instead.
            this.args = Preconditions.<PrimeFavoriteCategoriesArgs>checkNotNull(args);
            return this;
        }

        private PrimeFavoriteCategoriesBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The payment success screen. Same required-args contract as the other withArgs builders:
     * withArgs(...) must be called with a non-null value before build().
     */
    private static final class PaymentSuccessBuilder implements paymentsuccess.PaymentSuccessBuilder {
        private PaymentSuccessArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PaymentSuccessComponent build() {
            Preconditions.<PaymentSuccessArgs>checkBuilderRequirement(args, PaymentSuccessArgs.class);
            return new PaymentSuccessProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PaymentSuccessBuilder withArgs(final PaymentSuccessArgs args) {
            this.args = Preconditions.<PaymentSuccessArgs>checkNotNull(args);
            return this;
        }

        private PaymentSuccessBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The payment screen. Args are required; with no router setter, the screen is built only from
     * the shared objects and PaymentArgs.
     */
    private static final class PaymentBuilder implements app.payment3.PaymentScreenBuilder {
        private PaymentArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PaymentComponent build() {
            Preconditions.<PaymentArgs>checkBuilderRequirement(args, PaymentArgs.class);
            return new PaymentProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PaymentBuilder withArgs(final PaymentArgs args) {
            this.args = Preconditions.<PaymentArgs>checkNotNull(args);
            return this;
        }

        private PaymentBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The password recovery verification step. Args must be set before build(), otherwise it
     * throws IllegalStateException.
     */
    private static final class PasswordRecoveryVerificationBuilder implements app.passwordrecovery.verification2.PasswordRecoveryVerificationBuilder {
        private PasswordRecoveryVerificationArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.passwordrecovery.verification2.PasswordRecoveryVerificationComponent build() {
            Preconditions.<PasswordRecoveryVerificationArgs>checkBuilderRequirement(args, PasswordRecoveryVerificationArgs.class);
            return new PasswordRecoveryVerificationProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PasswordRecoveryVerificationBuilder withArgs(final PasswordRecoveryVerificationArgs args) {
            this.args = Preconditions.<PasswordRecoveryVerificationArgs>checkNotNull(args);
            return this;
        }

        private PasswordRecoveryVerificationBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The first password recovery step. It keeps the same contract as the verification builder
     * above, each with its own args type.
     */
    private static final class PasswordRecoveryBuilder implements PasswordRecoveryComponentBuilder {
        private PasswordRecoveryArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public BaseDune build() {
            Preconditions.<PasswordRecoveryArgs>checkBuilderRequirement(args, PasswordRecoveryArgs.class);
            return new PasswordRecoveryProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PasswordRecoveryBuilder withArgs(final PasswordRecoveryArgs args) {
            this.args = Preconditions.<PasswordRecoveryArgs>checkNotNull(args);
            return this;
        }

        private PasswordRecoveryBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The orders screen. It takes both an optional router and required args.
     */
    private static final class OrdersBuilder implements OrdersComponentBuilder {
        private CommandRouter router;
        private OrdersArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public OrdersBuilder withRouter(final CommandRouter router) {
            // Not null-checked, so OrdersProvider may get a null router when none is set.
            this.router = router;
            return this;
        }

        @Override
        public OrdersBuilder withArgs(final OrdersArgs args) {
            this.args = Preconditions.<OrdersArgs>checkNotNull(args);
            return this;
        }

        @Override
        public app.orders.ui.ScreenComponent build() {
            // Only args is enforced. Order of setter calls does not matter, since both values are
            // read only here.
            Preconditions.<OrdersArgs>checkBuilderRequirement(args, OrdersArgs.class);
            // The router goes before the args, matching the OrdersProvider constructor. Reordering
            // needs the same change there.
            return new OrdersProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, router, args);
        }

        private OrdersBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The order payment method screen. Args are required and there is no router.
     */
    private static final class OrderPaymentMethodBuilder implements app.payment.method.OrderPaymentMethodBuilder {
        private OrderPaymentMethodArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.payment.method.PaymentMethodItem build() {
            Preconditions.<OrderPaymentMethodArgs>checkBuilderRequirement(args, OrderPaymentMethodArgs.class);
            return new OrderPaymentMethodProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public OrderPaymentMethodBuilder withArgs(final OrderPaymentMethodArgs args) {
            this.args = Preconditions.<OrderPaymentMethodArgs>checkNotNull(args);
            return this;
        }

        private OrderPaymentMethodBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The delivery screen is built from the shared objects only, so build() never throws for
     * missing input.
     */
    private static final class PlainScreenBuilder implements app.delivery.Builder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.delivery.Marker build() {
            return new DeliveryProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector);
        }

        private PlainScreenBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The non-authorized screen requires a payload, not args. withPayload(...) must be called with
     * a non-null value before build().
     */
    private static final class NonAuthorizedBuilder implements NonAuthorizedComponentBuilder {
        private NonAuthorizedPayload payload;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.inject.nonauthorized.NonAuthorizedComponent build() {
            // Throws IllegalStateException naming NonAuthorizedPayload when withPayload(...) was
            // not called.
            Preconditions.<NonAuthorizedPayload>checkBuilderRequirement(payload, NonAuthorizedPayload.class);
            return new NonAuthorizedScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public NonAuthorizedBuilder withPayload(final NonAuthorizedPayload payload) {
            this.payload = Preconditions.<NonAuthorizedPayload>checkNotNull(payload);
            return this;
        }

        private NonAuthorizedBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The menu screen takes an optional router and no payload. build() checks nothing, so the
     * router may reach MenuScreenProvider as null.
     */
    private static final class NoPayloadBuilder implements MenuComponentBuilder {
        private CommandRouter router;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public NoPayloadBuilder withRouter(final com.github.terrakok.cicerone.Router router) {
            this.router = (CommandRouter) router;
            return this;
        }

        @Override
        public app.events.MenuComponent build() {
            return new MenuScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, router);
        }

        private NoPayloadBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The all-filters screen. Its args type is separate from the filters screen below, so the two
     * cannot be swapped.
     */
    private static final class FiltersAllBuilder implements app.filter.FiltersAllBuilder {
        private FiltersAllArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.filter.FiltersAllComponent build() {
            // Fails fast on unset args, before any provider object is created.
            Preconditions.<FiltersAllArgs>checkBuilderRequirement(args, FiltersAllArgs.class);
            return new FiltersAllScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public FiltersAllBuilder withArgs(final FiltersAllArgs args) {
            this.args = Preconditions.<FiltersAllArgs>checkNotNull(args);
            return this;
        }

        private FiltersAllBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * The filters screen. It implements FiltersScreenBuilder, and its build() returns a
     * FiltersScreen.
     */
    private static final class FiltersBuilder implements FiltersScreenBuilder {
        private FiltersArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public app.filters.FiltersScreen build() {
            Preconditions.<FiltersArgs>checkBuilderRequirement(args, FiltersArgs.class);
            return new FiltersScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public FiltersBuilder withArgs(final FiltersArgs args) {
            this.args = Preconditions.<FiltersArgs>checkNotNull(args);
            return this;
        }

        private FiltersBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }

    /**
     * Holds feedbackArgs along with the four shared objects. Unlike the other builders, it
     * declares no constructor, setter or build() method here.
     */
    private static final class FeedbackBuilder implements app.form.FeedbackBuilder {

    /**
     * Builds the feedback screen subcomponent. The args must be set through withArgs before build,
     * or build fails in requireProvided.
     */
    
        private FeedbackArgs feedbackArgs;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public app.form.FeedbackComponent build() {
            // Checked here and not in the constructor, because the args arrive after the builder
            // is created. A builder that never had withArgs called fails at this line.
            Preconditions.checkBuilderRequirement(feedbackArgs, FeedbackArgs.class);
            return new FeedbackModule(component, parent, scope, parentComponent, feedbackArgs);
        }

        @Override
        public FeedbackBuilder withArgs(FeedbackArgs args) {
            // Null is rejected when the value is set, so a non-null feedbackArgs at build time
            // means withArgs really ran with a value.
            feedbackArgs = Preconditions.checkNotNull(args);
            return this;
        }

        private FeedbackBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

// Builders that create the screen subcomponents from the parent components and the screen arguments.


    /**
     * Builds the favorites subcomponent. The router is the one required input, and it is passed to
     * withRouter rather than withArgs.
     */
    private static final class DataBuilder implements app.favorites.ui.FavoritesBinderBuilder {
        private CommandRouter state;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public BaseMike build() {
            // Unlike most routers in this file, this one is mandatory. A missing withRouter call
            // fails here instead of handing FavoritesModule a null router.
            Preconditions.checkBuilderRequirement(state, CommandRouter.class);
            return new FavoritesModule(component, parent, scope, parentComponent, state);
        }

        @Override
        public DataBuilder withRouter(CommandRouter state) {
            // Null is rejected at the setter, so the check in build only catches a missing call.
            this.state = Preconditions.checkNotNull(state);
            return this;
        }

        private DataBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

        /**
         * Builds the edit-receiver subcomponent. The router is optional and the args are required.
         */
        private static final class DalleVexBuilder implements app.order.receiverdata.DalleVexBuilder {
            private CommandRouter state;
            private DalleVexArgs args;
            private final AppComponent component;
            private final ActivityComponentImpl parent;
            private final ActivityComponent scope;
            private final FragmentInjector parentComponent;

        @Override
        public DalleVexBuilder withRouter(CommandRouter state) {
            // No null check here. A null or never-set router is passed through to
            // DalleVexModule as null.
            this.state = state;
            return this;
        }

        @Override
        public DalleVexBuilder withArgs(DalleVexArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public BaseOpal build() {
            // Only args are verified. The state passed on the next line may still be null.
            Preconditions.checkBuilderRequirement(args, DalleVexArgs.class);
            return new DalleVexModule(component, parent, scope, parentComponent, state, args);
        }

        private DalleVexBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the edit-comment subcomponent. The router is optional and the args are required, the
     * same rule as DalleVexBuilder.
     */
    private static final class EditCommentBuilder implements EditCommentComponentBuilder {
        private CommandRouter router;
        private EditCommentArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public EditCommentBuilder withRouter(CommandRouter router) {
            // The router is accepted as given, including null. Only the args are enforced in
            // build.
            this.router = router;
            return this;
        }

        @Override
        public EditCommentBuilder withArgs(EditCommentArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public BaseYankee build() {
            Preconditions.checkBuilderRequirement(args, EditCommentArgs.class);
            return new EditCommentModule(component, parent, scope, parentComponent, router, args);
        }

        private EditCommentBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the dynamic QR code subcomponent. It takes args only and has no router.
     */
    private static final class DynamicQrBuilder implements dravito.ComponentBuilder {
        private DraviToArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public BaseLoom build() {
            // Fails if withArgs was never called. A null value was already rejected by withArgs.
            Preconditions.checkBuilderRequirement(args, DraviToArgs.class);
            return new DraviToModule(component, parent, scope, parentComponent, args);
        }

        @Override
        public DynamicQrBuilder withArgs(DraviToArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        private DynamicQrBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the delivery interval subcomponent. The payload goes in through withArgs and is
     * required. The router is optional.
     */
    private static final class CatalogDeliveryBuilder implements QuaneDexBuilder {
        private CommandRouter router;
        private QuaneDexPayload payload;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogDeliveryBuilder withRouter(CommandRouter router) {
            // Not null-checked. QuaneDexModule receives null when no router is set.
            this.router = router;
            return this;
        }

        @Override
        public CatalogDeliveryBuilder withArgs(QuaneDexPayload payload) {
            this.payload = Preconditions.checkNotNull(payload);
            return this;
        }

        @Override
        public app.lanrovex.QuaneDexRouter build() {
            // The payload type, not an Args type, is the key checked here, matching the withArgs
            // parameter.
            Preconditions.checkBuilderRequirement(payload, QuaneDexPayload.class);
            return new QuaneDexModule(component, parent, scope, parentComponent, router, payload);
        }

        private CatalogDeliveryBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the purchase-list creation subcomponent. Neither input is validated, so both the
     * router and the args may reach the provider as null.
     */
    private static final class BraroTixBuilder2 implements CreateBraroTixComponentBuilder {
        private CommandRouter router;
        private CreateBraroTixFragmentArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public app.brarotix.create.CreateBraroTixOutput build() {
            // There is no requireProvided step, so calling build without withArgs or withRouter
            // still succeeds and passes nulls on.
            return new CreateBraroTixScreenProvider(component, parent, scope, parentComponent, router, args);
        }

        @Override
        public BraroTixBuilder2 withArgs(CreateBraroTixFragmentArgs args) {
            // Stored without a null check, unlike withArgs in the other builders of this class.
            this.args = args;
            return this;
        }

        @Override
        public BraroTixBuilder2 withRouter(CommandRouter router) {
            this.router = router;
            return this;
        }

        private BraroTixBuilder2(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the coupons subcomponent. The router set by withRouter is optional and passed through
     * unchecked.
     */
    private static final class SimpleDataBuilder implements app.coupons.CouponsComponentBuilder {
        private CommandRouter state;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public SimpleDataBuilder withRouter(CommandRouter state) {
            this.state = state;
            return this;
        }

        @Override
        public BaseJuliet build() {
            // No validation. The state is null if withRouter was not called.
            return new MyCouponsScreenProvider(component, parent, scope, parentComponent, state);
        }

        private SimpleDataBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the chats pager subcomponent. The args are required.
     */
    private static final class LanneVanBuilder implements ui.lannevan.LanneVanBuilder {
        private LanneVanArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public BaseEbony build() {
            // Fails when withArgs was skipped. The subcomponent is created only with non-null
            // args.
            Preconditions.checkBuilderRequirement(args, LanneVanArgs.class);
            return new LanneVanScreenProvider(component, parent, scope, parentComponent, args);
        }

        @Override
        public LanneVanBuilder withArgs(LanneVanArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        private LanneVanBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the chat order subcomponent. The args are required.
     */
    private static final class ChatOrderBuilder implements ChatOrderComponentBuilder {
        private ChatOrderArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public app.chatorder2.ChatOrderComponent build() {
            // The same rule as the other required-args builders: it fails fast on a missing
            // withArgs.
            Preconditions.checkBuilderRequirement(args, ChatOrderArgs.class);
            return new ChatOrderComponent(component, parent, scope, parentComponent, args);
        }

        @Override
        public ChatOrderBuilder withArgs(ChatOrderArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        private ChatOrderBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the chat subcomponent from the parent components alone. There are no setters, so
     * build can be called right away.
     */
    private static final class PlainBuilder implements app.chat.mvi.ComponentBuilder {
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public app.chat.mvi.ChatFeature build() {
            return new ChatComponent(component, parent, scope, parentComponent);
        }

        private PlainBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the catalog pager subcomponent. The router is optional and the args are required.
     */
    private static final class CatalogBuilder implements CatalogPagerComponentBuilder {
        private CommandRouter router;
        private CatalogArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogBuilder withRouter(CommandRouter router) {
            // Stored as given. The catalog pager may receive a null router.
            this.router = router;
            return this;
        }

        @Override
        public CatalogBuilder withArgs(CatalogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public app.catalog.pager.CatalogPagerComponent build() {
            // Only the args are enforced. The router is forwarded unchecked.
            Preconditions.checkBuilderRequirement(args, CatalogArgs.class);
            return new CatalogPagerComponent(component, parent, scope, parentComponent, router, args);
        }

        private CatalogBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the product list subcomponent. It uses the same CatalogArgs as the catalog pager,
     * with withContainerRouter supplying the router.
     */
    private static final class CatalogDataBuilder implements productlist.ui.CatalogBinderBuilder {
        private CommandRouter state;
        private CatalogArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogDataBuilder withContainerRouter(CommandRouter state) {
            // Accepts null. Only the args are enforced in build.
            this.state = state;
            return this;
        }

        @Override
        public CatalogDataBuilder withArgs(CatalogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public productlist.ui.CatalogBinderBase build() {
            // Fails if withArgs was not called. The state may still be null.
            Preconditions.checkBuilderRequirement(args, CatalogArgs.class);
            return new CatalogComponent(component, parent, scope, parentComponent, state, args);
        }

        private CatalogDataBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds the cart subcomponent. The router comes through setRouter and is not validated.
     */
    private static final class CartBuilder implements ru.caldefen.presentation.screen.cart.CartBuilder {
        private CommandRouter router;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CartBuilder setRouter(CommandRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public CartBaseMoss build() {
            // No requireProvided step, so the cart component gets a null router when setRouter was
            // skipped.
            return new CartComponent(component, parent, scope, parentComponent, router);
        }

        private CartBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Graph for the cart screen, bound to the container router its builder was given (possibly
     * null). Each get() of its provider builds a new binder on a new store; the use cases share
     * the app-level repositories, the cart interactor and the IO dispatcher.
     */
    private static final class CartComponent extends CartBaseMoss {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final CommandRouter router;

        private CartComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl,
                ActivityComponent activityComponent, FragmentInjector fragmentInjector, CommandRouter router) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.router = router;
        }

        @Override
        public Provider<ru.caldefen.presentation.screen.cart.CartBinder> getBuilderProvider() {
            return () -> new ru.caldefen.presentation.screen.cart.CartBinder(createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.rootRouterProvider.get(), createUiStateMapper(), new app.cart.presentation.CartEventMapper(), appComponent.mainActionNotifierProvider.get(), router);
        }

        private app.cart.presentation.CartUiStateMapper createUiStateMapper() {
            return new app.cart.presentation.CartUiStateMapper(new app.cart.presentation.CartMapper((CartProductMapper) appComponent.cartProductMapperProvider.get(), (CartReferenceMapper) appComponent.cartReferenceMapperProvider.get()), appComponent.addressUiMapperProvider.get(), appComponent.priceTextFormatterProvider.get(), appComponent.dateFormatterProvider.get());
        }

        private ru.caldefen.domain.feature.cart.store.CartStore createStore() {
            return app.cart.CartStoreProvider.INSTANCE.provideCartStore(new app.cart.executors.CartStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory()));
        }

        private app.cart.executors.CartExecutorsFactory createExecutorsFactory() {
            CoroutineDispatcher io = (CoroutineDispatcher) appComponent.ioDispatcherProvider.get();
            return new app.cart.executors.CartExecutorsFactory(
                    (CartInteractor) appComponent.userSession.get(),
                    new app.address3.GetAddressUseCase(new GetAddressesUseCaseDelegate(appComponent.provideService(), appComponent.addressRepositoryProvider.get(), appComponent.addressServiceProvider.get()), io),
                    new GetRestaurantDetailsUseCase((RestaurantService) appComponent.favoritesRepository.get(), io),
                    new ClearCachedCartUseCase((CartInteractor) appComponent.userSession.get(), io),
                    new ClearCartUseCase((CartInteractor) appComponent.userSession.get(), io),
                    new cart.GetCartPromoUseCase((CartService) appComponent.unitRepository.get(), new PromocodeChecker(), io),
                    activityComponent.hasSavedCityUseCase(),
                    new app.domain.usecase.CityDetailsValidator(),
                    appComponent.createGetCityDetailsUseCase(),
                    new app.domain.usecase.ObserveSavedCityUseCase((CityStore) appComponent.cityStoreProvider.get(), io),
                    new GetShopByIdUseCase((GeoLocationService) appComponent.geoLocationServiceProvider.get(), io),
                    activityComponent.splashNavigationActions(),
                    new app.auth.ObserveAuthorizationUseCase(appComponent.contextProvider.get(), io),
                    new cart.SavePromoUseCase((CartService) appComponent.unitRepository.get(), io),
                    activityComponent.observeCartUseCase(),
                    new cart.ReadFlagUseCase(appComponent.contextProvider.get()),
                    appComponent.measureFormatterProvider2.get(),
                    appComponent.provideService(),
                    (ThemeColors) appComponent.analyticsTracker3.get(),
                    io);
        }
    }

    /**
     * Builds the registration verification subcomponent. The args are required. The fields use
     * different names but hold the same four parents as the other builders.
     */
    private static final class ModuleBinder implements app.registration.ui.Builder {
            private RegistrationVerificationArgs args;
            private final AppComponent screen;
            private final ActivityComponent scope;
            private final FragmentInjector wrapper;
            private final ActivityComponentImpl component;

        @Override
        public ModuleBinder setArgs(RegistrationVerificationArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public app.registration.ui.Screen build() {
            Preconditions.checkBuilderRequirement(args, RegistrationVerificationArgs.class);
            // The argument order matches the other builders: the app component, the activity
            // implementation, the activity scope, the fragment injector, then the args. The
            // constructor assigns the field named component from its second parameter, so they
            // line up.
            return new RegistrationVerificationComponent(screen, component, scope, wrapper, args);
        }

        /**
         * The parameter order matches the other builders even though the names differ. Swapping
         * the second and fourth arguments at a call site would still compile only where the types
         * allow it.
         */
        private ModuleBinder(AppComponent screen, ActivityComponentImpl component,
                ActivityComponent scope, FragmentInjector wrapper) {
            this.screen = screen;
            this.component = component;
            this.scope = scope;
            this.wrapper = wrapper;
        }

  /**
   * Keeps the four parent references and nothing else. It adds no args setter and no build method
   * of its own.
   */
  
  }

  /**
   * Graph for the registration verification screen, bound to one RegistrationVerificationArgs.
   * Each get() of its provider builds a new binder on a new store; the store factory comes from
   * the activity scope and the state keeper from the fragment scope.
   */
  private static final class RegistrationVerificationComponent implements GeneratedComponent, app.registration.ui.Screen, app.registration.ui.ComponentProvider {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final RegistrationVerificationArgs args;

    private RegistrationVerificationComponent(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, RegistrationVerificationArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
    }

    @Override
    public Provider<app.registration.ui.RegistrationVerificationBinder> component() {
      return () -> new app.registration.ui.RegistrationVerificationBinder(createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.rootRouterProvider.get());
    }

    private ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore createStore() {
      return app.registration.RegistrationVerificationStoreProvider.INSTANCE.provideStore(new feature.registrationverification.RegistrationVerificationStoreFactory((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutors(), args));
    }

    private feature.registrationverification.RegistrationVerificationExecutors createExecutors() {
      // Case 173 builds the phone validator and case 174 the email validator.
      return new feature.registrationverification.RegistrationVerificationExecutors(new app.auth.CheckRegistrationUseCase((RegistrationService) appComponent.wishlistProvider.get(), (CoroutineDispatcher) appComponent.ioDispatcherProvider.get()), appComponent.createGetSessionUseCase(), (app.validation.PhoneValidator) appComponent.emailValidator.get(), (app.validation.EmailValidator) appComponent.certificateApi.get(), (ThemeColors) appComponent.analyticsTracker3.get());
    }
  }

/**
 * Holds the shared scoped parts (app context and modules) and nests one builder per dialog or
 * screen. Each builder captures the same four parents: this component, the activity component in
 * both its concrete and interface forms, and the fragment injector.
 */


  /**
   * Collects RegistrationArgs and then creates a RegistrationComponent bound to the four parents
   * captured at construction.
   */
  private static final class RegistrationDialogBuilder implements app.signup.Builder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private RegistrationArgs args;

    private RegistrationDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    /**
     * Passes the args through StoreFactory.wrap before storing them. The builder keeps the wrapped
     * value, not the caller's reference. Calling it again replaces the earlier args, and it
     * returns this so calls can chain.
     */
    @Override
    public RegistrationDialogBuilder withArgs(RegistrationArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.signup.RegistrationIntent build() {
      // Fails through StoreFactory.require if withArgs was never called, so no component is built
      // without args. Every builder that takes args follows this same wrap-then-require sequence
      // before calling its constructor.
      Preconditions.checkBuilderRequirement(args, RegistrationArgs.class);
      return new RegistrationComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Graph for the registration screen, bound to one RegistrationArgs. Each get() of its provider
   * builds a new binder on a new store; the validators are the app-level ones.
   */
  private static final class RegistrationComponent extends RegistrationIntentScreenBase implements app.signup.BinderProvider {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private final RegistrationArgs args;

    private RegistrationComponent(AppComponent appComponent,
        ActivityComponentImpl activityComponentImpl, ActivityComponent activityComponent,
        FragmentInjector fragmentInjector, RegistrationArgs args) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityComponent = activityComponent;
      this.fragmentInjector = fragmentInjector;
      this.args = args;
    }

    @Override
    public Provider<app.signup.RegistrationBinder> binderSource() {
      return () -> new app.signup.RegistrationBinder(createStore(), (DispatchersProvider) appComponent.analyticsTracker3.get(), (ErrorHandler) appComponent.messagesProvider.get(), appComponent.rootRouterProvider.get(), new GetSupportPhoneUseCase());
    }

    private ru.caldefen.domain.feature.auth.registration.store.RegistrationStore createStore() {
      return app.registration2.RegistrationStoreProvider.INSTANCE.createStore(new app.registration3.RegistrationStoreProvider((StoreFactory) activityComponentImpl.storeFactoryProvider.get(), (StateKeeper) fragmentInjector.cartProvider.get(), createExecutorsFactory(), args));
    }

    private app.registration3.RegistrationStoreFactory createExecutorsFactory() {
      // The validators come from cases 260 (birthday), 261 (password), 262 (card), 263 (gender)
      // and 158 (SMS code).
      return new app.registration3.RegistrationStoreFactory(
          new app.usecase2.CheckPromoUseCase((app.api2.UserProfileService) appComponent.userProfileServiceProvider.get(), (CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
          fragmentInjector.getUserUseCase(),
          new app.auth.RegisterUserUseCase((RegistrationService) appComponent.wishlistProvider.get(), appComponent.contextProvider.get(), (app.sync.TokenProvider) appComponent.cartProvider2.get(), (CoroutineDispatcher) appComponent.ioDispatcherProvider.get()),
          new PromptFrequencyPolicy(appComponent.contextProvider.get()),
          appComponent.createGetSessionUseCase(),
          (app.validation.BirthdayValidator) appComponent.couponProvider2.get(),
          (app.validation.PasswordValidator) appComponent.loyaltyProvider.get(),
          (app.validation.CardValidator) appComponent.offerProvider.get(),
          (app.validation.GenderValidator) appComponent.genderValidatorProvider.get(),
          (SmsCodeValidator) appComponent.smsCodeValidator.get(),
          (ThemeColors) appComponent.analyticsTracker3.get());
    }
  }

  /**
   * Same pattern as the registration builder, for LoginArgs and LoginComponent.
   */
  private static final class LoginDialogBuilder implements LoginComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private LoginArgs args;

    private LoginDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public LoginDialogBuilder withArgs(LoginArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.login.state.LoginComponent build() {
      Preconditions.checkBuilderRequirement(args, LoginArgs.class);
      return new LoginComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Its setter is named setArgs rather than withArgs, because that is the name the
   * AuthorizationBuilder interface declares. It builds an AuthorizationDialogModule.
   */
  private static final class AuthorizationDialogBuilder implements AuthorizationBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private AuthorizationArgs args;

    private AuthorizationDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    /**
     * Wraps and stores the args, replacing any earlier value, and returns this for chaining.
     */
    @Override
    public AuthorizationDialogBuilder setArgs(AuthorizationArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public auth.module.Module build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, AuthorizationArgs.class);
      return new AuthorizationDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects MelveNexArgs and builds an MelveNexDialogModule. It implements the interface
   * imported as ComponentBuilder from the smsverify package.
   */
  private static final class MelveNexDialogBuilder implements app.smsverify.ComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private MelveNexArgs args;

    private MelveNexDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public MelveNexDialogBuilder withArgs(MelveNexArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.smsverify.MelveNexComponent2 build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, MelveNexArgs.class);
      return new MelveNexDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects PromoCodePopupDialogArgs and builds a PromoCodeDialogModule.
   */
  private static final class PromoCodePopupDialogBuilder implements app.promocode.popup2.PromoCodePopupBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private PromoCodePopupDialogArgs args;

    private PromoCodePopupDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public PromoCodePopupDialogBuilder withArgs(PromoCodePopupDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.promocode.popup2.PromoCodePopup build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, PromoCodePopupDialogArgs.class);
      return new PromoCodeDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects ImagePopupDialogArgs and builds an ImagePopupDialogModule.
   */
  private static final class ImagePopupDialogBuilder implements app.taltevan.model.ModelBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ImagePopupDialogArgs args;

    private ImagePopupDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ImagePopupDialogBuilder setArgs(ImagePopupDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.taltevan.model.BuiltModel build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, ImagePopupDialogArgs.class);
      return new ImagePopupDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects VoiceAssistantProductDialogArgs and builds a VoiceAssistantProductModule.
   */
  private static final class VoiceAssistantProductDialogBuilder implements galberen.effect.VoiceAssistantProductDialogBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private VoiceAssistantProductDialogArgs args;

    private VoiceAssistantProductDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public VoiceAssistantProductDialogBuilder setArgs(
        VoiceAssistantProductDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public galberen.effect.EffectMarker build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, VoiceAssistantProductDialogArgs.class);
      return new VoiceAssistantProductModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects RenroNixDialogArgs and builds an RenroNixModule.
   */
  private static final class RenroNixDialogBuilder implements renronix.RenroNixBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private RenroNixDialogArgs args;

    private RenroNixDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public RenroNixDialogBuilder withArgs(
        RenroNixDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public renronix.RenroNixDialog build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, RenroNixDialogArgs.class);
      return new RenroNixModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects ThemeSwitchDialogArgs and builds a ThemeSwitchModule.
   */
  private static final class ThemeSwitchDialogBuilder implements themeswitch2.ThemeSwitchBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ThemeSwitchDialogArgs args;

    private ThemeSwitchDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ThemeSwitchDialogBuilder withArgs(ThemeSwitchDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public themeswitch2.ThemeSwitchComponent build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, ThemeSwitchDialogArgs.class);
      return new ThemeSwitchModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects ObraVanDialogArgs and builds a ObraVanModule.
   */
  private static final class ObraVanDialogBuilder implements obravan.ui.DialogBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ObraVanDialogArgs args;

    private ObraVanDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ObraVanDialogBuilder withArgs(
        ObraVanDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public obravan.ui.DialogMarker build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, ObraVanDialogArgs.class);
      return new ObraVanModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects ShopDetailsDialogArgs and builds a ShopDetailsModule.
   */
  private static final class ShopDetailsDialogBuilder implements shopdetails.dialog2.ShopDetailsDialogBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ShopDetailsDialogArgs args;

    private ShopDetailsDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ShopDetailsDialogBuilder setArgs(ShopDetailsDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public shopdetails.dialog2.ShopDetailsDialog build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, ShopDetailsDialogArgs.class);
      return new ShopDetailsModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Like the authorization builder, it uses setArgs to match its interface, AmountDialogBuilder.
   * Its build method creates a ReservedDialogModule.
   */
  private static final class QuareFenProductDialogBuilder implements AmountDialogBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private QuareFenProductDialogArgs args;

    private QuareFenProductDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public QuareFenProductDialogBuilder setArgs(
        QuareFenProductDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.brivevik.AmountDialogResult build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, QuareFenProductDialogArgs.class);
      return new ReservedDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects DrataZaDialogArgs and builds a DrataZaComponent.
   */
  private static final class DrataZaDialogBuilder implements app.drataza.DrataZaBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private DrataZaDialogArgs args;

    private DrataZaDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.appComponent = screen;
      this.activityComponentImpl = component;
      this.activityComponent = scope;
      this.fragmentInjector = wrapper;
    }

    @Override
    public DrataZaDialogBuilder withArgs(
        DrataZaDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public app.drataza.DrataZaDialogComponent build() {
      // Checks that args were supplied before the module is created.
      Preconditions.checkBuilderRequirement(args, DrataZaDialogArgs.class);
      return new DrataZaComponent(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }
  }

  /**
   * Takes no args, so build has no require check and can be called right away. Its fields are
   * declared in a different order from the other builders, but the constructor assigns each one by
   * name, so the order has no effect.
   */
  private static final class PlainDialogBuilder implements ui.mitanix.BinderFactory {
    private final AppComponent screen;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private final ActivityComponentImpl component;

    private PlainDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.scope = scope;
      this.wrapper = wrapper;
      this.component = component;
    }

    /**
     * Every call returns a new MitaNixComponent built from the captured parents.
     */
    @Override
    public ui.mitanix.MitaNixComponent build() {
      return new MitaNixComponent(screen, component, scope, wrapper);
    }
  }

  /**
   * Collects RateOrderDialogArgs and builds a RateOrderComponent.
   */
  private static final class RateOrderDialogBuilder implements RateOrderBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private RateOrderDialogArgs args;

    private RateOrderDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public RateOrderDialogBuilder withArgs(RateOrderDialogArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public rateorder2.RateOrderResult build() {
      // Checks that args were supplied before the component is created.
      Preconditions.checkBuilderRequirement(args, RateOrderDialogArgs.class);
      return new RateOrderComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Here the field named component holds the AppComponent and component2 holds the
   * ActivityComponentImpl, which reverses the naming used by the other builders. The constructor
   * parameters follow the same order as elsewhere, so take care to match each parameter to the
   * right field by its type.
   */
  private static final class QrCodeDialogBuilder implements qrcodedialog.QrCodeDialogBuilder {

    private QrCodeDialogBuilder(AppComponent component,
        ActivityComponentImpl component2, ActivityComponent scope,
        FragmentInjector parentComponent) {
      this.component = component;
      this.scope = scope;
      this.parentComponent = parentComponent;
      this.component2 = component2;
    }

    /**
     * Uses QrCodeArgs, not a …DialogArgs type, but the withArgs-then-build contract is the same.
     */
    
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private QrCodeArgs args;

        @Override
        public QrCodeDialogBuilder withArgs(final QrCodeArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public qrcodedialog.QrCodeDialogScreen build() {
            Preconditions.checkBuilderRequirement(args, QrCodeArgs.class);
            return new QrCodeComponent(component, component2, scope, parentComponent, args);
        }
    }

/**
 * Dependency graph root for the application. Each nested builder below captures the graph objects
 * above it and hands them, together with one bound value, to the component it creates. A child
 * component built this way therefore shares its ancestors' instances rather than creating its own
 * copies.
 */


    /**
     * Builds an ActivityComponent on top of an ActivityComponentImpl parent. The Activity must be
     * bound before build() is called; it is not supplied through the constructor.
     */
    private static final class ActivitySubcomponentBuilder implements ActivityComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl parent;

        private Activity activity;

        @Override
        public ActivitySubcomponentBuilder activity(final Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ViewBaseQuartz build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponent(component, parent, activity);
        }

        /**
         * The constructor is private, so only AppComponent code can create this builder; the
         * component and the parent are fixed for the builder's lifetime.
         */
        private ActivitySubcomponentBuilder(AppComponent component, ActivityComponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }
    }

    /**
     * Second level of the chain: the resulting FragmentInjector is scoped under the given
     * ActivityComponent, and the ActivityComponentImpl parent is passed through to it.
     */
    private static final class FragmentSubcomponentBuilder implements FragmentComponentBuilder {
        private final AppComponent component;

        private final ActivityComponent scope;

        private final ActivityComponentImpl parent;

        private Fragment fragment;

        @Override
        public FragmentSubcomponentBuilder fragment(final Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ComponentHub build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The argument order is component, parent, scope, which differs from the order the
            // constructor receives them in (component, parent, scope stored separately). Keep the
            // FragmentInjector's parameter order in step with this call.
            return new FragmentInjector(component, parent, scope, fragment);
        }

        private FragmentSubcomponentBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
        }
    }

    /**
     * Third level of the chain: creates a PopupViewBinder for one View. It carries the
     * application, activity-impl, activity and fragment graphs so the view can draw on all of
     * them.
     */
    private static final class ViewSubcomponentBuilder
            implements ViewWithFragmentComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl parent;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private View view;

        @Override
        public ViewSubcomponentBuilder view(final View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewBaseSlate build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ProductViewInjector(component, parent, scope, view);
        }

        private ViewSubcomponentBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * The dialog builders from here on all share the same shape. The four parent graphs are fixed
     * in the constructor, and one non-null args object is required before build(). Only the args
     * type and the component they produce differ. If a new dialog is added, it should follow the
     * same pattern so that argument checking stays consistent.
     */
    private static final class PrileRelDialogBuilder implements prilerel.PrileRelBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private PrileRelDialogArgs args;

        @Override
        public PrileRelDialogBuilder withArgs(final PrileRelDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public prilerel.PrileRelComponent build() {
            Preconditions.checkBuilderRequirement(args, PrileRelDialogArgs.class);
            return new PrileRelDialogComponent(component, component2, scope, parentComponent, args);
        }

        private PrileRelDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Even though it implements TextPopupPresenter, this class acts as the builder for
     * TextPopupDialogComponent and follows the same args-then-build contract as the other dialog
     * builders.
     */
    private static final class TextPopupDialogBuilder implements TextPopupPresenter {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private TextPopupDialogArgs args;

        @Override
        public TextPopupDialogBuilder setArgs(final TextPopupDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public textpopup.Popup build() {
            Preconditions.checkBuilderRequirement(args, TextPopupDialogArgs.class);
            return new TextPopupDialogComponent(component, component2, scope, parentComponent, args);
        }

        private TextPopupDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * This builder implements ChooseSortComponentBuilder and builds a BelmeTiaComponent.
     * The class name does not decide what it creates; the interface and the build() body do.
     */
    private static final class AuthorizationDialogBase implements app.choosesort2.ChooseSortBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private BelmeTiaArgs args;

        @Override
        public AuthorizationDialogBase withArgs(final BelmeTiaArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public app.choosesort2.BelmeTia build() {
            Preconditions.checkBuilderRequirement(args, BelmeTiaArgs.class);
            return new BelmeTiaComponent(component, component2, scope, parentComponent, args);
        }

        private AuthorizationDialogBase(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    private static final class ZalviNorDialogBuilder implements galberen.view.ZalviNorDialogBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private ZalviNorDialogArgs args;

        @Override
        public ZalviNorDialogBuilder withArgs(final ZalviNorDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public galberen.view.GalbeRenMarker build() {
            Preconditions.checkBuilderRequirement(args, ZalviNorDialogArgs.class);
            return new ZalviNorDialogComponent(component, component2, scope, parentComponent, args);
        }

        private ZalviNorDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * This is the only dialog builder that binds no value. build() therefore has no precondition
     * and can be called right after construction.
     */
    private static final class SimpleSubcomponentBuilder implements ui.waitingdialog.ComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        @Override
        public ui.waitingdialog.ScreenComponent build() {
            return new WaitingDeliveryDialogComponent(component, component2, scope,
                    parentComponent);
        }

        private SimpleSubcomponentBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    private static final class EmailVerifyDialogBuilder implements EmailVerifyComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private EmailVerifyDialogArgs args;

        @Override
        public EmailVerifyDialogBuilder withArgs(final EmailVerifyDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public ui.emailverify.EmailVerifyComponent build() {
            Preconditions.checkBuilderRequirement(args, EmailVerifyDialogArgs.class);
            return new EmailVerifyComponent(component, component2, scope, parentComponent, args);
        }

        private EmailVerifyDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    private static final class FastDeliveryDialogBuilder implements fastdelivery.dialog2.DialogBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private FastDeliveryDialogArgs args;

        @Override
        public FastDeliveryDialogBuilder setArgs(final FastDeliveryDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public fastdelivery.dialog2.DialogComponent build() {
            Preconditions.checkBuilderRequirement(args, FastDeliveryDialogArgs.class);
            return new FastDeliveryComponent(component, component2, scope, parentComponent, args);
        }

        private FastDeliveryDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Same contract as the other dialog builders: SelriNorDialogArgs must be
     * non-null and set before build().
     */
    private static final class SelriNorDialogBuilder
            implements SelriNorComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private SelriNorDialogArgs args;

        @Override
        public SelriNorDialogBuilder withArgs(
                final SelriNorDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public g30.ScreenComponent build() {
            // The class literal passed here only identifies which requirement is missing if the
            // check fails. It must match the type of the args field.
            Preconditions.checkBuilderRequirement(args, SelriNorDialogArgs.class);
            return new SelriNorComponent(component, component2, scope,
                    parentComponent, args);
        }

        private SelriNorDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Produces a PurchasesListActionsWithSectionComponent and requires its args before build().
     */
    private static final class PurchasesListActionsWithSectionDialogBuilder
            implements milalin.AlviVoDialogBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private PurchasesListActionsWithSectionDialogArgs args;

        @Override
        public PurchasesListActionsWithSectionDialogBuilder withArgs(
                final PurchasesListActionsWithSectionDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public fastdelivery.dialog2.DialogComponent build() {
            Preconditions.checkBuilderRequirement(args, PurchasesListActionsWithSectionDialogArgs.class);
            return new PurchasesListActionsWithSectionComponent(component, component2,
                    scope, parentComponent, args);
        }

        private PurchasesListActionsWithSectionDialogBuilder(AppComponent component,
                ActivityComponentImpl component2, ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Produces a GalleFenComponent; args are required and are checked for null on
     * entry.
     */
    private static final class GalleFenDialogBuilder
            implements purchaselist.addproduct.GalleFenDialogBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private GalleFenDialogArgs args;

        @Override
        public GalleFenDialogBuilder withArgs(
                final GalleFenDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public gallefen.GalleFenFactory build() {
            Preconditions.checkBuilderRequirement(args, GalleFenDialogArgs.class);
            return new GalleFenComponent(component, component2, scope,
                    parentComponent, args);
        }

        private GalleFenDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Produces a PurchaseListSharedWithYouComponent under the same null and required-args rules.
     */
    private static final class PurchaseListSharedWithYouDialogBuilder
            implements purchaselist.sharedwithyou.dialog.Builder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private PurchaseListSharedWithYouDialogArgs args;

        @Override
        public PurchaseListSharedWithYouDialogBuilder withArgs(
                final PurchaseListSharedWithYouDialogArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public purchaselist.PurchaseListModule build() {
            Preconditions.checkBuilderRequirement(args, PurchaseListSharedWithYouDialogArgs.class);
            return new PurchaseListSharedWithYouComponent(component, component2, scope,
                    parentComponent, args);
        }

        private PurchaseListSharedWithYouDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }
}
