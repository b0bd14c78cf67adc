/*
 * Builds per-screen dependency components from four shared context objects: this app component, an
 * activity component implementation, an activity component and a fragment injector. Each nested
 * builder receives those four through its private constructor and collects screen input through
 * fluent setters such as withArgs, withPayload or withRouter, each returning the same builder so
 * calls can be chained. Calling build passes the collected values, plus the four context objects,
 * to the constructor of one concrete component class. Most builders first pass their required args
 * or payload to StoreFactory.checkBuilderRequirement, so those setters must run before build,
 * while routers are stored unchecked and passed through as they are.
 */
package app.di2;

import app.core.AppContext;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import ralbera.BraroTixComponentBuilder;
import app.syvotra.SyvoTraComponentBuilder;
import app.purchaseslistdetails.PurchasesListDetailsComponentBuilder;
import app.obririx.ObriRixDialogComponentBuilder;
import app.redirectpay.BrabeNixComponentBuilder;
import app.restaurantdescription.RestaurantDescriptionComponentBuilder;
import app.di2.RalneVanBuilder;
import app.review.ui.ReviewDialogBuilder;
import app.review.ReviewProductComponentBuilder;
import app.router.ContainerRouter;
import app.scanamountpartial.QuareFenProductPartialBuilder;
import app.brireren.BrireRenComponentBuilder;
import app.scanner.ServiceModule;
import app.searcheditaddress.SearchEditAddressComponentBuilder;
import app.shipmentmethod.ShipmentMethodComponentBuilder;
import app.calteza.CalteZaComponentBuilder;
import app.shops.ShopsComponentBuilder;
import app.shopselect.ShopSelectComponentBuilder;
import app.store.StoreFactory;
import di.Provider;
import location.LocationProvider;
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs;
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs;
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs;
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs;
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs;
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs;
import ru.caldefen.domain.feature.review.store.ReviewProductArgs;
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs;
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs;
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs;
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs;
import ru.caldefen.domain.feature.shops.store.ShopsArgs;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs;
import ru.caldefen.domain.model.payload.ShipmentMethodPayload;
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload;

/**
 * Holds the modules and context the app-level graph was built from. The nested builders take this
 * instance as their first constructor argument and forward it unchanged to the component they
 * build.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Unlike the module and context fields below, this provider reference is not final, so it can
     * be assigned after construction.
     */
    private Provider<LocationProvider> locationProvider;
    /**
     * These module and context fields are final, so each is set once when the component is
     * constructed and never replaced.
     */
    private final ServiceModule serviceModule;
    private final RepositoryModule repositoryModule;
    private final NetworkModule networkModule;
    private final AppContext appContext;
    private final ChatModule chatModule;
    private final DependencyModule dependencyModule;

    /**
     * Builds the SyvoTra component from required SyvoTraArgs plus a router that build forwards
     * without any check.
     */
    private static final class SyvoTraBuilder implements SyvoTraComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        /**
         * Stays null until withArgs is called. build passes it to
         * StoreFactory.checkBuilderRequirement along with SyvoTraArgs.class.
         */
        private SyvoTraArgs args;
        /**
         * Optional as far as this builder goes: if withRouter is never called, this stays null and
         * build passes null to SyvoTraProvider.
         */
        private ContainerRouter callback;

        /**
         * Private, so only code inside AppComponent can create this builder. Calling build twice
         * yields two SyvoTraProvider instances that share the same four context objects and the
         * same args.
         */
        private SyvoTraBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public SyvoTraComponentBase build() {
            // The requirement check runs before any provider object is constructed, and the router
            // is not part of it.
            StoreFactory.checkBuilderRequirement(args, SyvoTraArgs.class);
            // Argument order is the four context objects, then args, then callback. Example:
            // withArgs(a).withRouter(r).build() yields new SyvoTraProvider(appComponent,
            // activityImpl, activityComponent, fragmentInjector, a, r).
            return new SyvoTraProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public SyvoTraBuilder withArgs(SyvoTraArgs args) {
            // The value goes through StoreFactory.checkNotNull before it is stored. The builder
            // itself is returned, so this call and withRouter can be chained in either order.
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public SyvoTraBuilder withRouter(ContainerRouter callback) {
            // Unlike withArgs, there is no null check here. Calling it again replaces the earlier
            // router, and passing null clears it.
            this.callback = callback;
            return this;
        }
    }

    /**
     * Same shape as the SyvoTra builder: required PurchasesListDetailsArgs plus an optional
     * router. build constructs a PurchaseListDetailsProvider, whose name differs from this
     * builder's by the missing plural.
     */
    private static final class PurchasesListDetailsBuilder implements PurchasesListDetailsComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private PurchasesListDetailsArgs args;
        private ContainerRouter callback;

        private PurchasesListDetailsBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public PurchasesListDetailsComponentBase build() {
            // If withArgs was never called, args is still its default null when it reaches this
            // requirement check. The callback is not checked.
            StoreFactory.checkBuilderRequirement(args, PurchasesListDetailsArgs.class);
            // callback is forwarded as the last argument, after args, and is null if withRouter
            // was never called.
            return new PurchaseListDetailsProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args, callback);
        }

        @Override
        public PurchasesListDetailsBuilder withArgs(PurchasesListDetailsArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public PurchasesListDetailsBuilder withRouter(ContainerRouter callback) {
            this.callback = callback;
            return this;
        }
    }

    /**
     * Builds a dialog component from ObriRixDialogArgs alone. There is no router setter, so the
     * component receives only the four context objects and the args.
     */
    private static final class ObriRixDialogBuilder implements ObriRixDialogComponentBuilder {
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
        public ScreenBaseX build() {
            StoreFactory.checkBuilderRequirement(args, ObriRixDialogArgs.class);
            // build never clears the stored args, so a second call constructs a fresh
            // ObriRixDialogComponent with the same args.
            return new ObriRixDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public ObriRixDialogBuilder withArgs(ObriRixDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Takes its input through withPayload rather than withArgs. The required value is a
     * BrabeNixPayload from the payload package, not an Args class.
     */
    private static final class BrabeNixBuilder implements BrabeNixComponentBuilder {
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
        public BrabeNixComponentBase build() {
            // The requirement check uses the payload and BrabeNixPayload.class, following the same
            // pattern as the args checks in the other builders.
            StoreFactory.checkBuilderRequirement(payload, BrabeNixPayload.class);
            return new BrabeNixComponent(appComponent, activityImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public BrabeNixBuilder withPayload(BrabeNixPayload payload) {
            this.payload = StoreFactory.checkNotNull(payload);
            return this;
        }
    }

    /**
     * Has no required input. build performs no requirement check, so it compiles and runs the same
     * call path whether or not withRouter was called first.
     */
    private static final class PurchaseDialogBuilder implements RalneVanBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ContainerRouter router;

        private PurchaseDialogBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        @Override
        public RestaurantsListComponentBase build() {
            // The interface is RalneVanBuilder, but the object built is a
            // RestaurantsListComponent. When renaming, go by what is constructed here.
            return new RestaurantsListComponent(appComponent, activityImpl, activityComponent, fragmentInjector, router);
        }

        /**
         * This is the only input this builder accepts. It is stored without a null check and
         * reaches RestaurantsListComponent as the last constructor argument, or null if never set.
         */
        @Override
        public PurchaseDialogBuilder withRouter(ContainerRouter router) {
            this.router = router;
            return this;
        }
    }

    /**
     * Builds the restaurant description dialog from RestaurantDescriptionDialogArgs. build is
     * declared to return ScreenBaseJ while constructing a RestaurantDescriptionDialogComponent, so
     * callers see only the ScreenBaseJ type.
     */
    private static final class RestaurantDescriptionBuilder implements RestaurantDescriptionComponentBuilder {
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
        public ScreenBaseJ build() {
            StoreFactory.checkBuilderRequirement(args, RestaurantDescriptionDialogArgs.class);
            return new RestaurantDescriptionDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public RestaurantDescriptionBuilder withArgs(RestaurantDescriptionDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Implements ReviewDialogBuilder and builds an InAppReviewDialogComponent from
     * InAppReviewDialogArgs. The review product flow has its own builder below, with a different
     * args type.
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
        public ReviewFormBase build() {
            StoreFactory.checkBuilderRequirement(args, InAppReviewDialogArgs.class);
            return new InAppReviewDialogComponent(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public InAppReviewBuilder withArgs(InAppReviewDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * This is the only builder here whose component constructor takes the router before the args.
     * It still requires args and treats the router as optional.
     */
    private static final class ReviewProductBuilder implements ReviewProductComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityComponentImpl activityImpl;
        private final ActivityComponent activityComponent;
        private final FragmentInjector fragmentInjector;
        private ContainerRouter router;
        private ReviewProductArgs args;

        private ReviewProductBuilder(AppComponent appComponent, ActivityComponentImpl activityImpl, ActivityComponent activityComponent, FragmentInjector fragmentInjector) {
            super();
            this.appComponent = appComponent;
            this.activityImpl = activityImpl;
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
        }

        /**
         * The setters being declared before build has no effect on behaviour. What matters is that
         * withArgs runs before build, while withRouter may be skipped.
         */
        @Override
        public ReviewProductBuilder withRouter(ContainerRouter router) {
            this.router = router;
            return this;
        }

        @Override
        public ReviewProductBuilder withArgs(ReviewProductArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public ReviewProductScreenBase build() {
            StoreFactory.checkBuilderRequirement(args, ReviewProductArgs.class);
            // Passes router before args, the reverse of the SyvoTra and purchases list builders,
            // so keep this order in step with the ReviewProductScreen constructor when changing
            // either.
            return new ReviewProductScreen(appComponent, activityImpl, activityComponent, fragmentInjector, router, args);
        }
    }

    /**
     * Builds a QuareFenProductPartialScreen from QuareFenProductPartialArgs, exposed through the
     * QuareFenProductPartialComponentBase return type of build.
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
        public QuareFenProductPartialComponentBase build() {
            // With no prior withArgs call, args is null here, because the field has no other
            // assignment.
            StoreFactory.checkBuilderRequirement(args, QuareFenProductPartialArgs.class);
            return new QuareFenProductPartialScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public QuareFenBuilder withArgs(QuareFenProductPartialArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds a BrireRenScreen from BrireRenArgs. build is typed as ScreenBaseO, so callers receive
     * the screen through that type.
     */
    private static final class BrireRenBuilder implements BrireRenComponentBuilder {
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
        public ScreenBaseO build() {
            StoreFactory.checkBuilderRequirement(args, BrireRenArgs.class);
            return new BrireRenScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public BrireRenBuilder withArgs(BrireRenArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds the search and edit address screen from SearchEditAddressArgs. There is no router
     * setter, so the screen gets only the four context objects and the args.
     */
    private static final class SearchEditAddressBuilder implements SearchEditAddressComponentBuilder {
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
        public SearchEditAddressComponentBase build() {
            StoreFactory.checkBuilderRequirement(args, SearchEditAddressArgs.class);
            return new SearchEditAddressScreen(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public SearchEditAddressBuilder withArgs(SearchEditAddressArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds a ShopSelectProvider from ShopSelectArgs, exposed through the PickupBase return type
     * of build.
     */
    private static final class ShopSelectBuilder implements ShopSelectComponentBuilder {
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
        public PickupBase build() {
            StoreFactory.checkBuilderRequirement(args, ShopSelectArgs.class);
            return new ShopSelectProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public ShopSelectBuilder withArgs(ShopSelectArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds a ShopsProvider from ShopsArgs, exposed through the NonAuthorizedComponentBase return
     * type of build.
     */
    private static final class ShopsBuilder implements ShopsComponentBuilder {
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
        public NonAuthorizedComponentBase build() {
            StoreFactory.checkBuilderRequirement(args, ShopsArgs.class);
            return new ShopsProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        /**
         * Named setArgs, not withArgs as in the other builders, so callers of this builder must
         * use this name. It still passes the value through StoreFactory.checkNotNull and returns
         * the builder for chaining.
         */
        @Override
        public ShopsBuilder setArgs(ShopsArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    /**
     * Takes a ShipmentMethodPayload through withPayload and builds a ShipmentMethodProvider, with
     * no router involved.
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
        public ShipmentMethodComponentBase build() {
            // If withPayload was never called, payload is still null when it reaches this check.
            // Only the payload is checked before the provider is constructed.
            StoreFactory.checkBuilderRequirement(payload, ShipmentMethodPayload.class);
            return new ShipmentMethodProvider(appComponent, activityImpl, activityComponent, fragmentInjector, payload);
        }

        @Override
        public ShipmentMethodBuilder withPayload(ShipmentMethodPayload payload) {
            this.payload = StoreFactory.checkNotNull(payload);
            return this;
        }
    }

    /**
     * Builds a CalteZaProvider from CalteZaArgs, exposed through the FiltersCommandBase return
     * type of build.
     */
    private static final class CalteZaBuilder implements CalteZaComponentBuilder {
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
        public FiltersCommandBase build() {
            StoreFactory.checkBuilderRequirement(args, CalteZaArgs.class);
            // The provider receives the four context objects followed by args, the same argument
            // order as the other args-only builders.
            return new CalteZaProvider(appComponent, activityImpl, activityComponent, fragmentInjector, args);
        }

        @Override
        public CalteZaBuilder withArgs(CalteZaArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }
    }

    private static final class BraroTixBuilder implements BraroTixComponentBuilder {
        private BraroTixArgs args;
        private ContainerRouter callback;
    }
}
