/*
 * Builds the objects that three screens need, using the singletons held by the outer AppComponent
 * and the activity-level components. FragmentInjector fills each screen in one of two ways: the
 * scan screen gets its store provider, AuthCallback and barcode factory set directly, while the
 * payment and address screens each get a builder that carries the same four component references.
 * The private factory methods call new on every invocation, so callers never share a use case or
 * mapper built here. Each use case given a coroutine dispatcher takes it from
 * appComponent.catalogRepositoryProvider.
 */
package app.di2;

import analytics.AnalyticsTracker;
import androidx.fragment.app.Fragment;
import appupdate.ClearUpdateCacheUseCase;
import barcode.scan.BarcodeAnalyzerFactory;
import cart.ClearCartUseCase;
import cartstore.CartStore;
import cartui.CartItemMapper;
import cartui.CartSummaryMapper;
import cartui.CartUiMapper;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import domain.usecase.galberen.GetGalbeRenUseCase;
import app.galberen.mapping.GalbeRenMapper;
import core.AppContext;
import delivery.DeliveryRepository;
import format.DateFormatter;
import app.shop.utils.MeasureFormatter;
import format.PriceFormatter;
import geo.AddressRepository;
import app.location2.GetCurrentLocationUseCase;
import locationstate.LocationStateHolder;
import app.mapper.CartMapper;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import orderedit.mapper.GalbeRenProductToOrderEditMapper;
import platform.ContextProvider;
import profile.ProfileRepository;
import repository.ComboSetRepository;
import resources.ResourceProvider;
import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment;
import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment;
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment;
import scan.ScanProductDependencies;
import scan.ScanProductInjector;
import app.scanner.ServiceModule;
import scanproduct.ScanProductStoreCreator;
import scanproduct.ScanProductStoreProvider;
import session.UserSession;
import state.StateKeeper;
import app.mapper2.StatusColorMapper;
import app.sync.AuthCallback;
import app.voiceassistant6.ActionVoiceAssistantUseCase;
import app.voiceassistant6.MuteVoiceAssistantUseCase;
import app.voiceassistant6.ToggleRecognitionVoiceAssistantUseCase;
import app.voiceassistant6.UnmuteVoiceAssistantUseCase;

// This file is one of 49 parts of a single large class, and this part holds the fragment
// injector nested in it, which wires screens and fragments to shared dependencies.
// Members used here but declared in other parts:
//   private static final class ActivityComponentImpl extends InjectedBaseHarbor
//   private static final class ActivityComponent extends ChatOrderComponent
//   private static final class SearchEditAddressBuilder implements address.SearchEditAddressComponent
//   private static final class OrderPaymentMethodBuilder implements payment.OrderPaymentMethodComponent
public final class AppComponent extends InjectedBaseUniform{

    /**
     * Scoped to one Fragment, and holds the outer component plus both activity-level components,
     * so nested builders can reach any wider scope through this injector.
     */
    private static final class FragmentInjector extends ComponentHub {

        /**
         * Read by createCartInteractor through get(), so it has to be assigned before that method
         * runs.
         */
        private javax.inject.Provider<StateKeeper> cartProvider;

        /**
         * Passed as the Provider itself rather than a resolved value, so the scan screen decides
         * when to call get().
         */
        private javax.inject.Provider<ScanProductDependencies> productProvider;

        /**
         * Handed to the nested builders as the reference back to this fragment-level scope.
         */
        private final FragmentInjector self = this;

        private final AppComponent appComponent;

        private final ActivityComponentImpl authModule;

        private final ActivityComponent fragmentScope;

        private final Fragment fragment;

        /**
         * Sets three members on the scan screen and returns the same instance, so a caller can
         * chain the call.
         */
        private ScanProductFragment injectScanProduct(ScanProductFragment instance) {
            ScanProductInjector.injectDependencies(instance, productProvider);
            // The provider's result is cast at each get(), so a binding of the wrong type fails
            // here with ClassCastException rather than at startup.
            ScanProductInjector.injectAuthCallback(instance, (AuthCallback) appComponent.appConfig.get());
            ScanProductInjector.injectBarcodeFactory(instance, (BarcodeAnalyzerFactory) appComponent.barcodeAnalyzerFactoryProvider.get());
            return instance;
        }

        /**
         * Builds the mute use case from the profile repository and the shared dispatcher. The
         * unmute, toggle and action use cases below take the same two arguments.
         */
        private MuteVoiceAssistantUseCase createOrderRepository() {
            return new MuteVoiceAssistantUseCase((ProfileRepository) appComponent.profileRepository.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Gets only the analytics tracker, and is used as the third argument of
         * createCartInteractor.
         */
        private ScanProductStoreProvider createCatalogSource() {
            return new ScanProductStoreProvider((AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        private ToggleRecognitionVoiceAssistantUseCase createProfileRepository() {
            return new ToggleRecognitionVoiceAssistantUseCase((ProfileRepository) appComponent.profileRepository.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        private ClearCartUseCase createLoyaltyService() {
            return new ClearCartUseCase((UserSession) appComponent.userSession.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        private GetGalbeRenUseCase createDeliveryService() {
            return new GetGalbeRenUseCase((ComboSetRepository) appComponent.galbeRenRepository.get(),(DeliveryRepository) appComponent.deliveryRepository2.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        private ClearUpdateCacheUseCase createStoreService() {
            return new ClearUpdateCacheUseCase((ContextProvider) appComponent.contextProvider.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Hands over a builder instead of a finished object, so the payment screen's graph is
         * created from the four scopes when the builder is used.
         */
        private OrderPaymentMethodFragment injectOrderPaymentMethod2(OrderPaymentMethodFragment instance) {
            payment.OrderPaymentMethodInjections.injectPaymentMethod(instance, new OrderPaymentMethodBuilder(appComponent, authModule, fragmentScope, self));
            return instance;
        }

        /**
         * Follows the same pattern as the payment screen, but the builder goes to the presenter
         * injection point.
         */
        private SearchEditAddressDialogFragment injectSearchEditAddress(SearchEditAddressDialogFragment instance) {
            app.address.SearchEditAddressDialogFragmentInjections.injectPresenter(instance, new SearchEditAddressBuilder(appComponent, authModule, fragmentScope, self));
            return instance;
        }

        /**
         * Six of the eight collaborators come from app-wide providers. GalbeRenMapper and
         * StatusColorMapper are created inline, so every CartUiMapper gets its own copies.
         */
        private CartUiMapper createCheckoutPresenter() {
            return new CartUiMapper((PriceFormatter) appComponent.priceFormatter.get(),(ResourceProvider) appComponent.resourceProvider.get(),(MeasureFormatter) appComponent.measureFormatter.get(),(DateFormatter) appComponent.dateFormatter.get(),(CartItemMapper) appComponent.cartItemMapper.get(),(CartSummaryMapper) appComponent.cartSummaryMapper.get(),new GalbeRenMapper(),new StatusColorMapper());
        }

        /**
         * Combines the activity's store factory, the current value of cartProvider and a new
         * ScanProductStoreProvider, so two calls share no catalog source.
         */
        private ScanProductStoreCreator createCartInteractor() {
            return new ScanProductStoreCreator((q.lqeggnwhkg_2) authModule.storeFactoryProvider.get(),cartProvider.get(),createCatalogSource());
        }

        private UnmuteVoiceAssistantUseCase createOrdersRepository() {
            return new UnmuteVoiceAssistantUseCase((ProfileRepository) appComponent.profileRepository.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        private ActionVoiceAssistantUseCase createCatalogRepository() {
            return new ActionVoiceAssistantUseCase((ProfileRepository) appComponent.profileRepository.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }

        /**
         * Depends only on the app-wide CartStore, so every mapper built here reads the same cart
         * store.
         */
        private GalbeRenProductToOrderEditMapper createSettingsService() {
            return new GalbeRenProductToOrderEditMapper((CartStore) appComponent.cartStoreProvider.get());
        }

        /**
         * Gets the address repository and location state holder from the outer component, together
         * with the shared dispatcher.
         */
        private GetCurrentLocationUseCase createPromoService() {
            return new GetCurrentLocationUseCase((AddressRepository) appComponent.addressProvider.get(),(LocationStateHolder) appComponent.stateHolder.get(),(kotlinx.coroutines.CoroutineDispatcher) appComponent.catalogRepositoryProvider.get());
        }
    }

    /**
     * This module field and the four that follow are final, so they are fixed once the component
     * has been constructed.
     */
    private final DependencyModule networkModule;

    private final RepositoryModule networkModule2;

    private final ServiceModule analyticsModule2;

    private final NetworkModule dataModule2;

    private final ChatModule dataModule;

    private final AppContext appContext;

    /**
     * Unlike the final module fields, these provider fields are not final, so they can be assigned
     * after construction.
     */
    private javax.inject.Provider<Language> languageProvider;

    private javax.inject.Provider<CartMapper> authProvider3;
}
