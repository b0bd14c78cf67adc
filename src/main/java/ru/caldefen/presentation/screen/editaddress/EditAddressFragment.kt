/*
 * Shows a form for adding or editing a delivery address, made of a Yandex map, text fields for
 * address, flat, entrance, floor and intercom, and checkboxes. Listeners wired in setupUi turn
 * each user action into an EditAddressEvent sent to the view model. The view model's state flow is
 * rendered by handleState while the view is at least STARTED. A separate searchEvents stream
 * drives one-off actions: opening the search dialog, requesting location permission, or showing
 * errors. The search dialog's choice comes back through a child fragment result listener, and
 * lastLocation keeps the last camera target so the map moves only on change and is restored in
 * onStart.
 */
package ru.caldefen.presentation.screen.editaddress

import app.address2.AddressReferenceUiModel
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.MessageDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.LocationProvider
import app.media.PermissionCheckLauncher
import app.di2.AttrIds
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import ru.caldefen.common.domain.model.location.LocationData
import app.binding.AddressFormBinding as FragmentEditAddressBinding
import app.editaddress.AddressSearchState
import app.editaddress.EditAddressEvent
import app.editaddress.EditAddressModel
import app.editaddress.EditAddressScreenBuilder
import app.editaddress.EditAddressViewModel
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressArgs
import ru.caldefen.domain.model.payload.address.EditAddressPayload
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment
import ru.caldefen.presentation.view.setTextIfChanged
import app.model4.getColorFromAttr2
import app.ui.isNightMode
import ru.caldefen.presentation.util.hasPermissions
import ui.binding.fragmentViewBinding as viewBinding

@AndroidEntryPoint
class EditAddressFragment : Hilt_EditAddressFragment<EditAddressViewModel>(
    LayoutIds.fragment_edit_address,
) {
    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var assistedFactory: EditAddressScreenBuilder

    private val binding by viewBinding(FragmentEditAddressBinding::bind)

    /**
     * Lazy, so it is read only after arguments exist; newInstance is what puts it there, and the
     * !! throws if the fragment was created without it.
     */
    private val payload: EditAddressPayload by lazy {
        requireArguments().getParcelable<EditAddressPayload>(ARG_PAYLOAD)!!
    }

    /**
     * The factory ignores modelClass and always builds the screen from payload through
     * assistedFactory, so the unchecked cast holds only while EditAddressViewModel is the
     * requested type.
     */
    override val viewModel: EditAddressViewModel by viewModels<EditAddressViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.createScreen(payload = payload) as T
        }
    }

    /**
     * Last non-repeated position received from state; compared against in updateLocation and
     * reapplied in syncMapToLocation.
     */
    private var lastLocation: LocationData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()

        // Registered on childFragmentManager because showSearchAddressDialog shows the dialog
        // there; the key must match the one the dialog uses when it sets its result.
        childFragmentManager.setFragmentResultListener(
            "search_address_request_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            val result = bundle.getSearchAddressResult()
            viewModel.onEvent(EditAddressEvent.OnSearchAddressSelected(result))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops in onStop and restarts on the next start, so handleState receives
            // the current model again after the screen returns to the foreground.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getStateFlow().collect(::handleState)
            }
        }

        viewModel.searchEvents.observe(viewLifecycleOwner, ::handleUiLabel)
    }

    override fun onStart() {
        super.onStart()

        // Map and MapKit lifecycle calls must stay paired with the onStop calls below.
        binding.map.onStart()
        MapKitFactory.getInstance().onStart()

        // The camera may have moved while stopped, so the last known location is reapplied.
        syncMapToLocation()
    }

    override fun onStop() {
        binding.map.onStop()
        MapKitFactory.getInstance().onStop()
        // Sent on every stop, including when the app only goes to the background, not just when
        // the screen is closed.
        viewModel.onEvent(EditAddressEvent.OnDismissed)

        super.onStop()
    }

    private fun setupUi() {
        binding.toolbar.title.text = getString(getTitleResId())
        binding.toolbar.backIcon.setOnClickListener {
            viewModel.onEvent(EditAddressEvent.OnBackPressed)
        }

        binding.map.map.apply {
            isNightModeEnabled =
                requireContext().isNightMode
            addInputListener(mapInputListener)
        }

        // Captured by the click listener, so it lives as long as the listener; it is updated only
        // on accepted taps. Example: taps at 1000 ms, 1300 ms and 1450 ms give accepted, ignored
        // (300 < 400), accepted (450 ≥ 400). The first tap always passes because elapsedRealtime
        // minus 0 is the device uptime.
        var lastClickTime = 0L

        binding.addressInput.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 400L) {
                return@setOnClickListener
            }

            lastClickTime = SystemClock.elapsedRealtime()
            viewModel.onEvent(EditAddressEvent.OnSearchStarted)
        }

        // afterTextChanged runs for typing and also when handleState writes text into the field,
        // so programmatic updates also reach the view model.
        binding.flatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(EditAddressEvent.OnFlatChanged(s.toString()))
            }
        })

        binding.entranceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(EditAddressEvent.OnEntranceChanged(s.toString()))
            }
        })

        binding.floorInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(EditAddressEvent.OnFloorChanged(s.toString()))
            }
        })

        binding.intercomInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(EditAddressEvent.OnIntercomChanged(s.toString()))
            }
        })

        // Also fires when setCheckedSafely changes the box from state, which sends the same value
        // back to the view model.
        binding.privateHouseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEvent(EditAddressEvent.OnPrivateHouseChecked(isChecked))
        }

        binding.defaultCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEvent(EditAddressEvent.OnDefaultChecked(isChecked))
        }

        binding.deleteButton.setOnClickListener {
            viewModel.onEvent(EditAddressEvent.OnCancelClicked)
        }

        binding.confirmButton.setOnClickListener {
            viewModel.onEvent(EditAddressEvent.OnSaveClicked)
        }
    }

    /**
     * Returns Unit? only because its last expression is the let call; when the model has no marker
     * the existing placemarks are left untouched.
     */
    private fun handleState(model: EditAddressModel): Unit? {
        binding.addressInput.setTextIfChanged(model.address)
        binding.flatInput.setTextIfChanged(model.flat)
        binding.entranceInput.setTextIfChanged(model.entrance)
        binding.floorInput.setTextIfChanged(model.floor)
        binding.intercomInput.setTextIfChanged(model.intercom)

        // Runs before setFieldError, so an error set below for flat still shows even on a disabled
        // layout.
        setFieldEnabled(binding.flatLayout, model.flatIsEnabled)
        setFieldEnabled(binding.entranceLayout, model.entranceIsEnabled)
        setFieldEnabled(binding.floorLayout, model.floorIsEnabled)

		setFieldError(
			binding.addressLayout,
			model.addressError,
			ResourceIds.empty_address_error
		)

		setFieldError(
			binding.flatLayout,
			model.flatError,
			ResourceIds.empty_flat_error
		)

        // For a private house the keyboard's next action jumps straight to intercom, skipping
        // flat, entrance and floor.
        binding.addressInput.nextFocusDownId =
            if (model.isPrivateHouse) {
                binding.intercomInput.id
            } else {
                binding.flatInput.id
            }

        setCheckedSafely(binding.privateHouseCheckBox, model.isPrivateHouse)
        setCheckedSafely(binding.defaultCheckBox, model.isDefault)

        binding.defaultCheckBox.isEnabled = model.isDefaultEnabled

        binding.paramsContainer.visibility =
            if (model.addParamsDelivery.isNotEmpty()) View.VISIBLE else View.GONE

        // The container is made visible before being filled; with an empty list it is hidden and
        // nothing is added.
        updateParamCheckboxes(
            container = binding.paramsContainer,
            items = model.addParamsDelivery,
        )

        binding.deleteButton.visibility =
            if (model.isDeleteVisible) View.VISIBLE else View.GONE

        updateLocation(model.positionOnMap)

        return model.marker?.let(::showPlacemark)
    }

    /**
     * Maps each search state to a UI action: SearchAddress opens the dialog, Hidden goes through
     * the permission check, Loading shows the not-carried message, Empty shows the geocoder error
     * and Failure shows the not-carried dialog.
     */
    private fun handleUiLabel(label: AddressSearchState) {
        when (label) {
			is AddressSearchState.SearchAddress -> showSearchAddressDialog(label.selectedAddress, label.location)
			is AddressSearchState.Hidden -> requestLocationPermission()
			is AddressSearchState.Loading -> showAddressNotCarriedError()
			is AddressSearchState.Empty -> showGeoCoderError()
			is AddressSearchState.Failure -> showAddressNotCarriedDialog()
        }
    }

    private fun setFieldError(
        layout: TextInputLayout,
        hasError: Boolean,
        errorRes: Int,
	) {
		// An error sets the message and brings the layout into focus; otherwise disabling error
		// mode removes both the text and its reserved space.
		if (hasError) {
			layout.error = getString(errorRes)
			layout.requestFocusOn()
		} else {
			layout.isErrorEnabled = false
		}
	}

	private fun setFieldEnabled(
        layout: TextInputLayout,
        isEnabled: Boolean,
    ) {
        // Disabling a field also hides any error on it.
        layout.isEnabled = isEnabled

        if (!isEnabled) {
            layout.isErrorEnabled = false
        }
    }

    private val mapInputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
            viewModel.onEvent(EditAddressEvent.OnMapClicked(point))
        }

        override fun onMapLongTap(map: Map, point: Point) = Unit
    }

    /**
     * Coordinates are compared exactly. Two nulls return early; a switch to null is stored without
     * moving the camera, which also makes syncMapToLocation a no-op afterwards.
     */
    private fun updateLocation(value: LocationData?) {
        val oldValue = lastLocation

        if (oldValue?.latitude == value?.latitude && oldValue?.longitude == value?.longitude) {
            return
        }

        lastLocation = value

        if (value != null) {
            binding.map.moveCamera(value)
        }
    }

    private fun syncMapToLocation() {
        val location = lastLocation ?: return
        val target = binding.map.map.cameraPosition.target

        if (target.latitude != location.latitude || target.longitude != location.longitude) {
            binding.map.moveCamera(location)
        }
    }

    /**
     * Skips the move when the camera already points exactly at the location; otherwise centres at
     * zoom 17.5 with azimuth and tilt 0, and the zero-length SMOOTH animation makes the move
     * effectively immediate.
     */
    private fun MapView.moveCamera(location: LocationData) {
        val target = binding.map.map.cameraPosition.target

        if (location.latitude == target.latitude && location.longitude == target.longitude) {
            return
        }

        val cameraPosition = CameraPosition(
            Point(location.latitude, location.longitude),
            17.5f,
            .0f,
            .0f,
        )

        map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 0f),
            null,
        )
    }

    /**
     * Clearing all map objects first keeps at most one placemark on the map.
     */
    private fun showPlacemark(point: Point) {
        binding.map.map.mapObjects.clear()

        binding.map.map.mapObjects.addPlacemark(
            point,
            ImageProvider.fromResource(requireContext(), TutorialIconRes.me_marker),
        ).setIconStyle(
            IconStyle().setAnchor(PointF(0.5f, 1f)),
        )
    }

    private fun updateParamCheckboxes(
        container: ViewGroup,
        items: List<AddressReferenceUiModel>,
    ) {
        // Checkboxes are built once, on the first call with a non-empty list; if the first list is
        // empty, a later call builds them instead.
        if (container.childCount == 0) {
            items.forEach { item ->
                container.addView(createLocationCheckBox(item))
            }

            return
        }

        // After that only checked states change: views are matched to items by the code stored in
        // their tag, and views whose code is absent from items keep their current state. Items
        // with codes that have no view get no new checkbox.
        val tags = items.map(AddressReferenceUiModel::code)

        container.children.forEach { view ->
            if (view.tag !in tags) {
                return@forEach
            }

            val item = items.firstOrNull { it.code == view.tag }
            (view as? CompoundButton)?.isChecked = item?.isChecked == true
        }
    }

    /**
     * The tag holds the item code, which updateParamCheckboxes uses to find the matching item.
     */
    private fun createLocationCheckBox(item: AddressReferenceUiModel): AppCompatCheckBox {
        return AppCompatCheckBox(requireContext()).apply {
            buttonTintList =
                ColorStateList.valueOf(
                    getColorFromAttr2(context, AttrIds.colorPrimary),
                )

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            text = item.name
            tag = item.code
            isChecked = item.isChecked

            // Fires for user taps and also when updateParamCheckboxes sets isChecked, reporting
            // that value back to the view model.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onEvent(
                    EditAddressEvent.OnParamsChecked(
                        code = item.code,
                        isChecked = isChecked,
                    )
                )
            }
        }
    }

    /**
     * When the value differs, the write triggers the listener set in setupUi, which sends the new
     * value to the view model.
     */
    private fun setCheckedSafely(
        checkBox: CompoundButton,
        isChecked: Boolean,
    ) {
        if (checkBox.isChecked != isChecked) {
            checkBox.isChecked = isChecked
        }
    }

	/**
	 * With permission already granted the clear event is sent at once; otherwise it is sent only
	 * after a successful request, and a denial does nothing.
	 */
	private fun requestLocationPermission() {
		if (hasLocationPermission()) {
			viewModel.onEvent(EditAddressEvent.OnClearClicked)
			return
		}

		val activityResultRegistry = requireActivity().activityResultRegistry

		val permissionLauncher = PermissionCheckLauncher(
			activityResultRegistry,
			onPermissionsFailure = {},
			onPermissionSuccess = {
				viewModel.onEvent(EditAddressEvent.OnClearClicked)
			},
		)

		permissionLauncher.launch(
			locationProvider.getPermissions(),
		)
	}

	private fun hasLocationPermission(): Boolean = hasPermissions(
		locationProvider.getPermissions(),
	)

	private fun showGeoCoderError() {
		showErrorMessage(getString(ResourceIds.error_geo_coder))
	}

	private fun showAddressNotCarriedError() {
		showErrorMessage(getString(ResourceIds.address_not_carried))
	}

    /**
     * The positive button has an empty action.
     */
    private fun showAddressNotCarriedDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(ResourceIds.error)
            .setMessage(ResourceIds.address_not_carried)
            .setPositiveButton(ResourceIds.waiting_delivery_availability_button_text) { }
            .create()
            .show()
    }

    /**
     * Both arguments may be null and are passed to the dialog unchanged.
     */
    private fun showSearchAddressDialog(
        currentAddress: String?,
        location: LocationData?,
    ) {
        SearchEditAddressDialogFragment
            .newInstance(
				SearchEditAddressArgs(
                    currentAddress,
                    location,
                ),
            )
            .showDialog(childFragmentManager)
    }

    /**
     * The key must match the dialog's result key; the cast throws if the entry is missing or of
     * another type.
     */
    private fun Bundle.getSearchAddressResult(): SearchEditAddressDialogFragment.SearchAddressResult {
        return get(
            "search_address_result_key",
        ) as SearchEditAddressDialogFragment.SearchAddressResult
    }

    /**
     * A payload without an addressId means a new address, which selects the add title instead of
     * the edit title.
     */
    private fun getTitleResId(): Int {
        return if (payload.addressId != null) {
            ResourceIds.title_edit_address
        } else {
            ResourceIds.title_add_address
        }
    }

    /**
     * Tells the parent that this layout holds focus; a scrolling parent such as ScrollView reacts
     * by scrolling it into view.
     */
    private fun TextInputLayout.requestFocusOn() {
		parent.requestChildFocus(this, this)
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        /**
         * The only way to supply the payload that the lazy property above requires.
         */
        fun newInstance(payload: EditAddressPayload): EditAddressFragment =
            EditAddressFragment().apply {
                arguments = bundleOf(ARG_PAYLOAD to payload)
            }
    }
}
