/*
 * Dependency-injection wiring in which AppComponent holds application-level module instances and a
 * LocationProvider provider, and its nested builders create child components. Each builder is
 * constructed with references to its parent components, collects one or two inputs through fluent
 * setters, and then passes the parents and inputs to a concrete component class in build(). The
 * order of calls matters: required inputs must be set before build(), or Dagger's
 * Preconditions.checkBuilderRequirement throws IllegalStateException. Setters that use
 * checkNotNull reject a null argument straight away with NullPointerException. Router setters
 * without that check accept null, and the null is passed through to the built component.
 */
package app.di2;

import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import context.AppContext;
import builder.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import location.LocationProvider;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import router.ContainerRouter;
import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs;
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs;
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs;
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs;
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs;
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs;
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs;
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs;
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs;
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs;
import ru.caldefen.domain.feature.talravia.store.PrileRoArgs;
import ru.caldefen.domain.feature.lansaza.store.FenleLinArgs;
import ru.caldefen.domain.model.payload.ValteTixPayload;
import app.scanner.ServiceModule;

/**
 * Each nested builder keeps a reference to this instance and passes it unchanged into the
 * component it builds, so every child component can reach the module fields below.
 */
public final class AppComponent extends InjectedBaseUniform {
  private final AppContext appContext;

  /**
   * The declared type is RepositoryModule even though the field name suggests a network module.
   * Trace bindings by the field types rather than the names.
   */
  private final RepositoryModule networkModule2;

  /**
   * Holds the DependencyModule instance, not a NetworkModule.
   */
  private final DependencyModule networkModule;

  /**
   * Holds the ServiceModule instance.
   */
  private final ServiceModule analyticsModule2;

  /**
   * Holds the ChatModule instance.
   */
  private final ChatModule dataModule;

  /**
   * Holds the NetworkModule instance.
   */
  private final NetworkModule dataModule2;

  /**
   * Unlike the module fields, this field is not final, so it can be assigned after construction.
   * Code that reads it before that assignment would get null.
   */
  private javax.inject.Provider<LocationProvider> stateHolder;

  /**
   * Builds a ViewModel-scoped component under one activity component. The only required input is
   * the SavedStateHandle.
   */
  private static final class LifecycleBindingBuilder implements ViewModelComponentBuilder {
    private final AppComponent nothing;

    private final ActivityComponentImpl featureDeps;

    private SavedStateHandle savedStateHandle;

    @Override
    public LifecycleBindingBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here, at the setter, with NullPointerException. It never reaches
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // This covers the case where savedStateHandle(...) was never called. The builder then throws
      // IllegalStateException that names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each call creates a new component. Calling build() twice returns two distinct components
      // that share the same handle.
      return new ViewModelComponentImpl(nothing, featureDeps, savedStateHandle);
    }

    /**
     * The constructor is private, so only code inside AppComponent can create this builder. That
     * ties every instance to one AppComponent and one ActivityComponentImpl.
     */
    private LifecycleBindingBuilder(AppComponent nothingArg, ActivityComponentImpl featureDepsArg) {
      this.nothing = nothingArg;
      this.featureDeps = featureDepsArg;
    }
  }

  /**
   * Builds a View-scoped component. It needs the application component, both activity-level
   * objects, and a non-null View set before build().
   */
  private static final class ViewBindingBuilder implements ViewComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent nothing;

    private View view;

    @Override
    public ViewBindingBuilder view(View view1) {
      // Rejects null at the setter, so the View is guaranteed non-null whenever build() passes its
      // check.
      this.view = Preconditions.checkNotNull(view1);
      return this;
    }

    @Override
    public ViewBaseSlate build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The three parent references fixed at construction plus the View are passed in this order.
      // Changing the order would not match the ViewComponent constructor.
      return new ViewComponent(appComponent, activityComponentImpl, nothing, view);
    }

    private ViewBindingBuilder(AppComponent appComponentArg,
        ActivityComponentImpl activityComponentImplArg, ActivityComponent nothingArg) {
      this.appComponent = appComponentArg;
      this.activityComponentImpl = activityComponentImplArg;
      this.nothing = nothingArg;
    }
  }

  /**
   * This builder follows the pattern used by the fragment-level builders below. Four parent
   * references are fixed at construction, one Args object must be set, and build() hands all five
   * to a concrete component. Here FenleLinArgs produces a LansaZaProvider.
   */
  private static final class ZalmeLiaWeightPartialBuilder implements cart.ui.FenleLinComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private FenleLinArgs args;

    @Override
    public FenleLinComponentBase build() {
      // If setArgs was never called, this throws IllegalStateException naming FenleLinArgs, and no
      // LansaZaProvider is created.
      Preconditions.checkBuilderRequirement(args, FenleLinArgs.class);
      return new LansaZaProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public ZalmeLiaWeightPartialBuilder setArgs(FenleLinArgs args1) {
      // Overwrites any earlier args, so the last non-null value set before build() wins.
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    /**
     * The parent references are not null-checked here; whatever the enclosing component passes is
     * forwarded as is.
     */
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
  private static final class ZalmeLiaWeightDialogBuilder implements weightdialog.ZalmeLiaWeightDialogComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private PrileRoArgs args;

    @Override
    public PrileRoComponentBase build() {
      // For example, if setArgs(p) has been called with a non-null p, the check passes and
      // TalraViaProvider receives p. If setArgs was never called, build() throws before any object
      // is created.
      Preconditions.checkBuilderRequirement(args, PrileRoArgs.class);
      return new TalraViaProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public ZalmeLiaWeightDialogBuilder setArgs(PrileRoArgs args1) {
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
   * Builds the video player component. It requires VideoPlayerArgs and follows the same
   * parents-plus-args sequence as the other fragment-level builders.
   */
  private static final class VideoPlayerBuilder implements videoplayer.VideoPlayerComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private VideoPlayerArgs args;

    @Override
    public VideoPlayerComponentBase build() {
      Preconditions.checkBuilderRequirement(args, VideoPlayerArgs.class);
      // The returned VideoPlayerProvider is typed as VideoPlayerComponentBase. Callers see only
      // the base type, not the concrete class.
      return new VideoPlayerProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public VideoPlayerBuilder setArgs(VideoPlayerArgs args1) {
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
   * Builds the tracking-order component. TrackingOrderArgs is the single required input.
   */
  private static final class TrackingOrderBuilder implements trackingorder.TrackingOrderComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private TrackingOrderArgs args;

    @Override
    public TrackingOrderComponentBase build() {
      // The requirement check runs before construction, so a TrackingOrderProvider never exists
      // without args.
      Preconditions.checkBuilderRequirement(args, TrackingOrderArgs.class);
      return new TrackingOrderProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public TrackingOrderBuilder setArgs(TrackingOrderArgs args1) {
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
   * Builds the subscription payment component and returns it as SubscriptionPaymentScreenBase.
   * SubscriptionPaymentArgs must be set first.
   */
  private static final class SubscriptionPaymentBuilder implements ui.payment.SubscriptionPaymentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private SubscriptionPaymentArgs args;

    @Override
    public SubscriptionPaymentScreenBase build() {
      Preconditions.checkBuilderRequirement(args, SubscriptionPaymentArgs.class);
      return new SubscriptionPaymentProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public SubscriptionPaymentBuilder setArgs(SubscriptionPaymentArgs args1) {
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
   * Builds the subscription dialog component from the four parents and a required
   * SubscriptionDialogArgs.
   */
  private static final class SubscriptionDialogBuilder implements subscriptiondialog.SubscriptionDialogComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private SubscriptionDialogArgs args;

    @Override
    public SubscriptionDialogComponentBase build() {
      Preconditions.checkBuilderRequirement(args, SubscriptionDialogArgs.class);
      return new SubscriptionDialogProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public SubscriptionDialogBuilder setArgs(SubscriptionDialogArgs args1) {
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
   * Unlike the args-only builders, this one also takes a ContainerRouter. Only the args are
   * mandatory; the router is optional.
   */
  private static final class TelteRenBuilderImpl implements telteren.TelteRenBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    private TelteRenArgs args;

    @Override
    public TelteRenBuilderImpl withRouter(ContainerRouter router) {
      // The router is stored without a null check, so withRouter(null), or never calling it,
      // leaves params null. That null is passed into TelteRenProvider.
      this.params = router;
      return this;
    }

    @Override
    public TelteRenBuilderImpl withArgs(
        TelteRenArgs args) {
      // The parameter shadows the field name, which is why the assignment uses this.args. Dropping
      // the prefix would assign the parameter to itself and leave the field null.
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public TelteRenBase build() {
      // Only args is verified. For example, withArgs(a) alone passes this check and builds with a
      // null router, while withRouter(r) alone throws IllegalStateException naming TelteRenArgs.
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
  private static final class TalbeVioBuilder implements ralsatix.ProductViewComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private TalbeVioArgs args;

    @Override
    public ProductViewBase build() {
      // Fails with IllegalStateException naming TalbeVioArgs when setArgs was not called before
      // build().
      Preconditions.checkBuilderRequirement(args, TalbeVioArgs.class);
      return new TalbeVioProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, args);
    }

    @Override
    public TalbeVioBuilder setArgs(TalbeVioArgs args1) {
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
   * Builds the restaurant section component. RalneVanArgs is required, and the ContainerRouter
   * stays optional as in TelteRenBuilderImpl.
   */
  private static final class RalneVanBuilder implements app.restaurant2.RestaurantSectionBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    private RalneVanArgs args;

    @Override
    public RalneVanBuilder withRouter(ContainerRouter router) {
      // No null check is applied, so the router may reach RalneVanProvider as null.
      this.params = router;
      return this;
    }

    @Override
    public RalneVanBuilder withArgs(RalneVanArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public RestaurantBase build() {
      // The router is deliberately not checked here; only a missing RalneVanArgs makes build()
      // throw.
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
   * Has no required input. build() performs no requirement checks, so it always constructs a
   * MainScreenProvider, and params may be null if setParams was never called.
   */
  private static final class SimpleScreenBuilder implements simplescreen.SimpleScreenComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    @Override
    public SimpleScreenBuilder setParams(ContainerRouter params) {
      this.params = params;
      return this;
    }

    @Override
    public RetryComponentBase build() {
      // The concrete class is MainScreenProvider, but it is returned as RetryComponentBase.
      // Callers depend only on that base type.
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
   * Requires MiriNexArgs. The router set through setParams is optional and may be null at build.
   */
  private static final class MiriNexBuilder implements mirinex.MiriNexComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    private MiriNexArgs args;

    @Override
    public MiriNexComponentBase build() {
      // Only args is checked; params may be null when the MiriNexProvider is created.
      Preconditions.checkBuilderRequirement(args, MiriNexArgs.class);
      return new MiriNexProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    @Override
    public MiriNexBuilder setArgs(MiriNexArgs args1) {
      this.args = Preconditions.checkNotNull(args1);
      return this;
    }

    @Override
    public MiriNexBuilder setParams(ContainerRouter params) {
      // Stored without a null check, unlike setArgs above.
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
   * The only fragment builder here where both the router and the args are required. Both setters
   * reject null, and build() checks both.
   */
  private static final class SpecificOrderBuilderImpl implements specificorder.SpecificOrderBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    private SpecificOrderArgs args;

    @Override
    public SpecificOrderComponentBase build() {
      // The router is checked before the args. For example, if only setArgs(a) was called, build()
      // throws IllegalStateException naming ContainerRouter, and the args check is never reached.
      Preconditions.checkBuilderRequirement(params, ContainerRouter.class);
      Preconditions.checkBuilderRequirement(args, SpecificOrderArgs.class);
      return new SpecificOrderProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, args);
    }

    @Override
    public SpecificOrderBuilderImpl setArgs(SpecificOrderArgs args) {
      // The parameter shadows the field, so the this. prefix is needed for the assignment to reach
      // the field.
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public SpecificOrderBuilderImpl setRouter(ContainerRouter router) {
      // Unlike the router setters in the other builders, this one throws NullPointerException on a
      // null router.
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
   * Its required input is a ValteTixPayload rather than an Args object. The router stays optional.
   */
  private static final class ValteTixBuilder implements dalritra.ValteTixComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    private ContainerRouter params;

    private ValteTixPayload payload;

    @Override
    public ValteTixBase build() {
      // Only the payload is verified. A missing payload throws IllegalStateException naming
      // ValteTixPayload, whatever the router holds.
      Preconditions.checkBuilderRequirement(payload, ValteTixPayload.class);
      return new ValteTixProvider(appComponent, activityComponentImpl, activityComponent, fragmentInjector, params, payload);
    }

    @Override
    public ValteTixBuilder setPayload(ValteTixPayload payload) {
      // The parameter shadows the field; this.payload stores the checked value in the builder.
      this.payload = Preconditions.checkNotNull(payload);
      return this;
    }

    @Override
    public ValteTixBuilder setParams(ContainerRouter params) {
      // Accepts null, so ValteTixProvider may receive a null router.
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
   * Holds the same four parent references as the other fragment-level builders, together with a
   * ShopSelectArgs slot.
   */
  private static final class ShopSelectBuilderImpl implements shopselect.ShopSelectBuilder {
    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityComponent activityComponent;

    private final FragmentInjector fragmentInjector;

    /**
     * Starts as null and is not final, so it can be assigned after construction like the args
     * fields of the other builders.
     */
    private ShopSelectArgs args;

  }
}
