/*
 * Wires the app's dialog screens into their dependency graphs. AppComponent holds app-wide
 * providers and modules. Most nested dialog modules build one dialog's graph from three sources:
 * the application graph, the activity graph (for the store factory) and the fragment injector (for
 * the state keeper and use cases). In those modules the constructor stores its inputs and then
 * calls initDialog, which creates an index-0 Provider bound to the module, and getProvider()
 * returns that provider. Each get() re-runs the module's chain of private create methods, so a new
 * store chain and a new presenter-side object are built on every call, while any index other than
 * 0 throws an AssertionError.
 */
package app.di2;

import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import context.AppContext;
import context.AppContextHelper;
import darkmode.SetDarkModeUseCase;
import di.Provider;
import imagepopup.ImagePopupPresenter;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import productdialog.ProductCounterUiMapper;
import app.promo3.GetPromoProductUseCase;
import promodialog.ObraVanDialogComponent;
import promodialog.ObraVanDialogExecutorsFactory;
import app.brivevik.QuareFenProductDialogViewModel;
import app.scanner.ServiceModule;
import shopdetails.ShopDetailsDialogStores;
import shopdetails.dialog.ExecutorsFactory;
import shopdetails.dialog.ShopDetailsDialogComponent;
import shopdetailsui.ShopDetailsPresenter;
import obravan.ObraVanStores;
import specificpromotionui.ObraVanPresenter;
import app.sync.TokenProvider;
import themeswitch.ThemeSwitchDialogStores;
import app.themeswitch.ThemeSwitchDialogComponent;
import app.themeswitch.ThemeSwitchDialogStoreFactory;
import themeswitchui.ThemeSwitchPresenter;
import app.updateapplication.RenroNixDialogStoreFactory;
import app.updateapplication.RenroNixStoreFactory;
import updateapplicationui.RenroNixPresenter;
import updatedialog.RenroNixDialogStores;
import voiceassistant.product.dialog.VoiceAssistantProductDialogFeature;
import voiceassistant.product.dialog.VoiceAssistantProductStoreFactory;
import voiceassistantstore.VoiceAssistantProductStores;
import voiceassistantui.VoiceAssistantProductEffects;
import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs;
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

public final class AppComponent extends BaseAppComponent {
	/**
	 * Not final, unlike the module fields below, so it can be assigned after construction instead
	 * of only in a constructor.
	 */
	private Provider<TokenProvider> tokenProvider;

	/**
	 * Also non-final, for the same reason as tokenProvider.
	 */
	private Provider<Language> languageProvider;

	/**
	 * Application context holder; VoiceAssistantProductModule passes it through
	 * AppContextHelper.getContext when it builds the counter mapper.
	 */
	private final AppContext appContext;

	private final ChatModule chatModule;

	private final DatabaseModule databaseModule;

	private final ServiceModule serviceModule;

	private final MoshiModule moshiModule;

	private final RepositoryModule repositoryModule;

	private final NetworkModule networkModule;

	private final DependencyModule dependencyModule;

	/**
	 * Graph for the image popup dialog, built from a fragment injector and the popup arguments;
	 * unlike most other modules, its constructor creates no provider.
	 */
	private static final class ImagePopupDialogModule extends ImagePopupDialogSubcomponent {
		private final ImagePopupDialogModule selfRef = this;

		private final FragmentInjector fragmentInjector;

		private final ImagePopupDialogArgs args;

		/**
		 * Only stores its two inputs; the presenter is built later, when a provider bound to this
		 * module is asked for it.
		 */
		private ImagePopupDialogModule(FragmentInjector fragmentInjector,
				ImagePopupDialogArgs args) {
			this.fragmentInjector = fragmentInjector;
			this.args = args;
		}

		/**
		 * Index-switched provider: for index 0 it pairs the module's popup store with dispatchers,
		 * router and messages read from the application graph.
		 */
		private static final class ImagePopupProvider<T> implements Provider<T> {
			private final AppComponent appComponent;

			private final ImagePopupDialogModule module;

			/**
			 * Selects which binding get() builds; only 0 is handled.
			 */
			private final int index;

			@SuppressWarnings("unchecked")
			ImagePopupProvider(AppComponent appComponent,
					ImagePopupDialogModule module,
					int index) {
				this.appComponent = appComponent;
				this.module = module;
				this.index = index;
			}

			@Override
			public T get() {
				// Each get() builds a new ImagePopupPresenter and caches nothing, so two calls
				// give two presenters with two stores.
				switch (index) {
				case 0:
					return (T) new ImagePopupPresenter(
							module.createImagePopupStore(),
							appComponent.dispatchersProvider.get(),
							appComponent.routerProvider.get(),
							appComponent.messagesProvider.get());
				// Any other index, for example 1, reaches this branch and throws
				// AssertionError(1), so a wrongly indexed provider fails on its first get()
				// instead of returning null.
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph for the voice-assistant product dialog. Its effects object needs two things this
	 * module builds: a store, through createStore, then createState, then createInteractor, and a
	 * ProductCounterUiMapper from createPresenter.
	 */
	private static final class VoiceAssistantProductModule extends VoiceAssistantProductDialogSubcomponent {
		/**
		 * Assigned once by initDialog during construction and returned as is by getProvider().
		 */
		private Provider<VoiceAssistantProductEffects> effectsProvider;

		private final VoiceAssistantProductModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final VoiceAssistantProductDialogArgs args;

		/**
		 * Wraps the factory from createState in VoiceAssistantProductStores.create; each call
		 * builds a new factory and a new feature instead of reusing earlier ones.
		 */
		private VoiceAssistantProductDialogStore createStore() {
			return VoiceAssistantProductStores.create(createState());
		}

		/**
		 * Combines fragment-level use cases (checkout and the one from buildAyUseCase) with the
		 * app-wide cart repository, user preferences and dispatchers.
		 */
		private VoiceAssistantProductDialogFeature createInteractor() {
			return new VoiceAssistantProductDialogFeature(
					fragmentInjector.createCheckoutUseCase(),
					appComponent.cartRepositoryProvider.get(),
					appComponent.userPreferencesProvider.get(),
					fragmentInjector.buildAyUseCase(),
					appComponent.dispatchersProvider.get());
		}

		/**
		 * Builds the ProductCounterUiMapper handed to the effects object. It reads the cart
		 * repository and user preferences providers again, so whether it shares those instances
		 * with the feature from createInteractor depends on how those providers are scoped.
		 */
		private ProductCounterUiMapper createPresenter() {
			return new ProductCounterUiMapper(
					AppContextHelper.getContext(appComponent.appContext),
					appComponent.analyticsProvider3.get(),
					appComponent.userPreferencesProvider.get(),
					appComponent.cartRepositoryProvider.get(),
					appComponent.priceTextFormatterProvider.get(),
					appComponent.measureFormatterProvider.get(),
					fragmentInjector.createBonusUseCase());
		}

		/**
		 * Uses the activity's store factory, the fragment's state keeper, a new feature and the
		 * args field, which the constructor set before initDialog ran.
		 */
		private VoiceAssistantProductStoreFactory createState() {
			return new VoiceAssistantProductStoreFactory(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.stateKeeperProvider.get(),
					createInteractor(),
					args);
		}

		/**
		 * Must run after the fields are assigned: the provider copies appComponent,
		 * activityComponentImpl, activityComponent and fragmentInjector when it is constructed, so
		 * an earlier call would copy nulls.
		 */
		private void initDialog(VoiceAssistantProductDialogArgs args) {
			this.effectsProvider = new VoiceAssistantProductProvider<VoiceAssistantProductEffects>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<VoiceAssistantProductEffects> getProvider() {
			return this.effectsProvider;
		}

		/**
		 * Assigns every field first and only then calls initDialog, which depends on that order.
		 */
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
			initDialog(args);
		}

		/**
		 * Holds all three graphs plus the module, but get() only reads appComponent and the
		 * module.
		 */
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
				// Index 0 is the only binding; any other value throws an AssertionError that
				// carries it.
				switch (index) {
				case 0:
					// Argument order is store, app dispatchers, counter mapper, router; the store
					// and the mapper are both rebuilt on each get().
					return (T) new VoiceAssistantProductEffects(
							module.createStore(),
							appComponent.dispatchersProvider.get(),
							module.createPresenter(),
							appComponent.routerProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph for the RenroNix dialog. A presenter request builds RenroNixDialogStoreFactory from
	 * dispatchers and args, wraps it in RenroNixStoreFactory with the store factory and state
	 * keeper, then passes that to RenroNixDialogStores.create.
	 */
	private static final class RenroNixModule extends RenroNixDialogSubcomponent {
		private Provider<RenroNixPresenter> presenterProvider;

		private final RenroNixModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final RenroNixDialogArgs args;

		/**
		 * Returns the RenroNixStoreFactory that createStore wraps; its third argument comes from
		 * createRepository, which returns the dialog store factory.
		 */
		private RenroNixStoreFactory createUseCase() {
			return new RenroNixStoreFactory(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.stateKeeperProvider.get(),
					createRepository());
		}

		/**
		 * Holds the dispatchers and the args field; a new instance is made for each store.
		 */
		private RenroNixDialogStoreFactory createRepository() {
			return new RenroNixDialogStoreFactory(
					appComponent.dispatchersProvider.get(),
					args);
		}

		/**
		 * Same ordering rule as the other modules: the provider copies the graph fields, so they
		 * must be assigned before this runs.
		 */
		private void initDialog(RenroNixDialogArgs args) {
			this.presenterProvider = new RenroNixProvider<RenroNixPresenter>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		private RenroNixDialogStore createStore() {
			return RenroNixDialogStores.create(createUseCase());
		}

		@Override
		public Provider<RenroNixPresenter> getProvider() {
			return this.presenterProvider;
		}

		/**
		 * Stores all inputs, then binds the provider through initDialog.
		 */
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
				// Only index 0 builds anything; other values throw AssertionError(index).
				switch (index) {
				case 0:
					// A new presenter for each get(), taking a newly built store, the app
					// dispatchers and the router.
					return (T) new RenroNixPresenter(
							module.createStore(),
							appComponent.dispatchersProvider.get(),
							appComponent.routerProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph for the theme switch dialog. It keeps no args field: the ThemeSwitchDialogArgs go only
	 * to initDialog, and the store chain is built from the application context, a
	 * SetDarkModeUseCase and dispatchers.
	 */
	private static final class ThemeSwitchModule extends ThemeSwitchDialogSubcomponent {
		private Provider<ThemeSwitchPresenter> presenterProvider;

		private final ThemeSwitchModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		/**
		 * Combines the application context from contextProvider(), the dark-mode use case from
		 * createDataSource and dispatchers into the factory that createInteractor passes on.
		 */
		private ThemeSwitchDialogStoreFactory createGateway() {
			return new ThemeSwitchDialogStoreFactory(
					appComponent.contextProvider(),
					createDataSource(),
					appComponent.dispatchersProvider.get());
		}

		/**
		 * Runs createInteractor, createGateway and createDataSource in turn, so each store gets
		 * its own dark-mode use case.
		 */
		private ThemeSwitchDialogStore createStore() {
			return ThemeSwitchDialogStores.create(createInteractor());
		}

		private ThemeSwitchDialogComponent createInteractor() {
			return new ThemeSwitchDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.stateKeeperProvider.get(),
					createGateway());
		}

		/**
		 * Pairs the dark-mode repository with the theme manager, both read from the application
		 * graph.
		 */
		private SetDarkModeUseCase createDataSource() {
			return new SetDarkModeUseCase(
					appComponent.darkModeRepositoryProvider.get(),
					appComponent.themeManagerProvider.get());
		}

		/**
		 * Binds an index-0 provider to this module; called last in the constructor, after the
		 * graph fields are set.
		 */
		private void initDialog(ThemeSwitchDialogArgs args) {
			this.presenterProvider = new ThemeSwitchProvider<ThemeSwitchPresenter>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<ThemeSwitchPresenter> getProvider() {
			return this.presenterProvider;
		}

		/**
		 * The args parameter is passed straight to initDialog and not stored.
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
				// Index 0 builds the presenter; any other index throws AssertionError(index).
				switch (index) {
				case 0:
					// The presenter gets the store, dispatchers and messages, with no router,
					// unlike the RenroNix and image popup presenters.
					return (T) new ThemeSwitchPresenter(
							module.createStore(),
							appComponent.dispatchersProvider.get(),
							appComponent.messagesProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph for the ObraVan dialog. A GetPromoProductUseCase over the promotion and catalog
	 * repositories feeds ObraVanDialogExecutorsFactory. That factory, the store factory, the state
	 * keeper and args form ObraVanDialogComponent, which ObraVanStores.create turns into the
	 * store.
	 */
	private static final class ObraVanModule extends ObraVanDialogSubcomponent {
		private Provider<ObraVanPresenter> presenterProvider;

		private final ObraVanModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final ObraVanDialogArgs args;

		/**
		 * Pairs a new promo-product use case from createRepository with the app dispatchers.
		 */
		private ObraVanDialogExecutorsFactory createDataSource() {
			return new ObraVanDialogExecutorsFactory(
					createRepository(),
					appComponent.dispatchersProvider.get());
		}

		private ObraVanDialogStore createStore() {
			return ObraVanStores.create(createInteractor());
		}

		/**
		 * The args passed here are the constructor's stored args, so they must be set before any
		 * get() reaches this method.
		 */
		private ObraVanDialogComponent createInteractor() {
			return new ObraVanDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.stateKeeperProvider.get(),
					createDataSource(),
					args);
		}

		private GetPromoProductUseCase createRepository() {
			return new GetPromoProductUseCase(
					appComponent.promotionRepositoryProvider.get(),
					appComponent.catalogRepositoryProvider.get());
		}

		/**
		 * Creates the provider bound to this module with index 0; it copies the graph fields, so
		 * those must already be assigned.
		 */
		private void initDialog(ObraVanDialogArgs args) {
			this.presenterProvider = new ObraVanProvider<ObraVanPresenter>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		@Override
		public Provider<ObraVanPresenter> getProvider() {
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
				// Only index 0 is handled; any other index throws an AssertionError that carries
				// it.
				switch (index) {
				case 0:
					// Besides the store, dispatchers and messages, this presenter also receives
					// the analytics object from the application graph.
					return (T) new ObraVanPresenter(
							module.createStore(),
							appComponent.dispatchersProvider.get(),
							appComponent.messagesProvider.get(),
							appComponent.analyticsProvider3.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph for the shop details dialog. An ExecutorsFactory over dispatchers, together with the
	 * store factory, state keeper and args, forms ShopDetailsDialogComponent, which
	 * ShopDetailsDialogStores.create turns into the store.
	 */
	private static final class ShopDetailsModule extends ShopDetailsDialogSubcomponent {
		private Provider<ShopDetailsPresenter> presenterProvider;

		private final ShopDetailsModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private final ActivityComponent activityComponent;

		private final FragmentInjector fragmentInjector;

		private final ShopDetailsDialogArgs args;

		private ShopDetailsDialogStore createStore() {
			return ShopDetailsDialogStores.create(createInteractor());
		}

		/**
		 * Builds a new ExecutorsFactory through createRepository on each call.
		 */
		private ShopDetailsDialogComponent createInteractor() {
			return new ShopDetailsDialogComponent(
					activityComponentImpl.storeFactoryProvider.get(),
					fragmentInjector.stateKeeperProvider.get(),
					createRepository(),
					args);
		}

		private void initDialog(ShopDetailsDialogArgs args) {
			this.presenterProvider = new ShopDetailsProvider<ShopDetailsPresenter>(
					appComponent,
					activityComponentImpl,
					activityComponent,
					fragmentInjector,
					this,
					0);
		}

		/**
		 * Needs only the app dispatchers.
		 */
		private ExecutorsFactory createRepository() {
			return new ExecutorsFactory(appComponent.dispatchersProvider.get());
		}

		@Override
		public Provider<ShopDetailsPresenter> getProvider() {
			return this.presenterProvider;
		}

		/**
		 * Assigns all fields, then calls initDialog so the provider copies non-null graph
		 * references.
		 */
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
				// Index 0 builds the presenter; any other index throws AssertionError(index).
				switch (index) {
				case 0:
					// The smallest presenter here: only a newly built store and the dispatchers.
					return (T) new ShopDetailsPresenter(
							module.createStore(),
							appComponent.dispatchersProvider.get());
				default:
					throw new AssertionError(index);
				}
			}
		}
	}

	/**
	 * Graph holder for the QuareFen product dialog that keeps only the application and activity
	 * graphs; its constructor stores those two and creates no provider.
	 */
	private static final class ReservedDialogModule extends QuareFenProductDialogSubcomponent {
		private Provider<QuareFenProductDialogViewModel> presenterProvider;

		private final ReservedDialogModule self = this;

		private final AppComponent appComponent;

		private final ActivityComponentImpl activityComponentImpl;

		private ReservedDialogModule(AppComponent appComponent,
				ActivityComponentImpl activityComponentImpl) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
		}
	}
}
