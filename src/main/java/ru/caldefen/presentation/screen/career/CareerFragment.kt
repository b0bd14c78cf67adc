package ru.caldefen.presentation.screen.career

import androidx.lifecycle.ViewModelLazy
import app.binding.WebViewScreenBinding
import app.shop.utils.UserAgentHolder
import career.presentation.CareerBinder
import career.presentation.CareerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

/**
 * The careers page in a web view; the back arrow leaves the screen.
 */
@AndroidEntryPoint
internal class CareerFragment : Hilt_CareerFragment<CareerView>(R.layout.fragment_career) {

    @Inject
    lateinit var binderProvider: Provider<CareerBinder>

    @Inject
    lateinit var userAgentHolder: UserAgentHolder

    /**
     * binderProvider is lateinit, so the first access to viewModel must come after injection.
     */
    override val viewModel: CareerBinder by ViewModelLazy(
        CareerBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) },
    )

    override val viewImpl by viewProperty { CareerView(userAgentHolder, ::binding) }

    private val binding by fragmentViewBinding(WebViewScreenBinding::bind)

    companion object {
        fun create(): CareerFragment = CareerFragment()
    }
}
