/*
 * Shows an address search as a bottom-sheet dialog driven by a SearchEditAddressArgs value stored
 * as the fragment's initial args. The view model is created lazily through a Hilt entry point on a
 * component built with those same args, so the args must be set before the view model is first
 * read. Events from the view model's uiEvents flow into handleUiLabel. That method clears focus
 * and hides the keyboard, shows an error, presets the search text, or packs a chosen address into
 * a Parcelable SearchAddressResult. The result goes to the parent fragment manager and the dialog
 * dismisses. The keyboard is controlled through the dialog window's soft input mode, set in
 * showSearchKeyboard and clearFocusAndHideKeyboard.
 */
package ru.caldefen.presentation.screen.searcheditaddress

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.di2.Dimen
import app.di2.LayoutIds
import app.di2.TutorialIconRes
import app.ui.getInitialArgs
import app.ui.hideKeyboard
import app.ui.setInitialArgs
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.address.BinderProvider
import app.address.SearchEditAddressBinder as AddressSearchViewModel
import app.address.SearchEditAddressBinderBuilder as ComponentBuilder
import javax.inject.Inject
import app.binding.AddressSearchBinding
import app.address.AddressSearchScreen
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setKeyboardVisibilityListener
import app.address.SearchState as UiLabel
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class SearchEditAddressDialogFragment : Hilt_SearchEditAddressDialogFragment<AddressSearchScreen>(LayoutIds.dialog_search_edit_address) {

    companion object {
        /**
         * Creating the dialog through this function stores the args that both the view model
         * factory and onViewCreated later read back with getInitialArgs.
         */
        fun newInstance(args: SearchEditAddressArgs) = SearchEditAddressDialogFragment()
            .setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Built on first access: the factory lambda builds a component with the initial args, fetches
     * the BinderProvider entry point from it, and wraps the provided binder in a ViewModelFactory.
     */
    override val viewModel: AddressSearchViewModel by ViewModelLazy(
        AddressSearchViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs<SearchEditAddressArgs>())
                        .build(),
                    BinderProvider::class.java
                ).provideBinder()
            )
        }
    )
    private val binding by bottomSheetViewBinding(AddressSearchBinding::bind)
    /**
     * The screen receives a reference to the binding property rather than a binding instance.
     */
    override val viewImpl by viewProperty { AddressSearchScreen(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whenever the keyboard becomes hidden, focus is cleared from the search field; becoming
        // visible triggers nothing here.
        view.setKeyboardVisibilityListener { visible ->
            if (!visible) {
                viewImpl.clearSearchFocus(binding)
            }
        }
        observeInFragment(viewModel.uiEvents, ::handleUiLabel)
        // Only when selectedAddress is null or empty is focus requested and the keyboard asked for
        // at once; with a preselected address the keyboard is not requested here.
        if (getInitialArgs<SearchEditAddressArgs>().selectedAddress.isNullOrEmpty()) {
            showSearchKeyboard()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast lets the BottomSheetDialog value be passed to configureDialog and used
            // inside the show listener.
            this as BottomSheetDialog
            configureDialog(this)
            // Styles the bottom sheet container once the dialog is shown
            setOnShowListener {
                // The bottom sheet container is looked up inside the show listener; if it is not
                // found, no background or margin is applied.
                val bottomSheet = this@apply.findViewById<View>(MaterialR.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // The dimension resource is converted to whole pixels before being applied as
                    // the top margin.
                    val marginTop = resources.getDimensionPixelSize(Dimen.address_search_margin_top)
                    bottomSheet.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
                    applyTopMargin(bottomSheet, marginTop)
                }
            }
        }

    /**
     * Idle and ShowError both drop focus and hide the keyboard. SaveAddress returns the result and
     * closes the dialog. PresetSearchRequest writes the request into the search field through the
     * screen.
     */
    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            UiLabel.Idle           -> clearFocusAndHideKeyboard()
            is UiLabel.ShowError   -> {
                clearFocusAndHideKeyboard()
                showMessage(uiLabel.error)
            }
            is UiLabel.SaveAddress -> returnSearchResult(
                shortAddress = uiLabel.shortAddress,
                formattedAddress = uiLabel.formattedAddress,
                latitude = uiLabel.latitude,
                longitude = uiLabel.longitude,
                resultKind = uiLabel.kind,
            )
            is UiLabel.PresetSearchRequest -> viewImpl.setSearchRequest(binding, uiLabel.request)
        }
    }

    private fun applyTopMargin(view: View, marginTop: Int) {
        // This requires the sheet's layout params to be MarginLayoutParams, since
        // updateLayoutParams casts to that type.
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = marginTop }
    }

    private fun clearFocusAndHideKeyboard() {
        // Setting ADJUST_PAN replaces the SOFT_INPUT_STATE_ALWAYS_VISIBLE mode set by
        // showSearchKeyboard, so the window no longer asks for the keyboard to be shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewImpl.clearSearchFocus(binding)
        binding.searchEditText.hideKeyboard()
    }

    private fun returnSearchResult(
        shortAddress: String,
        formattedAddress: String,
        latitude: Double,
        longitude: Double,
        resultKind: String
    ) {
        val result = SearchAddressResult(
            shortAddress = shortAddress,
            formattedAddress = formattedAddress,
            latitude = latitude,
            longitude = longitude,
            resultKind = resultKind
        )
        // A result listener registered on the parent fragment manager under
        // "search_address_request_key" receives this bundle, with the Parcelable stored under
        // "search_address_result_key"; the result is set before dismiss runs.
        parentFragmentManager.setFragmentResult("search_address_request_key", bundleOf("search_address_result_key" to result))
        dismiss()
    }

    private fun showSearchKeyboard() {
        binding.searchEditText.requestFocus()
        // Requesting focus alone does not open the keyboard; this window mode asks for it to be
        // shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    data class SearchAddressResult(
        val shortAddress: String,
        val formattedAddress: String,
        val latitude: Double,
        val longitude: Double,
        val resultKind: String
    ) : Parcelable {
        /**
         * Returns 0 because no special objects such as file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel: two strings, two doubles, then one string,
         * read back in that same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shortAddress)
            parcel.writeString(formattedAddress)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeString(resultKind)
        }

        companion object CREATOR : Parcelable.Creator<SearchAddressResult> {
            override fun createFromParcel(parcel: Parcel): SearchAddressResult {
                return SearchAddressResult(
                    shortAddress = parcel.readString()!!,
                    formattedAddress = parcel.readString()!!,
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    resultKind = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SearchAddressResult?> = arrayOfNulls(size)
        }
    }

}
