/*
 * Holds the application-level module fields and a set of private nested builders, one per feature
 * screen or dialog. Each builder captures the same four parents (this AppComponent, an
 * ActivityComponentImpl, an ActivityComponent and a FragmentInjector) and passes them, in that
 * order, to the component it constructs. Most builders follow a two-step protocol: withArgs or
 * setArgs stores the feature's argument object after passing it through StoreFactory.wrap, then
 * build hands the stored value and its class to StoreFactory.require before constructing the
 * child. The plain-dialog builder has no argument step at all. A builder keeps no state beyond its
 * parents and the last argument set, so every child built from one builder shares those parents.
 */
package app.di2;

import ru.caldefen.domain.feature.ads.image.store.ImagePopupDialogArgs;
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs;
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs;
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs;
import ru.caldefen.domain.feature.auth.login.store.LoginArgs;
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs;
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs;
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs;
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs;
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs;
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs;
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs;
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs;
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs;
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs;
import app.registration.ui.RegistrationScreenBuilder;
import app.signup.RegistrationComponentBuilder;
import app.login.state.LoginComponentBuilder;
import app.auth.state.AuthorizationBuilder;
import app.smsverify.ComponentBuilder;
import app.promocode.PromoCodeComponentBuilder;
import app.imagepopup.ImagePopupComponentBuilder;
import galberen.effect.VoiceAssistantComponentBuilder;
import app.updateapplication.UpdateApplicationComponentBuilder;
import app.themeswitch.ThemeSwitchComponentBuilder;
import app.obravan.ObraVanComponentBuilder;
import app.shopdetails.ShopDetailsComponentBuilder;
import app.brivevik.AmountDialogBuilder;
import app.excisesticker.DrataZaComponentBuilder;
import app.plaindialog.PlainDialogComponentBuilder;
import rateorder2.RateOrderBuilder;
import app.qrcode.QrCodeComponentBuilder;
import app.di.ChatModule;
import app.di.DependencyModule;
import app.di.RepositoryModule;
import app.scanner.ServiceModule;
import app.context.AppContext;
import app.util.StoreFactory;

/**
 * Each builder below receives this instance as its first constructor argument and forwards it
 * first to the child it builds, so every child made here gets the same AppComponent.
 */
public final class AppComponent extends InjectedBaseUniform {
  /**
   * Final, so once set it cannot be replaced for the life of this component.
   */
  private final AppContext appContext;

  /**
   * Despite its name, this field holds a RepositoryModule; go by the type, not the name, when
   * looking for repository bindings.
   */
  private final RepositoryModule networkModule2;

  /**
   * Holds the ServiceModule from the scanner package, whatever the field name suggests.
   */
  private final ServiceModule analyticsModule2;

  /**
   * Holds the ChatModule; the name dataModule does not reflect its type.
   */
  private final ChatModule dataModule;

  /**
   * Holds the DependencyModule, which is a different type from networkModule2 above even though
   * the names differ only by a suffix.
   */
  private final DependencyModule networkModule;

  /**
   * Registration-screen builder that only records the four parents; its constructor is private,
   * and Java then lets only code inside AppComponent create it.
   */
  private static final class ModuleBinder implements RegistrationScreenBuilder {
    /**
     * The four parents are final and set once by the constructor; the names screen, component,
     * scope and wrapper keep the same order in most builders below.
     */
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ModuleBinder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }
  }

  /**
   * Two-step builder for RegistrationComponent: withArgs must come before build, and each build
   * call makes a new component from the same parents and arguments, so two calls give two
   * components sharing one args value.
   */
  private static final class RegistrationDialogBuilder implements RegistrationComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    /**
     * Java leaves this field null until withArgs runs; build passes whatever is stored here, null
     * included, to StoreFactory.require.
     */
    private RegistrationArgs args;

    private RegistrationDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    /**
     * Stores the wrapped value rather than the raw argument and returns this, so a caller can
     * write withArgs(a).build(); a second call replaces the first value.
     */
    @Override
    public RegistrationDialogBuilder withArgs(RegistrationArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    /**
     * The RegistrationComponent constructor gets screen, component, scope and wrapper in the order
     * the builder received them, then the stored args.
     */
    @Override
    public ScreenBaseI build() {
      StoreFactory.require(args, RegistrationArgs.class);
      return new RegistrationComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Same protocol as the registration builder, producing a LoginComponent exposed only as
   * ScreenBaseK.
   */
  private static final class LoginDialogBuilder implements LoginComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private LoginArgs args;

    private LoginDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    /**
     * Java allows the override to narrow the return type to LoginDialogBuilder, which keeps
     * chaining typed to this builder.
     */
    @Override
    public LoginDialogBuilder withArgs(LoginArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ScreenBaseK build() {
      StoreFactory.require(args, LoginArgs.class);
      return new LoginComponent(screen, component, scope, wrapper, args);
    }
  }

  private static final class AuthorizationDialogBuilder implements AuthorizationBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private AuthorizationArgs args;

    private AuthorizationDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public AuthorizationDialogBuilder setArgs(AuthorizationArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public AuthorizationBase build() {
      StoreFactory.require(args, AuthorizationArgs.class);
      // The AuthorizationDialogModule is returned as AuthorizationBase, so callers see only the
      // base type.
      return new AuthorizationDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects MelveNexArgs and builds an MelveNexDialogModule. It implements the interface
   * imported as ComponentBuilder from the smsverify package.
   */
  private static final class MelveNexDialogBuilder implements ComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    /**
     * Null until withArgs stores a wrapped MelveNexArgs; the argument type comes from the auth
     * package although the interface comes from smsverify.
     */
    private MelveNexArgs args;

    private MelveNexDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public MelveNexDialogBuilder withArgs(MelveNexArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public MelveNexComponentBase build() {
      // The return type is MelveNexComponentBase, so code using the builder through its interface
      // depends only on that base type.
      StoreFactory.require(args, MelveNexArgs.class);
      return new MelveNexDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Builds a PromoCodeDialogModule from PromoCodePopupDialogArgs and exposes it as ScreenBaseT.
   */
  private static final class PromoCodePopupDialogBuilder implements PromoCodeComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private PromoCodePopupDialogArgs args;

    private PromoCodePopupDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public PromoCodePopupDialogBuilder withArgs(PromoCodePopupDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ScreenBaseT build() {
      // The class token PromoCodePopupDialogArgs.class is passed with the value, matching the
      // field's declared type.
      StoreFactory.require(args, PromoCodePopupDialogArgs.class);
      return new PromoCodeDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Builds an ImagePopupDialogModule from ImagePopupDialogArgs and returns it as ImagePopupBase.
   */
  private static final class ImagePopupDialogBuilder implements ImagePopupComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ImagePopupDialogArgs args;

    private ImagePopupDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ImagePopupDialogBuilder withArgs(ImagePopupDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ImagePopupBase build() {
      StoreFactory.require(args, ImagePopupDialogArgs.class);
      return new ImagePopupDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Implements an interface from the galberen.effect package; build wraps
   * VoiceAssistantProductDialogArgs into a VoiceAssistantProductModule typed as
   * GalbeRenEffectBase.
   */
  private static final class VoiceAssistantProductDialogBuilder implements VoiceAssistantComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private VoiceAssistantProductDialogArgs args;

    private VoiceAssistantProductDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public VoiceAssistantProductDialogBuilder withArgs(
        VoiceAssistantProductDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public GalbeRenEffectBase build() {
      StoreFactory.require(args, VoiceAssistantProductDialogArgs.class);
      return new VoiceAssistantProductModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects RenroNixDialogArgs and builds an RenroNixModule.
   */
  private static final class RenroNixDialogBuilder implements UpdateApplicationComponentBuilder {
    /**
     * The class implements UpdateApplicationComponentBuilder, so callers reach it through that
     * interface while the arguments it takes are RenroNixDialogArgs.
     */
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private RenroNixDialogArgs args;

    private RenroNixDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public RenroNixDialogBuilder withArgs(
        RenroNixDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public RenroNixDialogBase build() {
      // The result is typed as RenroNixDialogBase, not as the concrete RenroNixModule.
      StoreFactory.require(args, RenroNixDialogArgs.class);
      return new RenroNixModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Builds a ThemeSwitchModule from ThemeSwitchDialogArgs; callers hold it as
   * ThemeSwitchComponentBuilder and get back a ThemeSwitchComponentBase.
   */
  private static final class ThemeSwitchDialogBuilder implements ThemeSwitchComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ThemeSwitchDialogArgs args;

    private ThemeSwitchDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ThemeSwitchDialogBuilder withArgs(ThemeSwitchDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ThemeSwitchComponentBase build() {
      StoreFactory.require(args, ThemeSwitchDialogArgs.class);
      return new ThemeSwitchModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects ObraVanDialogArgs and builds a ObraVanModule.
   */
  private static final class ObraVanDialogBuilder implements ObraVanComponentBuilder {
    /**
     * Same four parents as the other builders, forwarded unchanged to ObraVanModule.
     */
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ObraVanDialogArgs args;

    private ObraVanDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ObraVanDialogBuilder withArgs(
        ObraVanDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ScreenBaseW build() {
      // Returned as ScreenBaseW, so only that base type is visible to callers.
      StoreFactory.require(args, ObraVanDialogArgs.class);
      return new ObraVanModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Builds a ShopDetailsModule from ShopDetailsDialogArgs and returns it as ShopDetailsDialogBase.
   */
  private static final class ShopDetailsDialogBuilder implements ShopDetailsComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private ShopDetailsDialogArgs args;

    private ShopDetailsDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public ShopDetailsDialogBuilder withArgs(ShopDetailsDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ShopDetailsDialogBase build() {
      StoreFactory.require(args, ShopDetailsDialogArgs.class);
      return new ShopDetailsModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Uses setArgs like the authorization builder. It implements AmountDialogBuilder and takes
   * QuareFenProductDialogArgs, but build returns a ReservedDialogModule typed as AmountDialogBase,
   * so the names of the interface, arguments and product do not line up.
   */
  private static final class QuareFenProductDialogBuilder implements AmountDialogBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private QuareFenProductDialogArgs args;

    private QuareFenProductDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public QuareFenProductDialogBuilder setArgs(
        QuareFenProductDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public AmountDialogBase build() {
      // The check uses QuareFenProductDialogArgs.class, the argument type, not the name of the
      // product class.
      StoreFactory.require(args, QuareFenProductDialogArgs.class);
      return new ReservedDialogModule(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Collects DrataZaDialogArgs and builds a DrataZaComponent.
   */
  private static final class DrataZaDialogBuilder implements DrataZaComponentBuilder {
    /**
     * Implements DrataZaComponentBuilder from the excisesticker package, whose name differs from
     * the DrataZa argument and component types.
     */
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private DrataZaDialogArgs args;

    private DrataZaDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public DrataZaDialogBuilder withArgs(
        DrataZaDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public ScreenBaseF build() {
      // Returns the DrataZaComponent as ScreenBaseF.
      StoreFactory.require(args, DrataZaDialogArgs.class);
      return new DrataZaComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Holds no argument field, so build depends only on the four parents and can run right after
   * construction.
   */
  private static final class PlainDialogBuilder implements PlainDialogComponentBuilder {
    private final AppComponent screen;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private final ActivityComponentImpl component;

    /**
     * Fields are assigned in a different order from the other builders, but each parameter still
     * goes to the field of its own type, and build passes them back in the usual screen,
     * component, scope, wrapper order.
     */
    private PlainDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.scope = scope;
      this.wrapper = wrapper;
      this.component = component;
    }

    /**
     * Every call returns a new MitaNixComponent built from the captured parents.
     */
    @Override
    public MitaNixComponentBase build() {
      return new MitaNixComponent(screen, component, scope, wrapper);
    }
  }

  /**
   * Builds a RateOrderComponent from RateOrderDialogArgs and returns it as RateOrderBase; the
   * implemented interface comes from the rateorder2 package.
   */
  private static final class RateOrderDialogBuilder implements RateOrderBuilder {
    private final AppComponent screen;

    private final ActivityComponentImpl component;

    private final ActivityComponent scope;

    private final FragmentInjector wrapper;

    private RateOrderDialogArgs args;

    private RateOrderDialogBuilder(AppComponent screen,
        ActivityComponentImpl component, ActivityComponent scope,
        FragmentInjector wrapper) {
      this.screen = screen;
      this.component = component;
      this.scope = scope;
      this.wrapper = wrapper;
    }

    @Override
    public RateOrderDialogBuilder withArgs(RateOrderDialogArgs args) {
      this.args = StoreFactory.wrap(args);
      return this;
    }

    @Override
    public RateOrderBase build() {
      StoreFactory.require(args, RateOrderDialogArgs.class);
      return new RateOrderComponent(screen, component, scope, wrapper, args);
    }
  }

  /**
   * Field names differ here: component holds the AppComponent and component2 holds the
   * ActivityComponentImpl, so anyone forwarding these to a child must map by type, not by name.
   */
  private static final class QrCodeDialogBuilder implements QrCodeComponentBuilder {
    private final AppComponent component;

    private final ActivityComponent scope;

    private final FragmentInjector parentComponent;

    private final ActivityComponentImpl component2;

    /**
     * QrCodeArgs field, null until something assigns it.
     */
    private QrCodeArgs args;

    /**
     * The parameter order matches the other builders (AppComponent, ActivityComponentImpl,
     * ActivityComponent, FragmentInjector) even though the parameter names do not.
     */
    private QrCodeDialogBuilder(AppComponent component,
        ActivityComponentImpl component2, ActivityComponent scope,
        FragmentInjector parentComponent) {
      this.component = component;
      this.scope = scope;
      this.parentComponent = parentComponent;
      this.component2 = component2;
    }
  }
}
