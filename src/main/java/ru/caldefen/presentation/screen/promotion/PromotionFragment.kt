/*
 * Shows one promotion's details: the injected binder serves as the view model, and a details view
 * draws over the layout binding. Actions from the binder's event stream open either a QR-code
 * dialog or an icon dialog with the promotion's sticker arguments. The view's scroll listener is
 * attached only between onStart and onStop, so it is active only while the fragment is started.
 */
package ru.caldefen.presentation.screen.promotion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.PromoDetailBinding
import javax.inject.Provider
import app.dialogs.IconDialog
import javax.inject.Inject
import app.promo.ui.PromoAction
import app.promo.ui.PromoDetailsView
import app.promo.ui.PromotionBinder
import app.di2.LayoutIds
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment
import app.promotion3.StickerPromotionArgs
import ui.binding.fragmentViewBinding

class PromotionFragment : Hilt_PromotionFragment<PromoDetailsView>(LayoutIds.fragment_promotion) {

    @Inject
    lateinit var binderProvider: Provider<PromotionBinder>

    /**
     * The binder is created lazily in this fragment's view model store through a factory wrapping
     * the injected provider. Injection must therefore finish before viewModel is first read.
     */
    override val viewModel: PromotionBinder by ViewModelLazy(
        PromotionBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    private val binding by fragmentViewBinding(PromoDetailBinding::bind)

    override val viewImpl by viewProperty { PromoDetailsView(::binding) }

    // Registers the view's scroll listener on the binding.
    override fun onStart() {
        // The scroll listener is added before super.onStart() and removed before super.onStop(),
        // so listener setup and teardown stay paired around the base class steps.
        viewImpl.addScrollListener(binding)
        super.onStart()
    }

    // Removes the view's scroll listener from the binding.
    override fun onStop() {
        // This undoes the add made in onStart on each stop, so the binding holds the listener only
        // while the fragment is started.
        viewImpl.removeScrollListener(binding)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every action the binder emits goes to handleUiLabel.
        observeInFragment(viewModel.uiEvents, ::handleUiLabel)
    }

    private fun handleUiLabel(label: PromoAction) {
        when (label) {
            is PromoAction.ShowQrCode -> showObraVanDialog(label.qrCode)
            is PromoAction.ShowPromoItem -> showMessageDialog(label.args)
        }
    }

    private fun showObraVanDialog(qrCode: String) {
        // Using childFragmentManager ties the QR dialog to this fragment rather than the activity.
        ObraVanDialogFragment
            .newInstance(args = ObraVanDialogArgs(qrCode))
            .showDialog(childFragmentManager)
    }

    private fun showMessageDialog(args: StickerPromotionArgs) {
        // requireContext throws if the fragment is no longer attached.
        IconDialog(requireContext(), args).show()
    }

    companion object {

        fun newInstance(): PromotionFragment {
            return PromotionFragment()
        }
    }
}
