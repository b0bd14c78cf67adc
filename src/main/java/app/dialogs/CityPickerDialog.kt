/*
 * Lists the given cities vertically inside a BaseDialog. Tapping a city closes the dialog and then
 * passes that city to the listener, while the cancel button only closes it.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.ItemAdapter
import app.binding.CitiesDialogBinding
import app.ui.model.CityUiModel
import okhttp3.internal.toImmutableList

class CityPickerDialog(
    context: Context,
    private val cities: List<CityUiModel>,
    private val listener: (CityUiModel) -> Unit
) : BaseDialog(context) {

    override fun inflateBinding(): CitiesDialogBinding {
        return CitiesDialogBinding
            .inflate(layoutInflater, null, false)
    }

    /**
     * Lazy, so the cast first runs in onCreate after super.onCreate has returned.
     */
    private val Binding by lazy { baseBinding as CitiesDialogBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = Binding
        binding.citiesList.layoutManager = LinearLayoutManager(context)
        val adapter = ItemAdapter { city ->
            dismiss()
            listener(city)
        }
        binding.citiesList.adapter = adapter
        adapter.items = cities.toImmutableList()
        binding.cancelButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
