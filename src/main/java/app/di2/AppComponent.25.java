/*
 * Builds feature screens by nesting one component class per screen inside an outer component that
 * holds application-wide modules and providers. Each nested component takes references to the
 * outer component, an activity-level object, a fragment-level injector and its own argument. Its
 * constructor stores them and installs a Provider whose get() builds a new screen. Building a
 * screen takes a store factory from the activity level and a state keeper from the fragment level.
 * It also builds executors from outer dispatchers, repositories and use cases, and passes these
 * through a static creator to get the store. Nothing is cached in the nested components, so every
 * get() rebuilds the whole chain.
 */
package app.di2;

import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.di.SingletonProvider;
import app.di.SpeechModule;
import app.scanner.ServiceModule;
import app.sync.TokenProvider;
import app.dispatchers2.AppDispatchers;
import app.navigation2.RootRouter;
import app.deeplink.PriceTextFormatter;
import app.review.dialog.ExecutorsFactory;
import app.review.dialog.ReviewDialogStoreFactory;
import app.review.ui.InAppReviewDialogScreen;
import app.restaurants.injection.RestaurantsListScreen;
import app.restaurantdescription.executors.RestaurantDescriptionDialogStoreProvider;
import app.restaurantdescription.executors.RestaurantDescriptionExecutorsFactory;
import app.rating.comment.ObriRixDialogScreen;
import app.obririx.ObriRixDialogExecutorsFactory;
import app.obririx.ObriRixDialogStoreFactory;
import app.purchases.detail.PurchasesListDetailsScreen;
import app.purchaselist.details.PurchasesListDetailsStoreProvider;
import app.ralbera.GetFeatureFlagUseCase;
import app.sdk.bridge.FeatureFlags;
import app.cart.interactor.OptionsInteractor;
import app.api2.ReviewRepository;
import app.redirect.paysuccess.BrabeNixStoreCreator;
import ratepurchasestore.ObriRixStoreCreator;
import restaurantslist.RestaurantsListExecutorsFactory;
import restaurantslist.RestaurantsListStoreProvider;
import brabenix.BrabeNixExecutorsFactory;
import brabenix.BrabeNixStoreFactory;
import review.AddReviewUseCase;
import review.StartEditReviewUseCase;
import review2.ReviewStoreCreator;
import restaurantsstore.RestaurantsListStoreCreator;
import restaurantdescriptionstore.RestaurantDescriptionStoreCreator;
import redirectpayui.BrabeNixScreen;
import restaurantdescriptionui.RestaurantDescriptionDialogScreen;
import errors.ErrorHandler;
import statekeeper.StateKeeper;
import store.StoreFactory;
import navigation.ContainerRouter;
import context.AppContext;
import location.LocationProvider;
import di.Provider;
import coroutines.CoroutineDispatcher;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs;
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs;
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore;
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore;
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs;
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore;
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore;
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload;

/**
 * Nested components read this instance's provider fields, such as appDispatchersProvider,
 * errorHandlerProvider, rootRouterProvider and priceTextFormatterProvider, through the outer
 * reference they store. Those providers are queried on each screen build, not when a nested
 * component is constructed.
 */
public final class AppComponent extends ApplicationComponent {

	/**
	 * Builds the in-app review dialog screen; the InAppReviewDialogArgs given at construction go
	 * into ReviewDialogStoreFactory on every store build.
	 */
	private static final class InAppReviewDialogComponent extends InAppReviewDialogSubcomponent {

		/**
		 * Fixed for the component's lifetime, so every screen this component builds uses the same
		 * dialog arguments.
		 */
		private final InAppReviewDialogArgs args;

		@Override
		public Provider<InAppReviewDialogScreen> formStates() {
			return this.reviewStateProvider;
		}

		/**
		 * Combines the activity-level store factory, the fragment-level state keeper, freshly
		 * built executors and the args. Because this runs once per store, both upstream providers
		 * are queried again on every screen build.
		 */
		private ReviewDialogStoreFactory createReviewInteractor() {
			return new ReviewDialogStoreFactory((StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createReviewActions(),
				this.args
			);
		}

		/**
		 * Index 0 is the only case InAppReviewDialogProvider.get() handles; any other value would
		 * make get() throw.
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

		/**
		 * The review executors depend only on the outer component's dispatchers.
		 */
		private ExecutorsFactory createReviewActions() {
			return new ExecutorsFactory((AppDispatchers) this.outerComponent.appDispatchersProvider.get());
		}

		/**
		 * Chain per call: executors, then the store factory, then ReviewStoreCreator. Two calls
		 * give two independent stores.
		 */
		private InAppReviewDialogStore createReviewStore() {
			return ReviewStoreCreator.create(this.createReviewInteractor());
		}

		/**
		 * Java runs field initializers before the constructor body, so self already refers to this
		 * instance when initStateProvider hands it to the provider.
		 */
		private final InAppReviewDialogComponent self = this;
		private final AppComponent outerComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		/**
		 * Not final because it is assigned inside initStateProvider, not directly in the
		 * constructor.
		 */
		private Provider<InAppReviewDialogScreen> reviewStateProvider;

		/**
		 * Private, so only code inside AppComponent can create this component.
		 */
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
			// Runs after every field is assigned, so a get() made right after construction finds
			// args and all references set.
			this.initStateProvider(args);
		}

		/**
		 * Switches on moduleId to pick what to build. The parent reference lets it call the
		 * enclosing component's private store-building methods, which a nested class may access.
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
				switch (this.moduleId) {
					case 0:
						// The cast to T is unchecked; a mismatched type argument surfaces only as
						// a ClassCastException where the caller uses the result.
						return (T) (new InAppReviewDialogScreen(
							this.parent.createReviewStore(),
							(AppDispatchers) this.outerComponent.appDispatchersProvider.get(),
							(ErrorHandler) this.outerComponent.errorHandlerProvider.get(),
							(RootRouter) this.outerComponent.rootRouterProvider.get()
						));
					// Reached only for a moduleId other than 0; the AssertionError carries that
					// id. The shown construction path always passes 0.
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
	 * Builds the restaurants list screen; instead of dialog args it takes a ContainerRouter that
	 * goes straight into each screen.
	 */
	private static final class RestaurantsListComponent extends RestaurantsListSubcomponent {

		@Override
		public Provider<RestaurantsListScreen> getStateProvider() {
			return restaurantsListStateProvider;
		}

		/**
		 * Besides dispatchers, these executors take session and storage use cases from
		 * activityComponent. No other screen in this class draws on activityComponent.
		 */
		private RestaurantsListExecutorsFactory createRestaurantsInteractor() {
			return new RestaurantsListExecutorsFactory(
				(AppDispatchers) appComponent.appDispatchersProvider.get(),
				activityComponent.provideSessionUseCase(),
				activityComponent.provideStorageUseCase()
			);
		}

		/**
		 * createRestaurantsActions returns the store provider and createRestaurantsInteractor the
		 * executors. The chain is store = creator(storeProvider(storeFactory, stateKeeper,
		 * executors)), rebuilt on every call.
		 */
		private RestaurantsListStore createRestaurantsStore() {
			return RestaurantsListStoreCreator.create(this.createRestaurantsActions());
		}

		/**
		 * Unlike the dialog store providers, this one receives no argument object; the router
		 * bypasses the store entirely.
		 */
		private RestaurantsListStoreProvider createRestaurantsActions() {
			return new RestaurantsListStoreProvider(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createRestaurantsInteractor()
			);
		}

		/**
		 * Index 0 is the only case RestaurantsListProvider handles.
		 */
		private void initStateProvider(ContainerRouter router) {
			this.restaurantsListStateProvider = new RestaurantsListProvider<>(
				appComponent,
				activityComponentImpl,
				activityComponent,
				fragmentInjector,
				this.self,
				0
			);
		}

		/**
		 * Read by the provider through component.router, so every screen from this component
		 * shares the same router instance.
		 */
		private final ContainerRouter router;
		private final RestaurantsListComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<RestaurantsListScreen> restaurantsListStateProvider;

		private RestaurantsListComponent(
			AppComponent appComponent,
			ActivityComponentImpl activityComponentImpl,
			ActivityComponent activityComponent,
			FragmentInjector fragmentInjector,
			ContainerRouter router
		) {
			this.appComponent = appComponent;
			this.activityComponentImpl = activityComponentImpl;
			this.activityComponent = activityComponent;
			this.fragmentInjector = fragmentInjector;
			this.router = router;
			// Runs after router is set, because get() reads the router through the component
			// reference.
			this.initStateProvider(router);
		}

		/**
		 * Holds the component so get() can reach both its private store builder and its router.
		 */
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
				switch (this.index) {
					case 0:
						return (T) (new RestaurantsListScreen(
							this.component.createRestaurantsStore(),
							(AppDispatchers) this.appComponent.appDispatchersProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get(),
							(PriceTextFormatter) this.appComponent.priceTextFormatterProvider.get(),
							this.component.router
						));
					// Any index other than 0 throws AssertionError with that index.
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

	/**
	 * Builds the restaurant description dialog screen from RestaurantDescriptionDialogArgs,
	 * following the same store chain as the review dialog.
	 */
	private static final class RestaurantDescriptionDialogComponent extends RestaurantDescriptionDialogSubcomponent {

		/**
		 * Wraps the store provider in RestaurantDescriptionStoreCreator; each call yields a new
		 * store.
		 */
		private RestaurantDescriptionDialogStore createDescriptionStore() {
			return RestaurantDescriptionStoreCreator.create(this.createDescriptionActions());
		}

		/**
		 * The args reach the store provider, not the executors, so the executors depend only on
		 * dispatchers.
		 */
		private RestaurantDescriptionDialogStoreProvider createDescriptionActions() {
			return new RestaurantDescriptionDialogStoreProvider(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createDescriptionInteractor(),
				this.args
			);
		}

		/**
		 * Index 0 is the only case the provider's switch handles.
		 */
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
			return new RestaurantDescriptionExecutorsFactory((AppDispatchers) appComponent.appDispatchersProvider.get());
		}

		@Override
		public Provider<RestaurantDescriptionDialogScreen> getStateProvider() {
			// Returns the provider installed by the constructor; it stays null if
			// initStateProvider has not run.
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
				switch (this.index) {
					case 0:
						// Here the root router comes before the error handler and a price
						// formatter is added; this order differs from the other screens and must
						// match this screen's constructor.
						return (T) (new RestaurantDescriptionDialogScreen(
							this.component.createDescriptionStore(),
							(AppDispatchers) this.appComponent.appDispatchersProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(PriceTextFormatter) this.appComponent.priceTextFormatterProvider.get()
						));
					default:
						// Any index other than 0 throws AssertionError with that index.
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

		/**
		 * Read by createDescriptionActions on each store build, so one component always serves the
		 * same arguments.
		 */
		private final RestaurantDescriptionDialogArgs args;
		private final RestaurantDescriptionDialogComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<RestaurantDescriptionDialogScreen> descriptionStateProvider;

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
			// Runs last, so args and the other references are set before any get() can run.
			this.initStateProvider(args);
		}
	}

	/**
	 * Builds the BrabeNix screen from a BrabeNixPayload; unlike the dialogs, the payload feeds the
	 * executors, not the store factory.
	 */
	private static final class BrabeNixComponent extends BrabeNixSubcomponent {

		private BrabeNixStore createRedirectStore() {
			return BrabeNixStoreCreator.create(this.createRedirectActions());
		}

		/**
		 * The store factory receives only the store factory, state keeper and executors, with no
		 * argument object.
		 */
		private BrabeNixStoreFactory createRedirectActions() {
			return new BrabeNixStoreFactory(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createRedirectInteractor()
			);
		}

		/**
		 * Index 0 is the only case BrabeNixProvider handles.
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
		 * Order is payload, options interactor, dispatchers; the options interactor and
		 * dispatchers come from outer providers on each call.
		 */
		private BrabeNixExecutorsFactory createRedirectInteractor() {
			return new BrabeNixExecutorsFactory(
				this.payload,
				(OptionsInteractor) this.appComponent.optionsInteractorProvider.get(),
				(AppDispatchers) this.appComponent.appDispatchersProvider.get()
			);
		}

		@Override
		public Provider<BrabeNixScreen> getStateProvider() {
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
				switch (this.index) {
					case 0:
						return (T) (new BrabeNixScreen(
							this.component.createRedirectStore(),
							(AppDispatchers) this.appComponent.appDispatchersProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get()
						));
					default:
						// Any index other than 0 throws AssertionError with that index.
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

		/**
		 * Read on every store build through createRedirectInteractor, so each screen from this
		 * component uses the same payload.
		 */
		private final BrabeNixPayload payload;
		private final BrabeNixComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<BrabeNixScreen> redirectStateProvider;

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
			// Runs after payload is assigned, which the executors read later.
			this.initStateProvider(payload);
		}
	}

	/**
	 * Builds the ObriRix dialog screen; its executors carry two review use cases built on the
	 * outer component's review repository and dispatcher.
	 */
	private static final class ObriRixDialogComponent extends ObriRixDialogSubcomponent {

		/**
		 * Argument order is add-review use case, dispatchers, start-edit use case. Both use cases
		 * are built new on each call.
		 */
		private ObriRixDialogExecutorsFactory createObriRixActions() {
			return new ObriRixDialogExecutorsFactory(
				this.createAddReviewUseCase(),
				(AppDispatchers) this.appComponent.appDispatchersProvider.get(),
				this.createStartEditReviewUseCase()
			);
		}

		/**
		 * createObriRixInteractor returns the store factory, despite its name; the creator wraps
		 * it into the store.
		 */
		private ObriRixDialogStore createObriRixStore() {
			return ObriRixStoreCreator.create(this.createObriRixInteractor());
		}

		/**
		 * Args go to the store factory alongside the activity store factory, fragment state keeper
		 * and executors.
		 */
		private ObriRixDialogStoreFactory createObriRixInteractor() {
			return new ObriRixDialogStoreFactory(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createObriRixActions(),
				this.args
			);
		}

		/**
		 * Each call makes a new use case. Whether the repository and dispatcher are shared depends
		 * on the outer providers they come from.
		 */
		private StartEditReviewUseCase createStartEditReviewUseCase() {
			return new StartEditReviewUseCase(
				(ReviewRepository) this.appComponent.reviewRepository.get(),
				(CoroutineDispatcher) this.appComponent.dispatcherProvider.get()
			);
		}

		/**
		 * Takes the same two inputs as the start-edit use case but is a separate instance.
		 */
		private AddReviewUseCase createAddReviewUseCase() {
			return new AddReviewUseCase(
				(ReviewRepository) this.appComponent.reviewRepository.get(),
				(CoroutineDispatcher) this.appComponent.dispatcherProvider.get()
			);
		}

		/**
		 * Index 0 is the only case ObriRixDialogProvider handles.
		 */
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
		public Provider<ObriRixDialogScreen> getStateProvider() {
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
				switch (this.index) {
					case 0:
						// For index 0, builds a new screen whose store carries fresh review use
						// cases.
						return (T) (new ObriRixDialogScreen(
							this.component.createObriRixStore(),
							(AppDispatchers) this.appComponent.appDispatchersProvider.get(),
							(ErrorHandler) this.appComponent.errorHandlerProvider.get(),
							(RootRouter) this.appComponent.rootRouterProvider.get()
						));
					default:
						// Any index other than 0 throws AssertionError with that index.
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

		/**
		 * Fixed for the component's lifetime and handed to the store factory on each build.
		 */
		private final ObriRixDialogArgs args;
		private final ObriRixDialogComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<ObriRixDialogScreen> obriRixStateProvider;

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
			this.initStateProvider(args);
		}
	}

	/**
	 * Holds the references a purchases list details screen is built from: args, a router, and
	 * outer, activity and fragment references.
	 */
	private static final class PurchasesListDetailsComponent extends PurchasesListDetailsSubcomponent {

		/**
		 * Combines the activity store factory, the fragment state keeper, executors and args, the
		 * same shape as the dialog store providers.
		 */
		private PurchasesListDetailsStoreProvider createPurchasesListInteractor() {
			return new PurchasesListDetailsStoreProvider(
				(StoreFactory) this.activityComponentImpl.storeFactoryProvider.get(),
				(StateKeeper) this.fragmentInjector.stateKeeperProvider.get(),
				this.createDetailsExecutorsFactory(),
				this.args
			);
		}

		/**
		 * Builds a new feature-flag use case per call from the outer feature flags provider and
		 * the coroutine dispatcher.
		 */
		private GetFeatureFlagUseCase createGetFeatureFlagUseCase() {
			return new GetFeatureFlagUseCase(
				(FeatureFlags) this.appComponent.featureFlagsProvider.get(),
				(CoroutineDispatcher) this.appComponent.dispatcherProvider.get()
			);
		}

		/**
		 * Passed into the store provider on each build.
		 */
		private final PurchasesListDetailsArgs args;
		/**
		 * Held alongside args, as RestaurantsListComponent does with its router.
		 */
		private final ContainerRouter router;
		private final PurchasesListDetailsComponent self = this;
		private final AppComponent appComponent;
		private final ActivityComponentImpl activityComponentImpl;
		private final ActivityComponent activityComponent;
		private final FragmentInjector fragmentInjector;
		private Provider<PurchasesListDetailsScreen> purchasesListStateProvider;
	}

	/**
	 * Set by a field initializer, so it points at this instance before any constructor code runs.
	 */
	private final AppComponent self = this;
	/**
	 * The application context, fixed at construction like the module references below.
	 */
	private final AppContext appContext;
	private final RepositoryModule repositoryModule;
	private final DependencyModule dependencyModule;
	private final ServiceModule serviceModule;
	private final ChatModule chatModule;
	private final NetworkModule networkModule;
	private final MoshiModule moshiModule;
	private final DatabaseModule databaseModule;
	private final SingletonProvider singletonProvider;
	private final SpeechModule speechModule;
	/**
	 * Non-final, unlike the module references above, so these providers can be assigned after the
	 * final fields are set.
	 */
	private Provider<TokenProvider> tokenProvider;
	private Provider<LocationProvider> locationProvider;
	private Provider<Language> languageProvider;
}
