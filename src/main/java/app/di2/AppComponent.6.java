/*
 * Builds the application's dependency component. The nested Builder takes the AppContext and fills
 * every module field that is still null with a new default instance. It then hands the thirteen
 * objects to the private constructor. The constructor stores each one in a final field and then
 * runs three provider-setup methods in a fixed order, each getting the same arguments.
 */
package app.di2;

import app.core.AppContext;
import app.di.AuthModule;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import app.di.ProductRepository;
import app.di.RemoteConfigModule;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.dispatchers.DispatcherProvider;
import app.model.Model;
import app.scanner.ServiceModule;
import app.util.StoreFactory;
import di.Provider;

/**
 * Dependency-injection component that wires the application's modules together.
 */
public final class AppComponent extends InjectedBaseUniform {
  /**
   * A provider object that holds a reference to the AppComponent that made it, plus an integer
   * factoryId that tells instances within one component apart.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent owner;

    private final int factoryId;

    SwitchingProvider(AppComponent owner, int factoryId) {
      this.owner = owner;
      this.factoryId = factoryId;
    }
  }

  /**
   * Collects the constructor inputs. Every field starts as null, and build2 fills any null module
   * field with a default.
   */
  public static final class Builder {
    private AppContext sink;

    private ProductRepository source;

    private RemoteConfigModule channelPart;

    private ChatModule cursor;

    private DispatcherProvider counter;

    private DatabaseModule limiter;

    private MoshiModule buffer;

    private AuthModule timer;

    private NetworkModule queue;

    private ServiceModule logger;

    private RepositoryModule router;

    private DependencyModule channel;

    private SpeechModule reader;

    private Builder() {
    }

    /**
     * Despite its name, this setter stores into sink, not source. The argument first passes
     * through StoreFactory.checkNotNull.
     */
    public Builder withSource(AppContext createCort) {
      this.sink = StoreFactory.checkNotNull(createCort);
      return this;
    }

    /**
     * Reads each field and creates a new instance only when the field is still null, so a value
     * already present is kept. The AppContext check sits among the defaults, but the order of
     * these independent steps does not change the result.
     */
    public app.di2.InjectedBaseUniform build2() {
      if (source == null) {
        this.source = new ProductRepository();
      }
      // The application context has no default and must have been supplied
      StoreFactory.checkBuilderRequirement(sink, AppContext.class);
      if (channelPart == null) {
        this.channelPart = new RemoteConfigModule();
      }
      if (cursor == null) {
        this.cursor = new ChatModule();
      }
      if (counter == null) {
        this.counter = new DispatcherProvider();
      }
      if (limiter == null) {
        this.limiter = new DatabaseModule();
      }
      if (buffer == null) {
        this.buffer = new MoshiModule();
      }
      if (timer == null) {
        this.timer = new AuthModule();
      }
      if (queue == null) {
        this.queue = new NetworkModule();
      }
      if (logger == null) {
        this.logger = new ServiceModule();
      }
      if (router == null) {
        this.router = new RepositoryModule();
      }
      if (channel == null) {
        this.channel = new DependencyModule();
      }
      if (reader == null) {
        this.reader = new SpeechModule();
      }
      // The argument order must match the constructor's parameter order. For example, source lands
      // in commentModule and sink lands in appContext, so swapping two arguments of the same type
      // would silently cross-wire the fields.
      return new app.di2.AppComponent(source, sink, channelPart, cursor, counter, limiter, buffer, timer, queue, logger, router, channel, reader);
    }
  }

  /**
   * Each call returns a separate Builder with all fields null, so builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  private final ServiceModule analyticsModule2;

  private final DispatcherProvider analyticsModule;

  private final DatabaseModule analyticsComponent;

  private final RemoteConfigModule handler;

  private final NetworkModule dataModule2;

  private final MoshiModule apiModule;

  private final AuthModule authModule;

  private final DependencyModule networkModule;

  private final ChatModule dataModule;

  private final RepositoryModule networkModule2;

  private final SpeechModule clockModule;

  private final ProductRepository commentModule;

  private final AppContext appContext;

  /**
   * Unlike the module fields, this one is not final and is not assigned by the constructor body
   * itself.
   */
  private Provider<Model> modelProvider;

  private AppComponent(ProductRepository commentModule, AppContext appContext,
      RemoteConfigModule handler, ChatModule dataModule, DispatcherProvider analyticsModule,
      DatabaseModule analyticsComponent, MoshiModule apiModule, AuthModule authModule,
      NetworkModule dataModule2, ServiceModule analyticsModule2, RepositoryModule networkModule2,
      DependencyModule networkModule, SpeechModule clockModule) {
    // Assigns the fields before the setup calls, so those methods see a fully populated component
    // if they read fields rather than their parameters.
    this.appContext = appContext;
    this.networkModule2 = networkModule2;
    this.networkModule = networkModule;
    this.analyticsModule2 = analyticsModule2;
    this.dataModule = dataModule;
    this.dataModule2 = dataModule2;
    this.apiModule = apiModule;
    this.analyticsComponent = analyticsComponent;
    this.analyticsModule = analyticsModule;
    this.authModule = authModule;
    this.clockModule = clockModule;
    this.handler = handler;
    this.commentModule = commentModule;
    // Provider setup is split across several initializer methods
    initProviders(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
    // Runs only after initProviders returns and gets an identical argument list.
    registerProviders(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
    // The last setup step. The constructor finishes only after all three methods complete.
    initProviders2(commentModule, appContext, handler, dataModule, analyticsModule, analyticsComponent,
        apiModule, authModule, dataModule2, analyticsModule2, networkModule2, networkModule, clockModule);
  }
}
