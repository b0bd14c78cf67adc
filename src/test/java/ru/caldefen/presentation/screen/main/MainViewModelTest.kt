/*
 * Builds MainViewModel from state flows for sign-in and cart, an empty third flow and a chat
 * interactor over proxy repositories, and records the actions it posts to liveEvents. Before each
 * test the static application field of AppInitializer is pointed at GraphApp, whose component
 * proxy returns this test's RootRouter, and after each test it is cleared. The main looper is
 * idled after building and after each state change so collectors and posted events settle before
 * assertions. Chat calls are logged by method name, and once chatDown is set every one throws
 * DomainException.
 */
package ru.caldefen.presentation.screen.main

import android.app.Application
import android.content.Context
import android.os.Looper
import app.api2.UserProfileService
import app.api2.UserService
import app.access.AuthorizationResult
import app.bundle.BridgeCallback
import app.chat.ChatRepository
import app.chat4.ConnectChatUseCase
import app.chat4.DisconnectChatUseCase
import app.chat4.ResumeChatUseCase
import app.di2.AppInitializer
import app.error2.ErrorInfo
import app.navigation2.RootRouter
import app.product.state.AvailabilityStatus
import app.sync.AuthCallback
import app.ui.base.AuthorizationHandler
import app.ui.base.DependencyHolder
import app.usecase2.GetUserUseCase
import basket.CartState
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.interactor.chat.ChatInteractor
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.screen.container.MainTab

/** The main screen's view model: the payload, the badges, the tabs and the chat session. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /** The application the base view model reads its router and error service from. */
    private class GraphApp(private val router: RootRouter) : Application(), GeneratedComponentManager<Any> {
        /**
         * Returns itself, so code asking for the application context gets this GraphApp.
         */
        override fun getApplicationContext(): Context = this
        /**
         * A new proxy implements all three interfaces: getRouter returns the test router,
         * provideService a do-nothing AuthCallback, and any other method a do-nothing
         * BridgeCallback proxy.
         */
        override fun generatedComponent(): Any = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(GeneratedComponent::class.java, AuthorizationHandler.RouterProvider::class.java, DependencyHolder.EntryPoint::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getRouter" -> router
                "provideService" -> fake<AuthCallback> { _, _ -> Unit }
                else -> fake<BridgeCallback> { _, _ -> Unit }
            }
        }
    }

    /**
     * Method names the chat repository received, in order.
     */
    private val chatCalls = mutableListOf<String>()
    /**
     * When true, each chat repository call throws before it is logged.
     */
    private var chatDown = false
    /**
     * Assigning these two flows drives the voice tab visibility and the cart badge.
     */
    private val loggedIn = MutableStateFlow(false)
    private val cart = MutableStateFlow<CartState>(CartState.Empty)
    /**
     * Every action from liveEvents, across the whole test.
     */
    private val actions = mutableListOf<MainAction>()
    /**
     * Shared with GraphApp, so commands the view model sends can reach the navigator set in the
     * expired-session test.
     */
    private val rootRouter = RootRouter()

    @Before
    fun startApp() {
        setApplication(GraphApp(rootRouter))
    }

    @After
    fun stopApp() {
        setApplication(null)
    }

    /** AppInitializer sets the application in onCreate only; the test hands the view model its own. */
    private fun setApplication(app: Application?) {
        // The field is static, hence set(null, …); clearing it in @After keeps one test's
        // application from reaching the next.
        AppInitializer::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, app)
    }

    private fun viewModel(
        payload: MainScreenPayload = MainScreenPayload(),
        cartFlow: Flow<CartState> = cart,
    ): MainViewModel {
        // Answers Unit to every method unless chatDown is set.
        val chat = fake<ChatRepository> { name, _ ->
            if (chatDown) throw DomainException("Chat is closed")
            chatCalls += name
            Unit
        }
        // Any profile call returns a User with discountsNew 0, and any user-service call returns
        // Unit.
        val chatInteractor = ChatInteractor(
            GetUserUseCase(fake<UserProfileService> { _, _ -> User(discountsNew = 0) }, fake<UserService> { _, _ -> Unit }),
            ResumeChatUseCase(chat, Dispatchers.Unconfined),
            ConnectChatUseCase(chat, Dispatchers.Unconfined),
            DisconnectChatUseCase(chat),
        )
        // observeForever needs no lifecycle owner, so actions are recorded from construction on;
        // idle then runs what the view model started.
        return MainViewModel(loggedIn, cartFlow, emptyFlow(), chatInteractor, payload, MainScreenPayloadNotifier()).also { vm ->
            vm.liveEvents.observeForever { actions += it }
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theOpeningPayloadSelectsItsTabAndShowsItsMessage() {
        // A PUSH_POPUP payload on the profile tab should produce ShowTab(PROFILE, false), then
        // PushDescription with the extra data.
        val vm = viewModel(MainScreenPayload(MainTab.PROFILE, MainScreenKind.PUSH_POPUP, extraData = "Sale today"))
        vm.handleEvent(MainScreenCommand.ProcessPayload())

        assertEquals(listOf(MainAction.ShowTab(MainTab.PROFILE, false), MainAction.PushDescription("Sale today")), actions)
    }

    @Test
    fun theCartBadgeCountsTheProductsAndTheVoiceTabFollowsTheSignIn() {
        val vm = viewModel()
        // Two products in the cart, so the badge is expected to read 2.
        cart.value = CartState.Filled(Cart(basket = listOf(product("1"), product("2"))))
        loggedIn.value = true
        // Idle lets the flow collectors see both new values before reading the state.
        idle()
        assertEquals(2, vm.stateFlow.value.cartBadge)
        assertEquals(true, vm.stateFlow.value.isVoiceAssistantTabVisible)

        cart.value = CartState.Empty
        loggedIn.value = false
        idle()
        assertEquals(0, vm.stateFlow.value.cartBadge)
        assertEquals(false, vm.stateFlow.value.isVoiceAssistantTabVisible)
    }

    @Test
    fun eachOpenCommandShowsItsTab() {
        val vm = viewModel()
        // Catalog and main menu come as ShowTab, with main menu opening MY_SPAR and true, while
        // the voice assistant comes as ChangeSelectedTab with no screens.
        vm.handleEvent(MainScreenCommand.OpenCatalog)
        vm.handleEvent(MainScreenCommand.OpenMainMenu)
        vm.handleEvent(MainScreenCommand.OpenVoiceAssistant)

        assertEquals(
            listOf(
                MainAction.ShowTab(MainTab.CATALOG, false),
                MainAction.ShowTab(MainTab.MY_SPAR, true),
                MainAction.ChangeSelectedTab(MainTab.VOICE_ASSISTANT, emptyList()),
            ),
            actions,
        )
    }

    @Test
    fun aPushOnTheCurrentOrdersOpensThemOverTheProfileTab() {
        val vm = viewModel(MainScreenPayload(extraAction = MainScreenKind.CURRENT_ORDERS))
        vm.handleEvent(MainScreenCommand.ProcessPayload())

        // The cast fails if the only action is of another type.
        val action = actions.single() as MainAction.ChangeSelectedTab
        assertEquals(MainTab.PROFILE, action.tab)
        // Exactly one screen is opened over the profile tab.
        assertEquals(1, action.screens.size)
    }

    @Test
    fun theChatPausesAndResumesWithTheScreenAndItsFailureIsShown() {
        val vm = viewModel()
        val errors = mutableListOf<ErrorInfo>()
        // Collects every ErrorInfo the view model posts to state.
        vm.state.observeForever { errors += it }

        vm.stopChat()
        vm.resumeChat()
        idle()
        // Stopping reaches the repository as "disconnect" and resuming as "reconnect"; neither
        // posted an error.
        assertEquals(listOf("disconnect", "reconnect"), chatCalls)

        chatDown = true
        vm.stopChat()
        idle()
        // The DomainException's message arrives as WithMessage, and it is the only error posted.
        assertEquals(listOf<ErrorInfo>(ErrorInfo.WithMessage(errorMessage = "Chat is closed")), errors)
    }

    @Test
    fun anExpiredSessionOpensTheSignInScreen() {
        val applied = mutableListOf<Command>()
        // The navigator records every command the router sends; it is set through a Cicerone built
        // on the shared rootRouter.
        Cicerone.create(rootRouter).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        // Collecting the cart flow throws UNAUTHORIZED, which should lead to exactly one Forward
        // command.
        viewModel(cartFlow = flow { throw UserAuthorizationException(AuthorizationResult.UNAUTHORIZED) })

        assertEquals(true, applied.single() is Forward)
    }

    /**
     * Positional arguments; products differ only in the id and the "a"-prefixed code.
     */
    private fun product(id: String) = CartProduct(
        id, "a$id", AvailabilityStatus.AVAILABLE, "Milk", 80.0, 90.0, 10, null, "pcs", 1.0, null,
        emptyMap(), 1.0, null, 1.0, false,
    )

    private companion object {
        // Passes every call's method name and arguments to answer; a no-argument call gets null
        // args from Proxy, replaced here with an empty array.
        inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            } as T
    }
}
