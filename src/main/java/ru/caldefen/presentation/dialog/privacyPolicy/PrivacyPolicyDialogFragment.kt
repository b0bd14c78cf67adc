/*
 * Shows the privacy policy as a non-cancelable bottom-sheet dialog, driven by labels from a
 * fragment-scoped binder. Labels are observed once the view exists: Accept and Decline run the
 * caller's callbacks and then dismiss, ConnectionError shows a message, and InitializeSdk starts
 * collecting the SDK session flow. Callbacks must be set through the chained setters before the
 * labels arrive. The SDK job is shared state that is replaced on each start and cancelled when the
 * view is destroyed.
 */
package ru.caldefen.presentation.dialog.privacyPolicy

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.binding.AcceptDialogBinding as DialogFragmentPrivacyPolicyBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.sdk.bridge.SdkFacade
import privacypolicy2.PrivacyPolicyDialogBinder as PrivacyPolicyDialogViewModel
import privacypolicy2.PrivacyPolicyIntent as UiLabel
import privacypolicy2.PrivacyPolicyView as PrivacyPolicyViewImpl
import privacypolicy2.ViewEvent
import ui.binding.bottomSheetViewBinding

class PrivacyPolicyDialogFragment : Hilt_PrivacyPolicyDialogFragment<PrivacyPolicyViewImpl>(LayoutIds.dialog_fragment_privacy_policy) {

    @Inject
    lateinit var mobileSdkManager: SdkFacade

    @Inject
    lateinit var binderProvider: Provider<PrivacyPolicyDialogViewModel>

    /**
     * The binder is stored in this fragment's own ViewModelStore, so it survives configuration
     * changes; the factory builds it from the injected provider only when no stored instance
     * exists.
     */
    private val viewModelLazy by ViewModelLazy(
        PrivacyPolicyDialogViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl: PrivacyPolicyViewImpl by viewProperty {
        PrivacyPolicyViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentPrivacyPolicyBinding::bind)

    @Inject
    lateinit var globalCoroutineScope: CoroutineScope

    private var sdkJob: Job? = null

    override fun getBinder(): PrivacyPolicyDialogViewModel = viewModelLazy

    override fun createView(): PrivacyPolicyViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts here rather than in onCreate, so labels are only handled while the
        // view and binding exist.
        observeInFragment(getBinder().getIntents(), ::handleUiLabel)
    }

    override fun onDestroyView() {
        // The job is cancelled before the view is torn down, so a late emission cannot push an
        // event into a destroyed view.
        sdkJob?.cancel()
        sdkJob = null
        super.onDestroyView()
    }

    /**
     * Both callbacks live only in memory and not in saved state, so a recreated fragment has none,
     * and Accept or Decline then only dismisses.
     */
    private var acceptAction: (() -> Unit)? = null
    private var declineAction: (() -> Unit)? = null

    fun setAcceptAction(action: () -> Unit): PrivacyPolicyDialogFragment {
        acceptAction = action
        return this
    }

    fun setDeclineAction(action: () -> Unit): PrivacyPolicyDialogFragment {
        declineAction = action
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureNonHideable(dialog)
        // The sheet container view only exists after the dialog is shown, so its setup is deferred
        // to the show listener.
        dialog.setOnShowListener { setupBottomSheet(dialog) }
        return dialog
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        // This returns null if the Material layout has no such view, and the apply block is then
        // skipped.
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.apply {
            setBackgroundResource(TutorialIconRes.bottom_sheet_background)
            fixHeight(this)
        }
    }

    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            UiLabel.ConnectionError -> showMessage(getString(ResourceIds.connecting_error_message))
            UiLabel.InitializeSdk -> initializeGibSdk()
            UiLabel.Accept -> {
                acceptAction?.invoke()
                dismiss()
            }

            UiLabel.Decline -> {
                declineAction?.invoke()
                dismiss()
            }
        }
    }

    // Observes the mobile SDK for the current activity and forwards each emission to the view.
    private fun initializeGibSdk() {
        // Cancelling first ensures that repeated InitializeSdk labels leave at most one collector
        // running.
        sdkJob?.cancel()
        sdkJob = globalCoroutineScope.launch {
            val activityRef = WeakReference(activity)
            val attachedActivity = activityRef.get()
            // If the fragment is already detached, activity is null and the flow is never
            // collected.
            if (attachedActivity != null) {
                // This collects in the injected global scope and is cancelled when the view is destroyed. Each
                // emission dispatches DismissEvent, which only this path sends, to the current
                // view.
                mobileSdkManager.observeSessionId(attachedActivity).collect {
                    createView().emitEvent(ViewEvent.DismissEvent)
                }
            }

            activityRef.clear()
        }
    }

    companion object {

        fun newInstance() = PrivacyPolicyDialogFragment().apply {
            // With this set, back presses and outside touches do not close the dialog, so in this
            // code only the Accept and Decline labels dismiss it.
            isCancelable = false
        }
    }

}
