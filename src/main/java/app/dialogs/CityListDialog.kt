/*
 * Shows cities in a RecyclerView inside a dialog and reports the tapped one to a callback.
 * onCreate sets up the list, adapter, Cancel button and header text. Tapping a row dismisses the
 * dialog and then passes that city to listener, while Cancel only dismisses it.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogCitiesBinding
import app.ui.model.CityUiModel
import okhttp3.internal.toImmutableList
import app.adapter3.ItemAdapter

class CityListDialog(
    context: Context,
    private val listener: (CityUiModel) -> Unit,
    private val cities: List<CityUiModel>,
    private val titleRes: Int
) : BaseDialog(context) {

    /**
     * The cast of baseBinding runs lazily on first access and throws ClassCastException if
     * baseBinding is not a DialogCitiesBinding.
     */
    private val binding by lazy { baseBinding as DialogCitiesBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            rvCities.layoutManager = LinearLayoutManager(context)
            val adapter = ItemAdapter {
                dismiss()
                listener.invoke(it)
            }
            rvCities.adapter = adapter
            adapter.items = cities.toImmutableList()
            btnCancel.setOnClickListener(::onCloseClick)
            tvHeader.setText(titleRes)
        }
    }

    override fun inflateBinding(): DialogCitiesBinding {
        return DialogCitiesBinding.inflate(layoutInflater, null, false)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }
}
