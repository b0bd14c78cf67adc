package ru.caldefen.presentation.screen.splash

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.SplashBinding
import app.bridge.UriPickerLauncher
import app.deeplink.SplashAnimator
import app.navigation2.SparNavigator
import com.github.terrakok.cicerone.NavigatorHolder
import javax.inject.Provider
import ru.caldefen.mvi.MviViewModel
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInActivity

/**
 * The screen the app starts on: shows the logo and the greeting, reads the dynamic link the app was
 * opened with, and once the start data is loaded plays the greeting and goes on to the main screen
 * with the intent's deep link and push extras.
 */
class SplashActivity : HiltSplashActivity<SplashView>() {

    lateinit var animationUtils: SplashAnimator

    lateinit var dynamicLinkResolver: UriPickerLauncher

    lateinit var navigatorHolder: NavigatorHolder

    internal lateinit var binderProvider: Provider<SplashBinder>

    private val binding: SplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashBinding.inflate(layoutInflater)
    }

    private val navigator by lazy { SparNavigator(this, binding.container.id) }

    private val binder: SplashBinder by viewModels { ViewModelFactory(binderProvider) }

    override val store: MviViewModel<SplashView> get() = binder

    /**
     * The deep link and the string extras of the launching intent travel with the greeting's end.
     */
    override val view: SplashView by lazy(LazyThreadSafetyMode.NONE) {
        val extras = intent.extras
        SplashView(
            binding = { binding },
            animationUtils = animationUtils,
            deepLink = intent.data,
            extrasData = extras?.keySet()?.associateWith { extras.get(it) }?.filterValues { it != null }
                ?.mapValues { it.value!! } ?: emptyMap(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        observeInActivity(binder.events, ::handleEvent)
        dynamicLinkResolver.launch(this) { uri ->
            view.emitEvent(SplashEvent.DynamicLinkReceivedEvent(uri))
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun handleEvent(event: SplashNavigationEvent) {
        when (event) {
            SplashNavigationEvent.Proceed -> view.playAnimation()
            SplashNavigationEvent.Stay -> Unit
        }
    }
}
