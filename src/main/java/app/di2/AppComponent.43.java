/*
 * Holds the application-level object graph and defines the builders that create narrower child
 * scopes from it: an activity scope, a fragment scope beneath it, a view scope beneath that, and a
 * set of dialog components that take the same parent references as the view builder. Each builder
 * keeps the references of every scope above it and receives its own bound value (an Activity,
 * Fragment, View or a dialog args object) through a fluent setter. In build() it passes those
 * references, outermost first, together with the bound value to a new component's constructor.
 * Builder constructors are private, so builders are created only from code inside AppComponent.
 * Every build() except the waiting-delivery one first hands its bound field, with the expected
 * class literal, to StoreFactory.checkRequirement, so the setter must be called before build().
 */
package app.di2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import appcontext.AppContext;
import builder.ActivityComponentBuilder;
import builder.FragmentComponentBuilder;
import builder.ViewWithFragmentComponentBuilder;
import choosesort.ChooseSortComponentBuilder;
import galberen.GalbeRenComponentBuilder;
import emailverify.EmailVerifyComponentBuilder;
import fastdelivery.FastDeliveryComponentBuilder;
import preconditions.StoreFactory;
import primesubscription.SelriNorComponentBuilder;
import velritra.PrileRelComponentBuilder;
import alvivo.PurchasesListActionsWithSectionComponentBuilder;
import gallefen.GalleFenComponentBuilder;
import purchaselistshared.PurchaseListSharedWithYouComponentBuilder;
import qrcode.QrCodeComponentBuilder;
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogArgs;
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs;
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs;
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs;
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs;
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs;
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs;
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs;
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs;
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs;
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs;
import textpopup.TextPopupPresenter;
import waitingdelivery.SimpleComponentBuilder;

/**
 * Root scope; every nested builder stores an AppComponent as its first field and passes it first
 * to the component it builds, so all child components receive this same object.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Application context held for this component's whole life; being final, it is fixed once the
     * component is constructed.
     */
    private final AppContext appContext;

    /**
     * These four module references are final, so each is assigned exactly once when AppComponent
     * is constructed and is never replaced afterwards.
     */
    private final ChatModule dataModule;

    private final DependencyModule networkModule;

    private final ServiceModule analyticsModule2;

    private final RepositoryModule networkModule2;

    /**
     * Creates an ActivityComponent for one Activity. It is the only builder here without an
     * ActivityComponent field, because that is what it makes; it carries the AppComponent and an
     * ActivityComponentImpl parent instead.
     */
    private static final class ActivitySubcomponentBuilder implements ActivityComponentBuilder {
        private final AppComponent component;

        /**
         * Parent scope handed unchanged to the new ActivityComponent as its second constructor
         * argument.
         */
        private final ActivityComponentImpl parent;

        /**
         * Stays null until bindActivity is called; build() reads it, so the required call order is
         * bindActivity, then build.
         */
        private Activity activity;

        @Override
        public ActivitySubcomponentBuilder bindActivity(final Activity activity) {
            // The argument goes through StoreFactory.checkNotNull and that call's result is what
            // gets stored; a second bindActivity call replaces the earlier Activity.
            this.activity = StoreFactory.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Called before bindActivity, build() reaches this line with a null field and passes
            // it here together with Activity.class.
            StoreFactory.checkRequirement(activity, Activity.class);
            // Each call returns a new ActivityComponent, so calling build() twice on one builder
            // gives two components bound to the same Activity.
            return new ActivityComponent(component, parent, activity);
        }

        /**
         * Private, so only code within AppComponent can create this builder; component and parent
         * are stored as given, without checks.
         */
        private ActivitySubcomponentBuilder(AppComponent component, ActivityComponentImpl parent) {
            this.component = component;
            this.parent = parent;
        }
    }

    /**
     * Creates a FragmentInjector for one Fragment, one level below an ActivityComponent; it
     * carries the AppComponent, the ActivityComponentImpl and the ActivityComponent that the
     * fragment scope sits under.
     */
    private static final class FragmentSubcomponentBuilder implements FragmentComponentBuilder {
        private final AppComponent component;

        private final ActivityComponent scope;

        private final ActivityComponentImpl parent;

        /**
         * Null until bindFragment runs; it must be set before build().
         */
        private Fragment fragment;

        @Override
        public FragmentSubcomponentBuilder bindFragment(final Fragment fragment) {
            this.fragment = StoreFactory.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            StoreFactory.checkRequirement(fragment, Fragment.class);
            // Arguments go outermost first (component, parent, scope), then the bound Fragment,
            // even though the fields are declared in the order component, scope, parent.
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
     * Creates a PopupViewBinder for one View at the deepest level of the chain, so it needs all
     * four enclosing references: AppComponent, ActivityComponentImpl, ActivityComponent and
     * FragmentInjector.
     */
    private static final class ViewSubcomponentBuilder
            implements ViewWithFragmentComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl parent;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        /**
         * Null until bindView is called; build() passes it to checkRequirement with View.class.
         */
        private View view;

        @Override
        public ViewSubcomponentBuilder bindView(final View view) {
            this.view = StoreFactory.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponentBase build() {
            StoreFactory.checkRequirement(view, View.class);
            // With component A, parent P, activity scope S and fragment injector F, this becomes
            // new PopupViewBinder(A, P, S, F, view): the same order as the constructor parameters,
            // followed by the bound View.
            return new PopupViewBinder(component, parent, scope, parentComponent, view);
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
     * Each dialog builder except SimpleSubcomponentBuilder has this shape: four parent references
     * fixed by a private constructor, one args field set by withArgs, and a build() that checks
     * args and constructs a new component from those four references plus args.
     */
    private static final class PrileRelDialogBuilder implements PrileRelComponentBuilder {
        private final AppComponent component;

        /**
         * Plays the role that parent plays in the view builder: the ActivityComponentImpl, passed
         * second to the built component.
         */
        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        /**
         * Null until withArgs is called; every PrileRelDialogComponent built by this builder
         * instance receives this same args object.
         */
        private PrileRelDialogArgs args;

        /**
         * Declared to return PrileRelDialogBuilder instead of the interface type (a covariant
         * override), so chained calls keep the concrete builder type.
         */
        @Override
        public PrileRelDialogBuilder withArgs(final PrileRelDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public PrileRelComponentBase build() {
            // If withArgs was never called, args is still null when it reaches checkRequirement.
            StoreFactory.checkRequirement(args, PrileRelDialogArgs.class);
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
     * Although it implements TextPopupPresenter, it works as a builder: withArgs stores
     * TextPopupDialogArgs and build() returns a TextPopupComponentBase.
     */
    private static final class TextPopupDialogBuilder implements TextPopupPresenter {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        /**
         * A later withArgs call replaces this value, so build() uses the most recent args; for
         * example, withArgs(a).withArgs(b).build() yields a component made with b.
         */
        private TextPopupDialogArgs args;

        @Override
        public TextPopupDialogBuilder withArgs(final TextPopupDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public TextPopupComponentBase build() {
            StoreFactory.checkRequirement(args, TextPopupDialogArgs.class);
            // Passes component, component2, scope and parentComponent in that order, matching the
            // constructor, then args.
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
    private static final class AuthorizationDialogBase implements ChooseSortComponentBuilder {
        /**
         * All four references come from the private constructor below and never change, so one
         * builder instance can only create components under that one FragmentInjector.
         */
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        /**
         * Choose-sort args; set by withArgs and required by build().
         */
        private BelmeTiaArgs args;

        @Override
        public AuthorizationDialogBase withArgs(final BelmeTiaArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public ChooseSortComponentBase build() {
            StoreFactory.checkRequirement(args, BelmeTiaArgs.class);
            // Each call yields a fresh BelmeTiaComponent typed as ChooseSortComponentBase, so
            // callers see only the base type.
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

    /**
     * Implements GalbeRenComponentBuilder but takes ZalviNorDialogArgs and returns a
     * ZalviNorComponentBase, so find its callers by the args type as well as by the interface
     * name.
     */
    private static final class ZalviNorDialogBuilder implements GalbeRenComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private ZalviNorDialogArgs args;

        @Override
        public ZalviNorDialogBuilder withArgs(final ZalviNorDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public ZalviNorComponentBase build() {
            StoreFactory.checkRequirement(args, ZalviNorDialogArgs.class);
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
     * The only dialog builder without args: it has no setter, and build() has no precondition, so
     * it can be called straight after construction.
     */
    private static final class SimpleSubcomponentBuilder implements SimpleComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        @Override
        public WaitingDeliveryComponentBase build() {
            // Each build() creates a new WaitingDeliveryDialogComponent from the four references
            // alone; nothing is checked first.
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

    /**
     * EmailVerifyDialogArgs must be set through withArgs before build(); otherwise build() hands a
     * null args field to checkRequirement.
     */
    private static final class EmailVerifyDialogBuilder implements EmailVerifyComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private EmailVerifyDialogArgs args;

        @Override
        public EmailVerifyDialogBuilder withArgs(final EmailVerifyDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public EmailVerifyComponentBase build() {
            StoreFactory.checkRequirement(args, EmailVerifyDialogArgs.class);
            // The new EmailVerifyComponent receives the same four references this builder was
            // constructed with, so it is tied to that one FragmentInjector.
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

    /**
     * Follows the dialog-builder pattern with FastDeliveryDialogArgs as its single input.
     */
    private static final class FastDeliveryDialogBuilder implements FastDeliveryComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private FastDeliveryDialogArgs args;

        @Override
        public FastDeliveryDialogBuilder withArgs(final FastDeliveryDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public FastDeliveryComponentBase build() {
            StoreFactory.checkRequirement(args, FastDeliveryDialogArgs.class);
            // Returned as FastDeliveryComponentBase, so callers cannot reach
            // FastDeliveryComponent's own members through this return type.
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

        /**
         * The null state is checked only when build() runs, not when the builder is created or
         * when the setter returns.
         */
        private SelriNorDialogArgs args;

        @Override
        public SelriNorDialogBuilder withArgs(
                final SelriNorDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public SelriNorComponentBase build() {
            StoreFactory.checkRequirement(args, SelriNorDialogArgs.class);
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
     * Builds the purchases-list actions dialog component from
     * PurchasesListActionsWithSectionDialogArgs plus the four parent references.
     */
    private static final class PurchasesListActionsWithSectionDialogBuilder
            implements PurchasesListActionsWithSectionComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private PurchasesListActionsWithSectionDialogArgs args;

        @Override
        public PurchasesListActionsWithSectionDialogBuilder withArgs(
                final PurchasesListActionsWithSectionDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public PurchasesListActionsWithSectionComponentBase build() {
            StoreFactory.checkRequirement(args, PurchasesListActionsWithSectionDialogArgs.class);
            return new PurchasesListActionsWithSectionComponent(component, component2,
                    scope, parentComponent, args);
        }

        /**
         * The signature wraps after the first parameter, but the parameter order is the same as in
         * the other dialog builders.
         */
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
            implements GalleFenComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        /**
         * Null until withArgs is called. Reusing the builder after build() is allowed: a second
         * build() returns another GalleFenComponent with the same args.
         */
        private GalleFenDialogArgs args;

        @Override
        public GalleFenDialogBuilder withArgs(
                final GalleFenDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public GalleFenComponentBase build() {
            StoreFactory.checkRequirement(args, GalleFenDialogArgs.class);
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
     * Builds a PurchaseListSharedWithYouComponent from the same four references and a single args
     * input, like the other dialog builders.
     */
    private static final class PurchaseListSharedWithYouDialogBuilder
            implements PurchaseListSharedWithYouComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private PurchaseListSharedWithYouDialogArgs args;

        @Override
        public PurchaseListSharedWithYouDialogBuilder withArgs(
                final PurchaseListSharedWithYouDialogArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public PurchaseListSharedWithYouComponentBase build() {
            StoreFactory.checkRequirement(args, PurchaseListSharedWithYouDialogArgs.class);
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

    /**
     * Last dialog builder here: it takes QrCodeArgs, whose type name does not contain "Dialog",
     * and builds a QrCodeComponent.
     */
    private static final class QrCodeDialogBuilder implements QrCodeComponentBuilder {
        private final AppComponent component;

        private final ActivityComponentImpl component2;

        private final ActivityComponent scope;

        private final FragmentInjector parentComponent;

        private QrCodeArgs args;

        @Override
        public QrCodeDialogBuilder withArgs(final QrCodeArgs args) {
            this.args = StoreFactory.checkNotNull(args);
            return this;
        }

        @Override
        public QrCodeComponentBase build() {
            StoreFactory.checkRequirement(args, QrCodeArgs.class);
            // Each call creates a new QrCodeComponent, with the parent references in the shared
            // order followed by the QR args.
            return new QrCodeComponent(component, component2, scope, parentComponent, args);
        }

        private QrCodeDialogBuilder(AppComponent component, ActivityComponentImpl component2,
                ActivityComponent scope, FragmentInjector parentComponent) {
            this.component = component;
            this.component2 = component2;
            this.scope = scope;
            this.parentComponent = parentComponent;
        }
    }
}
