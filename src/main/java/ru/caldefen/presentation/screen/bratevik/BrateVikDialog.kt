/*
 * Shows a dialog whose binder turns user actions into effects, and forwards each effect as a
 * message or as a Car or Supermarket choice. The binder is created on first use and kept in the
 * dialog's own view model store. Its effects are observed once the view exists. A choice is posted
 * to the parent fragment manager under REQUEST_KEY, with a Result object under RESULT_KEY, and the
 * dialog then dismisses itself.
 */
package ru.caldefen.presentation.screen.bratevik

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CarSupermarketBinding as DialogFragmentChoosePickupPlaceBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ui.bratevik.BrateVikView as BrateVikViewImpl
import ui.bratevik.BrateVikBinder as BrateVikViewModel
import ui.bratevik.Effect
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class BrateVikDialog :

    Hilt_BrateVikDialog<BrateVikViewImpl>(
        LayoutIds.dialog_fragment_choose_pickup_place
    ) {

    @Inject
    lateinit var binderProvider: Provider<BrateVikViewModel>

    /**
     * The factory lambda runs only on the first getBinder call, so binderProvider must be injected
     * by then; the view model lives in this dialog's store and survives configuration changes.
     */
    private val viewModelDelegate = ViewModelLazy(
        BrateVikViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(binderProvider)
        }
    )

    override fun getBinder(): BrateVikViewModel = viewModelDelegate.value

    override val viewImpl by viewProperty {
        BrateVikViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentChoosePickupPlaceBinding::bind)

    override fun createView(): BrateVikViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(getBinder().effects, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: Effect) {
        when (uiLabel) {
            is Effect.ShowMessage -> showMessage(uiLabel.message ?: "")
            // ShowLoading sends the Car result and Finish sends the Supermarket result; both then
            // close the dialog.
            Effect.ShowLoading -> sendCarResult()
            Effect.Finish -> sendSupermarketResult()
        }
    }

    // The chosen place is delivered to the caller as a fragment result.
    private fun sendCarResult() {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to Result.Car)
        )
        // The result is set before dismissing, so the listener registered for REQUEST_KEY on the
        // parent manager receives it.
        dismiss()
    }

    private fun sendSupermarketResult() {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to Result.Supermarket)
        )
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
        const val RESULT_KEY = "RESULT_KEY"
    }

    /**
     * Both cases are parcelable singletons, so the receiver can read one from the bundle and match
     * it with when.
     */
    sealed class Result : Parcelable {
        @Parcelize
        object Supermarket : Result(), Parcelable

        @Parcelize
        object Car : Result(), Parcelable
    }
}
