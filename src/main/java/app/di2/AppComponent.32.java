/*
 * Wires together the objects behind four screens: a catalog, a paged catalog, a chat and a chat
 * order screen. The outer component keeps modules and a set of providers that the nested
 * components read through their parent reference. Each nested component also holds an
 * ActivityComponentImpl, an ActivityComponent and a FragmentInjector. For the pager, chat and
 * chat-order components, the state provider's get() builds a store from a chain of newly
 * constructed executors or data sources and use cases, then adds dispatchers, router and error
 * handling taken from the parent. Each nested constructor stores its arguments before calling
 * initProvider, so the provider captures references that are already set.
 */
package app.di2;

import account.AccountApi;
import app.sdk.bridge.FeatureFlags;
import app.sdk.bridge.UriResolver;
import app.catalog2.CatalogExecutors;
import app.api2.CatalogSectionRepository;
import app.catalog.CatalogPagerExecutorsFactory;
import app.catalog.pager2.CatalogPagerStoreFactory;
import app.catalog.pager.CatalogPagerState;
import catalogstore.CatalogStoreFactory;
import productlist.ui.CatalogState;
import chat.ChatExecutors;
import chat.ChatStoreProvider;
import chatapi.ChatApiUseCase;
import app.chat.ChatRepository;
import app.chat4.ChatContext;
import app.chat4.ChatFeatureCheckUseCase;
import app.chat4.ChatFeedFactory;
import app.chat4.ChatHistoryFactory;
import app.chat4.ChatOptions;
import app.chat4.ChatSessionFactory;
import app.chat4.LoadPreviousUseCase;
import app.chat4.ObserveChatsUseCase;
import app.chat4.ReadAllMessagesUseCase;
import app.chat4.SendFileUseCase;
import app.chat4.SendMessageUseCase;
import app.chat4.StartChatUseCase;
import chatorder.ChatOrderDataSource;
import chatorder.ChatOrderStoreProvider;
import app.chatorder.ChatOrderStoreFactory;
import chatorderui.ChatOrderState;
import app.chat3.ChatStoreFactory;
import app.chat.mvi.ChatState;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import config.CatalogConfig;
import context.AppContext;
import app.dispatchers.DispatcherProvider;
import app.dto.CartRequestMapper;
import errors.ErrorHandler;
import frames.FrameProcessor;
import location.LocationProvider;
import app.mapper3.ChatMessageMapper;
import app.di.ChatModule;
import app.di.DatabaseModule;
import app.di.DependencyModule;
import app.di.MoshiModule;
import app.di.NetworkModule;
import modules.ProductRepository;
import modules.ProviderHolder;
import app.di.RepositoryModule;
import app.di.SpeechModule;
import app.navigation2.RootRouter;
import gk.ActivityNotifier;
import okhttp3.logging.HttpLoggingInterceptor;
import providers.InstanceProvider;
import routing.ContainerRouter;
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore;
import ru.caldefen.domain.feature.catalog.store.CatalogArgs;
import ru.caldefen.domain.feature.catalog.store.CatalogStore;
import ru.caldefen.domain.feature.chat.store.ChatStore;
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs;
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore;
import ru.caldefen.presentation.screen.main.MainActionNotifier;
import app.scanner.ServiceModule;
import app.storage.api.UserPreferences;
import app.sync.AuthCallback;
import app.sync.TokenProvider;
import threading.AppDispatchers;
import urifile.UriToFileUseCase;
import app.usecase.GetCatalogUseCase;

public final class AppComponent extends AppComponentBase {
    private final AppComponent self = this;
    private final AppContext appContext;
    private final RepositoryModule networkModule2;
    private final DependencyModule networkModule;
    private final ServiceModule analyticsModule2;
    private final ChatModule dataModule;
    private final NetworkModule dataModule2;
    private final MoshiModule apiModule;
    private final DatabaseModule analyticsComponent;
    private final DispatcherProvider analyticsModule;
    private final ProviderHolder authModule;
    private final SpeechModule clockModule;
    private final ProductRepository commentModule;
    /**
     * These providers are left non-final so they can be assigned after construction. The nested
     * components call get() on several of them, such as appDispatchersProvider, appConfig,
     * sessionProvider, catalogRepositoryProvider and contextProvider, each time they build a use
     * case.
     */
    private InstanceProvider<TokenProvider> cartProvider2;
    private InstanceProvider<UriResolver> sessionProvider;
    private InstanceProvider<LocationProvider> stateHolder;
    private InstanceProvider<AppDispatchers> catalogRepositoryProvider;
    private InstanceProvider<app.dispatchers2.AppDispatchers> appDispatchersProvider;
    private InstanceProvider<HttpLoggingInterceptor.Logger> httpLogger;
    private InstanceProvider<FrameProcessor> addressProvider3;
    private InstanceProvider<Language> languageProvider;
    private InstanceProvider<AuthCallback> appConfig;
    private InstanceProvider<CartRequestMapper> locationProvider2;
    private InstanceProvider<UserPreferences> contextProvider;

    /**
     * Catalog screen subcomponent: exposes a CatalogState provider and holds the factory methods
     * that build its CatalogStore from parent, ActivityComponent, ActivityComponentImpl and
     * FragmentInjector dependencies.
     */
    private static final class CatalogComponent extends CatalogComponentBase {
        private InstanceProvider<CatalogState> stateProvider;
        private final CatalogComponent self;
        private final ActivityComponent catalogDeps;
        private final CatalogArgs args;
        private final ActivityComponentImpl deps;
        private final AppComponent parent;
        private final ContainerRouter router;
        private final FragmentInjector pagerDeps;

        /**
         * Fields are stored first and initProvider runs last. The provider is handed self, parent,
         * deps, catalogDeps and pagerDeps, so calling it earlier would capture null references.
         */
        private CatalogComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent catalogDeps, FragmentInjector pagerDeps, ContainerRouter router, CatalogArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.catalogDeps = catalogDeps;
            this.pagerDeps = pagerDeps;
            this.args = args;
            this.router = router;
            initProvider(router, args);
        }

        /**
         * Returns the provider created in initProvider; state instances come from that provider's
         * get(), not from this method.
         */
        @Override
        public InstanceProvider<CatalogState> provideState() {
            return this.stateProvider;
        }

        /**
         * Builds a new CatalogExecutors on each call. It mixes catalog source, filters, sorting
         * and session use case from catalogDeps with the parent's config, section mapper and
         * dispatchers, plus a new GetCatalogUseCase. Argument order must match that constructor.
         */
        private CatalogExecutors createCatalogRepository() {
            return new CatalogExecutors(this.catalogDeps.provideCatalogSource(), this.catalogDeps.provideCatalogFilters(), (CatalogConfig) this.parent.catalogConfigProvider.get(), this.parent.catalogSectionMapper(), createCatalogMapper(), this.catalogDeps.provideCatalogSorting(), this.catalogDeps.provideSessionUseCase(), (app.dispatchers2.AppDispatchers) this.parent.appDispatchersProvider.get());
        }

        /**
         * The product repository is cast to catalogapi.ProductRepository, a different type from
         * the imported modules.ProductRepository, which is why it is written with its package.
         */
        private GetCatalogUseCase createCatalogMapper() {
            return new GetCatalogUseCase((CatalogSectionRepository) this.parent.catalogSectionRepositoryProvider.get(), (catalogapi.ProductRepository) this.parent.productRepositoryProvider.get(), (AuthCallback) this.parent.appConfig.get(), (AppDispatchers) this.parent.catalogRepositoryProvider.get());
        }

        /**
         * Creates the state provider with binding id 0, passing this component and its three
         * dependency holders.
         */
        private void initProvider(ContainerRouter router, CatalogArgs args) {
            this.stateProvider = new SwitchingProvider<>(this.parent, this.deps, this.catalogDeps, this.pagerDeps, this.self, 0);
        }

        /**
         * Top of the store chain: CatalogStoreFactory turns the assembled use case into a
         * CatalogStore. Each call rebuilds the whole chain down to GetCatalogUseCase.
         */
        private CatalogStore createCatalogStore() {
            return CatalogStoreFactory.create(createCatalogUseCase());
        }

        /**
         * The return type is written fully qualified because, inside this class, the simple name
         * CatalogComponent refers to the nested class itself. It combines the activity's store
         * factory, the fragment's cart provider value, the executors and the screen args.
         */
        private app.di2.CatalogComponent createCatalogUseCase() {
            return new app.di2.CatalogComponent(this.deps.storeFactoryProvider.get(), this.pagerDeps.cartProvider.get(), createCatalogRepository(), this.args);
        }
    }

    /**
     * Paged-catalog subcomponent with the same shape as the catalog one. Its state provider class
     * is defined here and builds a CatalogPagerState directly.
     */
    private static final class CatalogPagerComponent extends CatalogPagerComponentBase {
        private InstanceProvider<CatalogPagerState> stateProvider;
        private final CatalogPagerComponent self;
        private final ActivityComponent catalogDeps;
        private final CatalogArgs args;
        private final ActivityComponentImpl deps;
        private final AppComponent parent;
        private final ContainerRouter router;
        private final FragmentInjector pagerDeps;

        /**
         * Same ordering rule as the catalog constructor: every field, including router and args
         * that the state later reads, is set before initProvider.
         */
        private CatalogPagerComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent catalogDeps, FragmentInjector pagerDeps, ContainerRouter router, CatalogArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.catalogDeps = catalogDeps;
            this.pagerDeps = pagerDeps;
            this.router = router;
            this.args = args;
            initProvider(router, args);
        }

        /**
         * This override is named getState rather than provideState; it returns the provider built
         * in initProvider.
         */
        @Override
        public InstanceProvider<CatalogPagerState> getState() {
            return this.stateProvider;
        }

        /**
         * Builds the pager executors from the parent's dispatchers, notifier and auth callback,
         * the fragment's pager use case, and the activity's session use case and dispatcher.
         */
        private CatalogPagerExecutorsFactory createCatalogPagerSource() {
            return new CatalogPagerExecutorsFactory((app.dispatchers2.AppDispatchers) this.parent.appDispatchersProvider.get(), this.pagerDeps.buildCatalogPagerUseCase(), this.catalogDeps.provideSessionUseCase(), this.catalogDeps.provideDispatcher(), (ActivityNotifier) this.parent.settingsProvider2.get(), (AuthCallback) this.parent.appConfig.get());
        }

        /**
         * Qualified as catalogpager.CatalogPagerComponent because the simple name would resolve to
         * this enclosing class.
         */
        private catalogpager.CatalogPagerComponent createCatalogPagerUseCase() {
            return new catalogpager.CatalogPagerComponent(this.deps.storeFactoryProvider.get(), this.pagerDeps.cartProvider.get(), createCatalogPagerSource(), this.args);
        }

        /**
         * Binding id 0 is the only value the provider's get() accepts.
         */
        private void initProvider(ContainerRouter router, CatalogArgs args) {
            this.stateProvider = new CatalogPagerStateProvider<>(this.parent, this.deps, this.catalogDeps, this.pagerDeps, this.self, 0);
        }

        /**
         * Provider whose get() constructs a new CatalogPagerState on every call, with no caching.
         * It reads private members of the outer component directly, which is allowed because
         * nested classes of one top-level class share access.
         */
        private static final class CatalogPagerStateProvider<T> implements InstanceProvider<T> {
            private final CatalogPagerComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final ActivityComponentImpl catalogDeps;
            private final FragmentInjector pagerDeps;

            /**
             * Parameter names differ from the component's: here catalogDeps receives the
             * ActivityComponentImpl and deps receives the ActivityComponent, matching the
             * positions used in initProvider.
             */
            CatalogPagerStateProvider(AppComponent root, ActivityComponentImpl catalogDeps, ActivityComponent deps, FragmentInjector pagerDeps, CatalogPagerComponent component, int errorCode) {
                this.root = root;
                this.catalogDeps = catalogDeps;
                this.deps = deps;
                this.pagerDeps = pagerDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    // Example: a provider created with errorCode 3 throws AssertionError(3) on
                    // every get(); initProvider only ever passes 0.
                    throw new AssertionError(this.errorCode);
                }
                // Arguments are evaluated left to right, so the whole store chain is built before
                // any parent provider is queried. The unchecked cast to T matches the
                // InstanceProvider<CatalogPagerState> type it is stored as.
                return (T) new CatalogPagerState(this.component.createCatalogPagerStore(), (app.dispatchers2.AppDispatchers) this.root.appDispatchersProvider.get(), (RootRouter) this.root.analyticsTracker2.get(), (MainActionNotifier) this.root.mainScreenProvider.get(), (ErrorHandler) this.root.messagesProvider.get(), this.component.args, this.component.router);
            }
        }

        /**
         * Wraps the pager use case in a CatalogPagerStore; a new store is made for each state
         * built.
         */
        private CatalogPagerStore createCatalogPagerStore() {
            return CatalogPagerStoreFactory.create(createCatalogPagerUseCase());
        }
    }

    /**
     * Chat subcomponent: builds ChatState from a ChatStore whose executors collect seven chat use
     * cases, plus logger, attachment and region helpers from chatDeps and sessionDeps.
     */
    private static final class ChatComponent extends ChatComponentBase {
        private InstanceProvider<ChatState> stateProvider;
        private final ActivityComponent chatDeps;
        private final ActivityComponentImpl deps;
        private final ChatComponent self;
        private final AppComponent parent;
        private final FragmentInjector sessionDeps;

        /**
         * There are no screen args here, unlike the catalog and chat-order components;
         * initProvider still runs after all fields are set.
         */
        private ChatComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent chatDeps, FragmentInjector sessionDeps) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.chatDeps = chatDeps;
            this.sessionDeps = sessionDeps;
            initProvider();
        }

        @Override
        public InstanceProvider<ChatState> provideState() {
            return this.stateProvider;
        }

        /**
         * Built by constructor from the repository, auth callback, feature flags and the
         * dispatchers from catalogRepositoryProvider.
         */
        private StartChatUseCase createChatRemote() {
            return new StartChatUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (AuthCallback) this.parent.appConfig.get(), (FeatureFlags) this.parent.deliveryRepository2.get(), (AppDispatchers) this.parent.catalogRepositoryProvider.get());
        }

        /**
         * Use cases created by factory, like this one, get their feature flags and dispatcher set
         * afterwards by the matching apply method. Those setters finish before the instance
         * reaches ChatExecutors.
         */
        private SendMessageUseCase createChatFeed() {
            return applyChatFeed(ChatFeedFactory.create((ChatRepository) this.parent.chatRepositoryProvider.get()));
        }

        private SendFileUseCase createChatSession() {
            return applyChatSession(ChatSessionFactory.create((ChatRepository) this.parent.chatRepositoryProvider.get()));
        }

        /**
         * Needs only the parent's UriResolver and dispatchers, not the chat repository.
         */
        private UriToFileUseCase createChatNotifier() {
            return new UriToFileUseCase((UriResolver) this.parent.sessionProvider.get(), (AppDispatchers) this.parent.catalogRepositoryProvider.get());
        }

        private ObserveChatsUseCase createChatSocket() {
            return new ObserveChatsUseCase((ChatRepository) this.parent.chatRepositoryProvider.get(), (AppDispatchers) this.parent.catalogRepositoryProvider.get());
        }

        private ReadAllMessagesUseCase createChatHistory() {
            return applyChatHistory(ChatHistoryFactory.create((ChatRepository) this.parent.chatRepositoryProvider.get()));
        }

        /**
         * The LoadPreviousUseCase comes from ChatContext.create and is then completed by
         * applyChatMessage.
         */
        private LoadPreviousUseCase createChatUpdates() {
            return applyChatMessage(ChatContext.create((ChatRepository) this.parent.chatRepositoryProvider.get()));
        }

        /**
         * Argument order follows the ChatExecutors constructor: dispatchers, then the start,
         * send-message, send-file, load-previous, read-all, uri-to-file and observe use cases,
         * then logger, attachment, region selector, auth callback and resolver. Each call builds
         * all seven use cases anew.
         */
        private ChatExecutors createChatDataSource() {
            return new ChatExecutors((app.dispatchers2.AppDispatchers) this.parent.appDispatchersProvider.get(), createChatRemote(), createChatFeed(), createChatSession(), createChatUpdates(), createChatHistory(), createChatNotifier(), createChatSocket(), this.chatDeps.provideLoggerUseCase(), this.sessionDeps.createChatAttachmentUseCase(), this.chatDeps.buildRegionSelector(), (AuthCallback) this.parent.appConfig.get(), (UriResolver) this.parent.sessionProvider.get());
        }

        /**
         * Combines the activity's store factory and the fragment's cart value with the executors.
         */
        private ChatStoreProvider createChatRepository() {
            return new ChatStoreProvider(this.deps.storeFactoryProvider.get(), this.sessionDeps.cartProvider.get(), createChatDataSource());
        }

        private void initProvider() {
            this.stateProvider = new ChatStateProvider<>(this.parent, this.deps, this.chatDeps, this.sessionDeps, this.self, 0);
        }

        /**
         * Like the pager provider, it does not cache and builds a new ChatState and store for each
         * get().
         */
        private static final class ChatStateProvider<T> implements InstanceProvider<T> {
            private final ChatComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final ActivityComponentImpl chatDeps;
            private final FragmentInjector sessionDeps;

            ChatStateProvider(AppComponent root, ActivityComponentImpl chatDeps, ActivityComponent deps, FragmentInjector sessionDeps, ChatComponent component, int errorCode) {
                this.root = root;
                this.chatDeps = chatDeps;
                this.deps = deps;
                this.sessionDeps = sessionDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    // Any binding id other than 0 ends in an AssertionError carrying that id.
                    throw new AssertionError(this.errorCode);
                }
                // ChatState also receives the parent's chat message mapper, which the pager and
                // chat-order states are not given.
                return (T) new ChatState(this.component.createChatStore(), (app.dispatchers2.AppDispatchers) this.root.appDispatchersProvider.get(), (ErrorHandler) this.root.messagesProvider.get(), (RootRouter) this.root.analyticsTracker2.get(), (ChatMessageMapper) this.root.chatMessageMapperProvider.get());
            }
        }

        private ChatStore createChatStore() {
            return ChatStoreFactory.create(createChatRepository());
        }

        /**
         * The four apply methods set values on an already created use case through ChatOptions and
         * return the same object. The dispatcher here comes from giftCardStoreProvider, not from
         * the catalogRepositoryProvider used by the constructor-built chat use cases, though both
         * are cast to AppDispatchers.
         */
        private ReadAllMessagesUseCase applyChatHistory(ReadAllMessagesUseCase useCase) {
            ChatOptions.setFeatureFlags(useCase, (FeatureFlags) this.parent.deliveryRepository2.get());
            ChatOptions.setDispatcher(useCase, (AppDispatchers) this.parent.giftCardStoreProvider.get());
            return useCase;
        }

        private SendFileUseCase applyChatSession(SendFileUseCase useCase) {
            ChatOptions.setFeatureFlags(useCase, (FeatureFlags) this.parent.deliveryRepository2.get());
            ChatOptions.setDispatcher(useCase, (AppDispatchers) this.parent.giftCardStoreProvider.get());
            return useCase;
        }

        private SendMessageUseCase applyChatFeed(SendMessageUseCase useCase) {
            ChatOptions.setFeatureFlags(useCase, (FeatureFlags) this.parent.deliveryRepository2.get());
            ChatOptions.setDispatcher(useCase, (AppDispatchers) this.parent.giftCardStoreProvider.get());
            return useCase;
        }

        private LoadPreviousUseCase applyChatMessage(LoadPreviousUseCase useCase) {
            ChatOptions.setFeatureFlags(useCase, (FeatureFlags) this.parent.deliveryRepository2.get());
            ChatOptions.setDispatcher(useCase, (AppDispatchers) this.parent.giftCardStoreProvider.get());
            return useCase;
        }
    }

    /**
     * Chat-order subcomponent: builds ChatOrderState from a ChatOrderStore whose data source
     * combines an account API use case with a feature check. It passes the screen's ChatOrderArgs
     * into the store provider.
     */
    private static final class ChatOrderComponent extends ChatOrderComponentBase {
        private InstanceProvider<ChatOrderState> stateProvider;
        private final ActivityComponent chatDeps;
        private final ChatOrderArgs args;
        private final ActivityComponentImpl deps;
        private final ChatOrderComponent self;
        private final AppComponent parent;
        private final FragmentInjector sessionDeps;

        /**
         * args must be stored before initProvider, because the store chain reached through the
         * provider later reads this.args.
         */
        private ChatOrderComponent(AppComponent parent, ActivityComponentImpl deps, ActivityComponent chatDeps, FragmentInjector sessionDeps, ChatOrderArgs args) {
            this.self = this;
            this.parent = parent;
            this.deps = deps;
            this.chatDeps = chatDeps;
            this.sessionDeps = sessionDeps;
            this.args = args;
            initProvider(args);
        }

        @Override
        public InstanceProvider<ChatOrderState> provideState() {
            return this.stateProvider;
        }

        /**
         * Feature check that uses the parent's flags and the dispatchers from
         * catalogRepositoryProvider.
         */
        private ChatFeatureCheckUseCase createChatOrderMapper() {
            return new ChatFeatureCheckUseCase((FeatureFlags) this.parent.deliveryRepository2.get(), (AppDispatchers) this.parent.catalogRepositoryProvider.get());
        }

        /**
         * Reads the account API and user preferences from the parent; contextProvider is the
         * provider that holds UserPreferences.
         */
        private ChatApiUseCase createChatApi() {
            return new ChatApiUseCase((AccountApi) this.parent.accountApi.get(), (UserPreferences) this.parent.contextProvider.get());
        }

        /**
         * Argument order: dispatchers, API use case, feature check, auth callback, resolver.
         */
        private ChatOrderDataSource createChatOrderDataSource() {
            return new ChatOrderDataSource((app.dispatchers2.AppDispatchers) this.parent.appDispatchersProvider.get(), createChatApi(), createChatOrderMapper(), (AuthCallback) this.parent.appConfig.get(), (UriResolver) this.parent.sessionProvider.get());
        }

        /**
         * Unlike ChatStoreProvider, this one also takes the screen args.
         */
        private ChatOrderStoreProvider createChatOrderRepository() {
            return new ChatOrderStoreProvider(this.deps.storeFactoryProvider.get(), this.sessionDeps.cartProvider.get(), createChatOrderDataSource(), this.args);
        }

        private void initProvider(ChatOrderArgs args) {
            this.stateProvider = new ChatOrderStateProvider<>(this.parent, this.deps, this.chatDeps, this.sessionDeps, this.self, 0);
        }

        /**
         * Same pattern as the other state providers: only id 0 is accepted, and a new state is
         * built on each get().
         */
        private static final class ChatOrderStateProvider<T> implements InstanceProvider<T> {
            private final ActivityComponentImpl chatDeps;
            private final ChatOrderComponent component;
            private final ActivityComponent deps;
            private final int errorCode;
            private final AppComponent root;
            private final FragmentInjector sessionDeps;

            ChatOrderStateProvider(AppComponent root, ActivityComponentImpl chatDeps, ActivityComponent deps, FragmentInjector sessionDeps, ChatOrderComponent component, int errorCode) {
                this.root = root;
                this.chatDeps = chatDeps;
                this.deps = deps;
                this.sessionDeps = sessionDeps;
                this.component = component;
                this.errorCode = errorCode;
            }

            @Override
            public T get() {
                // Only binding 0 exists in this subcomponent
                if (this.errorCode != 0) {
                    throw new AssertionError(this.errorCode);
                }
                // ChatOrderState takes only the store, the dispatchers and the root router; no
                // error handler is passed.
                return (T) new ChatOrderState(this.component.createChatOrderStore(), (app.dispatchers2.AppDispatchers) this.root.appDispatchersProvider.get(), (RootRouter) this.root.analyticsTracker2.get());
            }
        }

        /**
         * Each call rebuilds the data source, the API use case and the feature check.
         */
        private ChatOrderStore createChatOrderStore() {
            return ChatOrderStoreFactory.create(createChatOrderRepository());
        }
    }
}
