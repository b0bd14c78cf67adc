/*
 * Shows a QR code in a dialog. The binder view model is built lazily from a component seeded with
 * the fragment's initial args, and the view holder gets the injected bitmap generator and the view
 * binding. Once the view is created, the dialog window is made transparent and sized, and the
 * binder's effects are routed to error display, closing or full brightness.
 */
package ru.caldefen.presentation.screen.dravito

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelLazy
import app.deeplink.QrCodeBitmapGenerator
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.card.MaterialCardView
import dagger.hilt.EntryPoints
import javax.inject.Inject
import resources.R
import app.binding.DraviToDialogBinding as DialogFragmentDraviToBinding
import dravito.ComponentBuilder as DraviToBuilder
import dravito.DraviToBinder as DraviToViewModel
import dravito.DraviToViewEffects
import dravito.DraviToViewHolder as DraviToViewImpl
import ru.caldefen.domain.feature.dravito.store.DraviToArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import dravito.DraviToEffect
import ui.binding.dialogViewBinding

internal class DraviToDialogFragment : Hilt_DraviToDialogFragment<DraviToViewImpl>(R.layout.dialog_fragment_dynamic_qr_code) {

    @Inject
    lateinit var componentBuilder: DraviToBuilder

    @Inject
    lateinit var imageUtils: QrCodeBitmapGenerator

    /**
     * The factory lambda reads componentBuilder, so viewModel must not be read before injection
     * has filled the field; the args it passes are the ones newInstance stored.
     */
    private val viewModel: DraviToViewModel by ViewModelLazy(DraviToViewModel::class, { viewModelStore }, {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.withArgs(getInitialArgs()).build(),
                DraviToViewEffects::class.java,
            ).effects
        )
    })

    /**
     * Passing ::binding as a reference lets the holder read the binding when it needs it rather
     * than when it is built.
     */
    private val viewImpl: DraviToViewImpl by viewProperty {
        DraviToViewImpl(imageUtils, ::binding)
    }
    private val binding by dialogViewBinding(DialogFragmentDraviToBinding::inflate)
    /**
     * NONE is enough because this is only read from onViewCreated on the main thread.
     */
    private val contentMarginLazy by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().resources.getDimensionPixelSize(R.dimen.content_margin_48)
    }

    override fun getBinder(): DraviToViewModel = viewModel

    override fun createView(): DraviToViewImpl = viewImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): MaterialCardView = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The view holder went with the view's lifecycle (getting it again throws), so the QR bitmap is let go
        // through the binding, which is kept until the view is gone.
        binding.qrCodeImage.setImageDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The whole margin is taken once from the screen width: with 1080 px and a 144 px
            // margin, the dialog is 936 px wide.
            it.setLayout(it.context.resources.displayMetrics.widthPixels - contentMarginLazy, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(label: DraviToEffect) {
        when (label) {
            is DraviToEffect.ShowError -> handleUiMessage(label.error)
            // The binder's names: Loading comes of a close or back tap, Dismissed of the code
            // loaded with auto brightness on.
            DraviToEffect.Loading -> closeDialog()
            DraviToEffect.Dismissed -> setMaxBrightness()
        }
    }

    /**
     * The attributes must be assigned back for the window to apply them; 1f overrides the user's
     * brightness only while this window is shown.
     */
    private fun setMaxBrightness() {
        val params = dialog?.window?.attributes
        params?.screenBrightness = 1f
        dialog?.window?.attributes = params
    }

    companion object {

        fun newInstance(args: DraviToArgs): DraviToDialogFragment {
            return DraviToDialogFragment().setInitialArgs(args)
        }
    }
}
