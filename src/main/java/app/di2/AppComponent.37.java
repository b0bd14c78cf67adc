/*
 * Wires an object graph for dialogs. The application-level AppComponent holds module instances,
 * and each nested dialog component produces one presenter on demand. Every dialog component keeps
 * references to the application, activity-retained, activity and fragment components it was
 * created under. In the waiting-delivery, ZalviNor, BelmeTia, text-popup and PrileRel components,
 * a provider's get() follows the same chain. It builds an executors factory from the analytics
 * tracker and other parent services, then bundles it with the activity-retained StoreFactory, the
 * fragment's StateKeeper and any dialog args. A module's static create turns that bundle into a
 * store, which goes into a new presenter. Each provider is tagged with id 0, get() rejects any
 * other id, and every get() builds a new presenter.
 */
package app.di2;

import analytics.AnalyticsTracker;
import android.view.View;
import builder.LifecycleComponentBuilder;
import zalvinor.store.ZalviNorStoreFactory;
import zalvinor.store.ExecutorsFactory;
import choosesort.ChooseSortModule;
import belmetia.BelmeTiaExecutorsFactory;
import belmetia.BelmeTiaStoreFactory;
import choosesortui.BelmeTiaPresenter;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import app.galberen.mapping.GalbeRenSelectProductMapper;
import combomodule.ZalviNorModule;
import comboview.ComboSetPresenter;
import core.AppContext;
import delivery.WaitingGalsaLixStoreFactory;
import app.galsalix.WaitingDeliveryExecutorsFactory;
import galsalix.WaitingDeliveryStoreDependencies;
import deliveryui.WaitingGalsaLixPresenter;
import di.Provider;
import emailverify.EmailVerifyPresenter;
import errors.ErrorHandler;
import app.di.MoshiModule;
import app.mapper3.ProductUiMapper;
import app.di.DependencyModule;
import app.di.NetworkModule;
import modules.OnBoardingFragmentInjector;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import mvi.StoreFactory;
import velritra.PrileRelDialogPresenter;
import productdaymodule.PrileRelModule;
import velritra.popup.executors.PrileRelDialogExecutorsFactory;
import productdaystore.PrileRelDialogStoreProvider;
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs;
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore;
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs;
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore;
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs;
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore;
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs;
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore;
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore;
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs;
import statekeeper.StateKeeper;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import textpopup.TextPopupDialogPresenter;
import textpopupmodule.TextPopupModule;
import app.textpopup.store.TextPopupDialogExecutorsFactory;
import app.textpopup.store.TextPopupDialogStoreProvider;

/**
 * Root of the graph: every nested component takes it as a constructor argument and reads shared
 * providers through it, such as analyticsTracker3, messagesProvider, appConfig and
 * productUiMapper.
 */
public final class AppComponent extends BaseAppComponent {
    /**
     * Left non-final, unlike the module fields below, so it can be assigned after construction;
     * the constructor here does not set it, so it starts null.
     */
    private Provider<TokenProvider> tokenProvider;
    private Provider<Language> languageProvider;
    private final AppContext appContext;
    private final OnBoardingFragmentInjector dataDeps;
    /**
     * Holds a DependencyModule. The names in this group of fields do not line up with their types
     * (apiModule holds a MoshiModule, dataModule2 a NetworkModule), so match on the declared type
     * when tracing where a module is used.
     */
    private final DependencyModule networkModule;
    private final MoshiModule apiModule;
    private final RepositoryModule networkModule2;
    private final NetworkModule dataModule2;
    private final ServiceModule analyticsModule2;

    /**
     * Private, so instances come only from code inside AppComponent; each argument is stored as
     * given, with no null check made here.
     */
    private AppComponent(AppContext appContext, OnBoardingFragmentInjector dataDeps, DependencyModule networkModule,
            MoshiModule apiModule, RepositoryModule networkModule2, NetworkModule dataModule2,
            ServiceModule analyticsModule2) {
        this.appContext = appContext;
        this.dataDeps = dataDeps;
        this.networkModule = networkModule;
        this.apiModule = apiModule;
        this.networkModule2 = networkModule2;
        this.dataModule2 = dataModule2;
        this.analyticsModule2 = analyticsModule2;
    }

    /**
     * Scope for the email-verify dialog: keeps the four parent components plus the dialog args,
     * and its nested provider asks it for the dialog store through createDialogStore.
     */
    private static final class EmailVerifyComponent extends EmailVerifyComponentBase {
        /**
         * Instance initializers run before the constructor body, so this self-reference is already
         * set when the body runs.
         */
        private final EmailVerifyComponent emailVerifyComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final EmailVerifyDialogArgs args;

        private EmailVerifyComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, EmailVerifyDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.args = args;
        }

        /**
         * Presenter factory bound to one EmailVerifyComponent. Because get() casts to T without a
         * check, it must be requested as a Provider of EmailVerifyPresenter, or a
         * ClassCastException appears where the result is used.
         */
        private static final class EmailVerifyDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final EmailVerifyComponent component;
            private final int id;

            EmailVerifyDialogProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                    ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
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
                // Only id 0 is defined. Any other value raises AssertionError carrying that id, so
                // a provider built with a wrong id fails on its first get() rather than when it is
                // constructed.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // A new presenter on every call, paired with the store from createDialogStore and
                // the tracker read from analyticsTracker3; nothing is cached in this provider.
                return (T) new EmailVerifyPresenter(component.createDialogStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Scope for the waiting-delivery dialog, the one dialog component here without args: all of
     * its store inputs come from parent components.
     */
    private static final class WaitingDeliveryDialogComponent extends WaitingDeliveryComponentBase {
        /**
         * Assigned once, by initProvider from the constructor. getProvider hands back this same
         * provider each time, while each get() on it builds a fresh presenter.
         */
        private Provider<WaitingGalsaLixPresenter> provider;
        /**
         * Field initializers run after the superclass constructor and before the constructor body,
         * so this self-reference is non-null by the time initProvider passes it to the provider.
         */
        private final WaitingDeliveryDialogComponent waitingDeliveryDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        /**
         * Store built in two steps: createDependencies gathers the inputs, then
         * WaitingGalsaLixStoreFactory.create turns them into a store. It runs again on every
         * presenter request, so each presenter gets its own store.
         */
        private WaitingGalsaLixDialogStore createStore() {
            return WaitingGalsaLixStoreFactory.create(createDependencies());
        }

        /**
         * Takes the StoreFactory from the activity-retained component and the StateKeeper from the
         * fragment's cartProvider, then adds a newly built executors factory. The casts mean those
         * providers must return exactly these types.
         */
        private WaitingDeliveryStoreDependencies createDependencies() {
            return new WaitingDeliveryStoreDependencies((StoreFactory) activityRetainedComponent.storeFactory.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState());
        }

        /**
         * Must run after the four parent fields are set, because the provider copies their values
         * at this moment; the constructor calls it last for that reason.
         */
        private void initProvider() {
            provider = new WaitingDeliveryDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, waitingDeliveryDialogComponent, 0);
        }

        /**
         * Returns a new executors factory, not a state object, built around the tracker from
         * analyticsTracker3.
         */
        private WaitingDeliveryExecutorsFactory createState() {
            return new WaitingDeliveryExecutorsFactory((AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<WaitingGalsaLixPresenter> getProvider() {
            return provider;
        }

        /**
         * Parents are assigned first and initProvider runs last. Calling it earlier would give the
         * provider null parent references, and its first get() would then fail.
         */
        private WaitingDeliveryDialogComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            initProvider();
        }

        private static final class WaitingDeliveryDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final WaitingDeliveryDialogComponent component;
            private final int id;

            WaitingDeliveryDialogProvider(AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                    FragmentComponentImpl fragmentComponent, WaitingDeliveryDialogComponent component, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call constructs a new store through createStore, then a new presenter
                // wrapping it along with the tracker.
                return (T) new WaitingGalsaLixPresenter(component.createStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Scope for the ZalviNor dialog. Unlike the waiting-delivery component, it passes its dialog
     * args into the store factory and gives the presenter a newly built
     * GalbeRenSelectProductMapper.
     */
    private static final class ZalviNorDialogComponent extends BaseDialogComponent {
        private Provider<ComboSetPresenter> provider;
        private final ZalviNorDialogComponent zalviNorDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final ZalviNorDialogArgs args;

        /**
         * Bundles the StoreFactory, the StateKeeper, a fresh executors factory and the args fixed
         * at construction. Null args are passed through unchanged here.
         */
        private ZalviNorStoreFactory createDependencies() {
            return new ZalviNorStoreFactory((StoreFactory) activityRetainedComponent.storeFactory.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The provider captures this component rather than the args, so args reach the store only
         * through the args field when get() calls createStore.
         */
        private void initProvider(ZalviNorDialogArgs args) {
            provider = new ZalviNorDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, zalviNorDialogComponent, 0);
        }

        /**
         * Fresh ExecutorsFactory per store, holding the tracker from analyticsTracker3.
         */
        private ExecutorsFactory createState() {
            return new ExecutorsFactory((AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        /**
         * ZalviNorModule.create receives the bundle from createDependencies; one store is made per
         * call.
         */
        private ZalviNorDialogStore createStore() {
            return ZalviNorModule.create(createDependencies());
        }

        @Override
        public Provider<ComboSetPresenter> getProvider() {
            return provider;
        }

        /**
         * Sets args before initProvider, keeping the same rule as the other components: all fields
         * first, provider last.
         */
        private ZalviNorDialogComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, ZalviNorDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.args = args;
            initProvider(args);
        }

        private static final class ZalviNorDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final ZalviNorDialogComponent component;
            private final int id;

            ZalviNorDialogProvider(AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                    FragmentComponentImpl fragmentComponent, ZalviNorDialogComponent component, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.activityComponent = activityComponent;
                this.fragmentComponent = fragmentComponent;
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Each call builds a new store, reads the tracker and constructs a new mapper, so
                // no mapper instance is shared between presenters.
                return (T) new ComboSetPresenter(component.createStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get(), new GalbeRenSelectProductMapper());
            }
        }
    }

    /**
     * Scope for the BelmeTia dialog. It follows the ZalviNor chain, but ChooseSortModule builds
     * the store and the presenter takes no mapper.
     */
    private static final class BelmeTiaComponent extends ChooseSortComponentBase {
        private Provider<BelmeTiaPresenter> provider;
        /**
         * Set before the constructor body runs, so initProvider can hand it to the provider.
         */
        private final BelmeTiaComponent dialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final BelmeTiaArgs args;

        /**
         * Same four inputs as the other arg-carrying components: StoreFactory, StateKeeper, a new
         * executors factory and this component's args.
         */
        private BelmeTiaStoreFactory createDependencies() {
            return new BelmeTiaStoreFactory((StoreFactory) activityRetainedComponent.storeFactory.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        private void initProvider(BelmeTiaArgs args) {
            provider = new BelmeTiaProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, dialogComponent, 0);
        }

        /**
         * BelmeTiaExecutorsFactory needs only the tracker.
         */
        private BelmeTiaExecutorsFactory createState() {
            return new BelmeTiaExecutorsFactory((AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        /**
         * Delegates to ChooseSortModule.create with a freshly built dependency bundle, so each
         * call yields a separate store.
         */
        private BelmeTiaStore createStore() {
            return ChooseSortModule.create(createDependencies());
        }

        @Override
        public Provider<BelmeTiaPresenter> getProvider() {
            return provider;
        }

        /**
         * Fields are filled before initProvider so the provider captures fully set parents.
         */
        private BelmeTiaComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, BelmeTiaArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.args = args;
            initProvider(args);
        }

        /**
         * Only ever built with id 0 by initProvider; the id check in get() guards any other
         * construction.
         */
        private static final class BelmeTiaProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final BelmeTiaComponent belmeTiaComponent;
            private final int id;

            BelmeTiaProvider(AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                    FragmentComponentImpl fragmentComponent, BelmeTiaComponent belmeTiaComponent,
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
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // A new store and presenter per call; the cast to T assumes the caller asked for a
                // BelmeTiaPresenter.
                return (T) new BelmeTiaPresenter(belmeTiaComponent.createStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get());
            }
        }
    }

    /**
     * Scope for the text popup. Its executors factory also takes a use case from the fragment's
     * provideHwUseCase, and its presenter also gets an ErrorHandler from messagesProvider.
     */
    private static final class TextPopupDialogComponent extends TextPopupComponentBase {
        private Provider<TextPopupDialogPresenter> provider;
        private final TextPopupDialogComponent dialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final TextPopupDialogArgs args;

        /**
         * TextPopupModule.create turns the dependency bundle into a store; each call starts from a
         * new bundle.
         */
        private TextPopupDialogStore createStore() {
            return TextPopupModule.create(createDependencies());
        }

        /**
         * Combines the StoreFactory, the StateKeeper, the executors factory and the text-popup
         * args.
         */
        private TextPopupDialogStoreProvider createDependencies() {
            return new TextPopupDialogStoreProvider((StoreFactory) activityRetainedComponent.storeFactory.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * Captures this component, whose args field is read later through createStore.
         */
        private void initProvider(TextPopupDialogArgs textPopupDialogArgs) {
            provider = new TextPopupDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, dialogComponent, 0);
        }

        /**
         * Calls provideHwUseCase on the fragment component each time a store is built, alongside
         * reading the tracker.
         */
        private TextPopupDialogExecutorsFactory createState() {
            return new TextPopupDialogExecutorsFactory(fragmentComponent.provideHwUseCase(),
                    (AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<TextPopupDialogPresenter> getProvider() {
            return provider;
        }

        /**
         * Parents and args are stored before the provider is created, in the same order as the
         * sibling components.
         */
        private TextPopupDialogComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, TextPopupDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.args = args;
            initProvider(args);
        }

        private static final class TextPopupDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final TextPopupDialogComponent textPopupDialogComponent;
            private final int id;

            TextPopupDialogProvider(AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                    FragmentComponentImpl fragmentComponent, TextPopupDialogComponent textPopupDialogComponent,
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
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The messagesProvider value is cast to ErrorHandler, so that provider must yield
                // one, or this call fails with ClassCastException.
                return (T) new TextPopupDialogPresenter(textPopupDialogComponent.createStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get(),
                        (ErrorHandler) appComponent.messagesProvider.get());
            }
        }
    }

    /**
     * Scope for the PrileRel dialog, the one with the widest set of inputs: its executors factory
     * draws on the activity, fragment and application components together.
     */
    private static final class PrileRelDialogComponent extends ScreenBaseL {
        private Provider<PrileRelDialogPresenter> provider;
        private final PrileRelDialogComponent prileRelDialogComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final PrileRelDialogArgs args;

        /**
         * PrileRelModule.create builds the store from a freshly assembled dependency bundle on
         * every call.
         */
        private PrileRelDialogStore createStore() {
            return PrileRelModule.create(createDependencies());
        }

        /**
         * Bundles the StoreFactory, the StateKeeper, the executors factory and the PrileRel args.
         */
        private PrileRelDialogStoreProvider createDependencies() {
            return new PrileRelDialogStoreProvider((StoreFactory) activityRetainedComponent.storeFactory.get(),
                    (StateKeeper) fragmentComponent.cartProvider.get(), createState(), args);
        }

        /**
         * The provider holds this component and reaches args only through its field.
         */
        private void initProvider(PrileRelDialogArgs prileRelDialogArgs) {
            provider = new PrileRelDialogProvider<>(appComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, prileRelDialogComponent, 0);
        }

        /**
         * Each store build calls buildBannerStore, provideLocationUseCase, createCartInteractor3,
         * provideHwUseCase and createLyService anew. appConfig is cast to AuthCallback, so its
         * provider must supply one or this throws ClassCastException.
         */
        private PrileRelDialogExecutorsFactory createState() {
            return new PrileRelDialogExecutorsFactory(activityComponent.buildBannerStore(),
                    fragmentComponent.createCartInteractor3(), activityComponent.provideLocationUseCase(),
                    appComponent.createLyService(), fragmentComponent.provideHwUseCase(),
                    (AuthCallback) appComponent.appConfig.get(),
                    (AnalyticsTracker) appComponent.analyticsTracker3.get());
        }

        @Override
        public Provider<PrileRelDialogPresenter> getProvider() {
            return provider;
        }

        /**
         * All fields are set before initProvider, matching the ordering rule of the other
         * components.
         */
        private PrileRelDialogComponent(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, PrileRelDialogArgs args) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.args = args;
            initProvider(args);
        }

        private static final class PrileRelDialogProvider<T> implements Provider<T> {
            private final AppComponent appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ActivityComponentImpl activityComponent;
            private final FragmentComponentImpl fragmentComponent;
            private final PrileRelDialogComponent prileRelDialogComponent;
            private final int id;

            PrileRelDialogProvider(AppComponent appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                    FragmentComponentImpl fragmentComponent,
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
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The presenter takes a new store, the tracker and the ProductUiMapper read from
                // productUiMapper; both provider values are cast, so they must return those types.
                return (T) new PrileRelDialogPresenter(prileRelDialogComponent.createStore(),
                        (AnalyticsTracker) appComponent.analyticsTracker3.get(),
                        (ProductUiMapper) appComponent.productUiMapper.get());
            }
        }
    }

    /**
     * View-level scope that keeps references to the application, activity-retained, activity and
     * fragment components it is built under.
     */
    private static final class ViewComponentImpl extends ViewComponent {
        private final ViewComponentImpl viewComponent = this;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        private ViewComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Builder bound to the application and activity-retained components. Its lifecycleOwner field
     * starts null and is not assigned by the constructor.
     */
    private static final class LifecycleBindingBuilder implements LifecycleComponentBuilder {
        private androidx.lifecycle.pkzmftpjix_2 lifecycleOwner;
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private LifecycleBindingBuilder(AppComponent appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }
}
