/*
 * Shows the voice assistant's product list in a bottom-sheet dialog, driven by
 * VoiceAssistantCartViewModel in a one-way loop. Quantity changes from the list and taps on the
 * save button go to the view model as ProductEvent values. Its viewState is collected while the
 * view is started and drawn into the header, the save button and the list. Its uiEvent stream
 * brings one-shot effects: show an error, dismiss the sheet, or pass a limit message to the
 * listener given to newInstance.
 */
package ru.caldefen.presentation.dialog.voiceassistant.cart

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.error2.ErrorInfo
import app.recycler.ProductListAdapter
import app.recycler.addDividerDecoration
import app.binding.ProductListBinding as DialogFragmentVoiceAssistantCartBinding
import product.editor.ItemsScreenModel
import product.editor.ProductEvent
import product.editor.ScreenEffect
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.mvi.FixedBottomSheetFragment
import ui.binding.bottomSheetViewBinding as viewBinding

@AndroidEntryPoint
class VoiceAssistantCartDialogFragment :
    Hilt_VoiceAssistantCartDialogFragment<VoiceAssistantCartViewModel>() {

    override val layoutId: Int = LayoutIds.dialog_fragment_voice_assistant_cart

    private val binding: DialogFragmentVoiceAssistantCartBinding by viewBinding(DialogFragmentVoiceAssistantCartBinding::bind)

    override val viewModel: VoiceAssistantCartViewModel by viewModels()
    /**
     * Set only by newInstance, so create this fragment through it. Retry is ignored while it is
     * unset, as after the system recreates the fragment.
     */
    private lateinit var errorResultListener: ((String) -> Unit)

    /**
     * Created once per fragment and reused when the view is recreated. Each change reported by a
     * row is forwarded unchanged as ProductEvent.OnProductChange.
     */
    private val productsAdapter: ProductListAdapter by lazy {
        ProductListAdapter { product, quantity, relevantKey, type, isFromSearch ->
            viewModel.onEvent(
                ProductEvent.OnProductChange(product, quantity, relevantKey, type, isFromSearch)
            )
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment. Detaching it here lets it stop referencing
        // the RecyclerView of the destroyed view.
        binding.productsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productsList.addDividerDecoration()
        binding.productsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.productsList.bindAdapter(productsAdapter, binding)
        binding.saveButton.setOnClickListener {
            // The save button sends ProductEvent.Reset. Whether the button is shown or enabled
            // comes only from the view state in handleState.
            viewModel.onEvent(ProductEvent.Reset)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes from the latest state
            // on return. It is tied to viewLifecycleOwner, so it ends with the view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::handleState)
            }
        }
        observe(viewModel.uiEvent, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            configureDialog(this)
            // The sheet container is looked up only once the dialog is showing. If it is not
            // found, the background and expansion are skipped.
            setOnShowListener {
                findViewById<View>(MaterialR.id.design_bottom_sheet)?.let { sheet ->
                    sheet.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
                    sheet.expandSheet()
                }
            }
        }

    /**
     * Renders one complete state. Every field is overwritten each time, so no earlier state
     * lingers.
     */
    private fun handleState(newState: ItemsScreenModel) {
        binding.headerLayout.title.text = newState.headerSubTitle
        binding.saveButton.isVisible = newState.isSaveButtonIsVisible
        binding.saveButton.isEnabled = newState.isSaveButtonIsEnabled
        // Each state hands the adapter the whole item list, not a change set.
        productsAdapter.items = newState.items
    }

    private fun handleUiLabel(uiLabel: ScreenEffect) {
        when (uiLabel) {
            is ScreenEffect.ShowErrorDialog -> {
                showError(ErrorInfo.WithMessage(errorMessage = uiLabel.message))
            }
            is ScreenEffect.Dismiss -> {
                dismiss()
            }
            is ScreenEffect.Retry -> {
                // The listener receives a localized message resolved here; the effect itself
                // carries no text.
                if (::errorResultListener.isInitialized) errorResultListener(getString(ResourceIds.msg_limit_some_products_adding_to_cart))
            }
        }
    }

    /**
     * Opens the sheet expanded, skips the collapsed state and dismisses the dialog once the sheet
     * collapses.
     */
    private fun configureDialog(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = true
        dialog.behavior.skipCollapsed = true
        // The callback is given the dialog so it can close it when the sheet hides, as set up by
        // isHideable above.
        dialog.behavior.addBottomSheetCallback(FixedBottomSheetFragment.DismissOnHideCallback(dialog))
    }

    /**
     * Expands the sheet container to its full height.
     */
    private fun View.expandSheet() {
        BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        fun newInstance(listener: (String) -> Unit): VoiceAssistantCartDialogFragment {
            val dialogFragment = VoiceAssistantCartDialogFragment()
            dialogFragment.errorResultListener = listener
            return dialogFragment
        }
    }
}
