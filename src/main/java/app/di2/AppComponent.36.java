/*
 * Wires the dialog screens for the purchase list, the prime subscription, fast delivery and e-mail
 * verification, each into its own presenter or view model. Each nested subcomponent keeps
 * references to the parent graph, the activity-level objects, the fragment injector and usually
 * its dialog args. Its constructor stores those references first and then builds a single
 * Provider, which getComponentProvider returns. Each call to that provider's get() goes down a
 * chain that builds a fresh store: createDialogStore passes createStoreParams to a static create
 * method. The params combine the activity store factory, the fragment cart and executors or an
 * interactor built from app-level providers.
 */
package app.di2;

import addproduct.PurchaseListAddProductPresenter;
import addproductfactory.GalleFenStoreFactory;
import app.bradatra.GalleFenDialogStoreProvider;
import addproductstore.GalleFenInteractor;
import app.core.AppContext;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.navigation2.RootRouter;
import brarotix.PurchaseListUiMapper;
import app.ralbera.AddProductToPurchaseListUseCase;
import app.scanner.ServiceModule;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import di.Provider;
import emailverify.EmailVerifyDialogPresenter;
import emailverifyfactory.EmailVerifyDialogStoreHelper;
import emailverifystore.EmailVerifyDialogExecutorsFactory;
import emailverifystore.EmailVerifyDialogStoreParams;
import fastdelivery.FastDeliveryDialogPresenter;
import fastdeliveryfactory.FastDeliveryDialogStoreHelper;
import fastdelivery.dialog.FastDeliveryDialogExecutorsFactory;
import fastdeliverystore.FastDeliveryDialogStoreParams;
import app.fentara.DismissPrimeBannerUseCase;
import primecontinue.SelriNorDialogViewModel;
import primecontinuefactory.SelriNorStoreHelper;
import primecontinuestore.SelriNorExecutorsFactory;
import primecontinuestore.SelriNorStoreProvider;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper;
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
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs;
import milalin.PurchasesListActionsWithSectionPresenter;
import sectionactionsfactory.PurchasesListActionsWithSectionDialogStoreFactory;
import alvivo.PurchasesListActionsExecutorsFactory;
import alvivo.PurchasesListActionsStoreFactory;
import sharedlist.PurchaseListSharedWithYouPresenter;

// Dependency graph that builds the purchase list, prime subscription, fast delivery
// and e-mail verification dialog components together with their providers.
public final class AppComponent extends BaseAppComponent {

    /**
     * Non-final, unlike the module fields below, so these two providers can be reassigned after
     * the graph is constructed.
     */
    private Provider<RootRouter> rootRouterProvider;
    private Provider<Language> languageProvider;
    /**
     * Application context and module instances; being final, each is bound once when the graph is
     * constructed and shared by everything built from it.
     */
    private final AppContext appContext;
    private final ChatModule chatModule;
    private final DependencyModule dependencyModule;
    private final ServiceModule serviceModule;
    private final MoshiModule moshiModule;
    private final NetworkModule networkModule;
    private final RepositoryModule repositoryModule;

    /**
     * Subcomponent for the shared-with-you dialog; its provider builds a
     * PurchaseListSharedWithYouPresenter from the store that createStore returns, plus the app's
     * analytics tracker and error handler.
     */
    private static final class PurchaseListSharedWithYouComponent extends PurchaseListSharedWithYouSubcomponent {

        /**
         * Assigned inside the constructor by initProvider, so it is only meaningful once
         * construction has finished.
         */
        private Provider<PurchaseListSharedWithYouPresenter> componentProvider;
        /**
         * A field initializer runs before the constructor body, so this reference is already set
         * whenever the constructor code reads it.
         */
        private final PurchaseListSharedWithYouComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PurchaseListSharedWithYouDialogArgs args;

        /**
         * The parent graph, activity objects, fragment injector and args are assigned before
         * initProvider runs, so the provider it creates sees a fully populated component.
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
            initProvider(args);
        }

        @Override
        public Provider<PurchaseListSharedWithYouPresenter> getComponentProvider() {
            return componentProvider;
        }

        /**
         * Declared static, so it has no hidden outer instance; every object it needs, including
         * the owning component, is passed in explicitly and kept in a field.
         */
        private static final class PurchaseListSharedWithYouProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityComponentImpl activityComponentImpl;
            private final ActivityComponent activityComponent;
            private final FragmentInjector fragmentInjector;
            private final PurchaseListSharedWithYouComponent component;
            /**
             * Selects which binding get() serves; this provider knows only binding 0.
             */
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
                    // Any other id fails fast; for example, a provider created with id 1 throws
                    // AssertionError(1) on its first get().
                    throw new AssertionError(id);
                }
                // The cast to T is unchecked and is not verified at runtime; it holds because
                // componentProvider is typed with this presenter. Nothing is cached, so every
                // get() builds a new presenter around a newly created store.
                return (T) new PurchaseListSharedWithYouPresenter(component.createStore(),
                        appComponent.analyticsTracker3.get(), appComponent.errorHandlerProvider.get());
            }
        }
    }

    /**
     * Subcomponent for the add-product dialog; it builds a PurchaseListAddProductPresenter on top
     * of a GalleFenDialogStore.
     */
    private static final class GalleFenComponent extends GalleFenSubcomponent {

        private Provider<PurchaseListAddProductPresenter> componentProvider;
        /**
         * Passed to GalleFenProvider so that get() can call back into the private store-building
         * methods of this component.
         */
        private final GalleFenComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final GalleFenDialogArgs args;

        /**
         * Fields are set before initProvider, which then creates the one provider that
         * getComponentProvider hands out.
         */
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
            initProvider(args);
        }

        /**
         * This order of dependencies must match the GalleFenDialogStoreProvider
         * constructor: store factory, cart, interactor, then the dialog args.
         */
        private GalleFenDialogStoreProvider createStoreParams() {
            // Java evaluates these arguments left to right, so the store factory is fetched first,
            // then the cart. createInteractor runs next, pulling analytics, the repositories and
            // the notifier, and the stored args come last.
            return new GalleFenDialogStoreProvider(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createInteractor(),
                    args
            );
        }

        private GalleFenDialogStore createDialogStore() {
            // Each call builds a new params object and hands it to the static factory, so no two
            // stores share the params or interactor.
            return GalleFenStoreFactory.create(createStoreParams());
        }

        private void initProvider(GalleFenDialogArgs args) {
            // Created once per component with id 0, the only id GalleFenProvider.get() accepts;
            // the args parameter is not read here because the stored args field is used later.
            this.componentProvider = new GalleFenProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<PurchaseListAddProductPresenter> getComponentProvider() {
            // Returns the same provider instance on every call; it is the provider's get(), not
            // this method, that creates presenters.
            return componentProvider;
        }

        private GalleFenInteractor createInteractor() {
            // Each call builds a new interactor from the app analytics tracker, a freshly built
            // use case and the purchase-list notifier, in that order.
            return new GalleFenInteractor(
                    appComponent.analyticsTracker3.get(),
                    createDataSource(),
                    appComponent.purchaseListNotifierProvider.get()
            );
        }

        private AddProductToPurchaseListUseCase createDataSource() {
            // The use case receives the purchase-list and catalog repositories, taken from the
            // parent graph's providers at the moment the interactor is built.
            return new AddProductToPurchaseListUseCase(
                    appComponent.purchaseListRepositoryProvider.get(),
                    appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Static for the same reason as the other providers: every dependency, including the
         * owning GalleFenComponent, arrives through the constructor.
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
                    throw new AssertionError(id);
                }
                // The store is built first, then the analytics tracker, error handler and command
                // router are fetched from the parent graph. A new PurchaseListUiMapper and a new
                // CreateBraroTixResultHelper are constructed for every presenter.
                return (T) new PurchaseListAddProductPresenter(component.createDialogStore(),
                        appComponent.analyticsTracker3.get(), appComponent.errorHandlerProvider.get(),
                        appComponent.commandRouterProvider.get(), new PurchaseListUiMapper(),
                        new CreateBraroTixResultHelper());
            }
        }
    }

    /**
     * Subcomponent for the purchase-list actions dialog with a section; it builds its presenter on
     * a PurchasesListActionsWithSectionDialogStore.
     */
    private static final class PurchasesListActionsWithSectionComponent extends PurchasesListActionsWithSectionSubcomponent {

        private Provider<PurchasesListActionsWithSectionPresenter> componentProvider;
        private final PurchasesListActionsWithSectionComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final PurchasesListActionsWithSectionDialogArgs args;

        /**
         * References are stored before initProvider so that the provider holds a component whose
         * args are already set.
         */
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

        private PurchasesListActionsStoreFactory createStoreParams() {
            // Builds the object passed to
            // PurchasesListActionsWithSectionDialogStoreFactory.create, in this order: store
            // factory, cart, then the executors factory, then the dialog args.
            return new PurchasesListActionsStoreFactory(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        private PurchasesListActionsWithSectionDialogStore createDialogStore() {
            // Every call produces a new store from new params; callers that need one shared store
            // must keep the returned instance themselves.
            return PurchasesListActionsWithSectionDialogStoreFactory.create(createStoreParams());
        }

        private void initProvider(PurchasesListActionsWithSectionDialogArgs args) {
            // The single provider, bound as id 0; get() rejects any other id.
            this.componentProvider = new PurchasesListActionsWithSectionProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<PurchasesListActionsWithSectionPresenter> getComponentProvider() {
            return componentProvider;
        }

        private PurchasesListActionsExecutorsFactory createDataSource() {
            // The executors here depend only on the analytics tracker, which is fetched anew from
            // the parent graph on each call.
            return new PurchasesListActionsExecutorsFactory(
                    appComponent.analyticsTracker3.get()
            );
        }

        /**
         * Mirrors the other providers: a static nested class that carries its component and the
         * surrounding graph references explicitly.
         */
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
                    throw new AssertionError(id);
                }
                // This presenter takes just the fresh store and the analytics tracker, with no
                // error handler or router.
                return (T) new PurchasesListActionsWithSectionPresenter(component.createDialogStore(),
                        appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the prime-subscription continuation dialog; unlike its siblings it keeps no
     * dialog args field, and its store params carry no args.
     */
    private static final class SelriNorComponent extends SelriNorSubcomponent {

        private Provider<SelriNorDialogViewModel> componentProvider;
        private final SelriNorComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        /**
         * Stores four references and then calls initProvider; args reaches only initProvider.
         */
        private SelriNorComponent(AppComponent appComponent,
                                                    ActivityComponentImpl activityComponentImpl,
                                                    ActivityComponent activityComponent,
                                                    FragmentInjector fragmentInjector,
                                                    SelriNorDialogArgs args) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            initProvider(args);
        }

        private SelriNorStoreProvider createStoreParams() {
            // Three-argument params: store factory, cart and the executors factory, evaluated in
            // that order.
            return new SelriNorStoreProvider(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource()
            );
        }

        private SelriNorDialogStore createDialogStore() {
            // Each call goes through SelriNorStoreHelper.create with newly built params, so each
            // view model gets its own store.
            return SelriNorStoreHelper.create(createStoreParams());
        }

        private void initProvider(SelriNorDialogArgs args) {
            // Binds the single provider with id 0.
            this.componentProvider = new SelriNorProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<SelriNorDialogViewModel> getComponentProvider() {
            return componentProvider;
        }

        private SelriNorExecutorsFactory createDataSource() {
            // createRepository runs before the analytics tracker is fetched, because Java
            // evaluates constructor arguments left to right.
            return new SelriNorExecutorsFactory(
                    createRepository(),
                    appComponent.analyticsTracker3.get()
            );
        }

        private DismissPrimeBannerUseCase createRepository() {
            // Builds the banner-dismissal use case from the app context and the catalog
            // repository, each taken from the parent graph's providers.
            return new DismissPrimeBannerUseCase(
                    appComponent.contextProvider.get(),
                    appComponent.catalogRepositoryProvider.get()
            );
        }

        /**
         * Same shape as the other providers; the component reference lets get() reach the private
         * createDialogStore method.
         */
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
                    throw new AssertionError(id);
                }
                // The result here is a view model rather than a presenter, built from a new store
                // and the analytics tracker.
                return (T) new SelriNorDialogViewModel(component.createDialogStore(),
                        appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Subcomponent for the fast-delivery dialog; it builds a FastDeliveryDialogPresenter over a
     * FastDeliveryDialogStore.
     */
    private static final class FastDeliveryComponent extends FastDeliverySubcomponent {

        private Provider<FastDeliveryDialogPresenter> componentProvider;
        private final FastDeliveryComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final FastDeliveryDialogArgs args;

        /**
         * References are stored before initProvider, as in the other subcomponents.
         */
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

        private FastDeliveryDialogStoreParams createStoreParams() {
            // Params in this order: activity store factory, fragment cart, fresh executors, then
            // the dialog args kept by the constructor.
            return new FastDeliveryDialogStoreParams(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        private FastDeliveryDialogStore createDialogStore() {
            // A new params object and store on every call, through
            // FastDeliveryDialogStoreHelper.create.
            return FastDeliveryDialogStoreHelper.create(createStoreParams());
        }

        private void initProvider(FastDeliveryDialogArgs args) {
            // Binds the single provider with id 0.
            this.componentProvider = new FastDeliveryProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<FastDeliveryDialogPresenter> getComponentProvider() {
            return componentProvider;
        }

        private FastDeliveryDialogExecutorsFactory createDataSource() {
            // The dispatcher comes from a method on the activity component, called once per
            // executors factory built, and the analytics tracker comes from the parent graph.
            return new FastDeliveryDialogExecutorsFactory(
                    activityComponent.provideDispatcher(),
                    appComponent.analyticsTracker3.get()
            );
        }

        /**
         * Static nested provider holding explicit references; id 0 is its only valid binding.
         */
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
                    throw new AssertionError(id);
                }
                // Besides the new store and analytics, this presenter takes the command router
                // from the parent graph, fetched at get() time.
                return (T) new FastDeliveryDialogPresenter(component.createDialogStore(),
                        appComponent.analyticsTracker3.get(), appComponent.commandRouterProvider.get());
            }
        }
    }

    /**
     * Subcomponent for the e-mail verification dialog; its store is built by
     * EmailVerifyDialogStoreHelper from params that include the dialog args.
     */
    private static final class EmailVerifyComponent extends EmailVerifySubcomponent {

        private Provider<EmailVerifyDialogPresenter> componentProvider;
        private final EmailVerifyComponent selfComponent = this;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private final EmailVerifyDialogArgs args;

        /**
         * Fields are assigned first and initProvider runs last, so the provider sees this
         * component fully set up.
         */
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

        private EmailVerifyDialogStoreParams createStoreParams() {
            // Params follow the same order as the sibling dialogs: store factory, cart, executors,
            // args.
            return new EmailVerifyDialogStoreParams(
                    activityComponentImpl.storeFactoryProvider.get(),
                    fragmentInjector.cartProvider.get(),
                    createDataSource(),
                    args
            );
        }

        private EmailVerifyDialogStore createDialogStore() {
            // Each call creates new params and a new store.
            return EmailVerifyDialogStoreHelper.create(createStoreParams());
        }

        private void initProvider(EmailVerifyDialogArgs args) {
            // Bound with id 0, like every other provider here.
            this.componentProvider = new EmailVerifyDialogProvider<>(appComponent, activityComponentImpl, activityComponent, fragmentInjector, selfComponent, 0);
        }

        @Override
        public Provider<EmailVerifyDialogPresenter> getComponentProvider() {
            return componentProvider;
        }

        private EmailVerifyDialogExecutorsFactory createDataSource() {
            // Executors that depend only on the app analytics tracker, fetched on each call.
            return new EmailVerifyDialogExecutorsFactory(
                    appComponent.analyticsTracker3.get()
            );
        }

        /**
         * Static nested provider class for the e-mail dialog, following the same pattern as the
         * sibling providers.
         */
        private static final class EmailVerifyDialogProvider<T> implements Provider<T> {
            /**
             * Reference to the parent graph; a static nested class has no implicit outer instance,
             * so it must be held explicitly.
             */
            private final AppComponent appComponent;
        }
    }
}
