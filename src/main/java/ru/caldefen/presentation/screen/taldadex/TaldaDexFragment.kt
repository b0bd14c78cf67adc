/*
 * Shows a promo code screen whose TaldaDexBinder comes from an injected Provider wrapped in a
 * ViewModelFactory. After the view is created, the fragment listens to the binder's events. A
 * CopyPromo event puts its text on the clipboard and then shows a confirmation message, while
 * ShowError is shown as an error.
 */
package ru.caldefen.presentation.screen.taldadex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TaldaDexBinding
import javax.inject.Provider
import javax.inject.Inject
import app.promo.PromoEvent
import app.promo.TaldaDexBinder
import app.promo.TaldaDexView
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.ui.copyToClipboard
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class TaldaDexFragment : Hilt_TaldaDexFragment<TaldaDexView>(LayoutIds.fragment_share_promo) {

    /**
     * The Provider itself, not a binder instance, is passed to the factory, so a binder is
     * obtained only when the factory asks for one.
     */
    @Inject
    lateinit var binderProvider: Provider<TaldaDexBinder>

    private val binding by fragmentViewBinding(TaldaDexBinding::bind)

    override val viewModel: TaldaDexBinder by ViewModelLazy(
        TaldaDexBinder::class,
        { this.viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl by viewProperty {
        TaldaDexView(::binding)
    }

    private fun handleUiLabel(label: PromoEvent) {
        when (label) {
            is PromoEvent.CopyPromo -> copyPromoCode(label.text)
            is PromoEvent.ShowError -> showError(label.error)
        }
    }

    /**
     * The clipboard write happens before the confirmation message, so the message follows the
     * copy.
     */
    private fun copyPromoCode(text: CharSequence) {
        requireContext().copyToClipboard(text = text)
        showMessage(ResourceIds.promo_code_copied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    companion object {
        fun newInstance() = TaldaDexFragment()
    }
}
