/*
 * Shows a product as a bottom-sheet dialog while the voice assistant is active, and turns the
 * binder's effect stream into UI reactions. newInstance stores the args and the listener. Later,
 * the injected component builder turns those args into the binder behind the view model. Once the
 * view exists, each effect either forwards an assistant action to the listener, shows an error
 * dialog whose button retries through the view, opens a photo dialog, or closes the sheet.
 */
package ru.caldefen.presentation.dialog.voiceassistant.product

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.MessageDialog
import app.dialogs.PhotoDialog
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import com.google.android.material.R.id as MaterialIds
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.binding.ProductDetailBinding as FragmentSpecificProductBinding
import galberen.effect.BinderProvider
import galberen.effect.GalbeRenEffect
import galberen.effect.ProductDetailsViewHolder as VoiceAssistantProductDialogViewImpl
import galberen.effect.VoiceAssistantProductDialogBinder
import galberen.effect.VoiceAssistantProductDialogBuilder as ProductComponentBuilder
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding
import voiceassistant3.VoiceAssistantUiAction

/**
 * Диалог экрана товара в момент использования голосового помощника
 */
@AndroidEntryPoint
class VoiceAssistantProductDialogFragment :
    Hilt_VoiceAssistantProductDialogFragment<VoiceAssistantProductDialogViewImpl>(LayoutIds.fragment_specific_product) {

    @Inject
    lateinit var componentBuilder: ProductComponentBuilder

    /**
     * Only set by newInstance, so the fragment must be created through it. Action results are
     * ignored while it is unset, as after the system recreates the fragment.
     */
    private lateinit var assistantListener: (VoiceAssistantUiAction) -> Unit

    /**
     * Built lazily: the injected builder receives the initial args, builds a component, and the
     * BinderProvider entry point supplies the binder that ViewModelFactory wraps. So
     * componentBuilder must be injected and the args set by newInstance must be present before
     * first access.
     */
    override val viewModel by viewModels<VoiceAssistantProductDialogBinder> {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.setArgs(getInitialArgs<VoiceAssistantProductDialogArgs>()).build(),
                BinderProvider::class.java
            ).binder
        )
    }

    /**
     * The view holder receives a reference to the binding property rather than its current value,
     * so the binding is resolved each time the holder reads it.
     */
    override val viewImpl by viewProperty {
        VoiceAssistantProductDialogViewImpl(::binding)
    }

    /**
     * Both getters return the same lazily created instances, so repeated calls, such as the retry
     * button, reuse one binder and one view.
     */
    override fun getBinder(): VoiceAssistantProductDialogBinder = viewModel
    override fun createView(): VoiceAssistantProductDialogViewImpl = viewImpl

    private val binding by bottomSheetViewBinding(FragmentSpecificProductBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes after super so the view already exists; every effect emitted on the binder's
        // intents goes to handleUiLabel.
        observeInFragment(getBinder().intents, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(bottomSheetDialog)
        // The sheet view is looked up only once the dialog is showing; if the Material sheet id is
        // not found, the default background and height stay.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(MaterialIds.design_bottom_sheet)

            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
                fixHeight(bottomSheet)
            }
        }
        return bottomSheetDialog
    }

    /**
     * Each effect type maps to one reaction; NoEffect closes the dialog instead of being ignored.
     */
    private fun handleUiLabel(effect: GalbeRenEffect) {
        when (effect) {
            is GalbeRenEffect.SendActionResult -> {
                if (::assistantListener.isInitialized) {
                    assistantListener(effect.action)
                }
            }

            is GalbeRenEffect.ShowPopupMessage -> {
                showErrorDialog(effect.error)
            }

            is GalbeRenEffect.ShowProductPhotoDialog -> {
                PhotoDialog(requireContext(), effect.url).show()
            }

            GalbeRenEffect.NoEffect -> {
                dismiss()
            }
        }
    }

    private fun showErrorDialog(message: String) {
        MessageDialog.Builder(requireContext())
            .setTitle(ResourceIds.error)
            .setMessage(message)
            .setPositiveButton(ResourceIds.scan_and_go_popup_positive_button_text) {
                // Retry goes through the same view instance the fragment already holds, not a new
                // one.
                createView().onRetryClick()
            }
            .create()
            .show()
    }

    companion object {
        /**
         * Sets the listener on the new instance directly rather than storing it in the args.
         */
        fun newInstance(args: VoiceAssistantProductDialogArgs, listener: (action: VoiceAssistantUiAction) -> Unit) =
            VoiceAssistantProductDialogFragment()
                .setInitialArgs(args)
                .apply { assistantListener = listener }
    }
}
