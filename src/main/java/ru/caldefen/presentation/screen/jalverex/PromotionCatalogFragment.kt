/*
 * Shows a promotion catalog screen: the injected binder serves as the view model, and a view
 * holder draws over the layout binding. Effects from the binder's event stream are routed, once
 * the view exists, to an error message, an icon dialog or a QR-code dialog.
 */
package ru.caldefen.presentation.screen.jalverex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import promo.stickers.PromoEffect
import promo.stickers.PromotionCatalogBinder
import promo.stickers.PromotionCatalogViewHolder
import app.binding.PromotionCatalogBinding
import javax.inject.Provider
import app.dialogs.IconDialog
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment
import app.promotion3.StickerPromotionArgs
import ui.binding.fragmentViewBinding

class PromotionCatalogFragment :
    Hilt_PromotionCatalogFragment<PromotionCatalogViewHolder>(LayoutIds.fragment_promotion_catalog) {

    @Inject
    lateinit var binderProvider: Provider<PromotionCatalogBinder>

    /**
     * The binder is created on first access and kept in this fragment's view model store, so later
     * reads return the same binder. The factory lambda reads binderProvider at that moment, so
     * field injection must already be done.
     */
    override val viewModel: PromotionCatalogBinder by ViewModelLazy(
        PromotionCatalogBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    private val binding by fragmentViewBinding(PromotionCatalogBinding::bind)

    override val viewImpl by viewProperty { PromotionCatalogViewHolder(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every effect the binder emits is handed to handleUiLabel, which picks how to show it.
        observeInFragment(viewModel.uiEvents, ::handleUiLabel)
    }

    private fun handleUiLabel(label: PromoEffect) {
        when (label) {
            is PromoEffect.ShowError -> showError(label.error)
            is PromoEffect.ShowPromoItem -> showMessageDialog(label.args)
            is PromoEffect.ShowQrDialog -> showObraVanDialog(label.qrCode)
        }
    }

    private fun showObraVanDialog(qrCode: String) {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment rather
        // than to the activity.
        ObraVanDialogFragment
            .newInstance(args = ObraVanDialogArgs(qrCode))
            .showDialog(childFragmentManager)
    }

    private fun showMessageDialog(args: StickerPromotionArgs) {
        // requireContext throws if the fragment is detached when the effect arrives.
        IconDialog(requireContext(), args).show()
    }

    companion object {

        fun newInstance(): PromotionCatalogFragment {
            return PromotionCatalogFragment()
        }
    }
}
