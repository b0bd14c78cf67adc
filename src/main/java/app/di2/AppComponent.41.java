/*
 * Holds an application-level context and five modules, and nests builders that each create one
 * kind of screen subcomponent. Every builder receives the same four parents at construction: this
 * AppComponent, an ActivityComponentImpl, an ActivityComponent and a FragmentInjector. Callers
 * then supply per-screen values, a router, screen arguments or both, through setters that return
 * the builder for chaining. The order of setter calls does not matter, because the values are only
 * read when build runs. Build passes the four parents first and the collected values after them to
 * a newly constructed subcomponent. Screen arguments usually go through
 * StoreFactory.requireNonNull when set and StoreFactory.requireProvided when built, while most
 * routers are stored unchecked.
 */
package app.di2;

import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import favorites.FavoritesBuilder;
import receiverdata.EditReceiverComponentBuilder;
import app.lanrovex.QuaneDexBuilder;
import app.brarotix.create.CreateBraroTixComponentBuilder;
import coupons.CouponsBuilder;
import app.catalog.pager.CatalogPagerComponentBuilder;
import chat.ComponentBuilder;
import registration.RegistrationBuilder;
import checkout.EditCommentComponentBuilder;
import dravito.DraviToBuilder;
import productlist.ProductListBuilder;
import chatorder.ChatOrderComponentBuilder;
import navigation.ContainerRouter;
import inject.Provider;
import context.AppContext;
import checks.StoreFactory;
import location.LocationProvider;
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs;
import ru.caldefen.domain.feature.catalog.store.CatalogArgs;
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs;
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs;
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs;
import ru.caldefen.domain.feature.dravito.store.DraviToArgs;
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs;
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs;
import ru.caldefen.domain.model.payload.QuaneDexPayload;

// Builders that create the screen subcomponents from the parent components and the screen arguments.
public final class AppComponent extends InjectedBaseUniform {
    private Provider<LocationProvider> stateHolder;
    private final AppContext appContext;
    /**
     * Go by the types, not the names: networkModule2 holds the RepositoryModule, networkModule the
     * DependencyModule, analyticsModule2 the ServiceModule, dataModule the ChatModule and
     * dataModule2 the NetworkModule.
     */
    private final RepositoryModule networkModule2;
    private final DependencyModule networkModule;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final NetworkModule dataModule2;

    /**
     * Private, so an instance can only be created from code inside this class. Each argument is
     * stored exactly as given, with no null check at this level.
     */
    private AppComponent(AppContext appContext, RepositoryModule networkModule2, DependencyModule networkModule,
            ServiceModule analyticsModule2, ChatModule dataModule, NetworkModule dataModule2) {
        this.appContext = appContext;
        this.networkModule2 = networkModule2;
        this.networkModule = networkModule;
        this.analyticsModule2 = analyticsModule2;
        this.dataModule = dataModule;
        this.dataModule2 = dataModule2;
    }

    /**
     * Implements form.FeedbackBuilder by its qualified name, because inside this class the simple
     * name FeedbackBuilder means this nested type. Screen arguments are the only per-screen input
     * here; there is no router setter.
     */
    private static final class FeedbackBuilder implements form.FeedbackBuilder {
        private FeedbackArgs feedbackArgs;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public ScreenBaseQ build() {
            // Runs before construction, so when withArgs was never called the check sees a null
            // feedbackArgs together with FeedbackArgs.class.
            StoreFactory.requireProvided(feedbackArgs, FeedbackArgs.class);
            // Each call constructs a new FeedbackModule, and the fields are not cleared
            // afterwards. A second build therefore reuses the same args.
            return new FeedbackModule(component, parent, scope, parentComponent, feedbackArgs);
        }

        @Override
        public FeedbackBuilder withArgs(FeedbackArgs args) {
            // Stores the value returned by StoreFactory.requireNonNull rather than the raw
            // parameter, then returns this so calls can be chained.
            feedbackArgs = StoreFactory.requireNonNull(args);
            return this;
        }

        /**
         * Private, so builders are created only from within AppComponent. Being static nested
         * classes, they hold no implicit outer reference, which is why the AppComponent is passed
         * in explicitly alongside the three other parents.
         */
        private FeedbackBuilder(AppComponent component, ActivityComponentImpl parent,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.parent = parent;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }

    /**
     * Builds FavoritesModule from the router alone. Unlike most sibling builders, the router here
     * is required: it is checked with requireNonNull in withState and with requireProvided in
     * build.
     */
    private static final class DataBuilder implements FavoritesBuilder {
        private ContainerRouter state;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public FavoritesBase build() {
            // Here the checked value is the router rather than an args object, so
            // ContainerRouter.class is the type passed to the check.
            StoreFactory.requireProvided(state, ContainerRouter.class);
            return new FavoritesModule(component, parent, scope, parentComponent, state);
        }

        @Override
        public DataBuilder withState(ContainerRouter state) {
            this.state = StoreFactory.requireNonNull(state);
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
         * Builds DalleVexModule from an optional router, set through withState, and required
         * DalleVexArgs. The router is passed after the four parents and before the args.
         */
        private static final class DalleVexBuilder implements EditReceiverComponentBuilder {
            private ContainerRouter state;
            private DalleVexArgs args;
            private final AppComponent component;
            private final ActivityComponentImpl parent;
            private final ActivityComponent scope;
            private final FragmentInjector parentComponent;

        @Override
        public DalleVexBuilder withState(ContainerRouter state) {
            // No null check here. A null or never-set router is passed through to
            // DalleVexModule as null.
            this.state = state;
            return this;
        }

        @Override
        public DalleVexBuilder withArgs(DalleVexArgs args) {
            this.args = StoreFactory.requireNonNull(args);
            return this;
        }

        @Override
        public DalleVexComponentBase build() {
            StoreFactory.requireProvided(args, DalleVexArgs.class);
            // Only args were checked above, so state may still be null when DalleVexModule is
            // constructed.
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
        /**
         * Set through withRouter, whereas DalleVexBuilder names the same kind of setter withState.
         * Both store the router without any check.
         */
        private ContainerRouter router;
        private EditCommentArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public EditCommentBuilder withRouter(ContainerRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public EditCommentBuilder withArgs(EditCommentArgs args) {
            this.args = StoreFactory.requireNonNull(args);
            return this;
        }

        @Override
        public EditCommentComponentBase build() {
            StoreFactory.requireProvided(args, EditCommentArgs.class);
            // The constructor argument order is the four parents, then router, then args. This
            // matches DalleVexModule's order.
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
     * Implements DraviToBuilder and builds DraviToModule. Its single input is DraviToArgs, which
     * is required both when set and when built.
     */
    private static final class DynamicQrBuilder implements DraviToBuilder {
        private DraviToArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public DraviToBase build() {
            StoreFactory.requireProvided(args, DraviToArgs.class);
            return new DraviToModule(component, parent, scope, parentComponent, args);
        }

        @Override
        public DynamicQrBuilder withArgs(DraviToArgs args) {
            this.args = StoreFactory.requireNonNull(args);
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
     * Implements QuaneDexBuilder and builds QuaneDexModule. Its withArgs takes a QuaneDexPayload
     * rather than an Args type, and the payload is the required value.
     */
    private static final class CatalogDeliveryBuilder implements QuaneDexBuilder {
        private ContainerRouter router;
        private QuaneDexPayload payload;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogDeliveryBuilder withRouter(ContainerRouter router) {
            // Not null-checked. QuaneDexModule receives null when no router is set.
            this.router = router;
            return this;
        }

        @Override
        public CatalogDeliveryBuilder withArgs(QuaneDexPayload payload) {
            this.payload = StoreFactory.requireNonNull(payload);
            return this;
        }

        @Override
        public ScreenBaseV build() {
            // Only the payload is checked, so router stays null in QuaneDexModule when withRouter
            // was never called.
            StoreFactory.requireProvided(payload, QuaneDexPayload.class);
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
     * Neither input is checked at any point. The router and args setters store their values as
     * given, and build checks nothing.
     */
    private static final class BraroTixBuilder2 implements CreateBraroTixComponentBuilder {
        private ContainerRouter router;
        private CreateBraroTixFragmentArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public ScreenBaseP build() {
            // Calling build before either setter constructs CreateBraroTixScreenProvider with null
            // for both router and args.
            return new CreateBraroTixScreenProvider(component, parent, scope, parentComponent, router, args);
        }

        @Override
        public BraroTixBuilder2 withArgs(CreateBraroTixFragmentArgs args) {
            this.args = args;
            return this;
        }

        @Override
        public BraroTixBuilder2 withRouter(ContainerRouter router) {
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
     * Implements CouponsBuilder with a single router input set through withState. This code never
     * checks that input.
     */
    private static final class SimpleDataBuilder implements CouponsBuilder {
        private ContainerRouter state;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public SimpleDataBuilder withState(ContainerRouter state) {
            this.state = state;
            return this;
        }

        @Override
        public CouponsComponentBase build() {
            // Always constructs MyCouponsScreenProvider, passing state as it stands, null
            // included.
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
     * Implements lannevan.LanneVanBuilder by its qualified name, since the nested class shares the
     * simple name. It takes required LanneVanArgs and no router.
     */
    private static final class LanneVanBuilder implements lannevan.LanneVanBuilder {
        private LanneVanArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public LanneVanBase build() {
            StoreFactory.requireProvided(args, LanneVanArgs.class);
            // The object built is a MelveNexDialogBase, returned through the LanneVanBase type.
            return new MelveNexDialogBase(component, parent, scope, parentComponent, args);
        }

        @Override
        public LanneVanBuilder withArgs(LanneVanArgs args) {
            this.args = StoreFactory.requireNonNull(args);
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
     * Implements ChatOrderComponentBuilder with required ChatOrderArgs as its only input. It has
     * no router setter.
     */
    private static final class ChatOrderBuilder implements ChatOrderComponentBuilder {
        private ChatOrderArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public ScreenBaseS build() {
            StoreFactory.requireProvided(args, ChatOrderArgs.class);
            // Reached only after the args check, so ChatOrderComponent always receives the value
            // stored by withArgs.
            return new ChatOrderComponent(component, parent, scope, parentComponent, args);
        }

        @Override
        public ChatOrderBuilder withArgs(ChatOrderArgs args) {
            this.args = StoreFactory.requireNonNull(args);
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
     * Has no setters, so build depends only on the four parents given at construction. Each call
     * returns a new ChatComponent built from identical inputs.
     */
    private static final class PlainBuilder implements ComponentBuilder {
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public ChatComponentBase build() {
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
     * Builds CatalogPagerComponent from an optional router and required CatalogArgs.
     * CatalogDataBuilder accepts the same args type but builds a different component.
     */
    private static final class CatalogBuilder implements CatalogPagerComponentBuilder {
        private ContainerRouter router;
        private CatalogArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogBuilder withRouter(ContainerRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public CatalogBuilder withArgs(CatalogArgs args) {
            this.args = StoreFactory.requireNonNull(args);
            return this;
        }

        @Override
        public CatalogPagerComponentBase build() {
            StoreFactory.requireProvided(args, CatalogArgs.class);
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
     * Implements ProductListBuilder. It takes the same CatalogArgs as CatalogBuilder, plus an
     * unchecked router set through withState, and builds CatalogComponent.
     */
    private static final class CatalogDataBuilder implements ProductListBuilder {
        private ContainerRouter state;
        private CatalogArgs args;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CatalogDataBuilder withState(ContainerRouter state) {
            this.state = state;
            return this;
        }

        @Override
        public CatalogDataBuilder withArgs(CatalogArgs args) {
            this.args = StoreFactory.requireNonNull(args);
            return this;
        }

        @Override
        public ScreenBaseZ build() {
            StoreFactory.requireProvided(args, CatalogArgs.class);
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
     * Implements the cart builder interface by its qualified name, because the nested class is
     * also called CartBuilder. Its only input is a router, set through setRouter and never
     * checked.
     */
    private static final class CartBuilder implements ru.caldefen.presentation.screen.cart.CartBuilder {
        private ContainerRouter router;
        private final AppComponent component;
        private final ActivityComponentImpl parent;
        private final ActivityComponent scope;
        private final FragmentInjector parentComponent;

        @Override
        public CartBuilder setRouter(ContainerRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public CartBaseMoss build() {
            // The router is passed as stored, so a CartComponent built without setRouter receives
            // null.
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
     * The field names differ from the other builders. Here screen holds the AppComponent,
     * component holds the ActivityComponentImpl and wrapper holds the FragmentInjector.
     */
    private static final class ModuleBinder implements RegistrationBuilder {
            private RegistrationVerificationArgs args;
            private final AppComponent screen;
            private final ActivityComponent scope;
            private final FragmentInjector wrapper;
            private final ActivityComponentImpl component;

        @Override
        public ModuleBinder withArgs(RegistrationVerificationArgs args) {
            this.args = StoreFactory.requireNonNull(args);
            return this;
        }

        @Override
        public ScreenBaseD build() {
            StoreFactory.requireProvided(args, RegistrationVerificationArgs.class);
            // Passes the parents in the same type order as every other builder: AppComponent,
            // ActivityComponentImpl, ActivityComponent, FragmentInjector, followed by the checked
            // args.
            return new RegistrationVerificationComponent(screen, component, scope, wrapper, args);
        }

        private ModuleBinder(AppComponent screen, ActivityComponentImpl component,
                ActivityComponent scope, FragmentInjector wrapper) {
            this.screen = screen;
            this.component = component;
            this.scope = scope;
            this.wrapper = wrapper;
        }
    }

}
