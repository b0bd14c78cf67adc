/*
 * Builds the per-screen dependency objects for the app. AppComponent holds the app context and
 * five module objects, and nests one private builder per screen feature. Each builder is given the
 * same four shared objects when it is created: this component, ActivityComponentImpl,
 * ActivityComponent and FragmentInjector. Its fluent setters then gather screen inputs such as
 * args, a payload or a ContainerRouter, and build() passes all of it to a matching provider
 * constructor. Setters must run before build(). A builder that takes args or a payload fails in
 * build() if that input was never set, while a router is always optional.
 */
package app.di2;

import context.AppContext;
import dagger.internal.Preconditions;
import delivery.DeliveryComponentBuilder;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.events.MenuComponentBuilder;
import filter.FiltersAllComponentBuilder;
import app.filters.FiltersScreenBuilder;
import form.FeedbackComponentBuilder;
import location.LocationProvider;
import nonauthorized.NonAuthorizedComponentBuilder;
import app.orders.ui.OrdersComponentBuilder;
import passwordrecovery.PasswordRecoveryComponentBuilder;
import payment.PaymentComponentBuilder;
import paymentmethod.OrderPaymentMethodComponentBuilder;
import paymentsuccess.PaymentSuccessComponentBuilder;
import lannetix.LanneTixComponentBuilder;
import bellalor.BellaLorComponentBuilder;
import ralbera.BraroTixComponentBuilder;
import router.ContainerRouter;
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs;
import ru.caldefen.domain.feature.filters.store.FiltersArgs;
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs;
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs;
import ru.caldefen.domain.feature.orders.store.OrdersArgs;
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs;
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs;
import ru.caldefen.domain.feature.payment.store.PaymentArgs;
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs;
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs;
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs;
import ru.caldefen.domain.model.payload.NonAuthorizedPayload;
import ru.caldefen.domain.model.payload.ProfileScreenPayload;
import app.scanner.ServiceModule;
import app.state.ProfileComponentBuilder;
import verification.PasswordRecoveryVerificationComponentBuilder;

/**
 * All state set in the constructor is final, so these fields keep the objects first passed in for
 * the component's whole lifetime.
 */
public final class AppComponent extends BaseAppComponent {
    private javax.inject.Provider<LocationProvider> stateHolder;
    /**
     * Never reassigned after construction, so every screen built through this component sees the
     * same AppContext instance.
     */
    private final AppContext appContext;
    /**
     * Each field's declared type, not its name, shows which module it holds. For example,
     * networkModule2 holds the RepositoryModule and dataModule2 holds the NetworkModule.
     */
    private final RepositoryModule networkModule2;
    private final DependencyModule networkModule;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final NetworkModule dataModule2;

    /**
     * Private, so only code inside AppComponent can create an instance. None of the six parameters
     * is null-checked, so a null module is stored as is.
     */
    private AppComponent(final AppContext appContext,
            final RepositoryModule networkModule2,
            final DependencyModule networkModule,
            final ServiceModule analyticsModule2,
            final ChatModule dataModule,
            final NetworkModule dataModule2) {
        // Each parameter goes to the field of the same name. The order of these assignments has no
        // effect, because none of them reads another field.
        this.appContext = appContext;
        this.networkModule2 = networkModule2;
        this.networkModule = networkModule;
        this.analyticsModule2 = analyticsModule2;
        this.dataModule = dataModule;
        this.dataModule2 = dataModule2;
    }

    /**
     * Gathers the required BraroTixArgs and an optional router, then creates a BraroTixProvider
     * that also receives the four shared objects.
     */
    private static final class BraroTixBuilder implements BraroTixComponentBuilder {
        /**
         * Stays null until args(...) succeeds. build() relies on this null to detect that the call
         * was skipped.
         */
        private BraroTixArgs args;
        private ContainerRouter callback;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        /**
         * These four references are fixed when the builder is created and are passed unchanged to
         * every provider this builder makes.
         */
        private final FragmentInjector fragmentInjector;

        @Override
        public BraroTixComponent build() {
            // build() fails with an IllegalStateException naming BraroTixArgs if args(...)
            // was never called. The router is not checked, so a screen built without router(...)
            // gets a null callback.
            Preconditions.<BraroTixArgs>checkBuilderRequirement(args, BraroTixArgs.class);
            // Each call creates a new provider. Calling build() twice returns two distinct
            // providers that share the same args and router references.
            return new BraroTixProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public BraroTixBuilder args(final BraroTixArgs args) {
            // checkNotNull throws a NullPointerException before the assignment runs. A call like
            // args(null) therefore leaves any earlier args in place and fails at once rather than
            // in build().
            this.args = Preconditions.<BraroTixArgs>checkNotNull(args);
            return this;
        }

        @Override
        public BraroTixBuilder router(final ContainerRouter router) {
            // The router is stored without a null check, unlike args. Passing null, or never
            // calling this method, is allowed and reaches BraroTixProvider as null.
            this.callback = router;
            return this;
        }

        /**
         * The four shared references are stored without null checks. Only code inside AppComponent
         * can call this private constructor.
         */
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
     * Same pattern as BraroTixBuilder. The payload is required and the router is optional.
     */
    private static final class ProfileScreenBuilder implements ProfileComponentBuilder {
        /**
         * Optional. If router(...) is never called, this stays null and is passed to
         * ProfileProvider as null.
         */
        private ContainerRouter router;
        private ProfileScreenPayload payload;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public ProfileScreenBuilder router(final ContainerRouter router) {
            // Calling router(...) again replaces the earlier router, so the last value set is the
            // one build() uses.
            this.router = router;
            return this;
        }

        @Override
        public ProfileScreenBuilder withPayload(final ProfileScreenPayload payload) {
            // Rejects null immediately with a NullPointerException, so any payload that reaches
            // build() was non-null when it was set.
            this.payload = Preconditions.<ProfileScreenPayload>checkNotNull(payload);
            return this;
        }

        @Override
        public ProfileComponent build() {
            // If withPayload(...) was never called, build() stops here with an
            // IllegalStateException and no ProfileProvider is created.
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
     * Takes no screen inputs, so build() has nothing to validate and cannot fail on missing input.
     */
    private static final class SimpleScreenBuilder2 implements LanneTixComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public LanneTixComponent build() {
            // A new LanneTixProvider is created on every call, all of them built from the same
            // four shared objects.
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
     * Implements BellaLorComponentBuilder but collects PrimeFavoriteCategoriesArgs. Its build()
     * returns the BellaLorComponent type, backed by a PrimeFavoriteCategoriesProvider.
     */
    private static final class PrimeFavoriteCategoriesBuilder implements BellaLorComponentBuilder {
        private PrimeFavoriteCategoriesArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public BellaLorComponent build() {
            // Missing args make build() throw an IllegalStateException here, before any provider
            // is constructed.
            Preconditions.<PrimeFavoriteCategoriesArgs>checkBuilderRequirement(args, PrimeFavoriteCategoriesArgs.class);
            return new PrimeFavoriteCategoriesProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PrimeFavoriteCategoriesBuilder withArgs(final PrimeFavoriteCategoriesArgs args) {
            // With withArgs(a) followed by withArgs(b), build() uses b. A null argument throws and
            // keeps the earlier value.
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
     * Same shape as the other args-only builders. PaymentSuccessArgs is required, and there is no
     * router setter.
     */
    private static final class PaymentSuccessBuilder implements PaymentSuccessComponentBuilder {
        private PaymentSuccessArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PaymentSuccessComponent build() {
            // If withArgs(...) was skipped, this throws an IllegalStateException that names
            // PaymentSuccessArgs.
            Preconditions.<PaymentSuccessArgs>checkBuilderRequirement(args, PaymentSuccessArgs.class);
            return new PaymentSuccessProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PaymentSuccessBuilder withArgs(final PaymentSuccessArgs args) {
            // Null is rejected at set time, so a failing call leaves the builder's previous args
            // unchanged.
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
     * Requires PaymentArgs before build(). The result is a PaymentProvider holding those args plus
     * the four shared objects.
     */
    private static final class PaymentBuilder implements PaymentComponentBuilder {
        private PaymentArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PaymentComponent build() {
            // Throws an IllegalStateException when args is still null, meaning withArgs(...) never
            // succeeded.
            Preconditions.<PaymentArgs>checkBuilderRequirement(args, PaymentArgs.class);
            return new PaymentProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PaymentBuilder withArgs(final PaymentArgs args) {
            // Overwrites any earlier args. A null value throws a NullPointerException before the
            // field changes.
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
     * Requires PasswordRecoveryVerificationArgs. Nothing else can be set, and no router is taken.
     */
    private static final class PasswordRecoveryVerificationBuilder implements PasswordRecoveryVerificationComponentBuilder {
        private PasswordRecoveryVerificationArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PasswordRecoveryVerificationComponent build() {
            // Guards the provider constructor: it runs only after a non-null args has been set.
            Preconditions.<PasswordRecoveryVerificationArgs>checkBuilderRequirement(args, PasswordRecoveryVerificationArgs.class);
            return new PasswordRecoveryVerificationProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PasswordRecoveryVerificationBuilder withArgs(final PasswordRecoveryVerificationArgs args) {
            // checkNotNull returns its argument unchanged when it is non-null, so the value stored
            // is the exact reference passed in.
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
     * Requires PasswordRecoveryArgs. The checks follow the same steps as the other args-only
     * builders above.
     */
    private static final class PasswordRecoveryBuilder implements PasswordRecoveryComponentBuilder {
        private PasswordRecoveryArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public PasswordRecoveryComponent build() {
            // Throws an IllegalStateException that names PasswordRecoveryArgs when withArgs(...)
            // was not called.
            Preconditions.<PasswordRecoveryArgs>checkBuilderRequirement(args, PasswordRecoveryArgs.class);
            return new PasswordRecoveryProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public PasswordRecoveryBuilder withArgs(final PasswordRecoveryArgs args) {
            // Null fails here with a NullPointerException instead of surfacing later inside
            // build().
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
     * Combines a required OrdersArgs with an optional router. build() checks only the args.
     */
    private static final class OrdersBuilder implements OrdersComponentBuilder {
        private ContainerRouter router;
        private OrdersArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public OrdersBuilder router(final ContainerRouter router) {
            // Stored without a null check, so the router may be null when it reaches
            // OrdersProvider.
            this.router = router;
            return this;
        }

        @Override
        public OrdersBuilder withArgs(final OrdersArgs args) {
            this.args = Preconditions.<OrdersArgs>checkNotNull(args);
            return this;
        }

        @Override
        public OrdersComponent build() {
            Preconditions.<OrdersArgs>checkBuilderRequirement(args, OrdersArgs.class);
            // The router comes before args in this constructor call, as in ProfileProvider and
            // unlike BraroTixProvider. Keep the order matched to the OrdersProvider constructor.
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
     * Requires OrderPaymentMethodArgs before build(). There is no router or payload setter.
     */
    private static final class OrderPaymentMethodBuilder implements OrderPaymentMethodComponentBuilder {
        private OrderPaymentMethodArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public OrderPaymentMethodComponent build() {
            // Without a prior successful withArgs(...), this throws an IllegalStateException and
            // no provider is made.
            Preconditions.<OrderPaymentMethodArgs>checkBuilderRequirement(args, OrderPaymentMethodArgs.class);
            return new OrderPaymentMethodProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public OrderPaymentMethodBuilder withArgs(final OrderPaymentMethodArgs args) {
            // A null value throws and leaves the field as it was. A non-null value replaces any
            // earlier one.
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
     * Implements DeliveryComponentBuilder with no setters. build() just wraps the four shared
     * objects in a new DeliveryProvider.
     */
    private static final class PlainScreenBuilder implements DeliveryComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public DeliveryComponent build() {
            // Cannot fail on missing input, because no input is collected.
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
     * Takes a NonAuthorizedPayload through withPayload(...) rather than an args object. The
     * payload is required.
     */
    private static final class NonAuthorizedBuilder implements NonAuthorizedComponentBuilder {
        private NonAuthorizedPayload payload;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public NonAuthorizedComponent build() {
            // If withPayload(...) was skipped, this throws an IllegalStateException that names
            // NonAuthorizedPayload.
            Preconditions.<NonAuthorizedPayload>checkBuilderRequirement(payload, NonAuthorizedPayload.class);
            return new NonAuthorizedScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public NonAuthorizedBuilder withPayload(final NonAuthorizedPayload payload) {
            // A null payload is rejected with a NullPointerException at set time. The earlier
            // value, if any, is kept.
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
     * Implements MenuComponentBuilder and collects only an optional router. No input is required
     * before build().
     */
    private static final class NoPayloadBuilder implements MenuComponentBuilder {
        private ContainerRouter router;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public NoPayloadBuilder router(final ContainerRouter router) {
            // A null router is accepted, and so is never calling this method at all. Either way
            // MenuScreenProvider receives null.
            this.router = router;
            return this;
        }

        @Override
        public MenuComponent build() {
            // No precondition check runs here, so build() succeeds even on a builder that has had
            // no setter called.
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
     * Requires FiltersAllArgs. The result is a FiltersAllScreenProvider exposed as
     * FiltersAllComponent.
     */
    private static final class FiltersAllBuilder implements FiltersAllComponentBuilder {
        private FiltersAllArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public FiltersAllComponent build() {
            // Throws an IllegalStateException when args is null because withArgs(...) was never
            // called successfully.
            Preconditions.<FiltersAllArgs>checkBuilderRequirement(args, FiltersAllArgs.class);
            return new FiltersAllScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public FiltersAllBuilder withArgs(final FiltersAllArgs args) {
            // The last non-null value passed wins. A null value throws without touching the field.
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
     * Implements FiltersScreenBuilder and requires FiltersArgs. build() returns a
     * FiltersScreenProvider as FiltersComponent.
     */
    private static final class FiltersBuilder implements FiltersScreenBuilder {
        private FiltersArgs args;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        @Override
        public FiltersComponent build() {
            // Missing args stop build() here with an IllegalStateException that names FiltersArgs.
            Preconditions.<FiltersArgs>checkBuilderRequirement(args, FiltersArgs.class);
            return new FiltersScreenProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public FiltersBuilder withArgs(final FiltersArgs args) {
            // Null throws a NullPointerException before assignment, so the field holds either null
            // or a reference that was checked.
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
     * declares no setter or build() method here.
     */
    private static final class FeedbackBuilder implements FeedbackComponentBuilder {
        private FeedbackArgs feedbackArgs;
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityComponentImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;

        /**
         * Like every other builder's constructor here, it stores the four shared references
         * without null checks.
         */
        private FeedbackBuilder(final AppComponent appComponent,
                final ActivityComponentImpl activityComponentImpl,
                final ActivityComponent activityComponent,
                final FragmentInjector fragmentInjector) {
            this.appComponent = appComponent;
            this.activityComponentImpl = activityComponentImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }
    }
}
